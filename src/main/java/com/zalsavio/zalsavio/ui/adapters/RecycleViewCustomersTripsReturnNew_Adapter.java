/*
 * Shows returned customer trips as RecyclerView rows with red error styling, the return reason, a
 * reattempt icon, and a pager that steps through the items inside one trip. The item each row
 * shows is kept in the shared list returnedItemsPositions, indexed by adapter position, which must
 * hold one entry per trip before rows are bound. The arrow handlers read and write that list,
 * redraw the counter, arrows and item fields, then slide the item content out and back in with two
 * chained translate animations. Taps on the row or the reattempt icon go to the owner's listener,
 * and clear and addAll edit the list passed to the constructor.
 */
package com.zalsavio.zalsavio.ui.adapters;

import static com.zalsavio.zalsavio.ui.fragmnets.drivers.CustomersTripsFragments.returnedItemsPositions;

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
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class RecycleViewCustomersTripsReturnNew_Adapter extends RecyclerView.Adapter<RecycleViewCustomersTripsReturnNew_Adapter.MyViewHolder> {
    Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    private Animation animShow, animHide;
    /**
     * Kept by reference from the constructor, so clear and addAll also change the caller's list.
     */
    private ArrayList<CustomerTripsNewModel> trips;
    TinyDB tinydb;

    /**
     * Looks up each row view once per inflated layout. The arrow views get their click handlers in
     * onBindViewHolder, not here.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout itemRow_LL, submit_LL, takePhoto_LL, returnReason_LL;
        public View header_LL;
        public View lastLine_V;

        public ImageView awb_Iv, reattempt_Iv,arrowRight_Iv,arrowLeft_Iv;
        public TextView name_Tv, company_Tv, detailedDescription_Tv, referenceNumber_Tv
                , mobileNumber_Tv, mobileNumber2_Tv, remark_Tv, cod_Tv, itemDescription_Tv, returnReason_Tv, awb_Tv,itemIndexOne_Tv,itemIndexTwo_Tv;
        public LinearLayout itemContent_LL;

        public MyViewHolder(View view) {
            super(view);

            itemRow_LL = (LinearLayout) view.findViewById(R.id.itemRow_LL);
            header_LL = view.findViewById(R.id.header_LL);

            company_Tv = view.findViewById(R.id.company_Tv);
            referenceNumber_Tv = view.findViewById(R.id.referenceNumber_Tv);
            detailedDescription_Tv = view.findViewById(R.id.detailedDescription_Tv);
            awb_Iv = view.findViewById(R.id.awb_Iv);
            reattempt_Iv = view.findViewById(R.id.reattempt_Iv);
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
            arrowRight_Iv = (ImageView) view.findViewById(R.id.arrowRight_Iv);
            arrowLeft_Iv = (ImageView) view.findViewById(R.id.arrowLeft_Iv);
            itemIndexOne_Tv = (TextView) view.findViewById(R.id.itemIndexOne_Tv);
            itemIndexTwo_Tv = (TextView) view.findViewById(R.id.itemIndexTwo_Tv);
            itemContent_LL = (LinearLayout) view.findViewById(R.id.itemContent_LL);

            itemRow_LL.setOnClickListener(this);
            // The row and the reattempt icon report through the same handler; the listener tells
            // them apart by the view id it receives.
            reattempt_Iv.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Passes a null AdapterView, the tapped view, the holder's current adapter position,
            // and the tapped view's id in the id slot.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }

    }

    public RecycleViewCustomersTripsReturnNew_Adapter(Context context, ArrayList<CustomerTripsNewModel> trips, AdapterView.OnItemClickListener onItemClickListener) {
        super();
        this.context = context;
        this.trips = trips;
        this.onItemClickListener = onItemClickListener;
        tinydb = new TinyDB(context);
        initAnimation();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_customer_trips_d_r_new_row_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public  void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CustomerTripsNewModel trip = trips.get(position);

        // Each row gets the returned styling with the reason section, divider and reattempt icon
        // visible, reset on every bind.
        holder.itemRow_LL.setBackground(context.getResources().getDrawable(R.drawable.shape_box_wrong_with_border));
        holder.header_LL.setBackground(context.getResources().getDrawable(R.drawable.shape_header_red_wrong));
        holder.lastLine_V.setVisibility(View.VISIBLE);
        holder.returnReason_LL.setVisibility(View.VISIBLE);
        holder.reattempt_Iv.setVisibility(View.VISIBLE);

        try {
            // When the reason is null or the text "null", the reason view is left empty.
            holder.returnReason_Tv.setText("");
            if (trip.getReason() != null) {
                if(!trip.getReason().equalsIgnoreCase("null")) {
                    holder.returnReason_Tv.setText( trip.getReason()
                    );
                }
            }
        } catch (NullPointerException e) {
            // Only a message is printed; binding goes on with the reason view already cleared.
            System.err.println ("Null pointer exception");
        }

        holder.awb_Tv.setText(trip.getAwb());
        // On bind, the stored page's reference and description are shown. get() throws if the trip
        // has no items.
        int page = returnedItemsPositions.get(position);
        // page is the item index stored for this row in the shared list. With 3 items and page 1,
        // the row shows the second item's reference and description.
        holder.referenceNumber_Tv.setText("" + trip.getCustomerTripsItemModels().get(page).getReferenceNumber());
        if (trip.getCustomerTripsItemModels().get(page).getItemDescription().equalsIgnoreCase("null")) {
            holder.itemDescription_Tv.setText("");
        } else {
            holder.itemDescription_Tv.setText(trip.getCustomerTripsItemModels().get(page).getItemDescription());
        }
        // The right arrow is gray when there is no later item to page to.
        if(page >= trip.getCustomerTripsItemModels().size() - 1)
            holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_gray_icon));
        else
            holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_app_color_icon));
        // The left arrow is gray when on the first item.
        if (page == 0)
            holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_gray_icon));
        else
            holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_app_color_icon));

        // The counter is one-based. Page 0 of 3 items reads 1 and 3.
        holder.itemIndexOne_Tv.setText("" + (returnedItemsPositions.get(position) + 1));
        holder.itemIndexTwo_Tv.setText("" + trip.getCustomerTripsItemModels().size());
        String recipientArea = "";
        // The literal text "null" counts as no area. For example, area "North" with city "Central"
        // shows "North-Central".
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
        // An empty or "null" second number becomes a dash line after the raw value was set above.
        if (trip.getRecipientMobileNumber2().equalsIgnoreCase("") ||
                trip.getRecipientMobileNumber2().equalsIgnoreCase("null"))
            holder.mobileNumber2_Tv.setText("---------------");
        holder.remark_Tv.setText("" + trip.getRemark());

        // The company view shows the trip's store title.
        holder.company_Tv.setText("" + trip.getStoreTitle());

        // This must follow the remark assignment above so that an empty or "null" remark is
        // replaced with dashes.
        if (trip.getRemark().equalsIgnoreCase("") ||
                trip.getRemark().equalsIgnoreCase("null"))
            holder.remark_Tv.setText("---------------");

        holder.cod_Tv.setText("" + trip.getCodValue());
        // A zero COD value is plain gray text. Any other value, for example 150, gets a red
        // background with white text.
        if (trip.getCodValue() == 0) {
            holder.cod_Tv.setBackgroundColor(Color.TRANSPARENT);
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.appMainGrayNotclicableColor));
        } else {
            holder.cod_Tv.setBackgroundColor(context.getResources().getColor(R.color.appMainRedWrongColor));
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The handler captures the bound position, trip and holder, and reads the current page
        // from the shared list at click time. On the last item nothing happens. For example, with
        // 3 items on page 1, the page becomes 2, the counter reads 3, the right arrow turns gray,
        // the left turns colored, and the third item's fields are shown.
        holder.arrowRight_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((trip.getCustomerTripsItemModels().size() - 1) !=
                        returnedItemsPositions.get(position)) {
                    // The new page is written to the shared list, so a later rebind of this row
                    // shows the same item.
                    returnedItemsPositions.set(position, (returnedItemsPositions.get(position) + 1));
                    holder.itemIndexOne_Tv.setText("" + (returnedItemsPositions.get(position) + 1));
                    if ((trip.getCustomerTripsItemModels().size() - 1) ==
                            returnedItemsPositions.get(position))
                        holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_gray_icon));
                    else
                        holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_app_color_icon));
                    // After a step right there is always an earlier item, so the left arrow is
                    // colored.
                    holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_app_color_icon));


                    holder.referenceNumber_Tv.setText("" + trip.getCustomerTripsItemModels().get(returnedItemsPositions.get(position)).getReferenceNumber());
                    if (trip.getCustomerTripsItemModels().get(returnedItemsPositions.get(position)).getItemDescription().equalsIgnoreCase("null")) {
                        holder.itemDescription_Tv.setText("");
                    } else {
                        holder.itemDescription_Tv.setText(trip.getCustomerTripsItemModels().get(returnedItemsPositions.get(position)).getItemDescription());
                    }

                    // The fields are already updated when the slide starts.
                    itemRightAnimation(holder.itemContent_LL);

                }
            }
        });

        // Mirrors the right arrow. On page 0 nothing happens. For example, page 1 of 3 becomes 0,
        // the counter reads 1, the left arrow turns gray and the right turns colored.
        holder.arrowLeft_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (returnedItemsPositions.get(position) != 0) {
                    returnedItemsPositions.set(position, (returnedItemsPositions.get(position) - 1));
                    holder.itemIndexOne_Tv.setText("" + (returnedItemsPositions.get(position) + 1));
                    if (returnedItemsPositions.get(position) == 0)
                        holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_gray_icon));
                    else
                        holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_app_color_icon));
                    // After a step left there is always a later item, so the right arrow is
                    // colored.
                    holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_app_color_icon));

                    holder.referenceNumber_Tv.setText("" + trip.getCustomerTripsItemModels().get(returnedItemsPositions.get(position)).getReferenceNumber());
                    if (trip.getCustomerTripsItemModels().get(returnedItemsPositions.get(position)).getItemDescription().equalsIgnoreCase("null")) {
                        holder.itemDescription_Tv.setText("");
                    } else {
                        holder.itemDescription_Tv.setText(trip.getCustomerTripsItemModels().get(returnedItemsPositions.get(position)).getItemDescription());
                    }

                    // Content leaves to the left and comes back from the right, the reverse of the
                    // right arrow's slide.
                    itemLeftAnimation(holder.itemContent_LL);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per trip; the shared page list must have at least this many entries.
        return trips.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder, along with the listeners bound to it,
        // is only reused for the same position.
        return position;
    }

    /**
     * Slides the content one full width to the right over 300 ms without keeping the end offset,
     * marks it invisible, and hands off to the delayed slide-in. A view with width 0 does not
     * move.
     */
    private void itemRightAnimation(final LinearLayout linearLayout) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, linearLayout.getWidth(), 0, 0);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(false);
        linearLayout.startAnimation(translateAnimation);
        linearLayout.setVisibility(View.INVISIBLE);
        delayRightAnimation(linearLayout);
    }

    private void itemLeftAnimation(final LinearLayout linearLayout) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -linearLayout.getWidth(), 0, 0);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(false);
        linearLayout.startAnimation(translateAnimation);
        linearLayout.setVisibility(View.INVISIBLE);
        delayLeftAnimation(linearLayout);
    }

    /**
     * After 300 ms, the length of the slide-out, the content is made visible and slides from one
     * width to the left back to its place. A step right reads as the item leaving right and the
     * next entering from the left. The no-argument Handler posts to the calling thread's looper.
     */
    private void delayRightAnimation(final LinearLayout linearLayout) {
        int mDelay = 300;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                linearLayout.setVisibility(View.VISIBLE);
                TranslateAnimation translateAnimation = new TranslateAnimation(-linearLayout.getWidth(), 0, 0, 0);
                translateAnimation.setDuration(300);
                translateAnimation.setFillAfter(false);
                linearLayout.startAnimation(translateAnimation);
            }
        }, mDelay);
    }

    /**
     * Same as the right version but the content enters from one width to the right, matching a
     * slide-out to the left.
     */
    private void delayLeftAnimation(final LinearLayout linearLayout) {
        int mDelay = 300;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                linearLayout.setVisibility(View.VISIBLE);
                TranslateAnimation translateAnimation = new TranslateAnimation(linearLayout.getWidth(), 0, 0, 0);
                translateAnimation.setDuration(300);
                translateAnimation.setFillAfter(false);
                linearLayout.startAnimation(translateAnimation);
            }
        }, mDelay);
    }


    private void initAnimation() {
        animShow = AnimationUtils.loadAnimation(context, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(context, R.anim.view_hide);
    }

    public void clear() {
        trips.clear();
        // Every row is redrawn after the shared list is emptied; the page list is not touched
        // here.
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<CustomerTripsNewModel> list) {
        trips.addAll(list);
        // Appends to the current list and redraws. The shared page list needs entries for the new
        // positions before they bind.
        notifyDataSetChanged();
    }
}
