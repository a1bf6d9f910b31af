/*
 * Models a tracked shipment: its status, cod, recipient contact details, a receiving and a
 * delivering address, a remark, and two nested lists. The lists hold items as
 * CompanyTrackShipmentItemModel and actions as CompanyTrackShipmentActionsModel. writeToParcel
 * writes id, then sixteen strings, then the two lists. The Parcel constructor reads the same
 * sequence and hands each list to its element type's CREATOR. Parcelling a shipment therefore also
 * parcels every item and action it holds.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CompanyTrackShipmentsModel implements Parcelable {


    int id;
    String shipmentNo = "";
    String awb = "";
    String shipmentStatus = "";
    String modificationDate = "";
    /**
     * cod is held as text with no numeric parsing, as in the item model's cod field.
     */
    String cod = "";
    String recipientFullName = "";
    String recipientMobileNumber = "";
    String recipientMobileNumber2 = "";
    String recipientEmail = "";

    /**
     * Receiving and delivering each use a city, area and details triple. The two groups are
     * separate fields, and nothing here copies one into the other.
     */
    String receivingCity = "";
    String receivingArea = "";
    String receivingDetails = "";

    String deliveringCity = "";
    String deliveringArea = "";
    String deliveringDetails = "";
    String remark = "";
    /**
     * Both lists are null until set or read from a parcel. The no-arg constructor creates no empty
     * lists, so getItems and getActions can return null.
     */
    ArrayList<CompanyTrackShipmentItemModel> items;
    ArrayList<CompanyTrackShipmentActionsModel> actions;

    public CompanyTrackShipmentsModel() {

    }

    protected CompanyTrackShipmentsModel(Parcel in) {
        id = in.readInt();
        shipmentNo = in.readString();
        awb = in.readString();
        shipmentStatus = in.readString();
        modificationDate = in.readString();
        cod = in.readString();
        recipientFullName = in.readString();
        recipientMobileNumber = in.readString();
        recipientMobileNumber2 = in.readString();
        recipientEmail = in.readString();
        receivingCity = in.readString();
        receivingArea = in.readString();
        receivingDetails = in.readString();
        deliveringCity = in.readString();
        deliveringArea = in.readString();
        deliveringDetails = in.readString();
        remark = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // with the given CREATOR, so items must be read before actions, in the order they are
        // written. A list written as null comes back as null, and an empty list comes back as a
        // new empty ArrayList.
        items = in.createTypedArrayList(CompanyTrackShipmentItemModel.CREATOR);
        actions = in.createTypedArrayList(CompanyTrackShipmentActionsModel.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR when a shipment is read from a Bundle, an
     * Intent or another parcel. newArray only allocates the array that the framework fills.
     */
    public static final Creator<CompanyTrackShipmentsModel> CREATOR = new Creator<CompanyTrackShipmentsModel>() {
        @Override
        public CompanyTrackShipmentsModel createFromParcel(Parcel in) {
            return new CompanyTrackShipmentsModel(in);
        }

        @Override
        public CompanyTrackShipmentsModel[] newArray(int size) {
            return new CompanyTrackShipmentsModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShipmentNo() {
        return shipmentNo;
    }

    public void setShipmentNo(String shipmentNo) {
        this.shipmentNo = shipmentNo;
    }

    public String getAwb() {
        return awb;
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }

    public String getShipmentStatus() {
        return shipmentStatus;
    }

    public void setShipmentStatus(String shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public String getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(String modificationDate) {
        this.modificationDate = modificationDate;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    public String getRecipientMobileNumber() {
        return recipientMobileNumber;
    }

    public void setRecipientMobileNumber(String recipientMobileNumber) {
        this.recipientMobileNumber = recipientMobileNumber;
    }

    public String getRecipientMobileNumber2() {
        return recipientMobileNumber2;
    }

    public void setRecipientMobileNumber2(String recipientMobileNumber2) {
        this.recipientMobileNumber2 = recipientMobileNumber2;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public String getReceivingCity() {
        return receivingCity;
    }

    public void setReceivingCity(String receivingCity) {
        this.receivingCity = receivingCity;
    }

    public String getReceivingArea() {
        return receivingArea;
    }

    public void setReceivingArea(String receivingArea) {
        this.receivingArea = receivingArea;
    }

    public String getReceivingDetails() {
        return receivingDetails;
    }

    public void setReceivingDetails(String receivingDetails) {
        this.receivingDetails = receivingDetails;
    }

    public String getDeliveringCity() {
        return deliveringCity;
    }

    public void setDeliveringCity(String deliveringCity) {
        this.deliveringCity = deliveringCity;
    }

    public String getDeliveringArea() {
        return deliveringArea;
    }

    public void setDeliveringArea(String deliveringArea) {
        this.deliveringArea = deliveringArea;
    }

    public String getDeliveringDetails() {
        return deliveringDetails;
    }

    public void setDeliveringDetails(String deliveringDetails) {
        this.deliveringDetails = deliveringDetails;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this shipment.
     */
    public ArrayList<CompanyTrackShipmentItemModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<CompanyTrackShipmentItemModel> items) {
        this.items = items;
    }

    public ArrayList<CompanyTrackShipmentActionsModel> getActions() {
        return actions;
    }

    public void setActions(ArrayList<CompanyTrackShipmentActionsModel> actions) {
        this.actions = actions;
    }

    @Override
    public int describeContents() {
        // Zero says no file descriptors are written; the nested item type also returns zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeString(shipmentNo);
        dest.writeString(awb);
        dest.writeString(shipmentStatus);
        dest.writeString(modificationDate);
        dest.writeString(cod);
        dest.writeString(recipientFullName);
        dest.writeString(recipientMobileNumber);
        dest.writeString(recipientMobileNumber2);
        dest.writeString(recipientEmail);
        dest.writeString(receivingCity);
        dest.writeString(receivingArea);
        dest.writeString(receivingDetails);
        dest.writeString(deliveringCity);
        dest.writeString(deliveringArea);
        dest.writeString(deliveringDetails);
        dest.writeString(remark);
        // writeTypedList writes the list size and then each element through its own writeToParcel.
        // For example, a shipment with three items and two actions adds 3 followed by three item
        // records, then 2 followed by two action records.
        dest.writeTypedList(items);
        dest.writeTypedList(actions);
    }
}
