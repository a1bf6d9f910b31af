/*
 * Fills each row of a list of returned shipments from a CompanyDashboardReturnedModel and reports
 * row clicks to a caller-supplied AdapterView.OnItemClickListener. onBindViewHolder copies the
 * text fields, then hides optional sections (last modification date, return reason, area, address)
 * whose value is null, empty or the literal text "null", and builds the address text through
 * getAddress. The adapter keeps the caller's list by reference, so changes to that list show only
 * after the adapter is notified of them.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.CompanyDashboardReturnedModel;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyDashboardReturnedRowBinding;

import java.util.ArrayList;

public class RecycleViewCompanyDashboardReturnedAdapter
        extends RecyclerView.Adapter<RecycleViewCompanyDashboardReturnedAdapter.MyViewHolder> {

    Context context;
    private ArrayList<CompanyDashboardReturnedModel> models;
    private OnItemClickListener onItemClickListener;

    public RecycleViewCompanyDashboardReturnedAdapter(Context context, ArrayList<CompanyDashboardReturnedModel> models, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.models = models;
        this.onItemClickListener = onItemClickListener;


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyDashboardReturnedModel model = models.get(position);
        holder.binding.awbTv.setText(model.getAwb());
        holder.binding.refrenceNumberTv.setText(model.getReferenceNumber());
        holder.binding.deliveryDateTv.setText(model.getDeliveryDate());
        holder.binding.nameTv.setText(model.getRecipientFullName());
        holder.binding.recipientMobileTv.setText(model.getRecipientFirstMobileNumber());
        holder.binding.recipientMobile2Tv.setText(model.getRecipientSecondMobileNumber());
        holder.binding.codTv.setText(model.getCodValue());
        holder.binding.lastModificationDateTv.setText(model.getLastModificationDate());
        holder.binding.returnedReasonTv.setText(model.getReason());
        // The section and its divider are hidden together when the date is null, empty or the
        // string "null", so an absent value never leaves an empty labelled row with a line under
        // it; any other value shows both. Every branch sets visibility explicitly so a rebound
        // holder does not keep an earlier row's state.
        if(model.getLastModificationDate() == null){
            holder.binding.llLastModifiedDate.setVisibility(View.GONE);
            holder.binding.dividerLastModifiedDate.setVisibility(View.GONE);

        }
        else if(model.getLastModificationDate() != null && model.getLastModificationDate().isEmpty()){
            holder.binding.llLastModifiedDate.setVisibility(View.GONE);
            holder.binding.dividerLastModifiedDate.setVisibility(View.GONE);

        }
        else if(model.getLastModificationDate() != null && model.getLastModificationDate().equals("null")){
            holder.binding.llLastModifiedDate.setVisibility(View.GONE);
            holder.binding.dividerLastModifiedDate.setVisibility(View.GONE);

        }
        else{
            holder.binding.llLastModifiedDate.setVisibility(View.VISIBLE);
            holder.binding.dividerLastModifiedDate.setVisibility(View.VISIBLE);

        }

        // Same three-way rule as the date: null, "" or "null" hide the reason block and its
        // divider, although the text itself was already set above regardless.
        if(model.getReason() == null){
            holder.binding.llReturnReason.setVisibility(View.GONE);
            holder.binding.dividerReturnReason.setVisibility(View.GONE);

        }
        else if(model.getReason() != null && model.getReason().isEmpty()){
            holder.binding.llReturnReason.setVisibility(View.GONE);
            holder.binding.dividerReturnReason.setVisibility(View.GONE);

        }
        else if(model.getReason() != null && model.getReason().equals("null")){
            holder.binding.llReturnReason.setVisibility(View.GONE);
            holder.binding.dividerReturnReason.setVisibility(View.GONE);

        }
        else{
            holder.binding.llReturnReason.setVisibility(View.VISIBLE);
            holder.binding.dividerReturnReason.setVisibility(View.VISIBLE);
        }

        holder.binding.cityTv.setText(model.getCityTitle());
        holder.binding.areaTv.setText(model.getAreaTitle());

        // The area value and its label share one test so the label never shows without a value;
        // null is checked first so equals is never called on null.
        holder.binding.areaTv.setVisibility(model.getAreaTitle() == null || model.getAreaTitle().equals("null") || model.getAreaTitle().equals("") ? View.GONE : View.VISIBLE);
        holder.binding.areaLabelTv.setVisibility(model.getAreaTitle() == null || model.getAreaTitle().equals("null") || model.getAreaTitle().equals("") ? View.GONE : View.VISIBLE);

        holder.binding.addressTv.setText(getAddress(model));

        // The view text is trimmed before the test because getAddress here strips only trailing
        // whitespace; an all-missing address ends up "" and hides the block and its divider.
        if(holder.binding.addressTv.getText().toString().trim().isEmpty()){
            holder.binding.llAddress.setVisibility(View.GONE);
            holder.binding.dividerAddress.setVisibility(View.GONE);
        }
        else{
            holder.binding.llAddress.setVisibility(View.VISIBLE);
            holder.binding.dividerAddress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each of other area, building number and additional info counts as missing when null, empty
     * or "null"; present parts other than the last get ", " appended and the three slots are
     * joined by single spaces. Example: other area "Downtown" and building "7" only give
     * "Downtown,  7,  ", then "Downtown,  7," after trailing whitespace is removed, then
     * "Downtown,  7". With only building "7" the result is " 7", leading space kept.
     */
    private String getAddress(CompanyDashboardReturnedModel model) {
        String address = "";
        address = String.format("%s %s %s",
                (model.getOtherArea() == null || model.getOtherArea().equals("null") || model.getOtherArea().equals("")) ? "" : model.getOtherArea() + ", ",
                (model.getRecipientBuldingNo() == null || model.getRecipientBuldingNo().equals("null") || model.getRecipientBuldingNo().equals("")) ? "" : model.getRecipientBuldingNo() + ", ",
                (model.getRecipientAdditionalInfo() == null || model.getRecipientAdditionalInfo().equals("null") || model.getRecipientAdditionalInfo().equals("")) ? "" : model.getRecipientAdditionalInfo());

        // Trim trailing spaces and "," if exists
        address = address.replaceAll("\\s+$", "");
        // Only a single trailing comma is dropped; text before it stays exactly as formatted.
        if (address.length() > 0 && address.endsWith(",")) {
            address = address.substring(0, address.length() - 1);
        }

        return address;
    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, since RecyclerView adds the item
        // view itself; viewType is not consulted.
        return new MyViewHolder(RecycleviewCompanyDashboardReturnedRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // pooled holder only for the same position and creates a new holder when none for that
        // position is pooled.
        return position;
    }

    /**
     * Holds the row binding and routes clicks on the whole row and on the options icon to the
     * adapter's listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RecycleviewCompanyDashboardReturnedRowBinding binding;

        public MyViewHolder(RecycleviewCompanyDashboardReturnedRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.itemRowLL.setOnClickListener(this);
            binding.ivOptions.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The parent argument is null and the clicked view's id is passed as the id, so the
            // listener tells a row tap from the options icon by id; getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) when the row's position is not settled, such as during
            // a pending layout.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }
}
