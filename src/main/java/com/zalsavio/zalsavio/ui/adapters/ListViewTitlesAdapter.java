package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsavio.zalsavio.databinding.ItemCityFilterBinding;
import com.zalsavio.zalsavio.util.Global;

import java.util.ArrayList;

/**
 * Rows of a picker popup (popup_select_text): one title per row, Arabic when the app language is
 * "ar", else English. The lookup adapters differ only in the model and how its titles are read.
 */
public abstract class ListViewTitlesAdapter<T> extends BaseAdapter {
    private final Context mContext;
    ArrayList<T> items;

    public ListViewTitlesAdapter(Context context, ArrayList<T> items) {
        this.mContext = context;
        this.items = items;
    }

    abstract String titleAr(T item);

    abstract String titleEn(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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

        if (Global.getCurrentLocale(mContext).getLanguage().equalsIgnoreCase("ar")) {
            binding.textTv.setText(titleAr(items.get(position)));
        } else {
            binding.textTv.setText(titleEn(items.get(position)));
        }

        return convertView;
    }
}
