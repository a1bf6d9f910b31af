/*
 * Holds one shipment (ids, AWB, receiving and delivering city, area and details, weight, company,
 * date, status, a nested store model and a checked flag) and moves it between Android components
 * as a Parcelable. writeToParcel writes the ints and strings in field order, then the nested model
 * with writeParcelable and the flag with writeValue. The Parcel constructor reads them back in
 * that same order, and the getters and setters give direct access to the public fields.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShipmentsModel implements Parcelable {

    public int id;
    public int storeID;
    public String shipmentNo;
    public String awb;
    public String receivingCity;
    public String receivingArea;
    public String receivingDetails;
    public String deliveringCity;
    public String deliveringArea;
    public String deliveringDetails;
    /**
     * weight is a String here, unlike the int weight in ShipmentsAwaitingModel, so it is parcelled
     * with writeString and holds whatever text was set.
     */
    public String weight;
    public String company;
    public String deliveringDate;
    public String shipmentStatus;
    /**
     * Because writeParcelable takes a Parcelable, this object is parcelled as a nested Parcelable.
     * It may be null, in which case readParcelable returns null.
     */
    public StoreInShipmentsModel storeInShipmentsModel;

    /**
     * Defaults to false and is carried through the parcel as the last value.
     */
    public boolean checked;


    public ShipmentsModel() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStoreID() {
        return storeID;
    }

    public void setStoreID(int storeID) {
        this.storeID = storeID;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDeliveringDate() {
        return deliveringDate;
    }

    public void setDeliveringDate(String deliveringDate) {
        this.deliveringDate = deliveringDate;
    }

    public String getShipmentStatus() {
        return shipmentStatus;
    }

    public void setShipmentStatus(String shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public StoreInShipmentsModel getStoreInShipmentsModel() {
        return storeInShipmentsModel;
    }

    public void setStoreInShipmentsModel(StoreInShipmentsModel storeInShipmentsModel) {
        this.storeInShipmentsModel = storeInShipmentsModel;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The ints and strings come first, then the nested model and then the flag, matching
     * writeToParcel one for one.
     */
    protected ShipmentsModel(Parcel in) {
        id = in.readInt();
        storeID = in.readInt();
        shipmentNo = in.readString();
        awb = in.readString();
        receivingCity = in.readString();
        receivingArea = in.readString();
        receivingDetails = in.readString();
        deliveringCity = in.readString();
        deliveringArea = in.readString();
        deliveringDetails = in.readString();
        weight = in.readString();
        company = in.readString();
        deliveringDate = in.readString();
        shipmentStatus = in.readString();
        // The nested type's own class loader lets readParcelable load the class whose name was
        // written ahead of its data.
        storeInShipmentsModel = in.readParcelable(StoreInShipmentsModel.class.getClassLoader());
        // A null loader is enough for the built-in Boolean. Unboxing cannot meet a null here,
        // because writeToParcel autoboxes a primitive value.
        checked = (Boolean) in.readValue(null);
    }

    public static final Creator<ShipmentsModel> CREATOR = new Creator<ShipmentsModel>() {
        @Override
        public ShipmentsModel createFromParcel(Parcel in) {
            return new ShipmentsModel(in);
        }

        @Override
        public ShipmentsModel[] newArray(int size) {
            return new ShipmentsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(storeID);
        dest.writeString(shipmentNo);
        dest.writeString(awb);
        dest.writeString(receivingCity);
        dest.writeString(receivingArea);
        dest.writeString(receivingDetails);
        dest.writeString(deliveringCity);
        dest.writeString(deliveringArea);
        dest.writeString(deliveringDetails);
        dest.writeString(weight);
        dest.writeString(company);
        dest.writeString(deliveringDate);
        dest.writeString(shipmentStatus);
        // flags is passed through so the nested object is written with the same write flags as
        // this one.
        dest.writeParcelable(storeInShipmentsModel, flags);
        // The primitive checked autoboxes to a Boolean here, giving the same tagged value that
        // ShipmentsAwaitingModel writes with Boolean.valueOf.
        dest.writeValue(checked);
    }
}
