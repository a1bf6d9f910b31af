package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsavio.zalsavio.data.model.ReturneReasonsModel;
import com.zalsavio.zalsavio.databinding.ListviewChooseReturneReasonsRowItemBinding;
import com.zalsavio.zalsavio.util.Global;

import java.util.ArrayList;

/**
 * Return reason rows for the "unable to deliver" popup. Each row shows the reason title in the
 * app language, the same title the popup's click handler takes for the confirmation.
 */
public class ListViewChooseReturneReasonsAdapter extends BaseAdapter {
    private final Context mContext;
    ArrayList<ReturneReasonsModel> reasons;

    public ListViewChooseReturneReasonsAdapter(Context context, ArrayList<ReturneReasonsModel> reasons) {
        this.mContext = context;
        this.reasons = reasons;
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListviewChooseReturneReasonsRowItemBinding binding;

        // Inflates only new rows; recycled rows reuse the binding stored in their tag.
        if (convertView == null) {
            binding = ListviewChooseReturneReasonsRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListviewChooseReturneReasonsRowItemBinding) convertView.getTag();
        }

        // Arabic title only when the app language is "ar"; every other language gets English.
        if (Global.getCurrentLocale(mContext).getLanguage().equalsIgnoreCase("ar")) {
            binding.reasonTv.setText(reasons.get(position).getTitleAr());
        } else {
            binding.reasonTv.setText(reasons.get(position).getTitleEn());
        }

        return convertView;
    }
}
