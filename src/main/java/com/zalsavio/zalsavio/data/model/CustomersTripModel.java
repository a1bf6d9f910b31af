/*
 * Holds one shipment item on a trip: sending data, recipient contact and address, status text and
 * coordinates. It is a Parcelable, so it can travel between Android components. Values come in
 * through the no-argument constructor and the setters. writeToParcel flattens them into a Parcel
 * in one fixed order, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The two sequences form the contract between writer and reader, so any
 * field added or moved must change in both at the same position.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomersTripModel implements Parcelable {
    //constructor
    public CustomersTripModel() {
    }

    //region fields
    //sending
    int shippmentItemID;
    /**
     * String fields start as empty text rather than null, so getters return "" on a fresh object.
     * A setter can still store null, and writeString and readString carry that null through a
     * parcel unchanged.
     */
    String referenceNumber = "";
    String awb = "";
    /**
     * Kept as a double and written with writeDouble, so fractional amounts keep full double
     * precision across a parcel.
     */
    double codValue;
    //receiving
    String recipientFullName = "";
    String recipientMobileNumber1 = "";
    String recipientMobileNumber2 = "";
    String recipientCity = "";
    String recipientArea = "";
    String recipientExtraAddressData = "";
    /**
     * cityId and areaId are numeric keys kept beside the recipientCity and recipientArea text.
     * Both are written last in the parcel, after lng, not next to where they are declared.
     */
    int cityId;
    int areaId;
    int weight;
    String pickupDate = "";
    String storeTitle = "";
    String reason = "";
    String shipmentStatus = "";
    String driverName = "";
    String productType = "";
    String remark = "";
    String returnReason = "";

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * itemStatus is parcelled between remark and returnReason; where it is declared in the class
     * has no bearing on parcel order.
     */
    int itemStatus;

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * A boxed Integer, so it can be null while every other number here is a primitive defaulting
     * to 0; getPOD returns null until setPOD is called.
     */
    Integer POD;
    String companyName = "";
    /**
     * Coordinates are kept as text, and this class does no parsing or range check on them. lng is
     * declared further down but is parcelled right after itemDescription.
     */
    String lat = "";
    String itemDescription = "";

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    //endregion

    String lng = "";

    //region getters and setters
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

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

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

    //endregion


    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no file descriptors, which fits the ints,
        // double and strings written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position only, with no field names. Each write must therefore
        // match, type for type, the read at the same position in the Parcel constructor. A
        // mismatch shifts every later value onto the wrong field.
        dest.writeInt(shippmentItemID);
        dest.writeString(referenceNumber);
        dest.writeString(awb);
        dest.writeDouble(codValue);
        dest.writeString(recipientFullName);
        dest.writeString(recipientMobileNumber1);
        dest.writeString(recipientMobileNumber2);
        dest.writeString(recipientCity);
        dest.writeString(recipientArea);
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
        // writeInt takes a primitive, so a null POD is written as 0, the default of the other
        // numeric fields.
        dest.writeInt(POD == null ? 0 : POD);
        dest.writeString(companyName);
        dest.writeString(lat);
        dest.writeString(itemDescription);
        dest.writeString(lng);
        dest.writeInt(cityId);
        dest.writeInt(areaId);
    }

    /**
     * Mirrors writeToParcel line for line. It is protected, so outside code builds instances from
     * a Parcel only through CREATOR.
     */
    protected CustomersTripModel(Parcel in) {
        shippmentItemID = in.readInt();
        referenceNumber = in.readString();
        awb = in.readString();
        codValue = in.readDouble();
        recipientFullName = in.readString();
        recipientMobileNumber1 = in.readString();
        recipientMobileNumber2 = in.readString();
        recipientCity = in.readString();
        recipientArea = in.readString();
        recipientExtraAddressData = in.readString();
        weight = in.readInt();
        pickupDate = in.readString();
        storeTitle = in.readString();
        reason = in.readString();
        shipmentStatus = in.readString();
        driverName = in.readString();
        productType = in.readString();
        remark = in.readString();
        itemStatus = in.readInt();
        returnReason = in.readString();
        // readInt returns a primitive that is boxed here, so POD is never null after unparcelling;
        // a null that was written as 0 comes back as 0.
        POD = in.readInt();
        companyName = in.readString();
        lat = in.readString();
        itemDescription = in.readString();
        lng = in.readString();
        cityId = in.readInt();
        areaId = in.readInt();
    }

    /**
     * Android looks up this public static field by name to unparcel the class, so its name and
     * modifiers must stay as they are. newArray returns an array whose slots are all null.
     */
    public static final Creator<CustomersTripModel> CREATOR = new Creator<CustomersTripModel>() {
        @Override
        public CustomersTripModel createFromParcel(Parcel in) {
            return new CustomersTripModel(in);
        }

        @Override
        public CustomersTripModel[] newArray(int size) {
            return new CustomersTripModel[size];
        }
    };
}
