/*
 * Describes one country record as received in JSON and moves it between Android components as a
 * Parcelable. Gson fills the fields by the key in each SerializedName annotation, going through
 * the no-argument constructor. The Parcel constructor and writeToParcel copy all eighteen fields
 * in one fixed order. Every field is a boxed or Object type handled with writeValue and readValue,
 * so null values survive the round trip instead of becoming zero, false or an empty string.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable
{

    /**
     * Each SerializedName gives the exact JSON key, so a Java field can be renamed without
     * breaking parsing. Expose only matters when the Gson instance is built to skip fields that
     * lack it.
     */
    @SerializedName("countryID")
    @Expose
    private Integer countryID;
    @SerializedName("nationalityAr")
    @Expose
    private String nationalityAr;
    @SerializedName("nationalityEn")
    @Expose
    private String nationalityEn;
    /**
     * The Boolean flags stay null when the JSON omits them, and unboxing a null one in a condition
     * throws NullPointerException.
     */
    @SerializedName("registerActivated")
    @Expose
    private Boolean registerActivated;
    @SerializedName("nationalityActivated")
    @Expose
    private Boolean nationalityActivated;

    @SerializedName("addressActivated")
    @Expose
    private Boolean addressActivated;
    @SerializedName("flagCode")
    @Expose
    private String flagCode;
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;
    /**
     * cities and the other Object fields keep whatever Gson produced for that key, such as null, a
     * String, a number, a list or a map, so callers must check the runtime type before casting.
     */
    @SerializedName("cities")
    @Expose
    private Object cities;
    @SerializedName("titleAr")
    @Expose
    private String titleAr;
    @SerializedName("titleEn")
    @Expose
    private String titleEn;
    /**
     * recordStatus and countryID are Integer rather than int, so a missing key leaves null instead
     * of 0.
     */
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
    /**
     * Both creation fields are plain Strings, so dates arrive unparsed, in whatever text form the
     * JSON used.
     */
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    @SerializedName("createdBy")
    @Expose
    private Object createdBy;
    /**
     * Android calls this creator to rebuild a Country from a Parcel or to allocate a typed array;
     * it delegates to the protected Parcel constructor.
     */
    public final static Parcelable.Creator<Country> CREATOR = new Creator<Country>() {


        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        public Country[] newArray(int size) {
            return (new Country[size]);
        }

    };

    /**
     * Runs only through CREATOR and expects a Parcel produced by this class's writeToParcel, from
     * which it reads eighteen tagged values in order.
     */
    protected Country(Parcel in) {
        // readValue reads a type tag before each value, so it returns null where null was written.
        // The casts throw ClassCastException if the read order ever drifts from writeToParcel.
        this.countryID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.nationalityAr = ((String) in.readValue((String.class.getClassLoader())));
        this.nationalityEn = ((String) in.readValue((String.class.getClassLoader())));
        this.registerActivated = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.nationalityActivated = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.addressActivated = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.flagCode = ((String) in.readValue((String.class.getClassLoader())));
        this.phoneCode = ((String) in.readValue((String.class.getClassLoader())));
        // Object fields come back with whatever concrete type Parcel recorded, which can differ
        // from the type written; a map produced by Gson, for example, is read back as a HashMap.
        this.cities = ((Object) in.readValue((Object.class.getClassLoader())));
        this.titleAr = ((String) in.readValue((String.class.getClassLoader())));
        this.titleEn = ((String) in.readValue((String.class.getClassLoader())));
        this.recordStatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.modifiedByUserID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.modificationDate = ((Object) in.readValue((Object.class.getClassLoader())));
        this.modifiedBy = ((Object) in.readValue((Object.class.getClassLoader())));
        this.createdByUserID = ((String) in.readValue((String.class.getClassLoader())));
        this.creationDate = ((String) in.readValue((String.class.getClassLoader())));
        this.createdBy = ((Object) in.readValue((Object.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public Country() {
    }

    /**
     * Takes the eighteen values in field-declaration order, with addressActivated placed right
     * after nationalityActivated.
     */
    public Country(Integer countryID, String nationalityAr, String nationalityEn, Boolean registerActivated, Boolean nationalityActivated,Boolean addressActivated, String flagCode, String phoneCode, Object cities, String titleAr, String titleEn, Integer recordStatus, Object modifiedByUserID, Object modificationDate, Object modifiedBy, String createdByUserID, String creationDate, Object createdBy) {
        super();
        this.countryID = countryID;
        this.nationalityAr = nationalityAr;
        this.nationalityEn = nationalityEn;
        this.registerActivated = registerActivated;
        this.nationalityActivated = nationalityActivated;
        this.addressActivated = addressActivated;
        this.flagCode = flagCode;
        this.phoneCode = phoneCode;
        this.cities = cities;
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
     * The accessors below store and return values unchanged, with no validation and no defaulting.
     */
    public Integer getCountryID() {
        return countryID;
    }

    public void setCountryID(Integer countryID) {
        this.countryID = countryID;
    }

    public String getNationalityAr() {
        return nationalityAr;
    }

    public void setNationalityAr(String nationalityAr) {
        this.nationalityAr = nationalityAr;
    }

    public String getNationalityEn() {
        return nationalityEn;
    }

    public void setNationalityEn(String nationalityEn) {
        this.nationalityEn = nationalityEn;
    }

    public Boolean getRegisterActivated() {
        return registerActivated;
    }

    public void setRegisterActivated(Boolean registerActivated) {
        this.registerActivated = registerActivated;
    }

    public Boolean getNationalityActivated() {
        return nationalityActivated;
    }

    public void setNationalityActivated(Boolean nationalityActivated) {
        this.nationalityActivated = nationalityActivated;
    }

    public Boolean getAddressActivated() {
        return addressActivated;
    }

    public void setAddressActivated(Boolean addressActivated) {
        this.addressActivated = addressActivated;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public Object getCities() {
        return cities;
    }

    public void setCities(Object cities) {
        this.cities = cities;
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
     * Writes the fields in the same sequence the Parcel constructor reads them, so a new field
     * must go at the same position in both places. writeValue throws a RuntimeException for a
     * value of a type Parcel cannot marshal, which can only arise through the Object fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(countryID);
        dest.writeValue(nationalityAr);
        dest.writeValue(nationalityEn);
        dest.writeValue(registerActivated);
        dest.writeValue(nationalityActivated);
        dest.writeValue(addressActivated);
        dest.writeValue(flagCode);
        dest.writeValue(phoneCode);
        dest.writeValue(cities);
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
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
