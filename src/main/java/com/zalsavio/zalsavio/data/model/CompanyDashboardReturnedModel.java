/*
 * Describes one returned shipment: its identifiers, recipient contact and address text, cash
 * value, dates and a reason. It can travel through an Android Parcel. writeToParcel puts all
 * fourteen strings first and the shipmentRequestID int last, and the Parcel constructor reads them
 * back in that sequence. CREATOR hands the framework that constructor. The getters and setters
 * store and return values without any checking or conversion.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyDashboardReturnedModel implements Parcelable {

    /**
     * Holds zero until set or unparceled. It is the only non-string field, so it is also the only
     * value written with writeInt.
     */
    int shipmentRequestID;
    String referenceNumber = "";
    String awb = "";
    String recipientFullName = "";
    String recipientFirstMobileNumber = "";
    String recipientSecondMobileNumber = "";
    /**
     * codValue is kept as the text it was given, with no numeric parsing here, so any arithmetic
     * on it needs conversion by the caller.
     */
    String codValue = "";
    String deliveryDate = "";
    String lastModificationDate = "";
    String reason = "";
    /**
     * From here down the strings have no default. An object made with the no-arg constructor
     * returns null from these getters until they are set, while the fields above start as empty
     * strings.
     */
    String otherArea;
    String recipientBuldingNo;
    String recipientAdditionalInfo;
    String cityTitle;
    String areaTitle;

    /**
     * Leaves the first nine strings empty, the last five null and shipmentRequestID at zero.
     */
    public CompanyDashboardReturnedModel() {

    }

    /**
     * Must read the fields in the same order writeToParcel writes them, starting with
     * referenceNumber. A mismatch raises no error and silently moves each later value into the
     * wrong field.
     */
    protected CompanyDashboardReturnedModel(Parcel in) {
        referenceNumber = in.readString();
        awb = in.readString();
        recipientFullName = in.readString();
        recipientFirstMobileNumber = in.readString();
        recipientSecondMobileNumber = in.readString();
        codValue = in.readString();
        deliveryDate = in.readString();
        lastModificationDate = in.readString();
        reason = in.readString();
        otherArea = in.readString();
        recipientBuldingNo = in.readString();
        recipientAdditionalInfo = in.readString();
        cityTitle = in.readString();
        areaTitle = in.readString();
        shipmentRequestID = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, for example
     * through getParcelableExtra or readParcelable. createFromParcel just forwards to the Parcel
     * constructor, and newArray only allocates an array of nulls for the framework to fill.
     */
    public static final Creator<CompanyDashboardReturnedModel> CREATOR = new Creator<CompanyDashboardReturnedModel>() {
        @Override
        public CompanyDashboardReturnedModel createFromParcel(Parcel in) {
            return new CompanyDashboardReturnedModel(in);
        }

        @Override
        public CompanyDashboardReturnedModel[] newArray(int size) {
            return new CompanyDashboardReturnedModel[size];
        }
    };

    public int getShipmentRequestID() {
        return shipmentRequestID;
    }

    public void setShipmentRequestID(int shipmentRequestID) {
        this.shipmentRequestID = shipmentRequestID;
    }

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

    public String getLastModificationDate() {
        return lastModificationDate;
    }

    public void setLastModificationDate(String lastModificationDate) {
        this.lastModificationDate = lastModificationDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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
        // Zero tells the framework the parcel holds no file descriptors, which fits a class that
        // writes only strings and one int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records a null as a null marker, and readString returns it as null rather
        // than as an empty string. So a null otherArea stays null after the round trip, while an
        // empty referenceNumber stays empty.
        dest.writeString(referenceNumber);
        dest.writeString(awb);
        dest.writeString(recipientFullName);
        dest.writeString(recipientFirstMobileNumber);
        dest.writeString(recipientSecondMobileNumber);
        dest.writeString(codValue);
        dest.writeString(deliveryDate);
        dest.writeString(lastModificationDate);
        dest.writeString(reason);
        dest.writeString(otherArea);
        dest.writeString(recipientBuldingNo);
        dest.writeString(recipientAdditionalInfo);
        dest.writeString(cityTitle);
        dest.writeString(areaTitle);
        dest.writeInt(shipmentRequestID);
    }
}
