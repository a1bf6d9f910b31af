/*
 * Lists pending deliveries as RecyclerView cards, one per CompanyDashboardFullPendingDeliveryModel
 * in a caller-owned list. Rows are inflated from the same row binding the assign-driver list uses.
 * onBindViewHolder fills the shipment, recipient, COD and city fields, and hides the area and
 * address sections when their values are missing; getAddress builds the address text. Clicks on
 * the row and its options icon go to the constructor's OnItemClickListener with the clicked view's
 * id.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.CompanyDashboardFullPendingDeliveryModel;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyDashboardItemAssignDriverRowBinding;

import java.util.ArrayList;

public class RecycleViewCompanyDashboardPendingDeliveryAdapter extends RecyclerView.Adapter<RecycleViewCompanyDashboardPendingDeliveryAdapter.MyViewHolder> {

    Context context;
    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<CompanyDashboardFullPendingDeliveryModel> models;
    private AdapterView.OnItemClickListener onItemClickListener;

    public RecycleViewCompanyDashboardPendingDeliveryAdapter(Context context, ArrayList<CompanyDashboardFullPendingDeliveryModel> models, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.models = models;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // All text and visibility are reset on every bind, so a holder bound again never shows the
        // previous state.
        CompanyDashboardFullPendingDeliveryModel model = models.get(position);
        holder.binding.awbTv.setText(model.getAwb());
        holder.binding.refrenceNumberTv.setText(model.getReferenceNumber());
        holder.binding.deliveryDateTv.setText(model.getDeliveryDate());
        holder.binding.nameTv.setText(model.getRecipientFullName());
        holder.binding.recipientMobileTv.setText(model.getRecipientFirstMobileNumber());
        holder.binding.recipientMobile2Tv.setText(model.getRecipientSecondMobileNumber());
        holder.binding.codTv.setText(model.getCodValue());
        holder.binding.cityTv.setText(model.getCityTitle());
        holder.binding.areaTv.setText(model.getAreaTitle());
        // Null, empty and the literal "null" all count as no area, and then the value and its
        // label disappear together.
        holder.binding.areaTv.setVisibility(model.getAreaTitle() != null && !model.getAreaTitle().equals("null") && !model.getAreaTitle().equals("") ? View.VISIBLE : View.GONE);
        holder.binding.areaLabelTv.setVisibility(model.getAreaTitle() != null && !model.getAreaTitle().equals("null") && !model.getAreaTitle().equals("") ? View.VISIBLE : View.GONE);
        holder.binding.addressTv.setText(getAddress(model));

        // Uses the trimmed text that was just set, so a blank address from getAddress hides the
        // row and its divider.
        if (holder.binding.addressTv.getText().toString().trim().isEmpty()) {
            holder.binding.llAddress.setVisibility(View.GONE);
            holder.binding.dividerAddress.setVisibility(View.GONE);
        } else {
            holder.binding.llAddress.setVisibility(View.VISIBLE);
            holder.binding.dividerAddress.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Puts other area, building number and additional info in order, dropping any part that is
     * null, "null" or empty. The first two carry ", " after them. For example, other area "North"
     * alone becomes "North,   ", which trims to "North," and ends as "North"; with nothing present
     * it returns "".
     */
    private String getAddress(CompanyDashboardFullPendingDeliveryModel model) {
        String address = String.format("%s %s %s",
                (model.getOtherArea() != null && !model.getOtherArea().equals("null") && !model.getOtherArea().equals("") ? model.getOtherArea() + ", " : ""),
                (model.getRecipientBuldingNo() != null && !model.getRecipientBuldingNo().equals("null") && !model.getRecipientBuldingNo().equals("") ? model.getRecipientBuldingNo() + ", " : ""),
                (model.getRecipientAdditionalInfo() != null && !model.getRecipientAdditionalInfo().equals("null") && !model.getRecipientAdditionalInfo().equals("") ? model.getRecipientAdditionalInfo() : ""));
        // Empty trailing parts leave spaces after the last separator
        address = address.trim();
        // Removes the one comma the last present part may leave once trim has taken off the spaces
        // after it.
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
        // The viewType argument is not used; every row gets the same layout, unattached so
        // RecyclerView can add it.
        return new MyViewHolder(RecycleviewCompanyDashboardItemAssignDriverRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecycleviewCompanyDashboardItemAssignDriverRowBinding binding;

        public MyViewHolder(RecycleviewCompanyDashboardItemAssignDriverRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemRowLL.setOnClickListener(this);
            binding.ivOptions.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The parent is passed as null and the id as the clicked view's resource id, telling
            // row clicks from options-icon clicks. The position may be RecyclerView.NO_POSITION
            // for a removed item.
            onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot rather than the item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView reuses a holder only for the
        // position it was made for.
        return position;
    }

}
