/*
 * Binds each returned customer trip to a list row and always draws it with the red "wrong" border
 * and header and a visible return-reason block. The constructor keeps the caller's list by
 * reference and loads two animations. onCreateViewHolder inflates a row and the holder looks up
 * its views. onBindViewHolder then fills them from the trip at that position, turning the literal
 * text "null" or empty strings into blanks or dashes. clear and addAll change that shared list and
 * redraw every row, and row taps go to the supplied item-click listener.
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

/*This is recyclerView adapter used to show returned customers trips*/

public class RecycleViewCustomersTripsReturn_Adapter extends RecyclerView.Adapter<RecycleViewCustomersTripsReturn_Adapter.MyViewHolder> {

    /**
     * Same list object the caller passed in, not a copy, so clear and addAll below also change the
     * caller's list, and any change made from outside needs a notify call before it shows.
     */
    private ArrayList<CustomersTripModel> trips;
    private AdapterView.OnItemClickListener onItemClickListener;
    Context context;
    private Animation animHide, animShow;

    public RecycleViewCustomersTripsReturn_Adapter(Context context, ArrayList<CustomersTripModel> trips, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.trips = trips;
        this.onItemClickListener = onItemClickListener;
        // Must run after context is assigned, because loading the animations reads resources
        // through it.
        initAnimation();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CustomersTripModel model = trips.get(position);


        // Every row gets the same red styling and a visible reason block, set again on each bind
        // rather than left to the layout defaults.
        holder.itemRow_LL.setBackground(context.getResources().getDrawable(R.drawable.shape_box_wrong_with_border));
        holder.header_LL.setBackground(context.getResources().getDrawable(R.drawable.shape_header_red_wrong));
        holder.lastLine_V.setVisibility(View.VISIBLE);
        holder.returnReason_LL.setVisibility(View.VISIBLE);
        try {
            // The reason can arrive as the literal word "null" in any case; that and a real null
            // both show as empty text.
            if (model.getReason() != null && !model.getReason().equalsIgnoreCase("null"))
                holder.returnReason_Tv.setText(model.getReason());
            else
                holder.returnReason_Tv.setText("");
        }catch (NullPointerException e) {
            System.err.println("Null pointer exception");
        }

        holder.awb_Tv.setText(model.getAwb());

        // An area of "null" becomes empty, and only a non-empty area is put in front of the city:
        // area "Giza" and city "Cairo" show "Giza-Cairo", while area "null" shows just "Cairo".
        final String recipientState = model.getRecipientArea().equalsIgnoreCase("null") ? "" : model.getRecipientArea();

        if (recipientState.length() > 0)
            holder.detailedDescription_Tv.setText(recipientState + "-" + model.getRecipientCity());
        else
            holder.detailedDescription_Tv.setText(model.getRecipientCity());

        holder.name_Tv.setText(model.getRecipientFullName());
        // Prefixing "" makes the value a String for setText, so a null number shows as the text
        // "null" rather than being passed as null.
        holder.mobileNumber_Tv.setText("" + model.getRecipientMobileNumber1());
        holder.mobileNumber2_Tv.setText("" + model.getRecipientMobileNumber2());
        // Runs after the setText above and replaces it, so an empty or "null" second number shows
        // a dashed line instead.
        if (model.getRecipientMobileNumber2().equalsIgnoreCase("") || model.getRecipientMobileNumber2().equalsIgnoreCase("null"))
            holder.mobileNumber2_Tv.setText("---------------");

        holder.remark_Tv.setText("" + model.getRemark());

        if (model.getItemDescription().equalsIgnoreCase("null"))
            holder.itemDescription_Tv.setText("");
        else
            holder.itemDescription_Tv.setText("" + model.getItemDescription());
        holder.company_Tv.setText("" + model.getCompanyName());
        holder.referenceNumber_Tv.setText("" + model.getReferenceNumber());

        // Comes after remark_Tv was already set, so it overwrites an empty or "null" remark with
        // dashes.
        if (model.getRemark().equalsIgnoreCase("") || model.getRemark().equalsIgnoreCase("null"))
            holder.remark_Tv.setText("---------------");

        holder.cod_Tv.setText("" + model.getCodValue());
        // A COD of exactly zero is shown muted on a transparent background; any other value, e.g.
        // 25.5, gets a red background with white text.
        if (model.getCodValue() == 0.0) {
            holder.cod_Tv.setBackgroundColor(Color.TRANSPARENT);
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.appMainGrayNotclicableColor));
        } else {
            holder.cod_Tv.setBackgroundColor(context.getResources().getColor(R.color.appMainRedWrongColor));
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Empties the shared list and redraws every row.
     */
    public void clear() {
        trips.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items, keeps the rows already there, and redraws the whole list
     * rather than only the new range.
     */
    public void addAll(ArrayList<CustomersTripModel> list) {
        trips.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_my_clients_trips_d_r_row_item, parent, false);

        return new MyViewHolder(itemView);
    }

    private void initAnimation() {
        animShow = AnimationUtils.loadAnimation(context, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(context, R.anim.view_hide);
    }


    /**
     * The position doubles as the id, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    // Return the view type of the item at position
    // for the purposes of view recycling
    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position and inflates a new row for each position.
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView company_Tv, referenceNumber_Tv, detailedDescription_Tv, name_Tv, cod_Tv, mobileNumber_Tv, mobileNumber2_Tv, remark_Tv, itemDescription_Tv, awb_Tv,
                returnReason_Tv;
        public LinearLayout submit_LL, takePhoto_LL, itemRow_LL, returnReason_LL, header_LL;
        public ImageView awb_Iv;
        public View lastLine_V;

        public MyViewHolder(View view) {
            super(view);
            itemRow_LL = (LinearLayout) view.findViewById(R.id.itemRow_LL);
            header_LL = (LinearLayout) view.findViewById(R.id.header_LL);
            company_Tv = (TextView) view.findViewById(R.id.company_Tv);
            referenceNumber_Tv = (TextView) view.findViewById(R.id.referenceNumber_Tv);
            detailedDescription_Tv = (TextView) view.findViewById(R.id.detailedDescription_Tv);
            awb_Iv = (ImageView) view.findViewById(R.id.awb_Iv);
            awb_Tv = (TextView) view.findViewById(R.id.awb_Tv);
            name_Tv = (TextView) view.findViewById(R.id.name_Tv);
            cod_Tv = (TextView) view.findViewById(R.id.cod_Tv);
            mobileNumber_Tv = (TextView) view.findViewById(R.id.mobileNumber_Tv);
            mobileNumber2_Tv = (TextView) view.findViewById(R.id.mobileNumber2_Tv);
            remark_Tv = (TextView) view.findViewById(R.id.remark_Tv);
            itemDescription_Tv = (TextView) view.findViewById(R.id.itemDescription_Tv);
            takePhoto_LL = (LinearLayout) view.findViewById(R.id.takePhoto_LL);
            returnReason_LL = (LinearLayout) view.findViewById(R.id.returnReason_LL);
            returnReason_Tv = (TextView) view.findViewById(R.id.returnReason_Tv);
            lastLine_V = (View) view.findViewById(R.id.lastLine_V);

            // Only the whole row is made clickable; the other looked-up views get no listener
            // here.
            itemRow_LL.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes null as the parent and the clicked view's id as the id, so the listener finds
            // the trip by position; getAdapterPosition gives NO_POSITION (-1) if the item was
            // removed before layout caught up.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }

}
