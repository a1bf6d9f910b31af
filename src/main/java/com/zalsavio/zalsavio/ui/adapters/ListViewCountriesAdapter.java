/*
 * Adapts CountryLookupModel items to the shared title-list base, adding nothing beyond telling it
 * where each lookup country keeps its titles.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;

import com.zalsavio.zalsavio.data.model.lookup.CountryLookupModel;

import java.util.ArrayList;

/**
 * Country rows for the recipient country picker popup.
 */
public class ListViewCountriesAdapter extends ListViewTitlesAdapter<CountryLookupModel> {

    public ListViewCountriesAdapter(Context context, ArrayList<CountryLookupModel> countries) {
        super(context, countries);
    }

    /**
     * Arabic title of the country; titleEn below gives the English one.
     */
    @Override
    String titleAr(CountryLookupModel item) {
        return item.getTitleAr();
    }

    @Override
    String titleEn(CountryLookupModel item) {
        return item.getTitleEn();
    }
}
