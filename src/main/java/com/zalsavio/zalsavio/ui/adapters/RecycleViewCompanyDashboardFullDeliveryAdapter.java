/*
 * Shows one card per delivered shipment in a RecyclerView, reading from a
 * CompanyDashboardFullDeliveredModel list the caller owns. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder copies the model's text into it. The bind step also hides the
 * actual-delivery-date, area and address sections when their values are missing; getAddress builds
 * the joined address line. Clicks on the row or its options icon go to the one OnItemClickListener
 * given to the constructor, which gets the clicked view's id so it can tell them apart.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.CompanyDashboardFullDeliveredModel;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyDashboardFullDeliveryRowBinding;

import java.util.ArrayList;

public class RecycleViewCompanyDashboardFullDeliveryAdapter extends RecyclerView.Adapter<RecycleViewCompanyDashboardFullDeliveryAdapter.MyViewHolder> {

    Context context;
    /**
     * Stored by reference, not copied, so getItemCount and onBindViewHolder always read the
     * caller's current list.
     */
    private ArrayList<CompanyDashboardFullDeliveredModel> models;
    /**
     * Called directly from onClick for both clickable views, so it must be non-null.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public RecycleViewCompanyDashboardFullDeliveryAdapter(Context context, ArrayList<CompanyDashboardFullDeliveredModel> models, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.models = models;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Text and visibility are both set on every bind, because a holder bound again would
        // otherwise keep the visibility it had before.
        CompanyDashboardFullDeliveredModel model = models.get(position);
        holder.binding.awbTv.setText(model.getAwb());
        holder.binding.refrenceNumberTv.setText(model.getReferenceNumber());
        holder.binding.deliveryDateTv.setText(model.getDeliveryDate());
        holder.binding.nameTv.setText(model.getRecipientFullName());
        holder.binding.recipientMobileTv.setText(model.getRecipientFirstMobileNumber());
        holder.binding.recipientMobile2Tv.setText(model.getRecipientSecondMobileNumber());
        holder.binding.codTv.setText(model.getCodValue());
        holder.binding.actualDeliveryDateTv.setText(model.getActualDeliveryDate());
        // The date row and its divider are hidden when the date is null, empty or the literal text
        // "null"; any other value shows them. The text is set above in every case, so a hidden row
        // may carry an empty or "null" string.
        if(model.getActualDeliveryDate()==null){
            holder.binding.llActualDeliveryDate.setVisibility(View.GONE);
            holder.binding.dividerActualDeliveryDate.setVisibility(View.GONE);
        }else if (model.getActualDeliveryDate() != null && model.getActualDeliveryDate().isEmpty()) {
            holder.binding.llActualDeliveryDate.setVisibility(View.GONE);
            holder.binding.dividerActualDeliveryDate.setVisibility(View.GONE);
        }else if (model.getActualDeliveryDate() != null && model.getActualDeliveryDate().equals("null")) {
            holder.binding.llActualDeliveryDate.setVisibility(View.GONE);
            holder.binding.dividerActualDeliveryDate.setVisibility(View.GONE);
        }else{
            holder.binding.llActualDeliveryDate.setVisibility(View.VISIBLE);
            holder.binding.dividerActualDeliveryDate.setVisibility(View.VISIBLE);
        }
        holder.binding.cityTv.setText(model.getCityTitle());
        holder.binding.areaTv.setText(model.getAreaTitle());
        // The area value and its label use the same test, so null, "null" or empty hides both at
        // once.
        holder.binding.areaTv.setVisibility(model.getAreaTitle() != null && !model.getAreaTitle().equals("null") && !model.getAreaTitle().equals("") ? View.VISIBLE : View.GONE);
        holder.binding.areaLabelTv.setVisibility(model.getAreaTitle() != null && !model.getAreaTitle().equals("null") && !model.getAreaTitle().equals("") ? View.VISIBLE : View.GONE);
        // Visibility is decided from the text actually set, after trimming, so an address that
        // getAddress reduced to nothing hides the block and its divider.
        holder.binding.addressTv.setText(getAddress(model));
        if (holder.binding.addressTv.getText().toString().trim().isEmpty()) {
            holder.binding.llAddress.setVisibility(View.GONE);
            holder.binding.dividerAddress.setVisibility(View.GONE);
        } else {
            holder.binding.llAddress.setVisibility(View.VISIBLE);
            holder.binding.dividerAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins other area, building number and additional info, skipping each one that is null,
     * "null" or empty. The first two are followed by ", ". For example, "Block 4", "12" and ""
     * format to "Block 4,  12,  ", trim to "Block 4,  12," and lose the final comma to give "Block
     * 4,  12". If all three are missing, the result is "".
     */
    private String getAddress(CompanyDashboardFullDeliveredModel model) {
        String address = String.format("%s %s %s",
                (model.getOtherArea() != null && !model.getOtherArea().equals("null") && !model.getOtherArea().equals("") ? model.getOtherArea() + ", " : ""),
                (model.getRecipientBuldingNo() != null && !model.getRecipientBuldingNo().equals("null") && !model.getRecipientBuldingNo().equals("") ? model.getRecipientBuldingNo() + ", " : ""),
                (model.getRecipientAdditionalInfo() != null && !model.getRecipientAdditionalInfo().equals("null") && !model.getRecipientAdditionalInfo().equals("") ? model.getRecipientAdditionalInfo() : ""));
        // Empty trailing parts leave spaces after the last separator
        address = address.trim();
        // At most one trailing comma can be left, because the last part never adds one and trim
        // has already removed the spaces after it.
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
    public RecycleViewCompanyDashboardFullDeliveryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every position inflates the same layout. It is not attached to
        // the parent here because RecyclerView adds it itself.
        return new RecycleViewCompanyDashboardFullDeliveryAdapter.MyViewHolder(RecycleviewCompanyDashboardFullDeliveryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type. RecyclerView pools holders by
        // type, so a holder is only ever reused for the same position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecycleviewCompanyDashboardFullDeliveryRowBinding binding;

        public MyViewHolder(RecycleviewCompanyDashboardFullDeliveryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemRowLL.setOnClickListener(this);
            binding.ivOptions.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The parent argument is null, and the id argument is the clicked view's resource id,
            // which separates a row click from an options click. getAdapterPosition can be
            // RecyclerView.NO_POSITION if the item was removed before layout.
            onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }
}
