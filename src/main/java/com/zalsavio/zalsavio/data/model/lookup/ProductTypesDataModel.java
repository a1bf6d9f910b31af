/*
 * Groups a list of product type entries with a required flag and a default product type id. Unlike
 * the other lookup models it is a plain holder and does not implement Parcelable.
 */
package com.zalsavio.zalsavio.data.model.lookup;

import java.util.ArrayList;

public class ProductTypesDataModel {
    /**
     * Stays null until setProductTypes is called, so getProductTypes can return null on a new
     * instance.
     */
    ArrayList<ProductTypesTinyModel> productTypes;
    boolean isRequired = false;
    /**
     * Stays 0 unless set, so a caller reading it cannot tell an unset default from an explicit 0.
     */
    int defaultProductTypeID = 0;

    public ArrayList<ProductTypesTinyModel> getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(ArrayList<ProductTypesTinyModel> productTypes) {
        this.productTypes = productTypes;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public int getDefaultProductTypeID() {
        return defaultProductTypeID;
    }

    public void setDefaultProductTypeID(int defaultProductTypeID) {
        this.defaultProductTypeID = defaultProductTypeID;
    }
}
