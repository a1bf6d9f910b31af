/*
 * Shows ready-to-receive payment records as RecyclerView cards, one per
 * CompanyDashboardReadyToReceiveModel in a caller-owned list. onBindViewHolder fills the sequence,
 * amounts and date, and chooses between the confirm button and the confirmed icon by status. Taps
 * on the row, the confirm button and the PDF icon all reach one OnItemClickListener with the
 * tapped view's id.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.data.model.CompanyDashboardReadyToReceiveModel;
import com.zalsavio.zalsavio.databinding.RecycleviewCompanyDashboardReadyReceiveNewRowBinding;

import java.util.ArrayList;

public class RecycleViewCompanyDashboardReadyReceiveAdapter extends RecyclerView.Adapter<RecycleViewCompanyDashboardReadyReceiveAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, so the adapter always reflects the caller's list.
     */
    private ArrayList<CompanyDashboardReadyToReceiveModel> models;
    private AdapterView.OnItemClickListener onItemClickListener;

    public RecycleViewCompanyDashboardReadyReceiveAdapter(Context context, ArrayList<CompanyDashboardReadyToReceiveModel> models, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.models = models;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyDashboardReadyToReceiveModel model = models.get(position);
        // Appending "" turns the record id into a String, so setText never treats a number as a
        // resource id.
        holder.binding.sequenceTv.setText(model.getRecordId() + "");
        holder.binding.netPaymentValueTv.setText(model.getNetPaymentValue());
        holder.binding.totalDeliveryFeesTv.setText(model.getTotalDeliveryFees());
        holder.binding.totalCODTv.setText(model.getTotalCOD());
        holder.binding.creationDateTv.setText(model.getDate());
        
        // Status 0 shows the confirm button, any other status shows the confirmed icon
        if (model.getStatus() == 0) {
            // Both views are set in each branch so a holder bound again never shows both or
            // neither.
            holder.binding.confirmLL.setVisibility(View.VISIBLE);
            holder.binding.confirmedIv.setVisibility(View.GONE);
        }else{
            holder.binding.confirmLL.setVisibility(View.GONE);
            holder.binding.confirmedIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is inflated for every position, ignoring viewType.
        return new MyViewHolder(RecycleviewCompanyDashboardReadyReceiveNewRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecycleviewCompanyDashboardReadyReceiveNewRowBinding binding;

        public MyViewHolder(RecycleviewCompanyDashboardReadyReceiveNewRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemRowLL.setOnClickListener(this);
            binding.confirmLL.setOnClickListener(this);
            // Three views share one handler; the view id passed on in onClick tells them apart.
            binding.downloadPDFIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The parent is null and the id argument is the tapped view's resource id. The
            // position can be RecyclerView.NO_POSITION if the item was removed.
            onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes if rows move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only reused for that same
        // position.
        return position;
    }
}
