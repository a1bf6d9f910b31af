/*
 * Binds store pickup stops to trip rows, showing the store title in Arabic or English by the
 * current locale, the contact name, the mobile number, a pickup time window and the location text.
 * Each bind reads one StoresModel by position. Taps on the row, the mobile number and the
 * description go to a single AdapterView.OnItemClickListener with the tapped view's id, so the
 * caller can tell which one was hit.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.StoresModel;
import com.zalsavio.zalsavio.util.Global;

import java.util.ArrayList;

public class RecycleViewStoresTripsAdapter extends RecyclerView.Adapter<RecycleViewStoresTripsAdapter.MyViewHolder> {

    private ArrayList<StoresModel> storesModels;
    Context context;
    private AdapterView.OnItemClickListener onItemClickListener;

    public RecycleViewStoresTripsAdapter(Context context, ArrayList<StoresModel> storesModels, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.storesModels = storesModels;
        this.onItemClickListener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout itemRow_LL;
        public LinearLayout header_LL;
        public TextView storeName_Tv;
        public TextView name_Tv;
        public TextView mobileNumber_Tv;
        public TextView time_Tv;
        public TextView detailedDescription_Tv;
        public ImageView storeName_Iv;

        /**
         * Only the three views registered below are click targets; the header, name, time and
         * store-name views are looked up but not clickable.
         */
        public MyViewHolder(View view) {
            super(view);
            this.itemRow_LL = view.findViewById(R.id.itemRow_LL);
            this.header_LL = view.findViewById(R.id.header_LL);
            this.detailedDescription_Tv = view.findViewById(R.id.detailedDescription_Tv);
            this.mobileNumber_Tv = view.findViewById(R.id.mobileNumber_Tv);
            this.name_Tv = view.findViewById(R.id.name_Tv);
            this.time_Tv = view.findViewById(R.id.time_Tv);
            this.storeName_Tv = view.findViewById(R.id.storeName_Tv);
            this.storeName_Iv = view.findViewById(R.id.storeName_Iv);

            itemRow_LL.setOnClickListener(this);
            detailedDescription_Tv.setOnClickListener(this);
            mobileNumber_Tv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The parent argument is null and the id argument is the tapped view's id, so
            // listeners branch on that id; the position can be RecyclerView.NO_POSITION during a
            // pending update.
            onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }

    @NonNull
    @Override
    public RecycleViewStoresTripsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_my_trips_row_item, parent, false);
        return new RecycleViewStoresTripsAdapter.MyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the row at the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        StoresModel storesModel = storesModels.get(position);

        // The locale is read on each bind, so a language change shows once rows are rebound; any
        // language other than Arabic gets the English title.
        if(Global.getCurrentLocale(context).getLanguage().equalsIgnoreCase("ar")){
            holder.storeName_Tv.setText(storesModel.getStoreTitleAr());
        } else {
            holder.storeName_Tv.setText(storesModel.getStoreTitleEn());
        }
        holder.name_Tv.setText(storesModel.getContactPersonName());
        holder.mobileNumber_Tv.setText(storesModel.getMobile());

        // An empty value, the text "null" in any case, and a lone "-" all show the dash
        // placeholder. A null time throws here, because length() is called first.
        if (storesModel.getStorePickupTime().length() > 0 && !storesModel.getStorePickupTime().equalsIgnoreCase("null") && !storesModel.getStorePickupTime().equalsIgnoreCase("-")) {
            // A value without text after a '-' is shown as a single time. For
            // "09:00:00 - 17:00:00", the two parts are trimmed to "09:00:00" and "17:00:00"
            // before reformatting.
            String[] times = storesModel.getStorePickupTime().split("-");
            // Only the first two parts are used, so "08:00-12:00-14:00" shows just the first two
            // times.
            String fromTime = Global.removeSecondsFromDate(times[0].trim());
            if (times.length > 1) {
                String toTime = Global.removeSecondsFromDate(times[1].trim());
                holder.time_Tv.setText(fromTime + " - " + toTime);
            } else {
                holder.time_Tv.setText(fromTime);
            }
        } else {
            holder.time_Tv.setText("----------");
        }

        holder.detailedDescription_Tv.setText(storesModel.getLocation());
    }

    @Override
    public int getItemCount() {
        return storesModels.size();
    }
}
