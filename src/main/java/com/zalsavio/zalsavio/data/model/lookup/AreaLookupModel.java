/*
 * Describes one area entry with an id, Arabic, English and general titles, and an includeSearch
 * int, and passes it between components as a Parcelable. On a new instance the three titles start
 * as empty strings. writeToParcel and the Parcel constructor, reached through CREATOR, handle the
 * five fields in the same order: an int, three strings, then an int.
 */
package com.zalsavio.zalsavio.data.model.lookup;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaLookupModel implements Parcelable {

    public AreaLookupModel() {

    }

    /**
     * These fields have package access, so other classes in this lookup package can read them
     * directly as well as through the getters.
     */
    int areaID;
    String titleAr = "";
    String titleEn = "";
    String title = "";
    /**
     * Kept as an int, not a boolean. This class only stores it and copies it through the Parcel.
     */
    int includeSearch;

    /**
     * A title written as null comes back as null, which replaces the empty-string default set on
     * the field.
     */
    protected AreaLookupModel(Parcel in) {
        areaID = in.readInt();
        titleAr = in.readString();
        titleEn = in.readString();
        title = in.readString();
        includeSearch = in.readInt();
    }

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIncludeSearch() {
        return includeSearch;
    }

    public void setIncludeSearch(int includeSearch) {
        this.includeSearch = includeSearch;
    }

    public static final Creator<AreaLookupModel> CREATOR = new Creator<AreaLookupModel>() {
        @Override
        public AreaLookupModel createFromParcel(Parcel in) {
            return new AreaLookupModel(in);
        }

        @Override
        public AreaLookupModel[] newArray(int size) {
            return new AreaLookupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The order of these writes must stay aligned with the reads in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(areaID);
        dest.writeString(titleAr);
        dest.writeString(titleEn);
        dest.writeString(title);
        dest.writeInt(includeSearch);
    }
}
