/*
 * Holds one notification record with two integer ids and nine text fields and passes it between
 * Android components as a Parcelable. Setters fill it. writeToParcel writes the fields in
 * declaration order, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationsModel implements Parcelable {


    //region Fields
    int notificationTransactionId;
    /**
     * The two ids are primitives defaulting to 0, so an unset id cannot be told apart from a real
     * 0.
     */
    int notificationTypeId;
    /**
     * Every string starts as empty text, so a fresh object returns "" from its getters. Setters
     * accept null, and writeString and readString carry that null through a parcel as null.
     */
    String transactionDate = "";
    String fcmId = "";
    String sysMessagesId = "";
    String messageTitleAr = "";
    String messageTitleEn = "";
    String titleAr = "";
    String titleEn = "";
    String title = "";
    String recordStatus = "";
    //endregion


    //constructor
    public NotificationsModel() {

    }

    public int getNotificationTransactionId() {
        return notificationTransactionId;
    }

    public void setNotificationTransactionId(int notificationTransactionId) {
        this.notificationTransactionId = notificationTransactionId;
    }

    public int getNotificationTypeId() {

        return notificationTypeId;
    }

    public void setNotificationTypeId(int notificationTypeId) {
        this.notificationTypeId = notificationTypeId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getFcmId() {
        return fcmId;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public String getSysMessagesId() {
        return sysMessagesId;
    }

    public void setSysMessagesId(String sysMessagesId) {
        this.sysMessagesId = sysMessagesId;
    }

    public String getMessageTitleAr() {
        return messageTitleAr;
    }

    public void setMessageTitleAr(String messageTitleAr) {
        this.messageTitleAr = messageTitleAr;
    }

    public String getMessageTitleEn() {
        return messageTitleEn;
    }

    public void setMessageTitleEn(String messageTitleEn) {
        this.messageTitleEn = messageTitleEn;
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

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors; only ints and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel keeps values by position alone, so this order, two ints then nine strings, must
        // match the reads in the constructor exactly. A new field goes at the same spot in both.
        dest.writeInt(notificationTransactionId);
        dest.writeInt(notificationTypeId);
        dest.writeString(transactionDate);
        dest.writeString(fcmId);
        dest.writeString(sysMessagesId);
        dest.writeString(messageTitleAr);
        dest.writeString(messageTitleEn);
        dest.writeString(titleAr);
        dest.writeString(titleEn);
        dest.writeString(title);
        dest.writeString(recordStatus);
    }
    /**
     * Protected, so outside code creates instances from a Parcel only through CREATOR.
     */
    protected NotificationsModel(Parcel in) {
        notificationTransactionId = in.readInt();
        notificationTypeId = in.readInt();
        transactionDate = in.readString();
        fcmId = in.readString();
        sysMessagesId = in.readString();
        messageTitleAr = in.readString();
        messageTitleEn = in.readString();
        titleAr = in.readString();
        titleEn = in.readString();
        title = in.readString();
        recordStatus = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling, so its name and
     * modifiers must stay as they are. newArray returns an array of null slots of the given size.
     */
    public static final Creator<NotificationsModel> CREATOR = new Creator<NotificationsModel>() {
        @Override
        public NotificationsModel createFromParcel(Parcel in) {
            return new NotificationsModel(in);
        }

        @Override
        public NotificationsModel[] newArray(int size) {
            return new NotificationsModel[size];
        }
    };
}
