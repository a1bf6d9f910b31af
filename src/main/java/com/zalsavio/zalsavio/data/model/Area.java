/*
 * Data model for an area record whose JSON keys map one-to-one to its fields, and which can be
 * passed between Android components as a Parcelable. writeToParcel writes all eleven fields with
 * writeValue, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order. Both lists must stay aligned. Several fields are typed Object, so they hold whatever
 * value a parser or caller supplied.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Area implements Parcelable {
    /**
     * Each SerializedName equals its field name, so renaming a Java field keeps the JSON key
     * unchanged. Expose matters only when Gson is configured to exclude fields that lack it.
     */
    @SerializedName("areaID")
    @Expose
    private Integer areaID;
    /**
     * Object-typed: it holds whatever value is set, and writeToParcel passes it to writeValue,
     * which throws for types Parcel cannot write.
     */
    @SerializedName("city")
    @Expose
    private Object city;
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
     * Leaves every field null until setters or a parser fill them.
     */
    public Area() {
    }

    /**
     * Stores all eleven arguments as given; none is checked, so nulls are kept.
     */
    public Area(Integer areaID, Object city, String titleAr, String titleEn, Integer recordStatus, Object modifiedByUserID, Object modificationDate, Object modifiedBy, String createdByUserID, String creationDate, Object createdBy) {
        super();
        this.areaID = areaID;
        this.city = city;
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
     * Reads in exactly the write order of writeToParcel, and readValue restores the nulls that
     * writeValue wrote. Swapping two reads casts the wrong value: for example, reading titleAr's
     * slot into recordStatus throws ClassCastException.
     */
    protected Area(Parcel in) {
        areaID = (Integer) in.readValue(Integer.class.getClassLoader());
        city = in.readValue(Object.class.getClassLoader());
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

    /**
     * Android looks up this static field by name to rebuild an Area from a Parcel; newArray
     * supplies typed arrays.
     */
    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    public Integer getAreaID() {
        return areaID;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored. writeValue tags each value with its type, so the reader needs no
     * separate type information.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(areaID);
        dest.writeValue(city);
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
}
