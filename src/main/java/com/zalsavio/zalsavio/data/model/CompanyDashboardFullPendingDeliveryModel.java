/*
 * Carries one pending-delivery shipment: seven strings for reference, awb, recipient contact, COD
 * value and delivery date, an int shipmentRequestID, and five location strings. It moves between
 * Android components as a Parcelable. writeToParcel writes the seven strings, then the int, then
 * the five location strings, and CREATOR hands the Parcel to the protected constructor, which
 * reads that same sequence. Accessors store and return values unchanged without validation.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pending-delivery row with the delivered row's fields, minus actualDeliveryDate and plus
 * shipmentRequestID. Seven strings, the id and the five location fields from otherArea on cross a
 * Parcel.
 */
public class CompanyDashboardFullPendingDeliveryModel implements Parcelable {
    String referenceNumber="";
    String awb ="";
    String recipientFullName="" ;
    String recipientFirstMobileNumber="";
    String recipientSecondMobileNumber="";
    String codValue="";
    String deliveryDate="";
    /**
     * A primitive, so an object built with the no-arg constructor holds 0 until set, and that 0 is
     * parcelled and read back like any real id; an unset id and an id of 0 look the same.
     */
    int shipmentRequestID;

    /**
     * These five have no initializer, so their getters return null on a no-arg object until a
     * setter or the Parcel constructor fills them.
     */
    String otherArea;
    String recipientBuldingNo;
    String recipientAdditionalInfo;
    String cityTitle;
    String areaTitle;

    /**
     * Builds an empty row for setters to fill. The Parcel constructor is the other way in and
     * replaces every default.
     */
    public CompanyDashboardFullPendingDeliveryModel(){

    }

    /**
     * Reads seven strings, one int and five strings, matching writeToParcel. Reading the int
     * before the first strings would misalign every value after it.
     */
    protected CompanyDashboardFullPendingDeliveryModel(Parcel in) {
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
     * Android's Parcel reads look up this public static final field by the name CREATOR.
     * createFromParcel delegates to the protected constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    public static final Creator<CompanyDashboardFullPendingDeliveryModel> CREATOR = new Creator<CompanyDashboardFullPendingDeliveryModel>() {
        @Override
        public CompanyDashboardFullPendingDeliveryModel createFromParcel(Parcel in) {
            return new CompanyDashboardFullPendingDeliveryModel(in);
        }

        @Override
        public CompanyDashboardFullPendingDeliveryModel[] newArray(int size) {
            return new CompanyDashboardFullPendingDeliveryModel[size];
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
        // Zero, since the fields are strings and an int, none of them a file descriptor.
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
        // The int follows the seven strings, so the constructor's readInt must too.
        parcel.writeInt(shipmentRequestID);
        parcel.writeString(otherArea);
        parcel.writeString(recipientBuldingNo);
        parcel.writeString(recipientAdditionalInfo);
        parcel.writeString(cityTitle);
        parcel.writeString(areaTitle);
    }
}
