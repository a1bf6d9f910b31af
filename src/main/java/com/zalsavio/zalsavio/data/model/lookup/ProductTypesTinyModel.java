package com.zalsavio.zalsavio.data.model.lookup;

/**
 * One product (service) type a company can choose for a shipment. Titles start as empty strings
 * until set.
 */
public class ProductTypesTinyModel {

    int id;
    String title = "";
    String titleAr = "";
    String titleEn = "";

    public ProductTypesTinyModel() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }
}
