/*
 * Holds one dashboard collection record and moves it through an Android Parcel. The record has
 * three int identifiers, three money amounts kept as text, and a date. writeToParcel and the
 * Parcel constructor share one fixed field order: three ints, then four strings. CREATOR is how
 * the framework reaches that constructor.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyDashboardReceiveCollectionModel implements Parcelable {


    int recordId;
    int recordsCount;

    int id;
    /**
     * Amounts and the date are stored as strings and start empty, so a newly built object shows
     * blank text. After unparceling they can be null, because readString returns null for a null
     * that was written.
     */
    String totalCOD = "";
    String totalDeliveryFees = "";
    String netPaymentValue = "";
    String date = "";

    public CompanyDashboardReceiveCollectionModel() {

    }


    /**
     * Reads in exactly the order writeToParcel writes: recordId, recordsCount, id, then the four
     * strings. For example, a parcel that begins 5, 2, 9 gives recordId 5, recordsCount 2 and id
     * 9; swapping two reads would swap those values without any error.
     */
    protected CompanyDashboardReceiveCollectionModel(Parcel in) {
        recordId = in.readInt();
        recordsCount = in.readInt();
        id = in.readInt();
        totalCOD = in.readString();
        totalDeliveryFees = in.readString();
        netPaymentValue = in.readString();
        date = in.readString();
    }

    public static final Creator<CompanyDashboardReceiveCollectionModel> CREATOR = new Creator<CompanyDashboardReceiveCollectionModel>() {
        @Override
        public CompanyDashboardReceiveCollectionModel createFromParcel(Parcel in) {
            return new CompanyDashboardReceiveCollectionModel(in);
        }

        @Override
        public CompanyDashboardReceiveCollectionModel[] newArray(int size) {
            return new CompanyDashboardReceiveCollectionModel[size];
        }
    };

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getRecordsCount() {
        return recordsCount;
    }

    public void setRecordsCount(int recordsCount) {
        this.recordsCount = recordsCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTotalCOD() {
        return totalCOD;
    }

    public void setTotalCOD(String totalCOD) {
        this.totalCOD = totalCOD;
    }

    public String getTotalDeliveryFees() {
        return totalDeliveryFees;
    }

    public void setTotalDeliveryFees(String totalDeliveryFees) {
        this.totalDeliveryFees = totalDeliveryFees;
    }

    public String getNetPaymentValue() {
        return netPaymentValue;
    }

    public void setNetPaymentValue(String netPaymentValue) {
        this.netPaymentValue = netPaymentValue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(recordId);
        dest.writeInt(recordsCount);
        dest.writeInt(id);
        dest.writeString(totalCOD);
        dest.writeString(totalDeliveryFees);
        dest.writeString(netPaymentValue);
        dest.writeString(date);
    }
}
