/*
 * Carries one notification's type, MessageAr and MessageEn text, addresses, reference, log id,
 * shipment id and period. It is a Parcelable, so it can move between Android components. Values
 * arrive through setters. writeToParcel writes them in one fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FirebaseNotificationModel implements Parcelable{
    //constructor
    public FirebaseNotificationModel() {
    }

    /**
     * Type, MessageAr, MessageEn, Description and LogId start as empty text. dateOfNotification,
     * ReferenceNumber, FromAddress and ToAddress start as null. writeString and readString carry
     * null through a parcel, so getters for the second group can return null even after
     * unparcelling.
     */
    String Type = "";
    String MessageAr = "";
    String MessageEn = "";
    String dateOfNotification ;
    String ReferenceNumber ;
    String FromAddress ;
    String Description = "";
    String ToAddress ;
    String LogId = "";
    /**
     * The explicit 0 matches the default a primitive int would have anyway.
     */
    int ShipmentID = 0;
    int Period = 0;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getMessageAr() {
        return MessageAr;
    }

    public void setMessageAr(String messageAr) {
        MessageAr = messageAr;
    }

    public String getMessageEn() {
        return MessageEn;
    }

    public void setMessageEn(String messageEn) {
        MessageEn = messageEn;
    }

    public String getDateOfNotification() {
        return dateOfNotification;
    }

    public void setDateOfNotification(String dateOfNotification) {
        this.dateOfNotification = dateOfNotification;
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    public String getFromAddress() {
        return FromAddress;
    }

    public void setFromAddress(String fromAddress) {
        FromAddress = fromAddress;
    }

    public String getToAddress() {
        return ToAddress;
    }

    public void setToAddress(String toAddress) {
        ToAddress = toAddress;
    }

    public int getShipmentID() {
        return ShipmentID;
    }

    public void setShipmentID(int shipmentID) {
        ShipmentID = shipmentID;
    }

    public int getPeriod() {
        return Period;
    }

    public void setPeriod(int period) {
        Period = period;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLogId() {
        return LogId;
    }

    public void setLogId(String logId) {
        LogId = logId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Type);
        parcel.writeString(MessageAr);
        parcel.writeString(MessageEn);
        parcel.writeString(dateOfNotification);
        parcel.writeString(ReferenceNumber);
        parcel.writeString(FromAddress);
        // LogId is written before ToAddress, unlike the declaration order. The reader below keeps
        // this same order, and both sides must change together.
        parcel.writeString(Description);
        parcel.writeString(LogId);
        parcel.writeString(ToAddress);
        parcel.writeInt(ShipmentID);
        parcel.writeInt(Period);
    }
    protected FirebaseNotificationModel(Parcel in) {
        Type = in.readString();
        MessageAr = in.readString();
        MessageEn = in.readString();
        dateOfNotification = in.readString();
        ReferenceNumber = in.readString();
        FromAddress = in.readString();
        Description = in.readString();
        LogId = in.readString();
        ToAddress = in.readString();
        // The two ints come last in both writer and reader, so a field appended later goes after
        // Period on both sides.
        ShipmentID = in.readInt();
        Period = in.readInt();
    }

    /**
     * Android finds this public static field by name when unparcelling, so it must keep its name
     * and modifiers. newArray returns an array of null slots.
     */
    public static final Creator<FirebaseNotificationModel> CREATOR = new Creator<FirebaseNotificationModel>() {
        @Override
        public FirebaseNotificationModel createFromParcel(Parcel in) {
            return new FirebaseNotificationModel(in);
        }

        @Override
        public FirebaseNotificationModel[] newArray(int size) {
            return new FirebaseNotificationModel[size];
        }
    };
}
