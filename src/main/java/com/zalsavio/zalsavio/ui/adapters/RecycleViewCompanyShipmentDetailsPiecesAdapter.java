/*
 * Shows one editable row per shipment piece and writes the user's edits into
 * NewShipmentsActivity.companyAddNewShipment.getItems(), a static list shared with that activity,
 * not into this adapter's own list. Binding detaches the holder's earlier TextWatchers, fills the
 * fields from models, then attaches new watchers for weight, dimensions and description. Each
 * watcher replaces the shared entry at the bound position with a fresh CompanyAddShipmentItems
 * that copies the other fields from that entry and takes the edited field from the view. Row
 * clicks go to a caller-supplied AdapterView.OnItemClickListener.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.CompanyAddShipmentItems;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyShipmentDetailsPiecesRowItemBinding;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;

import java.util.ArrayList;

public class RecycleViewCompanyShipmentDetailsPiecesAdapter
        extends RecyclerView.Adapter<RecycleViewCompanyShipmentDetailsPiecesAdapter.MyViewHolder> {

    Context context;
    private ArrayList<CompanyAddShipmentItems> models;
    private OnItemClickListener onItemClickListener;

    public RecycleViewCompanyShipmentDetailsPiecesAdapter(Context context, ArrayList<CompanyAddShipmentItems> models, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.models = models;
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyAddShipmentItems itemsModel = models.get(position);
        // Watchers are removed before setText so that filling the fields for this bind does not
        // fire a previous bind's watchers and overwrite an entry in the shared list; on a holder's
        // first bind they are still null and nothing is removed.
        if (holder.weightWatcher != null) holder.binding.weightEt.removeTextChangedListener(holder.weightWatcher);
        if (holder.dimensionsWatcher != null) holder.binding.pieceDimensionsEt.removeTextChangedListener(holder.dimensionsWatcher);
        if (holder.descriptionWatcher != null) holder.binding.pieceDescriptionEt.removeTextChangedListener(holder.descriptionWatcher);
        holder.binding.pieceNumberTv.setText(models.get(position).getReferenceNumber());
        // + "" turns the weight into text for setText; the dimensions field is filled from
        // getDistance.
        holder.binding.weightEt.setText(models.get(position).getWeight() + "");
        holder.binding.pieceDimensionsEt.setText(models.get(position).getDistance());
        holder.binding.pieceDescriptionEt.setText(models.get(position).getDescription());

        // The watcher captures the bind-time position, so the shared list must keep the same order
        // as models until the row is rebound, or an edit lands on another piece's entry.
        holder.weightWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // A new object replaces the entry on every change: reference number, company id,
                // COD, dimensions and description are copied from the current shared entry, and
                // only weight comes from the field, trimmed. Because each watcher reads the latest
                // entry, editing weight then description keeps both edits.
                CompanyAddShipmentItems editCompanyAddShipmentItems = new CompanyAddShipmentItems();
                editCompanyAddShipmentItems.setReferenceNumber(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getReferenceNumber());
                editCompanyAddShipmentItems.setCompanyID(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getCompanyID());
                // + "" hands the copied value to the setter as a string; the other copied values
                // below are passed the same way.
                editCompanyAddShipmentItems.setCod(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getCod() + "");
                editCompanyAddShipmentItems.setWeight(holder.binding.weightEt.getText().toString().trim() + "");
                editCompanyAddShipmentItems.setDistance(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getDistance() + "");
                editCompanyAddShipmentItems.setDescription(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getDescription() + "");

                NewShipmentsActivity.companyAddNewShipment.getItems().set(position, editCompanyAddShipmentItems);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
        // Attached only after setText above, so binding the row never triggers a write to the
        // shared list.
        holder.binding.weightEt.addTextChangedListener(holder.weightWatcher);

        holder.dimensionsWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // Same copy-and-replace as the weight watcher, but the trimmed dimensions text
                // goes into distance and weight is copied from the shared entry.
                CompanyAddShipmentItems editCompanyAddShipmentItems = new CompanyAddShipmentItems();
                editCompanyAddShipmentItems.setReferenceNumber(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getReferenceNumber());
                editCompanyAddShipmentItems.setCompanyID(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getCompanyID());
                editCompanyAddShipmentItems.setCod(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getCod() + "");
                editCompanyAddShipmentItems.setWeight(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getWeight() + "");
                editCompanyAddShipmentItems.setDistance(holder.binding.pieceDimensionsEt.getText().toString().trim() + "");
                editCompanyAddShipmentItems.setDescription(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getDescription() + "");

                NewShipmentsActivity.companyAddNewShipment.getItems().set(position, editCompanyAddShipmentItems);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
        holder.binding.pieceDimensionsEt.addTextChangedListener(holder.dimensionsWatcher);

        holder.descriptionWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Here only the trimmed description comes from the field; for example typing "
                // box " stores "box".
                CompanyAddShipmentItems editCompanyAddShipmentItems = new CompanyAddShipmentItems();
                editCompanyAddShipmentItems.setReferenceNumber(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getReferenceNumber());
                editCompanyAddShipmentItems.setCompanyID(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getCompanyID());
                editCompanyAddShipmentItems.setCod(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getCod() + "");
                editCompanyAddShipmentItems.setWeight(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getWeight() + "");
                editCompanyAddShipmentItems.setDistance(NewShipmentsActivity.companyAddNewShipment.getItems().get(position).getDistance() + "");
                editCompanyAddShipmentItems.setDescription(holder.binding.pieceDescriptionEt.getText().toString().trim() + "");

                NewShipmentsActivity.companyAddNewShipment.getItems().set(position, editCompanyAddShipmentItems);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
        holder.binding.pieceDescriptionEt.addTextChangedListener(holder.descriptionWatcher);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(RecycleviewCompanyShipmentDetailsPiecesRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so each row has its own type and a pooled holder
        // is reused only for the same position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RecycleviewCompanyShipmentDetailsPiecesRowItemBinding binding;
        /**
         * Kept on the holder so the next bind can detach exactly the watchers the previous bind
         * attached.
         */
        TextWatcher weightWatcher, dimensionsWatcher, descriptionWatcher;

        public MyViewHolder(RecycleviewCompanyShipmentDetailsPiecesRowItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Only the row container reports clicks to the listener.
            binding.itemRowLL.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The parent argument is null and the view id is passed as the id; the position is
            // RecyclerView.NO_POSITION (-1) while the row's position is not settled.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }
}
