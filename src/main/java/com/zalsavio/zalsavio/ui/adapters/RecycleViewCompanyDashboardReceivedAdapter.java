/*
 * Lists received collection records as RecyclerView cards, one per
 * CompanyDashboardReceiveCollectionModel in a list the caller keeps. onBindViewHolder writes the
 * sequence, payment totals, record count and date into the inflated row. A tap on the row is the
 * only click reported, sent to the constructor's OnItemClickListener.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.CompanyDashboardReceiveCollectionModel;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyDashboardReadyReceiveRowBinding;

import java.util.ArrayList;

public class RecycleViewCompanyDashboardReceivedAdapter extends RecyclerView.Adapter<RecycleViewCompanyDashboardReceivedAdapter.MyViewHolder> {
    Context context;
    /**
     * Not copied, so edits to the caller's list are what the adapter counts and binds.
     */
    private ArrayList<CompanyDashboardReceiveCollectionModel> models;
    private AdapterView.OnItemClickListener onItemClickListener;

    public RecycleViewCompanyDashboardReceivedAdapter(Context context, ArrayList<CompanyDashboardReceiveCollectionModel> models, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.models = models;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyDashboardReceiveCollectionModel model = models.get(position);
        // Concatenating with "" makes the value a String before setText.
        holder.binding.sequenceTv.setText(model.getRecordId() + "");
        holder.binding.netPaymentValueTv.setText(model.getNetPaymentValue());
        holder.binding.totalDeliveryFeesTv.setText(model.getTotalDeliveryFees());
        holder.binding.totalCODTv.setText(model.getTotalCOD());
        // The count is converted to text the same way so it is shown as a number, not looked up as
        // a resource.
        holder.binding.recordsCountTv.setText(model.getRecordsCount() + "");
        holder.binding.creationDateTv.setText(model.getDate());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is the same for every viewType.
        return new MyViewHolder(RecycleviewCompanyDashboardReadyReceiveRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecycleviewCompanyDashboardReadyReceiveRowBinding binding;

        public MyViewHolder(RecycleviewCompanyDashboardReadyReceiveRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemRowLL.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes null as parent and the row's resource id as the id; the position may be
            // RecyclerView.NO_POSITION after removal.
            onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type per position, RecyclerView reuses a holder only for the row it was
        // created for.
        return position;
    }

}
