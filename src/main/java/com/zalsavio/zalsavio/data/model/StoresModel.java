/*
 * Holds one store's names, contact details, pickup timing and coordinates, and passes it between
 * Android components as a Parcelable. writeToParcel writes the ten fields in a fixed order, and
 * the Parcel constructor, called through CREATOR, reads them back in that same order. A field
 * added to one method must be added at the same position in the other.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoresModel implements Parcelable {

    public StoresModel() {

    }

    public int storeID;
    public String storeTitleAr;
    public String storeTitleEn;
    public String firstRequestDate;
    public String storePickupTime;
    public String contactPersonName;
    public String mobile;
    public String location;
    /**
     * Latitude and longitude are kept as Strings, so any conversion to numbers is left to the code
     * that uses them.
     */
    public String lat;
    public String lng;

    /**
     * Each read must match the write at the same position in writeToParcel. After the first int
     * every field is a String, so a swapped pair would not throw but would silently exchange
     * values.
     */
    protected StoresModel(Parcel in) {
        storeID = in.readInt();
        storeTitleAr = in.readString();
        storeTitleEn = in.readString();
        firstRequestDate = in.readString();
        storePickupTime = in.readString();
        contactPersonName = in.readString();
        mobile = in.readString();
        location = in.readString();
        lat = in.readString();
        lng = in.readString();
    }

    public int getStoreID() {
        return storeID;
    }

    public void setStoreID(int storeID) {
        this.storeID = storeID;
    }

    public String getStoreTitleAr() {
        return storeTitleAr;
    }

    public void setStoreTitleAr(String storeTitleAr) {
        this.storeTitleAr = storeTitleAr;
    }

    public String getStoreTitleEn() {
        return storeTitleEn;
    }

    public void setStoreTitleEn(String storeTitleEn) {
        this.storeTitleEn = storeTitleEn;
    }

    public String getFirstRequestDate() {
        return firstRequestDate;
    }

    public void setFirstRequestDate(String firstRequestDate) {
        this.firstRequestDate = firstRequestDate;
    }

    public String getStorePickupTime() {
        return storePickupTime;
    }

    public void setStorePickupTime(String storePickupTime) {
        this.storePickupTime = storePickupTime;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Returns the same static CREATOR instance that is declared just below.
     */
    public static Creator<StoresModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android uses this to rebuild a StoresModel from a Parcel and to allocate arrays of them.
     * newArray leaves every slot null.
     */
    public static final Creator<StoresModel> CREATOR = new Creator<StoresModel>() {
        @Override
        public StoresModel createFromParcel(Parcel in) {
            return new StoresModel(in);
        }

        @Override
        public StoresModel[] newArray(int size) {
            return new StoresModel[size];
        }
    };

    /**
     * 0 signals that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. A null String is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(storeID);
        dest.writeString(storeTitleAr);
        dest.writeString(storeTitleEn);
        dest.writeString(firstRequestDate);
        dest.writeString(storePickupTime);
        dest.writeString(contactPersonName);
        dest.writeString(mobile);
        dest.writeString(location);
        dest.writeString(lat);
        dest.writeString(lng);
    }
}
