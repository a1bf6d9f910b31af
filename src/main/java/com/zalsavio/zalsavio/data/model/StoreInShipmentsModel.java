/*
 * Carries a store's id, titles, place and contact person, set field by field and moved between
 * components as a Parcel, where the write side and the read side must agree on one field order.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The store a shipment is collected from, as nested in the shipment search results. Parcelable
 * because ShipmentsModel parcels it with writeParcelable.
 */
public class StoreInShipmentsModel implements Parcelable {

    /**
     * 0 until setId runs; the strings below are null until set, and writeString and readString
     * carry a null through a Parcel as null.
     */
    int id;
    String titleAr;
    String titleEn;
    String city;
    String area;
    String details;
    String contactPersonName;
    String contactPersonMobileNumber;

    public StoreInShipmentsModel() {

    }

    /**
     * Reads id and then the seven strings, the order writeToParcel writes them.
     */
    protected StoreInShipmentsModel(Parcel in) {
        id = in.readInt();
        titleAr = in.readString();
        titleEn = in.readString();
        city = in.readString();
        area = in.readString();
        details = in.readString();
        contactPersonName = in.readString();
        contactPersonMobileNumber = in.readString();
    }

    /**
     * Android finds a Parcelable's unmarshaller through a public static final field named CREATOR,
     * so renaming or hiding this field breaks unparcelling.
     */
    public static final Creator<StoreInShipmentsModel> CREATOR = new Creator<StoreInShipmentsModel>() {
        @Override
        public StoreInShipmentsModel createFromParcel(Parcel in) {
            return new StoreInShipmentsModel(in);
        }

        @Override
        public StoreInShipmentsModel[] newArray(int size) {
            // Returns an array of nulls sized for Parcel to fill when it reads an array of this
            // type.
            return new StoreInShipmentsModel[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setContactPersonMobileNumber(String contactPersonMobileNumber) {
        this.contactPersonMobileNumber = contactPersonMobileNumber;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must take the same position here and in the Parcel constructor, or every
        // later read lands on the wrong value.
        dest.writeInt(id);
        dest.writeString(titleAr);
        dest.writeString(titleEn);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(details);
        dest.writeString(contactPersonName);
        dest.writeString(contactPersonMobileNumber);
    }
}
