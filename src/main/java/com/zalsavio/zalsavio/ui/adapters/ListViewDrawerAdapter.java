package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsavio.zalsavio.data.model.DrawerItemsModel;
import com.zalsavio.zalsavio.databinding.ListviewDrawerItemBinding;

import java.util.ArrayList;

/**
 * Drawer rows (icon and label) for the drawer ListView. Row views are reused, and each one keeps
 * its binding in its tag. Positions here start at 0; the ListView's header shifts them by one in
 * its click listener.
 */
public class ListViewDrawerAdapter extends BaseAdapter {
    private final Context mContext;
    ArrayList<DrawerItemsModel> drawerItems;

    public ListViewDrawerAdapter(Context context, ArrayList<DrawerItemsModel> drawerItems) {
        this.mContext = context;
        this.drawerItems = drawerItems;
    }

    @Override
    public int getCount() {
        return drawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return drawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListviewDrawerItemBinding binding;

        // Inflates only new rows; recycled rows reuse the binding stored in their tag.
        if (convertView == null) {
            binding = ListviewDrawerItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListviewDrawerItemBinding) convertView.getTag();
        }

        binding.drawerTextTv.setText(drawerItems.get(position).getDrawerText());
        binding.drawerIconIv.setImageResource(drawerItems.get(position).getDrawerIcon());

        return convertView;
    }
}
