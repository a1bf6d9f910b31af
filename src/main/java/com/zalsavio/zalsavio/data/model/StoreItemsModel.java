/*
 * Holds one shipped item of a store, with its tracking fields, pictures and advance-payment data,
 * and passes it between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two methods must always change together. The pictures list starts empty and can be
 * replaced whole or appended to through its two setters.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class StoreItemsModel implements Parcelable {

    public int storeID;
    public String storeTitleAr;
    public String storeTitleEn;
    public String shippmentItemID;
    public String itemDescription;
    public String awb;
    public String referenceNumber;
    public String weight;
    public String dimensions;
    public String pieceNumber;
    public String itemStatus;
    public String modificationDate;
    public String modifiedByUsername;
    public String creationDate;
    public String createdByUsername;
    /**
     * Starts as an empty list so setPictureItem can add to a new instance at once. A value read
     * from a Parcel replaces it, and that value is null if null was written.
     */
    public ArrayList<PicturesModel> pictures = new ArrayList<>();
    public boolean isAdvancePayment;
    public double advancePaymentValue;

    public StoreItemsModel() {
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel stores
     * values without names. Swapping two reads, for example the two titles, would not fail but
     * would put each value in the wrong field.
     */
    protected StoreItemsModel(Parcel in) {
        storeID = in.readInt();
        storeTitleAr = in.readString();
        storeTitleEn = in.readString();
        shippmentItemID = in.readString();
        itemDescription = in.readString();
        awb = in.readString();
        referenceNumber = in.readString();
        weight = in.readString();
        dimensions = in.readString();
        pieceNumber = in.readString();
        itemStatus = in.readString();
        modificationDate = in.readString();
        modifiedByUsername = in.readString();
        creationDate = in.readString();
        createdByUsername = in.readString();
        // readValue restores the tagged list that writeValue wrote in writeToParcel, using
        // PicturesModel's class loader to rebuild the elements. The raw cast makes this an
        // unchecked assignment to the typed list.
        pictures = (ArrayList) in.readValue(PicturesModel.class.getClassLoader());
        // Any nonzero byte counts as true, which matches the 1 or 0 written by writeToParcel.
        isAdvancePayment = in.readByte() != 0;
        advancePaymentValue = in.readDouble();
    }

    public int getStoreID() {
        return storeID;
    }

    public void setStoreID(int storeID) {
        this.storeID = storeID;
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

    public String getShippmentItemID() {
        return shippmentItemID;
    }

    public void setShippmentItemID(String shippmentItemID) {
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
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

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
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

    public ArrayList<PicturesModel> getPictures() {
        return pictures;
    }

    /**
     * Rejects null with a NullPointerException, so this setter never leaves pictures null. The
     * caller's list object itself is stored, so later changes the caller makes to it show up here.
     */
    public void setPictures(ArrayList<PicturesModel> pictures) {
        this.pictures = Objects.requireNonNull(pictures, " must not be null");
    }

    /**
     * Appends to the current list. It throws a NullPointerException only when the list field
     * itself is null, as after reading a Parcel that held a null list. A null picture is added as
     * it is.
     */
    public void setPictureItem(PicturesModel picture) {
        Objects.requireNonNull(pictures, " must not be null");
        this.pictures.add(picture);
    }

    public boolean isAdvancePayment() {
        return isAdvancePayment;
    }

    public void setAdvancePayment(boolean advancePayment) {
        isAdvancePayment = advancePayment;
    }

    public double getAdvancePaymentValue() {
        return advancePaymentValue;
    }

    public void setAdvancePaymentValue(double advancePaymentValue) {
        this.advancePaymentValue = advancePaymentValue;
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel. newArray only allocates
     * an array whose slots are all null.
     */
    public static final Creator<StoreItemsModel> CREATOR = new Creator<StoreItemsModel>() {
        @Override
        public StoreItemsModel createFromParcel(Parcel in) {
            return new StoreItemsModel(in);
        }

        @Override
        public StoreItemsModel[] newArray(int size) {
            return new StoreItemsModel[size];
        }
    };

    /**
     * 0 means no field written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The write order here is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(storeID);
        dest.writeString(storeTitleAr);
        dest.writeString(storeTitleEn);
        dest.writeString(shippmentItemID);
        dest.writeString(itemDescription);
        dest.writeString(awb);
        dest.writeString(referenceNumber);
        dest.writeString(weight);
        dest.writeString(dimensions);
        dest.writeString(pieceNumber);
        dest.writeString(itemStatus);
        dest.writeString(modificationDate);
        dest.writeString(modifiedByUsername);
        dest.writeString(creationDate);
        dest.writeString(createdByUsername);
        // writeValue tags the list with its type so readValue can restore it, including a null
        // list.
        dest.writeValue(pictures);
        // Stored as one byte, 1 for true and 0 for false, which the constructor turns back into a
        // boolean.
        dest.writeByte((byte) (isAdvancePayment ? 1 : 0));
        dest.writeDouble(advancePaymentValue);
    }
}
