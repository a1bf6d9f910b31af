/*
 * Lists returned store items in a RecyclerView, showing each item's awb, reference number, weight,
 * dimensions and a picture count. Clicks on the row, the photo area, the submit views and the
 * pickup button are passed to the supplied OnItemClickListener with the view id, so the host
 * handles every action. The picture count parses the item's shipment item id as an int and counts
 * the matching entries in the shared picturesModels list.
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

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.PicturesModel;
import com.zalsavio.zalsavio.data.model.StoreItemsModel;

import java.util.ArrayList;

public class RecycleViewReturnedStoresAdapter extends RecyclerView.Adapter<RecycleViewReturnedStoresAdapter.MyViewHolder> {

    Context context;
    private ArrayList<StoreItemsModel> storeItemsModels;
    private ArrayList<PicturesModel> picturesModels;
    private AdapterView.OnItemClickListener onItemClickListener;

    public RecycleViewReturnedStoresAdapter(Context context, ArrayList<StoreItemsModel> storeItemsModels,
                                            ArrayList<PicturesModel> picturesModels,
                                            AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.storeItemsModels = storeItemsModels;
        this.picturesModels = picturesModels;
        this.onItemClickListener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout itemRow_LL, header_LL, takePhoto_LL, submit_LL;

        public TextView numberOfPictures_Tv;
        public TextView awb_Tv, referenceNumber_Tv, weight_Tv, dimensions_Tv;
        public ImageView awb_Iv;
        public Button submitBtn, pickupBtn, unableToPickupBtn;

        public MyViewHolder(View view) {
            super(view);

            itemRow_LL = view.findViewById(R.id.itemRow_LL);
            header_LL = view.findViewById(R.id.header_LL);
            takePhoto_LL = view.findViewById(R.id.takePhoto_LL);
            submit_LL = view.findViewById(R.id.submit_LL);

            numberOfPictures_Tv = view.findViewById(R.id.numberOfPictures_Tv);

            awb_Tv = view.findViewById(R.id.awb_Tv);
            referenceNumber_Tv = view.findViewById(R.id.referenceNumber_Tv);
            weight_Tv = view.findViewById(R.id.weight_Tv);
            dimensions_Tv = view.findViewById(R.id.dimensions_Tv);
            awb_Iv = view.findViewById(R.id.awb_Iv);
            submitBtn = view.findViewById(R.id.submitBtn);
            pickupBtn = view.findViewById(R.id.pickupBtn);

            // Five views forward clicks; awb_Iv and header_LL are looked up but get no listener
            // here.
            itemRow_LL.setOnClickListener(this);
            takePhoto_LL.setOnClickListener(this);
            submit_LL.setOnClickListener(this);
            submitBtn.setOnClickListener(this);
            pickupBtn.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The position may be NO_POSITION (-1) when the holder no longer matches an item; the
            // view id lets the listener tell the buttons apart.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_returned_stores_row_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StoreItemsModel obj = storeItemsModels.get(position);
        holder.awb_Tv.setText(obj.getAwb());
        holder.referenceNumber_Tv.setText(obj.getReferenceNumber());
        // The weight and the kg string are joined with no space between them.
        holder.weight_Tv.setText(obj.getWeight() + context.getResources().getString(R.string.kg));
        holder.dimensions_Tv.setText(obj.getDimensions());

        int numLimption = 0;
        for (int i = 0; i < picturesModels.size(); i++) {
            // Integer.parseInt runs on every loop pass and throws NumberFormatException if the id
            // is not a plain integer. An id of "12" with picture ids [12, 3] gives a count of 1.
            if (Integer.parseInt(obj.getShippmentItemID()) == picturesModels.get(i).getId()) {
                numLimption++;
            }
        }

        // One picture uses the singular string, more use the plural, and zero shows noPictures.
        if (numLimption > 0) {
            if (numLimption == 1) {
                holder.numberOfPictures_Tv.setText(numLimption + " " + context.getResources().getString(R.string.picture));
            } else {
                holder.numberOfPictures_Tv.setText(numLimption + " " + context.getResources().getString(R.string.pictures));
            }
        } else {
            holder.numberOfPictures_Tv.setText(context.getResources().getString(R.string.noPictures));
        }
    }

    @Override
    public int getItemCount() {
        return storeItemsModels.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

} // End Adapter Class ************
