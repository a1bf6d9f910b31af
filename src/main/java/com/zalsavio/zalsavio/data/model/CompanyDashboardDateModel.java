/*
 * Holds a from-date and to-date pair as strings and passes it between components as a Parcelable,
 * writing and reading fromDate and then toDate.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyDashboardDateModel implements Parcelable {

    /**
     * The field declarations below still run their "" initializers before this body, and the
     * parcel values then replace them, null included.
     */
    protected CompanyDashboardDateModel(Parcel in) {
        fromDate = in.readString();
        toDate = in.readString();
    }

    /**
     * No date format is checked here; any string is stored as given.
     */
    String fromDate  = "" ;
    String toDate  = "" ;

    public CompanyDashboardDateModel() {
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public static final Creator<CompanyDashboardDateModel> CREATOR = new Creator<CompanyDashboardDateModel>() {
        @Override
        public CompanyDashboardDateModel createFromParcel(Parcel in) {
            return new CompanyDashboardDateModel(in);
        }

        @Override
        public CompanyDashboardDateModel[] newArray(int size) {
            return new CompanyDashboardDateModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromDate);
        dest.writeString(toDate);
    }
}
