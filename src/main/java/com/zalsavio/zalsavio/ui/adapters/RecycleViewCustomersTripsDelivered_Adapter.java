/*
 * Shows delivered customer trips as RecyclerView rows, each drawn with a green checked header and
 * a selected border, and with the return-reason section and the last divider line hidden. The
 * owner supplies the trip list and a click listener. Row taps go back through that listener with
 * the adapter position. clear and addAll edit the same list the adapter reads from, then redraw
 * every row.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CustomersTripModel;

import java.util.ArrayList;

public class RecycleViewCustomersTripsDelivered_Adapter extends RecyclerView.Adapter<RecycleViewCustomersTripsDelivered_Adapter.MyViewHolder> {
    Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    private Animation animShow, animHide;
    /**
     * Kept by reference from the constructor, so clear and addAll also change the caller's list.
     */
    private ArrayList<CustomersTripModel> trips;

    /**
     * Looks up each row view once per inflated layout, so binding only sets values. Only the row
     * container gets a click handler.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout itemRow_LL, submit_LL,takePhoto_LL,returnReason_LL;
        public LinearLayout header_LL;
        public View lastLine_V;

        public ImageView awb_Iv;
        public TextView name_Tv,company_Tv,detailedDescription_Tv,referenceNumber_Tv
                ,mobileNumber_Tv,mobileNumber2_Tv,remark_Tv,cod_Tv,itemDescription_Tv,returnReason_Tv,awb_Tv;

        public MyViewHolder(View view) {
            super(view);

            itemRow_LL = (LinearLayout) view.findViewById(R.id.itemRow_LL);
            header_LL = (LinearLayout) view.findViewById(R.id.header_LL);

            company_Tv = view.findViewById(R.id.company_Tv);
            referenceNumber_Tv = view.findViewById(R.id.referenceNumber_Tv);
            detailedDescription_Tv = view.findViewById(R.id.detailedDescription_Tv);
            awb_Iv = view.findViewById(R.id.awb_Iv);
            awb_Tv = view.findViewById(R.id.awb_Tv);
            name_Tv = view.findViewById(R.id.name_Tv);
            cod_Tv = view.findViewById(R.id.cod_Tv);
            mobileNumber_Tv = view.findViewById(R.id.mobileNumber_Tv);
            mobileNumber2_Tv = view.findViewById(R.id.mobileNumber2_Tv);
            remark_Tv = view.findViewById(R.id.remark_Tv);
            itemDescription_Tv = view.findViewById(R.id.itemDescription_Tv);
            takePhoto_LL = view.findViewById(R.id.takePhoto_LL);
            returnReason_LL = view.findViewById(R.id.returnReason_LL);
            returnReason_Tv = view.findViewById(R.id.returnReason_Tv);
            lastLine_V = view.findViewById(R.id.lastLine_V);

            itemRow_LL.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener gets no AdapterView (null), the tapped view, the holder's current
            // adapter position, and the tapped view's id in the id slot, so a receiver can tell
            // the tapped view apart by that id.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }

    public RecycleViewCustomersTripsDelivered_Adapter(Context context, ArrayList<CustomersTripModel> trips, AdapterView.OnItemClickListener onItemClickListener) {
        super();
        this.context = context;
        this.trips = trips;
        this.onItemClickListener = onItemClickListener;
        initAnimation();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_my_clients_trips_d_r_row_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CustomersTripModel trip = trips.get(position);

        // Each row gets the same delivered styling. It is set on every bind, not once at creation.
        holder.itemRow_LL.setBackground(context.getResources().getDrawable(R.drawable.shape_box_selected_with_border));
        holder.header_LL.setBackground(context.getResources().getDrawable(R.drawable.shape_header_green_checked));
        holder.lastLine_V.setVisibility(View.GONE);
        holder.returnReason_LL.setVisibility(View.GONE);

        holder.awb_Tv.setText(trip.getAwb());
        String recipientArea = "";
        // The literal text "null" in any case counts as no area. For example, area "North" with
        // city "Central" shows "North-Central", while area "null" shows just "Central".
        if (!trip.getRecipientArea().equalsIgnoreCase("null")) {
            recipientArea = trip.getRecipientArea();
        }
        if (recipientArea.length() > 0)
            holder.detailedDescription_Tv.setText(recipientArea + "-" + trip.getRecipientCity());
        else
            holder.detailedDescription_Tv.setText(trip.getRecipientCity());

        holder.name_Tv.setText(trip.getRecipientFullName());
        holder.mobileNumber_Tv.setText("" + trip.getRecipientMobileNumber1());
        holder.mobileNumber2_Tv.setText("" + trip.getRecipientMobileNumber2());
        // An empty or "null" second number is replaced by a dash line after the raw value was set
        // above.
        if (trip.getRecipientMobileNumber2().equalsIgnoreCase("") ||
                trip.getRecipientMobileNumber2().equalsIgnoreCase("null"))
            holder.mobileNumber2_Tv.setText("---------------");
        holder.remark_Tv.setText("" + trip.getRemark());
        if (trip.getItemDescription().equalsIgnoreCase("null")){
            holder.itemDescription_Tv.setText("");
        }else{
            holder.itemDescription_Tv.setText("" + trip.getItemDescription());
        }

        holder.company_Tv.setText("" + trip.getCompanyName());
        holder.referenceNumber_Tv.setText("" +trip.getReferenceNumber());

        // The remark text was already set above, so this check must come after it to replace an
        // empty or "null" remark with dashes.
        if (trip.getRemark().equalsIgnoreCase("") ||
                trip.getRemark().equalsIgnoreCase("null"))
            holder.remark_Tv.setText("---------------");

        holder.cod_Tv.setText("" + trip.getCodValue());
        // A zero COD value is drawn as plain gray text. Any other value, for example 150, gets a
        // red background with white text.
        if (trip.getCodValue() == 0) {
            holder.cod_Tv.setBackgroundColor(Color.TRANSPARENT);
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.appMainGrayNotclicableColor));
        } else {
            holder.cod_Tv.setBackgroundColor(context.getResources().getColor(R.color.appMainRedWrongColor));
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are removed or added.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    private void initAnimation() {
        animShow = AnimationUtils.loadAnimation(context, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(context, R.anim.view_hide);
    }

    public void clear() {
        trips.clear();
        // Every row is redrawn after the shared list is emptied.
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<CustomersTripModel> list) {
        trips.addAll(list);
        // Appends to the end of the current list; earlier trips stay in place.
        notifyDataSetChanged();
    }
}
