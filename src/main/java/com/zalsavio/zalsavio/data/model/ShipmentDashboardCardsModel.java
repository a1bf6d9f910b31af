package com.zalsavio.zalsavio.data.model;

/**
 * One shipment or returns card of the company dashboard, filled by Gson from the "shipmentCards"
 * and "returnesCards" lists, so the field names are the JSON keys. color is a colour string such
 * as "#FF9800" that the dashboard passes to Color.parseColor. count is a number of shipments.
 */
public class ShipmentDashboardCardsModel {

    int type;
    int count;
    String titleAr;
    String titleEn;
    String color;

    public ShipmentDashboardCardsModel() {

    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getColor() {
        return color;
    }
}
