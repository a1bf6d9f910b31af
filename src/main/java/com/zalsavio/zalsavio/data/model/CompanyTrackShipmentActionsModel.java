package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a shipment item's timeline. Gson fills it from the shipment actions reply by field
 * name, so the fields are the JSON keys. requestAction is the action type code that picks the
 * row's icon. Parcelable because CompanyTrackShipmentsModel parcels its actions list with its
 * CREATOR.
 */
public class CompanyTrackShipmentActionsModel implements Parcelable {

    String description = "";
    String date = "";
    String time = "";
    String createdBy = "";
    String icon = "";
    int requestAction;

    public CompanyTrackShipmentActionsModel() {

    }

    /**
     * Reads the five strings and then requestAction, the order writeToParcel writes them.
     */
    protected CompanyTrackShipmentActionsModel(Parcel in) {
        description = in.readString();
        date = in.readString();
        time = in.readString();
        createdBy = in.readString();
        icon = in.readString();
        requestAction = in.readInt();
    }

    public static final Creator<CompanyTrackShipmentActionsModel> CREATOR = new Creator<CompanyTrackShipmentActionsModel>() {
        @Override
        public CompanyTrackShipmentActionsModel createFromParcel(Parcel in) {
            return new CompanyTrackShipmentActionsModel(in);
        }

        @Override
        public CompanyTrackShipmentActionsModel[] newArray(int size) {
            return new CompanyTrackShipmentActionsModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRequestAction() {
        return requestAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(createdBy);
        dest.writeString(icon);
        dest.writeInt(requestAction);
    }
}
