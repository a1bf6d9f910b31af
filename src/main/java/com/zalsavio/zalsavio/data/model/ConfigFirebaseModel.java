/*
 * Holds one configuration record and lets it travel between Android components as a Parcelable.
 * The record carries company identity, version strings, an outbound string, a flag and a list of
 * CompanyBranchesModel entries. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order, since Parcel data carries no field names.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ConfigFirebaseModel implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate arrays of them;
     * it only forwards to the protected Parcel constructor.
     */
    public static final Creator<ConfigFirebaseModel> CREATOR = new Creator<ConfigFirebaseModel>() {
        @Override
        public ConfigFirebaseModel createFromParcel(Parcel in) {
            return new ConfigFirebaseModel(in);
        }

        @Override
        public ConfigFirebaseModel[] newArray(int size) {
            return new ConfigFirebaseModel[size];
        }
    };
    String company_name;
    String company_code;
    String version_features;
    String app_version;
    String outbound;
    String min_version;
    boolean ExpressDeliveryOnly;
    ArrayList<CompanyBranchesModel> branches;

    /**
     * Leaves every field at its Java default (null strings, null list, false flag), so callers
     * fill the object through the setters.
     */
    public ConfigFirebaseModel() {


    }

    protected ConfigFirebaseModel(Parcel in) {
        company_name = in.readString();
        company_code = in.readString();
        version_features = in.readString();
        app_version = in.readString();
        outbound = in.readString();
        // branches sits between outbound and min_version both here and in writeToParcel; moving
        // either line alone shifts every later read. A list written as null comes back as null
        // rather than as an empty list.
        branches = in.createTypedArrayList(CompanyBranchesModel.CREATOR);
        min_version = in.readString();
        // The flag travels as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        ExpressDeliveryOnly = in.readByte() != 0;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getVersion_features() {
        return version_features;
    }

    public void setVersion_features(String version_features) {
        this.version_features = version_features;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getOutbound() {
        return outbound;
    }

    public void setOutbound(String outbound) {
        this.outbound = outbound;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object.
     */
    public ArrayList<CompanyBranchesModel> getBranches() {
        return branches;
    }

    public void setBranches(ArrayList<CompanyBranchesModel> branches) {
        this.branches = branches;
    }

    public String getMin_version() {
        return min_version;
    }

    public void setMin_version(String min_version) {
        this.min_version = min_version;
    }

    public boolean getExpressDeliveryOnly() {
        return ExpressDeliveryOnly;
    }

    public void setExpressDeliveryOnly(boolean isexpressOnly) {
        ExpressDeliveryOnly = isexpressOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company_name);
        dest.writeString(company_code);
        dest.writeString(version_features);
        dest.writeString(app_version);
        dest.writeString(outbound);
        dest.writeTypedList(branches);
        dest.writeString(min_version);
        dest.writeByte((byte) (ExpressDeliveryOnly ? 1 : 0));
    }

    @Override
    public String toString() {
        // Builds a debug string that lists every field except ExpressDeliveryOnly.
        return "ConfigFirebaseModel{" +
                "company_name='" + company_name + '\'' +
                ", company_code='" + company_code + '\'' +
                ", version_features='" + version_features + '\'' +
                ", app_version='" + app_version + '\'' +
                ", outbound='" + outbound + '\'' +
                ", min_version='" + min_version + '\'' +
                ", branches=" + branches +
                '}';
    }
}
