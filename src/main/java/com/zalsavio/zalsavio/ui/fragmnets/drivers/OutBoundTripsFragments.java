/*
 * Shows a driver's outbound shipments, keeping only items whose status equals ItemOutBound. The
 * driver can search them by AWB or reference number, scan a code into the search box, open a
 * drop-off on a map, call the recipient, and take or submit item photos. Trip lists arrive through
 * the activity-scoped OutBoundTripsViewModel live data, or through a "get_driver_trips" fragment
 * result that is pushed into that same live data; one observer copies them into trips, derives
 * tripsFilter and drives the adapter. Status updates and photo uploads go through view models
 * scoped to this fragment and send the static lat and lng kept current by the network location
 * listener. Scrolling the list shrinks or restores a toolbar, tabs and this search bar through
 * static bindings of other screens. The view models, lat, lng and awbOpenSignature are static, so
 * every instance shares them and whichever instance wrote last wins.
 */
package com.zalsavio.zalsavio.ui.fragmnets.drivers;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gauravk.bubblenavigation.BubbleToggleView;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.BitmapsModel;
import com.zalsavio.zalsavio.data.model.CustomersTripModel;
import com.zalsavio.zalsavio.data.model.PicturesModel;
import com.zalsavio.zalsavio.databinding.FragmentOutBoundTripsBinding;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.GalleryPhotoCaptureActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.QRReadActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewOutBoundTripsAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.OutBoundTripsViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.PostShipmentItemPhotosViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateShipmentStatusViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateStoreShipmentStatusViewModel;
import com.zalsavio.zalsavio.util.CustomRecyclerView;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class OutBoundTripsFragments extends Fragment
        implements AdapterView.OnItemClickListener, TextWatcher,
        TextView.OnEditorActionListener, LocationListener {
    protected Context context;
    @BindView(R.id.barcode_LL)
    LinearLayout barcodeLL;
    @BindView(R.id.list_RV)
    RecyclerView listRV;
    @BindView(R.id.listDelivered_RV)
    RecyclerView listDeliveredRV;
    @BindView(R.id.listReturn_RV)
    RecyclerView listReturnRV;
    @BindView(R.id.search_Et)
    EditText searchEt;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    /**
     * Static so the static helpers updateShipmentsStatus and updateStoreShipmentsStatus can reach
     * it; each onCreateView overwrites it with the instance scoped to the newest fragment, and it
     * must be assigned before those helpers run.
     */
    public static UpdateShipmentStatusViewModel updateShipmentStatusViewModel;
    public static UpdateStoreShipmentStatusViewModel updateStoreShipmentStatusViewModel;

    /**
     * Scoped to the activity, so its trip list outlives this fragment's view, and any fragment of
     * the same activity that asks for this class gets the same instance.
     */
    OutBoundTripsViewModel outBoundTripsViewModel;

    PostShipmentItemPhotosViewModel postShipmentItemPhotosViewModel;

    /**
     * Every trip received, in any status. The adapter gets tripsFilter by reference, so both lists
     * are refilled in place with clear/addAll and never reassigned while the adapter is attached.
     */
    ArrayList<CustomersTripModel> trips;
    /**
     * The rows the adapter shows: the ItemOutBound trips, narrowed further by any search text.
     */
    ArrayList<CustomersTripModel> tripsFilter;
    RecycleViewOutBoundTripsAdapter recycleViewOutBoundTripsAdapter;
    /**
     * Created empty in onCreateView and handed to the adapter; nothing in this class adds to it,
     * and the submit handlers read from it by shipment item id.
     */
    ArrayList<PicturesModel> picturesModels;

    TinyDB tinydb;
    /**
     * Argument key under which newInstance stores the page number.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Holds the number of the last tapped phone field, read again just before dialing.
     */
    String phoneNumber = "";
    /**
     * removeSubmitPicsID holds the shipment item id of the last submitted picture batch; images
     * collects the Base64 strings that BitMapToString builds for one photo result.
     */
    int removeSubmitPicsID = -1;ArrayList<String> images;

    protected LocationManager locationManager;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99; //any number greater than 0
    /**
     * Latest network fix as decimal text. It is empty until the first fix and after the provider
     * is disabled. Because it is static, every instance and the static updateShipmentsStatus read
     * the same values; onItemClick treats empty or the text "null" as no location.
     */
    public static String lat = "";
    public static String lng = "";

    /**
     * Passes the page through arguments, so the framework can rebuild the fragment with its
     * no-argument constructor and still find the page.
     */
    public static OutBoundTripsFragments newInstance(int page) {

        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        OutBoundTripsFragments fragment = new OutBoundTripsFragments();
        fragment.setArguments(args);
        return fragment;

    }
    /**
     * The view binding over the same hierarchy that ButterKnife binds; it is used for views
     * reached through the binding, such as the search layout and the CustomRecyclerView typed
     * list.
     */
    FragmentOutBoundTripsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the process-wide VM policy with one built from an empty builder, which enables
        // no detections, so no VM policy violations are reported from here on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Below API 23 permissions are granted at install, so updates start at once. From 23 the
        // runtime permission is checked first, and updates start either now or in
        // onRequestPermissionsResult after the user grants it.
        if (Build.VERSION.SDK_INT >= 23) {
            checkLocationPermission();
        } else {
            initialLocation();

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to the same root the binding inflated, so @BindView fields and binding
        // refer to the same view objects.
        binding = FragmentOutBoundTripsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);

        tinydb = new TinyDB(getActivity());


        searchEt.setHint(getResources().getString(R.string.searchAWBName));
        // The fragment is its own TextWatcher, so every edit, including programmatic setText
        // calls, refilters the list through onTextChanged.
        searchEt.addTextChangedListener(this);
        searchEt.setOnEditorActionListener(this);
        // Created before the trips observer can call setData, which passes this list to the
        // adapter.
        picturesModels=new ArrayList<>();
        // Clearing the search first makes onTextChanged restore the full outbound list.
        // outBoundTripsViewModel is read only when the gesture fires, after onCreateView has
        // assigned it below. The fresh data returns through customersTripsMutableLiveData, whose
        // observer stops the spinner.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchEt.setText("");
                outBoundTripsViewModel.getData();
            }
        });
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.appMainColor,
                R.color.appMainColor, R.color.appMainColor, R.color.appMainColor);
        outBoundTripsViewModel = ViewModelProviders.of(getActivity()).get(OutBoundTripsViewModel.class);
        // Shows or hides Global's progress dialog as the view model reports; the same pattern
        // repeats for each view model below.
        outBoundTripsViewModel.showProgressDialogMutableLiveData.observe(
                getViewLifecycleOwner(), isShow -> {
                    if (isShow) Global.progressLoading(getActivity());
                    else Global.dismissProgressLoading();
                });
        // A message can arrive instead of a list, so the spinner is stopped here too; otherwise it
        // would keep spinning after a failed load.
        outBoundTripsViewModel.showToastMutableLiveData.observe(
                getViewLifecycleOwner(), message -> {
                    Global.toast(getActivity(), message);
                    swipeContainer.setRefreshing(false);
                });
        outBoundTripsViewModel.customersTripsMutableLiveData.observe(
                getViewLifecycleOwner(),  tripsList -> {
                    swipeContainer.setRefreshing(false);

                    // A null list is ignored, leaving the current rows on screen.
                    if(tripsList!=null) {
                        Log.e("get_out_bound_trips: ", "" + tripsList.size());
                        // The lists are reused only while this view's listRV still holds the
                        // current adapter. A recreated view has a new RecyclerView with no
                        // adapter, so the else branch builds fresh lists and a fresh adapter for
                        // it.
                        if (recycleViewOutBoundTripsAdapter != null && listRV.getAdapter() == recycleViewOutBoundTripsAdapter) {
                            // Refills trips in place and rebuilds tripsFilter by status, then
                            // clears awbOpenSignature, which a code 116 result may have set. It
                            // then replays the current search text, so a typed query still narrows
                            // the new list.
                            trips.clear();
                            trips.addAll(tripsList);
                            tripsFilter.clear();
                            setItemStatusTrips(trips);
                            awbOpenSignature="";
                            recycleViewOutBoundTripsAdapter.notifyDataSetChanged();
                            onTextChanged(searchEt.getText(), 0, 0, 0);
                        } else {
                            // The first delivery for each view creates the lists and the adapter,
                            // which then keeps tripsFilter while that view lives.
                            trips = new ArrayList<>(tripsList);
                            tripsFilter = new ArrayList<>();
                            // tripsFilter must exist before setItemStatusTrips, which appends to
                            // it.
                            setItemStatusTrips(trips);
                            setData(tripsFilter,picturesModels);
                        }
                    }
                });

        // Scoped to this fragment, unlike the trips view model, yet stored in a static field.
        updateShipmentStatusViewModel = ViewModelProviders.of(this).get(UpdateShipmentStatusViewModel.class);
        updateShipmentStatusViewModel.showProgressDialogMutableLiveData.observe(
                getViewLifecycleOwner(), isShow -> {
                    if (isShow) Global.progressLoading(getActivity());
                    else Global.dismissProgressLoading();
                });
        // Any message, success or failure, clears the search and reloads the trips, so the list
        // reflects the server's current statuses after each update attempt.
        updateShipmentStatusViewModel.showToastMutableLiveData.observe(
                getViewLifecycleOwner(), message -> {
                    Global.toast(getActivity(), message);
                    searchEt.setText("");
                    outBoundTripsViewModel.getData();
                });
        // Photo uploads use a view model scoped to this fragment; postShipmentsItemPhoto is its
        // only caller here.
        postShipmentItemPhotosViewModel = ViewModelProviders.of(this).get(PostShipmentItemPhotosViewModel.class);
        postShipmentItemPhotosViewModel.showProgressDialogMutableLiveData.observe(
                getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isShow) {
                        if (isShow) Global.progressLoading(getActivity());
                        else Global.dismissProgressLoading();
                    }
                });
        postShipmentItemPhotosViewModel.showToastMutableLiveData.observe(
                getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String message) {
                        // Both branches show the message as a toast, so a success and a failure
                        // look the same to the driver.
                        if (message.equalsIgnoreCase(getActivity().getResources().getString(R.string.successPostPhoto))) {
                            Global.toast(getActivity(), message);

                        } else {
                            Global.toast(getActivity(), message);
                        }
                    }
                });
        // Store status updates run through this view model, reached from the static
        // updateStoreShipmentsStatus.
        updateStoreShipmentStatusViewModel = ViewModelProviders.of(this).get(UpdateStoreShipmentStatusViewModel.class);
        updateStoreShipmentStatusViewModel.showProgressDialogMutableLiveData.observe(
                getViewLifecycleOwner(), isShow -> {
                    if (isShow) Global.progressLoading(getActivity());
                    else Global.dismissProgressLoading();
                });
        // Messages from the store status update are observed but ignored, so the driver sees only
        // the progress dialog for this call.
        updateStoreShipmentStatusViewModel.showToastMutableLiveData.observe(
                getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String message) {
                    }
                });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here, not in onCreateView, because it needs getViewLifecycleOwner. The
        // listener is removed when that view is destroyed. Trips delivered under
        // "get_driver_trips" are pushed into the activity-scoped live data, so they take the same
        // observer path as a network load.
        getParentFragmentManager().setFragmentResultListener(
                "get_driver_trips",
                getViewLifecycleOwner(), (requestKey, bundle) -> {
                    ArrayList<CustomersTripModel> tripsList = bundle.getParcelableArrayList("trips");
                    if (tripsList != null) {
                        outBoundTripsViewModel.customersTripsMutableLiveData.setValue(tripsList);
                    }
                });
    }

    /**
     * Appends without clearing, so callers clear tripsFilter first. The count goes to
     * MainScreenDriverFragment before any search narrows the list. Example: 5 trips with 3 at
     * ItemOutBound report 3, even if a search later shows 1.
     */
    private void setItemStatusTrips(ArrayList<CustomersTripModel> trips) {
        for(int i=0;i<trips.size();i++){
            if(trips.get(i).getItemStatus()==Enums.RequestActionType.ItemOutBound.getValue()){
                tripsFilter.add(trips.get(i));
            }
        }
        setNumberOfAllCustomerTrips(tripsFilter.size());
    }

    /**
     * Hands the count to MainScreenDriverFragment's static refreshOutBoundTripsAdapter.
     */
    private void setNumberOfAllCustomerTrips(int size) {
        MainScreenDriverFragment.refreshOutBoundTripsAdapter(size);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume. When the driver returns from another activity, onActivityResult
        // runs before onResume, so a code 117 result is handled before Global deletes the item
        // pictures from folders.
        Global.deleteItemsPicturesFromFolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Updates were registered in onCreate, so they are removed in onDestroy. locationManager
        // stays null when the permission was never granted, which the check covers.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * The trips parameter receives tripsFilter. The adapter keeps that list and takes this
     * fragment as its listener, and onItemClick indexes tripsFilter by the position it gets back.
     */
    private void setData(ArrayList<CustomersTripModel> trips,ArrayList<PicturesModel> picturesModels) {


        recycleViewOutBoundTripsAdapter = new RecycleViewOutBoundTripsAdapter(getActivity(), trips,picturesModels,this);
        listRV.setAdapter(recycleViewOutBoundTripsAdapter);

        // Each call adds one more divider, but this runs only once per adapter creation.
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) decoration).setDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.shape_recycleview_divider_hieght));
        listRV.addItemDecoration(decoration);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        listRV.setLayoutManager(manager);
        listRV.setHasFixedSize(true);
        // The listener is set through binding.listRV, typed as CustomRecyclerView, because the
        // ButterKnife field is a plain RecyclerView; both refer to the same view.
        binding.listRV.setOnRvScrollListener(mScrollListener);
    }
    /**
     * Each direction acts only from the opposite state. Scrolling down collapses only when the
     * main toolbar is exactly _40sdp high, and scrolling up restores only at exactly _30sdp. A
     * height in between, during an animation, triggers neither, so repeated scroll events do not
     * restart the animations.
     */
    private CustomRecyclerView.OnScrollListener mScrollListener = new CustomRecyclerView.OnScrollListener() {
        @Override
        protected void onGoUp() {
            int minHight = getResources().getDimensionPixelSize(R.dimen._30sdp);
            if (MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getLayoutParams().height == minHight) {
                showViews();
            }
        }

        @Override
        protected void onGoDown() {
            int maxHight = getResources().getDimensionPixelSize(R.dimen._40sdp);
            if (MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getLayoutParams().height == maxHight) {
                hideViews();
            }
        }
    };
    /**
     * Slides the toolbar icons and this search bar up by the toolbar's height and the tabs down by
     * their own height, then shrinks heights and text sizes. It writes through static bindings of
     * MainScreenDriversActivity, MainScreenDriverFragment and CustomersTripsFragments, so all
     * three must have live views when a scroll happens.
     */
    private void hideViews() {
        MainScreenDriversActivity.binding.toolbarMain.homeLL.animate().setDuration(300).translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.menuLL.animate().setDuration(300).translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.notificationLL.animate().setDuration(300).translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        binding.searchLayout.searchLL.animate().setDuration(300).translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriverFragment.binding.tabs.animate().setDuration(300).translationY(MainScreenDriverFragment.binding.tabs.getHeight()).setInterpolator(new AccelerateInterpolator(2));

        // Called with the larger size first, here and below; showViews reverses each pair. The
        // toolbar ends at _30sdp, the height mScrollListener checks before restoring.
        Global.minimizeToolbarHigh(getActivity(), MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl, getResources().getDimensionPixelSize(R.dimen._40sdp), getResources().getDimensionPixelSize(R.dimen._30sdp));
        // The tabs and the search bar collapse to zero height, while the top navigation and bubble
        // container only shrink.
        Global.minimizeToolbarHigh(getActivity(), MainScreenDriverFragment.binding.tabs, getResources().getDimensionPixelSize(R.dimen._35sdp), 0);
        Global.minimizeToolbarHigh(getActivity(), binding.searchLayout.searchLL, getResources().getDimensionPixelSize(R.dimen._40sdp), 0);

        Global.minimizeToolbarHigh(getActivity(), CustomersTripsFragments.binding.topNavigationConstraint, getResources().getDimensionPixelSize(R.dimen._40sdp), getResources().getDimensionPixelSize(R.dimen._30sdp));
        Global.minimizeToolbarHigh(getActivity(), CustomersTripsFragments.binding.BubbleToggleViewContainerFl, getResources().getDimensionPixelSize(R.dimen._45sdp), getResources().getDimensionPixelSize(R.dimen._35sdp));

       Global.minimizeTextview(getActivity(),MainScreenDriversActivity.binding.toolbarMain.mainAppTitleTv, getResources().getDimensionPixelSize(R.dimen._13ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));
        // Child 1 of each of the first three BubbleToggleView children of topNavigationConstraint
        // must be a TextView; the casts rely on that layout.
        TextView currentTb = ((TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(0)).getChildAt(1));
        Global.minimizeTextview(getActivity(),currentTb, getResources().getDimensionPixelSize(R.dimen._10ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));
         currentTb = ((TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(1)).getChildAt(1));
        Global.minimizeTextview(getActivity(),currentTb, getResources().getDimensionPixelSize(R.dimen._10ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));
         currentTb = ((TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(2)).getChildAt(1));
        Global.minimizeTextview(getActivity(),currentTb, getResources().getDimensionPixelSize(R.dimen._10ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));
    }

    /**
     * Mirrors hideViews: translations return to zero and each height goes back from its collapsed
     * size to its full size, ending the toolbar at _40sdp for the next collapse check.
     */
    private void showViews() {
        MainScreenDriversActivity.binding.toolbarMain.homeLL.animate().setDuration(300).translationY(0).setInterpolator(new DecelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.menuLL.animate().setDuration(300).translationY(0).setInterpolator(new DecelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.notificationLL.animate().setDuration(300).translationY(0).setInterpolator(new DecelerateInterpolator(2));
        binding.searchLayout.searchLL.animate().setDuration(300).translationY(0).setInterpolator(new DecelerateInterpolator(2));
        MainScreenDriverFragment.binding.tabs.animate().setDuration(300).translationY(0).setInterpolator(new DecelerateInterpolator(2));

        // The main title is restored with resetTextview, from _8ssp back to _13ssp.
        Global.resetTextview(getActivity(), MainScreenDriversActivity.binding.toolbarMain.mainAppTitleTv, getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._13ssp));



        Global.resetToolbarHigh(getActivity(), MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl, getResources().getDimensionPixelSize(R.dimen._30sdp), getResources().getDimensionPixelSize(R.dimen._40sdp));
        Global.resetToolbarHigh(getActivity(), MainScreenDriverFragment.binding.tabs, 0, getResources().getDimensionPixelSize(R.dimen._35sdp));
        Global.resetToolbarHigh(getActivity(), binding.searchLayout.searchLL, 0, getResources().getDimensionPixelSize(R.dimen._40sdp));
        Global.resetToolbarHigh(getActivity(), CustomersTripsFragments.binding.topNavigationConstraint, getResources().getDimensionPixelSize(R.dimen._30sdp), getResources().getDimensionPixelSize(R.dimen._40sdp));
        Global.resetToolbarHigh(getActivity(), CustomersTripsFragments.binding.BubbleToggleViewContainerFl, getResources().getDimensionPixelSize(R.dimen._35sdp), getResources().getDimensionPixelSize(R.dimen._45sdp));

        // The tab labels go back from _8ssp to _10ssp through minimizeTextview with the sizes
        // swapped.
        TextView currentTb = ((TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(0)).getChildAt(1));
        Global.minimizeTextview(getActivity(),currentTb, getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._10ssp));
         currentTb = ((TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(1)).getChildAt(1));
        Global.minimizeTextview(getActivity(),currentTb, getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._10ssp));
         currentTb = ((TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(2)).getChildAt(1));
        Global.minimizeTextview(getActivity(),currentTb, getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._10ssp));
    }


    /**
     * Every action first needs a device location. If lat or lng is empty or the text "null", the
     * tap only runs checkLocationEnabled and is dropped, so the driver taps again once a fix has
     * arrived.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        if((lat.equalsIgnoreCase("")||lat.equalsIgnoreCase("null"))||(lng.equalsIgnoreCase("")||lng.equalsIgnoreCase("null"))){
            checkLocationEnabled(getActivity());
        }
        else {
            // The tapped child's id inside the row selects the action.
            if (view.getId() == R.id.detailedDescription_Tv) {

                // These locals shadow the static fields: they hold the trip's drop-off
                // coordinates, not the device's.
                String  lat = tripsFilter.get(position).getLat();
                String  lng =tripsFilter.get(position).getLng();
                if (!lat.equalsIgnoreCase("") && !lng.equalsIgnoreCase("") && !lat.equalsIgnoreCase("null") && !lng.equalsIgnoreCase("null")) {
                    // Double.parseDouble turns the stored text into numbers; text that is not
                    // numeric throws NumberFormatException here.
                    String map = "http://maps.google.com/maps?q=loc:" + Double.parseDouble(lat) + "," + Double.parseDouble(lng);
                    Intent Int = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                    // Pins the Google Maps activity, so startActivity throws
                    // ActivityNotFoundException on a device without that app.
                    Int.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    startActivity(Int);
                }
            }
            else if (view.getId() == R.id.takePhoto_LL) {

                // When permissions are missing, isCameraPermissionGranted requests them and
                // returns false, so the first tap only prompts and the driver taps again after
                // granting.
                if (isCameraPermissionGranted()) {
                    Intent intent = new Intent(getActivity(), GalleryPhotoCaptureActivity.class);
                    intent.putExtra("shipmentsItemIDInGalleryPhoto", "" + tripsFilter.get(position).getShippmentItemID());
                    intent.putExtra("awbInGalleryPhoto", "" + tripsFilter.get(position).getAwb());
                    // Request code 117 sends the result to onActivityResult, which uploads the
                    // captured bitmaps for the item id passed here.
                    startActivityForResult(intent, 117);
                    getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
            } else if (view.getId() == R.id.mobileNumber_Tv) {
                // A null, empty or "null" number is skipped. With permission, the AWB is tagged
                // CourierCalledTheCustomer before dialing, so the status is sent even if the call
                // is not completed.
                phoneNumber = tripsFilter.get(position).getRecipientMobileNumber1();
                if (phoneNumber != null && phoneNumber.length() > 0) {
                    if (phoneNumber != null && !phoneNumber.equalsIgnoreCase("null")) {
                        if (isCallPermissionGranted()) {
                            updateShipmentsStatus("" + tripsFilter.get(position).getAwb(), Enums.RequestActionType.CourierCalledTheCustomer.getValue(), "");
                            Global.callPhone(getActivity(), phoneNumber);
                        }

                    }
                }
            } else if (view.getId() == R.id.mobileNumber2_Tv) {
                // Same flow as the first number, using the recipient's second mobile number.
                phoneNumber = tripsFilter.get(position).getRecipientMobileNumber2();
                if (phoneNumber != null && phoneNumber.length() > 0) {
                    if (phoneNumber != null && !phoneNumber.equalsIgnoreCase("null")) {
                        if (isCallPermissionGranted()) {
                            updateShipmentsStatus("" + tripsFilter.get(position).getAwb(), Enums.RequestActionType.CourierCalledTheCustomer.getValue(), "");
                            Global.callPhone(getActivity(), phoneNumber);
                        }

                    }
                }
            } else if (view.getId() == R.id.submit_LL) {
                // Collects the pictures whose id equals this row's shipment item id; with none,
                // nothing is sent. Example: picture ids 7, 9 and 7 on a row with item id 7 give a
                // two-picture batch.
                ArrayList<PicturesModel> picturesList = new ArrayList<>();
                for (int k = 0; k < picturesModels.size(); k++) {
                    if (tripsFilter.get(position).getShippmentItemID() == picturesModels.get(k).getId()) {
                        picturesList.add(picturesModels.get(k));
                    }
                }
                if (picturesList.size() > 0) {

                    ArrayList<String> imagesArray = new ArrayList<>();
                    for (int k = 0; k < picturesList.size(); k++) {
                        imagesArray.add(picturesList.get(k).getPic());
                    }
                    // Every match carries the row's item id, so the first one's id stands for the
                    // whole batch.
                    removeSubmitPicsID=picturesList.get(0).getId();
                    postShipmentsItemPhoto(Enums.RequestActionType.CourierTakePhotos.getValue(), picturesList.get(0).getId(), imagesArray);
                }
            } else if (view.getId() == R.id.submitBtn) {
                // Same flow as submit_LL, reached from the row's submit button.
                ArrayList<PicturesModel> picturesList = new ArrayList<>();
                for (int k = 0; k < picturesModels.size(); k++) {
                    if (tripsFilter.get(position).getShippmentItemID() == picturesModels.get(k).getId()) {
                        picturesList.add(picturesModels.get(k));
                    }
                }
                if (picturesList.size() > 0) {

                    ArrayList<String> imagesArray = new ArrayList<>();
                    for (int k = 0; k < picturesList.size(); k++) {
                        imagesArray.add(picturesList.get(k).getPic());
                    }
                    removeSubmitPicsID=picturesList.get(0).getId();
                    postShipmentsItemPhoto(Enums.RequestActionType.CourierTakePhotos.getValue(), picturesList.get(0).getId(), imagesArray);
                }
            }
        }

    }

    /**
     * Prefixes awb and notes with "", so a null value is sent as the text "null". It requires
     * updateStoreShipmentStatusViewModel to have been assigned by an onCreateView.
     */
    public static void updateStoreShipmentsStatus(String awb, int action, String notes) {

        updateStoreShipmentStatusViewModel.UpdateStoreShipmentStatus("" + awb, action, "" + notes);


    }

    /**
     * Requests the permission under code 12 and returns false when missing.
     * onRequestPermissionsResult only shows a toast, so the call is placed on the next tap.
     */
    public boolean isCallPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 12);
                return false;
            }
        } else {
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE are needed and are requested together under code 11,
     * in that order.
     */
    public boolean isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED&&ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                return false;
            }
        } else {
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The cases match the codes used by the permission checks: 11 for camera and storage, 12
        // for calls, and MY_PERMISSIONS_REQUEST_LOCATION for location.
        switch (requestCode) {

            case 11: {

                // The results follow the order requested, so index 0 is CAMERA and index 1 is
                // WRITE_EXTERNAL_STORAGE.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    Global.toast(getActivity(), getResources().getString(R.string.successPermission));

                }


                return;
            }
            case 12: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Global.toast(getActivity(), getResources().getString(R.string.successPermission));

                }
                return;
            }
            case MY_PERMISSIONS_REQUEST_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Checks again before starting updates, then initialLocation begins delivering
                    // fixes without another tap.
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        //Request location updates:
                        initialLocation();
                    }

                } else {

                    // After a denial lat and lng stay empty, so onItemClick keeps routing taps to
                    // checkLocationEnabled.
                    Global.toast(getActivity(), "permission denied");
                }
                return;
        }
    }


    @OnClick({R.id.searchBarcodeIV})
    public void onViewClicked() {
        // Opens the scanner under request code 111; the scanned text is put into the search box
        // and filters the list.
        Intent intent = new Intent(getActivity(), QRReadActivity.class);
        intent.putExtra("barcodeStatment",getResources().getString(R.string.barcodeSearchAwbStatment));
        startActivityForResult(intent, 111);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // This branch runs before the null check on data. Any exception inside it is caught and
        // printed, so a failed step here only skips the upload.
        if (requestCode == 117) {
            try {
                // Reset on each result, so photos from an earlier capture are not sent again.
                images = new ArrayList<>();

                String shipmentsItemIDInGalleryPhoto = data.getStringExtra("shipmentsItemIDInGalleryPhoto");


                // The bitmaps come from the static Global.bitmapsModels list, not from the intent;
                // entries with a null bitmap are skipped.
                ArrayList<BitmapsModel> bitmapIDS = Global.bitmapsModels;

                if (bitmapIDS.size() > 0) {
                    for (int k = 0; k < bitmapIDS.size(); k++) {
                        if (bitmapIDS.get(k).getBitmap() != null) {
                            Bitmap photo = getResizedBitmap(bitmapIDS.get(k).getBitmap(), 500);
                            BitMapToString(photo);

                        }
                    }
                    // Uploads only when the capture screen returned an item id; Integer.parseInt
                    // turns it back into the int the view model takes.
                    if (shipmentsItemIDInGalleryPhoto != null && shipmentsItemIDInGalleryPhoto.length() > 0) {
                        postShipmentsItemPhoto(Enums.RequestActionType.CourierTakePhotos.getValue(), Integer.parseInt(shipmentsItemIDInGalleryPhoto), images);

                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (data != null) {
            if (requestCode == 111) {
                // The scanned code comes back in the "resultQR" extra.
                String resultQR = data.getStringExtra("resultQR");
                // setText fires onTextChanged, so the list narrows to the scanned code at once;
                // the selection puts the cursor at the end.
                searchEt.setText(resultQR);
                searchEt.setSelection(searchEt.getText().length());

            } else if (requestCode == 116) {
                // Stores the returned code in awbOpenSignature only when checkAWB is true and the
                // code is not empty, then redraws the rows.
                String resultQR = data.getStringExtra("resultQR");
                boolean  checkAWB = data.getBooleanExtra("checkAWB", false);
                if(checkAWB&&!resultQR.equalsIgnoreCase("")) {
                    awbOpenSignature=resultQR;
                    recycleViewOutBoundTripsAdapter.notifyDataSetChanged();
                }

            }
        }
    }
    /**
     * Appends to images instead of returning. PNG is lossless, so the quality value of 100 has no
     * effect, and Base64.DEFAULT inserts line breaks into the output.
     */
    public void BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        images.add(encodedImage);
    }

    /**
     * Scales the longer side to maxSize and keeps the aspect ratio; smaller images are scaled up
     * too. Example: 1000x500 has ratio 2, giving 500x250. 400x800 has ratio 0.5, giving 250x500. A
     * square falls into the else branch and becomes 500x500.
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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Keeps ItemOutBound trips whose AWB or reference number contains the query, ignoring case.
     * The query is trimmed, so " ab1 " matches AWB "XAB12". An empty query restores every outbound
     * trip. Both branches do nothing while the lists are null, because text can change before any
     * data arrives.
     */
    @Override
    public void onTextChanged(CharSequence s, int i, int before, int i2) {
        if (s.length() > 0 && tripsFilter != null) {
            tripsFilter.clear();

            String charSequence = s.toString();
            charSequence = charSequence.toLowerCase().trim();
            for (int i3 = 0; i3 < trips.size(); i3++) {
                // The AWB is trimmed before matching, while the reference number is only
                // lowercased.
                if ((trips.get(i3).getAwb().toLowerCase().trim().contains(charSequence) ||
                        trips.get(i3).getReferenceNumber().toLowerCase().contains(charSequence)) &&
                        trips.get(i3).getItemStatus() == Enums.RequestActionType.ItemOutBound.getValue())
                    tripsFilter.add(trips.get(i3));
            }
            // recycleViewOutBoundTripsAdapter is set whenever tripsFilter is non-null, because the
            // trips observer creates both together.
            recycleViewOutBoundTripsAdapter.notifyDataSetChanged();
        } else if (tripsFilter != null) {
            tripsFilter.clear();
            for (int i3 = 0; i3 < trips.size(); i3++) {
                if (trips.get(i3).getItemStatus() == Enums.RequestActionType.ItemOutBound.getValue())
                    tripsFilter.add(trips.get(i3));
            }
            recycleViewOutBoundTripsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action hides the keyboard. Returning false leaves the default editor
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //hide the keyboard
            Global.hideAllSoftKeyboard(getActivity());

        }
        return false;
    }

    /**
     * The AWB from a code 116 result. It is cleared by each status update and by each new trip
     * list.
     */
    public static String awbOpenSignature="";
    /**
     * Clears awbOpenSignature, then sends the update with an empty fourth argument and the device
     * location held at the time of the call.
     */
    public static void updateShipmentsStatus(String awb, int action, String notes) {

        awbOpenSignature="";
        updateShipmentStatusViewModel.UpdateShipmentStatus("" + awb, action, "" + notes,""
        ,OutBoundTripsFragments.lat,OutBoundTripsFragments.lng);


    }
    /**
     * Sends the photos with the device's current lat and lng, which may still be empty if no fix
     * has arrived.
     */
    public void postShipmentsItemPhoto(int action,int shippmentItemID,ArrayList<String> picturesImages){

        postShipmentItemPhotosViewModel.PostShipmentItemPhotos(action, shippmentItemID, picturesImages,lat,lng);

    }
    /**
     * Setting the same text back fires onTextChanged, which reruns the filter over the current
     * trips; the cursor then moves to the end.
     */
    private void searchWithRefreshList() {
        searchEt.setText(searchEt.getText().toString());
        if (searchEt.getText().toString().length() > 0)
            searchEt.setSelection(searchEt.getText().toString().length());
    }

    /**
     * Uses the network provider with zero time and zero distance, so every fix is delivered to
     * onLocationChanged. It is only called once the permission is held or below API 23.
     */
    private void initialLocation() {
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);

    }

    /**
     * Both rationale branches make the same request. The method returns true only when the
     * permission was already held and updates have started.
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
        // Stored as text, since the view models and onItemClick take the coordinates as strings.
        lat = "" + location.getLatitude();
        lng = "" + location.getLongitude();
    }

    @Override
    public void onProviderDisabled(String s) {

        Log.d("Latitude", "disable");
        // Clearing the fix makes onItemClick ask for location again before any action.
        lat = "";
        lng = "";
    }

    @Override
    public void onProviderEnabled(String s) {
        Log.d("Latitude", "enable");
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        Log.d("Latitude", "status");
    }
    /**
     * With no network, it only shows a toast. With location off, it offers the location settings
     * screen. Otherwise it restarts the location updates, asking for the permission if missing.
     */
    private void checkLocationEnabled(Context context) {
        if (Global.isNetworkAvailable(context)) {
            if(!Global.isLocationEnabled(context)){
                new AlertDialog.Builder(context)
                        .setMessage(R.string.gps_network_not_enabled)
                        .setPositiveButton(R.string.open_location_settings, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                // Opens the system location settings. Once the provider is
                                // enabled, fixes resume through any updates that are already
                                // registered.
                                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                        .setNegativeButton(R.string.cancel,null)
                        .show();
            }
            else {
                checkLocationPermission();
            }
        } else {
            Global.toast(context, "" + context.getResources().getString(R.string.validationInternetConnection));
        }

    }



}
