/*
 * Holds an id, an awb string and a checked flag, and passes them between Android components as a
 * Parcelable. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TestingShipmentsModel implements Parcelable {
    public TestingShipmentsModel() {

    }

    public int id;

    public String awb;

    public boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAwb() {
        return awb;
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.awb);
        // writeValue boxes the boolean and writes a type tag with it, so the constructor must read
        // it with readValue and cast it back to Boolean.
        dest.writeValue(this.checked);
    }

    protected TestingShipmentsModel(Parcel in) {
        this.id = in.readInt();
        this.awb = in.readString();
        // The cast and unboxing rely on the Boolean value written above. A null class loader is
        // passed because a Boolean needs no app class to rebuild.
        this.checked = (Boolean) in.readValue(null);
    }

    public static final Creator<TestingShipmentsModel> CREATOR = new Creator<TestingShipmentsModel>() {
        @Override
        public TestingShipmentsModel createFromParcel(Parcel source) {
            return new TestingShipmentsModel(source);
        }

        @Override
        public TestingShipmentsModel[] newArray(int size) {
            return new TestingShipmentsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
