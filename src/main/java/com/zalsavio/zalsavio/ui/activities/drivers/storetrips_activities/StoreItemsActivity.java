/*
 * Shows a driver the shipment items of one store, loaded by storeID, and lets them filter, confirm
 * pickup, report an item as unpickable, and take and submit item photos. onCreate binds the views,
 * reads the storeID extra and registers observers on three view models, and onResume asks for the
 * list again. The list observer builds the adapter from the first non-empty list and afterwards
 * refills items and itemsFilter in place, while the search box narrows itemsFilter. Adapter clicks
 * come back through onItemClick, which opens confirmation popups, the photo capture screen or a
 * photo upload. The static updateShipmentStatusViewModel is assigned in onCreate, so the static
 * updateShipmentsStatus overloads work only after an instance has been created.
 */
package com.zalsavio.zalsavio.ui.activities.drivers.storetrips_activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.BitmapsModel;
import com.zalsavio.zalsavio.data.model.PicturesModel;
import com.zalsavio.zalsavio.data.model.StoreItemsModel;
import com.zalsavio.zalsavio.ui.activities.global_activities.GalleryPhotoCaptureActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.QRReadActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewStoreItemsAdapter;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.StoresTripsFragment;
import com.zalsavio.zalsavio.ui.viewmodel.PostShipmentItemPhotosViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.StoreItemsViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateShipmentStatusViewModel;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class StoreItemsActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Request codes tell apart the permission callback and the two screens started for a result
     * (photo capture and QR search).
     */
    private static final int MY_CAMERA_REQUEST_CODE = 11;
    private static final int GALLERY_PHOTO_CAPTURE_ACTIVITY_REQUEST_CODE = 117;
    private static final int BARCODE_ACTIVITY_REQUEST_CODE = 111;

    @BindView(R.id.barcodeItems_LL)
    LinearLayout barcodeItems_LL;
    @BindView(R.id.barcode_LL)
    LinearLayout barcodeLL;
    @BindView(R.id.search_Et)
    EditText searchEt;
    @BindView(R.id.warehouse_Tv)
    TextView warehouseTv;
    @BindView(R.id.list_RV)
    RecyclerView listRV;
    @BindView(R.id.pickupAll_Iv)
    ImageView pickupAllIv;
    /**
     * Full list from the last load; searching always filters from this list, never from
     * itemsFilter.
     */
    ArrayList<StoreItemsModel> items;
    /**
     * Visible subset that setData hands to the adapter. Filtering clears and refills it, then
     * calls notifyDataSetChanged. Click positions from the adapter index into this list.
     */
    ArrayList<StoreItemsModel> itemsFilter;
    StoreItemsViewModel storeItemsViewModel;
    ArrayList<String> images;
    Uri imageURI;
    RecycleViewStoreItemsAdapter storeItemsRecycleViewAdapter;
    /**
     * Row position and parsed shipment item id of the last take-photo click; both are only written
     * here.
     */
    int positionOfItem = -1;
    TinyDB tinydb;
    boolean permisionBlock = false;
    String image = "";
    int shipmentsID = -1;
    PopupWindow popupWindow=null,popupWindowYESNo=null;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    PostShipmentItemPhotosViewModel postShipmentItemPhotosViewModel;
    /**
     * Pictures handed to the adapter with the items. A submit click groups them by getId(), which
     * is matched against the item's parsed shipment item id.
     */
    ArrayList<PicturesModel> picturesModels;
    /**
     * Id whose pictures are removed from picturesModels once a photo post reports success; -1
     * means nothing is pending. Posts started from onActivityResult leave it at -1.
     */
    int removeSubmitPicsID=-1;
    private String mCurrentPhotoPath;
    private Bitmap mImageBitmap;
    String currentPhotoPath="";
    int storeID;

    @BindView(R.id.pickupAll_LL)
    LinearLayout pickupAllLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, and setUIChanges must follow the bind,
        // because it styles bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shipments_warehouse);
        ButterKnife.bind(this);
        Log.e("onBarcodeItemsClicked: ","store_items: ");
        tinydb = new TinyDB(this);
        setUIChanges();
        // Installs a VM policy built with no detections, which replaces any VM-level StrictMode
        // checks for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Asks for camera and storage access at startup when the camera is not granted. The answer
        // arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permisionBlock = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_CAMERA_REQUEST_CODE);
        }
        // storeID must be read before any getData call. The first load happens in onResume, which
        // runs after onCreate.
        getExtras();
        searchEt.setHint(getResources().getString(R.string.searchAWBName));
        searchEt.addTextChangedListener(this);
        searchEt.setOnEditorActionListener(this);
        picturesModels = new ArrayList<>();

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clearing the search first fires onTextChanged with empty text, which resets
                // itemsFilter to the full list before the reload arrives.
                searchEt.setText("");
                storeItemsViewModel.getData(storeID,false);
            }
        });
// Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor);
        // Assigned after the refresh listener is set up; a refresh can only fire later, so the
        // listener still finds it set.
        storeItemsViewModel = ViewModelProviders.of(this).get(StoreItemsViewModel.class);
        storeItemsViewModel.showProgressDialogMutableLiveData.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == true)
                    Global.progressLoading(StoreItemsActivity.this);
                else
                    Global.dismissProgressLoading();
            }
        });
        storeItemsViewModel.showToastMutableLiveData.observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(@Nullable String value) {
                // A message also stops the pull-to-refresh spinner, so a load that ends with a
                // message does not leave it spinning.
                Global.toast(getApplicationContext(), value);
                swipeContainer.setRefreshing(false);
            }
        });
        // The first non-empty list builds the adapter and sets the store title from the first
        // item. Later lists replace the contents of items and itemsFilter in place. A null or
        // empty list closes the screen with the back animation.
        storeItemsViewModel.storeItemMutableLiveData.observe(this, new androidx.lifecycle.Observer<ArrayList<StoreItemsModel>>() {
            @Override
            public void onChanged(@Nullable ArrayList<StoreItemsModel> storeItemsModelsIn) {
                swipeContainer.setRefreshing(false);
                if (storeItemsModelsIn != null) {
                    if (storeItemsModelsIn.size() > 0) {
                        if (storeItemsRecycleViewAdapter != null) {
                            items.clear();
                            items.addAll(storeItemsModelsIn);
                            itemsFilter.clear();
                            itemsFilter.addAll(items);
                            storeItemsRecycleViewAdapter.notifyDataSetChanged();
                        } else {
                            items = new ArrayList<>(storeItemsModelsIn);
                            itemsFilter = new ArrayList<>(items);
                            if (items.size() > 0)
                                setWarehouseName(items.get(0));
                            setData(itemsFilter, picturesModels);
                        }
                    } else {
                        finish();
                        overridePendingTransition(R.anim.left_to_right,
                                R.anim.right_to_left);
                    }
                    // Setting the text to itself fires onTextChanged, which applies the current
                    // query to the new list. For example, with "12" typed, a reload shows only
                    // AWBs or reference numbers containing "12". The cursor then moves to the end.
                    searchEt.setText(searchEt.getText());
                    searchEt.setSelection(searchEt.getText().length());
                } else {
                    finish();
                    overridePendingTransition(R.anim.left_to_right,
                            R.anim.right_to_left);
                }
            }
        });
        // Sets the static field that both static updateShipmentsStatus overloads use.
        updateShipmentStatusViewModel = ViewModelProviders.of(this).get(UpdateShipmentStatusViewModel.class);
        updateShipmentStatusViewModel.showProgressDialogMutableLiveData.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == true)
                    Global.progressLoading(StoreItemsActivity.this);
                else
                    Global.dismissProgressLoading();
            }
        });
        updateShipmentStatusViewModel.showToastMutableLiveData.observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(@Nullable String value) {
                // Any status-update message triggers a reload, so a picked-up or rejected item
                // shows its new state.
                Global.toast(getApplicationContext(), value);
                storeItemsViewModel.getData(storeID,false);
            }
        });

        postShipmentItemPhotosViewModel = ViewModelProviders.of(this).get(PostShipmentItemPhotosViewModel.class);
        postShipmentItemPhotosViewModel.showProgressDialogMutableLiveData.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == true)
                    Global.progressLoading(StoreItemsActivity.this);
                else
                    Global.dismissProgressLoading();
            }
        });
        postShipmentItemPhotosViewModel.showToastMutableLiveData.observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(@Nullable String value) {
                // The message is compared with the success string, ignoring case. On success,
                // every picture whose id equals removeSubmitPicsID is dropped. For example, ids
                // [5, 5, 8] with pending id 5 leave [8]. The adapter is then refreshed and the
                // pending id reset.
                if(value.equalsIgnoreCase(getResources().getString(R.string.successPostPhoto))){
                    ArrayList<PicturesModel> imagesAfter= new ArrayList<>();
                    for (int i=0;i<picturesModels.size();i++){
                        if(!(picturesModels.get(i).getId()==removeSubmitPicsID)){
                            imagesAfter.add(picturesModels.get(i));
                        }
                    }
                    picturesModels.clear();
                    if(imagesAfter.size()>0){
                        picturesModels.addAll(imagesAfter);
                    }
                    storeItemsRecycleViewAdapter.notifyDataSetChanged();
                    removeSubmitPicsID=-1;
                    Global.toast(getApplicationContext(), value);
                }else {
                    Global.toast(getApplicationContext(), value);
                }
            }
        });
        // Scrolls the list to the top once the RecyclerView has processed its pending layout work.
        setRecycleviewPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after photo capture or QR scanning, so
        // saved item pictures are deleted and the list is reloaded each time.
        Global.deleteItemsPicturesFromFolders();
        storeItemsViewModel.getData(storeID,false);
    }


    /**
     * When the extra is missing, Bundle.getInt returns 0. When there are no extras at all, storeID
     * keeps its default of 0.
     */
    private void getExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            storeID = extras.getInt("storeID");
        }
    }

    private void setWarehouseName(StoreItemsModel temp) {
        // Uses the Arabic title when the locale's language code is "ar" and the English title for
        // any other language.
        if(Global.getCurrentLocale(getApplicationContext()).getLanguage().equalsIgnoreCase("ar")){
            warehouseTv.setText(temp.getStoreTitleAr());
        }else {
            warehouseTv.setText(temp.getStoreTitleEn());
        }
    }

    private void setRecycleviewPosition(int position) {
        // Posting defers the scroll until the RecyclerView has run its queued work, so the layout
        // manager set in setData is in place.
        listRV.post(new Runnable() {
            @Override
            public void run() {
                // Call smooth scroll
                listRV.smoothScrollToPosition(position);
            }
        });
    }

    private void setData(ArrayList<StoreItemsModel> items, ArrayList<PicturesModel> picturesModels) {
        // Only called while the adapter is null, so the divider decoration is added once. Passing
        // this as the click listener routes row clicks to onItemClick.
        storeItemsRecycleViewAdapter = new RecycleViewStoreItemsAdapter(this, items, picturesModels, this, false);
        listRV.setAdapter(storeItemsRecycleViewAdapter);
        final DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
        listRV.addItemDecoration(itemDecorator);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listRV.setLayoutManager(layoutManager);
        listRV.setHasFixedSize(true);

    }

    public void postShipmentsItemPhoto(int reqestType, int shipmentsItemIDForPost, ArrayList<String> images) {
        // Forwards the request type, item id and Base64 images, with empty strings for the two
        // remaining arguments.
        postShipmentItemPhotosViewModel.PostShipmentItemPhotos(reqestType, shipmentsItemIDForPost, images, "", "");
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
        // Dispatches on the id of the clicked child view. A pickup click builds a three-line
        // confirmation: the AWB, the reference number, and the advance payment value (left empty
        // when there is none).
        if (v.getId() == R.id.pickupBtn) {
            String statementPickup = getResources().getString(R.string.pickup) + " " + getResources().getString(R.string.awb) + " " + itemsFilter.get(position).getAwb();
            String refrenceNumber = getResources().getString(R.string.refrenceNumber) + " " + itemsFilter.get(position).getReferenceNumber();
            String advancedPaymentStatment=itemsFilter.get(position).isAdvancePayment()?getString(R.string.advanced_payment)+" "+itemsFilter.get(position).getAdvancePaymentValue():"";
            yesNoPopup(statementPickup+"\n"+refrenceNumber+"\n"+advancedPaymentStatment,
                    itemsFilter.get(position).getShippmentItemID()+"",
                    Enums.RequestActionType.DriverPickedup.getValue(), "", false);

        } else if (v.getId() == R.id.unableToPickupBtn) {
            unablePickupReasonPopup(itemsFilter.get(position));
        } else if (v.getId() == R.id.takePhoto_LL) {
            // The capture screen opens only when permissions are already granted. Otherwise
            // isCameraPermissionGranted requests them and the user must tap again.
            positionOfItem = position;
            shipmentsID = Integer.parseInt(itemsFilter.get(position).getShippmentItemID());
            if (isCameraPermissionGranted()) {
                Intent intent = new Intent(this, GalleryPhotoCaptureActivity.class);
                intent.putExtra("shipmentsItemIDInGalleryPhoto", "" + (itemsFilter.get(position).getShippmentItemID()));
                intent.putExtra("awbInGalleryPhoto", "" + itemsFilter.get(position).getAwb());
                startActivityForResult(intent, GALLERY_PHOTO_CAPTURE_ACTIVITY_REQUEST_CODE);
                overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
            }
        } else if (v.getId() == R.id.submit_LL) {

            // Collects the pictures of the clicked item, posts all their strings under its id and
            // remembers that id for removal on success. For example, item "42" with picture ids
            // [42, 42, 7] posts two images under 42. Nothing is posted when the item has no
            // pictures.
            ArrayList<PicturesModel> shipmentPictures = new ArrayList<>();
            for (int i = 0; i < picturesModels.size(); i++) {
                if (Integer.parseInt(itemsFilter.get(position).getShippmentItemID()) == picturesModels.get(i).getId()) {
                    shipmentPictures.add(picturesModels.get(i));
                }
            }
            if (shipmentPictures.size() > 0) {
                ArrayList<String> imagesIn = new ArrayList<>();
                for (int i = 0; i < shipmentPictures.size(); i++) {
                    imagesIn.add(shipmentPictures.get(i).getPic());
                }
                removeSubmitPicsID = shipmentPictures.get(0).getId();
                postShipmentsItemPhoto(Enums.RequestActionType.DriverTakePhotos.getValue(), shipmentPictures.get(0).getId(), imagesIn);
            }
        }else if (v.getId() == R.id.submitBtn) {
            // Handles the submit button the same way as the submit_LL row area.
            ArrayList<PicturesModel> shipmentPictures = new ArrayList<>();
            for (int i = 0; i < picturesModels.size(); i++) {
                if (Integer.parseInt(itemsFilter.get(position).getShippmentItemID()) == picturesModels.get(i).getId()) {
                    shipmentPictures.add(picturesModels.get(i));
                }
            }
            if (shipmentPictures.size() > 0) {
                ArrayList<String> imagesIn = new ArrayList<>();
                for (int i = 0; i < shipmentPictures.size(); i++) {
                    imagesIn.add(shipmentPictures.get(i).getPic());
                }
                removeSubmitPicsID = shipmentPictures.get(0).getId();
                postShipmentsItemPhoto(Enums.RequestActionType.DriverTakePhotos.getValue(), shipmentPictures.get(0).getId(), imagesIn);
            }
        }
    }

    public boolean isCameraPermissionGranted() {
        // On API 23 and later both camera and storage write must be granted. If either is missing,
        // both are requested and false is returned. Older versions grant permissions at install.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {
                Log.v("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_CAMERA_REQUEST_CODE);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }


    /**
     * Passes only the shipment id and the reason. The reason popup calls this with the item's AWB.
     */
    public static void updateShipmentsStatus(String shipmentsId, int requestActionType, String unableToPickupReasonsEnum) {
        updateShipmentStatusViewModel.UpdateShipmentStatus("" + shipmentsId, requestActionType, "" + unableToPickupReasonsEnum, "", "","");
    }


    /**
     * Adds a store id to the update. Single-item confirmations call this with the shipment item id
     * and an empty store id.
     */
    public static void updateShipmentsStatus(String shipmentsId, String storeID, int requestActionType, String unableToPickupReasonsEnum) {
        updateShipmentStatusViewModel.UpdateShipmentStatus(shipmentsId, "" + storeID, requestActionType, "" + unableToPickupReasonsEnum, "", "","");

    }

    /**
     * Static, so it holds the view model of the last StoreItemsActivity created and can be used
     * without an activity reference.
     */
    public static UpdateShipmentStatusViewModel updateShipmentStatusViewModel;

    private void unablePickupReasonPopup(StoreItemsModel item) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_select_unable_pickup_reason, null);
        // Kept in a field so onBackPressed can dismiss it. Closing the popup sends nothing.
        popupWindow = new PopupWindow(
                layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
        Button incomplete_Btn = layout.findViewById(R.id.itemTotallyDamaged_Btn);
        Button itemMissing_Btn = layout.findViewById(R.id.itemMissing_Btn);
        ImageView close_Iv = layout.findViewById(R.id.close_Iv);
        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The first button sends the ItemTotallyDamaged reason and the second sends ItemMissing,
        // each as DriverNotAbleToPickup, and then closes the popup.
        incomplete_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateShipmentsStatus("" + item.getAwb(), Enums.RequestActionType.DriverNotAbleToPickup.getValue(), "" + Enums.UnableToPickupReason.ItemTotallyDamaged.getValue());
                popupWindow.dismiss();
            }
        });
        itemMissing_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateShipmentsStatus("" + item.getAwb(), Enums.RequestActionType.DriverNotAbleToPickup.getValue(), "" + Enums.UnableToPickupReason.ItemMissing.getValue());
                popupWindow.dismiss();
            }
        });

        Global.dimBehind(popupWindow);
    }


    public void yesNoPopup(String statment,String shipmentsItemID,
                           int  requestActionType, String subTitle, boolean isPickAll) {
        Display display = ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int width = size.x, height = size.y;
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_yes_no, null);
        // Sized from the display: width minus 30 px and height minus 20 px, so a 1080x1920 screen
        // gives 1050x1900.
        popupWindowYESNo = new PopupWindow(layout);
        popupWindowYESNo.setWidth(width - 30);
        popupWindowYESNo.setHeight(height - 20);
        // If need to keyboard visible in the custom popup layout.
        popupWindowYESNo.setFocusable(true);
        popupWindowYESNo.setTouchable(true);
        popupWindowYESNo.setOutsideTouchable(false);
        // Set the default background
        popupWindowYESNo.setBackgroundDrawable(new ColorDrawable());
        popupWindowYESNo.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView statment_Tv = layout.findViewById(R.id.statment_Tv);
        Button yes_Btn = layout.findViewById(R.id.yes_Btn);
        Button No_Btn = layout.findViewById(R.id.No_Btn);
        ImageView close_Iv = layout.findViewById(R.id.close_Iv);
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
                // For pick-all, the id argument holds the storeID. The whole store is updated
                // through StoresTripsFragment and this screen closes. Otherwise one item is
                // updated with an empty store id and subTitle as the reason.
                if(isPickAll) {
                    StoresTripsFragment.updateStoreShipmentsStatus(shipmentsItemID+"",requestActionType,"");
                    finish();
                    overridePendingTransition(R.anim.left_to_right,
                            R.anim.right_to_left);
                }else {
                    updateShipmentsStatus(shipmentsItemID, "", requestActionType, subTitle);
                }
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_PHOTO_CAPTURE_ACTIVITY_REQUEST_CODE) {
            // A missing result Intent or a non-numeric id throws inside this try and only prints
            // the stack trace.
            try {
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                // images is recreated before the loop because BitMapToString appends to this
                // field. Each non-null bitmap in Global.bitmapsModels is scaled so its longer side
                // is 500 px, then encoded.
                images = new ArrayList<>();
                String shipmentsItemID = data.getStringExtra("shipmentsItemIDInGalleryPhoto");
                ArrayList<BitmapsModel> bitmapsModels = Global.bitmapsModels;
                if (bitmapsModels.size() > 0) {
                    for (int i = 0; i < bitmapsModels.size(); i++) {
                        Bitmap bitmapIn = bitmapsModels.get(i).getBitmap();
                        if (bitmapIn != null) {
                            Bitmap bitmapResize = getResizedBitmap(bitmapIn, 500);
                            BitMapToString(bitmapResize);
                        }
                    }
                    // Posts only when the capture screen returned a non-empty shipment item id,
                    // and only if there was at least one bitmap.
                    if (shipmentsItemID != null && shipmentsItemID.length() > 0) {
                        postShipmentsItemPhoto(Enums.RequestActionType.DriverTakePhotos.getValue(), Integer.parseInt(shipmentsItemID), images);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // A scanned code becomes the search text, which filters the list through onTextChanged.
        if (data != null && requestCode == BARCODE_ACTIVITY_REQUEST_CODE) {
            String result = data.getStringExtra("resultQR");
            searchEt.setText(result);
            searchEt.setSelection(searchEt.getText().length());
        }
    }

    public void BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect. Base64.DEFAULT inserts line
        // breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        images.add(temp);
    }


    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio, enlarging smaller
     * images too. For example, 2000x1000 (ratio 2) becomes 500x250, 1000x2000 (ratio 0.5) becomes
     * 250x500, and a square goes through the else branch to 500x500.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text can change before the first list arrives; filtering waits until the adapter exists.
        if (storeItemsRecycleViewAdapter == null) {
            return;
        }
        if (s.length() > 0) {
            itemsFilter.clear();
            // The query is lowercased and trimmed, then matched as a substring of the lowercased
            // AWB or reference number. For example, "ab" matches AWB "XAB12". A query of only
            // spaces trims to "", which every value contains, so all items show.
            String newStartString = s.toString().toLowerCase().trim();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getAwb().toLowerCase().contains(newStartString) || items.get(i).getReferenceNumber().toLowerCase().contains(newStartString)) {
                    itemsFilter.add(items.get(i));
                }
            }
            storeItemsRecycleViewAdapter.notifyDataSetChanged();
        } else {
            // Empty text restores every loaded item.
            itemsFilter.clear();
            itemsFilter.addAll(items);
            storeItemsRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done hides the keyboard. Returning false leaves the default editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Global.hideAllSoftKeyboard(this);
            return false;
        }
        return false;
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_CAMERA_REQUEST_CODE: {
                // Indexes 0 and 1 follow the order camera, storage used in both requests. The
                // toast appears only when both are granted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Global.toast(this, getResources().getString(R.string.successPermission));
                }
            }
        }
    }

    @OnClick(R.id.barcodeItems_LL)
    public void onBarcodeItems_LLViewClicked() {
        // Opened without a result, showing the status-update statement; this screen reloads in
        // onResume on return.
        Intent intent = new Intent(this, QRReadActivity.class);
        intent.putExtra("barcodeStatment",getResources().getString(R.string.barcodeUpdateShipmentsStatment));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up);
    }

    @OnClick(R.id.barcode_LL)
    public void onViewClicked() {
        // Opened for a result; the scanned value arrives in onActivityResult and fills the search
        // box.
        Intent intent = new Intent(this, QRReadActivity.class);
        intent.putExtra("barcodeStatment",getResources().getString(R.string.barcodeSearchAwbStatment));
        startActivityForResult(intent, BARCODE_ACTIVITY_REQUEST_CODE);
        overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up);
    }

    @OnClick(R.id.pickupAll_LL)
    public void onPickupAllViewClicked() {
        // Does nothing until the first list has loaded. The confirmation counts all loaded items,
        // not only the filtered ones, and passes storeID as the id with isPickAll set.
        if (items == null) {
            return;
        }
        yesNoPopup(getResources().getString(R.string.pickupAllStatment)+" ("+items.size()+")", storeID+"",
                Enums.RequestActionType.DriverPickedup.getValue(), "",true);
    }


    private void setUIChanges() {
        pickupAllLL.setBackground(getResources().getDrawable(R.drawable.shape_circle_green));
        pickupAllIv.setBackground(getResources().getDrawable(R.drawable.pickup_all_icon));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses the reason popup when it is showing; otherwise closes the screen with the back
        // slide animation.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            finish();
            overridePendingTransition(R.anim.left_to_right,
                    R.anim.right_to_left);
        }
    }
}
