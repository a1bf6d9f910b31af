/*
 * Shows a tracked shipment's actions as a vertical timeline, one row per action, with the action's
 * description, a "date - time" line, who created it and an icon chosen from its request-action
 * code. Rows are read straight from the list given to the constructor, which the adapter keeps by
 * reference. Taps on a row go to the supplied AdapterView listener together with the row's adapter
 * position.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CompanyTrackShipmentActionsModel;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyTrackActionsRowBinding;
import com.zalsavio.zalsavio.util.Enums;

import java.util.ArrayList;

/**
 * Recyclerview adapter for the actions of a tracked company shipment
 */
public class RecycleViewCompanyTrackActionsAdapter extends RecyclerView.Adapter<RecycleViewCompanyTrackActionsAdapter.MyViewHolder> {

    Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Backing list, held by reference; its size sets the row count and decides which row counts as
     * the last one in the timeline.
     */
    private ArrayList<CompanyTrackShipmentActionsModel> actions;

    public RecycleViewCompanyTrackActionsAdapter(Context context, ArrayList<CompanyTrackShipmentActionsModel> actions, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.actions = actions;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyTrackShipmentActionsModel currentWarehouse = actions.get(position);
        holder.bind(currentWarehouse);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecycleviewCompanyTrackActionsRowBinding itemBinding = RecycleviewCompanyTrackActionsRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so every row has its own type and a recycled
        // holder only comes back for a row at the same position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecycleviewCompanyTrackActionsRowBinding binding;

        public MyViewHolder(RecycleviewCompanyTrackActionsRowBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // Only the row's root layout takes clicks, and the holder itself is the listener.
            binding.itemRowLL.setOnClickListener(this);
        }

        void bind(CompanyTrackShipmentActionsModel action) {
            binding.descriptionTv.setText(action.getDescription());
            binding.dateAndTimeTv.setText(action.getDate() + " - " + action.getTime());
            binding.createdByTv.setText(action.getCreatedBy());

            // The first row hides the connector above its icon and the last row hides the one
            // below, so the timeline line starts and ends at the outer icons; with a single
            // action, both connectors are hidden on that one row.
            if (getAdapterPosition() == 0) {
                binding.topViewView.setVisibility(View.INVISIBLE);
            }
            if (getAdapterPosition() == actions.size() - 1) {
                binding.bottomViewView.setVisibility(View.INVISIBLE);
            }
            // Icons are chosen by comparing the action's code with each enum constant's value;
            // Edit and any code not listed here both get the edit icon.
            if (action.getRequestAction() == Enums.RequestActionType.ItemDeliveredToCustomer.getValue()) {
                binding.actionIconIvIv.setImageResource(R.drawable.ic_action_delivered_to_customer);
            } else if (action.getRequestAction() == Enums.RequestActionType.Edit.getValue()) {
                binding.actionIconIvIv.setImageResource(R.drawable.ic_action_edit);
            } else if (action.getRequestAction() == Enums.RequestActionType.ItemAssignedToCourier.getValue()) {
                binding.actionIconIvIv.setImageResource(R.drawable.ic_action_checkout_for_delivery);
        } else if (action.getRequestAction() ==Enums.RequestActionType.ItemStoredInWarehouse.getValue()) {
            binding.actionIconIvIv.setImageResource(R.drawable.ic_action_on_the_shelf);
        } else if (action.getRequestAction() ==Enums.RequestActionType.AcceptOffer.getValue()) {
            binding.actionIconIvIv.setImageResource(R.drawable.ic_action_submitted);
                } else {
                binding.actionIconIvIv.setImageResource(R.drawable.ic_action_edit);
                }
            }



            @Override
        public void onClick(View v) {
            // The listener gets null as its parent and the clicked view's resource id as the item
            // id, so it must not rely on the parent argument; the position is read at tap time and
            // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }
}
