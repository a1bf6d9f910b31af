package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsavio.zalsavio.data.model.lookup.CityLookupModel;
import com.zalsavio.zalsavio.databinding.ItemCityFilterBinding;
import com.zalsavio.zalsavio.util.Global;

import java.util.ArrayList;

/**
 * City rows for the recipient city picker popup. Each row shows the city title in the app
 * language.
 */
public class ListViewCityAdapter extends BaseAdapter {
    private final Context mContext;
    ArrayList<CityLookupModel> cities;

    public ListViewCityAdapter(Context context, ArrayList<CityLookupModel> cities) {
        this.mContext = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCityFilterBinding binding;

        // Inflates only new rows; recycled rows reuse the binding stored in their tag. The
        // parent's context carries the screen's theme, which an application context would not.
        if (convertView == null) {
            binding = ItemCityFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemCityFilterBinding) convertView.getTag();
        }

        // Arabic title only when the app language is "ar"; every other language gets English.
        if (Global.getCurrentLocale(mContext).getLanguage().equalsIgnoreCase("ar")) {
            binding.textTv.setText(cities.get(position).getTitleAr());
        } else {
            binding.textTv.setText(cities.get(position).getTitleEn());
        }

        return convertView;
    }
}
