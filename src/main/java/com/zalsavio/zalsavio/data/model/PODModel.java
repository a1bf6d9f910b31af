/*
 * Carries one request action (an AWB string, an int action type, two free-text values and a list
 * of integer ids) between Android components as a Parcelable. The no-arg constructor and the
 * setters build an instance. writeToParcel flattens it, and CREATOR rebuilds it through the Parcel
 * constructor, which reads the values back in the order they were written.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable holder for a request action. The Parcel constructor and writeToParcel must use the
 * same field order: awb, requestActionType, actionData, actionData2, ids.
 */
public class PODModel implements Parcelable {

    /**
     * Primitive, so an instance whose setRequestActionType was never called parcels and reads back
     * as 0.
     */
    int requestActionType;
    String actionData;
    String actionData2;
    String awb;
    ArrayList<Integer> ids;

    public PODModel() {

    }


    protected PODModel(Parcel in) {
        awb = in.readString();
        requestActionType = in.readInt();
        actionData = in.readString();
        actionData2 = in.readString();
        // A null ids list written by writeList comes back as null here, and each element is read
        // back as a boxed Integer.
        ids = in.readArrayList(Integer.class.getClassLoader());


    }

    public String getAwb() {
        return awb;
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }


    public int getRequestActionType() {
        return requestActionType;
    }

    public void setRequestActionType(int requestActionType) {
        this.requestActionType = requestActionType;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public String getActionData2() {
        return actionData2;
    }

    public void setActionData2(String actionData2) {
        this.actionData2 = actionData2;
    }


    public ArrayList<Integer> getIds() {
        return ids;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    /**
     * Android finds the factory through the public static CREATOR field when unparcelling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<PODModel> CREATOR = new Creator<PODModel>() {
        @Override
        public PODModel createFromParcel(Parcel in) {
            return new PODModel(in);
        }

        @Override
        public PODModel[] newArray(int size) {
            return new PODModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(awb);
        dest.writeInt(requestActionType);
        dest.writeString(actionData);
        dest.writeString(actionData2);
        // writeList tags each element with its type, which is how readArrayList in the constructor
        // knows to rebuild Integers.
        dest.writeList(ids);

    }

}
