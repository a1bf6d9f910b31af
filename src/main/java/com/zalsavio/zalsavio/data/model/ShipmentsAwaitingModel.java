/*
 * Holds one shipment item with its store, identifiers, physical details, status codes and audit
 * strings, plus a checked flag, and parcels all twenty fields for passing between Android
 * components. The fields are public and also have plain getters and setters that read and write
 * them directly, with no validation or conversion. writeToParcel and the Parcel constructor walk
 * the fields in the same order: nineteen through writeInt and writeString, and the last one,
 * checked, as a boxed Boolean.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShipmentsAwaitingModel implements Parcelable {

    /**
     * The fields are public as well as behind accessors, so code elsewhere can change any field
     * without the setters. Either way, only the value held when writeToParcel runs is parcelled.
     */
    public int storeID;
    public int shippmentRequestId;
    public String storeTitleAr;
    public String storeTitleEn;
    public int shippmentItemID;
    public String itemDescription;
    public String awb;
    public String referenceNumber;
    /**
     * weight is an int here, so it holds whole numbers only, while dimensions and pieceNumber are
     * free-form strings.
     */
    public int weight;
    public String dimensions;
    public String pieceNumber;
    public int recordStatus;
    public int itemStatus;
    /**
     * The date fields are plain strings, stored and parcelled without parsing.
     */
    public String modificationDate;
    public String modifiedByUsername;
    public String creationDate;
    public String createdByUsername;
    public String storeCity;
    public String storeArea;


    /**
     * checked is parcelled like the other fields, so its state survives passing the object to
     * another component. It defaults to false.
     */
    public boolean checked;

    public ShipmentsAwaitingModel() {

    }

    public int getStoreID() {
        return storeID;
    }

    public void setStoreID(int storeID) {
        this.storeID = storeID;
    }

    public int getShippmentRequestId() {
        return shippmentRequestId;
    }

    public void setShippmentRequestId(int shippmentRequestId) {
        this.shippmentRequestId = shippmentRequestId;
    }

    public String getStoreTitleAr() {
        return storeTitleAr;
    }

    public void setStoreTitleAr(String storeTitleAr) {
        this.storeTitleAr = storeTitleAr;
    }

    public String getStoreTitleEn() {
        return storeTitleEn;
    }

    public void setStoreTitleEn(String storeTitleEn) {
        this.storeTitleEn = storeTitleEn;
    }

    public int getShippmentItemID() {
        return shippmentItemID;
    }

    public void setShippmentItemID(int shippmentItemID) {
        this.shippmentItemID = shippmentItemID;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getAwb() {
        return awb;
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getDimensions() {
        return dimensions;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public String getPieceNumber() {
        return pieceNumber;
    }

    public void setPieceNumber(String pieceNumber) {
        this.pieceNumber = pieceNumber;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(String modificationDate) {
        this.modificationDate = modificationDate;
    }

    public String getModifiedByUsername() {
        return modifiedByUsername;
    }

    public void setModifiedByUsername(String modifiedByUsername) {
        this.modifiedByUsername = modifiedByUsername;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreatedByUsername() {
        return createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public void setStoreCity(String storeCity) {
        this.storeCity = storeCity;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Reads each field back in the order writeToParcel wrote it. readString returns null for a
     * string that was written as null, and ints come back as written.
     */
    protected ShipmentsAwaitingModel(Parcel in) {
        storeID = in.readInt();
        shippmentRequestId = in.readInt();
        storeTitleAr = in.readString();
        storeTitleEn = in.readString();
        shippmentItemID = in.readInt();
        itemDescription = in.readString();
        awb = in.readString();
        referenceNumber = in.readString();
        weight = in.readInt();
        dimensions = in.readString();
        pieceNumber = in.readString();
        recordStatus = in.readInt();
        itemStatus = in.readInt();
        modificationDate = in.readString();
        modifiedByUsername = in.readString();
        creationDate = in.readString();
        createdByUsername = in.readString();
        storeCity = in.readString();
        storeArea = in.readString();
        // A null loader is enough for readValue because Boolean is a built-in Parcel type. The
        // cast and unboxing succeed because writeToParcel always writes a non-null Boolean here.
        checked = (Boolean) in.readValue(null);
    }

    /**
     * The framework looks up this public static final CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<ShipmentsAwaitingModel> CREATOR = new Creator<ShipmentsAwaitingModel>() {
        @Override
        public ShipmentsAwaitingModel createFromParcel(Parcel in) {
            return new ShipmentsAwaitingModel(in);
        }

        @Override
        public ShipmentsAwaitingModel[] newArray(int size) {
            return new ShipmentsAwaitingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence must stay identical to the Parcel constructor. Inserting an extra write in
        // only one of the two places would make the reader take every later value out of place.
        dest.writeInt(storeID);
        dest.writeInt(shippmentRequestId);
        dest.writeString(storeTitleAr);
        dest.writeString(storeTitleEn);
        dest.writeInt(shippmentItemID);
        dest.writeString(itemDescription);
        dest.writeString(awb);
        dest.writeString(referenceNumber);
        dest.writeInt(weight);
        dest.writeString(dimensions);
        dest.writeString(pieceNumber);
        dest.writeInt(recordStatus);
        dest.writeInt(itemStatus);
        dest.writeString(modificationDate);
        dest.writeString(modifiedByUsername);
        dest.writeString(creationDate);
        dest.writeString(createdByUsername);
        dest.writeString(storeCity);
        dest.writeString(storeArea);
        // Boolean.valueOf boxes the flag so writeValue stores it with the Boolean type tag that
        // the constructor's readValue expects.
        dest.writeValue(Boolean.valueOf(checked));
    }
}
