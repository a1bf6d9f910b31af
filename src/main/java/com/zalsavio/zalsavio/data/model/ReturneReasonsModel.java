/*
 * Holds one return reason (an id, a code, three title strings and a status int) and passes it
 * between Android components as a Parcelable. Its Parcel constructor reads the six values in the
 * order writeToParcel writes them.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturneReasonsModel implements Parcelable {

    /**
     * When an instance is built with the no-arg constructor and no setters run, the int fields
     * default to 0 and the string fields to null.
     */
    int returnReasonID;
    int code;
    String titleAr;
    String titleEn;
    String title;
    int recordStatus;

    public ReturneReasonsModel(){

    }


    /**
     * Reads ints with readInt and strings with readString in the writer's order. Swapping any two
     * lines here or in writeToParcel would put a title into the wrong field or read string data as
     * an int.
     */
    protected ReturneReasonsModel(Parcel in) {
        returnReasonID = in.readInt();
        code = in.readInt();
        titleAr = in.readString();
        titleEn = in.readString();
        title = in.readString();
        recordStatus = in.readInt();
    }

    /**
     * The framework finds this public static final CREATOR when unparcelling this type, and it
     * builds arrays through newArray.
     */
    public static final Creator<ReturneReasonsModel> CREATOR = new Creator<ReturneReasonsModel>() {
        @Override
        public ReturneReasonsModel createFromParcel(Parcel in) {
            return new ReturneReasonsModel(in);
        }

        @Override
        public ReturneReasonsModel[] newArray(int size) {
            return new ReturneReasonsModel[size];
        }
    };

    public int getReturnReasonID() {
        return returnReasonID;
    }

    public void setReturnReasonID(int returnReasonID) {
        this.returnReasonID = returnReasonID;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence must match the constructor exactly, including where each int falls between
        // the strings.
        dest.writeInt(returnReasonID);
        dest.writeInt(code);
        dest.writeString(titleAr);
        dest.writeString(titleEn);
        dest.writeString(title);
        dest.writeInt(recordStatus);
    }
}
