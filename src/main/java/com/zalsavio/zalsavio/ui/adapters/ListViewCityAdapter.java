/*
 * Adapts CityLookupModel items to the shared title-list base, adding nothing beyond telling it
 * where each city keeps its titles.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;

import com.zalsavio.zalsavio.data.model.lookup.CityLookupModel;

import java.util.ArrayList;

/**
 * City rows for the recipient city picker popup.
 */
public class ListViewCityAdapter extends ListViewTitlesAdapter<CityLookupModel> {

    public ListViewCityAdapter(Context context, ArrayList<CityLookupModel> cities) {
        super(context, cities);
    }

    /**
     * Arabic title of the item; titleEn below gives the English one.
     */
    @Override
    String titleAr(CityLookupModel item) {
        return item.getTitleAr();
    }

    @Override
    String titleEn(CityLookupModel item) {
        return item.getTitleEn();
    }
}
