/*
 * Holds one shipment item, an integer ID and three strings, and passes it between Android
 * components as a Parcelable; CustomerTripsNewModel carries a list of these through this class's
 * CREATOR. The Parcel constructor reads the four fields in the order writeToParcel writes them.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerTripsItemModel implements Parcelable {
    int shippmentItemID;
    /**
     * The string fields start empty rather than null, but a null passed to a setter or read from a
     * Parcel replaces that default.
     */
    String awb = "";
    String referenceNumber = "";
    String itemDescription = "";

    public CustomerTripsItemModel() {
    }

    protected CustomerTripsItemModel(Parcel in) {
        // The int is read first because writeToParcel writes it first; swapping any two of the
        // string reads would silently mix up their values.
        shippmentItemID = in.readInt();
        awb = in.readString();
        referenceNumber = in.readString();
        itemDescription = in.readString();
    }

    public static final Creator<CustomerTripsItemModel> CREATOR = new Creator<CustomerTripsItemModel>() {
        @Override
        public CustomerTripsItemModel createFromParcel(Parcel in) {
            return new CustomerTripsItemModel(in);
        }

        @Override
        public CustomerTripsItemModel[] newArray(int size) {
            return new CustomerTripsItemModel[size];
        }
    };

    public int getShippmentItemID() {
        return shippmentItemID;
    }

    public void setShippmentItemID(int shippmentItemID) {
        this.shippmentItemID = shippmentItemID;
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

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shippmentItemID);
        dest.writeString(awb);
        dest.writeString(referenceNumber);
        dest.writeString(itemDescription);
    }
}
