/*
 * Shows grouped trip filters as cards with a count and the Arabic title, colouring the first
 * localRemoteSize cards one colour and the rest grey. Each card passes taps to an
 * AdapterView.OnItemClickListener with a null parent, its adapter position and the card's view id.
 * bind reads localRemoteSize when a row binds, so setLocalRemoteSize must be called before binding
 * for the split to show.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.FilterBodyModel;
import com.zalsavio.zalsavio.databinding.ItemFilterDeliveredTripsBinding;

import java.util.ArrayList;
import java.util.List;

public class SortTripsAdapter extends RecyclerView.Adapter<SortTripsAdapter.TripViewHolder> {

    private List<FilterBodyModel> groupedTrips;
    private AdapterView.OnItemClickListener onItemClickListener;
    private ArrayList<String> colors;
    /**
     * Number of leading entries drawn in the first colour; it stays 0 until set, which makes every
     * bound card grey.
     */
    private int localRemoteSize;

    public SortTripsAdapter(List<FilterBodyModel> groupedTrips, AdapterView.OnItemClickListener onItemClickListener) {
        this.groupedTrips = groupedTrips;
        this.onItemClickListener = onItemClickListener;

        colors = new ArrayList<>();
        colors.add("#C6C600");
        colors.add("#A52A2A");
        colors.add("#FF0000");
        colors.add("#FFA500");
        colors.add("#0000FF");
        colors.add("#FFFF00");
    }

    public void setLocalRemoteSize(int localRemoteSize) {
        this.localRemoteSize = localRemoteSize;
    }

    public class TripViewHolder extends RecyclerView.ViewHolder {
        ItemFilterDeliveredTripsBinding binding;

        public TripViewHolder(ItemFilterDeliveredTripsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no null check here, so a listener must be supplied at construction.
                    onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
                }
            });
        }

        void bind(FilterBodyModel filterBodyModel) {

            binding.tvCount.setText(String.valueOf(filterBodyModel.getCount()));
            binding.tvName.setText(filterBodyModel.getTitleAr());

            // Entries past the local/remote boundary are shown in grey
            if (getAdapterPosition() > localRemoteSize - 1) {
                binding.cvFilter.setCardBackgroundColor(Color.parseColor("#8E8B8B"));
            } else {
                binding.cvFilter.setCardBackgroundColor(Color.parseColor("#C6C600"));
            }
        }
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TripViewHolder(ItemFilterDeliveredTripsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, int position) {
        holder.bind(groupedTrips.get(position));
        Log.e("onBindViewHolder: ", groupedTrips.size() + "");
    }

    @Override
    public int getItemCount() {
        return groupedTrips.size();
    }
}
