/*
 * Shows a list of bitmaps as rounded thumbnails, one per position, and reports taps to the
 * supplied item-click listener. The holder sends taps on the whole row and on its remove button to
 * the same click handler. That handler passes on the clicked view's id, so the listener can tell a
 * tap on the photo from a tap on remove.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsavio.zalsavio.R;

import java.util.ArrayList;

/*This is recyclerView adapter used to show photos*/

public class RecycleViewGalleryPhotoAdapter extends RecyclerView.Adapter<RecycleViewGalleryPhotoAdapter.MyViewHolder> {

    /**
     * Caller's list held by reference; this adapter has no method that changes it, so whoever
     * changes it must also send the notify call.
     */
    private ArrayList<Bitmap> bitmaps;
    private AdapterView.OnItemClickListener onItemClickListener;
    Context context;

    public RecycleViewGalleryPhotoAdapter(Context context, ArrayList<Bitmap> bitmaps, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Bitmap bitmap = bitmaps.get(position);
        holder.image_Iv.setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_gallery_photo_row_item, parent, false);

        return new MyViewHolder(layout);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Return the view type of the item at position
    // for the purposes of view recycling
    @Override
    public int getItemViewType(int position) {

        // One view type per position, so holders are never shared between positions.
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RoundedImageView image_Iv;
        public LinearLayout removeImage_LL;
        public FrameLayout itemRow_Fl;

        public MyViewHolder(View view) {
            super(view);
            itemRow_Fl = view.findViewById(R.id.itemRow_Fl);
            image_Iv = view.findViewById(R.id.image_Iv);
            removeImage_LL = view.findViewById(R.id.removeImage_LL);

            // Both views share one handler, and the view id passed on in onClick is what separates
            // the two actions.
            itemRow_Fl.setOnClickListener(this);
            removeImage_LL.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position comes from getAdapterPosition, which is NO_POSITION (-1) while a
            // removed item is still on screen, so a listener that indexes the list has to handle
            // -1.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }

}
