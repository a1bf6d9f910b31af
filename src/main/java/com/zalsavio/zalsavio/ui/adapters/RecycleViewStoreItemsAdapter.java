/*
 * Binds a list of store shipment items to rows, each showing the AWB, reference number, weight
 * with a unit suffix, dimensions and an advance-payment marker. onBindViewHolder reads the item at
 * a position from storeItemsModels. Unless the adapter was built for a pickup drive, it counts the
 * entries in picturesModels whose id equals the item's shipment item ID and shows that count. Taps
 * on the row, the photo area, the submit area and three buttons all go to one
 * AdapterView.OnItemClickListener, which tells them apart by view id.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.PicturesModel;
import com.zalsavio.zalsavio.data.model.StoreItemsModel;

import java.util.ArrayList;

public class RecycleViewStoreItemsAdapter extends RecyclerView.Adapter<RecycleViewStoreItemsAdapter.MyViewHolder> {

    private ArrayList<StoreItemsModel> storeItemsModels;
    /**
     * Photos taken so far, matched to rows by id; the whole list is scanned for each row bound
     * outside pickup-drive mode.
     */
    private ArrayList<PicturesModel> picturesModels;
    Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Fixed at construction; when true, rows hide the picture count and the pickup, submit and
     * unable-to-pickup buttons.
     */
    private boolean isPickupDrive;

    public RecycleViewStoreItemsAdapter(Context context, ArrayList<StoreItemsModel> storeItemsModels, ArrayList<PicturesModel> picturesModels, AdapterView.OnItemClickListener onItemClickListener, boolean isPickupDrive) {
        this.context = context;
        this.storeItemsModels = storeItemsModels;
        this.picturesModels = picturesModels;
        this.onItemClickListener = onItemClickListener;
        this.isPickupDrive = isPickupDrive;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout itemRow_LL;
        public LinearLayout header_LL;
        public LinearLayout takePhoto_LL;
        public LinearLayout submit_LL;
        public TextView awb_Tv;
        public TextView referenceNumber_Tv;
        public TextView weight_Tv;
        public TextView dimensions_Tv;
        public TextView numberOfPictures_Tv;
        public ImageView awb_Iv;
        public ImageView takePhotoIV;
        public Button submitBtn;
        public Button pickupBtn;
        public Button unableToPickupBtn;
        public LinearLayout ll_advance_payment;

        /**
         * Every child view is looked up once here so binding needs no further searches. All six
         * click targets route to onClick, so each id must exist in the inflated layout, or
         * setOnClickListener throws on the null reference.
         */
        public MyViewHolder(View view) {
            super(view);
            this.itemRow_LL = view.findViewById(R.id.itemRow_LL);
            this.ll_advance_payment = view.findViewById(R.id.ll_advance_payment);
            this.header_LL = view.findViewById(R.id.header_LL);
            this.takePhoto_LL = view.findViewById(R.id.takePhoto_LL);
            this.submit_LL = view.findViewById(R.id.submit_LL);
            this.numberOfPictures_Tv = view.findViewById(R.id.numberOfPictures_Tv);
            this.awb_Tv = view.findViewById(R.id.awb_Tv);
            this.referenceNumber_Tv = view.findViewById(R.id.referenceNumber_Tv);
            this.weight_Tv = view.findViewById(R.id.weight_Tv);
            this.dimensions_Tv = view.findViewById(R.id.dimensions_Tv);
            this.awb_Iv = view.findViewById(R.id.awb_Iv);
            this.submitBtn = view.findViewById(R.id.submitBtn);
            this.pickupBtn = view.findViewById(R.id.pickupBtn);
            this.unableToPickupBtn = view.findViewById(R.id.unableToPickupBtn);
            this.takePhotoIV = view.findViewById(R.id.takePhotoIV);

            itemRow_LL.setOnClickListener(this);
            takePhoto_LL.setOnClickListener(this);
            submit_LL.setOnClickListener(this);
            submitBtn.setOnClickListener(this);
            pickupBtn.setOnClickListener(this);
            unableToPickupBtn.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // The parent argument is null and the id argument is the tapped view's resource id, so
            // the listener branches on that id; the position may be RecyclerView.NO_POSITION while
            // an update is pending.
            onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }

    @NonNull
    @Override
    public RecycleViewStoreItemsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_store_items_row_item, parent, false);
        return new RecycleViewStoreItemsAdapter.MyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the row at the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewStoreItemsAdapter.MyViewHolder holder, int position) {
        StoreItemsModel storeItemsModel = storeItemsModels.get(position);
        holder.awb_Tv.setText(storeItemsModel.getAwb());
        holder.referenceNumber_Tv.setText(storeItemsModel.getReferenceNumber());
        // The unit string is appended with no separator, so a weight of 2.5 shows as 2.5 directly
        // followed by the kg text.
        holder.weight_Tv.setText(storeItemsModel.getWeight()+context.getResources().getString(R.string.kg));
        holder.dimensions_Tv.setText(storeItemsModel.getDimensions());

        holder.ll_advance_payment.setVisibility(storeItemsModel.isAdvancePayment() ? View.VISIBLE : View.GONE);

        if (isPickupDrive){
            holder.numberOfPictures_Tv.setVisibility(View.GONE);
            holder.pickupBtn.setVisibility(View.GONE);
            holder.submitBtn.setVisibility(View.GONE);
            holder.unableToPickupBtn.setVisibility(View.GONE);
            holder.takePhotoIV.setImageResource(R.drawable.close_icon);
        }
        else {
            // Count the pictures taken for this shipment item
            int pictureCount = 0;
            for (int i = 0; i < picturesModels.size(); i++) {
                // The ID string is parsed on each comparison, so a non-numeric ID throws
                // NumberFormatException; for ID "17" and picture ids 17, 4 and 17 the count is 2.
                if (Integer.parseInt(storeItemsModel.getShippmentItemID()) == picturesModels.get(i).getId())
                    pictureCount++;
            }
            // A count of 1 shows "1 " plus the singular string, 3 shows "3 " plus the plural
            // string, and 0 shows the no-pictures string alone.
            if (pictureCount > 0) {
                if (pictureCount == 1) {
                    holder.numberOfPictures_Tv.setText(pictureCount + " " + context.getResources().getString(R.string.picture));
                } else {
                    holder.numberOfPictures_Tv.setText(pictureCount + " " + context.getResources().getString(R.string.pictures));
                }
            } else {
                holder.numberOfPictures_Tv.setText(context.getResources().getString(R.string.noPictures));
            }
        }
    }

    @Override
    public int getItemCount() {
        return storeItemsModels.size();
    }
}
