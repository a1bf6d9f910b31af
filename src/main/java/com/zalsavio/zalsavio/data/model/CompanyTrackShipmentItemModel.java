/*
 * Holds one item of a tracked shipment: seven text fields, including weight and distance kept as
 * strings, plus two int IDs. It serializes through an Android Parcel. The layout puts the seven
 * strings first, then companyID and shipmentItemID last, and the Parcel constructor reads in that
 * order. CompanyTrackShipmentsModel passes this CREATOR to read whole lists of these items.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyTrackShipmentItemModel implements Parcelable {

    /**
     * The two ints are declared first but travel last in the parcel, after the seven strings.
     * Parcel order follows the write and read methods, not the order in which fields are declared.
     */
    int companyID;
    int shipmentItemID;
    String pieceNo = "";
    /**
     * Weight and distance are stored as text, so no unit or numeric check happens here; a value
     * such as 2.5 stays exactly the string it was set to.
     */
    String weight = "";
    String distance = "";
    String description = "";
    String referenceNumber = "";
    String awb = "";
    String cod = "";

    public CompanyTrackShipmentItemModel() {

    }

    protected CompanyTrackShipmentItemModel(Parcel in) {
        pieceNo = in.readString();
        weight = in.readString();
        distance = in.readString();
        description = in.readString();
        referenceNumber = in.readString();
        awb = in.readString();
        cod = in.readString();
        companyID = in.readInt();
        // This must be the final read, because writeToParcel writes companyID and then
        // shipmentItemID last. Swapping the two reads would exchange the IDs without any error,
        // since both are ints.
        shipmentItemID = in.readInt();
    }

    public static final Creator<CompanyTrackShipmentItemModel> CREATOR = new Creator<CompanyTrackShipmentItemModel>() {
        @Override
        public CompanyTrackShipmentItemModel createFromParcel(Parcel in) {
            return new CompanyTrackShipmentItemModel(in);
        }

        @Override
        public CompanyTrackShipmentItemModel[] newArray(int size) {
            return new CompanyTrackShipmentItemModel[size];
        }
    };

    public String getPieceNo() {
        return pieceNo;
    }

    public void setPieceNo(String pieceNo) {
        this.pieceNo = pieceNo;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public int getShipmentItemID() {
        return shipmentItemID;
    }

    public void setShipmentItemID(int shipmentItemID) {
        this.shipmentItemID = shipmentItemID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pieceNo);
        dest.writeString(weight);
        dest.writeString(distance);
        dest.writeString(description);
        dest.writeString(referenceNumber);
        dest.writeString(awb);
        dest.writeString(cod);
        dest.writeInt(companyID);
        dest.writeInt(shipmentItemID);
    }
}
