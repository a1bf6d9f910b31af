/*
 * Shows a driver's shipment items in three tabs (active, delivered and returned) and lets the
 * driver act on them. CustomersTripsViewModel delivers a flat item list. Its observer splits that
 * list by item status, merges items whose reference numbers share the text before the first "_"
 * into one row per tab, and joins all rows into tripsNew. The search box filters tripsNew back
 * into the three lists the adapters hold. Row clicks reach onItemClick, which needs a known
 * location. Location updates keep lat and lng current, and static fields let the static helpers
 * reach the latest view and view model.
 */
package com.zalsavio.zalsavio.ui.fragmnets.drivers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gauravk.bubblenavigation.BubbleToggleView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.BitmapsModel;
import com.zalsavio.zalsavio.data.model.CustomerTripsActivityStatusModel;
import com.zalsavio.zalsavio.data.model.CustomerTripsItemModel;
import com.zalsavio.zalsavio.data.model.CustomerTripsNewModel;
import com.zalsavio.zalsavio.data.model.CustomersTripModel;
import com.zalsavio.zalsavio.data.model.FilterBodyModel;
import com.zalsavio.zalsavio.data.model.PicturesModel;
import com.zalsavio.zalsavio.data.model.ReturneReasonsModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.data.model.WarehouseModel;
import com.zalsavio.zalsavio.databinding.FragmentCustomersTripsBinding;
import com.zalsavio.zalsavio.ui.activities.companies.ChatActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.GalleryPhotoCaptureActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.QRReadActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCustomersTripsDeliveredNew_Adapter;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCustomersTripsNewAdapter;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCustomersTripsReturnNew_Adapter;
import com.zalsavio.zalsavio.ui.viewmodel.CustomersTripsViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.PostShipmentItemPhotosViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.ReattemptItemsActionViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.ReturneReasonsViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateShipmentStatusViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateStoreShipmentStatusViewModel;
import com.zalsavio.zalsavio.util.CustomRecyclerView;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements five listener interfaces on the fragment itself: the search box uses it as text
 * watcher and editor-action listener, the spinner uses it for selections, the location manager
 * uses it for fixes, and the same instance is handed to each of the three adapter constructors.
 */
public class CustomersTripsFragments extends Fragment implements AdapterView.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener, LocationListener, AdapterView.OnItemSelectedListener {

    /**
     * Captured in onCreate from getContext; reattemptNotePopup uses it for system services and
     * casts it to Activity to anchor the popup.
     */
    protected Context context;
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Receives a row position on every select click, including repeat clicks on the same row; the
     * transfer button builds its id list from the rows' isSelected flags.
     */
    List<Integer> transferIds = new ArrayList<>();
    RecycleViewCustomersTripsNewAdapter recycleViewCustomersTripsAdapter;
    RecycleViewCustomersTripsDeliveredNew_Adapter recycleViewCustomersTripsDelivered_adapter;
    RecycleViewCustomersTripsReturnNew_Adapter recycleViewCustomersTripsReturn_adapter;
    /**
     * Holds a scanned AWB from the request-116 result when that result reports checkAWB; it is
     * reset to empty on every list refill and before every status update.
     */
    public static String awbOpenSignature = "";
    /**
     * Latest network-provider fix as text, empty until the first fix and cleared again when the
     * provider is disabled; onItemClick refuses row actions while either is empty or the text
     * "null".
     */
    public static String lat = "", lng = "";
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    PopupWindow popupWindowYESNo;
    /**
     * Static so hideViews and showViews can reach it without an instance; each onCreateView
     * overwrites it with the newest inflation.
     */
    public static FragmentCustomersTripsBinding binding;
    public static ArrayList<CustomerTripsActivityStatusModel> customerTripsActivityStatusModels;
    public ReturneReasonsViewModel returneReasonsViewModel;
    /**
     * Static because the static updateShipmentsStatus methods call through it; it is replaced each
     * time a view is created, so those methods act on the most recent fragment's view model.
     */
    public static UpdateShipmentStatusViewModel updateShipmentStatusViewModel;
    public UpdateStoreShipmentStatusViewModel updateStoreShipmentStatusViewModel;
    CustomersTripsViewModel customersTripsViewModel;
    TinyDB tinydb;
    PostShipmentItemPhotosViewModel postShipmentItemPhotosViewModel;
    public ReattemptItemsActionViewModel reattemptItemsActionViewModel;
    /**
     * trips is the raw list from the last load; tripsFilter, tripsDeliveredFilter and
     * tripsReturnFilter are its items split by status, one raw entry per item, and are what
     * setTotalCOD and the badge counts read.
     */
    ArrayList<CustomersTripModel> trips, tripsFilter, tripsDeliveredFilter, tripsReturnFilter;
    /**
     * The three *FilterNew lists are the grouped rows each adapter displays and are always cleared
     * and refilled in place; tripsNew is the concatenation of all grouped rows (active, then
     * delivered, then returned) that searches filter from.
     */
    ArrayList<CustomerTripsNewModel> tripsNew, tripsFilterNew, tripsDeliveredFilterNew, tripsReturnFilterNew;
    ArrayList<String> images;
    ArrayList<PicturesModel> picturesModels;
    protected LocationManager locationManager;
    /**
     * currenItemsStatus selects which tab list onTextChanged filters and which branch onItemClick
     * handles; a city and area id of 0 each mean no filter is applied to the load.
     */
    int currenItemsStatus = Enums.RequestActionType.ItemAssignedToCourier.getValue(), filterCityId, filterAreaId;
    /**
     * Hold one zero per grouped row of each tab, rebuilt on every load; searches reset every entry
     * to zero with Collections.fill without changing the list length.
     */
    public static ArrayList<Integer> activeItemsPositions, deliveredItemsPositions, returnedItemsPositions;

    @BindView(R.id.barcode_LL)
    LinearLayout barcodeLL;
    @BindView(R.id.spinner)
    Spinner driversSpn;
    @BindView(R.id.search_Et)
    EditText searchEt;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.transfer_LL)
    LinearLayout transfer_LL;
    @BindView(R.id.transfer_LL_Btn)
    LinearLayout transfer_LL_Btn;

    /**
     * Creates the fragment with the page index stored in its arguments bundle under ARG_PAGE.
     */
    public static CustomersTripsFragments newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CustomersTripsFragments fragment = new CustomersTripsFragments();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before any view exists; at onCreate the fragment is already attached, so
        // getContext returns the host.
        context = getContext();
        // Installs a VM policy built with no checks enabled, replacing any VM policy set earlier
        // in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Below API 23 location permission is granted at install time, so updates start directly;
        // on newer versions checkLocationPermission either starts them or requests the permission,
        // and the grant then starts them in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < 23) {
            initialLocation();
        } else {
            checkLocationPermission();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in the static field so the static header helpers and the observers share the
        // current view's bindings.
        binding = FragmentCustomersTripsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Fills the @BindView fields; it has to run right after inflation, since searchEt,
        // driversSpn and swipeContainer are used immediately below.
        ButterKnife.bind(this, view);
        tinydb = new TinyDB(getActivity());

        searchEt.setHint(getResources().getString(R.string.searchAWBName));
        searchEt.addTextChangedListener(this);
        searchEt.setOnEditorActionListener(this);

        // The same picturesModels list is passed to the active-tab adapter when it is first built.
        picturesModels = new ArrayList<>();
        // Starts empty so the first completed load sees no reasons and requests them from
        // ReturneReasonsViewModel.
        reasons = new ArrayList<>();
        // Pads the three tab labels; it is repeated in onResume.
        initialBar();
        setBottomBarListener();
        driversSpn.setOnItemSelectedListener(this);

        // Pull-to-refresh first empties the search box, which through onTextChanged restores the
        // unfiltered tab list, then reloads with the current city and area filter; the spinner is
        // stopped by the trips observer or by a toast.
        swipeContainer.setOnRefreshListener(() -> {
            searchEt.setText("");
            customersTripsViewModel.getData(filterCityId, filterAreaId);
        });

        swipeContainer.setColorSchemeResources(R.color.appMainColor, R.color.appMainColor, R.color.appMainColor, R.color.appMainColor);

        // Creates customersTripsViewModel and its observers; the refresh lambda above reads the
        // field only when it fires, so it must be set before any refresh can happen.
        initCustomerTripsViewModel();

        // Scoped to the activity, unlike the status, photo and reattempt view models below, so the
        // same instance and its loaded reasons outlive this view and are shared with other
        // fragments of the activity that ask for the same class.
        returneReasonsViewModel = ViewModelProviders.of(getActivity()).get(ReturneReasonsViewModel.class);
        // Every view model here drives the same pair of Global loading calls from its Boolean
        // stream, so overlapping requests from different view models show and dismiss the same
        // helper.
        returneReasonsViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowProgressDialog) {
                if (isShowProgressDialog)
                    Global.progressLoading(getActivity());
                else
                    Global.dismissProgressLoading();
            }
        });

        // A message from the reasons request also ends the pull-to-refresh spinner.
        returneReasonsViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Global.toast(getActivity(), s);
                swipeContainer.setRefreshing(false);
            }
        });

        // A null list is ignored, so previously loaded reasons stay in the static field.
        returneReasonsViewModel.returneReasonsMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<ReturneReasonsModel>>() {
            @Override
            public void onChanged(ArrayList<ReturneReasonsModel> returneReasonsModels) {
                if (returneReasonsModels != null) {
                    reasons = returneReasonsModels;
                }
            }
        });

        //UpdateShipmentStatus
        updateShipmentStatusViewModel = ViewModelProviders.of(this).get(UpdateShipmentStatusViewModel.class);

        updateShipmentStatusViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowProgressDialog) {
                if (isShowProgressDialog)
                    Global.progressLoading(getActivity());
                else
                    Global.dismissProgressLoading();
            }
        });
        // Each status-update message clears the search and reloads, so an item whose status
        // changed moves to its new tab.
        updateShipmentStatusViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Global.toast(getActivity(), s);
                searchEt.setText("");
                customersTripsViewModel.getData(filterCityId, filterAreaId);
            }
        });

        //UpdateShipmentItemPhoto
        postShipmentItemPhotosViewModel = ViewModelProviders.of(this).get(PostShipmentItemPhotosViewModel.class);

        postShipmentItemPhotosViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowProgressDialog) {
                if (isShowProgressDialog)
                    Global.progressLoading(getActivity());
                else
                    Global.dismissProgressLoading();
            }
        });
        // Photo posting only shows the returned message; it does not reload the lists.
        postShipmentItemPhotosViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equalsIgnoreCase(getActivity().getResources().getString(R.string.successPostPhoto)))
                    Global.toast(getActivity(), s);
                else
                    Global.toast(getActivity(), s);
            }
        });

        //UpdateStore Request Status
        updateStoreShipmentStatusViewModel = ViewModelProviders.of(this).get(UpdateStoreShipmentStatusViewModel.class);

        updateStoreShipmentStatusViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowProgressDialog) {
                if (isShowProgressDialog)
                    Global.progressLoading(getActivity());
                else
                    Global.dismissProgressLoading();
            }
        });
        updateStoreShipmentStatusViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });

        // Reattempt requests are sent from reattemptNotePopup; their completion arrives on
        // mutableLiveData below.
        reattemptItemsActionViewModel = ViewModelProviders.of(this).get(ReattemptItemsActionViewModel.class);
        reattemptItemsActionViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowProgressDialog) {
                if (isShowProgressDialog)
                    Global.progressLoading(getActivity());
                else
                    Global.dismissProgressLoading();
            }
        });

        // Reloads on any completion value, true or false, after clearing the search text.
        reattemptItemsActionViewModel.mutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                searchEt.setText("");
                customersTripsViewModel.getData(filterCityId, filterAreaId);
            }
        });

        return view;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches the filter button and the filter-result listener; both need the view lifecycle
        // that exists from this point.
        initViews();
        fragmentResult();
        // Starts with the logged-in driver's id from stored login info; parseInt throws if the
        // stored value is not a number. onItemSelected replaces this value whenever the spinner
        // reports a selection.
        driverID = Integer.parseInt(tinydb.getObject("UserLoginInfoModel", UserLoginInfoModel.class).getDriverid());
    }

    /**
     * Listens on the activity's fragment manager for "filter_request" results while this view
     * exists. A FilterBodyModel under "trip" sets the city and area filter and tints the button; a
     * true "show_all" clears both to 0 and restores the tint; a result with neither leaves the
     * filter as it was. Every result triggers a reload.
     */
    private void fragmentResult() {
        requireActivity().getSupportFragmentManager().setFragmentResultListener("filter_request", getViewLifecycleOwner(), (requestKey, result) -> {
            FilterBodyModel model = (FilterBodyModel) result.get("trip");
            if (model != null) {
                // setBackgroundTintList needs API 21, so older devices keep the filter applied
                // without the red tint.
                if (Build.VERSION.SDK_INT>=21)
                    binding.fabFilter.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.appMainRedWrongColor));
                filterCityId = model.getCityID();
                filterAreaId = model.getAreaID();
            } else {
                boolean showAll = result.getBoolean("show_all", false);
                if (showAll) {
                    filterCityId = 0;
                    filterAreaId = 0;
                    if (Build.VERSION.SDK_INT >= 21)
                        binding.fabFilter.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.blueZalsavioColor));
                }
            }
            customersTripsViewModel.getData(filterCityId, filterAreaId);
        });
    }

    private void initViews() {

        // Opens the filter sheet with the current driverID, which may already come from the
        // spinner rather than from the login info.
        binding.fabFilter.setOnClickListener(v -> {
                FilterShipmentsDialogFragment filterShipmentsDialogFragment = new FilterShipmentsDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("driver_id", driverID);
            filterShipmentsDialogFragment.setArguments(bundle);
            showDialogFragment(filterShipmentsDialogFragment);
        });
    }

    /**
     * Adding the transaction to the back stack lets the back button close the sheet; the tag is
     * "sorting_dialog".
     */
    protected void showDialogFragment(BottomSheetDialogFragment dialogFragment) {
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        dialogFragment.show(ft, "sorting_dialog");
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initCustomerTripsViewModel() {
        // Activity-scoped, so after the view is recreated the LiveData below re-delivers its last
        // trip list to the new observer at once, and that list takes the build branch because the
        // new binding has no adapter yet.
        customersTripsViewModel = ViewModelProviders.of(getActivity()).get(CustomersTripsViewModel.class);
        // Loads the driver list for the transfer spinner once per view creation.
        customersTripsViewModel.getDrivers();
        customersTripsViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), isShowProgressDialog -> {
            if (isShowProgressDialog)
                Global.progressLoading(getActivity());
            else
                Global.dismissProgressLoading();

        });

        // A message from a load, such as a failure, also stops the pull-to-refresh spinner.
        customersTripsViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), s -> {
            Global.toast(getActivity(), s);
            swipeContainer.setRefreshing(false);
        });

        // Null or empty driver lists leave the spinner and driverModels as they were. Spinner
        // entries are built in driverModels order, so a spinner position is also an index into
        // driverModels.
        customersTripsViewModel.driverMutableLiveData.observe(getViewLifecycleOwner(),
                driverListData -> {
                    if (driverListData != null && driverListData.size() > 0) {
                        driverModels = driverListData;
                        List<String> driverNames = new ArrayList<>();
                        for (int i = 0; i < driverListData.size(); i++) {
                            driverNames.add(driverListData.get(i).getTitle());
                        }
                        ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>(getContext(),
                                android.R.layout.simple_spinner_item, driverNames);
                        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        driversSpn.setAdapter(areaAdapter);
                    }
                });

        // Called with each loaded list, including the one re-delivered after the view is
        // recreated. It publishes the list, rebuilds the tab rows and refreshes the badges,
        // adapters and COD total.
        customersTripsViewModel.customersTripsMutableLiveData.observe(getViewLifecycleOwner(), customersTripModels -> {

            // Only an unfiltered load is published under "get_driver_trips", so listeners receive
            // the driver's full list and never a city or area subset.
            if (filterCityId == 0 && filterAreaId == 0)
                if (customersTripModels != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("trips", customersTripModels);
                    getParentFragmentManager().setFragmentResult("get_driver_trips", bundle);
                }

            // A null list stops the spinner and leaves every list and adapter untouched.
            swipeContainer.setRefreshing(false);
            // The refill branch needs both a stored active adapter and that adapter being the one
            // attached to the current binding's list; after a new view is inflated the stored
            // adapter belongs to the old list, so the comparison fails and the build branch runs.
            if (customersTripModels != null) {

                // The first trip list for each view builds the lists and adapters; every later list refills
                // them. On a refill, every list is cleared and refilled in place rather than
                // replaced. The three adapters were built over tripsFilterNew,
                // tripsDeliveredFilterNew and tripsReturnFilterNew, and notifyDataSetChanged only
                // shows changes made to those same instances.
                if (recycleViewCustomersTripsAdapter != null && binding.listRV.getAdapter() == recycleViewCustomersTripsAdapter) {
                    // The rebuilt rows replace any that were marked for transfer, so the transfer
                    // bar is hidden.
                    transfer_LL.setVisibility(View.GONE);
                    trips.clear();
                    trips.addAll(customersTripModels);
                    tripsNew.clear();
                    tripsFilter.clear();
                    tripsDeliveredFilter.clear();
                    tripsReturnFilter.clear();
                    tripsFilterNew.clear();
                    tripsDeliveredFilterNew.clear();
                    tripsReturnFilterNew.clear();
                    // Splits the raw items into the three status lists and updates the badge
                    // counts; the second argument is only logged.
                    setItemStatusTrips(trips, "1");
                    Log.e("NumberOfCustomerTrips5", "" + trips.size());

                    // Grouping appends to the *FilterNew lists, so it must run after they are
                    // cleared and after the split has filled the raw status lists.
                    setTripsByRequest();
                    setTripsDeliveredByRequest();
                    setTripsReturnedByRequest();

                    // Cleared here and refilled in the loops below, so each list ends with one
                    // zero per grouped row of its tab.
                    activeItemsPositions.clear();
                    deliveredItemsPositions.clear();
                    returnedItemsPositions.clear();

                    // tripsNew takes the active rows first, then the delivered ones, then the
                    // returned ones, holding the same row objects as the tab lists; searches later
                    // rebuild the tab lists from it.
                    for (int i = 0; i < tripsFilterNew.size(); i++) {
                        tripsNew.add(tripsFilterNew.get(i));
                        activeItemsPositions.add(0);
                    }

                    for (int i = 0; i < tripsDeliveredFilterNew.size(); i++) {
                        tripsNew.add(tripsDeliveredFilterNew.get(i));
                        deliveredItemsPositions.add(0);
                    }

                    for (int i = 0; i < tripsReturnFilterNew.size(); i++) {
                        tripsNew.add(tripsReturnFilterNew.get(i));
                        returnedItemsPositions.add(0);
                    }

                    // A scanned AWB from an earlier request-116 result is dropped on every refill.
                    awbOpenSignature = "";
                    recycleViewCustomersTripsAdapter.notifyDataSetChanged();
                    recycleViewCustomersTripsDelivered_adapter.notifyDataSetChanged();
                    recycleViewCustomersTripsReturn_adapter.notifyDataSetChanged();
                    // Re-applies the current search text to the current tab only, since the refill
                    // restored every tab list unfiltered; the other tabs are filtered again when
                    // the driver switches to them.
                    onTextChanged(searchEt.getText(), 0, 0, 0);
                    // Position 1 is the delivered tab, the only tab that shows the COD total.
                    if (binding.topNavigationConstraint.getCurrentActiveItemPosition() == 1)
                        setTotalCOD();

                } else {

                    // Copies the delivered list, so later clears of trips leave the view model's
                    // list intact.
                    trips = new ArrayList<>(customersTripModels);
                    tripsFilter = new ArrayList<>();
                    tripsDeliveredFilter = new ArrayList<>();
                    tripsReturnFilter = new ArrayList<>();
                    tripsFilterNew = new ArrayList<>();
                    tripsDeliveredFilterNew = new ArrayList<>();
                    tripsReturnFilterNew = new ArrayList<>();
                    // Same split and badge update as the refill branch; the lists have just been
                    // created empty, so setItemStatusTrips appends into fresh lists.
                    setItemStatusTrips(trips, "3");
                    Log.e("NumberOfCustomerTrips55", "" + trips.size());

                    setTripsByRequest();
                    setTripsDeliveredByRequest();
                    setTripsReturnedByRequest();
                    // Created only after grouping because it is filled from the finished
                    // *FilterNew lists.
                    tripsNew = new ArrayList<>();
                    activeItemsPositions = new ArrayList<>();
                    deliveredItemsPositions = new ArrayList<>();
                    returnedItemsPositions = new ArrayList<>();

                    for (int i = 0; i < tripsFilterNew.size(); i++) {
                        tripsNew.add(tripsFilterNew.get(i));
                        activeItemsPositions.add(0);
                    }

                    for (int i = 0; i < tripsDeliveredFilterNew.size(); i++) {
                        tripsNew.add(tripsDeliveredFilterNew.get(i));
                        deliveredItemsPositions.add(0);
                    }

                    for (int i = 0; i < tripsReturnFilterNew.size(); i++) {
                        tripsNew.add(tripsReturnFilterNew.get(i));
                        returnedItemsPositions.add(0);
                    }
                    // The adapters are built over these list instances, which every later refill
                    // and search clears and refills in place. The search text is not re-applied in
                    // this branch.
                    setData(tripsFilterNew, picturesModels);
                    setDeliveredData(tripsDeliveredFilterNew);
                    setReturnData(tripsReturnFilterNew);
                }
                // The filter button is shown once any trip exists; this observer never hides it.
                if (trips != null && trips.size() > 0)
                    binding.fabFilter.show();
                // Reasons are fetched only while none are held, so a load after a successful fetch
                // requests nothing.
                if (reasons == null || reasons.size() <= 0) {
                    returneReasonsViewModel.getData();
                }
            }
        });
    }

    private void initialBar() {
        addTextPadding();
    }

    /**
     * Assumes each of the first three children of topNavigationConstraint is a BubbleToggleView
     * whose child at index 1 is its label TextView; a different layout makes these casts throw.
     */
    private void addTextPadding() {
        int paddingStart = getResources().getDimensionPixelSize(R.dimen._6sdp);
        TextView active = (TextView) ((BubbleToggleView) binding.topNavigationConstraint.getChildAt(0)).getChildAt(1);
        active.setPadding(paddingStart, 0, 0, 0);
        TextView delivered = (TextView) ((BubbleToggleView) binding.topNavigationConstraint.getChildAt(1)).getChildAt(1);
        delivered.setPadding(paddingStart, 0, 0, 0);
        TextView returned = (TextView) ((BubbleToggleView) binding.topNavigationConstraint.getChildAt(2)).getChildAt(1);
        returned.setPadding(paddingStart, 0, 0, 0);
    }

    private void setBottomBarListener() {
        // Handles a tab switch by setting currenItemsStatus, re-running the search for the new
        // tab, showing only that tab's list and restoring the header.
        binding.topNavigationConstraint.setNavigationChangeListener((view, position) -> {
            switch (view.getId()) {
                case R.id.active_tab_LL:
                    binding.BubbleToggleViewContainerFl.setBackground(getResources().getDrawable(R.drawable.shape_box_active_with_border));
                    // currenItemsStatus must change before searchWithRefreshList, because the text
                    // watcher it fires filters whichever tab this value names.
                    currenItemsStatus = Enums.RequestActionType.ItemAssignedToCourier.getValue();
                    searchWithRefreshList();
                    binding.listRV.setVisibility(View.VISIBLE);
                    binding.listDeliveredRV.setVisibility(View.GONE);
                    binding.listReturnRV.setVisibility(View.GONE);
                    binding.totalCODLL.setVisibility(View.GONE);
                    // Restores the expanded header on every tab switch, so a header collapsed by
                    // scrolling one list doesn't stay collapsed over another.
                    resetAnimation();
                    if (trips != null && trips.size() > 0)
                        binding.fabFilter.show();
                    break;

                case R.id.delivered_tab_LL:
                    binding.BubbleToggleViewContainerFl.setBackground(getResources().getDrawable(R.drawable.shape_box_delivered_with_border));
                    currenItemsStatus = Enums.RequestActionType.ItemDeliveredToCustomer.getValue();
                    searchWithRefreshList();
                    binding.listRV.setVisibility(View.GONE);
                    binding.listDeliveredRV.setVisibility(View.VISIBLE);
                    binding.listReturnRV.setVisibility(View.GONE);
                    binding.totalCODLL.setVisibility(View.VISIBLE);
                    // Recomputed on each visit; it runs after listDeliveredRV is made visible,
                    // which setTotalCOD checks before showing the total.
                    setTotalCOD();
                    resetAnimation();
                    // The filter button appears only on the active tab, and only once trips exist
                    // there.
                    binding.fabFilter.hide();
                    break;

                case R.id.return_tab_LL:
                    binding.BubbleToggleViewContainerFl.setBackground(getResources().getDrawable(R.drawable.shape_box_returned_with_border));
                    currenItemsStatus = Enums.RequestActionType.ItemVoidFromCustomer.getValue();
                    searchWithRefreshList();
                    binding.listRV.setVisibility(View.GONE);
                    binding.listDeliveredRV.setVisibility(View.GONE);
                    binding.listReturnRV.setVisibility(View.VISIBLE);
                    binding.totalCODLL.setVisibility(View.GONE);
                    binding.fabFilter.hide();
                    resetAnimation();
                    break;
            }
        });
    }

    @SuppressLint({"NotifyDataSetChanged"})
    private void setItemStatusTrips(ArrayList<CustomersTripModel> tripsArray, String itemNo) {
        for (int i = 0; i < tripsArray.size(); i++) {
            if (tripsArray.get(i).getItemStatus() == Enums.RequestActionType.ItemAssignedToCourier.getValue())
                tripsFilter.add(tripsArray.get(i));
            else if (tripsArray.get(i).getItemStatus() == Enums.RequestActionType.ItemDeliveredToCustomer.getValue())
                tripsDeliveredFilter.add(tripsArray.get(i));
            else if (tripsArray.get(i).getItemStatus() == Enums.RequestActionType.ItemVoidFromCustomer.getValue())
                tripsReturnFilter.add(tripsArray.get(i));
        }
        Log.e("NumberOfCustomerTrips2", "" + itemNo);
        // The total is the sum of the three buckets, so items with other statuses are not counted;
        // for example 4 active, 2 delivered and 1 returned items give 7.
        setNumberOfAllCustomerTrips((tripsFilter.size() + tripsDeliveredFilter.size() + tripsReturnFilter.size()));
        setNumberOfTrips(tripsFilter.size(), tripsDeliveredFilter.size(), tripsReturnFilter.size());
    }

    private void setNumberOfAllCustomerTrips(int number) {
        Log.e("NumberOfCustomerTrips", "" + number);
        // Passes the total item count to MainScreenDriverFragment.refreshCustomerTripsAdapter.
        MainScreenDriverFragment.refreshCustomerTripsAdapter(number);
    }

    /**
     * Badges count raw items, not grouped rows, so two items sharing a reference prefix count as 2
     * while showing as one row.
     */
    private void setNumberOfTrips(int active, int delivered, int returned) {
        binding.activeTabLL.setBadgeText("" + active);
        binding.deliveredTabLL.setBadgeText("" + delivered);
        binding.returnTabLL.setBadgeText("" + returned);
    }

    /**
     * Groups active items into rows by the reference text before the first "_". For "AB12_1",
     * "AB12_2", "CD9" in that order: "AB12_1" creates a row with reference "AB12"; "AB12_2" finds
     * that row and replaces it with a copy holding both items; "CD9" gets its own row.
     * refNumberArray records only prefixes of references containing "_", so a plain reference
     * always creates a new row.
     */
    private void setTripsByRequest() {
        ArrayList<String> refNumberArray = new ArrayList<>();
        for (int i = 0; i < tripsFilter.size(); i++) {
            if (tripsFilter.get(i).getReferenceNumber().contains("_")) {
                int index = tripsFilter.get(i).getReferenceNumber().indexOf("_");
                if (refNumberArray.contains(tripsFilter.get(i).getReferenceNumber().substring(0, index))) {
                    // The row is found by searching tripsFilterNew for the first group whose
                    // reference equals the prefix. The break stops the item from being appended
                    // to more than one row.
                    for (int j = 0; j < tripsFilterNew.size(); j++) {
                        if (tripsFilterNew.get(j).getReferenceNumber().equals(tripsFilter.get(i).getReferenceNumber().substring(0, index))) {
                            CustomerTripsItemModel itemsModel = new CustomerTripsItemModel();
                            itemsModel.setShippmentItemID(tripsFilter.get(i).getShippmentItemID());
                            itemsModel.setAwb(tripsFilter.get(i).getAwb());
                            itemsModel.setReferenceNumber(tripsFilter.get(i).getReferenceNumber());
                            itemsModel.setItemDescription(tripsFilter.get(i).getItemDescription());
                            updateItemAndRequestToCustomerTripsNew(tripsFilterNew.get(j), itemsModel, j);
                            break;
                        }
                    }
                } else {
                    refNumberArray.add(tripsFilter.get(i).getReferenceNumber().substring(0, index));
                    addItemAndRequestToCustomerTripsNew(tripsFilter.get(i));
                }
            } else {
                // A reference without "_" always starts its own row, even if it equals a prefix
                // already grouped.
                addItemAndRequestToCustomerTripsNew(tripsFilter.get(i));
            }
        }
    }

    /**
     * Builds a one-item row from a raw item. The row's AWB and reference are cut at the first "_",
     * so "AWB77_2" becomes "AWB77", while the item entry keeps the full values. Every row field
     * comes from this first item, so later items merged into the row add only their id, AWB,
     * reference and description.
     */
    private void addItemAndRequestToCustomerTripsNew(CustomersTripModel model) {
        CustomerTripsNewModel customerTripsNewModel = new CustomerTripsNewModel();

        customerTripsNewModel.setShippmentItemID(model.getShippmentItemID());
        if (model.getAwb().contains("_")) {
            int awbIndex = model.getAwb().indexOf("_");
            customerTripsNewModel.setAwb(model.getAwb().substring(0, awbIndex));
        } else {
            customerTripsNewModel.setAwb(model.getAwb());
        }
        if (model.getReferenceNumber().contains("_")) {
            int refNumberIndex = model.getReferenceNumber().indexOf("_");
            customerTripsNewModel.setReferenceNumber(model.getReferenceNumber().substring(0, refNumberIndex));
        } else
            customerTripsNewModel.setReferenceNumber(model.getReferenceNumber());

        customerTripsNewModel.setCodValue(model.getCodValue());
        customerTripsNewModel.setRecipientFullName(model.getRecipientFullName());
        customerTripsNewModel.setRecipientMobileNumber1(model.getRecipientMobileNumber1());
        customerTripsNewModel.setRecipientMobileNumber2(model.getRecipientMobileNumber2());
        customerTripsNewModel.setRecipientCity(model.getRecipientCity());
        customerTripsNewModel.setRecipientArea(model.getRecipientArea());
        customerTripsNewModel.setRecipientExtraAddressData(model.getRecipientExtraAddressData());
        customerTripsNewModel.setWeight(model.getWeight());
        customerTripsNewModel.setPickupDate(model.getPickupDate());
        customerTripsNewModel.setStoreTitle(model.getStoreTitle());
        customerTripsNewModel.setReason(model.getReason());
        customerTripsNewModel.setShipmentStatus(model.getShipmentStatus());
        customerTripsNewModel.setDriverName(model.getDriverName());
        customerTripsNewModel.setProductType(model.getProductType());
        customerTripsNewModel.setRemark(model.getRemark());
        customerTripsNewModel.setItemStatus(model.getItemStatus());
        customerTripsNewModel.setReturnReason(model.getReturnReason());
        customerTripsNewModel.setPOD(model.getPOD());
        customerTripsNewModel.setCompanyName(model.getCompanyName());
        customerTripsNewModel.setLat(model.getLat());
        customerTripsNewModel.setLng(model.getLng());
        CustomerTripsItemModel itemsModel = new CustomerTripsItemModel();
        itemsModel.setAwb(model.getAwb());
        itemsModel.setShippmentItemID(model.getShippmentItemID());
        itemsModel.setReferenceNumber(model.getReferenceNumber());
        itemsModel.setItemDescription(model.getItemDescription());
        ArrayList<CustomerTripsItemModel> customerTripsItemModelArrayList = new ArrayList<>();
        customerTripsItemModelArrayList.add(itemsModel);
        customerTripsNewModel.setCustomerTripsItemModels(customerTripsItemModelArrayList);
        // Appends the new row, so the row order follows the first appearance of each group in
        // tripsFilter.
        tripsFilterNew.add(customerTripsNewModel);
    }

    /**
     * Replaces the row at position with a new row object that has the same fields and the item
     * list plus itemsModel. The caller passes the row's own index in tripsFilterNew, so the new
     * object takes the old one's place.
     */
    private void updateItemAndRequestToCustomerTripsNew(CustomerTripsNewModel model, CustomerTripsItemModel itemsModel, int position) {
        CustomerTripsNewModel customerTripsNewModel = new CustomerTripsNewModel();

        customerTripsNewModel.setShippmentItemID(model.getShippmentItemID());
        customerTripsNewModel.setReferenceNumber(model.getReferenceNumber());
        customerTripsNewModel.setAwb(model.getAwb());
        customerTripsNewModel.setCodValue(model.getCodValue());
        customerTripsNewModel.setRecipientFullName(model.getRecipientFullName());
        customerTripsNewModel.setRecipientMobileNumber1(model.getRecipientMobileNumber1());
        customerTripsNewModel.setRecipientMobileNumber2(model.getRecipientMobileNumber2());
        customerTripsNewModel.setRecipientCity(model.getRecipientCity());
        customerTripsNewModel.setRecipientArea(model.getRecipientArea());
        customerTripsNewModel.setRecipientExtraAddressData(model.getRecipientExtraAddressData());
        customerTripsNewModel.setWeight(model.getWeight());
        customerTripsNewModel.setPickupDate(model.getPickupDate());
        customerTripsNewModel.setStoreTitle(model.getStoreTitle());
        customerTripsNewModel.setReason(model.getReason());
        customerTripsNewModel.setShipmentStatus(model.getShipmentStatus());
        customerTripsNewModel.setDriverName(model.getDriverName());
        customerTripsNewModel.setProductType(model.getProductType());
        customerTripsNewModel.setRemark(model.getRemark());
        customerTripsNewModel.setItemStatus(model.getItemStatus());
        customerTripsNewModel.setReturnReason(model.getReturnReason());
        customerTripsNewModel.setPOD(model.getPOD());
        customerTripsNewModel.setCompanyName(model.getCompanyName());
        customerTripsNewModel.setLat(model.getLat());
        customerTripsNewModel.setLng(model.getLng());
        // Copies the existing item list before adding, so the replaced row's list is left
        // unchanged.
        ArrayList<CustomerTripsItemModel> customerTripsItemModelArrayList = new ArrayList<>(model.getCustomerTripsItemModels());
        customerTripsItemModelArrayList.add(itemsModel);
        customerTripsNewModel.setCustomerTripsItemModels(customerTripsItemModelArrayList);
        tripsFilterNew.set(position, customerTripsNewModel);
    }

    /**
     * Same grouping as setTripsByRequest, reading tripsDeliveredFilter and writing rows into
     * tripsDeliveredFilterNew.
     */
    private void setTripsDeliveredByRequest() {
        ArrayList<String> refNumberArray = new ArrayList<>();

        for (int i = 0; i < tripsDeliveredFilter.size(); i++) {
            if (tripsDeliveredFilter.get(i).getReferenceNumber().contains("_")) {
                int index = tripsDeliveredFilter.get(i).getReferenceNumber().indexOf("_");
                if (refNumberArray.contains(tripsDeliveredFilter.get(i).getReferenceNumber().substring(0, index))) {
                    // Stops at the first row whose reference equals the prefix, so the item is
                    // merged into one row only.
                    for (int j = 0; j < tripsDeliveredFilterNew.size(); j++) {
                        if (tripsDeliveredFilterNew.get(j).getReferenceNumber().equals(tripsDeliveredFilter.get(i).getReferenceNumber().substring(0, index))) {
                            CustomerTripsItemModel itemsModel = new CustomerTripsItemModel();
                            itemsModel.setAwb(tripsDeliveredFilter.get(i).getAwb());
                            itemsModel.setShippmentItemID(tripsDeliveredFilter.get(i).getShippmentItemID());
                            itemsModel.setReferenceNumber(tripsDeliveredFilter.get(i).getReferenceNumber());
                            itemsModel.setItemDescription(tripsDeliveredFilter.get(i).getItemDescription());
                            updateItemAndRequestToDeliveredTripsNew(tripsDeliveredFilterNew.get(j), itemsModel, j);
                            break;
                        }
                    }
                } else {
                    refNumberArray.add(tripsDeliveredFilter.get(i).getReferenceNumber().substring(0, index));
                    addItemAndRequestToDeliveredTripsNew(tripsDeliveredFilter.get(i));
                }
            } else {
                addItemAndRequestToDeliveredTripsNew(tripsDeliveredFilter.get(i));
            }
        }
    }

    /**
     * Same row construction as addItemAndRequestToCustomerTripsNew, appending to
     * tripsDeliveredFilterNew.
     */
    private void addItemAndRequestToDeliveredTripsNew(CustomersTripModel model) {
        CustomerTripsNewModel customerTripsNewModel = new CustomerTripsNewModel();

        customerTripsNewModel.setShippmentItemID(model.getShippmentItemID());
        if (model.getAwb().contains("_")) {
            int awbIndex = model.getAwb().indexOf("_");
            customerTripsNewModel.setAwb(model.getAwb().substring(0, awbIndex));
        } else {
            customerTripsNewModel.setAwb(model.getAwb());
        }
        if (model.getReferenceNumber().contains("_")) {
            int refNumberIndex = model.getReferenceNumber().indexOf("_");
            customerTripsNewModel.setReferenceNumber(model.getReferenceNumber().substring(0, refNumberIndex));
        } else
            customerTripsNewModel.setReferenceNumber(model.getReferenceNumber());

        customerTripsNewModel.setCodValue(model.getCodValue());
        customerTripsNewModel.setRecipientFullName(model.getRecipientFullName());
        customerTripsNewModel.setRecipientMobileNumber1(model.getRecipientMobileNumber1());
        customerTripsNewModel.setRecipientMobileNumber2(model.getRecipientMobileNumber2());
        customerTripsNewModel.setRecipientCity(model.getRecipientCity());
        customerTripsNewModel.setRecipientArea(model.getRecipientArea());
        customerTripsNewModel.setRecipientExtraAddressData(model.getRecipientExtraAddressData());
        customerTripsNewModel.setWeight(model.getWeight());
        customerTripsNewModel.setPickupDate(model.getPickupDate());
        customerTripsNewModel.setStoreTitle(model.getStoreTitle());
        customerTripsNewModel.setReason(model.getReason());
        customerTripsNewModel.setShipmentStatus(model.getShipmentStatus());
        customerTripsNewModel.setDriverName(model.getDriverName());
        customerTripsNewModel.setProductType(model.getProductType());
        customerTripsNewModel.setRemark(model.getRemark());
        customerTripsNewModel.setItemStatus(model.getItemStatus());
        customerTripsNewModel.setReturnReason(model.getReturnReason());
        customerTripsNewModel.setPOD(model.getPOD());
        customerTripsNewModel.setCompanyName(model.getCompanyName());
        customerTripsNewModel.setLat(model.getLat());
        customerTripsNewModel.setLng(model.getLng());
        CustomerTripsItemModel itemsModel = new CustomerTripsItemModel();
        itemsModel.setAwb(model.getAwb());
        itemsModel.setShippmentItemID(model.getShippmentItemID());
        itemsModel.setReferenceNumber(model.getReferenceNumber());
        itemsModel.setItemDescription(model.getItemDescription());
        ArrayList<CustomerTripsItemModel> customerTripsItemModelArrayList = new ArrayList<>();
        customerTripsItemModelArrayList.add(itemsModel);
        customerTripsNewModel.setCustomerTripsItemModels(customerTripsItemModelArrayList);
        tripsDeliveredFilterNew.add(customerTripsNewModel);
    }

    /**
     * Same copy-and-append as updateItemAndRequestToCustomerTripsNew, replacing the row in
     * tripsDeliveredFilterNew.
     */
    private void updateItemAndRequestToDeliveredTripsNew(CustomerTripsNewModel model, CustomerTripsItemModel itemsModel, int position) {
        CustomerTripsNewModel customerTripsNewModel = new CustomerTripsNewModel();

        customerTripsNewModel.setShippmentItemID(model.getShippmentItemID());
        customerTripsNewModel.setReferenceNumber(model.getReferenceNumber());
        customerTripsNewModel.setAwb(model.getAwb());
        customerTripsNewModel.setCodValue(model.getCodValue());
        customerTripsNewModel.setRecipientFullName(model.getRecipientFullName());
        customerTripsNewModel.setRecipientMobileNumber1(model.getRecipientMobileNumber1());
        customerTripsNewModel.setRecipientMobileNumber2(model.getRecipientMobileNumber2());
        customerTripsNewModel.setRecipientCity(model.getRecipientCity());
        customerTripsNewModel.setRecipientArea(model.getRecipientArea());
        customerTripsNewModel.setRecipientExtraAddressData(model.getRecipientExtraAddressData());
        customerTripsNewModel.setWeight(model.getWeight());
        customerTripsNewModel.setPickupDate(model.getPickupDate());
        customerTripsNewModel.setStoreTitle(model.getStoreTitle());
        customerTripsNewModel.setReason(model.getReason());
        customerTripsNewModel.setShipmentStatus(model.getShipmentStatus());
        customerTripsNewModel.setDriverName(model.getDriverName());
        customerTripsNewModel.setProductType(model.getProductType());
        customerTripsNewModel.setRemark(model.getRemark());
        customerTripsNewModel.setItemStatus(model.getItemStatus());
        customerTripsNewModel.setReturnReason(model.getReturnReason());
        customerTripsNewModel.setPOD(model.getPOD());
        customerTripsNewModel.setCompanyName(model.getCompanyName());
        customerTripsNewModel.setLat(model.getLat());
        customerTripsNewModel.setLng(model.getLng());
        ArrayList<CustomerTripsItemModel> customerTripsItemModelArrayList = new ArrayList<>(model.getCustomerTripsItemModels());
        customerTripsItemModelArrayList.add(itemsModel);
        customerTripsNewModel.setCustomerTripsItemModels(customerTripsItemModelArrayList);
        tripsDeliveredFilterNew.set(position, customerTripsNewModel);
    }

    /**
     * Same grouping as setTripsByRequest, reading tripsReturnFilter and writing rows into
     * tripsReturnFilterNew.
     */
    private void setTripsReturnedByRequest() {
        ArrayList<String> refNumberArray = new ArrayList<>();
        for (int i = 0; i < tripsReturnFilter.size(); i++) {
            if (tripsReturnFilter.get(i).getReferenceNumber().contains("_")) {
                int index = tripsReturnFilter.get(i).getReferenceNumber().indexOf("_");
                if (refNumberArray.contains(tripsReturnFilter.get(i).getReferenceNumber().substring(0, index))) {
                    // Stops at the first matching row, as in the other two grouping loops.
                    for (int j = 0; j < tripsReturnFilterNew.size(); j++) {
                        if (tripsReturnFilterNew.get(j).getReferenceNumber().equals(tripsReturnFilter.get(i).getReferenceNumber().substring(0, index))) {
                            CustomerTripsItemModel itemsModel = new CustomerTripsItemModel();
                            itemsModel.setShippmentItemID(tripsReturnFilter.get(i).getShippmentItemID());
                            itemsModel.setAwb(tripsReturnFilter.get(i).getAwb());
                            itemsModel.setReferenceNumber(tripsReturnFilter.get(i).getReferenceNumber());
                            itemsModel.setItemDescription(tripsReturnFilter.get(i).getItemDescription());
                            updateItemAndRequestToReturnedTripsNew(tripsReturnFilterNew.get(j), itemsModel, j);
                            break;
                        }
                    }
                } else {
                    refNumberArray.add(tripsReturnFilter.get(i).getReferenceNumber().substring(0, index));
                    addItemAndRequestToReturnedTripsNew(tripsReturnFilter.get(i));
                }
            } else {
                addItemAndRequestToReturnedTripsNew(tripsReturnFilter.get(i));
            }
        }
    }

    /**
     * Same row construction as addItemAndRequestToCustomerTripsNew, appending to
     * tripsReturnFilterNew.
     */
    private void addItemAndRequestToReturnedTripsNew(CustomersTripModel model) {
        CustomerTripsNewModel customerTripsNewModel = new CustomerTripsNewModel();

        customerTripsNewModel.setShippmentItemID(model.getShippmentItemID());
        if (model.getAwb().contains("_")) {
            int awbIndex = model.getAwb().indexOf("_");
            customerTripsNewModel.setAwb(model.getAwb().substring(0, awbIndex));
        } else {
            customerTripsNewModel.setAwb(model.getAwb());
        }
        if (model.getReferenceNumber().contains("_")) {
            int refNumberIndex = model.getReferenceNumber().indexOf("_");
            customerTripsNewModel.setReferenceNumber(model.getReferenceNumber().substring(0, refNumberIndex));
        } else
            customerTripsNewModel.setReferenceNumber(model.getReferenceNumber());

        customerTripsNewModel.setCodValue(model.getCodValue());
        customerTripsNewModel.setRecipientFullName(model.getRecipientFullName());
        customerTripsNewModel.setRecipientMobileNumber1(model.getRecipientMobileNumber1());
        customerTripsNewModel.setRecipientMobileNumber2(model.getRecipientMobileNumber2());
        customerTripsNewModel.setRecipientCity(model.getRecipientCity());
        customerTripsNewModel.setRecipientArea(model.getRecipientArea());
        customerTripsNewModel.setRecipientExtraAddressData(model.getRecipientExtraAddressData());
        customerTripsNewModel.setWeight(model.getWeight());
        customerTripsNewModel.setPickupDate(model.getPickupDate());
        customerTripsNewModel.setStoreTitle(model.getStoreTitle());
        customerTripsNewModel.setReason(model.getReason());
        customerTripsNewModel.setShipmentStatus(model.getShipmentStatus());
        customerTripsNewModel.setDriverName(model.getDriverName());
        customerTripsNewModel.setProductType(model.getProductType());
        customerTripsNewModel.setRemark(model.getRemark());
        customerTripsNewModel.setItemStatus(model.getItemStatus());
        customerTripsNewModel.setReturnReason(model.getReturnReason());
        customerTripsNewModel.setPOD(model.getPOD());
        customerTripsNewModel.setCompanyName(model.getCompanyName());
        customerTripsNewModel.setLat(model.getLat());
        customerTripsNewModel.setLng(model.getLng());
        CustomerTripsItemModel itemsModel = new CustomerTripsItemModel();
        itemsModel.setAwb(model.getAwb());
        itemsModel.setShippmentItemID(model.getShippmentItemID());
        itemsModel.setReferenceNumber(model.getReferenceNumber());
        itemsModel.setItemDescription(model.getItemDescription());
        ArrayList<CustomerTripsItemModel> customerTripsItemModelArrayList = new ArrayList<>();
        customerTripsItemModelArrayList.add(itemsModel);
        customerTripsNewModel.setCustomerTripsItemModels(customerTripsItemModelArrayList);
        tripsReturnFilterNew.add(customerTripsNewModel);
    }

    /**
     * Same copy-and-append as updateItemAndRequestToCustomerTripsNew, replacing the row in
     * tripsReturnFilterNew.
     */
    private void updateItemAndRequestToReturnedTripsNew(CustomerTripsNewModel model, CustomerTripsItemModel itemsModel, int position) {
        CustomerTripsNewModel customerTripsNewModel = new CustomerTripsNewModel();

        customerTripsNewModel.setShippmentItemID(model.getShippmentItemID());
        customerTripsNewModel.setReferenceNumber(model.getReferenceNumber());
        customerTripsNewModel.setAwb(model.getAwb());
        customerTripsNewModel.setCodValue(model.getCodValue());
        customerTripsNewModel.setRecipientFullName(model.getRecipientFullName());
        customerTripsNewModel.setRecipientMobileNumber1(model.getRecipientMobileNumber1());
        customerTripsNewModel.setRecipientMobileNumber2(model.getRecipientMobileNumber2());
        customerTripsNewModel.setRecipientCity(model.getRecipientCity());
        customerTripsNewModel.setRecipientArea(model.getRecipientArea());
        customerTripsNewModel.setRecipientExtraAddressData(model.getRecipientExtraAddressData());
        customerTripsNewModel.setWeight(model.getWeight());
        customerTripsNewModel.setPickupDate(model.getPickupDate());
        customerTripsNewModel.setStoreTitle(model.getStoreTitle());
        customerTripsNewModel.setReason(model.getReason());
        customerTripsNewModel.setShipmentStatus(model.getShipmentStatus());
        customerTripsNewModel.setDriverName(model.getDriverName());
        customerTripsNewModel.setProductType(model.getProductType());
        customerTripsNewModel.setRemark(model.getRemark());
        customerTripsNewModel.setItemStatus(model.getItemStatus());
        customerTripsNewModel.setReturnReason(model.getReturnReason());
        customerTripsNewModel.setPOD(model.getPOD());
        customerTripsNewModel.setCompanyName(model.getCompanyName());
        customerTripsNewModel.setLat(model.getLat());
        customerTripsNewModel.setLng(model.getLng());
        ArrayList<CustomerTripsItemModel> customerTripsItemModelArrayList = new ArrayList<>(model.getCustomerTripsItemModels());
        customerTripsItemModelArrayList.add(itemsModel);
        customerTripsNewModel.setCustomerTripsItemModels(customerTripsItemModelArrayList);
        tripsReturnFilterNew.set(position, customerTripsNewModel);
    }

    @Override
    public void onResume() {
        // The fragment's own load request starts here: every resume, including the first, reloads
        // with the current city and area filter.
        super.onResume();
        initialBar();
        customersTripsViewModel.getData(filterCityId, filterAreaId);
        Global.deleteItemsPicturesFromFolders();
    }

    @Override
    public void onDestroy() {
        // locationManager is set only once initialLocation has run, so it stays null if location
        // updates were never started.
        if (locationManager != null)
            locationManager.removeUpdates(this);
        super.onDestroy();
    }

    /**
     * Builds the active adapter over the given list instance, which stays the list later refills
     * and searches modify. The observer calls this only when the current view's list has no
     * adapter of ours, so one divider decoration is added per list.
     */
    private void setData(ArrayList<CustomerTripsNewModel> items, ArrayList<PicturesModel> picturesModels) {
        recycleViewCustomersTripsAdapter =
                new RecycleViewCustomersTripsNewAdapter(getActivity(), items, picturesModels, this);

        binding.listRV.setAdapter(recycleViewCustomersTripsAdapter);
        DividerItemDecoration dividerHorizontalItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerHorizontalItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_recycleview_divider_hieght));
        binding.listRV.addItemDecoration(dividerHorizontalItemDecoration);

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
        binding.listRV.setLayoutManager(horizontalLayoutManagaer);
        binding.listRV.setHasFixedSize(false);
        // Collapses or expands the shared header as the list scrolls.
        binding.listRV.setOnRvScrollListener(mScrollListener);
    }

    /**
     * The toolbar's layout height serves as the state: onGoDown acts only when the height equals
     * _40sdp and onGoUp only when it equals _30sdp, so scroll events at any other height change
     * nothing.
     */
    private CustomRecyclerView.OnScrollListener mScrollListener = new CustomRecyclerView.OnScrollListener() {

        @Override
        protected void onGoUp() {
            int normalHeight = getResources().getDimensionPixelSize(R.dimen._30sdp);
            if (MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getLayoutParams().height == normalHeight)
                showViews(getActivity());
        }

        @Override
        protected void onGoDown() {
            int miniHieghtMR = getResources().getDimensionPixelSize(R.dimen._40sdp);
            if (MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getLayoutParams().height == miniHieghtMR)
                hideViews(getActivity());
        }
    };

    /**
     * Slides the home, menu and notification areas and the search bar up by the toolbar's height
     * and the main tabs down by their own height, over 300 ms. It then passes pixel sizes to
     * Global's minimize helpers. It reads static bindings of MainScreenDriversActivity,
     * MainScreenDriverFragment and this class, so all three views must be inflated.
     */
    public static void hideViews(Context context) {
        MainScreenDriversActivity.binding.toolbarMain.homeLL.animate().setDuration(300).translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.menuLL.animate().setDuration(300).translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.notificationLL.animate().setDuration(300).translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        binding.searchLayout.searchLL.animate().setDuration(300).translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriverFragment.binding.tabs.animate().setDuration(300).translationY(MainScreenDriverFragment.binding.tabs.getHeight()).setInterpolator(new AccelerateInterpolator(2));

        // Dimension resources resolve to device pixels here; they are passed in pairs to the
        // Global helpers below.
        int miniHieghtMR = context.getResources().getDimensionPixelSize(R.dimen._40sdp);
        int miniHieghtTR = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
        int miniHieghtMainTab = context.getResources().getDimensionPixelSize(R.dimen._35sdp);
        int miniHieghtSearch = context.getResources().getDimensionPixelSize(R.dimen._40sdp);
        int miniHieghtSegmented = context.getResources().getDimensionPixelSize(R.dimen._40sdp);
        int miniHieghtSegmentedSlidingButton = context.getResources().getDimensionPixelSize(R.dimen._45sdp);
        int miniHieghtSegmentedSlidingIV = context.getResources().getDimensionPixelSize(R.dimen._35sdp);
        int miniTextSizeMR = context.getResources().getDimensionPixelSize(R.dimen._13ssp);
        int miniTextSizeTR = context.getResources().getDimensionPixelSize(R.dimen._8ssp);
        int miniTextSizeSegmented = context.getResources().getDimensionPixelSize(R.dimen._10ssp);
        int miniTextSizeSegmentedTR = context.getResources().getDimensionPixelSize(R.dimen._8ssp);

        Global.minimizeToolbarHigh(context, MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl, miniHieghtMR, miniHieghtTR);
        Global.minimizeToolbarHigh(context, MainScreenDriverFragment.binding.tabs, miniHieghtMainTab, 0);
        Global.minimizeToolbarHigh(context, binding.searchLayout.searchLL, miniHieghtSearch, 0);
        Global.minimizeToolbarHigh(context, binding.topNavigationConstraint, miniHieghtSegmented, miniHieghtTR);
        Global.minimizeToolbarHigh(context, binding.BubbleToggleViewContainerFl, miniHieghtSegmentedSlidingButton, miniHieghtSegmentedSlidingIV);

        Global.minimizeTextview(context, MainScreenDriversActivity.binding.toolbarMain.mainAppTitleTv, miniTextSizeMR, miniTextSizeTR);
        Global.minimizeTextview(context, (TextView) ((BubbleToggleView) binding.topNavigationConstraint.getChildAt(0)).getChildAt(1), miniTextSizeSegmented, miniTextSizeSegmentedTR);
        Global.minimizeTextview(context, (TextView) ((BubbleToggleView) binding.topNavigationConstraint.getChildAt(1)).getChildAt(1), miniTextSizeSegmented, miniTextSizeSegmentedTR);
        Global.minimizeTextview(context, (TextView) ((BubbleToggleView) binding.topNavigationConstraint.getChildAt(2)).getChildAt(1), miniTextSizeSegmented, miniTextSizeSegmentedTR);
    }

    /**
     * Reverses hideViews: every translated view returns to offset 0 with a decelerating 300 ms
     * animation, then the Global reset helpers receive the pairs of sizes below.
     */
    public static void showViews(Context context) {
        MainScreenDriversActivity.binding.toolbarMain.homeLL.animate().setDuration(300).translationY(0).setInterpolator(new DecelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.menuLL.animate().setDuration(300).translationY(0).setInterpolator(new DecelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.notificationLL.animate().setDuration(300).translationY(0).setInterpolator(new DecelerateInterpolator(2));
        binding.searchLayout.searchLL.animate().setDuration(300).translationY(0).setInterpolator(new DecelerateInterpolator(2));
        MainScreenDriverFragment.binding.tabs.animate().setDuration(300).translationY(0).setInterpolator(new DecelerateInterpolator(2));

        int normalHeight = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
        int normalTextHeight = context.getResources().getDimensionPixelSize(R.dimen._8ssp);
        int midHieghtMR = context.getResources().getDimensionPixelSize(R.dimen._40sdp);
        int midHieghtMainTab = context.getResources().getDimensionPixelSize(R.dimen._35sdp);
        int midHieghtSearch = context.getResources().getDimensionPixelSize(R.dimen._40sdp);
        int midHieghtSegmented = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
        int midHieghtSegmentedSlidingButton = context.getResources().getDimensionPixelSize(R.dimen._35sdp);
        int midHieghtSegmentedSlidingIV = context.getResources().getDimensionPixelSize(R.dimen._45sdp);
        int midTextSize = context.getResources().getDimensionPixelSize(R.dimen._13ssp);
        int midTextSizeSegmented = context.getResources().getDimensionPixelSize(R.dimen._8ssp);
        int midTextSizeSegmentedMR = context.getResources().getDimensionPixelSize(R.dimen._10ssp);

        Global.resetTextview(context, MainScreenDriversActivity.binding.toolbarMain.mainAppTitleTv, normalTextHeight, midTextSize);
        Global.resetToolbarHigh(context, MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl, normalHeight, midHieghtMR);
        Global.resetToolbarHigh(context, MainScreenDriverFragment.binding.tabs, 0, midHieghtMainTab);
        Global.resetToolbarHigh(context, binding.searchLayout.searchLL, 0, midHieghtSearch);
        Global.resetToolbarHigh(context, binding.topNavigationConstraint, midHieghtSegmented, midHieghtMR);
        Global.resetToolbarHigh(context, binding.BubbleToggleViewContainerFl, midHieghtSegmentedSlidingButton, midHieghtSegmentedSlidingIV);

        Global.minimizeTextview(context, (TextView) ((BubbleToggleView) binding.topNavigationConstraint.getChildAt(0)).getChildAt(1), midTextSizeSegmented, midTextSizeSegmentedMR);
        Global.minimizeTextview(context, (TextView) ((BubbleToggleView) binding.topNavigationConstraint.getChildAt(1)).getChildAt(1), midTextSizeSegmented, midTextSizeSegmentedMR);
        Global.minimizeTextview(context, (TextView) ((BubbleToggleView) binding.topNavigationConstraint.getChildAt(2)).getChildAt(1), midTextSizeSegmented, midTextSizeSegmentedMR);
    }

    /**
     * Calls showViews whenever the toolbar height is anything other than _40sdp, the height at
     * which scrolling down would collapse it.
     */
    private void resetAnimation() {
        int miniHieghtMR = getResources().getDimensionPixelSize(R.dimen._40sdp);
        if (MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getLayoutParams().height != miniHieghtMR) {
            showViews(getActivity());
        }
    }

    /**
     * Computes the COD total before building the delivered adapter over the given list instance;
     * one divider is added per inflated list, as in setData.
     */
    private void setDeliveredData(ArrayList<CustomerTripsNewModel> deliveredItems) {
        setTotalCOD();
        recycleViewCustomersTripsDelivered_adapter = new RecycleViewCustomersTripsDeliveredNew_Adapter(getActivity(), deliveredItems, this);

        binding.listDeliveredRV.setAdapter(recycleViewCustomersTripsDelivered_adapter);
        DividerItemDecoration dividerHorizontalItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerHorizontalItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_recycleview_divider_hieght));
        binding.listDeliveredRV.addItemDecoration(dividerHorizontalItemDecoration);

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
        binding.listDeliveredRV.setLayoutManager(horizontalLayoutManagaer);
        binding.listDeliveredRV.setHasFixedSize(true);
        binding.listDeliveredRV.setOnRvScrollListener(mScrollListener);
    }

    /**
     * Builds the returned-items adapter over tripsReturnFilterNew's instance, with the same
     * divider, layout and scroll handling as the delivered list.
     */
    private void setReturnData(ArrayList<CustomerTripsNewModel> returnedItems) {
        recycleViewCustomersTripsReturn_adapter = new RecycleViewCustomersTripsReturnNew_Adapter(getActivity(), returnedItems, this);

        binding.listReturnRV.setAdapter(recycleViewCustomersTripsReturn_adapter);
        DividerItemDecoration dividerHorizontalItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerHorizontalItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_recycleview_divider_hieght));
        binding.listReturnRV.addItemDecoration(dividerHorizontalItemDecoration);

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
        binding.listReturnRV.setLayoutManager(horizontalLayoutManagaer);
        binding.listReturnRV.setHasFixedSize(true);
        binding.listReturnRV.setOnRvScrollListener(mScrollListener);
    }

    /**
     * Shows a near-full-screen note popup for one returned item; Yes sends the trimmed note and
     * item id to ReattemptItemsActionViewModel, whose completion reloads the lists. context must
     * be an Activity because its window is the popup's anchor.
     */
    public void reattemptNotePopup(String itemId) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupYESNo = inflater.inflate(R.layout.popup_yes_no_with_text, null);
        popupWindowYESNo = new PopupWindow(popupYESNo);
        // Sizes come from the full display in pixels, so a 1080 by 2340 screen gives a 1050 by
        // 2320 popup.
        popupWindowYESNo.setWidth(width - 30);
        popupWindowYESNo.setHeight(height - 20);
        // Focusable so the note field can take keyboard input; outside touches don't dismiss it,
        // so the close icon, Yes or No are the ways out.
        popupWindowYESNo.setFocusable(true);
        popupWindowYESNo.setTouchable(true);
        popupWindowYESNo.setOutsideTouchable(false);
        // Sets a background drawable on the popup window.
        popupWindowYESNo.setBackgroundDrawable(new ColorDrawable());
        popupWindowYESNo.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView statment_tv = (TextView) popupYESNo.findViewById(R.id.statment_Tv);
        EditText value_Et = (EditText) popupYESNo.findViewById(R.id.value_Et);
        Button yes_btn = (Button) popupYESNo.findViewById(R.id.yes_Btn);
        Button no_btn = (Button) popupYESNo.findViewById(R.id.No_Btn);
        ImageView close_iv = (ImageView) popupYESNo.findViewById(R.id.close_Iv);

        statment_tv.setText(getResources().getString(R.string.actions));

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowYESNo.dismiss();
            }
        });

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The note is sent trimmed, so a note of only spaces is sent as an empty string.
                reattemptItemsActionViewModel.getData(value_Et.getText().toString().trim(), itemId);
                popupWindowYESNo.dismiss();
            }
        });

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowYESNo.dismiss();
            }
        });

        // Dimming is applied after showAtLocation, once the popup window exists.
        Global.dimBehind(popupWindowYESNo);
    }

    /**
     * Holds the last number chosen for a call or message.
     */
    String phoneNumber = "";
    /**
     * Starts at 0 and is set from login info in onViewCreated, then from the spinner; transfers
     * are sent only while it is above 0.
     */
    int driverID = 0;
    /**
     * Index-aligned with the spinner entries, which onItemSelected relies on.
     */
    ArrayList<WarehouseModel> driverModels;

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // The reattempt icon belongs to returned rows, so position is read as an index into
        // tripsReturnFilterNew.
        if (v.getId() == R.id.reattempt_Iv) {
            reattemptNotePopup("" + tripsReturnFilterNew.get(position).getShippmentItemID());
            return;
        }

        if (!lat.equalsIgnoreCase("") && !lat.equalsIgnoreCase("null") && !lng.equalsIgnoreCase("") && !lng.equalsIgnoreCase("null")) {
            // Clicks from the delivered and returned tabs other than reattempt fall through
            // without any action.
            if (currenItemsStatus == Enums.RequestActionType.ItemAssignedToCourier.getValue()) {
                if (v.getId() == R.id.detailedDescription_Tv) {
                    String pinLatitude = tripsFilterNew.get(position).getLat();
                    String pinLongitude = tripsFilterNew.get(position).getLng();
                    // Opens the map only when the row has both coordinates; missing ones make the
                    // click do nothing.
                    if (!pinLatitude.equalsIgnoreCase("") && !pinLongitude.equalsIgnoreCase("") && !pinLatitude.equalsIgnoreCase("null") && !pinLongitude.equalsIgnoreCase("null")) {
                        // parseDouble throws NumberFormatException if a stored coordinate is not
                        // numeric.
                        double latitude = Double.parseDouble(pinLatitude);
                        double longitude = Double.parseDouble(pinLongitude);
                        // Builds a maps query of the form q=loc:<lat>,<lng>; for example 1.5 and
                        // 2.25 give q=loc:1.5,2.25.
                        String uriFormat = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;

                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(uriFormat));
                        // Pins the intent to one maps activity by package and class name; if that
                        // app is not installed, startActivity throws ActivityNotFoundException.
                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        startActivity(intent);
                    }

                } else if (v.getId() == R.id.takePhoto_LL) {
                    // When permissions are missing this requests them and returns false, so the
                    // driver has to tap again after granting.
                    if (isCameraPermissionGranted()) {
                        Intent intent = new Intent(getActivity(), GalleryPhotoCaptureActivity.class);
                        intent.putExtra("shipmentsItemIDInGalleryPhoto", "" + tripsFilterNew.get(position).getShippmentItemID());
                        intent.putExtra("awbInGalleryPhoto", "" + tripsFilterNew.get(position).getAwb());
                        // Request code 117 is matched in onActivityResult, which reads the
                        // captured bitmaps and posts them for this item.
                        startActivityForResult(intent, 117);
                        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    }

                } else if (v.getId() == R.id.select_Iv) {
                    // Flips the row's selection and shows the transfer bar while at least one row
                    // in the active list is selected; the scan stops at the first selected row.
                    transferIds.add(position);
                    tripsFilterNew.get(position).setSelected(!tripsFilterNew.get(position).isSelected());
                    recycleViewCustomersTripsAdapter.notifyDataSetChanged();
                    boolean show = false;
                    for (int i = 0; i < tripsFilterNew.size(); i++) {
                        if (tripsFilterNew.get(i).isSelected()) {
                            show = true;
                            break;
                        }
                    }
                    if (show)
                        transfer_LL.setVisibility(View.VISIBLE);
                    else
                        transfer_LL.setVisibility(View.GONE);

                    return;
                } else if (v.getId() == R.id.mobileNumber_Tv) {
                    // The call is recorded as CourierCalledTheCustomer for the row's AWB before
                    // dialing, and both happen only if call permission is already granted;
                    // otherwise the click just requests the permission.
                    phoneNumber = tripsFilterNew.get(position).getRecipientMobileNumber1();
                    if (phoneNumber != null && phoneNumber.length() > 0 && !phoneNumber.equalsIgnoreCase("null")) {
                        if (isCallPermissionGranted()) {
                            updateShipmentsStatus("" + tripsFilterNew.get(position).getAwb(), Enums.RequestActionType.CourierCalledTheCustomer.getValue(), "", "");
                            Global.callPhone(getActivity(), phoneNumber);
                        }
                    }
                } else if (v.getId() == R.id.mobileNumber2_Tv) {
                    phoneNumber = tripsFilterNew.get(position).getRecipientMobileNumber2();
                    if (phoneNumber != null && phoneNumber.length() > 0 && !phoneNumber.equalsIgnoreCase("null")) {
                        if (isCallPermissionGranted()) {
                            updateShipmentsStatus("" + tripsFilterNew.get(position).getAwb(), Enums.RequestActionType.CourierCalledTheCustomer.getValue(), "", "");
                            Global.callPhone(getActivity(), phoneNumber);
                        }
                    }
                } else if (v.getId() == R.id.whatsAppWithMessage_Iv) {
                    // Prefixes the stored country code, stripped of "+", unless the number already
                    // contains it anywhere. With code "+44", "7700" becomes "447700", while
                    // "447700" is used as is; because this is a substring test, "1442" is also
                    // left unchanged.
                    phoneNumber = tripsFilterNew.get(position).getRecipientMobileNumber1();
                    String countryCode = tinydb.getString("countryCode").replace("+", "");

                    String message = tinydb.getString("whatsAppMessage");
                    if (phoneNumber != null && phoneNumber.length() > 0 && !phoneNumber.equalsIgnoreCase("null")) {
                        if (phoneNumber.contains(countryCode))
                            countryCode = phoneNumber;
                        else
                            countryCode = countryCode + phoneNumber;

                        // The message text comes from the stored "whatsAppMessage" value.
                        Global.openWhatsApp(getActivity(), countryCode, message);
                    }

                } else if (v.getId() == R.id.whatsAppWithoutMessage_Iv) {
                    phoneNumber = tripsFilterNew.get(position).getRecipientMobileNumber1();
                    String countryCode = tinydb.getString("countryCode").replace("+", "");
                    if (phoneNumber != null && phoneNumber.length() > 0 && !phoneNumber.equalsIgnoreCase("null")) {
                        if (phoneNumber.contains(countryCode))
                            countryCode = phoneNumber;
                        else
                            countryCode = countryCode + phoneNumber;

                        // Same number handling as above, but sends a single space as the message.
                        Global.openWhatsApp(getActivity(), countryCode, " ");
                    }
                } else if (v.getId() == R.id.chat_Iv) {
                    tripsFilterNew.get(position).setSelected(!tripsFilterNew.get(position).isSelected());
                    // Opens ChatActivity for the row's AWB.
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("awbExtra", tripsFilterNew.get(position).getAwb());
                    startActivity(intent);
                }
            }
        } else {
            // Runs when no location fix is held: it prompts to enable location or restarts
            // updates, and the click itself is dropped.
            checkLocationEnabled(getActivity());
        }
    }

    /**
     * Returns true only when CALL_PHONE is granted; otherwise it requests it under code 12 and
     * returns false, and the grant just shows a toast.
     */
    public boolean isCallPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {
                Log.v("TAG", "Permission is revoked");
                requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 12);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    /**
     * Needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing both are requested under
     * code 11.
     */
    public boolean isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {
                Log.v("TAG", "Permission is revoked");
                requestPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Global.toast(getActivity(), getResources().getString(R.string.successPermission));
            }
        } else if (requestCode == 12)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                Global.toast(getActivity(), getResources().getString(R.string.successPermission));


        // Checked separately from the codes above; the three request codes are distinct, so at
        // most one branch runs.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    initialLocation();
                }

            } else {
                Global.toast(getActivity(), "permission denied");
            }
        }
    }

    @OnClick(R.id.barcode_LL)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), QRReadActivity.class);
        intent.putExtra("barcodeStatment", getResources().getString(R.string.barcodeSearchAwbStatment));
        startActivityForResult(intent, 111);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @OnClick(R.id.transfer_LL_Btn)
    public void onTransferClicked() {
        if (driverID > 0) {
            ArrayList<String> shipmentIds = new ArrayList<>();
            for (int i = 0; i < tripsFilterNew.size(); i++) {
                if (tripsFilterNew.get(i).isSelected())
                    shipmentIds.add("" + tripsFilterNew.get(i).getShippmentItemID());
                tripsFilterNew.get(i).setSelected(false);
            }
            recycleViewCustomersTripsAdapter.notifyDataSetChanged();
            transfer_LL.setVisibility(View.GONE);
            // The list can be empty when no row is selected; it is still sent.
            customersTripsViewModel.requestTransferItems("" + driverID, shipmentIds);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 117) {
            try {
                ArrayList<PicturesModel> previewPakgModels = new ArrayList<>();
                // images is replaced before encoding, so each capture result posts only its own
                // pictures.
                images = new ArrayList<>();

                // If data is null this call throws, the catch prints the stack trace, and nothing
                // is posted.
                String shipmentsItemIDInGalleryPhoto = data.getStringExtra("shipmentsItemIDInGalleryPhoto");
                ArrayList<BitmapsModel> bitmapsModels = Global.bitmapsModels;
                // If every entry's bitmap is null, images stays empty and is still posted as long
                // as the item id is present.
                if (bitmapsModels.size() > 0) {
                    for (int i = 0; i < bitmapsModels.size(); i++) {
                        if (bitmapsModels.get(i).getBitmap() != null) {
                            // Each bitmap is scaled so its longer side is 500 px, then appended to
                            // images as Base64 text.
                            BitMapToString(getResizedBitmap(bitmapsModels.get(i).getBitmap(), 500));
                        }
                    }
                    if (shipmentsItemIDInGalleryPhoto != null && shipmentsItemIDInGalleryPhoto.length() > 0)
                        postShipmentsItemPhoto(Enums.RequestActionType.CourierTakePhotos.getValue(), Integer.parseInt(shipmentsItemIDInGalleryPhoto), images);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The code results below need data, so a cancelled scan leaves the search box and
        // signature unchanged.
        if (data != null) {
            if (requestCode == 111) {
                String barcodStr = data.getStringExtra("resultQR");
                // Setting the text fires onTextChanged, which filters the current tab by the
                // scanned value; the cursor is moved to the end.
                searchEt.setText(barcodStr);
                searchEt.setSelection(searchEt.getText().length());

            } else if (requestCode == 116) {
                String barcodStr = data.getStringExtra("resultQR");
                boolean checkAWB = data.getBooleanExtra("checkAWB", false);
                // Only a scan flagged by checkAWB with a non-empty code is stored, and only the
                // active list is redrawn for it.
                if (checkAWB && !barcodStr.equalsIgnoreCase("")) {
                    awbOpenSignature = barcodStr;
                    recycleViewCustomersTripsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Returns nothing: the bitmap is encoded as PNG and its Base64 text is appended to images, so
     * images must be created first. PNG is lossless, so the quality value 100 has no effect, and
     * Base64.DEFAULT breaks the text into lines.
     */
    public void BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        images.add(temp);
    }

    /**
     * Scales the image so its longer side equals maxSize and keeps the aspect ratio, enlarging
     * small images too. With maxSize 500, 2000 by 1000 gives 500 by 250, 1000 by 2000 gives 250 by
     * 500, and a square gives 500 by 500, since ratio 1 takes the else branch.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            // Integer truncation can make the short side one pixel smaller than exact, for example
            // 500 / 3.0 gives 166.
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (currenItemsStatus == Enums.RequestActionType.ItemAssignedToCourier.getValue()) {
            // A query of only spaces still has length above 0 but trims to "", which every AWB
            // contains, so all active rows match.
            if (s.length() > 0 && tripsFilterNew != null) {
                tripsFilterNew.clear();
                String str = s.toString().toLowerCase().trim();
                for (int i = 0; i < tripsNew.size(); i++) {
                    // The active tab matches a query against the AWB or the reference, so "ab"
                    // matches a row with AWB "XAB9"; the other two tabs match the AWB only.
                    if (tripsNew.get(i).getAwb().toLowerCase().trim().contains(str) ||
                            tripsNew.get(i).getReferenceNumber().toLowerCase().contains(str)) {
                        // tripsNew holds rows of all three tabs, so the status test keeps other
                        // tabs' rows out.
                        if (tripsNew.get(i).getItemStatus() == Enums.RequestActionType.ItemAssignedToCourier.getValue())
                            tripsFilterNew.add(tripsNew.get(i));
                    }
                }
                // Resets every entry to 0 but keeps the list length, which still equals the
                // unfiltered row count of the tab.
                Collections.fill(activeItemsPositions, 0);
                recycleViewCustomersTripsAdapter.notifyDataSetChanged();
            } else {
                if (tripsFilterNew != null) {
                    tripsFilterNew.clear();
                    for (int i = 0; i < tripsNew.size(); i++)
                        if (tripsNew.get(i).getItemStatus() == Enums.RequestActionType.ItemAssignedToCourier.getValue())
                            tripsFilterNew.add(tripsNew.get(i));
                    Collections.fill(activeItemsPositions, 0);
                    recycleViewCustomersTripsAdapter.notifyDataSetChanged();
                }
            }
        } else if (currenItemsStatus == Enums.RequestActionType.ItemDeliveredToCustomer.getValue()) {
            if (s.length() > 0 && tripsDeliveredFilterNew != null) {
                tripsDeliveredFilterNew.clear();
                String str = s.toString().toLowerCase().trim();
                for (int i = 0; i < tripsNew.size(); i++) {
                    if (tripsNew.get(i).getAwb().toLowerCase().trim().contains(str)) {
                        if (tripsNew.get(i).getItemStatus() == Enums.RequestActionType.ItemDeliveredToCustomer.getValue())
                            tripsDeliveredFilterNew.add(tripsNew.get(i));
                    }
                }
                Collections.fill(deliveredItemsPositions, 0);
                recycleViewCustomersTripsDelivered_adapter.notifyDataSetChanged();
            } else {
                if (tripsDeliveredFilterNew != null) {
                    tripsDeliveredFilterNew.clear();
                    for (int i = 0; i < tripsNew.size(); i++)
                        if (tripsNew.get(i).getItemStatus() == Enums.RequestActionType.ItemDeliveredToCustomer.getValue())
                            tripsDeliveredFilterNew.add(tripsNew.get(i));
                    Collections.fill(deliveredItemsPositions, 0);
                    recycleViewCustomersTripsDelivered_adapter.notifyDataSetChanged();
                }
            }
        } else if (currenItemsStatus == Enums.RequestActionType.ItemVoidFromCustomer.getValue()) {
            if (s.length() > 0 && tripsReturnFilterNew != null) {
                tripsReturnFilterNew.clear();
                String str = s.toString().toLowerCase().trim();
                for (int i = 0; i < tripsNew.size(); i++) {
                    if (tripsNew.get(i).getAwb().toLowerCase().trim().contains(str)) {
                        if (tripsNew.get(i).getItemStatus() == Enums.RequestActionType.ItemVoidFromCustomer.getValue())
                            tripsReturnFilterNew.add(tripsNew.get(i));
                    }
                }
                Collections.fill(returnedItemsPositions, 0);
                recycleViewCustomersTripsReturn_adapter.notifyDataSetChanged();
            } else {
                if (tripsReturnFilterNew != null) {
                    tripsReturnFilterNew.clear();
                    for (int i = 0; i < tripsNew.size(); i++)
                        if (tripsNew.get(i).getItemStatus() == Enums.RequestActionType.ItemVoidFromCustomer.getValue())
                            tripsReturnFilterNew.add(tripsNew.get(i));
                    Collections.fill(returnedItemsPositions, 0);
                    recycleViewCustomersTripsReturn_adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Global.hideAllSoftKeyboard(getActivity());
        }
        return false;
    }

    /**
     * Static so callers without an instance can post a status for one AWB with the last known
     * coordinates. It clears awbOpenSignature first, and the "" + concatenations turn a null
     * argument into the text "null". It needs a view model created by a view.
     */
    public static void updateShipmentsStatus(String AWB, int itemStatus, String itemStatusNote, String SPODEmployeeOtp) {
        awbOpenSignature = "";
        updateShipmentStatusViewModel.UpdateShipmentStatus("" + AWB, itemStatus, "" + itemStatusNote, "" + SPODEmployeeOtp, lat, lng);
    }

    /**
     * Same as updateShipmentsStatus but sends a list of ids instead of one AWB.
     */
    public static void updateShipmentsStatusIDs(ArrayList<Integer> IDs, int itemStatus, String itemStatusNote, String SPODEmployeeOtp) {
        awbOpenSignature = "";
        updateShipmentStatusViewModel.UpdateShipmentStatus(IDs, itemStatus, "" + itemStatusNote, "" + SPODEmployeeOtp, lat, lng);
    }

    /**
     * Sends the encoded pictures with the current coordinates; the result only produces a toast.
     */
    public void postShipmentsItemPhoto(int itemStatus, int itemID, ArrayList<String> imageUrl) {
        postShipmentItemPhotosViewModel.PostShipmentItemPhotos(itemStatus, itemID, imageUrl, lat, lng);
    }

    /**
     * Static and filled by the ReturneReasonsViewModel observer; it is requested only while empty,
     * so later loads reuse it.
     */
    public static ArrayList<ReturneReasonsModel> reasons;

    /**
     * Writing back the same text fires onTextChanged, which re-filters by the current tab status.
     * setText moves the cursor to the start, so it is moved back to the end.
     */
    private void searchWithRefreshList() {
        searchEt.setText(searchEt.getText().toString());
        if (searchEt.getText().toString().length() > 0)
            searchEt.setSelection(searchEt.getText().toString().length());
    }

    @SuppressLint({"MissingPermission"})
    private void initialLocation() {
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
    }

    /**
     * Starts updates when fine location is already granted and returns true. Otherwise it requests
     * the permission under MY_PERMISSIONS_REQUEST_LOCATION and returns false, and the grant is
     * handled in onRequestPermissionsResult.
     */
    private boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            initialLocation();
            return true;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lat = "" + location.getLatitude();
        lng = "" + location.getLongitude();
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.d("Latitude", "disable");
        lat = "";
        lng = "";
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d("Latitude", "enable");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("Latitude", "status");
    }

    /**
     * Checks network first. With no connection it only shows a toast. With a connection and
     * location off, it offers the location settings screen. With location already on, it restarts
     * updates, and lat and lng stay empty until the next fix.
     */
    private void checkLocationEnabled(final Context context) {
        if (Global.isNetworkAvailable(context)) {
            if (!Global.isLocationEnabled(context)) {
                new AlertDialog.Builder(context)
                        .setMessage(R.string.gps_network_not_enabled)
                        .setPositiveButton(R.string.open_location_settings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();

            } else {
                initialLocation();
            }
        } else {
            Global.toast(context, context.getResources().getString(R.string.validationInternetConnection) + "");
        }
    }

    /**
     * Sums COD over the raw delivered items, counting each AWB prefix before "_" once. "A1_1" at
     * 50, "A1_2" at 50 and "B2" at 20 give 70.0. AWBs without "_" are each counted. The total uses
     * the unfiltered delivered list, so search text does not change it.
     */
    private void setTotalCOD() {
        if (tripsDeliveredFilter != null && tripsDeliveredFilter.size() > 0) {
            // Called from refills too, so the total's layout is shown only while the delivered
            // list is the visible one.
            if (binding.listDeliveredRV.getVisibility() == View.VISIBLE)
                binding.totalCODLL.setVisibility(View.VISIBLE);
            // The sum is a double and is displayed through string concatenation, so 70 shows as
            // "70.0".
            double totalCodValue = 0;
            ArrayList<String> deliveredItems = new ArrayList<>();
            ArrayList<CustomersTripModel> filterDeliveredItems = new ArrayList<>();
            for (int i = 0; i < tripsDeliveredFilter.size(); i++) {
                if (tripsDeliveredFilter.get(i).getAwb().contains("_")) {
                    int index = tripsDeliveredFilter.get(i).getAwb().indexOf("_");
                    if (!deliveredItems.contains(tripsDeliveredFilter.get(i).getAwb().substring(0, index))) {
                        deliveredItems.add(tripsDeliveredFilter.get(i).getAwb().substring(0, index));
                        filterDeliveredItems.add(tripsDeliveredFilter.get(i));
                    }
                } else {
                    filterDeliveredItems.add(tripsDeliveredFilter.get(i));
                }
            }
            for (int i = 0; i < filterDeliveredItems.size(); i++) {
                totalCodValue += filterDeliveredItems.get(i).getCodValue();
            }
            binding.totalCODTv.setText("" + totalCodValue);
        } else {
            // No delivered items hides the total even while the delivered tab is open.
            binding.totalCODLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        driverID = driverModels.get(i).getID();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
