/*
 * Models one recipient record in two formats. Gson maps it to and from JSON through the field
 * annotations, and Android parcels it through writeToParcel and the Parcel constructor. Both
 * parcel directions use writeValue and readValue for every field, so each value carries its own
 * type tag and null fields survive the round trip. The fifteen fields are written and read in the
 * same order, and the two public constructors and the setters offer other ways to fill them.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipientItemDTO implements Parcelable
{

    /**
     * SerializedName fixes the JSON key, so a Java field can be renamed without changing the wire
     * format. Expose only has an effect when the Gson instance is built to exclude fields that
     * lack it.
     */
    @SerializedName("recipientID")
    @Expose
    private Integer recipientID;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("mobileNumber1")
    @Expose
    private String mobileNumber1;
    @SerializedName("mobileNumber2")
    @Expose
    private String mobileNumber2;
    @SerializedName("otherArea")
    @Expose
    private String otherArea;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("buildingNumber")
    @Expose
    private String buildingNumber;
    /**
     * Typed as Object, so Gson fills it with whatever generic structure the JSON holds (a map,
     * list, string, number or boolean), and writeToParcel must then be able to write that runtime
     * type.
     */
    @SerializedName("extraAddressData")
    @Expose
    private Object extraAddressData;
    /**
     * As with extraAddressData, the runtime value here must be a type that Parcel.writeValue
     * accepts, or parcelling throws a RuntimeException.
     */
    @SerializedName("geoLocation")
    @Expose
    private Object geoLocation;
    @SerializedName("countryID")
    @Expose
    private Integer countryID;
    @SerializedName("cityID")
    @Expose
    private Integer cityID;
    @SerializedName("areaID")
    @Expose
    private Integer areaID;
    /**
     * These three nested objects also go through writeValue and readValue, so their classes must
     * be of a kind Parcel can write, and their own class loaders are passed when reading.
     */
    @SerializedName("country")
    @Expose
    private Country country;
    @SerializedName("city")
    @Expose
    private City city;
    @SerializedName("area")
    @Expose
    private Area area;
    /**
     * Public static final and named CREATOR so the Android framework can rebuild instances from a
     * Parcel.
     */
    public final static Parcelable.Creator<RecipientItemDTO> CREATOR = new Creator<RecipientItemDTO>() {



        @SuppressWarnings({
                "unchecked"
        })
        public RecipientItemDTO createFromParcel(Parcel in) {
            return new RecipientItemDTO(in);
        }

        public RecipientItemDTO[] newArray(int size) {
            return (new RecipientItemDTO[size]);
        }

    }
            ;

    /**
     * Reads in exactly the order writeToParcel writes. Because each readValue first reads a type
     * tag, a null written for any field reads back as null instead of shifting the later values.
     */
    protected RecipientItemDTO(Parcel in) {
        this.recipientID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.fullName = ((String) in.readValue((String.class.getClassLoader())));
        this.mobileNumber1 = ((String) in.readValue((String.class.getClassLoader())));
        this.mobileNumber2 = ((String) in.readValue((Object.class.getClassLoader())));
        this.otherArea = ((String) in.readValue((String.class.getClassLoader())));
        this.street = ((String) in.readValue((String.class.getClassLoader())));
        this.buildingNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.extraAddressData = ((Object) in.readValue((Object.class.getClassLoader())));
        this.geoLocation = ((Object) in.readValue((Object.class.getClassLoader())));
        this.countryID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.cityID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.areaID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Passing each class's own loader lets readValue resolve these nested objects when they
        // were written as Parcelable or Serializable.
        this.country = ((Country) in.readValue((Country.class.getClassLoader())));
        this.city = ((City) in.readValue((City.class.getClassLoader())));
        this.area = ((Area) in.readValue((Area.class.getClassLoader())));
    }

    /**
     * No-arg constructor, which Gson can use to create an instance before it sets the fields from
     * JSON.
     */
    public RecipientItemDTO() {
    }

    // The three text parameters after fullName are accepted but not stored.
    public RecipientItemDTO(Integer recipientID, String fullName, String unusedText1, String unusedText2, String unusedText3, String mobileNumber1, String mobileNumber2, String otherArea, String street, String buildingNumber, Object extraAddressData, Object geoLocation, Integer countryID, Integer cityID, Integer areaID, Country country, City city, Area area) {
        // Arguments are stored as given, without checks, so any of them may be null. Callers must
        // follow the positional list, where mobileNumber1 comes after the three ignored text
        // parameters.
        super();
        this.recipientID = recipientID;
        this.fullName = fullName;
        this.mobileNumber1 = mobileNumber1;
        this.mobileNumber2 = mobileNumber2;
        this.otherArea = otherArea;
        this.street = street;
        this.buildingNumber = buildingNumber;
        this.extraAddressData = extraAddressData;
        this.geoLocation = geoLocation;
        this.countryID = countryID;
        this.cityID = cityID;
        this.areaID = areaID;
        this.country = country;
        this.city = city;
        this.area = area;
    }

    public Integer getRecipientID() {
        return recipientID;
    }

    public void setRecipientID(Integer recipientID) {
        this.recipientID = recipientID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNumber1() {
        return mobileNumber1;
    }

    public void setMobileNumber1(String mobileNumber1) {
        this.mobileNumber1 = mobileNumber1;
    }

    public String getMobileNumber2() {
        return mobileNumber2;
    }

    public void setMobileNumber2(String mobileNumber2) {
        this.mobileNumber2 = mobileNumber2;
    }

    public String getOtherArea() {
        return otherArea;
    }

    public void setOtherArea(String otherArea) {
        this.otherArea = otherArea;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public Object getExtraAddressData() {
        return extraAddressData;
    }

    public void setExtraAddressData(Object extraAddressData) {
        this.extraAddressData = extraAddressData;
    }

    public Object getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(Object geoLocation) {
        this.geoLocation = geoLocation;
    }

    public Integer getCountryID() {
        return countryID;
    }

    public void setCountryID(Integer countryID) {
        this.countryID = countryID;
    }

    public Integer getCityID() {
        return cityID;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public Integer getAreaID() {
        return areaID;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    /**
     * writeValue is used instead of writeInt or writeString so that the boxed Integer fields may
     * be null. The order here must match the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(recipientID);
        dest.writeValue(fullName);
        dest.writeValue(mobileNumber1);
        dest.writeValue(mobileNumber2);
        dest.writeValue(otherArea);
        dest.writeValue(street);
        dest.writeValue(buildingNumber);
        dest.writeValue(extraAddressData);
        dest.writeValue(geoLocation);
        dest.writeValue(countryID);
        dest.writeValue(cityID);
        dest.writeValue(areaID);
        dest.writeValue(country);
        dest.writeValue(city);
        dest.writeValue(area);
    }

    /**
     * Returns 0, declaring no file descriptors among the written values.
     */
    public int describeContents() {
        return 0;
    }

}
