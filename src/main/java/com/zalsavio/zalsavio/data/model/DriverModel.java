/*
 * Stores one driver record in package-private fields that are written one at a time through
 * setters; nothing is checked, so each value is kept as the caller passed it.
 */
package com.zalsavio.zalsavio.data.model;

/**
 * An active driver as listed by the active-drivers request. The ids are numbers; the name,
 * contact and address parts are kept as the text the reply gave, "null" included.
 */
public class DriverModel {

    /**
     * Each int field reads 0 until its setter runs, so a 0 here cannot tell an unset id from one
     * given as 0.
     */
    int driverID;
    int type;
    int cityId;
    int countryId;
    int areaId;
    /**
     * The strings have no default, so they stay null until set; that null is distinct from the
     * text "null" a reply may carry.
     */
    String fullName;
    String mobileNumber;
    String street;
    String extraAddressData;
    String geoLocation;
    String email;

    public DriverModel() {

    }

    public void setDriverID(int driverID) {
        this.driverID = driverID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getExtraAddressData() {
        return extraAddressData;
    }

    public void setExtraAddressData(String extraAddressData) {
        this.extraAddressData = extraAddressData;
    }

    public void setGeoLocation(String geoLocation) {
        this.geoLocation = geoLocation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
