/*
 * Holds one shipment as loaded for editing: identifiers, store and company, a list of item
 * entries, recipient contact and address, delivery fees, weight, cash-on-delivery value, dates as
 * text, and two free action strings. It is plain data with a getter and setter per field and no
 * logic of its own. It implements Serializable, so Java serialization writes every non-transient
 * field, including the items list and each element in it. No field has an initializer, so strings
 * start null, numbers start at 0 and productTypeID starts null.
 */
package com.zalsavio.zalsavio.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java serialization computes this class's stream version from
 * its structure. Changing fields or their types therefore makes earlier serialized copies
 * unreadable.
 */
public class GetShipmentForEditModel implements Serializable {

    // shipment
    private float id;
    /**
     * id, shipmentItemID, shipmentRequestID, companyId and requestStatus are floats. A float holds
     * whole numbers exactly only up to 16,777,216, so 16,777,217 stored here reads back as
     * 16,777,216.
     */
    private float shipmentItemID;
    private float shipmentRequestID;
    private String referenceNumber;
    private String titleAr;
    private String titleEn;
    private String reason;
    /**
     * storeId is an int, so unlike the float ids it keeps every whole number in int range exactly.
     */
    private int storeId;
    private float companyId;

    // items
    ArrayList<CompanyAddShipmentItems> items;

    /**
     * Returns the stored list itself, so adding or removing items through it changes this model;
     * it is null until setItems runs. Serializing the model walks this list, so each element must
     * be Serializable or writeObject throws NotSerializableException.
     */
    public ArrayList<CompanyAddShipmentItems> getItems() {
        return items;
    }
    public void setItems(ArrayList<CompanyAddShipmentItems> items) {
        this.items = items;
    }

    // recipient info
    private String awb,recipientFullName,recipientEmail,recipientFirstMobileNumber,recipientSecondMobileNumber;
    /**
     * Geo location and street are free text; nothing in this class parses or checks them.
     */
    private String recipientGeoLocation,recipientStreet;
    private String remark;
    private float requestStatus;
    /**
     * Country, city and area are numeric ids kept beside the cityTitle and areaTitle text below.
     * All three read 0 when unset.
     */
    private int recipientCountryId,recipientCityId,recipientAreaId;
    private String otherArea,recipientBuldingNo;
    private String recipientAdditionalInfo;
    private String cityTitle,areaTitle;
    /**
     * noOfPieces and compnayDeliveryFees are ints, so the fee keeps no fraction. totalWeight and
     * codValue are floats with about seven significant decimal digits.
     */
    private int noOfPieces,compnayDeliveryFees;
    private float totalWeight,codValue;
    /**
     * All dates are kept as strings with no parsing or format check, so their format is whatever
     * the setter is given. deliveryDate and deliveryDateValue are two separate strings, and
     * nothing here ties them together.
     */
    private String actualDeliveryDate,lastModificationDate,creatioDate;
    private String detials;
    private String deliveryDate;
    private String deliveryDateValue;

    private String location;
    /**
     * A boxed Integer, so an unset product type reads as null, not 0. Unboxing it into an int
     * while it is null throws NullPointerException.
     */
    private Integer productTypeID;
    private String returnReason;

    /**
     * actionData and actionData2 are stored and returned exactly as given.
     */
    private String actionData;
    private String actionData2;

    public float getId() {
        return id;
    }

    public float getShipmentItemID() {
        return shipmentItemID;
    }

    public float getShipmentRequestID() {
        return shipmentRequestID;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getReason() {
        return reason;
    }

    public int getStoreId() {
        return storeId;
    }

    public float getCompanyId() {
        return companyId;
    }

    public String getAwb() {
        return awb;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getRecipientFirstMobileNumber() {
        return recipientFirstMobileNumber;
    }

    public String getRecipientSecondMobileNumber() {
        return recipientSecondMobileNumber;
    }

    public String getRecipientGeoLocation() {
        return recipientGeoLocation;
    }

    public String getRecipientStreet() {
        return recipientStreet;
    }

    public String getRemark() {
        return remark;
    }

    public float getRequestStatus() {
        return requestStatus;
    }

    public int getRecipientCountryId() {
        return recipientCountryId;
    }

    public int getRecipientCityId() {
        return recipientCityId;
    }

    public int getRecipientAreaId() {
        return recipientAreaId;
    }

    public String getOtherArea() {
        return otherArea;
    }

    public String getRecipientBuldingNo() {
        return recipientBuldingNo;
    }

    public String getRecipientAdditionalInfo() {
        return recipientAdditionalInfo;
    }

    public String getCityTitle() {
        return cityTitle;
    }

    public String getAreaTitle() {
        return areaTitle;
    }

    public int getNoOfPieces() {
        return noOfPieces;
    }

    public int getCompnayDeliveryFees() {
        return compnayDeliveryFees;
    }

    public float getTotalWeight() {
        return totalWeight;
    }

    public float getCodValue() {
        return codValue;
    }

    public String getActualDeliveryDate() {
        return actualDeliveryDate;
    }

    public String getLastModificationDate() {
        return lastModificationDate;
    }

    public String getCreatioDate() {
        return creatioDate;
    }

    public String getDetials() {
        return detials;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryDateValue() {
        return deliveryDateValue;
    }

    public String getLocation() {
        return location;
    }

    public Integer getProductTypeID() {
        return productTypeID;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public String getActionData() {
        return actionData;
    }

    public String getActionData2() {
        return actionData2;
    }

    /**
     * Setters assign the value as passed, null included, with no validation.
     */
    public void setId(float id) {
        this.id = id;
    }

    public void setShipmentItemID(float shipmentItemID) {
        this.shipmentItemID = shipmentItemID;
    }

    public void setShipmentRequestID(float shipmentRequestID) {
        this.shipmentRequestID = shipmentRequestID;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setCompanyId(float companyId) {
        this.companyId = companyId;
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setRecipientFirstMobileNumber(String recipientFirstMobileNumber) {
        this.recipientFirstMobileNumber = recipientFirstMobileNumber;
    }

    public void setRecipientSecondMobileNumber(String recipientSecondMobileNumber) {
        this.recipientSecondMobileNumber = recipientSecondMobileNumber;
    }

    public void setRecipientGeoLocation(String recipientGeoLocation) {
        this.recipientGeoLocation = recipientGeoLocation;
    }

    public void setRecipientStreet(String recipientStreet) {
        this.recipientStreet = recipientStreet;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequestStatus(float requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setRecipientCountryId(int recipientCountryId) {
        this.recipientCountryId = recipientCountryId;
    }

    public void setRecipientCityId(int recipientCityId) {
        this.recipientCityId = recipientCityId;
    }

    public void setRecipientAreaId(int recipientAreaId) {
        this.recipientAreaId = recipientAreaId;
    }

    public void setOtherArea(String otherArea) {
        this.otherArea = otherArea;
    }

    public void setRecipientBuldingNo(String recipientBuldingNo) {
        this.recipientBuldingNo = recipientBuldingNo;
    }

    public void setRecipientAdditionalInfo(String recipientAdditionalInfo) {
        this.recipientAdditionalInfo = recipientAdditionalInfo;
    }

    public void setCityTitle(String cityTitle) {
        this.cityTitle = cityTitle;
    }

    public void setAreaTitle(String areaTitle) {
        this.areaTitle = areaTitle;
    }

    public void setNoOfPieces(int noOfPieces) {
        this.noOfPieces = noOfPieces;
    }

    public void setCompnayDeliveryFees(int compnayDeliveryFees) {
        this.compnayDeliveryFees = compnayDeliveryFees;
    }

    public void setTotalWeight(float totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setCodValue(float codValue) {
        this.codValue = codValue;
    }

    public void setActualDeliveryDate(String actualDeliveryDate) {
        this.actualDeliveryDate = actualDeliveryDate;
    }

    public void setLastModificationDate(String lastModificationDate) {
        this.lastModificationDate = lastModificationDate;
    }

    public void setCreatioDate(String creatioDate) {
        this.creatioDate = creatioDate;
    }

    public void setDetials(String detials) {
        this.detials = detials;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryDateValue(String deliveryDateValue) {
        this.deliveryDateValue = deliveryDateValue;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Accepts null, which leaves the product type unset.
     */
    public void setProductTypeID(Integer productTypeID) {
        this.productTypeID = productTypeID;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setActionData2(String actionData2) {
        this.actionData2 = actionData2;
    }
}
