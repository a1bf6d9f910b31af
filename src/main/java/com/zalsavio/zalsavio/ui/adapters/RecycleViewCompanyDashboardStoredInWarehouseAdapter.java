/*
 * Fills each row of a list of shipments stored in a warehouse from a
 * CompanyDashboardItemStoredInWarehouseModel, inflating the
 * RecycleviewCompanyDashboardItemAssignDriverRowBinding layout, and forwards row and options-icon
 * clicks to a caller-supplied AdapterView.OnItemClickListener. Binding sets the text fields, hides
 * the area value and its label when the area is null, empty or "null", and shows the address block
 * only when getAddress returns non-blank text.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.CompanyDashboardItemStoredInWarehouseModel;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyDashboardItemAssignDriverRowBinding;

import java.util.ArrayList;

public class RecycleViewCompanyDashboardStoredInWarehouseAdapter
        extends RecyclerView.Adapter<RecycleViewCompanyDashboardStoredInWarehouseAdapter.MyViewHolder> {

    Context context;
    private ArrayList<CompanyDashboardItemStoredInWarehouseModel> models;
    private OnItemClickListener onItemClickListener;

    public RecycleViewCompanyDashboardStoredInWarehouseAdapter(Context context, ArrayList<CompanyDashboardItemStoredInWarehouseModel> models, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.models = models;
        this.onItemClickListener = onItemClickListener;


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyDashboardItemStoredInWarehouseModel model = models.get(position);
        holder.binding.awbTv.setText(model.getAwb());
        holder.binding.refrenceNumberTv.setText(model.getReferenceNumber());
        holder.binding.deliveryDateTv.setText(model.getDeliveryDate());
        holder.binding.nameTv.setText(model.getRecipientFullName());
        holder.binding.recipientMobileTv.setText(model.getRecipientFirstMobileNumber());
        holder.binding.recipientMobile2Tv.setText(model.getRecipientSecondMobileNumber());
        holder.binding.codTv.setText(model.getCodValue());

        holder.binding.cityTv.setText(model.getCityTitle());
        holder.binding.areaTv.setText(model.getAreaTitle());

        // Value and label use the same test so the label never shows alone; the null check comes
        // first so equals is never called on null.
        holder.binding.areaTv.setVisibility(model.getAreaTitle() == null || model.getAreaTitle().equals("null") || model.getAreaTitle().equals("") ? View.GONE : View.VISIBLE);
        holder.binding.areaLabelTv.setVisibility(model.getAreaTitle() == null || model.getAreaTitle().equals("null") || model.getAreaTitle().equals("") ? View.GONE : View.VISIBLE);

        holder.binding.addressTv.setText(getAddress(model));
        // Trimming the text lets an all-missing or blank address hide the section and its
        // divider.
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
     * A part that is null, empty or "null" becomes an empty string, and present parts other than
     * the last get ", " appended. The result is trimmed and a trailing comma dropped. Example:
     * only building "7" present gives "7". All parts missing gives "".
     */
    private String getAddress(CompanyDashboardItemStoredInWarehouseModel model) {
        String address = "";
        // The three slots are joined by single spaces, so all parts present gives for example "A,
        // 7,  Info", with two spaces after each comma.
        address = String.format("%s %s %s",
                (model.getOtherArea() == null || model.getOtherArea().equals("null") || model.getOtherArea().equals("")) ? "" : model.getOtherArea() + ", ",
                (model.getRecipientBuldingNo() == null || model.getRecipientBuldingNo().equals("null") || model.getRecipientBuldingNo().equals("")) ? "" : model.getRecipientBuldingNo() + ", ",
                (model.getRecipientAdditionalInfo() == null || model.getRecipientAdditionalInfo().equals("null") || model.getRecipientAdditionalInfo().equals("")) ? "" : model.getRecipientAdditionalInfo());

        // Trim surrounding spaces and a trailing "," if exists
        address = address.trim();
        // Only one trailing comma is removed after trimming; any comma and spacing before it stay
        // as formatted.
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
        // Inflated without attaching to parent because RecyclerView adds the item view itself;
        // viewType is not consulted.
        return new MyViewHolder(RecycleviewCompanyDashboardItemAssignDriverRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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

    /**
     * Holds the row binding and sends clicks on the whole row and on the options icon to the
     * adapter's listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RecycleviewCompanyDashboardItemAssignDriverRowBinding binding;

        public MyViewHolder(RecycleviewCompanyDashboardItemAssignDriverRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.itemRowLL.setOnClickListener(this);
            binding.ivOptions.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The parent argument is null and the view id is passed as the id, so the listener
            // separates a row tap from an options tap by id; the position is
            // RecyclerView.NO_POSITION (-1) while the row's position is not settled.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }
}
