/*
 * Adapts ProductTypesTinyModel items to the shared title-list base. The constructor forwards the
 * context and list, and the overrides expose each type's two titles.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;

import com.zalsavio.zalsavio.data.model.lookup.ProductTypesTinyModel;

import java.util.ArrayList;

/**
 * Product (service) type rows for the service type picker popup.
 */
public class ListViewProductTypesAdapter extends ListViewTitlesAdapter<ProductTypesTinyModel> {

    public ListViewProductTypesAdapter(Context context, ArrayList<ProductTypesTinyModel> productTypes) {
        super(context, productTypes);
    }

    /**
     * Arabic title of the product type; titleEn below returns the English one.
     */
    @Override
    String titleAr(ProductTypesTinyModel item) {
        return item.getTitleAr();
    }

    @Override
    String titleEn(ProductTypesTinyModel item) {
        return item.getTitleEn();
    }
}
