/*
 * Renders each delivered trip as a card that pages through the trip's items with left and right
 * arrows. The card shows one item's reference number and description at a time, next to the
 * recipient's name, area and city, phone numbers, remark, store title and cash-on-delivery amount.
 * The index of the item shown in each row lives in the static list
 * CustomersTripsFragments.deliveredItemsPositions, read and written by row position, so that list
 * needs one entry per trip, kept in step with the trips list. Arrow taps change that index, update
 * the card in place, and slide the item section out and back in with two 300 ms translate
 * animations.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CustomerTripsNewModel;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.CustomersTripsFragments;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

/**
 * Recyclerview adapter for delivered customer trips
 */
public class RecycleViewCustomersTripsDeliveredNew_Adapter extends RecyclerView.Adapter<RecycleViewCustomersTripsDeliveredNew_Adapter.MyViewHolder> {

    TinyDB tinydb;
    Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Backing list held by reference; clear and addAll change it in place, so the caller's own
     * list changes with it.
     */
    private ArrayList<CustomerTripsNewModel> trips;
    /**
     * Loaded from the view_show and view_hide resources in initAnimation, which the constructor
     * calls.
     */
    private Animation animShow, animHide;


    public RecycleViewCustomersTripsDeliveredNew_Adapter(Context context, ArrayList<CustomerTripsNewModel> trips, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.trips = trips;
        this.onItemClickListener = onItemClickListener;
        tinydb = new TinyDB(context);
        initAnimation();
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final CustomerTripsNewModel trip = trips.get(position);
        // Every row gets the same styling: the selected bordered box and the green checked header,
        // with the bottom divider and the return-reason section hidden.
        holder.itemRow_LL.setBackground(context.getResources().getDrawable(R.drawable.shape_box_selected_with_border));
        holder.header_LL.setBackground(context.getResources().getDrawable(R.drawable.shape_header_green_checked));
        holder.lastLine_V.setVisibility(View.GONE);
        holder.returnReason_LL.setVisibility(View.GONE);

        holder.awb_Tv.setText(trip.getAwb());
        // The trip must hold at least one item, because the shown item's reference number and
        // description are read without a size check.
        holder.referenceNumber_Tv.setText("" + trip.getCustomerTripsItemModels().get(CustomersTripsFragments.deliveredItemsPositions.get(position)).getReferenceNumber());



        // A description equal to the text "null", in any letter case, is shown as empty rather
        // than printed.
        if (trip.getCustomerTripsItemModels().get(CustomersTripsFragments.deliveredItemsPositions.get(position)).getItemDescription().equalsIgnoreCase("null")){
            holder.itemDescription_Tv.setText("");
        }
        else {
            holder.itemDescription_Tv.setText(trip.getCustomerTripsItemModels().get(CustomersTripsFragments.deliveredItemsPositions.get(position)).getItemDescription());
        }



        // The right arrow starts gray when there is nothing to page to (zero or one item) and in
        // the app colour otherwise.
        if (trip.getCustomerTripsItemModels().size() == 0 || trip.getCustomerTripsItemModels().size() == 1) {
            holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_gray_icon));
        } else {
            holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_app_color_icon));
        }

        // The counter is one-based: stored index 0 of a 3-item trip shows "1" over "3".
        holder.itemIndexOne_Tv.setText("" + (CustomersTripsFragments.deliveredItemsPositions.get(position) + 1));
        holder.itemIndexTwo_Tv.setText("" + trip.getCustomerTripsItemModels().size());

        // An area equal to the text "null" counts as missing; with area "North" and city "Capital"
        // the line reads "North-Capital", and with no area it shows just the city.
        String area = "";
        if (!trip.getRecipientArea().equalsIgnoreCase("null")) {
            area = trip.getRecipientArea();

        }
        if (area.length() > 0) {
            holder.detailedDescription_Tv.setText(area + "-" + trip.getRecipientCity());
        } else {
            holder.detailedDescription_Tv.setText(trip.getRecipientCity());
        }

        holder.name_Tv.setText(trip.getRecipientFullName());
        holder.mobileNumber_Tv.setText("" + trip.getRecipientMobileNumber1());
        holder.mobileNumber2_Tv.setText("" + trip.getRecipientMobileNumber2());
        // An empty or "null" second number is replaced by a dashed placeholder, while the first
        // number is always shown as it comes.
        if (trip.getRecipientMobileNumber2().equalsIgnoreCase("") || trip.getRecipientMobileNumber2().equalsIgnoreCase("null")) {
            holder.mobileNumber2_Tv.setText("---------------");
        }
        holder.remark_Tv.setText("" + trip.getRemark());
        holder.company_Tv.setText("" + trip.getStoreTitle());
        // The remark gets the same placeholder rule when it is empty or the text "null".
        if (trip.getRemark().equalsIgnoreCase("") || trip.getRemark().equalsIgnoreCase("null")) {
            holder.remark_Tv.setText("---------------");
        }
        holder.cod_Tv.setText("" + trip.getCodValue());
        // A COD value of 0 is shown as gray text on a transparent background; any other value gets
        // a red background with white text.
        if (trip.getCodValue() == 0) {
            holder.cod_Tv.setBackgroundColor(Color.TRANSPARENT);
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.appMainGrayNotclicableColor));
        } else {
            holder.cod_Tv.setBackgroundColor(context.getResources().getColor(R.color.appMainRedWrongColor));
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.white));
        }


        // The handler captures this bind's holder and position but reads the stored index each
        // time it runs, so repeated taps keep walking through the items.
        holder.arrowRight_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward only while the shown item is not the last one; for example, with 3
                // items and index 1, a tap sets index 2, the counter shows "3", the right arrow
                // turns gray and the left arrow is coloured.
                if ((trip.getCustomerTripsItemModels().size() - 1) != CustomersTripsFragments.deliveredItemsPositions.get(position)) {

                    // The new index is written back to the shared list, so a later rebind of this
                    // row shows the same item.
                    CustomersTripsFragments.deliveredItemsPositions.set(position, CustomersTripsFragments.deliveredItemsPositions.get(position) + 1);
                    holder.itemIndexOne_Tv.setText("" + (CustomersTripsFragments.deliveredItemsPositions.get(position) + 1));

                    if ((trip.getCustomerTripsItemModels().size() - 1) == CustomersTripsFragments.deliveredItemsPositions.get(position)) {
                        holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_gray_icon));
                    } else {
                        holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_app_color_icon));
                    }
                    // After a step forward the index is at least 1, so an earlier item exists and
                    // the left arrow is coloured.
                    holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_app_color_icon));

                    holder.referenceNumber_Tv.setText("" + trip.getCustomerTripsItemModels().get(CustomersTripsFragments.deliveredItemsPositions.get(position)).getReferenceNumber());



                    if (trip.getCustomerTripsItemModels().get(CustomersTripsFragments.deliveredItemsPositions.get(position)).getItemDescription().equalsIgnoreCase("null")){
                        holder.itemDescription_Tv.setText("");
                    }
                    else {
                        holder.itemDescription_Tv.setText(trip.getCustomerTripsItemModels().get(CustomersTripsFragments.deliveredItemsPositions.get(position)).getItemDescription());
                    }




                    // The text is already updated when the slide starts, so the new item's values
                    // are what slide out and back in.
                    itemRightAnimation(holder.itemContent_LL);
                }
            }
        });

        holder.arrowLeft_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back only while the index is above 0; reaching 0 grays the left arrow, and
                // the right arrow is recoloured because a later item now exists.
                if (CustomersTripsFragments.deliveredItemsPositions.get(position) != 0) {
                    CustomersTripsFragments.deliveredItemsPositions.set(position, CustomersTripsFragments.deliveredItemsPositions.get(position) - 1);
                    holder.itemIndexOne_Tv.setText("" + (CustomersTripsFragments.deliveredItemsPositions.get(position) + 1));
                    if (CustomersTripsFragments.deliveredItemsPositions.get(position) == 0) {
                        holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_gray_icon));
                    } else {
                        holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_app_color_icon));
                    }
                    holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_app_color_icon));

                    holder.referenceNumber_Tv.setText("" + trip.getCustomerTripsItemModels().get(CustomersTripsFragments.deliveredItemsPositions.get(position)).getReferenceNumber());



                    if (trip.getCustomerTripsItemModels().get(CustomersTripsFragments.deliveredItemsPositions.get(position)).getItemDescription().equalsIgnoreCase("null")){
                        holder.itemDescription_Tv.setText("");
                    }
                    else {
                        holder.itemDescription_Tv.setText(trip.getCustomerTripsItemModels().get(CustomersTripsFragments.deliveredItemsPositions.get(position)).getItemDescription());
                    }



                    // As with the right arrow, the previous item's text is set before the content
                    // slides.
                    itemLeftAnimation(holder.itemContent_LL);
                }
            }
        });


    }

    /**
     * Empties the shared trips list and redraws all rows; deliveredItemsPositions is left as it
     * is.
     */
    public void clear() {
        trips.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the same list and redraws every row; each new trip needs a matching entry in
     * deliveredItemsPositions before it is bound, because binding reads that entry by position.
     */
    public void addAll(ArrayList<CustomerTripsNewModel> list) {
        trips.addAll(list);
        notifyDataSetChanged();
    }

    /************************************************************************
     * TranslateAnimation for items
     ***********************************************************************/

    private void itemRightAnimation(final LinearLayout linearlayout) {
        // Slides the item section right by its own width over 300 ms, marks it invisible, then
        // hands off to delayRightAnimation to bring it back.
        TranslateAnimation animation =
                new TranslateAnimation(0, // fromXDelta
                        linearlayout.getWidth(), // toXDelta
                        0, // fromYDelta
                        0);                // toYDelta
        animation.setDuration(300);
        // Without fill-after, the translation is dropped when the animation ends, so the layout
        // returns to its normal place.
        animation.setFillAfter(false);
        linearlayout.startAnimation(animation);
        linearlayout.setVisibility(View.INVISIBLE);
        delayRightAnimation(linearlayout);
    }

    private void itemLeftAnimation(final LinearLayout linearlayout) {
        // Mirror of itemRightAnimation: slides left by the section's width, and delayLeftAnimation
        // brings it back.
        TranslateAnimation animation =
                new TranslateAnimation(0, // fromXDelta
                        -linearlayout.getWidth(), // toXDelta
                        0, // fromYDelta
                        0);                // toYDelta
        animation.setDuration(300);
        animation.setFillAfter(false);
        linearlayout.startAnimation(animation);
        linearlayout.setVisibility(View.INVISIBLE);
        delayLeftAnimation(linearlayout);
    }


    private void delayRightAnimation(final LinearLayout linearLayout) {
        // The 300 ms delay matches the outgoing slide; the no-argument Handler posts to the
        // calling thread's looper, which is the UI thread when called from an arrow tap.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Slide the content back in once the outgoing animation has finished
                linearLayout.setVisibility(View.VISIBLE);
                // Starts one width to the left and ends at 0, so after the rightward exit the item
                // comes back in from the left side.
                TranslateAnimation animation = new TranslateAnimation(-linearLayout.getWidth(), 0, 0, 0);
                animation.setDuration(300);
                animation.setFillAfter(false);
                linearLayout.startAnimation(animation);

            }
        }, 300);
    }

    private void delayLeftAnimation(final LinearLayout linearLayout) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Slide the content back in once the outgoing animation has finished
                linearLayout.setVisibility(View.VISIBLE);
                // Starts one width to the right and ends at 0, so after the leftward exit the item
                // comes back in from the right side.
                TranslateAnimation animation = new TranslateAnimation(linearLayout.getWidth(), 0, 0, 0);
                animation.setDuration(300);
                animation.setFillAfter(false);
                linearLayout.startAnimation(animation);
            }
        }, 300);
    }


    private void initAnimation() {
        animShow = AnimationUtils.loadAnimation(context, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(context, R.anim.view_hide);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_customer_trips_d_r_new_row_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as the view type, so each row has its own type and recycled holders
        // only return to a row at the same position.
        return position;
    }


    /**
     * Looks up the row's views once by id, so binding and the arrow handlers can update them
     * directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout itemRow_LL, returnReason_LL, submit_LL, takePhoto_LL, itemContent_LL;
        public TextView awb_Tv;
        public TextView referenceNumber_Tv, itemDescription_Tv, mobileNumber_Tv,  company_Tv, mobileNumber2_Tv, returnReason_Tv, name_Tv, cod_Tv, remark_Tv, detailedDescription_Tv, itemIndexOne_Tv, itemIndexTwo_Tv;
        public View header_LL, lastLine_V;
        public ImageView arrowRight_Iv, awb_Iv, arrowLeft_Iv;

        public MyViewHolder(View convertView) {
            super(convertView);
            itemRow_LL = (LinearLayout) convertView.findViewById(R.id.itemRow_LL);
            header_LL = (View) convertView.findViewById(R.id.header_LL);
            company_Tv = (TextView) convertView.findViewById(R.id.company_Tv);
            referenceNumber_Tv = (TextView) convertView.findViewById(R.id.referenceNumber_Tv);
            detailedDescription_Tv = (TextView) convertView.findViewById(R.id.detailedDescription_Tv);
            awb_Iv = (ImageView) convertView.findViewById(R.id.awb_Iv);
            awb_Tv = (TextView) convertView.findViewById(R.id.awb_Tv);
            name_Tv = (TextView) convertView.findViewById(R.id.name_Tv);
            cod_Tv = (TextView) convertView.findViewById(R.id.cod_Tv);
            mobileNumber_Tv = (TextView) convertView.findViewById(R.id.mobileNumber_Tv);
            mobileNumber2_Tv = (TextView) convertView.findViewById(R.id.mobileNumber2_Tv);
            remark_Tv = (TextView) convertView.findViewById(R.id.remark_Tv);
            itemDescription_Tv = (TextView) convertView.findViewById(R.id.itemDescription_Tv);
            takePhoto_LL = (LinearLayout) convertView.findViewById(R.id.takePhoto_LL);
            returnReason_LL = (LinearLayout) convertView.findViewById(R.id.returnReason_LL);
            returnReason_Tv = (TextView) convertView.findViewById(R.id.returnReason_Tv);
            lastLine_V = (View) convertView.findViewById(R.id.lastLine_V);
            arrowRight_Iv = (ImageView) convertView.findViewById(R.id.arrowRight_Iv);
            arrowLeft_Iv = (ImageView) convertView.findViewById(R.id.arrowLeft_Iv);
            itemIndexOne_Tv = (TextView) convertView.findViewById(R.id.itemIndexOne_Tv);
            itemIndexTwo_Tv = (TextView) convertView.findViewById(R.id.itemIndexTwo_Tv);
            itemContent_LL = (LinearLayout) convertView.findViewById(R.id.itemContent_LL);
            // Only the whole row reports to the outside listener; the arrows get their own
            // handlers at bind time.
            itemRow_LL.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Sends null as the parent and the clicked view's id as the item id, along with the
            // row's current adapter position.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }


}
