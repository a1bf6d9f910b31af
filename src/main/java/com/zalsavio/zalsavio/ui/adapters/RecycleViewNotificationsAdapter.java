/*
 * Lists notifications as single text rows. Each row shows the Arabic or English title depending on
 * the current locale, and long text can be cut with a coloured "read more" tail.
 * onCreateViewHolder inflates a row, and the holder finds its text view and makes the row
 * clickable. onBindViewHolder sets the tail and the title for the item at that position, and row
 * taps go to the supplied item-click listener with the row's position.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.NotificationsModel;
import com.zalsavio.zalsavio.util.Global;

import java.util.ArrayList;

/*This is recyclerView adapter used to show all notifications*/

public class RecycleViewNotificationsAdapter extends RecyclerView.Adapter<RecycleViewNotificationsAdapter.MyViewHolder> {

    /**
     * Caller's list kept by reference, so changes to it need a notify call from outside before
     * they show.
     */
    private ArrayList<NotificationsModel> notifications;
    private AdapterView.OnItemClickListener onItemClickListener;
    Context context;

    public RecycleViewNotificationsAdapter(Context context, ArrayList<NotificationsModel> notifications, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.notifications = notifications;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final NotificationsModel model = notifications.get(position);
        // Built again on every bind from "... " plus the localized read-more string, then coloured
        // across its full length with the app's main colour.
        SpannableString readMoreSpan = new SpannableString("... " + context.getResources().getString(R.string.readMore));
        readMoreSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.appMainColor)), 0, readMoreSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.notification_Tv.setEllipsizeText(readMoreSpan, 0);

        // Only a locale language of "ar" picks the Arabic title; every other language gets the
        // English one.
        if (Global.getCurrentLocale(context).getLanguage().equalsIgnoreCase("ar")) {
            holder.notification_Tv.setText(model.getTitleAr());
        } else {
            holder.notification_Tv.setText(model.getTitleEn());
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_notifications_row_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Return the view type of the item at position
    // for the purposes of view recycling
    @Override
    public int getItemViewType(int position) {

        // One view type per position, so each position inflates its own row instead of reusing
        // another's.
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public EllipsizeTextView notification_Tv;
        public LinearLayout itemRow_LL;

        public MyViewHolder(View view) {
            super(view);
            itemRow_LL = (LinearLayout) view.findViewById(R.id.itemRow_LL);
            notification_Tv = (EllipsizeTextView) view.findViewById(R.id.notification_Tv);

            itemRow_LL.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Null parent and the row view's id are passed on; the listener finds the notification
            // by position, which is -1 if the item was removed before layout updated.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }

}
