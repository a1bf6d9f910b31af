/*
 * Holds one branch entry (an API URL, a locator API, a WebSocket URL, a country name and a flag
 * string) and passes it between components as a Parcelable. The five strings are written and read
 * back in the same fixed order.
 */
package com.zalsavio.zalsavio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyBranchesModel implements Parcelable {
    /**
     * api_url, country_name and flag have no initializer, so they stay null after the no-argument
     * constructor until set. locatorApi and webSocketURL start as "".
     */
    String api_url;
    String locatorApi = "";
    String webSocketURL = "";
    String country_name;
    String flag;

    /**
     * Reads the strings in the order writeToParcel writes them. A value written as null reads back
     * as null and replaces the "" default.
     */
    protected CompanyBranchesModel(Parcel in) {
        api_url = in.readString();
        locatorApi = in.readString();
        webSocketURL = in.readString();
        country_name = in.readString();
        flag = in.readString();
    }

    public CompanyBranchesModel() {
    }

    /**
     * Android finds this field by the name CREATOR. It builds each instance through the Parcel
     * constructor and returns null-filled arrays from newArray.
     */
    public static final Creator<CompanyBranchesModel> CREATOR = new Creator<CompanyBranchesModel>() {
        @Override
        public CompanyBranchesModel createFromParcel(Parcel in) {
            return new CompanyBranchesModel(in);
        }

        @Override
        public CompanyBranchesModel[] newArray(int size) {
            return new CompanyBranchesModel[size];
        }
    };

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getLocatorApi() {
        return locatorApi;
    }

    public void setLocatorApi(String locatorApi) {
        this.locatorApi = locatorApi;
    }

    public String getWebSocketURL() {
        return webSocketURL;
    }

    public void setWebSocketURL(String webSocketURL) {
        this.webSocketURL = webSocketURL;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(api_url);
        dest.writeString(locatorApi);
        dest.writeString(webSocketURL);
        dest.writeString(country_name);
        dest.writeString(flag);
    }
}
