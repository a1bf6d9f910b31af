/*
 * Shows a driver the returned items of one store, whose storeID arrives in the intent extras. The
 * items are loaded through StoreItemsViewModel into a RecyclerView, and the list can be filtered
 * by text typed or scanned into the search field. Taps on row buttons reach onItemClick. From
 * there the driver either confirms a status change, which the static UpdateShipmentStatusViewModel
 * sends, or takes photos that are posted as Base64 PNG strings through
 * PostShipmentItemPhotosViewModel. Every status-update message and every onResume triggers a
 * reload, so the list follows server state after each action. items holds the full loaded list and
 * itemsFilter the visible subset that the adapter is bound to.
 */
package com.zalsavio.zalsavio.ui.activities.drivers.returned_stores_activities;

import android.Manifest;
import android.app.ActionBar;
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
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
import com.zalsavio.zalsavio.ui.adapters.RecycleViewReturnedStoresAdapter;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.ReturnedStoresFragment;
import com.zalsavio.zalsavio.ui.viewmodel.PostShipmentItemPhotosViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.StoreItemsViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateShipmentStatusViewModel;
import com.zalsavio.zalsavio.util.Enums.RequestActionType;
import com.zalsavio.zalsavio.util.Enums.UnableToPickupReason;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Acts as the row click listener passed to the adapter, as the TextWatcher that filters live on
 * the search field, and as the editor listener for the keyboard Done key.
 */
public class ReturnedStoresItemActivity extends BaseActivity implements AdapterView.OnItemClickListener , TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.warehouse_Tv)
    TextView warehouseTv;
    @BindView(R.id.list_RV)
    RecyclerView listRV;
    /**
     * Row index in itemsFilter of the last take-photo tap. It stays -1 until the first tap.
     */
    int positionOfItem = -1;
    /**
     * Set to true when camera permission is missing at startup.
     */
    boolean permisionBlock = false;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    String image = "";
    /**
     * Shipment item ID of the row whose take-photo button was tapped last, parsed from its string
     * ID.
     */
    int shipmentsID = -1;
    StoreItemsViewModel storeItemsViewModel;
    /**
     * Full list from the latest load. Once the adapter exists it keeps a reference to itemsFilter,
     * so both lists are cleared and refilled in place, never reassigned.
     */
    ArrayList<StoreItemsModel> items;
    /**
     * Pending photos shared with the adapter. Each entry's getId() matches the shipment item ID of
     * the row it belongs to.
     */
    ArrayList<PicturesModel> picturesModels;
    /**
     * Static so the static updateShipmentsStatus overloads can reach it. It is assigned in
     * onCreate, so those methods work only after this activity has been created.
     */
    public static UpdateShipmentStatusViewModel updateShipmentStatusViewModel;
    RecycleViewReturnedStoresAdapter storeItemsRecycleViewAdapter;
    ArrayList<StoreItemsModel> itemsFilter;
    int storeID;
    @BindView(R.id.search_Et)
    EditText searchEt;
    PostShipmentItemPhotosViewModel postShipmentItemPhotosViewModel;
    /**
     * Shipment item ID whose pictures were just posted. When the success message arrives, those
     * pictures are dropped. -1 means no post is pending.
     */
    int removeSubmitPicsID = -1;
    @BindView(R.id.barcodeItems_LL)
    LinearLayout barcodeItems_LL;
    Uri imageURI;
    /**
     * Base64 strings for one capture result. onActivityResult rebuilds it and BitMapToString
     * appends to it, so it must be initialised before any encoding.
     */
    ArrayList<String> images;
    private String mCurrentPhotoPath;
    private Bitmap mImageBitmap;
    String currentPhotoPath = "";
    PopupWindow popupWindow = null;
    PopupWindow popupWindowYESNo = null;
    TinyDB tinydb;
    @BindView(R.id.barcode_LL)
    LinearLayout barcodeLL;
    @BindView(R.id.pickupAll_LL)
    LinearLayout pickupAllLL;
    @BindView(R.id.pickupAll_Iv)
    ImageView pickupAllIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shipments_warehouse);
        ButterKnife.bind(this);
        tinydb = new TinyDB(this);
        setUIChanges();
        // Installs a VM policy built with no detections, which replaces any VM-level StrictMode
        // checks for the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Asks for camera and storage together under request code 11, which
        // onRequestPermissionsResult handles. Only the camera grant is checked here.
        if (ContextCompat.checkSelfPermission(ReturnedStoresItemActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permisionBlock = true;
            ActivityCompat.requestPermissions(ReturnedStoresItemActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
        }
        // Must run before any getData call, since refresh, onResume and the update observer all
        // load by storeID.
        getExtras();
        searchEt.setHint(getResources().getString(R.string.searchAWBName));
        searchEt.addTextChangedListener(this);
        searchEt.setOnEditorActionListener(this);
        picturesModels = new ArrayList<>();
        // Refresh clears the search text first, so onTextChanged resets the filter, then reloads.
        // storeItemsViewModel is assigned below, which is fine because a refresh can only fire
        // after onCreate returns.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchEt.setText("");
                storeItemsViewModel.getData(storeID, true);
            }
        });
        swipeContainer.setColorSchemeResources(R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor);
        storeItemsViewModel = ViewModelProviders.of(ReturnedStoresItemActivity.this).get(StoreItemsViewModel.class);
        storeItemsViewModel.showProgressDialogMutableLiveData.observe(ReturnedStoresItemActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowProgressDialog) {
                if (isShowProgressDialog) {
                    Global.progressLoading(ReturnedStoresItemActivity.this);
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        storeItemsViewModel.showToastMutableLiveData.observe(ReturnedStoresItemActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                Global.toast(getApplicationContext(), message);
                // Stops the refresh spinner on any message, so a load that ends with a message
                // instead of a list does not leave it spinning.
                swipeContainer.setRefreshing(false);
            }
        });
        storeItemsViewModel.storeItemMutableLiveData.observe(ReturnedStoresItemActivity.this, new Observer<ArrayList<StoreItemsModel>>() {
            @Override
            public void onChanged(ArrayList<StoreItemsModel> storeShipmentsModels) {
                swipeContainer.setRefreshing(false);
                // A null list is ignored and the current rows stay.
                if (storeShipmentsModels != null) {
                    if (storeItemsRecycleViewAdapter != null) {
                        // Later loads refill both lists in place. The current search text is not
                        // reapplied, so all loaded items show until the text changes again.
                        items.clear();
                        items.addAll(storeShipmentsModels);
                        itemsFilter.clear();
                        itemsFilter.addAll(items);
                        storeItemsRecycleViewAdapter.notifyDataSetChanged();
                    } else {
                        items = new ArrayList<>(storeShipmentsModels);
                        itemsFilter = new ArrayList<>(items);
                        // The header is set only here, from the first item of the first load.
                        if (items.size() > 0) {
                            setWarehouseName(items.get(0));
                        }
                        setData(itemsFilter, picturesModels);
                    }
                }
            }
        });
        updateShipmentStatusViewModel = ViewModelProviders.of(ReturnedStoresItemActivity.this).get(UpdateShipmentStatusViewModel.class);
        updateShipmentStatusViewModel.showProgressDialogMutableLiveData.observe(ReturnedStoresItemActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowProgressDialog) {
                if (isShowProgressDialog) {
                    Global.progressLoading(ReturnedStoresItemActivity.this);
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        updateShipmentStatusViewModel.showToastMutableLiveData.observe(ReturnedStoresItemActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                Global.toast(ReturnedStoresItemActivity.this.getApplicationContext(), message);
                // Every message from a status update, success or failure, reloads the list so rows
                // that changed status drop out or refresh.
                storeItemsViewModel.getData(storeID, true);
            }
        });
        postShipmentItemPhotosViewModel = ViewModelProviders.of(ReturnedStoresItemActivity.this).get(PostShipmentItemPhotosViewModel.class);
        postShipmentItemPhotosViewModel.showProgressDialogMutableLiveData.observe(ReturnedStoresItemActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showDialog) {
                if (showDialog) {
                    Global.progressLoading(ReturnedStoresItemActivity.this);
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        postShipmentItemPhotosViewModel.showToastMutableLiveData.observe(ReturnedStoresItemActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // A post counts as successful only when the message equals the successPostPhoto
                // string, ignoring case. On success, every picture with the posted ID is removed.
                // Example: pictures with IDs 5, 5 and 8 and removeSubmitPicsID 5 leave only the
                // picture with ID 8.
                if (message.equalsIgnoreCase(ReturnedStoresItemActivity.this.getResources().getString(R.string.successPostPhoto))) {
                    ArrayList<PicturesModel> newPicLIST = new ArrayList<>();
                    for (int i = 0; i < picturesModels.size(); i++) {
                        if (picturesModels.get(i).getId() != removeSubmitPicsID) {
                            newPicLIST.add(picturesModels.get(i));
                        }
                    }
                    picturesModels.clear();
                    if (newPicLIST.size() > 0) {
                        picturesModels.addAll(newPicLIST);
                    }
                    storeItemsRecycleViewAdapter.notifyDataSetChanged();
                    removeSubmitPicsID = -1;
                    Global.toast(getApplicationContext(), message);
                } else {
                    Global.toast(getApplicationContext(), message);
                }
            }
        });

        // Posted so the scroll runs after the RecyclerView has been laid out.
        setRecycleviewPosition(0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the capture and QR screens. The list is
        // therefore reloaded after each of them.
        Global.deleteItemsPicturesFromFolders();
        storeItemsViewModel.getData(storeID, true);
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, storeID keeps its default of 0.
        if (bundle != null) {
            storeID = bundle.getInt("storeID");
        }
    }

    private void setWarehouseName(StoreItemsModel item) {
        // An Arabic locale shows the Arabic store title. Any other language shows the English one.
        if (Global.getCurrentLocale(getApplicationContext()).getLanguage().equalsIgnoreCase("ar")) {
            warehouseTv.setText(item.getStoreTitleAr());
        } else {
            warehouseTv.setText(item.getStoreTitleEn());
        }

    }


    private void setRecycleviewPosition(final int position) {
        listRV.post(new Runnable() {
            @Override
            public void run() {
                listRV.smoothScrollToPosition(position);
            }
        });
    }

    /**
     * Called once, on the first non-null load. It binds the adapter to the itemsFilter list passed
     * in, adds a vertical divider and sets a linear layout.
     */
    private void setData(ArrayList<StoreItemsModel> items,
                         ArrayList<PicturesModel> picturesModels) {
        storeItemsRecycleViewAdapter = new RecycleViewReturnedStoresAdapter(ReturnedStoresItemActivity.this, items, picturesModels, this);
        listRV.setAdapter(storeItemsRecycleViewAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                ReturnedStoresItemActivity.this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(ReturnedStoresItemActivity.this, R.drawable.shape_recycleview_divider_hieght));
        listRV.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ReturnedStoresItemActivity.this);
        listRV.setLayoutManager(mLayoutManager);
        listRV.setHasFixedSize(true);
    }

    /**
     * Wraps the view model call, passing empty strings for its two trailing arguments.
     */
    public void postShipmentsItemPhoto(int requestActionType,
                                       int shipmentItemID, ArrayList<String> images) {
        postShipmentItemPhotosViewModel.PostShipmentItemPhotos(requestActionType, shipmentItemID, images, "",
                "");
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


        // Dispatches on the ID of the tapped child view. The index i points into itemsFilter, so
        // while a search is active it refers to the filtered position, not the position in items.
        if (view.getId() == R.id.pickupBtn) {

            String shipmentsStatment = getResources().getString(R.string.returnedShipment) + " " + getResources().getString(R.string.awb) + " " + itemsFilter.get(i).getAwb();
            String refrenceNumber = getResources().getString(R.string.refrenceNumber) + " " +
                    itemsFilter.get(i).getReferenceNumber();
            // Pickup asks for confirmation first. With returnAll false, a Yes sends a per-item
            // update keyed by the shipment item ID.
            yesNoPopup(shipmentsStatment + "\n" + refrenceNumber, itemsFilter.get(i).getShippmentItemID() + "", RequestActionType.ItemReturnedToCompanyStoreByDriver.getValue(), "", false);
        } else if (view.getId() == R.id.unableToPickupBtn) {

            unablePickupReasonPopup(itemsFilter.get(i));
        } else if (view.getId() == R.id.takePhoto_LL) {
            positionOfItem = i;
            // parseInt throws if the item ID is not numeric.
            shipmentsID = Integer.parseInt(itemsFilter.get(i).getShippmentItemID());
            // If permissions are missing, the check requests them and this tap does nothing, so
            // the driver has to tap again after granting.
            if (isCameraPermissionGranted()) {
                Intent intent = new Intent(ReturnedStoresItemActivity.this, GalleryPhotoCaptureActivity.class);
                intent.putExtra("shipmentsItemIDInGalleryPhoto", itemsFilter.get(i).getShippmentItemID() + "");
                intent.putExtra("awbInGalleryPhoto", itemsFilter.get(i).getAwb() + "");
                // Request code 117 is handled in onActivityResult, which reads the same item ID
                // extra back from the result intent.
                startActivityForResult(intent, 117);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        } else if (view.getId() == R.id.submit_LL) {
            // Collects every pending picture whose ID equals this row's item ID and posts them
            // together in one request. If none match, no request is made.
            ArrayList<PicturesModel> listOfPictures = new ArrayList<>();
            for (int x = 0; x < picturesModels.size(); x++) {
                if (Integer.parseInt(itemsFilter.get(i).getShippmentItemID()) == picturesModels.get(x).getId()) {
                    listOfPictures.add(picturesModels.get(x));
                }
            }
            if (listOfPictures.size() > 0) {
                ArrayList<String> pics = new ArrayList<>();
                for (int y = 0; y < listOfPictures.size(); y++) {
                    pics.add(listOfPictures.get(y).getPic());
                }
                // Remembered so the success observer removes exactly these pictures. It equals the
                // row's item ID by the match above.
                removeSubmitPicsID = listOfPictures.get(0).getId();
                postShipmentsItemPhoto(RequestActionType.DriverTakePhotos.getValue(),
                        listOfPictures.get(0).getId(), pics);
            }
        } else if (view.getId() == R.id.submitBtn) {
            ArrayList<PicturesModel> listOfPictures = new ArrayList<>();
            for (int x = 0; x < picturesModels.size(); x++) {
                if (Integer.parseInt(itemsFilter.get(i).getShippmentItemID()) == picturesModels.get(x).getId()) {
                    listOfPictures.add(picturesModels.get(x));
                }
            }
            if (listOfPictures.size() > 0) {
                ArrayList<String> pics = new ArrayList<>();
                for (int y = 0; y < listOfPictures.size(); y++) {
                    pics.add(listOfPictures.get(y).getPic());
                }
                removeSubmitPicsID = listOfPictures.get(0).getId();
                postShipmentsItemPhoto(RequestActionType.DriverTakePhotos.getValue(),
                        listOfPictures.get(0).getId(), pics);
            }
        }
    }

    /**
     * On API 23 and above, both camera and external storage write must be granted. Otherwise a
     * request under code 11 is started and false is returned. Below API 23, permissions are
     * granted at install time, so it returns true.
     */
    public boolean isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(ReturnedStoresItemActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    &&
                    ActivityCompat.checkSelfPermission(ReturnedStoresItemActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {
                Log.v("TAG", "Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                return false;
            }
        } else {
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }


    /**
     * Static entry point that sends an AWB, an action code and a reason. The + "" turns a null
     * reason into the text "null".
     */
    public static void updateShipmentsStatus(String AWB, int requestActionType,
                                             String unableToPickupReason) {
        updateShipmentStatusViewModel.UpdateShipmentStatus(AWB + "", requestActionType, unableToPickupReason + "", "", "", "");
    }

    /**
     * Same as the overload above, plus a GPS destination string. yesNoPopup calls it with an empty
     * one.
     */
    public static void updateShipmentsStatus(String AWB, String driverFinalDestinationInGPS, int requestActionType,
                                             String unableToPickupReason) {
        updateShipmentStatusViewModel.UpdateShipmentStatus(AWB, driverFinalDestinationInGPS + "",
                requestActionType, unableToPickupReason + "", "", "", "");
    }


    /**
     * Opens the reason picker for one item. Each reason button sends DriverNotAbleToPickup with
     * that reason's code for the item's AWB, then closes the popup. The resulting message reloads
     * the list.
     */
    private void unablePickupReasonPopup(StoreItemsModel items) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.popup_select_unable_pickup_reason, null);
        // Full-height, content-width popup. Passing true makes it focusable, so touches and keys
        // go to it while it shows.
        popupWindow = new PopupWindow(
                customView,
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT, true
        );
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Anchored to its own inflated view and centred on screen.
        popupWindow.showAtLocation(customView, Gravity.CENTER, 0, 0);
        Button itemTotallyDamaged_Btn = (Button) customView.findViewById(R.id.itemTotallyDamaged_Btn);
        Button itemMissing_Btn = (Button) customView.findViewById(R.id.itemMissing_Btn);
        ImageView close_Iv = (ImageView) customView.findViewById(R.id.close_Iv);


        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        itemTotallyDamaged_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateShipmentsStatus(items.getAwb() + "", RequestActionType.DriverNotAbleToPickup.getValue(),
                        UnableToPickupReason.ItemTotallyDamaged.getValue() + "");
                popupWindow.dismiss();
            }
        });
        itemMissing_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateShipmentsStatus(items.getAwb() + "", RequestActionType.DriverNotAbleToPickup.getValue(),
                        UnableToPickupReason.ItemMissing.getValue() + "");
                popupWindow.dismiss();
            }
        });
        Global.dimBehind(popupWindow);
    }


    /**
     * Confirmation dialog with two modes. When returnAll is true, shipmentsItemID carries the
     * store ID, the update goes through ReturnedStoresFragment, and this activity closes.
     * Otherwise it sends a per-item update with an empty GPS value.
     */
    public void yesNoPopup(String statment, String shipmentsItemID,
                           int requestActionType, String unableToPickupReason, boolean returnAll) {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.popup_yes_no, null);
        popupWindowYESNo = new PopupWindow(customView);
        // Sized to the screen minus 30 px in width and 20 px in height. Example: a 1080 x 2340
        // display gives 1050 x 2320.
        popupWindowYESNo.setWidth(width - 30);
        popupWindowYESNo.setHeight(height - 20);
        popupWindowYESNo.setFocusable(true);
        popupWindowYESNo.setTouchable(true);
        popupWindowYESNo.setOutsideTouchable(false);
        popupWindowYESNo.setBackgroundDrawable(new ColorDrawable());
        // Anchored to the window's decor view so it can open from any caller without a row view.
        popupWindowYESNo.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView statment_Tv = customView.findViewById(R.id.statment_Tv);
        Button yes_Btn = customView.findViewById(R.id.yes_Btn);
        Button No_Btn = customView.findViewById(R.id.No_Btn);
        ImageView close_Iv = customView.findViewById(R.id.close_Iv);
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
                if (returnAll) {
                    ReturnedStoresFragment.updateStoreShipmentsStatus(shipmentsItemID + "",
                            requestActionType, "");
                    // Closes this screen after a return-all, because the update goes through
                    // ReturnedStoresFragment instead of this activity's view model.
                    finish();
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                } else {
                    updateShipmentsStatus(shipmentsItemID + "", "", requestActionType, unableToPickupReason);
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

        // Reads the bitmaps from the static Global.bitmapsModels list. Each non-null bitmap is
        // resized to 500 px on its longer side and encoded, then all are posted in one request for
        // the returned item ID. Any exception, including a null result intent, is printed and the
        // result ignored.
        if (requestCode == 117) {
            try {
                images = new ArrayList<>();
                String shipmentsItemID = data.getStringExtra("shipmentsItemIDInGalleryPhoto");
                ArrayList<BitmapsModel> bitmapsModels = Global.bitmapsModels;
                if (bitmapsModels.size() > 0) {
                    for (int i = 0; i < bitmapsModels.size(); i++) {
                        if (bitmapsModels.get(i).getBitmap() != null) {
                            Bitmap converetedImage = getResizedBitmap(bitmapsModels.get(i).getBitmap(), 500);
                            BitMapToString(converetedImage);
                        }
                    }
                    if (shipmentsItemID != null && shipmentsItemID.length() > 0) {
                        // Photos from the capture screen go out as DriverTakePhotos, like the
                        // submit buttons.
                        postShipmentsItemPhoto(RequestActionType.DriverTakePhotos.getValue(),
                                Integer.parseInt(shipmentsItemID), this.images);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Result of the search scan from barcode_LL. Setting the text fires onTextChanged, which
        // filters the list. The cursor then moves to the end.
        if (data != null &&
                requestCode == 111) {
            String qr = data.getStringExtra("resultQR");
            searchEt.setText(qr);
            searchEt.setSelection(searchEt.getText().length());
        }

    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. Base64.DEFAULT inserts line
     * breaks into the output. The string is appended to the images field rather than returned.
     */
    public void BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        images.add(temp);
    }

    /**
     * Scales so the longer side equals bitmapWidth and keeps the aspect ratio. Example: 2000 x
     * 1500 (ratio 1.33) gives 500 x 375, and 1500 x 2000 (ratio 0.75) gives 375 x 500. A square
     * image takes the else branch and becomes 500 x 500. Smaller images are scaled up.
     */
    public Bitmap getResizedBitmap(Bitmap image, int bitmapWidth) {
        int width = image.getWidth();
        int height = image.getHeight();

        float ratio = (float) width / height;
        if (ratio > 1) {
            width = bitmapWidth;
            height = (int) (width / ratio);
        } else {
            height = bitmapWidth;
            width = (int) (height * ratio);
        }

        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /********************************************************observers for search text star here ******************************************************/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Ignored until the first load has created the adapter.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (storeItemsRecycleViewAdapter == null) {
            return;
        }
        // Case-insensitive substring match on AWB or reference number, with the typed text
        // trimmed. Example: "ab1" matches AWB "XAB123". Text made only of spaces trims to empty,
        // which every string contains, so all items show.
        if (s.length() > 0) {
            itemsFilter.clear();
            String exstractedText = s.toString().toLowerCase().trim();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getAwb().toLowerCase().contains(exstractedText) || items.get(i).getReferenceNumber().toLowerCase().contains(exstractedText)){

                    itemsFilter.add(items.get(i));
                }
            }
            storeItemsRecycleViewAdapter.notifyDataSetChanged();
        } else {

            // Empty text restores the full list.
            itemsFilter.clear();
            itemsFilter.addAll(items);
            storeItemsRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /********************************************************observers for search text End here ******************************************************/
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done hides the keyboard. Returning false lets the default editor handling run as well.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Global.hideAllSoftKeyboard(ReturnedStoresItemActivity.this);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 11: {
                // Shows a toast only when both camera and storage were granted. A denial gives no
                // feedback.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Global.toast(ReturnedStoresItemActivity.this, getResources().getString(R.string.successPermission));
                }
                return;
            }
        }
    }


    /**
     * Opens the scanner in update mode with the full items list, not the filtered one. It is
     * started without a result, so any status updates happen on that screen, and onResume reloads
     * on return.
     */
    @OnClick({R.id.barcodeItems_LL})
    public void onBarcodeItems_LLViewClicked() {
        Intent i = new Intent(ReturnedStoresItemActivity.this, QRReadActivity.class);
        i.putExtra("barcodeStatment", getResources().getString(R.string.barcodeUpdateShipmentsStatment));
        i.putExtra("barcodeStatmentFromStoreItem", true);
        i.putExtra("qrFromReturnedStore", true);
        i.putParcelableArrayListExtra("itemsForBarcode", items);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Search scan. Request code 111 feeds the scanned text into the search field in
     * onActivityResult.
     */
    @OnClick({R.id.barcode_LL})
    public void onViewClicked() {
        Intent i = new Intent(ReturnedStoresItemActivity.this, QRReadActivity.class);
        i.putExtra("barcodeStatment", getResources().getString(R.string.barcodeSearchAwbStatment));
        startActivityForResult(i, 111);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @OnClick({R.id.pickupAll_LL})
    public void onPickupAllViewClicked() {

        // Does nothing before the first load.
        if (items == null) {
            return;
        }
        // The count shown is all loaded items, not just the filtered ones. The store ID is passed
        // as the ID in return-all mode.
        String statment = getResources().getString(R.string.returnAllStatment) + " (" + items.size() + ")";
        yesNoPopup(statment,  storeID + "",
                RequestActionType.ItemReturnedToCompanyStoreByDriver.getValue(), "", true);
    }

    /**
     * Styles the return-all button with a red circle and the return-all icon.
     */
    private void setUIChanges() {
        pickupAllLL.setBackground(getResources().getDrawable(R.drawable.shape_circle_red));
        pickupAllIv.setBackground(getResources().getDrawable(R.drawable.return_all_icon));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Checks only the reason popup. In the other case the activity finishes with a slide-back
        // animation.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }
}
