/*
 * Binds a list of StoreItemsModel to rows of recycleview_pickup_items_row_item. onCreateViewHolder
 * inflates a row, and MyViewHolder looks up its three text views once. onBindViewHolder then fills
 * them for each position: the AWB and the reference number each follow a string-resource label,
 * and the store title is chosen by the app language. The row count is read from the shared list on
 * every call, so it follows the caller's list.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.StoreItemsModel;
import com.zalsavio.zalsavio.util.Global;

import java.util.ArrayList;

/**
 * Recyclerview adapter for the items scanned on the warehouse pickup screen: AWB, reference number
 * and store of each item.
 */
public class RecycleViewPickupItemsAdapter extends RecyclerView.Adapter<RecycleViewPickupItemsAdapter.MyViewHolder> {

    /**
     * Used only to read the label strings and the app language, so its resources decide which
     * translation a label gets.
     */
    Context context;
    private ArrayList<StoreItemsModel> items;

    public RecycleViewPickupItemsAdapter(Context context, ArrayList<StoreItemsModel> items) {
        this.context = context;
        // The list is kept by reference, so the caller's changes show after a notify call.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position comes from RecyclerView and must be below getItemCount; the list is read
        // live, so shrinking it without a notify call can put the position past the end.
        StoreItemsModel item = items.get(position);
        // The label and the value are joined with one space, so each row reads as the AWB label, a
        // space, then the AWB itself.
        holder.awb_Tv.setText(context.getResources().getString(R.string.awb) + " " + item.getAwb());
        holder.referenceNumber_Tv.setText(context.getResources().getString(R.string.refrenceNumber) + " " + item.getReferenceNumber());
        // Only an Arabic locale shows the Arabic store title.
        if (Global.getCurrentLocale(context).getLanguage().equalsIgnoreCase("ar")) {
            holder.storeName_Tv.setText(item.getStoreTitleAr());
        } else {
            holder.storeName_Tv.setText(item.getStoreTitleEn());
        }
    }

    /**
     * Inflating with parent but attachToRoot false lets the row take the RecyclerView's layout
     * params while RecyclerView itself decides when to attach it.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_pickup_items_row_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * The position doubles as the id, so an id names a slot in the list rather than an item, and
     * it moves whenever items are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The three views are found once per holder, so binding a recycled row never searches its view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView awb_Tv;
        public TextView referenceNumber_Tv;
        public TextView storeName_Tv;

        public MyViewHolder(View view) {
            super(view);
            awb_Tv = (TextView) view.findViewById(R.id.awb_Tv);
            referenceNumber_Tv = (TextView) view.findViewById(R.id.referenceNumber_Tv);
            storeName_Tv = (TextView) view.findViewById(R.id.storeName_Tv);
        }
    }
}
