/*
 * Adapts AreaLookupModel items to the shared title-list base. The constructor passes the context
 * and list up unchanged, and the overrides read each item's Arabic and English title.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;

import com.zalsavio.zalsavio.data.model.lookup.AreaLookupModel;

import java.util.ArrayList;

/**
 * Area rows for the recipient area picker popup.
 */
public class ListViewAreaAdapter extends ListViewTitlesAdapter<AreaLookupModel> {

    public ListViewAreaAdapter(Context context, ArrayList<AreaLookupModel> areas) {
        super(context, areas);
    }

    @Override
    String titleAr(AreaLookupModel item) {
        return item.getTitleAr();
    }

    @Override
    String titleEn(AreaLookupModel item) {
        return item.getTitleEn();
    }
}
