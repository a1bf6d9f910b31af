/*
 * Carries a single int id for invoice filtering and moves it through an Android Parcel.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyInvoicesFilterationModel implements Parcelable {

    /**
     * Defaults to zero with the no-arg constructor, so an unset id reads as zero.
     */
    int id;
    public CompanyInvoicesFilterationModel() {

    }

    protected CompanyInvoicesFilterationModel(Parcel in) {
        id = in.readInt();
    }

    public static final Creator<CompanyInvoicesFilterationModel> CREATOR = new Creator<CompanyInvoicesFilterationModel>() {
        @Override
        public CompanyInvoicesFilterationModel createFromParcel(Parcel in) {
            return new CompanyInvoicesFilterationModel(in);
        }

        @Override
        public CompanyInvoicesFilterationModel[] newArray(int size) {
            return new CompanyInvoicesFilterationModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole parcel is this one int, matched by the single readInt in the Parcel
        // constructor.
        dest.writeInt(id);
    }
}
