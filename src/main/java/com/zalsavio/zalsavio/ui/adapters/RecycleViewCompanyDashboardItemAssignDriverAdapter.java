/*
 * Lists shipments assigned to a driver as RecyclerView cards, one per
 * CompanyDashboardItemAssignedToDriverModel in a list the caller owns. onBindViewHolder copies the
 * model's text into the inflated row and hides the area value with its label, and the address
 * block with its divider, when they have no usable content. getAddress assembles the address line
 * from three optional parts. Row and options-icon clicks are passed to the constructor's
 * OnItemClickListener along with the clicked view's id.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.CompanyDashboardItemAssignedToDriverModel;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyDashboardItemAssignDriverRowBinding;

import java.util.ArrayList;

public class RecycleViewCompanyDashboardItemAssignDriverAdapter extends RecyclerView.Adapter<RecycleViewCompanyDashboardItemAssignDriverAdapter.MyViewHolder> {

    Context context;
    /**
     * Kept by reference, so changes the caller makes to this list are what the adapter counts and
     * binds.
     */
    private ArrayList<CompanyDashboardItemAssignedToDriverModel> models;

    private AdapterView.OnItemClickListener onItemClickListener;

    public RecycleViewCompanyDashboardItemAssignDriverAdapter(Context context, ArrayList<CompanyDashboardItemAssignedToDriverModel> models, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.models = models;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every field and visibility is written on each bind, so state left from an earlier bind
        // of the same holder is overwritten.
        CompanyDashboardItemAssignedToDriverModel model = models.get(position);
        holder.binding.awbTv.setText(model.getAwb());
        holder.binding.refrenceNumberTv.setText(model.getReferenceNumber());
        holder.binding.deliveryDateTv.setText(model.getDeliveryDate());
        holder.binding.nameTv.setText(model.getRecipientFullName());
        holder.binding.recipientMobileTv.setText(model.getRecipientFirstMobileNumber());
        holder.binding.recipientMobile2Tv.setText(model.getRecipientSecondMobileNumber());
        holder.binding.codTv.setText(model.getCodValue());
        holder.binding.cityTv.setText(model.getCityTitle());
        holder.binding.areaTv.setText(model.getAreaTitle());
        // An area is treated as missing when it is null, empty or the literal text "null"; the
        // label is then hidden along with the value.
        holder.binding.areaTv.setVisibility(model.getAreaTitle() != null && !model.getAreaTitle().equals("null") && !model.getAreaTitle().equals("") ? View.VISIBLE : View.GONE);
        holder.binding.areaLabelTv.setVisibility(model.getAreaTitle() != null && !model.getAreaTitle().equals("null") && !model.getAreaTitle().equals("") ? View.VISIBLE : View.GONE);
        holder.binding.addressTv.setText(getAddress(model));

        // Checks the text as shown, trimmed, so an empty result from getAddress hides both the
        // address row and its divider.
        if (holder.binding.addressTv.getText().toString().trim().isEmpty()) {
            holder.binding.llAddress.setVisibility(View.GONE);
            holder.binding.dividerAddress.setVisibility(View.GONE);
        } else {
            holder.binding.llAddress.setVisibility(View.VISIBLE);
            holder.binding.dividerAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of the three parts counts only when not null, not "null" and not empty. Other area and
     * building number get a ", " suffix, and the parts are separated by single spaces. With only a
     * building number "7", the format gives "  7,  ", trim gives "7," and the comma is cut to
     * leave "7".
     */
    private String getAddress(CompanyDashboardItemAssignedToDriverModel model) {
        String address = String.format("%s %s %s",
                (model.getOtherArea() != null && !model.getOtherArea().equals("null") && !model.getOtherArea().equals("") ? model.getOtherArea() + ", " : ""),
                (model.getRecipientBuldingNo() != null && !model.getRecipientBuldingNo().equals("null") && !model.getRecipientBuldingNo().equals("") ? model.getRecipientBuldingNo() + ", " : ""),
                (model.getRecipientAdditionalInfo() != null && !model.getRecipientAdditionalInfo().equals("null") && !model.getRecipientAdditionalInfo().equals("") ? model.getRecipientAdditionalInfo() : ""));
        // Empty trailing parts leave spaces after the last separator
        address = address.trim();
        // Only the last present part can leave a comma at the end, and it is removed once.
        if (address.length() > 0 && address.endsWith(",")) {
            return address.substring(0, address.length() - 1);
        }
        return address;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates the same layout whatever the viewType, without attaching it, since
        // RecyclerView attaches it.
        return new MyViewHolder(RecycleviewCompanyDashboardItemAssignDriverRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecycleviewCompanyDashboardItemAssignDriverRowBinding binding;

        public MyViewHolder(RecycleviewCompanyDashboardItemAssignDriverRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemRowLL.setOnClickListener(this);
            // The whole row and the options icon both report to this holder's onClick.
            binding.ivOptions.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Sends null as parent and the view's resource id as the id, so the listener switches
            // on id. The position is RecyclerView.NO_POSITION if the item is gone.
            onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it moves with the row when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position means pooled holders are only reused for the row they were
        // created for.
        return position;
    }
}
