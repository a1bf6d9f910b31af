/*
 * Describes one piece of a shipment: its number, weight, distance, description, reference, AWB,
 * COD and company id. It is a Parcelable, so a CompanyAddNewShipment can nest a list of these in
 * its own parcel. writeToParcel and the Parcel constructor use the same order: pieceNo, six
 * strings, then companyID.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyAddShipmentItems implements Parcelable {
    int pieceNo;
    /**
     * weight, distance and cod are kept as text and start as "". Nothing here parses or checks
     * them.
     */
    String weight = "";
    String distance = "";
    String description = "";
    String referenceNumber = "";
    String awb = "";
    String cod = "";
    int companyID;

    public CompanyAddShipmentItems() {
    }

    public int getPieceNo() {
        return pieceNo;
    }

    public void setPieceNo(int pieceNo) {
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

    /**
     * Reads must follow writeToParcel's order exactly, since Parcel values are positional. Strings
     * written as null come back as null and replace the "" defaults.
     */
    protected CompanyAddShipmentItems(Parcel in) {
        pieceNo = in.readInt();
        weight = in.readString();
        distance = in.readString();
        description = in.readString();
        referenceNumber = in.readString();
        awb = in.readString();
        cod = in.readString();
        companyID = in.readInt();
    }

    /**
     * CompanyAddNewShipment passes this to createTypedArrayList to rebuild its items list.
     */
    public static final Creator<CompanyAddShipmentItems> CREATOR = new Creator<CompanyAddShipmentItems>() {
        @Override
        public CompanyAddShipmentItems createFromParcel(Parcel in) {
            return new CompanyAddShipmentItems(in);
        }

        @Override
        public CompanyAddShipmentItems[] newArray(int size) {
            return new CompanyAddShipmentItems[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pieceNo);
        dest.writeString(weight);
        dest.writeString(distance);
        dest.writeString(description);
        dest.writeString(referenceNumber);
        dest.writeString(awb);
        dest.writeString(cod);
        dest.writeInt(companyID);
    }
}
