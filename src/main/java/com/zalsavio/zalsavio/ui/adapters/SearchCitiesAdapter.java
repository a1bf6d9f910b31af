/*
 * Lists city lookup entries and filters them without changing the list. search sets a per-city
 * include flag by matching the query against the title in the app language, and bind turns that
 * flag into a full-height or zero-height row. Because no items are removed, positions stay fixed,
 * and a tap reports its position in the full list to an OnItemClickListener, if one is set.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.lookup.CityLookupModel;
import com.zalsavio.zalsavio.databinding.ItemCityFilterBinding;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.OnItemClickListener;

import java.util.ArrayList;

public class SearchCitiesAdapter extends RecyclerView.Adapter<SearchCitiesAdapter.CityViewHolder> {

    private ArrayList<CityLookupModel> cities;
    private OnItemClickListener onItemClickListener;

    /**
     * Read from the locale only in the constructor; "ar" makes both search and bind use Arabic
     * titles, and anything else makes them use English titles.
     */
    private String language;

    public SearchCitiesAdapter(ArrayList<CityLookupModel> cities, Context context) {
        this.cities = cities;
        language = Global.getCurrentLocale(context).getLanguage();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityViewHolder(ItemCityFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        holder.bind(cities.get(position));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Sets every city's flag to 0 (shown) and notifies the whole range at once, undoing any
     * earlier search.
     */
    public void resetSearch() {
        for (int x = 0; x < cities.size(); x++) {
            cities.get(x).setIncludeSearch(0);
        }
        notifyItemRangeChanged(0, cities.size());
    }

    /**
     * Each title is lowercased and tested for the lowercased query as a substring. With the query
     * "ea", the title "East" becomes "east", matches and gets 0, while "West" gets 1 and is
     * collapsed. An empty query keeps every city.
     */
    public void search(String text) {
        Log.e("search: ", text);
        for (int x = 0; x < cities.size(); x++) {
            if (language.equalsIgnoreCase("ar")) {
                if (!cities.get(x).getTitleAr().toLowerCase().contains(text.toLowerCase())) {
                    cities.get(x).setIncludeSearch(1);
                } else {
                    cities.get(x).setIncludeSearch(0);
                }
                notifyItemChanged(x);
            } else {
                if (!cities.get(x).getTitleEn().toLowerCase().contains(text.toLowerCase())) {
                    cities.get(x).setIncludeSearch(1);
                } else {
                    cities.get(x).setIncludeSearch(0);
                }
                notifyItemChanged(x);
            }
        }
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        ItemCityFilterBinding binding;

        public CityViewHolder(ItemCityFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps do nothing.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }

        void bind(CityLookupModel city) {

            // Items excluded by the search are collapsed to zero height
            if (city.getIncludeSearch() == 0) {
                // New params replace the old ones on each bind, so a holder collapsed for one city
                // regains its height for a matching one; the current width is kept.
                binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(binding.getRoot().getLayoutParams().width, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(binding.getRoot().getLayoutParams().width, 0));
            }
            if (language.equalsIgnoreCase("ar"))
                binding.textTv.setText(city.getTitleAr());
            else
                binding.textTv.setText(city.getTitleEn());
        }

    }

}
