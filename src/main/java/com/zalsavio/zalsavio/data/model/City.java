/*
 * Holds one city record as parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. Gson fills the fields through their @SerializedName keys, and the getters and
 * setters expose them. writeToParcel and the Parcel constructor move all twelve fields in one
 * fixed order through writeValue and readValue. Fields typed Object accept whatever JSON shape
 * Gson produces, and that value must also be one that writeValue can encode.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City implements Parcelable {

    @SerializedName("cityID")
    @Expose
    private Integer cityID;
    /**
     * Declared as Object, so Gson fills it with its generic form: a Map for a JSON object, a List
     * for an array, a Double for a number, or a String, a Boolean or null.
     */
    @SerializedName("country")
    @Expose
    private Object country;
    @SerializedName("areas")
    @Expose
    private Object areas;
    @SerializedName("titleAr")
    @Expose
    private String titleAr;
    @SerializedName("titleEn")
    @Expose
    private String titleEn;
    @SerializedName("recordStatus")
    @Expose
    private Integer recordStatus;
    @SerializedName("modifiedByUserID")
    @Expose
    private Object modifiedByUserID;
    @SerializedName("modificationDate")
    @Expose
    private Object modificationDate;
    @SerializedName("modifiedBy")
    @Expose
    private Object modifiedBy;
    @SerializedName("createdByUserID")
    @Expose
    private String createdByUserID;
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    @SerializedName("createdBy")
    @Expose
    private Object createdBy;

    /**
     * Assigns every field exactly as given, with no checks, so nulls are kept.
     */
    public City(Integer cityID, Object country, Object areas, String titleAr, String titleEn, Integer recordStatus, Object modifiedByUserID, Object modificationDate, Object modifiedBy, String createdByUserID, String creationDate, Object createdBy) {
        this.cityID = cityID;
        this.country = country;
        this.areas = areas;
        this.titleAr = titleAr;
        this.titleEn = titleEn;
        this.recordStatus = recordStatus;
        this.modifiedByUserID = modifiedByUserID;
        this.modificationDate = modificationDate;
        this.modifiedBy = modifiedBy;
        this.createdByUserID = createdByUserID;
        this.creationDate = creationDate;
        this.createdBy = createdBy;
    }

    /**
     * Leaves every field null; Gson can create instances through this no-argument constructor
     * before filling the fields.
     */
    public City() {
    }

    public Integer getCityID() {
        return cityID;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public Object getCountry() {
        return country;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public Object getAreas() {
        return areas;
    }

    public void setAreas(Object areas) {
        this.areas = areas;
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

    public Integer getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(Integer recordStatus) {
        this.recordStatus = recordStatus;
    }

    public Object getModifiedByUserID() {
        return modifiedByUserID;
    }

    public void setModifiedByUserID(Object modifiedByUserID) {
        this.modifiedByUserID = modifiedByUserID;
    }

    public Object getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Object modificationDate) {
        this.modificationDate = modificationDate;
    }

    public Object getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Object modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getCreatedByUserID() {
        return createdByUserID;
    }

    public void setCreatedByUserID(String createdByUserID) {
        this.createdByUserID = createdByUserID;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Rebuilds a City from a parcel produced by writeToParcel. readValue reads the type tag
     * written with each value, so nulls come back as null. The reads must stay in the same order
     * as the writes; a swap would hand one field's value to another, and the casts to Integer or
     * String would then throw ClassCastException.
     */
    protected City(Parcel in) {
        cityID = (Integer) in.readValue(Integer.class.getClassLoader());
        country = in.readValue(Object.class.getClassLoader());
        areas = in.readValue(Object.class.getClassLoader());
        titleAr = (String) in.readValue(String.class.getClassLoader());
        titleEn = (String) in.readValue(String.class.getClassLoader());
        recordStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        modifiedByUserID = in.readValue(Object.class.getClassLoader());
        modificationDate = in.readValue(Object.class.getClassLoader());
        modifiedBy = in.readValue(Object.class.getClassLoader());
        createdByUserID = (String) in.readValue(String.class.getClassLoader());
        creationDate = (String) in.readValue(String.class.getClassLoader());
        createdBy = in.readValue(Object.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag, so nulls, Integers, Strings and Gson's
        // maps and lists all round-trip. A value of a type it cannot encode makes it throw a
        // RuntimeException.
        dest.writeValue(cityID);
        dest.writeValue(country);
        dest.writeValue(areas);
        dest.writeValue(titleAr);
        dest.writeValue(titleEn);
        dest.writeValue(recordStatus);
        dest.writeValue(modifiedByUserID);
        dest.writeValue(modificationDate);
        dest.writeValue(modifiedBy);
        dest.writeValue(createdByUserID);
        dest.writeValue(creationDate);
        dest.writeValue(createdBy);
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel City objects.
     * createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };


}
