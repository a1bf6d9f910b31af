/*
 * Carries one delivered shipment's details as thirteen strings: reference and awb, recipient name
 * and two mobile numbers, COD value, planned and actual delivery dates, and five location fields.
 * These values move between Android components as a Parcelable. writeToParcel writes every field
 * in declaration order, and CREATOR rebuilds an instance by handing the Parcel to the protected
 * constructor, which reads them back in that same order. Getters and setters store and return
 * values as given, with no checks, so null or any text passes straight through.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable row for a delivered item on the company dashboard. All fields cross a Parcel.
 */
public class CompanyDashboardFullDeliveredModel implements Parcelable {

    /**
     * With the no-arg constructor, the first eight strings start as "" and the five trailing
     * fields start as null.
     */
    String referenceNumber= "";
    String awb = "";
    String recipientFullName= "" ;
    String recipientFirstMobileNumber= "";
    String recipientSecondMobileNumber= "";
    /**
     * codValue is kept as text, so nothing here parses it as a number; a value such as "12.500" or
     * "" is stored, parcelled and returned exactly as given.
     */
    String codValue= "";
    String deliveryDate= "";
    String actualDeliveryDate= "";
    String otherArea;
    String recipientBuldingNo;
    String recipientAdditionalInfo;
    String cityTitle;
    String areaTitle;

    /**
     * Leaves the field initializers in effect. The Parcel constructor overwrites every field
     * instead, so the defaults matter only for objects built here and filled through setters.
     */
    public CompanyDashboardFullDeliveredModel() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them, referenceNumber first
     * and areaTitle last. A field added or moved must change both methods together, or
     * every later value lands in the wrong field. A null written on the sending side comes back
     * null here and replaces the "" default.
     */
    protected CompanyDashboardFullDeliveredModel(Parcel in) {
        referenceNumber = in.readString();
        awb = in.readString();
        recipientFullName = in.readString();
        recipientFirstMobileNumber = in.readString();
        recipientSecondMobileNumber = in.readString();
        codValue = in.readString();
        deliveryDate = in.readString();
        actualDeliveryDate = in.readString();
        otherArea = in.readString();
        recipientBuldingNo = in.readString();
        recipientAdditionalInfo = in.readString();
        cityTitle = in.readString();
        areaTitle = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling, so
     * renaming it or dropping a modifier makes reading this type from a Parcel fail.
     * createFromParcel just delegates to the protected constructor.
     */
    public static final Creator<CompanyDashboardFullDeliveredModel> CREATOR = new Creator<CompanyDashboardFullDeliveredModel>() {
        @Override
        public CompanyDashboardFullDeliveredModel createFromParcel(Parcel in) {
            return new CompanyDashboardFullDeliveredModel(in);
        }

        @Override
        public CompanyDashboardFullDeliveredModel[] newArray(int size) {
            // Returns an array of the requested size holding only nulls; callers fill the slots.
            return new CompanyDashboardFullDeliveredModel[size];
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

    public String getActualDeliveryDate() {
        return actualDeliveryDate;
    }

    public void setActualDeliveryDate(String actualDeliveryDate) {
        this.actualDeliveryDate = actualDeliveryDate;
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

    /**
     * Returns the same static CREATOR instance, giving callers a getter-style route to it.
     */
    public static Creator<CompanyDashboardFullDeliveredModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero flags that the contents hold no file descriptors, which fits since every field is a
        // string.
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
        parcel.writeString(actualDeliveryDate);
        parcel.writeString(otherArea);
        parcel.writeString(recipientBuldingNo);
        parcel.writeString(recipientAdditionalInfo);
        parcel.writeString(cityTitle);
        parcel.writeString(areaTitle);

    }

}
