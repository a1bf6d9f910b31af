/*
 * Fills a ListView with drivers, one row each showing the name, mobile number, email, and the
 * street followed by the extra address data. getView reuses recycled rows and caches their child
 * views in a ViewHolder stored as the row's tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.DriverModel;

import java.util.ArrayList;

public class ListViewDriversAdapter extends BaseAdapter {
    private final Context mContext;
    ArrayList<DriverModel> drivers;

    public ListViewDriversAdapter(Context context, ArrayList<DriverModel> drivers) {
        this.mContext = context;
        this.drivers = drivers;
    }

    @Override
    public int getCount() {
        return drivers.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed: callers always get null and 0, whatever the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // Inflating with attachToRoot false applies the parent's layout params but leaves it
            // to the ListView to add the row.
            convertView = layoutInflater.inflate(R.layout.listview_drivers_row_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.itemRow_LL = (LinearLayout) convertView.findViewById(R.id.itemRow_LL);
            viewHolder.driverName_Tv = (TextView) convertView.findViewById(R.id.driverName_Tv);
            viewHolder.mobileNo_Tv = (TextView) convertView.findViewById(R.id.mobileNo_Tv);
            viewHolder.email_Tv = (TextView) convertView.findViewById(R.id.email_Tv);
            viewHolder.detailedDescription_Tv = (TextView) convertView.findViewById(R.id.detailedDescription_Tv);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the holder that was set when it was inflated, so its child
            // views need no new lookup.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Overwritten on every bind, because a recycled row may now show a different driver.
        viewHolder.position = position;

        // String concatenation turns each value into text, so a null value shows as the word null.
        viewHolder.driverName_Tv.setText("" + drivers.get(viewHolder.position).getFullName());
        viewHolder.mobileNo_Tv.setText("" + drivers.get(viewHolder.position).getMobileNumber());
        viewHolder.email_Tv.setText("" + drivers.get(viewHolder.position).getEmail());
        // Example: street "Main St" and extra data "Floor 2" display as "Main St - Floor 2".
        viewHolder.detailedDescription_Tv.setText(drivers.get(viewHolder.position).getStreet() + " - " + drivers.get(viewHolder.position).getExtraAddressData());

        return convertView;
    }

    class ViewHolder {
        LinearLayout itemRow_LL;
        TextView driverName_Tv;
        TextView mobileNo_Tv;
        TextView email_Tv;
        TextView detailedDescription_Tv;
        int position;
    }
}
