package com.zalsavio.zalsavio.data.model;

import java.io.Serializable;

/**
 * One group of the driver's trips (an area, or a city when areaID is 0) with its place in the
 * driver's saved order. Gson reads and writes it by field name for the driver-sorting requests,
 * so the fields are the JSON keys: cityID, areaID, order, count, titleAr, titleEn, inApi.
 * Serializable because the filter dialog hands the picked group back in a Bundle.
 */
public class FilterBodyModel implements Serializable {

    int cityID;
    int areaID;
    int order;
    int count;
    String titleAr;
    String titleEn;
    /**
     * Set on a local group once the server's sorting list is found to contain it.
     */
    boolean inApi;

    public FilterBodyModel() {

    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public boolean isInApi() {
        return inApi;
    }

    public void setInApi(boolean inApi) {
        this.inApi = inApi;
    }
}
