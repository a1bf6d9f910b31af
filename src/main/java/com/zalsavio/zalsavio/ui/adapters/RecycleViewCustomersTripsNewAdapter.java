/*
 * Adapter that shows one card per customer trip, where a trip holds several items and the card
 * shows one active item at a time. The active item of each row is kept in the static list
 * CustomersTripsFragments.activeItemsPositions, indexed by adapter position, which binding reads
 * and the arrow buttons change in place. Delivery buttons go through an optional cash-on-delivery
 * confirmation and then, by the trip's POD value, to a direct status update, a signature sheet, or
 * a signature followed by the barcode-scan activity. Return buttons go through a reason list and a
 * yes/no popup. Every final action calls CustomersTripsFragments.updateShipmentsStatus for one awb
 * or updateShipmentsStatusIDs for all of the trip's item ids, and other row taps go to the
 * caller's OnItemClickListener.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CustomerTripsItemModel;
import com.zalsavio.zalsavio.data.model.CustomerTripsNewModel;
import com.zalsavio.zalsavio.data.model.PODModel;
import com.zalsavio.zalsavio.data.model.PicturesModel;
import com.zalsavio.zalsavio.ui.activities.global_activities.ExtScanBarcodeActivity;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.CustomersTripsFragments;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

/**
 * Binds the caller's trips list by reference, so clear and addAll change that same list object;
 * binding also requires activeItemsPositions to hold an entry for every position.
 */
public class RecycleViewCustomersTripsNewAdapter extends RecyclerView.Adapter<RecycleViewCustomersTripsNewAdapter.MyViewHolder> {

    /**
     * Same list object the constructor received; clear and addAll mutate it in place, so the
     * caller's list changes with it.
     */
    private ArrayList<CustomerTripsNewModel> trips;
    /**
     * Scanned in full on every bind to count the pictures whose id equals the trip's shipment item
     * id.
     */
    private ArrayList<PicturesModel> picturesModels;
    Context context;
    TinyDB tinydb;
    /**
     * Receives taps forwarded by MyViewHolder: a null parent, the tapped view, the adapter
     * position and the view's resource id as the id argument, so the listener tells controls apart
     * by id.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Each field holds only this adapter's most recently shown popup of its kind. Its listeners
     * dismiss through the field, which means opening another popup of the same kind replaces the
     * reference they act on.
     */
    PopupWindow popupWindow, popupWindowYESNo, popupWindowConfirmCOD;

    /**
     * Stores the references it is given without copying them, so later changes to either list are
     * seen on the next bind.
     */
    public RecycleViewCustomersTripsNewAdapter(Context context
            , ArrayList<CustomerTripsNewModel> trips
            , ArrayList<PicturesModel> picturesModels
            , AdapterView.OnItemClickListener onItemClickListenerParam) {
        this.context = context;
        this.trips = trips;
        this.picturesModels = picturesModels;
        onItemClickListener = onItemClickListenerParam;
        tinydb = new TinyDB(context);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both trip and position are final so the arrow and button listeners set below capture
        // this row's model and its bind-time position.
        final CustomerTripsNewModel trip = trips.get(position);

        ////////////////////// set selected item checked//////////////////////
        if (trips.get(position).isSelected()) {
            holder.select_Iv.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
        } else {
            holder.select_Iv.setImageDrawable(null);
        }
        ////////////////////// set selected item checked//////////////////////

        ////////////////////// set data from server ///////////////////////////
        holder.awb_Tv.setText(trip.getAwb());
        // The "" + form turns a null remark into the text "null" instead of throwing; empty and
        // "null" remarks are replaced by a placeholder further down.
        holder.remark_Tv.setText("" + trip.getRemark());
        holder.company_Tv.setText("" + trip.getStoreTitle());
        // The reference number and description are bound from the active item, so every trip
        // needs at least one item here. The arrows replace them as the active item changes.
        final int activeIndex = CustomersTripsFragments.activeItemsPositions.get(position);
        holder.referenceNumber_Tv.setText("" + trip.getCustomerTripsItemModels().get(activeIndex).getReferenceNumber());
        // The description must be non-null; the literal text "null" is shown as blank, matched
        // case-insensitively.
        if (trip.getCustomerTripsItemModels().get(activeIndex).getItemDescription().equalsIgnoreCase("null")) {
            holder.itemDescription_Tv.setText("");
        } else {
            holder.itemDescription_Tv.setText(trip.getCustomerTripsItemModels().get(activeIndex).getItemDescription());
        }
        // With zero or one item, or at the last item, the right arrow is grey. The left arrow is
        // grey at item 0.
        if (trip.getCustomerTripsItemModels().size() <= 1 || activeIndex == trip.getCustomerTripsItemModels().size() - 1) {
            holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_gray_icon));
        } else {
            holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_app_color_icon));
        }
        // Worked example with 3 items: active index 0 gives a grey left arrow and a coloured right
        // arrow, index 1 colours both, and index 2 greys the right arrow.
        if (activeIndex == 0) {
            holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_gray_icon));
        } else {
            holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_app_color_icon));
        }

        // The counter is 1-based: active index 0 of 3 items shows "1" over "3".
        holder.itemIndexOne_Tv.setText("" + (CustomersTripsFragments.activeItemsPositions.get(position) + 1));
        holder.itemIndexTwo_Tv.setText("" + trip.getCustomerTripsItemModels().size());


        // Runs after the remark was already set above, so an empty or "null" remark ends up as the
        // dashed placeholder.
        if (trip.getRemark().equalsIgnoreCase("") || trip.getRemark().equalsIgnoreCase("null")) {
            holder.remark_Tv.setText("---------------");
        }
        holder.cod_Tv.setText("" + trip.getCodValue());
        // A COD value of exactly zero is drawn grey on a transparent background; any other value
        // gets the red background with white text.
        if (trip.getCodValue() == 0) {
            holder.cod_Tv.setBackgroundColor(Color.TRANSPARENT);
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.appMainGrayNotclicableColor));
        } else {
            holder.cod_Tv.setBackgroundColor(context.getResources().getColor(R.color.appMainRedWrongColor));
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The area is only added with its " - " separator when present: city A, area B and extra
        // data C give "A - B - C", while a missing area gives "A - C".
        String recipientArea = "";
        if (trip.getRecipientArea().length() > 0 && !trip.getRecipientArea().equalsIgnoreCase("null")) {
            recipientArea = " - " + trip.getRecipientArea();
        }

        String lat = trip.getLat(), lng = trip.getLng();
        // The address turns grey when either coordinate is empty or "null" and takes the main
        // colour only when both are present.
        if (lat.equalsIgnoreCase("") || lng.equalsIgnoreCase("") || lat.equalsIgnoreCase("null") || lng.equalsIgnoreCase("null")) {
            holder.detailedDescription_Tv.setTextColor(context.getResources().getColor(R.color.appMainGrayNotclicableColor));
        } else {
            holder.detailedDescription_Tv.setTextColor(context.getResources().getColor(R.color.appMainColor));
        }

        holder.detailedDescription_Tv.setText(trip.getRecipientCity()
                + recipientArea + " - " + trip.getRecipientExtraAddressData()
        );
        holder.name_Tv.setText(trip.getRecipientFullName());

        holder.mobileNumber_Tv.setText("" + trip.getRecipientMobileNumber1());
        holder.mobileNumber2_Tv.setText("" + trip.getRecipientMobileNumber2());
        if (trip.getRecipientMobileNumber2().equalsIgnoreCase("") || trip.getRecipientMobileNumber2().equalsIgnoreCase("null")) {
            holder.mobileNumber2_Tv.setText("---------------");
        }

        ////////////////////// set data from server ///////////////////////////

        ////////////////////// set if there is pictures ///////////////////////////
        int numberOfPictures = 0;
        // Linear scan over every picture, matching the trip's shipment item id; for example two
        // matches show "2 " plus the plural string, one shows the singular, none shows the
        // no-pictures string.
        for (int index = 0; index < picturesModels.size(); index++) {
            // check if this awb has images
            if (trip.getShippmentItemID() == picturesModels.get(index).getId()) {
                numberOfPictures++;
            }
        }
        if (numberOfPictures > 0) {
            if (numberOfPictures == 1) {
                holder.numberOfPictures_Tv.setText(numberOfPictures + " " + context.getResources().getString(R.string.picture));
            } else {
                holder.numberOfPictures_Tv.setText(numberOfPictures + " " + context.getResources().getString(R.string.pictures));
            }
        } else {
            holder.numberOfPictures_Tv.setText(context.getResources().getString(R.string.noPictures));
        }
        ////////////////////// set if there is pictures ///////////////////////////


        ////////////////////////////////// left - right arrows logic ///////////////////////////////////////
        holder.arrowRight_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((trip.getCustomerTripsItemModels().size() - 1)
                        != CustomersTripsFragments.activeItemsPositions.get(position)) {
                    // Written to the shared static list so a later bind of this position reads the
                    // same active item back.
                    CustomersTripsFragments.activeItemsPositions.set(position
                            , CustomersTripsFragments.activeItemsPositions.get(position) + 1);

                    holder.itemIndexOne_Tv.setText(""
                            + (CustomersTripsFragments.activeItemsPositions.get(position) + 1));

                    if ((trip.getCustomerTripsItemModels().size() - 1)
                            == CustomersTripsFragments.activeItemsPositions.get(position)) {
                        holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_gray_icon));
                    } else {
                        holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_app_color_icon));
                    }
                    // After a step forward the index is at least 1, so the left arrow is always
                    // coloured here.
                    holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_app_color_icon));

                    // set new data from items
                    holder.referenceNumber_Tv.setText("" + trip.getCustomerTripsItemModels()
                            .get(CustomersTripsFragments.activeItemsPositions.get(position)).getReferenceNumber());
                    if (trip.getCustomerTripsItemModels()
                            .get(CustomersTripsFragments.activeItemsPositions.get(position)).getItemDescription().equalsIgnoreCase("null")) {
                        holder.itemDescription_Tv.setText("");
                    } else {
                        holder.itemDescription_Tv.setText(trip.getCustomerTripsItemModels()
                                .get(CustomersTripsFragments.activeItemsPositions.get(position)).getItemDescription());
                    }


                    // start animation from right
                    itemRightAnimation(holder.itemContent_LL);
                }
            }
        });
        // Mirror of the right arrow: steps back one item unless already at index 0, updating the
        // same views in place.
        holder.arrowLeft_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CustomersTripsFragments.activeItemsPositions.get(position) != 0) {
                    CustomersTripsFragments.activeItemsPositions.set(position
                            , CustomersTripsFragments.activeItemsPositions.get(position) - 1);

                    holder.itemIndexOne_Tv.setText(""
                            + (CustomersTripsFragments.activeItemsPositions.get(position) + 1));

                    if (CustomersTripsFragments.activeItemsPositions.get(position) == 0) {
                        holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_gray_icon));
                    } else {
                        holder.arrowLeft_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_left_app_color_icon));
                    }
                    // After a step back the index is below the last one, so the right arrow is
                    // always coloured.
                    holder.arrowRight_Iv.setBackground(context.getResources().getDrawable(R.drawable.arrow_right_app_color_icon));

                    // set new data from items
                    holder.referenceNumber_Tv.setText("" + trip.getCustomerTripsItemModels()
                            .get(CustomersTripsFragments.activeItemsPositions.get(position)).getReferenceNumber());

                    if (trip.getCustomerTripsItemModels()
                            .get(CustomersTripsFragments.activeItemsPositions.get(position)).getItemDescription().equalsIgnoreCase("null")) {
                        holder.itemDescription_Tv.setText("");
                    } else {
                        holder.itemDescription_Tv.setText(trip.getCustomerTripsItemModels()
                                .get(CustomersTripsFragments.activeItemsPositions.get(position)).getItemDescription());
                    }

                    // start animation from left
                    itemLeftAnimation(holder.itemContent_LL);
                }
            }
        });
        ////////////////////////////////// left - right arrows logic ///////////////////////////////////////


        ////////////////////////////////// delivered and unable recieve  ///////////////////////////////////////
        holder.customerDelivered_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // if cod - greaterThan must confirm cod as popup
                if (trip.getCodValue() == 0) {
                    if (trip.getPOD() != null) {
                        int pod = trip.getPOD();
                        // None updates the active item immediately with empty action data,
                        // Signature opens the signature sheet, and the sum Signature plus
                        // ScanExtBarcode opens the sheet in barcode mode.
                        if (pod == Enums.PODType.None.getValue()) {
                            // Cleared before each delivery update, as is done on every path in
                            // this adapter that sends a delivery or closes the signature sheet.
                            CustomersTripsFragments.awbOpenSignature = "";
                            // The update is keyed by the active item's awb, not by the trip-level
                            // awb shown at the top of the card.
                            CustomersTripsFragments.updateShipmentsStatus(""
                                            + trip.getCustomerTripsItemModels()
                                            .get(CustomersTripsFragments.activeItemsPositions.get(position)).getAwb(),
                                    Enums.RequestActionType.ItemDeliveredToCustomer.getValue(),
                                    "",
                                    "");
                        } else if (pod == Enums.PODType.Signature.getValue()) {
                            signaturePopup(trip, false, position, false, null);
                        } else if (pod == Enums.PODType.Signature.getValue() + Enums.PODType.ScanExtBarcode.getValue()) {
                            signaturePopup(trip, true, position, false, null);
                        }
                    } else {
                        // A null POD is handled the same as None: an immediate delivery update for
                        // the active item.
                        CustomersTripsFragments.awbOpenSignature = "";
                        CustomersTripsFragments.updateShipmentsStatus(""
                                        + trip.getCustomerTripsItemModels()
                                        .get(CustomersTripsFragments.activeItemsPositions.get(position)).getAwb(),
                                Enums.RequestActionType.ItemDeliveredToCustomer.getValue(),
                                "",
                                "");
                    }
                } else {
                    confirmCOD_beforeSignaturePopup(trip, position, false, null);
                }
            }
        });
        holder.unableRecieve_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reasons must be loaded and non-empty; otherwise the tap only shows a
                // server-error toast and no popup opens.
                if (CustomersTripsFragments.reasons != null && CustomersTripsFragments.reasons.size() > 0) {
                    // Single-item return: passes the active item's awb with allItems false and no
                    // id list.
                    unableRecieveReasonPopup(trip.getCustomerTripsItemModels()
                            .get(CustomersTripsFragments.activeItemsPositions.get(position)).getAwb(), false, null);
                } else {
                    Global.toast(context, context.getResources().getString(R.string.serverError));
                }
            }
        });
        ////////////////////////////////// delivered and unable recieve  ///////////////////////////////////////

        // delivered all
        holder.deliveredAll_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the shipment item id of every item in the trip, in list order, whatever
                // item is active; this list drives the bulk update.
                final ArrayList<Integer> ids = new ArrayList<>();
                for (int index = 0; index < trip.getCustomerTripsItemModels().size(); index++) {
                    ids.add(trip.getCustomerTripsItemModels().get(index).getShippmentItemID());
                }

                // Same COD and POD dispatch as the single delivery, but with allItems true and the
                // id list, so the final call is updateShipmentsStatusIDs.
                if (trip.getCodValue() == 0) {
                    if (trip.getPOD() != null) {
                        int pod = trip.getPOD();
                        if (pod == Enums.PODType.None.getValue()) {
                            CustomersTripsFragments.awbOpenSignature = "";
                            CustomersTripsFragments.updateShipmentsStatusIDs(ids
                                    , Enums.RequestActionType.ItemDeliveredToCustomer.getValue(), "", "");
                        } else if (pod == Enums.PODType.Signature.getValue()) {
                            signaturePopup(trip, false, position, true, ids);
                        } else if (pod == Enums.PODType.Signature.getValue() + Enums.PODType.ScanExtBarcode.getValue()) {
                            signaturePopup(trip, true, position, true, ids);
                        }
                    } else {
                        CustomersTripsFragments.awbOpenSignature = "";
                        CustomersTripsFragments.updateShipmentsStatusIDs(ids
                                , Enums.RequestActionType.ItemDeliveredToCustomer.getValue(), "", "");
                    }
                } else {
                    confirmCOD_beforeSignaturePopup(trip, position, true, ids);
                }
            }
        });
        // return all
        holder.returnAll_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids of all the trip's items, used instead of the awb once the yes/no popup sees
                // allItems true.
                final ArrayList<Integer> ids = new ArrayList<>();
                for (int index = 0; index < trip.getCustomerTripsItemModels().size(); index++) {
                    ids.add(trip.getCustomerTripsItemModels().get(index).getShippmentItemID());
                }

                // Still passes the active item's awb, but with allItems true the confirmation
                // sends the id list.
                if (CustomersTripsFragments.reasons != null && CustomersTripsFragments.reasons.size() > 0) {
                    unableRecieveReasonPopup(trip.getCustomerTripsItemModels()
                            .get(CustomersTripsFragments.activeItemsPositions.get(position)).getAwb(), true, ids);
                } else {
                    Global.toast(context, context.getResources().getString(R.string.serverError));
                }
            }
        });
////////////////////////////////// delivered and unable recieve  ///////////////////////////////////////

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, since
        // RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_customer_trips_new_row_item, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public long getItemId(int position) {
        // The item id is just the position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position its own view type, so a holder is only
        // reused for that same position and onCreateViewHolder runs for each new position.
        return position;
    }


    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Empties the shared list received in the constructor and redraws every row.
     */
    public void clear() {
        trips.clear();
        notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, hence this.trips; the new trips are appended after the
     * existing ones, and activeItemsPositions must grow to match before they are bound.
     */
    public void addAll(ArrayList<CustomerTripsNewModel> trips) {
        this.trips.addAll(trips);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once and forwards taps on the row and its action controls to the
     * adapter's OnItemClickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Button submitBtn;
        public TextView referenceNumber_Tv, cod_Tv, name_Tv, detailedDescription_Tv, remark_Tv
                , mobileNumber2_Tv, mobileNumber_Tv, itemDescription_Tv, numberOfPictures_Tv
                , company_Tv, awb_Tv, itemIndexOne_Tv, itemIndexTwo_Tv;
        public ImageView customerDelivered_Iv, unableRecieve_Iv, clearPad_Iv, closePad_Iv, chat_Iv
                , whatsAppWithMessage_Iv, whatsAppWithoutMessage_Iv, select_Iv, arrowRight_Iv
                , arrowLeft_Iv, awb_Iv;
        public LinearLayout checkDelivered_LL, takePhoto_LL, submit_LL, itemContent_LL;
        public Button returnAll_Btn, deliveredAll_Btn;
        public SignaturePad signature_pad;
        public LinearLayout signature_LL, header_LL, itemRow_LL;
        public TextView returnToCompanyWarehouse_Tv, savePad_Iv;

        public MyViewHolder(View itemView) {
            super(itemView);

            chat_Iv = itemView.findViewById(R.id.chat_Iv);
            itemRow_LL = itemView.findViewById(R.id.itemRow_LL);
            header_LL = itemView.findViewById(R.id.header_LL);
            company_Tv = itemView.findViewById(R.id.company_Tv);
            referenceNumber_Tv = itemView.findViewById(R.id.referenceNumber_Tv);
            detailedDescription_Tv = itemView.findViewById(R.id.detailedDescription_Tv);
            awb_Iv = itemView.findViewById(R.id.awb_Iv);
            awb_Tv = itemView.findViewById(R.id.awb_Tv);
            name_Tv = itemView.findViewById(R.id.name_Tv);
            cod_Tv = itemView.findViewById(R.id.cod_Tv);
            returnToCompanyWarehouse_Tv = (TextView) itemView.findViewById(R.id.returnToCompanyWarehouse_Tv);
            customerDelivered_Iv = itemView.findViewById(R.id.customerDelivered_Iv);
            unableRecieve_Iv = itemView.findViewById(R.id.unableRecieve_Iv);
            checkDelivered_LL = (LinearLayout) itemView.findViewById(R.id.checkDelivered_LL);
            signature_pad = (SignaturePad) itemView.findViewById(R.id.signature_pad);
            signature_LL = (LinearLayout) itemView.findViewById(R.id.signature_LL);
            closePad_Iv = (ImageView) itemView.findViewById(R.id.closePad_Iv);
            clearPad_Iv = (ImageView) itemView.findViewById(R.id.clearPad_Iv);
            savePad_Iv = (TextView) itemView.findViewById(R.id.savePad_Iv);
            mobileNumber_Tv = itemView.findViewById(R.id.mobileNumber_Tv);
            mobileNumber2_Tv = itemView.findViewById(R.id.mobileNumber2_Tv);
            remark_Tv = itemView.findViewById(R.id.remark_Tv);
            itemDescription_Tv = itemView.findViewById(R.id.itemDescription_Tv);
            numberOfPictures_Tv = itemView.findViewById(R.id.numberOfPictures_Tv);
            takePhoto_LL = itemView.findViewById(R.id.takePhoto_LL);
            whatsAppWithMessage_Iv = itemView.findViewById(R.id.whatsAppWithMessage_Iv);
            whatsAppWithoutMessage_Iv = itemView.findViewById(R.id.whatsAppWithoutMessage_Iv);
            returnAll_Btn = itemView.findViewById(R.id.returnAll_Btn);
            deliveredAll_Btn = itemView.findViewById(R.id.deliveredAll_Btn);
            arrowRight_Iv = itemView.findViewById(R.id.arrowRight_Iv);
            select_Iv = itemView.findViewById(R.id.select_Iv);
            arrowLeft_Iv = itemView.findViewById(R.id.arrowLeft_Iv);
            itemIndexOne_Tv = itemView.findViewById(R.id.itemIndexOne_Tv);
            itemIndexTwo_Tv = itemView.findViewById(R.id.itemIndexTwo_Tv);
            itemContent_LL = itemView.findViewById(R.id.itemContent_LL);
            // set listener
            itemRow_LL.setOnClickListener(this);
            detailedDescription_Tv.setOnClickListener(this);
            takePhoto_LL.setOnClickListener(this);
            select_Iv.setOnClickListener(this);
            mobileNumber_Tv.setOnClickListener(this);
            mobileNumber2_Tv.setOnClickListener(this);
            whatsAppWithMessage_Iv.setOnClickListener(this);
            whatsAppWithoutMessage_Iv.setOnClickListener(this);
            // A view holds one click listener, so these two are replaced by the listeners that
            // onBindViewHolder sets on the same buttons.
            returnAll_Btn.setOnClickListener(this);
            deliveredAll_Btn.setOnClickListener(this);
            chat_Iv.setOnClickListener(this);
        }


        @Override
        public void onClick(final View v) {
            // The position is read at tap time with getAdapterPosition, which can be
            // RecyclerView.NO_POSITION (-1) while the layout is being updated.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }

    /**
     * First half of the slide: moves the content right by its own width over 300 ms, e.g. 0 to 600
     * px for a 600 px row; fillAfter false drops the offset when it ends.
     */
    private void itemRightAnimation(final LinearLayout itemContent_LL) {
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromX
                itemContent_LL.getWidth(),   // toX
                0,                 // fromY
                0);             // toY
        animate.setDuration(300);
        animate.setFillAfter(false);
        itemContent_LL.startAnimation(animate);
        // A view with a running animation is still drawn while it runs, so setting it invisible
        // here only hides it once the slide ends, keeping it from snapping back before the second
        // half.
        itemContent_LL.setVisibility(View.INVISIBLE);
        delayRightAnimation(itemContent_LL);
    }

    /**
     * Mirror of the right slide: moves the content left by its width, e.g. 0 to -600 px, then
     * hides it until the delayed slide-in.
     */
    private void itemLeftAnimation(final LinearLayout itemContent_LL) {
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromX
                -itemContent_LL.getWidth(),   // toX
                0,                 // fromY
                0);             // toY
        animate.setDuration(300);
        animate.setFillAfter(false);
        itemContent_LL.startAnimation(animate);
        itemContent_LL.setVisibility(View.INVISIBLE);
        delayLeftAnimation(itemContent_LL);
    }

    /**
     * Full-screen focusable popup listing the return reasons; choosing one opens a confirmation
     * popup and closes this list, while the close icon closes it without any update.
     */
    public void unableRecieveReasonPopup(final String awb, final boolean allItems, final ArrayList<Integer> ids) {
        // Initialize a new instance of LayoutInflater service
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popup_select_unable_recieve_reason, null);
        popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(customView, Gravity.CENTER, 0, 0);

        ListView reasonsList_Lv = (ListView) customView.findViewById(R.id.reasonsList_Lv);
        ImageView close_Iv = (ImageView) customView.findViewById(R.id.close_icon);

        // The list adapter wraps the same shared reasons list that the click handler below indexes
        // by position.
        reasonsList_Lv.setAdapter(new ListViewChooseReturneReasonsAdapter(context,
                CustomersTripsFragments.reasons));
        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        reasonsList_Lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                CustomersTripsFragments.reasons.get(position).getTitle();
                // Uses the Arabic title when the current locale's language is "ar" and the English
                // title otherwise.
                String reason = Global.getCurrentLocale(context).getLanguage().equalsIgnoreCase("ar") ? CustomersTripsFragments.reasons.get(position).getTitleAr() : CustomersTripsFragments.reasons.get(position).getTitleEn();
                // Codes 90 and 100 open the popup with a text field for extra input; every other
                // code opens the plain yes/no popup, and the code itself is passed on as the
                // action data string.
                if (CustomersTripsFragments.reasons.get(position).getCode() == 90 || CustomersTripsFragments.reasons.get(position).getCode() == 100) {
                    yesNoPopupSpecialCase(reason, "" + awb, Enums.RequestActionType.ItemVoidFromCustomer.getValue(), "" + CustomersTripsFragments.reasons.get(position).getCode(), allItems, ids);
                } else {
                    yesNoPopup(reason, "" + awb, Enums.RequestActionType.ItemVoidFromCustomer.getValue(), "" + CustomersTripsFragments.reasons.get(position).getCode(), allItems, ids);
                }
                popupWindow.dismiss();
            }
        });
        Global.dimBehind(popupWindow);
    }

    /**
     * Confirmation popup sized to the screen less 30 px in width and 20 px in height, e.g. 1080 x
     * 1920 gives 1050 x 1900; yes sends the update, while no and close only dismiss.
     */
    public void yesNoPopup(String title, final String awb, final int requestActionType, final String actionData
            , final boolean allItems, final ArrayList<Integer> ids) {
        // Initialize a new instance of LayoutInflater service
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popup_yes_no, null);
        popupWindowYESNo = new PopupWindow(customView);
        popupWindowYESNo.setWidth(width - 30);
        popupWindowYESNo.setHeight(height - 20);
        popupWindowYESNo.setFocusable(true);
        popupWindowYESNo.setTouchable(true);
        popupWindowYESNo.setOutsideTouchable(false);
        popupWindowYESNo.setBackgroundDrawable(new ColorDrawable());
        // Shown on the activity's decor view, so the adapter's context must be an Activity or this
        // cast throws ClassCastException.
        popupWindowYESNo.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        /////////////////////////  get views ids ///////////////////////////
        TextView statment_Tv = (TextView) customView.findViewById(R.id.statment_Tv);

        Button yes_Btn = (Button) customView.findViewById(R.id.yes_Btn);
        Button No_Btn = (Button) customView.findViewById(R.id.No_Btn);
        ImageView close_Iv = (ImageView) customView.findViewById(R.id.close_Iv);
        /////////////////////////  get views ids ///////////////////////////

        /////////////////////////  general settings ///////////////////////////


        statment_Tv.setText(title);
        /////////////////////////  general settings ///////////////////////////


        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowYESNo.dismiss();
            }
        });
        yes_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With allItems the awb is ignored and the id list is sent; otherwise only the
                // given awb is updated. The second action data is always empty here.
                if (allItems) {
                    CustomersTripsFragments.updateShipmentsStatusIDs(ids, requestActionType, actionData, "");
                } else {
                    CustomersTripsFragments.updateShipmentsStatus(awb, requestActionType, actionData, "");
                }
                popupWindowYESNo.dismiss();
            }
        });
        No_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowYESNo.dismiss();
            }
        });
        Global.dimBehind(popupWindowYESNo);
    }

    /**
     * Same layout rules as yesNoPopup, plus a text field whose content is sent as the second
     * action data; the popup stays open while validation fails.
     */
    public void yesNoPopupSpecialCase(String title, final String awb, final int requestActionType
            , final String actionData, final boolean allItems, final ArrayList<Integer> ids) {
        // Initialize a new instance of LayoutInflater service
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popup_yes_no_with_text, null);
        popupWindowYESNo = new PopupWindow(customView);
        popupWindowYESNo.setWidth(width - 30);
        popupWindowYESNo.setHeight(height - 20);
        popupWindowYESNo.setFocusable(true);
        popupWindowYESNo.setTouchable(true);
        popupWindowYESNo.setOutsideTouchable(false);
        popupWindowYESNo.setBackgroundDrawable(new ColorDrawable());
        popupWindowYESNo.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        /////////////////////////  get views ids ///////////////////////////
        TextView statment_Tv = (TextView) customView.findViewById(R.id.statment_Tv);
        final EditText value_Et = (EditText) customView.findViewById(R.id.value_Et);

        Button yes_Btn = (Button) customView.findViewById(R.id.yes_Btn);
        Button No_Btn = (Button) customView.findViewById(R.id.No_Btn);
        ImageView close_Iv = (ImageView) customView.findViewById(R.id.close_Iv);
        /////////////////////////  get views ids ///////////////////////////

        /////////////////////////  general settings ///////////////////////////


        statment_Tv.setText(title);
        // Code "100" gets a signed decimal number keyboard and code "90" a text keyboard with the
        // email-address variation.
        if (actionData.equalsIgnoreCase("100")) {
            value_Et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else if (actionData.equalsIgnoreCase("90")) {
            value_Et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        /////////////////////////  general settings ///////////////////////////


        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowYESNo.dismiss();
            }
        });
        yes_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (actionData.equalsIgnoreCase("100")) {
                    if (value_Et.getText().length() > 0) {
                        // parseValueOrNaN returns NaN for text that is not a number, and NaN > 0
                        // is false, so "abc", "0" and "-5" all get the less-than-zero toast while
                        // "12.5" is sent.
                        if (parseValueOrNaN(value_Et.getText().toString()) > 0) {
                            if (allItems) {
                                CustomersTripsFragments.updateShipmentsStatusIDs(ids
                                        , requestActionType, actionData, value_Et.getText().toString());
                            } else {
                                CustomersTripsFragments.updateShipmentsStatus(awb
                                        , requestActionType, actionData, value_Et.getText().toString());
                            }
                            popupWindowYESNo.dismiss();
                        } else {
                            Global.toast(context, context.getResources().getString(R.string.validationLessThanZeroReason));
                        }
                    } else {
                        Global.toast(context, context.getResources().getString(R.string.validationEmptyReason));
                    }
                } else if (actionData.equalsIgnoreCase("90")) {
                    // Code 90 only needs non-empty text; its content is not checked further.
                    if (value_Et.getText().length() > 0) {
                        if (allItems) {
                            CustomersTripsFragments.updateShipmentsStatusIDs(ids
                                    , requestActionType, actionData, value_Et.getText().toString());
                        } else {
                            CustomersTripsFragments.updateShipmentsStatus(awb
                                    , requestActionType, actionData, value_Et.getText().toString());
                        }
                        popupWindowYESNo.dismiss();
                    } else {
                        Global.toast(context, context.getResources().getString(R.string.validationEmptyReason));
                    }
                }
            }
        });
        No_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowYESNo.dismiss();
            }
        });
        Global.dimBehind(popupWindowYESNo);
    }

    /**
     * Shows the COD amount appended to the confirmation statement; confirm runs the same POD
     * dispatch as the row buttons, with allItems choosing between a single and a bulk update.
     */
    public void confirmCOD_beforeSignaturePopup(final CustomerTripsNewModel model, final int position
            , final boolean allItems, final ArrayList<Integer> ids) {
        // Initialize a new instance of LayoutInflater service
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popup_confirm_cod, null);
        popupWindowConfirmCOD = new PopupWindow(customView);
        popupWindowConfirmCOD.setWidth(width - 30);
        popupWindowConfirmCOD.setHeight(height - 20);
        popupWindowConfirmCOD.setFocusable(true);
        popupWindowConfirmCOD.setTouchable(true);
        popupWindowConfirmCOD.setOutsideTouchable(false);
        popupWindowConfirmCOD.setBackgroundDrawable(new ColorDrawable());
        popupWindowConfirmCOD.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        /////////////////////////  get views ids ///////////////////////////
        TextView statment_Tv = (TextView) customView.findViewById(R.id.statment_Tv);

        Button confirm_Btn = (Button) customView.findViewById(R.id.confirm_Btn);
        Button cancel_Btn = (Button) customView.findViewById(R.id.cancel_Btn);
        ImageView close_Iv = (ImageView) customView.findViewById(R.id.close_Iv);
        /////////////////////////  get views ids ///////////////////////////

        /////////////////////////  general settings ///////////////////////////
        String statement = context.getResources().getString(R.string.confirmCOD_popup_statment)
                + " " + model.getCodValue();
        // For a COD of 250 the text reads the statement string, a space, then 250.
        statment_Tv.setText(statement);
        /////////////////////////  general settings ///////////////////////////

        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowConfirmCOD.dismiss();
            }
        });
        confirm_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null POD or None sends the delivery at once, Signature opens the sheet, and
                // Signature plus ScanExtBarcode opens it in barcode mode.
                if (model.getPOD() != null) {
                    int pod = model.getPOD();
                    if (pod == Enums.PODType.None.getValue()) {
                        CustomersTripsFragments.awbOpenSignature = "";
                        if (allItems) {
                            CustomersTripsFragments.updateShipmentsStatusIDs(ids
                                    , Enums.RequestActionType.ItemDeliveredToCustomer.getValue(), "", "");
                        } else {
                            CustomersTripsFragments.updateShipmentsStatus(""
                                            + model.getCustomerTripsItemModels()
                                            .get(CustomersTripsFragments.activeItemsPositions.get(position)).getAwb(),
                                    Enums.RequestActionType.ItemDeliveredToCustomer.getValue(),
                                    "",
                                    "");
                        }
                    } else if (pod == Enums.PODType.Signature.getValue()) {
                        signaturePopup(model, false, position, allItems, ids);
                    } else if (pod == Enums.PODType.Signature.getValue() + Enums.PODType.ScanExtBarcode.getValue()) {
                        signaturePopup(model, true, position, allItems, ids);
                    }
                } else {
                    CustomersTripsFragments.awbOpenSignature = "";
                    if (allItems) {
                        CustomersTripsFragments.updateShipmentsStatusIDs(ids
                                , Enums.RequestActionType.ItemDeliveredToCustomer.getValue(), "", "");
                    } else {
                        CustomersTripsFragments.updateShipmentsStatus(""
                                        + model.getCustomerTripsItemModels()
                                        .get(CustomersTripsFragments.activeItemsPositions.get(position)).getAwb(),
                                Enums.RequestActionType.ItemDeliveredToCustomer.getValue(),
                                "",
                                "");
                    }
                }
                // Dismissed after the dispatch, so on the signature paths the sheet is already
                // showing when this popup closes.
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
    }

    /**
     * Signature bottom sheet. It cannot be cancelled by back or outside taps, so only a successful
     * save or the close icon dismisses it. It always shows the active item's awb, even for a bulk
     * delivery.
     */
    public void signaturePopup(final CustomerTripsNewModel trip, final boolean ExtScanBarcode
            , final int position, final boolean allItems, final ArrayList<Integer> ids) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Inflate the custom layout/view
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.SheetDialog);
        dialog.setContentView(R.layout.popup_signature);
        dialog.setCancelable(false);
        // design_bottom_sheet is the container id that the Material bottom sheet dialog uses, and
        // expanding its behaviour shows the whole pad at once.
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();
        /////////////////////////  get views ids ///////////////////////////
        TextView awb_Tv = (TextView) dialog.findViewById(R.id.awb_Tv);
        TextView savePad_Iv = (TextView) dialog.findViewById(R.id.savePad_Iv);
        ImageView clearPad_Iv = (ImageView) dialog.findViewById(R.id.clearPad_Iv);
        ImageView closePad_Iv = (ImageView) dialog.findViewById(R.id.closePad_Iv);

        final SignaturePad signature_pad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        /////////////////////////  get views ids ///////////////////////////

        /////////////////////////  general settings ///////////////////////////
        awb_Tv.setText(trip.getCustomerTripsItemModels()
                .get(CustomersTripsFragments.activeItemsPositions.get(position)).getAwb());
        /////////////////////////  general settings ///////////////////////////

        savePad_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Barcode mode hands the signed delivery to ExtScanBarcodeActivity instead of
                // updating here; otherwise the signature is sent directly. Both require a
                // non-empty pad.
                if (ExtScanBarcode) {
                    if (!signature_pad.isEmpty()) {
                        CustomersTripsFragments.awbOpenSignature = "";
                        // Packs the request into a PODModel and passes it as an intent extra, so
                        // the barcode activity receives the awb or id list, the action type and
                        // the signature string.
                        PODModel pod = new PODModel();
                        if (allItems) {
                            // For a bulk delivery the awb is left empty and the id list identifies
                            // the items.
                            pod.setAwb("");
                            pod.setRequestActionType(Enums.RequestActionType.ItemDeliveredToCustomer.getValue());
                            // The signature bitmap is turned into a string by
                            // Global.BitMapToString and carried as the main action data.
                            pod.setActionData(Global.BitMapToString(signature_pad.getSignatureBitmap()));
                            pod.setActionData2("");
                            pod.setIds(ids);
                        } else {

                            pod.setAwb("" + trip.getCustomerTripsItemModels()
                                    .get(CustomersTripsFragments.activeItemsPositions.get(position)).getAwb());
                            pod.setRequestActionType(Enums.RequestActionType.ItemDeliveredToCustomer.getValue());
                            pod.setActionData(Global.BitMapToString(signature_pad.getSignatureBitmap()));
                            pod.setActionData2("");
                        }
                        Intent intent = new Intent(context, ExtScanBarcodeActivity.class);
                        intent.putExtra("ExtScanBarcodeObj", pod);
                        context.startActivity(intent);
                        dialog.dismiss();
                    } else {
                        Global.toast(context, context.getResources().getString(R.string.enterSign));
                    }
                } else {
                    if (!signature_pad.isEmpty()) {
                        CustomersTripsFragments.awbOpenSignature = "";
                        if (allItems) {
                            CustomersTripsFragments.updateShipmentsStatusIDs(ids,
                                    Enums.RequestActionType.ItemDeliveredToCustomer.getValue(),
                                    Global.BitMapToString(signature_pad.getSignatureBitmap()),
                                    "");
                        } else {
                            CustomersTripsFragments.updateShipmentsStatus(""
                                            + trip.getCustomerTripsItemModels()
                                            .get(CustomersTripsFragments.activeItemsPositions.get(position)).getAwb(),
                                    Enums.RequestActionType.ItemDeliveredToCustomer.getValue(),
                                    Global.BitMapToString(signature_pad.getSignatureBitmap()),
                                    "");
                        }
                        dialog.dismiss();
                    } else {
                        Global.toast(context, context.getResources().getString(R.string.enterSign));
                    }
                }

            }
        });
        // Wipes the pad only; the sheet stays open.
        clearPad_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signature_pad.clear();
            }
        });

        closePad_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing clears the open-signature awb and the pad and sends no update.
                CustomersTripsFragments.awbOpenSignature = "";
                signature_pad.clear();
                dialog.dismiss();
            }
        });
    }

    /**
     * Second half of the right slide: after 300 ms, equal to the first half's duration, the
     * content is shown again and slides in from minus its width to 0.
     */
    private void delayRightAnimation(final LinearLayout itemContent_LL) {
        // Delay the animation
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                itemContent_LL.setVisibility(View.VISIBLE);
                // The width is read when the runnable runs, so the slide-in covers the view's
                // width at that moment.
                TranslateAnimation animate = new TranslateAnimation(
                        -itemContent_LL.getWidth(),   // fromX
                        0,                 // toX
                        0,                 // fromY
                        0);             // toY
                animate.setDuration(300);
                animate.setFillAfter(false);
                itemContent_LL.startAnimation(animate);
            }
        };
        handler.postDelayed(r, 300);
    }

    /**
     * Mirror of delayRightAnimation: after 300 ms the content reappears and slides in from plus
     * its width to 0.
     */
    private void delayLeftAnimation(final LinearLayout itemContent_LL) {
        // Delay the animation
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                itemContent_LL.setVisibility(View.VISIBLE);
                TranslateAnimation animate = new TranslateAnimation(
                        itemContent_LL.getWidth(),   // fromX
                        0,                 // toX
                        0,                 // fromY
                        0);             // toY
                animate.setDuration(300);
                animate.setFillAfter(false);
                itemContent_LL.startAnimation(animate);
            }
        };
        handler.postDelayed(r, 300);
    }

    /**
     * Double.parseDouble ignores surrounding whitespace; any NumberFormatException becomes NaN,
     * which fails every numeric comparison in the caller.
     */
    private static double parseValueOrNaN(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
