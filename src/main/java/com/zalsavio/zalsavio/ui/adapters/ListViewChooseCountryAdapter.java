package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsavio.zalsavio.data.model.CompanyBranchesModel;
import com.zalsavio.zalsavio.databinding.ListviewChooseCountryRowItemBinding;

import java.util.ArrayList;

/**
 * Branch rows of the company, one per country. Each row shows the branch's country name; the flag
 * view keeps the image the row layout gives it, because the branch's flag value is a plain string
 * the app has no loader for.
 */
public class ListViewChooseCountryAdapter extends BaseAdapter {
    private final Context mContext;
    ArrayList<CompanyBranchesModel> countries;

    public ListViewChooseCountryAdapter(Context context, ArrayList<CompanyBranchesModel> countries) {
        this.mContext = context;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListviewChooseCountryRowItemBinding binding;

        // Inflates only new rows; recycled rows reuse the binding stored in their tag.
        if (convertView == null) {
            binding = ListviewChooseCountryRowItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListviewChooseCountryRowItemBinding) convertView.getTag();
        }

        binding.countryNameTv.setText(countries.get(position).getCountry_name());

        return convertView;
    }
}
