/*
 * Carries one shipment assigned to a driver, with the same thirteen fields and parcel layout as
 * the pending-delivery row: seven strings, an int shipmentRequestID, then five location strings.
 * writeToParcel writes that sequence, the protected constructor reads it, and CREATOR connects
 * them for Android's Parcel reads. Accessors pass values through unchanged, and toString renders a
 * text summary.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Assigned-to-driver row with the same fields as the pending-delivery row. All fields go through
 * the Parcel.
 */
public class CompanyDashboardItemAssignedToDriverModel implements Parcelable {
    String referenceNumber="";
    String awb ="";
    String recipientFullName="" ;
    String recipientFirstMobileNumber="";
    String recipientSecondMobileNumber="";
    String codValue="";
    String deliveryDate="";
    /**
     * Defaults to 0 on a no-arg object, so an unset id is parcelled as 0 and cannot be told apart
     * from a real id of 0 after reading.
     */
    int shipmentRequestID;

    /**
     * No initializer, so these five start null. writeString and readString carry null through, so
     * a null location survives a round trip as null.
     */
    String otherArea;
    String recipientBuldingNo;
    String recipientAdditionalInfo;
    String cityTitle;
    String areaTitle;

    /**
     * Keeps the "" defaults of the first seven strings; the Parcel constructor overwrites every
     * field instead.
     */
    public CompanyDashboardItemAssignedToDriverModel(){

    }

    /**
     * Must read the fields in the same order writeToParcel writes them. A readInt added here
     * without a matching writeInt would read past the written data.
     */
    protected CompanyDashboardItemAssignedToDriverModel(Parcel in) {
        referenceNumber = in.readString();
        awb = in.readString();
        recipientFullName = in.readString();
        recipientFirstMobileNumber = in.readString();
        recipientSecondMobileNumber = in.readString();
        codValue = in.readString();
        deliveryDate = in.readString();
        shipmentRequestID = in.readInt();
        otherArea = in.readString();
        recipientBuldingNo = in.readString();
        recipientAdditionalInfo = in.readString();
        cityTitle = in.readString();
        areaTitle = in.readString();
    }

    /**
     * Android finds this by the field name CREATOR, which must stay public static final.
     * createFromParcel delegates to the protected constructor, and newArray returns a null-filled
     * array of the given size.
     */
    public static final Creator<CompanyDashboardItemAssignedToDriverModel> CREATOR = new Creator<CompanyDashboardItemAssignedToDriverModel>() {
        @Override
        public CompanyDashboardItemAssignedToDriverModel createFromParcel(Parcel in) {
            return new CompanyDashboardItemAssignedToDriverModel(in);
        }

        @Override
        public CompanyDashboardItemAssignedToDriverModel[] newArray(int size) {
            return new CompanyDashboardItemAssignedToDriverModel[size];
        }
    };

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getAwb() {
        return awb;
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    public String getRecipientFirstMobileNumber() {
        return recipientFirstMobileNumber;
    }

    public void setRecipientFirstMobileNumber(String recipientFirstMobileNumber) {
        this.recipientFirstMobileNumber = recipientFirstMobileNumber;
    }

    public String getRecipientSecondMobileNumber() {
        return recipientSecondMobileNumber;
    }

    public void setRecipientSecondMobileNumber(String recipientSecondMobileNumber) {
        this.recipientSecondMobileNumber = recipientSecondMobileNumber;
    }

    public String getCodValue() {
        return codValue;
    }

    public void setCodValue(String codValue) {
        this.codValue = codValue;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getShipmentRequestID() {
        return shipmentRequestID;
    }

    public void setShipmentRequestID(int shipmentRequestID) {
        this.shipmentRequestID = shipmentRequestID;
    }

    public String getOtherArea() {
        return otherArea;
    }

    public void setOtherArea(String otherArea) {
        this.otherArea = otherArea;
    }

    public String getRecipientBuldingNo() {
        return recipientBuldingNo;
    }

    public void setRecipientBuldingNo(String recipientBuldingNo) {
        this.recipientBuldingNo = recipientBuldingNo;
    }

    public String getRecipientAdditionalInfo() {
        return recipientAdditionalInfo;
    }

    public void setRecipientAdditionalInfo(String recipientAdditionalInfo) {
        this.recipientAdditionalInfo = recipientAdditionalInfo;
    }

    public String getCityTitle() {
        return cityTitle;
    }

    public void setCityTitle(String cityTitle) {
        this.cityTitle = cityTitle;
    }

    public String getAreaTitle() {
        return areaTitle;
    }

    public void setAreaTitle(String areaTitle) {
        this.areaTitle = areaTitle;
    }

    @Override
    public int describeContents() {
        // Zero, since the string and int fields include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(referenceNumber);
        parcel.writeString(awb);
        parcel.writeString(recipientFullName);
        parcel.writeString(recipientFirstMobileNumber);
        parcel.writeString(recipientSecondMobileNumber);
        parcel.writeString(codValue);
        parcel.writeString(deliveryDate);
        parcel.writeInt(shipmentRequestID);
        parcel.writeString(otherArea);
        parcel.writeString(recipientBuldingNo);
        parcel.writeString(recipientAdditionalInfo);
        parcel.writeString(cityTitle);
        parcel.writeString(areaTitle);
    }

    /**
     * Each string value is wrapped in single quotes, so "" prints as '' and null prints as 'null'.
     * For example, a no-arg object prints referenceNumber='' and '' for the other six strings as
     * well.
     */
    @Override
    public String toString() {
        // Lists only the seven strings. shipmentRequestID and the location fields are not
        // shown, so two items that differ only there print the same.
        return "CompanyDashboardItemAssignedToDriverModel{" +
                "referenceNumber='" + referenceNumber + '\'' +
                ", awb='" + awb + '\'' +
                ", recipientFullName='" + recipientFullName + '\'' +
                ", recipientFirstMobileNumber='" + recipientFirstMobileNumber + '\'' +
                ", recipientSecondMobileNumber='" + recipientSecondMobileNumber + '\'' +
                ", codValue='" + codValue + '\'' +
                ", deliveryDate='" + deliveryDate + '\'' +
                '}';
    }
}
