/*
 * Shows outbound customer trips in a RecyclerView and runs the delivery actions a driver takes on
 * each row. Clicks on most row views are passed to the supplied OnItemClickListener, with the
 * clicked view's id as the id argument, so the host decides what happens. The receive, delivered
 * and unable buttons are wired here on each bind instead. The delivered and unable paths open
 * popups whose confirm buttons call the static OutBoundTripsFragments.updateShipmentsStatus with
 * an awb, an action-type value and an extra string, which is empty or an encoded signature. Each
 * row's picture count comes from matching its shipment item id against the shared picturesModels
 * list.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CustomersTripModel;
import com.zalsavio.zalsavio.data.model.PicturesModel;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.OutBoundTripsFragments;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;

import java.util.ArrayList;

/**
 * Rows are bound by position from trips, and popups are opened against context, which is cast to
 * Activity when a popup is shown.
 */
public class RecycleViewOutBoundTripsAdapter extends RecyclerView.Adapter<RecycleViewOutBoundTripsAdapter.MyViewHolder> {

    Context context;
    /**
     * Holds the caller's list object itself, so clear and addAll change the caller's list too.
     */
    private ArrayList<CustomersTripModel> trips;
    /**
     * Only read in onBindViewHolder, where entries whose id equals a trip's shipment item id are
     * counted.
     */
    private ArrayList<PicturesModel> picturesModels;
    /**
     * Gets a null parent, the clicked view, the adapter position and the view id as the long id.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    private Animation animShow, animHide;

    public RecycleViewOutBoundTripsAdapter(Context context, ArrayList<CustomersTripModel> trips,
                                           ArrayList<PicturesModel> picturesModels,
                                           AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.trips = trips;
        this.picturesModels = picturesModels;
        this.onItemClickListener = onItemClickListener;
        // Must run after context is assigned at 48, because loading the animations needs it.
        initAnimation();
    }

    /**
     * An inner, non-static class, so onClick can reach the adapter's onItemClickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout itemRow_LL, header_LL, submit_LL;

        public TextView company_Tv, referenceNumber_Tv, detailedDescription_Tv;

        public ImageView awb_Iv;
        public TextView awb_Tv, name_Tv, mobileNumber_Tv, mobileNumber2_Tv, cod_Tv;
        public TextView remark_Tv;

        public Button submitBtn, recShipmentBtn, customerDeliveredBtn, unableRecieveBtn;
        public TextView returnToCompanyWarehouse_Tv;

        public LinearLayout checkDelivered_LL, takePhoto_LL, signature_LL;
        public SignaturePad signature_pad;
        public ImageView closePad_Iv, clearPad_Iv;
        public TextView savePad_Iv;

        public TextView numberOfPictures_Tv;


        public MyViewHolder(View view) {
            super(view);

            itemRow_LL = view.findViewById(R.id.itemRow_LL);
            header_LL = view.findViewById(R.id.header_LL);
            submit_LL = view.findViewById(R.id.submit_LL);

            company_Tv = view.findViewById(R.id.company_Tv);
            referenceNumber_Tv = view.findViewById(R.id.referenceNumber_Tv);
            detailedDescription_Tv = view.findViewById(R.id.detailedDescription_Tv);
            awb_Iv = view.findViewById(R.id.awb_Iv);
            awb_Tv = view.findViewById(R.id.awb_Tv);
            name_Tv = view.findViewById(R.id.name_Tv);
            cod_Tv = view.findViewById(R.id.cod_Tv);

            submitBtn = view.findViewById(R.id.submitBtn);
            recShipmentBtn = view.findViewById(R.id.recShipmentBtn);
            returnToCompanyWarehouse_Tv = view.findViewById(R.id.returnToCompanyWarehouse_Tv);
            customerDeliveredBtn = view.findViewById(R.id.customerDeliveredBtn);
            unableRecieveBtn = view.findViewById(R.id.unableRecieveBtn);

            checkDelivered_LL = view.findViewById(R.id.checkDelivered_LL);
            signature_pad = view.findViewById(R.id.signature_pad);
            signature_LL = view.findViewById(R.id.signature_LL);
            closePad_Iv = view.findViewById(R.id.closePad_Iv);
            clearPad_Iv = view.findViewById(R.id.clearPad_Iv);
            savePad_Iv = view.findViewById(R.id.savePad_Iv);

            mobileNumber_Tv = view.findViewById(R.id.mobileNumber_Tv);
            mobileNumber2_Tv = view.findViewById(R.id.mobileNumber2_Tv);
            remark_Tv = view.findViewById(R.id.remark_Tv);

            numberOfPictures_Tv = view.findViewById(R.id.numberOfPictures_Tv);
            takePhoto_LL = view.findViewById(R.id.takePhoto_LL);

            // Only these seven views forward clicks to the listener; recShipmentBtn,
            // customerDeliveredBtn and unableRecieveBtn get their handlers in onBindViewHolder.
            itemRow_LL.setOnClickListener(this);
            detailedDescription_Tv.setOnClickListener(this);
            takePhoto_LL.setOnClickListener(this);
            mobileNumber_Tv.setOnClickListener(this);
            mobileNumber2_Tv.setOnClickListener(this);
            submit_LL.setOnClickListener(this);
            submitBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder no longer
            // matches an item, and the listener receives that value unchanged.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }

    }

    /**
     * Empties the shared list and redraws every row, because notifyDataSetChanged makes no
     * item-level change.
     */
    public void clear() {
        trips.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the list, then rebinds all rows.
     */
    public void addAll(ArrayList<CustomersTripModel> list) {
        trips.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_out_bound_trips_row_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Declared final because the anonymous click handlers below capture it along with holder.
        final CustomersTripModel trip = trips.get(position);
        holder.awb_Tv.setText(trip.getAwb());
        holder.remark_Tv.setText("" + trip.getRemark());
        holder.company_Tv.setText("" + trip.getCompanyName());
        holder.referenceNumber_Tv.setText("" + trip.getReferenceNumber());

        // An empty remark, or the literal text "null", replaces the text set at 148 with a dashed
        // placeholder.
        if (trip.getRemark().equalsIgnoreCase("") || trip.getRemark().equalsIgnoreCase("null")) {
            holder.remark_Tv.setText("---------------");
        }

        holder.cod_Tv.setText("" + trip.getCodValue());
        // A zero COD shows gray text on no background; any other value gets white text on the red
        // color.
        if (trip.getCodValue() == 0) {
            holder.cod_Tv.setBackgroundColor(0); //Color.TRANSPARENT
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.appMainGrayNotclicableColor));
        } else {
            holder.cod_Tv.setBackgroundColor(context.getResources().getColor(R.color.appMainRedWrongColor));
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.white));
        }
        String recipientArea = "";
        // The area and its " - " separator are added only when the area is present; for city A,
        // area B and extra C the text is "A - B - C", and with no area it is "A - C".
        if (trip.getRecipientArea().length() > 0 && !trip.getRecipientArea().equalsIgnoreCase("null")) {
            recipientArea = " - " + trip.getRecipientArea();
        }
        String lat = trip.getLat();
        String lng = trip.getLng();
        // When either coordinate is empty or "null", the address is drawn gray rather than in the
        // main color; its click is still forwarded either way.
        if (lat.equalsIgnoreCase("") || lng.equalsIgnoreCase("") || lat.equalsIgnoreCase("null") || lng.equalsIgnoreCase("null")) {
            holder.detailedDescription_Tv.setTextColor(context.getResources().getColor(R.color.appMainGrayNotclicableColor));
        } else {
            holder.detailedDescription_Tv.setTextColor(context.getResources().getColor(R.color.appMainColor));
        }
        holder.detailedDescription_Tv.setText("" + trip.getRecipientCity() + recipientArea + " - " + trip.getRecipientExtraAddressData());

        holder.name_Tv.setText(trip.getRecipientFullName());
        holder.mobileNumber_Tv.setText("" + trip.getRecipientMobileNumber1());
        holder.mobileNumber2_Tv.setText("" + trip.getRecipientMobileNumber2());

        // The second number falls back to the same dashed placeholder as the remark.
        if (trip.getRecipientMobileNumber2().equalsIgnoreCase("") || trip.getRecipientMobileNumber2().equalsIgnoreCase("null")) {
            holder.mobileNumber2_Tv.setText("---------------");
        }

        // A linear scan over all pictures on every bind; with picture ids [5, 5, 7] and a shipment
        // item id of 5 the count is 2, which gives "2 " plus the plural string.
        int numLimption = 0;
        for (int i = 0; i < picturesModels.size(); i++) {
            if (trip.getShippmentItemID() == picturesModels.get(i).getId()) {
                numLimption++;
            }
        }

        if (numLimption > 0) {
            if (numLimption == 1) {
                holder.numberOfPictures_Tv.setText(numLimption + " " + context.getResources().getString(R.string.picture));
            } else {
                holder.numberOfPictures_Tv.setText(numLimption + " " + context.getResources().getString(R.string.pictures));
            }
        } else {
            holder.numberOfPictures_Tv.setText(context.getResources().getString(R.string.noPictures));
        }

        // Hides the receive button and shows checkDelivered_LL in its place; closing the signature
        // popup reverses this.
        holder.recShipmentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.recShipmentBtn.setVisibility(View.GONE);
                holder.checkDelivered_LL.setVisibility(View.VISIBLE);
            }
        });

        holder.customerDeliveredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the COD confirmation first; the drop-off status is only sent from that
                // popup's confirm button.
                confirmCOD_beforeSignaturePopup(trip, holder);
            }
        });

        holder.unableRecieveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On yes, sends the ItemNotPassedFromCustomes action value with an empty action
                // date.
                yesNoPopup(context.getResources().getString(R.string.unableReceive), "" + trip.getAwb(),
                        Enums.RequestActionType.ItemNotPassedFromCustomes.getValue(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows above it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position,
        // and onCreateViewHolder runs once for each distinct position shown.
        return position;
    }

    @SuppressLint("SetTextI18n")

    private void initAnimation() {
        this.animShow = AnimationUtils.loadAnimation(context, R.anim.view_show);
        this.animHide = AnimationUtils.loadAnimation(context, R.anim.view_hide);
    }

    /**
     * They belong to this adapter instance. Each new popup replaces the reference, and the
     * dismiss handlers close whichever window is stored last.
     */
    PopupWindow popupWindowYESNo, popupWindow;

    /**
     * Builds a popup sized to the display minus 30 px in width and 20 px in height, centered on
     * the Activity's decor view. Yes calls updateShipmentsStatus with the three arguments
     * unchanged and then dismisses; close and no only dismiss.
     */
    public void yesNoPopup(String statment, String awb, int requestActionType, String actionDate) {

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int ScreenWidth = size.x;
        final int ScreenHeight = size.y;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.popup_yes_no, null);
        popupWindowYESNo = new PopupWindow(popupView);
        popupWindowYESNo.setWidth(ScreenWidth - 30);
        popupWindowYESNo.setHeight(ScreenHeight - 20);
        // Focusable with outside touches off, so taps outside do not close it; only the close, yes
        // and no controls do.
        popupWindowYESNo.setFocusable(true);
        popupWindowYESNo.setTouchable(true);
        popupWindowYESNo.setOutsideTouchable(false);
        popupWindowYESNo.setBackgroundDrawable(new ColorDrawable());
        // Throws ClassCastException if context is not an Activity.
        popupWindowYESNo.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView statment_Tv = (TextView) popupView.findViewById(R.id.statment_Tv);

        final Button yes_Btn = (Button) popupView.findViewById(R.id.yes_Btn);
        final Button No_Btn = (Button) popupView.findViewById(R.id.No_Btn);
        final ImageView close_Iv = (ImageView) popupView.findViewById(R.id.close_Iv);

        statment_Tv.setText(statment);

        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowYESNo.dismiss();
            }
        });

        yes_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs before dismiss, so the status request is already made when the popup
                // closes.
                OutBoundTripsFragments.updateShipmentsStatus(awb, requestActionType, actionDate);

                popupWindowYESNo.dismiss();
            }
        });

        No_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowYESNo.dismiss();
            }
        });

        Global.dimBehind(popupWindowYESNo);

    } // End yes No popup ...........

    PopupWindow popupWindowConfirmCOD;

    /**
     * Same sizing and dismiss rules as yesNoPopup, with the delivered string as its statement
     * text.
     */
    public void confirmCOD_beforeSignaturePopup(CustomersTripModel trip, MyViewHolder holder) {

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int ScreenWidth = size.x;
        final int ScreenHeight = size.y;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.popup_confirm_cod, null);
        popupWindowConfirmCOD = new PopupWindow(popupView);
        popupWindowConfirmCOD.setWidth(ScreenWidth - 30);
        popupWindowConfirmCOD.setHeight(ScreenHeight - 20);
        popupWindowConfirmCOD.setFocusable(true);
        popupWindowConfirmCOD.setTouchable(true);
        popupWindowConfirmCOD.setOutsideTouchable(false);
        popupWindowConfirmCOD.setBackgroundDrawable(new ColorDrawable());
        popupWindowConfirmCOD.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView statment_Tv = (TextView) popupView.findViewById(R.id.statment_Tv);
        Button confirm_Btn = (Button) popupView.findViewById(R.id.confirm_Btn);
        Button cancel_Btn = (Button) popupView.findViewById(R.id.cancel_Btn);
        ImageView close_Iv = (ImageView) popupView.findViewById(R.id.close_Iv);

        statment_Tv.setText(context.getResources().getString(R.string.delivered));

        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowConfirmCOD.dismiss();
            }
        });

        confirm_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the fragment's static awbOpenSignature before recording the drop-off.
                OutBoundTripsFragments.awbOpenSignature = "";
                // Sends the ItemOutBoundDropOff value with an empty extra string, so this path
                // records delivery without a signature.
                OutBoundTripsFragments.updateShipmentsStatus("" + trip.getAwb(), Enums.RequestActionType.ItemOutBoundDropOff.getValue(), "");
                popupWindowConfirmCOD.dismiss();
            }
        });

        cancel_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowConfirmCOD.dismiss();
            }
        });

        Global.dimBehind(popupWindowConfirmCOD);

    } // End confirmCOD_beforeSignaturePopup ...........

    /**
     * Shows a full-screen, animated popup with a signature pad for the trip's awb, and links the
     * result back to the row through holder.
     */
    public void signaturePopup(CustomersTripModel trip, MyViewHolder holder) {

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int ScreenWidth = size.x;
        final int ScreenHeight = size.y;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.popup_signature, null);
        popupWindow = new PopupWindow(popupView);
        popupWindow.setAnimationStyle(R.style.popup_window_animation);
        popupWindow.setWidth(ScreenWidth);
        popupWindow.setHeight(ScreenHeight);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView awb_Tv = popupView.findViewById(R.id.awb_Tv);

        TextView savePad_Iv = popupView.findViewById(R.id.savePad_Iv);
        ImageView clearPad_Iv = popupView.findViewById(R.id.clearPad_Iv);
        ImageView closePad_Iv = popupView.findViewById(R.id.closePad_Iv);
        SignaturePad signature_pad = popupView.findViewById(R.id.signature_pad);

        awb_Tv.setText(trip.getAwb());

        savePad_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty pad sends the drop-off with the signature bitmap encoded by
                // Global.BitMapToString; an empty pad only shows the enterSign toast.
                if (!signature_pad.isEmpty()) {
                    OutBoundTripsFragments.awbOpenSignature = "";
                    OutBoundTripsFragments.updateShipmentsStatus("" + trip.getAwb(), Enums.RequestActionType.ItemOutBoundDropOff.getValue(),
                            Global.BitMapToString(signature_pad.getSignatureBitmap()));

                } else {
                    Global.toast(context, context.getResources().getString(R.string.enterSign));
                }
                // Runs on both branches, so saving an empty pad closes the popup right after the
                // toast.
                popupWindow.dismiss();
            }
        });

        clearPad_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signature_pad.clear();
            }
        });

        closePad_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OutBoundTripsFragments.awbOpenSignature = "";
                // Puts the row back to how it looked before recShipmentBtn was tapped.
                holder.recShipmentBtn.setVisibility(View.VISIBLE);
                holder.checkDelivered_LL.setVisibility(View.GONE);
                signature_pad.clear();
                popupWindow.dismiss();
            }
        });

        Global.dimBehind(popupWindow);

    } // End signaturePopup ...........

} // End Adapter Class ************
