/*
 * Carries one ready-to-receive summary row: record ids and counts, money totals held as strings, a
 * date, and a numeric status with its title. It implements Parcelable so Android can pass it
 * between components. writeToParcel writes three ints, four strings, an int and a string, and
 * CREATOR hands the Parcel to the protected constructor, which reads that same sequence. toString
 * lists every field.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyDashboardReadyToReceiveModel implements Parcelable {
    int recordId;
    int recordsCount;
    int id;
    /**
     * The money values are strings, so nothing here adds or checks them. netPaymentValue is stored
     * as given, not computed from totalCOD and totalDeliveryFees.
     */
    String totalCOD= "";
    String totalDeliveryFees = "";
    String netPaymentValue= "";
    String date= "";
    /**
     * status and statusTitle are set independently; no code here keeps the title in step with the
     * number.
     */
    int status;
    String statusTitle ="";

    public CompanyDashboardReadyToReceiveModel() {
    }

    /**
     * Must match writeToParcel exactly. Reading status before date, for example, would misread
     * both and shift statusTitle as well.
     */
    protected CompanyDashboardReadyToReceiveModel(Parcel in) {
        recordId = in.readInt();
        recordsCount = in.readInt();
        id = in.readInt();
        totalCOD = in.readString();
        totalDeliveryFees = in.readString();
        netPaymentValue = in.readString();
        date = in.readString();
        status = in.readInt();
        statusTitle = in.readString();
    }

    /**
     * CREATOR must keep that name and stay public static final for Android's Parcel reads to find
     * it.
     */
    public static final Creator<CompanyDashboardReadyToReceiveModel> CREATOR = new Creator<CompanyDashboardReadyToReceiveModel>() {
        @Override
        public CompanyDashboardReadyToReceiveModel createFromParcel(Parcel in) {
            return new CompanyDashboardReadyToReceiveModel(in);
        }

        @Override
        public CompanyDashboardReadyToReceiveModel[] newArray(int size) {
            return new CompanyDashboardReadyToReceiveModel[size];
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(recordId);
        parcel.writeInt(recordsCount);
        parcel.writeInt(id);
        parcel.writeString(totalCOD);
        parcel.writeString(totalDeliveryFees);
        parcel.writeString(netPaymentValue);
        parcel.writeString(date);
        parcel.writeInt(status);
        parcel.writeString(statusTitle);
    }

    @Override
    public String toString() {
        // Ints print bare and strings inside single quotes, so a no-arg object prints recordId=0
        // and totalCOD=''.
        return "CompanyDashboardReadyToReceiveModel{" +
                "recordId=" + recordId +
                ", recordsCount=" + recordsCount +
                ", id=" + id +
                ", totalCOD='" + totalCOD + '\'' +
                ", totalDeliveryFees='" + totalDeliveryFees + '\'' +
                ", netPaymentValue='" + netPaymentValue + '\'' +
                ", date='" + date + '\'' +
                ", status=" + status +
                ", statusTitle='" + statusTitle + '\'' +
                '}';
    }
}
