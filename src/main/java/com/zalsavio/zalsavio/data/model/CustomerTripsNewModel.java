/*
 * Holds one shipment row of a customer trip and passes it between Android components as a
 * Parcelable. The row holds recipient contact and address, cash and weight figures, status
 * strings, coordinates and a nested list of CustomerTripsItemModel items. The Parcel constructor
 * and writeToParcel handle twenty-seven fields in one fixed order, nesting the item list through
 * its own CREATOR.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CustomerTripsNewModel implements Parcelable {

    int shippmentItemID;
    /**
     * String fields default to empty so a freshly built object shows blanks rather than null,
     * though setters and Parcel reads can still store null.
     */
    String referenceNumber = "";
    String awb = "";
    double codValue;
    String recipientFullName = "";

    /**
     * The two mobile numbers and the city and area names are parceled one after another in this
     * order, followed by the numeric areaId and cityId.
     */
    String recipientMobileNumber1 = "", recipientMobileNumber2 = "", recipientCity = "", recipientArea = "";
    int areaId;
    int cityId;
    String recipientExtraAddressData = "";
    /**
     * weight is an int, so it cannot hold a fractional weight.
     */
    int weight;
    String pickupDate = "";
    String storeTitle = "";
    String reason = "";
    String shipmentStatus = "";
    String driverName = "";
    String productType = "";
    String remark = "";
    int itemStatus;
    String returnReason = "";

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Not written by writeToParcel, so a copy rebuilt from a Parcel starts unselected even when
     * this object was selected.
     */
    boolean isSelected = false;

    /**
     * A nullable Integer, unlike the other numeric fields, so its parcel form carries a presence
     * byte before the value.
     */
    Integer POD;
    String companyName = "";
    String lat = "", lng = "";
    /**
     * Not initialised, so it stays null until setCustomerTripsItemModels is called or a Parcel
     * supplies a list.
     */
    ArrayList<CustomerTripsItemModel> customerTripsItemModels;

    public CustomerTripsNewModel() {
    }

    /**
     * Used only through CREATOR; it expects a Parcel written by this class's writeToParcel and
     * consumes the values in the same order.
     */
    protected CustomerTripsNewModel(Parcel in) {
        shippmentItemID = in.readInt();
        referenceNumber = in.readString();
        awb = in.readString();
        // codValue travels as a full double, so its value round-trips exactly.
        codValue = in.readDouble();
        recipientFullName = in.readString();
        recipientMobileNumber1 = in.readString();
        recipientMobileNumber2 = in.readString();
        recipientCity = in.readString();
        recipientArea = in.readString();
        areaId = in.readInt();
        cityId = in.readInt();
        recipientExtraAddressData = in.readString();
        weight = in.readInt();
        pickupDate = in.readString();
        storeTitle = in.readString();
        reason = in.readString();
        shipmentStatus = in.readString();
        driverName = in.readString();
        productType = in.readString();
        remark = in.readString();
        // itemStatus is a plain int while shipmentStatus above is text; both are carried as they
        // are, without interpretation.
        itemStatus = in.readInt();
        returnReason = in.readString();
        // A zero byte means writeToParcel saw a null POD and wrote no int after it. Reading an int
        // here regardless would shift companyName, lat, lng and the list onto the wrong bytes.
        if (in.readByte() == 0) {
            POD = null;
        } else {
            POD = in.readInt();
        }
        companyName = in.readString();
        lat = in.readString();
        lng = in.readString();
        // A list written as null comes back as null and an empty list comes back empty, so callers
        // must still check for null.
        customerTripsItemModels = in.createTypedArrayList(CustomerTripsItemModel.CREATOR);
    }

    public static final Creator<CustomerTripsNewModel> CREATOR = new Creator<CustomerTripsNewModel>() {
        @Override
        public CustomerTripsNewModel createFromParcel(Parcel in) {
            return new CustomerTripsNewModel(in);
        }

        @Override
        public CustomerTripsNewModel[] newArray(int size) {
            return new CustomerTripsNewModel[size];
        }
    };

    public int getShippmentItemID() {
        return shippmentItemID;
    }

    public void setShippmentItemID(int shippmentItemID) {
        this.shippmentItemID = shippmentItemID;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getAwb() {
        return awb;
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }

    public double getCodValue() {
        return codValue;
    }

    public void setCodValue(double codValue) {
        this.codValue = codValue;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    public String getRecipientMobileNumber1() {
        return recipientMobileNumber1;
    }

    public void setRecipientMobileNumber1(String recipientMobileNumber1) {
        this.recipientMobileNumber1 = recipientMobileNumber1;
    }

    public String getRecipientMobileNumber2() {
        return recipientMobileNumber2;
    }

    public void setRecipientMobileNumber2(String recipientMobileNumber2) {
        this.recipientMobileNumber2 = recipientMobileNumber2;
    }

    public String getRecipientCity() {
        return recipientCity;
    }

    public void setRecipientCity(String recipientCity) {
        this.recipientCity = recipientCity;
    }

    public String getRecipientArea() {
        return recipientArea;
    }

    public void setRecipientArea(String recipientArea) {
        this.recipientArea = recipientArea;
    }

    public String getRecipientExtraAddressData() {
        return recipientExtraAddressData;
    }

    public void setRecipientExtraAddressData(String recipientExtraAddressData) {
        this.recipientExtraAddressData = recipientExtraAddressData;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getStoreTitle() {
        return storeTitle;
    }

    public void setStoreTitle(String storeTitle) {
        this.storeTitle = storeTitle;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getShipmentStatus() {
        return shipmentStatus;
    }

    public void setShipmentStatus(String shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    /**
     * Can return null, and assigning that result to an int throws NullPointerException.
     */
    public Integer getPOD() {
        return POD;
    }

    public void setPOD(Integer POD) {
        this.POD = POD;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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
     * Returns the stored list itself, so callers that add or remove items change this object.
     */
    public ArrayList<CustomerTripsItemModel> getCustomerTripsItemModels() {
        return customerTripsItemModels;
    }

    public void setCustomerTripsItemModels(ArrayList<CustomerTripsItemModel> customerTripsItemModels) {
        this.customerTripsItemModels = customerTripsItemModels;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read in the constructor at the same position,
        // since Parcel data has no field names.
        dest.writeInt(shippmentItemID);
        dest.writeString(referenceNumber);
        dest.writeString(awb);
        dest.writeDouble(codValue);
        dest.writeString(recipientFullName);
        dest.writeString(recipientMobileNumber1);
        dest.writeString(recipientMobileNumber2);
        dest.writeString(recipientCity);
        dest.writeString(recipientArea);
        dest.writeInt(areaId);
        dest.writeInt(cityId);
        dest.writeString(recipientExtraAddressData);
        dest.writeInt(weight);
        dest.writeString(pickupDate);
        dest.writeString(storeTitle);
        dest.writeString(reason);
        dest.writeString(shipmentStatus);
        dest.writeString(driverName);
        dest.writeString(productType);
        dest.writeString(remark);
        dest.writeInt(itemStatus);
        dest.writeString(returnReason);
        // Writes 0 for a null POD, and otherwise 1 followed by the int. For example, POD 5 costs a
        // byte plus an int, while null costs a single byte.
        if (POD == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(POD);
        }
        dest.writeString(companyName);
        dest.writeString(lat);
        dest.writeString(lng);
        // writeTypedList writes the element count and then each item through
        // CustomerTripsItemModel.writeToParcel, or a count of -1 when the list is null.
        dest.writeTypedList(customerTripsItemModels);
    }
}
