package com.zalsavio.zalsavio.data.model.lookup;

/**
 * Country lookup entry, the country counterpart of the city and area lookups. Titles start as
 * empty strings until set.
 */
public class CountryLookupModel {

    int countryID;
    String titleAr = "";
    String titleEn = "";
    String title = "";

    public CountryLookupModel() {

    }

    public int getCountryID() {
        return countryID;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
