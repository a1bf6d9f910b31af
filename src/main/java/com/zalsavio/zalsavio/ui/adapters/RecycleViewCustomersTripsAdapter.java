/*
 * Shows a list of delivery trips as RecyclerView rows and runs the delivery actions for each row
 * through a chain of popups. onBindViewHolder fills each row and wires two buttons. The delivered
 * button may first ask for a COD confirmation, then checks the POD type and either reports
 * delivery at once or opens the signature popup. The unable button opens a reason list that leads
 * to a yes/no confirmation. Final actions go to the static
 * CustomersTripsFragments.updateShipmentsStatus, or to ExtScanBarcodeActivity for signature plus
 * barcode, while other row taps go to the listener given to the constructor.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CustomersTripModel;
import com.zalsavio.zalsavio.data.model.PODModel;
import com.zalsavio.zalsavio.data.model.PicturesModel;
import com.zalsavio.zalsavio.ui.activities.global_activities.ExtScanBarcodeActivity;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.CustomersTripsFragments;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;

import java.util.ArrayList;

public class RecycleViewCustomersTripsAdapter extends RecyclerView.Adapter<RecycleViewCustomersTripsAdapter.MyViewHolder> {

    /**
     * Used for resources, system services and toasts. The popup methods cast it to Activity to
     * reach the decor view, so it must be an Activity whenever a popup can open, or the cast
     * throws ClassCastException.
     */
    Context context;
    /**
     * These belong to this adapter instance. signaturePopup and
     * unableRecieveReasonPopup both assign popupWindow, and yesNoPopup and yesNoPopupSpecialCase
     * both assign popupWindowYESNo. Each dismiss call acts on whichever window was assigned last.
     */
    PopupWindow popupWindow , popupWindowYESNo , popupWindowConfirmCOD;
    private ArrayList<CustomersTripModel> trips;
    private ArrayList<PicturesModel> picturesModels;
    private AdapterView.OnItemClickListener onItemClickListener;
    private Animation animShow, animHide;
    int lastItemPosition=-1;



    /**
     * Looks up every view of the row once. It then registers itself as the click listener on nine
     * of them: the row, address, photo area, both phone numbers, submit area, submit button and
     * both WhatsApp icons. Those taps are handled by the adapter's external listener, not here;
     * the delivered and unable buttons get their own listeners in onBindViewHolder instead.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout itemRow_LL , header_LL;
        public TextView company_Tv, referenceNumber_Tv , itemDescription_Tv, detailedDescription_Tv, name_Tv , cod_Tv , mobileNumber_Tv , mobileNumber2_Tv , remark_Tv , numberOfPictures_Tv;
        public ImageView awb_Iv , whatsAppWithMessage_Iv , whatsAppWithoutMessage_Iv;
        public TextView awb_Tv;
        public LinearLayout submit_LL , signature_LL , takePhoto_LL;
        public Button submitBtn ;
        public Button  unableRecieveBtn , customerDeliveredBtn;
        public LinearLayout checkDelivered_LL;
        public SignaturePad signature_pad;
        public ImageView clearPad_Iv , closePad_Iv;
        public TextView savePad_Iv , returnToCompanyWarehouse_Tv;

        public MyViewHolder(View view) {

            super(view);
            itemRow_LL = (LinearLayout) view.findViewById(R.id.itemRow_LL);
            header_LL = (LinearLayout) view.findViewById(R.id.header_LL);
            submit_LL = (LinearLayout) view.findViewById(R.id.submit_LL);
            company_Tv = (TextView) view.findViewById(R.id.company_Tv);
            referenceNumber_Tv = (TextView) view.findViewById(R.id.referenceNumber_Tv);
            detailedDescription_Tv = (TextView) view.findViewById(R.id.detailedDescription_Tv);
            awb_Iv = (ImageView) view.findViewById(R.id.awb_Iv);
            awb_Tv = (TextView) view.findViewById(R.id.awb_Tv);
            name_Tv = (TextView) view.findViewById(R.id.name_Tv);
            cod_Tv = (TextView) view.findViewById(R.id.cod_Tv);
            submitBtn = (Button) view.findViewById(R.id.submitBtn);
            returnToCompanyWarehouse_Tv = (TextView) view.findViewById(R.id.returnToCompanyWarehouse_Tv);
            customerDeliveredBtn = (Button) view.findViewById(R.id.customerDeliveredBtn);
            unableRecieveBtn = (Button) view.findViewById(R.id.unableRecieveBtn);
            checkDelivered_LL = (LinearLayout) view.findViewById(R.id.checkDelivered_LL);
            signature_pad = (SignaturePad) view.findViewById(R.id.signature_pad);
            signature_LL = (LinearLayout) view.findViewById(R.id.signature_LL);
            closePad_Iv = (ImageView) view.findViewById(R.id.closePad_Iv);
            clearPad_Iv = (ImageView) view.findViewById(R.id.clearPad_Iv);
            savePad_Iv = (TextView) view.findViewById(R.id.savePad_Iv);
            mobileNumber_Tv = (TextView) view.findViewById(R.id.mobileNumber_Tv);
            mobileNumber2_Tv = (TextView) view.findViewById(R.id.mobileNumber2_Tv);
            remark_Tv = (TextView) view.findViewById(R.id.remark_Tv);
            itemDescription_Tv = (TextView) view.findViewById(R.id.itemDescription_Tv);
            numberOfPictures_Tv = (TextView) view.findViewById(R.id.numberOfPictures_Tv);
            takePhoto_LL = (LinearLayout) view.findViewById(R.id.takePhoto_LL);
            whatsAppWithMessage_Iv = (ImageView) view.findViewById(R.id.whatsAppWithMessage_Iv);
            whatsAppWithoutMessage_Iv = (ImageView) view.findViewById(R.id.whatsAppWithoutMessage_Iv);


            itemRow_LL.setOnClickListener(this);
            detailedDescription_Tv.setOnClickListener(this);
            takePhoto_LL.setOnClickListener(this);
            mobileNumber_Tv.setOnClickListener(this);
            mobileNumber2_Tv.setOnClickListener(this);
            submit_LL.setOnClickListener(this);
            submitBtn.setOnClickListener(this);
            whatsAppWithMessage_Iv.setOnClickListener(this);
            whatsAppWithoutMessage_Iv.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Passes a null parent, the holder's current adapter position and the tapped view's id
            // as the id argument, so one listener can tell which view was tapped by comparing the
            // id with R.id values. onItemClickListener must be non-null before any tap.
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, so the receiver must handle -1.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }

    }


    /**
     * Keeps the given lists by reference, not as copies, so clear and addAll below change the
     * caller's trips list too. Pictures are only read, during binding.
     */
    public RecycleViewCustomersTripsAdapter(Context context,
                                            ArrayList<CustomersTripModel> trips,
                                            ArrayList<PicturesModel> picturesModels,
                                            AdapterView.OnItemClickListener onItemClickListener) {

        this.context = context;
        this.trips = trips;
        this.picturesModels = picturesModels;
        this.onItemClickListener = onItemClickListener;
        initAnimation();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Passing the parent with attachToRoot false gives the row layout params sized for the
        // RecyclerView. The RecyclerView then attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_my_clients_trips_row_item, parent, false);

        return new MyViewHolder(itemView);
    }



    /**
     * Fills every text and color of the row from the trip at this position and counts its
     * pictures. It then replaces the listeners of the delivered and unable buttons, so each bind
     * points them at the current trip. String getters used here must return non-null values,
     * because equalsIgnoreCase and length are called on them directly. Absent values are
     * recognised as "" or the literal text "null".
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final CustomersTripModel trip = trips.get(position);
        holder.awb_Tv.setText(trip.getAwb());
        holder.remark_Tv.setText(""+ trip.getRemark());

        // The literal text "null" in the description is shown as an empty field instead of the
        // word itself.
        if(trip.getItemDescription().equalsIgnoreCase("null"))
        {
            holder.itemDescription_Tv.setText("");
        }else
        {
            holder.itemDescription_Tv.setText(""+ trip.getItemDescription());
        }

        holder.company_Tv.setText("" + trip.getCompanyName());
        holder.referenceNumber_Tv.setText("" + trip.getReferenceNumber());
        // This overrides the text set just above: an empty remark, or one holding the text "null",
        // is shown as a dashed placeholder.
        if(trip.getRemark().equalsIgnoreCase("")  || trip.getRemark().equalsIgnoreCase("null"))
        {
            holder.remark_Tv.setText("---------------");
        }
        holder.cod_Tv.setText("" + trip.getCodValue());

        // Zero COD gets a background of 0, which as an ARGB color is fully transparent, and gray
        // text. Any nonzero amount gets a red background with white text so it stands out in the
        // list.
        if(trip.getCodValue() == 0) {
            holder.cod_Tv.setBackgroundColor(0);
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.appMainGrayNotclicableColor));
        }else
        {
            holder.cod_Tv.setBackgroundColor(context.getResources().getColor(R.color.appMainRedWrongColor));
            holder.cod_Tv.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The area part is added only when present. For example, city "A", area "B" and extra data
        // "C" give "A - B - C"; with an empty area the result is "A - C".
        String area = "";
        if (trip.getRecipientArea().length() > 0 && !trip.getRecipientArea().equalsIgnoreCase("null")) {
            area = " - " + trip.getRecipientArea();
        }

        String lat = trip.getLat();
        String lng = trip.getLng();

        // The address stays clickable through the holder's listener either way. The color only
        // signals whether both coordinates exist: gray when either latitude or longitude is empty
        // or "null", main color otherwise.
        if(lat.equalsIgnoreCase("") || lng.equalsIgnoreCase("") || lat.equalsIgnoreCase("null") || lng.equalsIgnoreCase("null"))
        {
            holder.detailedDescription_Tv.setTextColor(context.getResources().getColor(R.color.appMainGrayNotclicableColor));
        }else
        {
            holder.detailedDescription_Tv.setTextColor(context.getResources().getColor(R.color.appMainColor));
        }

        holder.detailedDescription_Tv.setText(trip.getRecipientCity() + area + " - " + trip.getRecipientExtraAddressData());
        holder.name_Tv.setText(trip.getRecipientFullName());
        holder.mobileNumber_Tv.setText(""+ trip.getRecipientMobileNumber1());
        holder.mobileNumber2_Tv.setText(""+ trip.getRecipientMobileNumber2());

        if(trip.getRecipientMobileNumber2().equalsIgnoreCase("") || trip.getRecipientMobileNumber2().equalsIgnoreCase("null"))
        {
            holder.mobileNumber2_Tv.setText("---------------");
        }

        // Scans every picture on each bind and counts those whose id equals this trip's shipment
        // item id. For example, with four pictures of which two match, the count is 2. The cost
        // grows with the total number of pictures times the rows bound.
        int picturesNumber = 0;
        for(int i = 0 ; i < picturesModels.size() ; i ++)
        {
            if(trip.getShippmentItemID() == picturesModels.get(i).getId())
            {
                picturesNumber ++ ;
            }
        }

        if(picturesNumber > 0)
        {
            // Picks the singular string for exactly one picture and the plural for two or more.
            // For example, a count of 2 shows "2 " followed by the pictures string, while zero
            // uses the noPictures string alone.
            if (picturesNumber == 1)
            {
                holder.numberOfPictures_Tv.setText("" + picturesNumber +" " + context.getResources().getString(R.string.picture));

            }else
            {
                holder.numberOfPictures_Tv.setText("" + picturesNumber +" " + context.getResources().getString(R.string.pictures));
            }

        }else
        {
            holder.numberOfPictures_Tv.setText(context.getResources().getString(R.string.noPictures));
        }


        // Decides the delivery path by COD and POD. With a nonzero COD the confirmation popup runs
        // first and then repeats the same POD dispatch on confirm. A null POD is treated like
        // PODType.None.
        holder.customerDeliveredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before signature we need the recipient to pay COD
                if(trip.getCodValue() == 0.0)
                {
                    if(trip.getPOD() != null)
                    {
                        int podValue = trip.getPOD();

                        // None reports delivery immediately. Signature opens the signature popup.
                        // The sum of the Signature and ScanExtBarcode values opens it in barcode
                        // mode, which treats the POD types as combinable flags. Any other POD
                        // value falls through all three branches, and the tap does nothing.
                        if(podValue == Enums.PODType.None.getValue())
                        {
                            // Each delivery path in this adapter, including every save or close of
                            // the signature popup, resets the fragment's static awbOpenSignature
                            // to "" before finishing.
                            CustomersTripsFragments.awbOpenSignature = "";
                            CustomersTripsFragments.updateShipmentsStatus("" + trip.getAwb(), Enums.RequestActionType.ItemDeliveredToCustomer.getValue(), "", "");

                        }else if(podValue == Enums.PODType.Signature.getValue())
                        {
                            signaturePopup(trip , false);

                        }else if(podValue == Enums.PODType.Signature.getValue() + Enums.PODType.ScanExtBarcode.getValue())
                        {
                            signaturePopup(trip , true);

                        }
                    }else
                    {
                        CustomersTripsFragments.awbOpenSignature = "";
                        CustomersTripsFragments.updateShipmentsStatus("" + trip.getAwb(), Enums.RequestActionType.ItemDeliveredToCustomer.getValue(), "", "");

                    }
                }else
                {
                    // The holder is passed along, but the confirmation popup only reads the trip.
                    confirmCOD_beforeSignaturePopup(trip , holder);
                }
            }
        });


        // Opens the reason list only when the fragment's static reasons list is non-null and has
        // at least one entry. Otherwise it shows the serverError string and no popup appears.
        holder.unableRecieveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean reasonsFoundToChoose = false;
                if(CustomersTripsFragments.reasons != null && CustomersTripsFragments.reasons.size() > 0 )
                {
                    reasonsFoundToChoose = true;
                }

                if(reasonsFoundToChoose)
                {
                    unableRecieveReasonPopup(trip);
                }else
                {
                    Global.toast(context , context.getResources().getString(R.string.serverError));
                }

            }

        });

    }



    /**
     * Empties the shared trips list in place and rebinds everything with notifyDataSetChanged,
     * which also clears item animations. addAll below does the same after appending.
     */
    public void clear() {
        trips.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<CustomersTripModel> list) {
        trips.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Returning the position gives each row its own view type. RecyclerView only reuses a holder
     * for rows of the same type, so a holder made for position 3 is only reused for position 3,
     * and onCreateViewHolder runs once per distinct position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The id is just the position index, so it changes for an item whenever items before it are
     * added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public int getItemCount() {
        return trips.size();
    }


    /**
     * Loads the show and hide animations once per adapter from the view_show and view_hide
     * resources.
     */
    private void initAnimation() {
        animShow = AnimationUtils.loadAnimation(context, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(context, R.anim.view_hide);
    }



    //region Dialogs
    public void unableRecieveReasonPopup(final CustomersTripModel trip)
    {
        // Opens a full-screen, focusable list of return reasons for the trip, taken from the
        // fragment's static reasons list. Picking a reason closes this list and opens a
        // confirmation popup for voiding the item, with the reason code as action data. Because it
        // assigns popupWindow, the close icon and item click dismiss this window only as long as
        // no signature popup has replaced it.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.popup_select_unable_recieve_reason, null);
        popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(popUpView, Gravity.CENTER, 0, 0);

        ListView reasonsList_Lv = (ListView) popUpView.findViewById(R.id. reasonsList_Lv);
        ImageView close_icon = (ImageView) popUpView.findViewById(R.id. close_icon);


        // The list adapter shows CustomersTripsFragments.reasons directly, so the clicked row
        // position indexes the same list in the click handler below. Changing that list while the
        // popup is open would make the positions disagree.
        ListViewChooseReturneReasonsAdapter reasonsAdapter = new ListViewChooseReturneReasonsAdapter(context , CustomersTripsFragments.reasons) ;
        reasonsList_Lv.setAdapter(reasonsAdapter);

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        reasonsList_Lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The title shown in the confirmation depends on the current locale. Arabic ("ar")
                // uses getTitleAr and every other language uses getTitleEn, so the getTitle value
                // assigned first is always replaced.
                String reason = CustomersTripsFragments.reasons.get(position).getTitle();
                if (Global.getCurrentLocale(context).getLanguage().equalsIgnoreCase("ar")) {
                    reason = CustomersTripsFragments.reasons.get(position).getTitleAr();
                } else {
                    reason = CustomersTripsFragments.reasons.get(position).getTitleEn();
                }

                // Codes 90 and 100 need an extra typed value, so they go to the popup with a text
                // field. Every other code gets a plain yes/no. In both cases the code is passed as
                // a string, such as "90", and the special popup checks it against those two
                // strings.
                if(CustomersTripsFragments.reasons.get(position).getCode() == 90
                        || CustomersTripsFragments.reasons.get(position).getCode() == 100)
                {
                    yesNoPopupSpecialCase(reason , "" + trip.getAwb() , Enums.RequestActionType.ItemVoidFromCustomer.getValue(), "" + CustomersTripsFragments.reasons.get(position).getCode());
                }else
                {
                    yesNoPopup(reason , "" + trip.getAwb() , Enums.RequestActionType.ItemVoidFromCustomer.getValue(), "" + CustomersTripsFragments.reasons.get(position).getCode());

                }

                // Dismisses the reason list after the confirmation has opened. The confirmation
                // uses popupWindowYESNo, so this call still targets the reason list window.
                popupWindow.dismiss();
            }
        });

        Global.dimBehind(popupWindow);

    }


    /**
     * Asks a yes/no question in a window 30 px narrower and 20 px shorter than the display,
     * centred over the activity's decor view. Yes sends the status update with the given awb,
     * action type and action data and an empty fourth argument. No and the close icon only
     * dismiss. Calling it again before dismissal replaces popupWindowYESNo, so these buttons then
     * dismiss the newer window.
     */
    public void yesNoPopup(String statment, final String awb, final int requestActionType, final String actionData) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.popup_yes_no, null);
        popupWindowYESNo = new PopupWindow(popUpView);
        popupWindowYESNo.setWidth(width - 30);
        popupWindowYESNo.setHeight(height - 20);
        popupWindowYESNo.setFocusable(true);
        popupWindowYESNo.setTouchable(true);
        popupWindowYESNo.setOutsideTouchable(false);

        popupWindowYESNo.setBackgroundDrawable(new ColorDrawable());
        popupWindowYESNo.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView statment_Tv = (TextView) popUpView.findViewById(R.id.statment_Tv);
        Button yes_Btn = (Button) popUpView.findViewById(R.id.yes_Btn);
        Button no_Btn = (Button) popUpView.findViewById(R.id.No_Btn);
        ImageView close_Iv = (ImageView) popUpView.findViewById(R.id.close_Iv);

        statment_Tv.setText(statment);


        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowYESNo.dismiss();
            }
        });


        yes_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The update is sent before the popup is dismissed. If updateShipmentsStatus
                // throws, the dismiss call is skipped and the popup stays open.
                CustomersTripsFragments.updateShipmentsStatus(awb, requestActionType, actionData, "");

                popupWindowYESNo.dismiss();
            }
        });



        no_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowYESNo.dismiss();
            }
        });


        Global.dimBehind(popupWindowYESNo);


    }




    /**
     * Same layout and sizing as yesNoPopup, plus a text field whose keyboard and validation depend
     * on the reason code in actionData. Code "100" needs a positive number and code "90" needs any
     * non-empty text. For any other code the yes button does nothing and only no or close can
     * dismiss the popup.
     */
    public void yesNoPopupSpecialCase(String statment, final String awb, final int requestActionType, final String actionData) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.popup_yes_no_with_text, null);
        popupWindowYESNo = new PopupWindow(popUpView);
        popupWindowYESNo.setWidth(width - 30);
        popupWindowYESNo.setHeight(height - 20);
        popupWindowYESNo.setFocusable(true);
        popupWindowYESNo.setTouchable(true);
        popupWindowYESNo.setOutsideTouchable(false);

        popupWindowYESNo.setBackgroundDrawable(new ColorDrawable());
        popupWindowYESNo.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView statment_Tv = (TextView) popUpView.findViewById(R.id.statment_Tv);
        final EditText value_Et = (EditText) popUpView.findViewById(R.id.value_Et);
        Button yes_Btn = (Button) popUpView.findViewById(R.id.yes_Btn);
        Button no_Btn = (Button) popUpView.findViewById(R.id.No_Btn);
        ImageView close_Iv = (ImageView) popUpView.findViewById(R.id.close_Iv);

        statment_Tv.setText(statment);


        // Code "100" gets a numeric keyboard that allows a decimal point and a minus sign. Code
        // "90" gets a text keyboard of the email-address variation. Other codes keep the layout's
        // own input type.
        if(actionData.equalsIgnoreCase("100"))
        {
            value_Et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        }else if(actionData.equalsIgnoreCase("90"))
        {
            value_Et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }


        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowYESNo.dismiss();
            }
        });


        yes_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(actionData.equalsIgnoreCase("100")) {

                    if (value_Et.getText().length() > 0) {

                        // Partial input such as "-" or "." is not a number
                        double enteredValue;
                        try {
                            enteredValue = Double.parseDouble(value_Et.getText().toString());
                        } catch (NumberFormatException e) {
                            enteredValue = 0;
                        }

                        // Only values above zero are sent, and the raw text is sent rather than
                        // the parsed number. For example, "12.5" is sent as "12.5", while "-3",
                        // "0" or "." show the validationLessThanZeroReason toast and keep the
                        // popup open.
                        if(enteredValue > 0)
                        {
                            CustomersTripsFragments.updateShipmentsStatus(awb, requestActionType, actionData, value_Et.getText().toString());

                            popupWindowYESNo.dismiss();
                        }else
                        {
                            Global.toast(context, context.getResources().getString( R.string.validationLessThanZeroReason));
                        }

                    } else {
                        Global.toast(context, context.getResources().getString( R.string.validationEmptyReason));
                    }
                }else if(actionData.equalsIgnoreCase("90"))
                {
                    // For code "90" any non-empty text is accepted and sent unchanged as the
                    // fourth argument. The format is not checked beyond the keyboard type chosen
                    // above.
                    if (value_Et.getText().length() > 0) {

                        CustomersTripsFragments.updateShipmentsStatus(awb, requestActionType, actionData, value_Et.getText().toString());

                        popupWindowYESNo.dismiss();


                    } else {
                        Global.toast(context, context.getResources().getString( R.string.validationEmptyReason));
                    }
                }
            }
        });



        no_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowYESNo.dismiss();
            }
        });


        Global.dimBehind(popupWindowYESNo);


    }


    /**
     * Shows the COD amount for the trip, appended to the confirmation text, before any signature
     * is taken. Confirm runs the same POD dispatch as the delivered button's zero-COD path and
     * then closes this popup. Cancel and close only dismiss, so delivery is not reported.
     */
    public void confirmCOD_beforeSignaturePopup( final CustomersTripModel trip , final MyViewHolder holder) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.popup_confirm_cod, null);
        popupWindowConfirmCOD = new PopupWindow(popUpView);
        popupWindowConfirmCOD.setWidth(width - 30);
        popupWindowConfirmCOD.setHeight(height - 20);
        popupWindowConfirmCOD.setFocusable(true);
        popupWindowConfirmCOD.setTouchable(true);
        popupWindowConfirmCOD.setOutsideTouchable(false);

        popupWindowConfirmCOD.setBackgroundDrawable(new ColorDrawable());
        popupWindowConfirmCOD.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView statment_Tv = (TextView) popUpView.findViewById(R.id.statment_Tv);
        Button confirm_Btn = (Button) popUpView.findViewById(R.id.confirm_Btn);
        Button cancel_Btn = (Button) popUpView.findViewById(R.id.cancel_Btn);
        ImageView close_Iv = (ImageView) popUpView.findViewById(R.id.close_Iv);

        // The COD value is joined to the localized text with one space using string concatenation,
        // so it appears in Java's default number formatting rather than a currency format.
        statment_Tv.setText(context.getResources().getString(R.string.confirmCOD_popup_statment) + " " + trip.getCodValue());


        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowConfirmCOD.dismiss();
            }
        });


        confirm_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(trip.getPOD() != null)
                {
                    int podValue = trip.getPOD();

                    if(podValue == Enums.PODType.None.getValue())
                    {
                        CustomersTripsFragments.awbOpenSignature = "";
                        CustomersTripsFragments.updateShipmentsStatus("" + trip.getAwb(), Enums.RequestActionType.ItemDeliveredToCustomer.getValue(), "" , "");

                    }else if(podValue == Enums.PODType.Signature.getValue())
                    {
                        signaturePopup(trip , false);

                    }else if(podValue == Enums.PODType.Signature.getValue() + Enums.PODType.ScanExtBarcode.getValue())
                    {
                        signaturePopup(trip , true);

                    }
                }else
                {
                    CustomersTripsFragments.awbOpenSignature = "";
                    CustomersTripsFragments.updateShipmentsStatus("" + trip.getAwb(), Enums.RequestActionType.ItemDeliveredToCustomer.getValue(), "" , "");

                }

                // Dismissing runs after the dispatch. The signature popup, if opened, lives in
                // popupWindow, so closing popupWindowConfirmCOD here leaves it showing.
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
     * Opens a full-screen signature pad with the trip's awb shown above it. Save needs a non-empty
     * pad. Without barcode mode it reports delivery directly with the signature bitmap encoded by
     * Global.BitMapToString as action data. In barcode mode it packs the same data into a PODModel
     * and starts ExtScanBarcodeActivity instead, and this adapter sends no status update on that
     * path.
     */
    public void signaturePopup( final CustomersTripModel trip , final boolean ExtScanBarcode ) {

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.popup_signature, null);
        popupWindow = new PopupWindow(popUpView);
        popupWindow.setAnimationStyle(R.style.popup_window_animation);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);

        // A background drawable is set so that the popup handles touches and the back key itself.
        // Together with setOutsideTouchable(false), taps outside the window do not close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        TextView awb_Tv = (TextView) popUpView.findViewById(R.id.awb_Tv);
        TextView savePad_Iv = (TextView) popUpView.findViewById(R.id.savePad_Iv);
        ImageView clearPad_Iv = (ImageView) popUpView.findViewById(R.id.clearPad_Iv);
        ImageView closePad_Iv = (ImageView) popUpView.findViewById(R.id.closePad_Iv);
        final SignaturePad signature_pad = (SignaturePad) popUpView.findViewById(R.id.signature_pad);


        awb_Tv.setText(trip.getAwb());

        savePad_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(ExtScanBarcode)
                {

                    if (!signature_pad.isEmpty()) {

                        CustomersTripsFragments.awbOpenSignature = "";

                        // The PODModel carries everything updateShipmentsStatus would otherwise
                        // receive: the awb, the delivered action type, the encoded signature and
                        // an empty second data field. Intent.putExtra only accepts it if PODModel
                        // is Serializable or Parcelable.
                        PODModel podModelObj = new PODModel();
                        podModelObj.setAwb("" + trip.getAwb());
                        podModelObj.setRequestActionType(Enums.RequestActionType.ItemDeliveredToCustomer.getValue());
                        podModelObj.setActionData(Global.BitMapToString(signature_pad.getSignatureBitmap()));
                        podModelObj.setActionData2("");

                        Intent i = new Intent(context, ExtScanBarcodeActivity.class);
                        i.putExtra("ExtScanBarcodeObj", podModelObj);
                        // The activity is started before the popup is dismissed, so the signature
                        // window closes behind the new screen.
                        context.startActivity(i);

                        popupWindow.dismiss();

                    } else {

                        // An empty pad shows the enterSign toast and leaves the popup open with
                        // nothing sent, in both modes.
                        Global.toast(context, context.getResources().getString( R.string.enterSign));

                    }

                }else
                {
                    if (!signature_pad.isEmpty()) {

                        CustomersTripsFragments.awbOpenSignature = "";
                        CustomersTripsFragments.updateShipmentsStatus(""  + trip.getAwb(), Enums.RequestActionType.ItemDeliveredToCustomer.getValue(), Global.BitMapToString(signature_pad.getSignatureBitmap()), "");

                        popupWindow.dismiss();


                    } else {

                        Global.toast(context, context.getResources().getString( R.string.enterSign));

                    }
                }


            }
        });


        // Clearing only wipes the drawing. The popup stays open and awbOpenSignature is not
        // touched.
        clearPad_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                signature_pad.clear();

            }
        });


        // Closing without saving resets awbOpenSignature, wipes the pad and dismisses the popup.
        // No status update is sent.
        closePad_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomersTripsFragments.awbOpenSignature = "";
                signature_pad.clear();
                popupWindow.dismiss();
            }
        });

        Global.dimBehind(popupWindow);

    }
    //endregion

}
