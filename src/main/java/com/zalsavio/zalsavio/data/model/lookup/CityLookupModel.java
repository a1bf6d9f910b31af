/*
 * Describes one city entry with an id, Arabic, English and general titles, and an includeSearch
 * int, and passes it between components as a Parcelable. Its fields and Parcel layout follow the
 * same shape as the area lookup model. The titles default to empty strings, and the constructor
 * reads the int, three strings and int in the order writeToParcel writes them.
 */
package com.zalsavio.zalsavio.data.model.lookup;

import android.os.Parcel;
import android.os.Parcelable;

public class CityLookupModel implements Parcelable {

    /**
     * These fields have package access, so classes in the same lookup package can use them without
     * the getters.
     */
    int cityID;
    String titleAr = "";
    String titleEn = "";
    String title = "";
    int includeSearch;

    public CityLookupModel() {

    }

    /**
     * Reached through CREATOR. A null title in the Parcel overrides the empty-string default, so
     * getters can still return null after unparcelling.
     */
    protected CityLookupModel(Parcel in) {
        cityID = in.readInt();
        titleAr = in.readString();
        titleEn = in.readString();
        title = in.readString();
        includeSearch = in.readInt();
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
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

    public static final Creator<CityLookupModel> CREATOR = new Creator<CityLookupModel>() {
        @Override
        public CityLookupModel createFromParcel(Parcel in) {
            return new CityLookupModel(in);
        }

        @Override
        public CityLookupModel[] newArray(int size) {
            return new CityLookupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Changing the order of any of these writes requires the same change in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cityID);
        dest.writeString(titleAr);
        dest.writeString(titleEn);
        dest.writeString(title);
        dest.writeInt(includeSearch);
    }
}
