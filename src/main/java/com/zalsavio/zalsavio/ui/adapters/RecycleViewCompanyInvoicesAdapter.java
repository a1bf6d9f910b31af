/*
 * Shows each invoice row's sequence, COD total, delivery-fee total, net payment and date from a
 * CompanyInvoicedModel, and switches between a confirm button and a confirmed icon by the invoice
 * status. Clicks on the row, the PDF download icon and the confirm button all go to one
 * caller-supplied AdapterView.OnItemClickListener, which tells them apart by view id.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.CompanyInvoicedListResponseData.CompanyInvoicedModel;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyInvoicesRowBinding;

import java.util.ArrayList;

public class RecycleViewCompanyInvoicesAdapter
        extends RecyclerView.Adapter<RecycleViewCompanyInvoicesAdapter.MyViewHolder> {

    Context context;
    private ArrayList<CompanyInvoicedModel> models;
    private OnItemClickListener onItemClickListener;

    public RecycleViewCompanyInvoicesAdapter(Context context, ArrayList<CompanyInvoicedModel> models, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.models = models;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyInvoicedModel model = models.get(position);
        holder.binding.sequenceTv.setText(model.getSequence());
        holder.binding.totalCODTv.setText(model.getTotalCOD());
        holder.binding.totalDeliveryFeesTv.setText(model.getTotalDeliveryFees());
        holder.binding.netPaymentValueTv.setText(model.getNetPaymentValue());
        holder.binding.dateTv.setText(model.getDate());
        // getStatus() must be non-null here because length() is called on it directly; an empty
        // status or "null" in any letter case skips the block and leaves both views as they were.
        // A non-numeric status makes parseInt throw NumberFormatException.
        if(model.getStatus().length() >0 && !model.getStatus().equalsIgnoreCase("null"))
        {
            // Status 0 shows the confirm button and hides the icon; any other number, such as 1 or
            // -1, does the reverse.
            if(Integer.parseInt(model.getStatus())==0)
            {
                holder.binding.confirmLL.setVisibility(View.VISIBLE);
                holder.binding.confirmedIv.setVisibility(View.GONE);
            }
            else{
                holder.binding.confirmLL.setVisibility(View.GONE);
                holder.binding.confirmedIv.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(RecycleviewCompanyInvoicesRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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

        public RecycleviewCompanyInvoicesRowBinding binding;

        public MyViewHolder(RecycleviewCompanyInvoicesRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.itemRowLL.setOnClickListener(this);
            binding.downloadPDFIv.setOnClickListener(this);
            binding.confirmLL.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The parent argument is null and the clicked view's id is passed as the id, so the
            // listener separates row, download and confirm taps by id.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }
}
