/*
 * Carries the data for one new shipment request and moves it between Android components as a
 * Parcelable. It covers recipient contact and address, piece count, weight, COD and fees, a list
 * of pieces, and a delivery date choice. Callers fill it through the setters. writeToParcel then
 * writes each field in a fixed order, and the Parcel constructor reads them back in exactly that
 * order. The items list and companyDeliveryDateValue are Parcelable themselves and nest inside the
 * same parcel. productTypeIsRequired is only written and read on Android 10 (API 29, Q) and later.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CompanyAddNewShipment implements Parcelable {

    /**
     * These fields are package-private, so other classes in this package can read and change them
     * without the accessors.
     */
    int id ;
    /**
     * String fields start as "" so a new instance returns empty text, not null, from its getters.
     * A setter or a parcel read can still store null.
     */
    String referenceNumber = "" ;
    String titleAr = "";
    String titleEn = "";
    String reason = "";
    /**
     * int and double fields default to 0 and 0.0 until set.
     */
    int storeId ;
    int companyId ;
    String awb = "";
    String recipientFullName = "";
    String recipientEmail = "";
    String recipientFirstMobileNumber = "";
    String recipientSecondMobileNumber = "";
    String recipientGeoLocation = "";
    String recipientStreet = "";
    String remark = "" ;
    int requestStatus ;
    int recipientCountryId;
    int recipientCityId ;
    int recipientAreaId ;
    String otherArea = "";
    String recipientBuldingNo = "";
    String recipientAdditionalInfo = "";
    int noOfPieces ;
    double totalWeight ;
    double codValue ;
    String actualDeliveryDate = "";
    String lastModificationDate =  "";
    String creatioDate = "";
    String detials = "";
    String deliveryDate = "";
    int productTypeID ;
    /**
     * Stays false when the parcel does not carry it, which is the case below API 29.
     */
    boolean productTypeIsRequired = false;
    /**
     * Null until set. writeParcelable writes a null marker for it, and the read then yields null
     * again.
     */
    CompanyDeliveryDateValue companyDeliveryDateValue ;
    double price ;
    double compnayDeliveryFees ;
    /**
     * Null until setItems is called. writeTypedList records null as a -1 count, which
     * createTypedArrayList turns back into null. An empty list round-trips as an empty list.
     */
    ArrayList<CompanyAddShipmentItems> items ;
    /**
     * Its accessors are named isDetailedCOD and setDetailedCOD.
     */
    boolean isDetailedCOD = false ;
    int shipmentRequestID ;


    public CompanyAddNewShipment() {
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCompnayDeliveryFees() {
        return compnayDeliveryFees;
    }

    public void setCompnayDeliveryFees(double compnayDeliveryFees) {
        this.compnayDeliveryFees = compnayDeliveryFees;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public boolean isDetailedCOD() {
        return isDetailedCOD;
    }

    public void setDetailedCOD(boolean detailedCOD) {
        isDetailedCOD = detailedCOD;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getAwb() {
        return awb;
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public String getRecipientFirstMobileNumber() {
        return recipientFirstMobileNumber;
    }

    public void setRecipientFirstMobileNumber(String recipientFirstMobileNumber) {
        this.recipientFirstMobileNumber = recipientFirstMobileNumber;
    }

    public String getRecipientSecondMobileNumber() {
        return recipientSecondMobileNumber;
    }

    public void setRecipientSecondMobileNumber(String recipientSecondMobileNumber) {
        this.recipientSecondMobileNumber = recipientSecondMobileNumber;
    }

    public String getRecipientGeoLocation() {
        return recipientGeoLocation;
    }

    public void setRecipientGeoLocation(String recipientGeoLocation) {
        this.recipientGeoLocation = recipientGeoLocation;
    }

    public String getRecipientStreet() {
        return recipientStreet;
    }

    public void setRecipientStreet(String recipientStreet) {
        this.recipientStreet = recipientStreet;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(int requestStatus) {
        this.requestStatus = requestStatus;
    }

    public int getRecipientCountryId() {
        return recipientCountryId;
    }

    public void setRecipientCountryId(int recipientCountryId) {
        this.recipientCountryId = recipientCountryId;
    }

    public int getRecipientCityId() {
        return recipientCityId;
    }

    public void setRecipientCityId(int recipientCityId) {
        this.recipientCityId = recipientCityId;
    }

    public int getRecipientAreaId() {
        return recipientAreaId;
    }

    public void setRecipientAreaId(int recipientAreaId) {
        this.recipientAreaId = recipientAreaId;
    }

    public String getOtherArea() {
        return otherArea;
    }

    public void setOtherArea(String otherArea) {
        this.otherArea = otherArea;
    }

    public String getRecipientBuldingNo() {
        return recipientBuldingNo;
    }

    public void setRecipientBuldingNo(String recipientBuldingNo) {
        this.recipientBuldingNo = recipientBuldingNo;
    }

    public String getRecipientAdditionalInfo() {
        return recipientAdditionalInfo;
    }

    public void setRecipientAdditionalInfo(String recipientAdditionalInfo) {
        this.recipientAdditionalInfo = recipientAdditionalInfo;
    }

    public int getNoOfPieces() {
        return noOfPieces;
    }

    public void setNoOfPieces(int noOfPieces) {
        this.noOfPieces = noOfPieces;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public double getCodValue() {
        return codValue;
    }

    public void setCodValue(double codValue) {
        this.codValue = codValue;
    }

    public String getActualDeliveryDate() {
        return actualDeliveryDate;
    }

    public void setActualDeliveryDate(String actualDeliveryDate) {
        this.actualDeliveryDate = actualDeliveryDate;
    }

    public String getLastModificationDate() {
        return lastModificationDate;
    }

    public void setLastModificationDate(String lastModificationDate) {
        this.lastModificationDate = lastModificationDate;
    }

    public String getCreatioDate() {
        return creatioDate;
    }

    public void setCreatioDate(String creatioDate) {
        this.creatioDate = creatioDate;
    }

    public String getDetials() {
        return detials;
    }

    public void setDetials(String detials) {
        this.detials = detials;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getProductTypeID() {
        return productTypeID;
    }

    public void setProductTypeID(int productTypeID) {
        this.productTypeID = productTypeID;
    }

    public CompanyDeliveryDateValue getCompanyDeliveryDateValue() {
        return companyDeliveryDateValue;
    }

    public void setCompanyDeliveryDateValue(CompanyDeliveryDateValue companyDeliveryDateValue) {
        this.companyDeliveryDateValue = companyDeliveryDateValue;
    }

    public ArrayList<CompanyAddShipmentItems> getItems() {
        return items;
    }

    public void setItems(ArrayList<CompanyAddShipmentItems> items) {
        this.items = items;
    }

    public boolean isProductTypeIsRequired() {
        return productTypeIsRequired;
    }

    public void setProductTypeIsRequired(boolean productTypeIsRequired) {
        this.productTypeIsRequired = productTypeIsRequired;
    }

    public int getShipmentRequestID() {
        return shipmentRequestID;
    }

    public void setShipmentRequestID(int shipmentRequestID) {
        this.shipmentRequestID = shipmentRequestID;
    }

    /**
     * Static accessor that returns the same CREATOR field declared below.
     */
    public static Parcelable.Creator<CompanyAddNewShipment> getCREATOR() {
        return CREATOR;
    }

    /**
     * Field initializers run before this body, and each read then replaces the default. The order
     * here must match writeToParcel value for value because Parcel entries carry no names.
     * Skipping or moving one read would make every later field read from the wrong offset and get
     * the wrong value.
     */
    protected CompanyAddNewShipment(Parcel in) {
        id = in.readInt();
        referenceNumber = in.readString();
        titleAr = in.readString();
        titleEn = in.readString();
        reason = in.readString();
        storeId = in.readInt();
        companyId = in.readInt();
        awb = in.readString();
        recipientFullName = in.readString();
        recipientEmail = in.readString();
        recipientFirstMobileNumber = in.readString();
        recipientSecondMobileNumber = in.readString();
        recipientGeoLocation = in.readString();
        recipientStreet = in.readString();
        remark = in.readString();
        requestStatus = in.readInt();
        recipientCountryId = in.readInt();
        recipientCityId = in.readInt();
        recipientAreaId = in.readInt();
        otherArea = in.readString();
        recipientBuldingNo = in.readString();
        recipientAdditionalInfo = in.readString();
        noOfPieces = in.readInt();
        totalWeight = in.readDouble();
        codValue = in.readDouble();
        actualDeliveryDate = in.readString();
        lastModificationDate = in.readString();
        creatioDate = in.readString();
        detials = in.readString();
        deliveryDate = in.readString();
        productTypeID = in.readInt();
        // Read at the same position writeToParcel writes it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            productTypeIsRequired = in.readBoolean() ;
        }
        // Passing this class's loader lets readParcelable find the CompanyDeliveryDateValue class
        // named in the parcel. A null written on the other side comes back as null.
        companyDeliveryDateValue = in.readParcelable(CompanyDeliveryDateValue.class.getClassLoader());
        // Each piece is rebuilt through CompanyAddShipmentItems.CREATOR, matching the
        // writeTypedList call on the write side.
        items = in.createTypedArrayList(CompanyAddShipmentItems.CREATOR);
        // price and compnayDeliveryFees sit after items in the parcel, unlike their place in the
        // field list; only the read and write order counts.
        price = in.readDouble();
        compnayDeliveryFees = in.readDouble();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        isDetailedCOD = in.readByte() != 0;
        shipmentRequestID = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The written sequence is: id, four strings, storeId, companyId, eight strings,
        // requestStatus, the three location ids, three strings, noOfPieces, totalWeight, codValue,
        // five strings, productTypeID, the boolean on API 29+, the delivery date value, the items,
        // price, fees, the COD flag byte and shipmentRequestID.
        dest.writeInt(id);
        dest.writeString(referenceNumber);
        dest.writeString(titleAr);
        dest.writeString(titleEn);
        dest.writeString(reason);

        dest.writeInt(storeId);
        dest.writeInt(companyId);
        dest.writeString(awb);
        dest.writeString(recipientFullName);
        dest.writeString(recipientEmail);
        dest.writeString(recipientFirstMobileNumber);
        dest.writeString(recipientSecondMobileNumber);
        dest.writeString(recipientGeoLocation);
        dest.writeString(recipientStreet);
        dest.writeString(remark);

        dest.writeInt(requestStatus);
        dest.writeInt(recipientCountryId);
        dest.writeInt(recipientCityId);
        dest.writeInt(recipientAreaId);
        dest.writeString(otherArea);
        dest.writeString(recipientBuldingNo);
        dest.writeString(recipientAdditionalInfo);
        dest.writeInt(noOfPieces);
        dest.writeDouble(totalWeight);
        dest.writeDouble(codValue);
        dest.writeString(actualDeliveryDate);
        dest.writeString(lastModificationDate);
        dest.writeString(creatioDate);
        dest.writeString(detials);

        dest.writeString(deliveryDate);
        dest.writeInt(productTypeID);
        // The reader applies the same SDK check, so on a given SDK level both sides include or
        // both skip this value. Parcel.writeBoolean itself only exists from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            dest.writeBoolean(productTypeIsRequired);
        }
        // flags is passed through so the nested object is written with the same flags as this one.
        dest.writeParcelable(companyDeliveryDateValue, flags);
        // Writes the element count, then each element through its own writeToParcel.
        dest.writeTypedList(items);
        dest.writeDouble(price);
        dest.writeDouble(compnayDeliveryFees);
        // The flag is stored as a byte of 1 or 0.
        dest.writeByte((byte) (isDetailedCOD ? 1 : 0));
        dest.writeInt(shipmentRequestID);
    }

    /**
     * Android locates this field by the name CREATOR. createFromParcel calls the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<CompanyAddNewShipment> CREATOR = new Creator<CompanyAddNewShipment>() {
        @Override
        public CompanyAddNewShipment createFromParcel(Parcel in) {
            return new CompanyAddNewShipment(in);
        }

        @Override
        public CompanyAddNewShipment[] newArray(int size) {
            return new CompanyAddNewShipment[size];
        }
    };
}
