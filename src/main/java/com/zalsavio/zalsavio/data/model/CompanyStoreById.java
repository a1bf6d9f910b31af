package com.zalsavio.zalsavio.data.model;

import com.zalsavio.zalsavio.data.model.lookup.AreaLookupModel;
import com.zalsavio.zalsavio.data.model.lookup.CityLookupModel;

/**
 * One store of the logged-in company. The express screen fills it with Gson straight from the
 * store list reply, so the field names are the JSON keys: companyStoreID, the three titles and the
 * nested company, country, city and area objects (each of the last three may be null). The
 * new-shipment wizard parses the reply by hand instead and copies the company's flag onto the
 * store with setDetailedCOD, leaving the nested objects null.
 */
public class CompanyStoreById {

    int companyStoreID;
    String title;
    String titleAr;
    String titleEn;
    /**
     * Set by hand only. The reply has no store-level key of this name, so Gson leaves it false
     * and the flag is read from getCompany() instead.
     */
    boolean isDetailedCOD;
    Company company;
    Country country;
    CityLookupModel city;
    AreaLookupModel area;

    public CompanyStoreById() {

    }

    public int getCompanyStoreID() {
        return companyStoreID;
    }

    public void setCompanyStoreID(int companyStoreID) {
        this.companyStoreID = companyStoreID;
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

    public boolean isDetailedCOD() {
        return isDetailedCOD;
    }

    public void setDetailedCOD(boolean detailedCOD) {
        isDetailedCOD = detailedCOD;
    }

    public Company getCompany() {
        return company;
    }

    public Country getCountry() {
        return country;
    }

    public CityLookupModel getCity() {
        return city;
    }

    public AreaLookupModel getArea() {
        return area;
    }

    /**
     * The store's nested "company" object; only its detailed-COD flag is read. With the flag on,
     * the shipment form asks for the price and the delivery fee separately.
     */
    public static class Company {

        boolean isDetailedCOD;

        public boolean isDetailedCOD() {
            return isDetailedCOD;
        }
    }
}
