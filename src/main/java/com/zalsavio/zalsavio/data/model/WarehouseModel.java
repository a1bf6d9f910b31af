package com.zalsavio.zalsavio.data.model;

/**
 * An id with a display title, used both for operation warehouses and for the couriers of the
 * "transfer to" spinner (ID = driverID, title and titleAr = the courier's full name).
 */
public class WarehouseModel {

    int ID;
    String title;
    String titleAr;

    public WarehouseModel() {

    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }
}
