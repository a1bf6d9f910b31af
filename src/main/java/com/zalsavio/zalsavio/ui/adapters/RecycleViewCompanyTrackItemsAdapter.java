/*
 * Fills one row per shipment item with its reference number, piece number, weight, description and
 * a dimensions field, and passes row taps to the supplied AdapterView listener. The item list is
 * kept by reference, so the caller's later changes show only once the adapter is notified.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.CompanyTrackShipmentItemModel;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyTrackItemsRowBinding;

import java.util.ArrayList;

/**
 * Recyclerview adapter for the items of a tracked company shipment
 */
public class RecycleViewCompanyTrackItemsAdapter extends RecyclerView.Adapter<RecycleViewCompanyTrackItemsAdapter.MyViewHolder> {

    Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    private ArrayList<CompanyTrackShipmentItemModel> items;

    public RecycleViewCompanyTrackItemsAdapter(Context context, ArrayList<CompanyTrackShipmentItemModel> items, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyTrackShipmentItemModel item = items.get(position);
        holder.binding.refrenceNumberTv.setText(item.getReferenceNumber());
        holder.binding.pieceNumberTv.setText(item.getPieceNo());
        holder.binding.weightTv.setText(item.getWeight());
        // The dimensions view is filled from the item's getDistance value.
        holder.binding.dimensionsTv.setText(item.getDistance());
        holder.binding.descriptionTv.setText(item.getDescription());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecycleviewCompanyTrackItemsRowBinding itemBinding = RecycleviewCompanyTrackItemsRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for a row at the same
        // position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecycleviewCompanyTrackItemsRowBinding binding;

        public MyViewHolder(RecycleviewCompanyTrackItemsRowBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // Clicks are taken on the row's root layout, with this holder as the listener.
            binding.itemRowLL.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener receives null for its parent and the clicked view's resource id as the
            // id; the position comes from getAdapterPosition at the moment of the tap.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }
}
