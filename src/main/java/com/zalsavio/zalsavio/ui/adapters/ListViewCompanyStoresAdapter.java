/*
 * Adapts CompanyStoreById items to the shared title-list base, adding nothing beyond telling it
 * where each store keeps its titles.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;

import com.zalsavio.zalsavio.data.model.CompanyStoreById;

import java.util.ArrayList;

/**
 * Company store rows for the store picker popup.
 */
public class ListViewCompanyStoresAdapter extends ListViewTitlesAdapter<CompanyStoreById> {

    public ListViewCompanyStoresAdapter(Context context, ArrayList<CompanyStoreById> stores) {
        super(context, stores);
    }

    /**
     * Arabic title of the store; titleEn below gives the English one.
     */
    @Override
    String titleAr(CompanyStoreById item) {
        return item.getTitleAr();
    }

    @Override
    String titleEn(CompanyStoreById item) {
        return item.getTitleEn();
    }
}
