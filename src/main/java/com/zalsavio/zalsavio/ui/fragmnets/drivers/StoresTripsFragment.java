/*
 * Shows the driver's list of stores to visit, with a name search box, pull-to-refresh, and row
 * taps that open a map, place a call or open the store's items. onViewCreated wires the observers.
 * Each list from the view model either refills the existing lists in place and re-applies the
 * current search, or, on first arrival, builds the adapter through setData. stModels holds the
 * full list and storesModelsFilter the visible subset the adapter was given, so once the adapter
 * exists both are mutated, never replaced. Scrolling collapses or restores toolbars, tabs and the
 * search bar reached through the host screens' static bindings.
 */
package com.zalsavio.zalsavio.ui.fragmnets.drivers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.gauravk.bubblenavigation.BubbleToggleView;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.StoresModel;
import com.zalsavio.zalsavio.databinding.FragmentStoresTripsBinding;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.storetrips_activities.StoreItemsActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewStoresTripsAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.StoresTripsViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateStoreShipmentStatusViewModel;
import com.zalsavio.zalsavio.util.CustomRecyclerView;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

/**
 * Acts as its own item-click, search-text and keyboard-action listener, so the adapter and the
 * search field call straight back into this instance.
 */
public class StoresTripsFragment extends Fragment implements AdapterView.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener {

    FragmentStoresTripsBinding binding;
    /**
     * Bundle key under which newInstance stores the page number that onCreate reads back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    StoresTripsViewModel storesTripsViewModel;
    /**
     * Static so the static updateStoreShipmentsStatus can reach it; it is assigned in
     * onViewCreated, so that method must only be called after a view has been created.
     */
    public static UpdateStoreShipmentStatusViewModel updateStoreShipmentStatusViewModel;
    String phoneNumber = "";
    RecycleViewStoresTripsAdapter myTripsRecycleViewAdapter;
    /**
     * Visible subset of stModels; the adapter holds this same list object, so filtering clears and
     * refills it rather than assigning a new list.
     */
    ArrayList<StoresModel> storesModelsFilter;
    /**
     * Full copy of the last loaded stores, the source the search filter reads from.
     */
    ArrayList<StoresModel> stModels;
    @BindView(R.id.list_RV)
    RecyclerView listRV;
    @BindView(R.id.search_Et)
    EditText searchEt;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    TinyDB tinyDB;

    /**
     * Uses the main toolbar's current height as the state flag: 40sdp when expanded, 30sdp when
     * collapsed. Each direction animates only from the opposite state, so repeated scroll events
     * in one direction do nothing. While the height is mid-animation it equals neither value, and
     * both callbacks skip.
     */
    private CustomRecyclerView.OnScrollListener mScrollListener = new CustomRecyclerView.OnScrollListener() {
        @Override
        protected void onGoUp() {
            int _30sdpValue = getResources().getDimensionPixelSize(R.dimen._30sdp);
            if (MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getLayoutParams().height == _30sdpValue) {
                showViews();
            }
        }

        @Override
        protected void onGoDown() {
            int _40sdpValue = getResources().getDimensionPixelSize(R.dimen._40sdp);
            if (MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getLayoutParams().height == _40sdpValue) {
                hideViews();
            }
        }
    };


    /**
     * The fragment must be created through this factory, because onCreate reads the arguments
     * without a null check.
     */
    public static StoresTripsFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        StoresTripsFragment fragment = new StoresTripsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view binding and the ButterKnife fields point into this one inflated view, so listRV
        // and binding.listRV are the same RecyclerView; setData relies on that when it sets the
        // scroll listener through the binding.
        binding = FragmentStoresTripsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);
        tinyDB = new TinyDB(getActivity());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every keystroke re-filters the list through onTextChanged.
        searchEt.addTextChangedListener(this);
        searchEt.setOnEditorActionListener(this);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the search fires onTextChanged with empty text, which restores the full
                // list before the reload; the fresh data then arrives in the storesMutableLiveData
                // observer.
                searchEt.setText("");
                storesTripsViewModel.getData(false);
            }
        });
        swipeContainer.setColorSchemeResources(R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor);

        // Scoped to the activity, so the instance and its last loaded list outlive this fragment's
        // view, and a recreated view receives the last list again as soon as it observes.
        storesTripsViewModel = ViewModelProviders.of(getActivity()).get(StoresTripsViewModel.class);
        storesTripsViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showProgressDialog) {
                if (showProgressDialog) {
                    Global.progressLoading(getActivity());
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        storesTripsViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                Global.toast(getActivity(), msg);
                // A toast marks the end of a request, so the refresh spinner stops here as well as
                // on list delivery.
                swipeContainer.setRefreshing(false);

            }
        });
        storesTripsViewModel.storesMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<StoresModel>>() {
            @Override
            public void onChanged(ArrayList<StoresModel> storesModels) {
                swipeContainer.setRefreshing(false);

                if (storesModels != null) {
                    // Checks that the adapter exists and is still attached to this RecyclerView.
                    // After the view is recreated, listRV is a new view with no adapter, so the
                    // else branch builds a fresh one.
                    if (myTripsRecycleViewAdapter != null && listRV.getAdapter() == myTripsRecycleViewAdapter) {
                        // Refilled in place because the adapter holds storesModelsFilter itself;
                        // assigning a new list would leave the adapter showing the old one.
                        stModels.clear();
                        stModels.addAll(storesModels);
                        storesModelsFilter.clear();
                        storesModelsFilter.addAll(stModels);
                        myTripsRecycleViewAdapter.notifyDataSetChanged();
                        // Re-applies the current search text to the new data, so a query typed
                        // before the refresh keeps filtering; onTextChanged ignores the position
                        // arguments.
                        onTextChanged(searchEt.getText(), 0, 0, 0);
                    } else {
                        // Copies are taken so that later clear and addAll calls on these lists
                        // never touch the list held by the view model.
                        stModels = new ArrayList<>(storesModels);
                        storesModelsFilter = new ArrayList<>(stModels);
                        setData(storesModelsFilter);
                    }

                }


            }
        });

        // Scoped to this fragment, unlike the stores view model, and published through the static
        // field for updateStoreShipmentsStatus.
        updateStoreShipmentStatusViewModel = ViewModelProviders.of(this).get(UpdateStoreShipmentStatusViewModel.class);
        updateStoreShipmentStatusViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showProgressDialog) {
                if (showProgressDialog) {
                    Global.progressLoading(getActivity());
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        updateStoreShipmentStatusViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Any message from the status update, success or error, is not shown; it only
                // triggers a reload of the store list.
                storesTripsViewModel.getData(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from StoreItemsActivity or the dialer, so
        // status changes made there show up in the list.
        storesTripsViewModel.getData(false);
    }

    /**
     * Builds the adapter over the passed list and configures the RecyclerView. It is called only
     * from the first-load branch; each call would add one more divider decoration.
     */
    private void setData(ArrayList<StoresModel> featuredModels) {
        myTripsRecycleViewAdapter = new RecycleViewStoresTripsAdapter(getActivity(), featuredModels, this);
        listRV.setAdapter(myTripsRecycleViewAdapter);
        // 1 is the vertical orientation constant, matching the vertical LinearLayoutManager below.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_recycleview_divider_hieght));
        listRV.addItemDecoration(dividerItemDecoration);
        final LinearLayoutManager myRecycleViewLinearLayoutManager = new LinearLayoutManager(getActivity());
        listRV.setLayoutManager(myRecycleViewLinearLayoutManager);
        listRV.setHasFixedSize(true);

        // Scroll events go through the CustomRecyclerView's own listener hook, which calls
        // hideViews or showViews via mScrollListener.
        binding.listRV.setOnRvScrollListener(mScrollListener);
    }

    /**
     * Collapses chrome owned by other screens through their static bindings; the customers tab's
     * parts are skipped when that tab was never made. Toolbar 40→30sdp, tabs 35→0, search bar 40→0, top navigation 40→30, bubble container
     * 45→35, title 13→8ssp, bubble labels 10→8ssp.
     */
    private void hideViews() {
        // The toolbar icons and the search bar slide up by the toolbar's current height, while the
        // tabs slide down by their own height, all over 300 ms with acceleration; the size changes
        // below run alongside.
        MainScreenDriversActivity.binding.toolbarMain.homeLL.animate().setDuration(300)
                .translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.menuLL.animate().setDuration(300)
                .translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.notificationLL.animate().setDuration(300)
                .translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));

        binding.searchLayout.searchLL.animate().setDuration(300)
                .translationY(-MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriverFragment.binding.tabs.animate().setDuration(300)
                .translationY(MainScreenDriverFragment.binding.tabs.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));


        Global.minimizeToolbarHigh(getActivity(), MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl,
                getResources().getDimensionPixelSize(R.dimen._40sdp), getResources().getDimensionPixelSize(R.dimen._30sdp));
        Global.minimizeToolbarHigh(getActivity(), MainScreenDriverFragment.binding.tabs,
                getResources().getDimensionPixelSize(R.dimen._35sdp), 0);
        Global.minimizeToolbarHigh(getActivity(), binding.searchLayout.searchLL,
                getResources().getDimensionPixelSize(R.dimen._40sdp), 0);

        Global.minimizeTextview(getActivity(), MainScreenDriversActivity.binding.toolbarMain.mainAppTitleTv,
                getResources().getDimensionPixelSize(R.dimen._13ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));
        // Drivertype Driver has no customers tab, so its binding is null.
        if (CustomersTripsFragments.binding == null) return;

        Global.minimizeToolbarHigh(getActivity(), CustomersTripsFragments.binding.topNavigationConstraint,
                getResources().getDimensionPixelSize(R.dimen._40sdp), getResources().getDimensionPixelSize(R.dimen._30sdp));
        Global.minimizeToolbarHigh(getActivity(), CustomersTripsFragments.binding.BubbleToggleViewContainerFl,
                getResources().getDimensionPixelSize(R.dimen._45sdp), getResources().getDimensionPixelSize(R.dimen._35sdp));


        // Assumes the first three children of the top navigation are BubbleToggleViews whose
        // second child is the label TextView; any other layout throws ClassCastException here.
        TextView textView1 = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(0)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textView1,
                getResources().getDimensionPixelSize(R.dimen._10ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));
        TextView textView2 = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(1)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textView2,
                getResources().getDimensionPixelSize(R.dimen._10ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));

        TextView textView3 = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(2)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textView3,
                getResources().getDimensionPixelSize(R.dimen._10ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));

    }

    /**
     * Reverses hideViews: translations return to 0 with deceleration and each size grows from its
     * collapsed value back to its expanded one. The customers-tab views are skipped in the same
     * way when their binding is null.
     */
    private void showViews() {
        MainScreenDriversActivity.binding.toolbarMain.homeLL.animate().setDuration(300)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.menuLL.animate().setDuration(300)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.notificationLL.animate().setDuration(300)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));

        binding.searchLayout.searchLL.animate().setDuration(300)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
        MainScreenDriverFragment.binding.tabs.animate().setDuration(300)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));

        Global.resetTextview(getActivity(), MainScreenDriversActivity.binding.toolbarMain.mainAppTitleTv,
                getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._13ssp));


        Global.resetToolbarHigh(getActivity(), MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl,
                getResources().getDimensionPixelSize(R.dimen._30sdp), getResources().getDimensionPixelSize(R.dimen._40sdp));


        Global.resetToolbarHigh(getActivity(), MainScreenDriverFragment.binding.tabs,
                0, getResources().getDimensionPixelSize(R.dimen._35sdp));
        Global.resetToolbarHigh(getActivity(), binding.searchLayout.searchLL,
                0, getResources().getDimensionPixelSize(R.dimen._40sdp));
        if (CustomersTripsFragments.binding == null) return;

        Global.resetToolbarHigh(getActivity(), CustomersTripsFragments.binding.topNavigationConstraint,
                getResources().getDimensionPixelSize(R.dimen._30sdp), getResources().getDimensionPixelSize(R.dimen._40sdp));
        Global.resetToolbarHigh(getActivity(), CustomersTripsFragments.binding.BubbleToggleViewContainerFl,
                getResources().getDimensionPixelSize(R.dimen._35sdp), getResources().getDimensionPixelSize(R.dimen._45sdp));

        // Uses the same child-index assumptions as hideViews; the labels grow from 8 back to
        // 10ssp.
        TextView textView1 = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(0)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textView1,
                getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._10ssp));
        TextView textView2 = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(1)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textView2,
                getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._10ssp));

        TextView textView3 = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(2)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textView3,
                getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._10ssp));
    }

    /**
     * The adapter reports which child view was tapped through the view argument, and pos indexes
     * storesModelsFilter, the list it displays, so positions stay correct while a search is
     * active.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        if (view.getId() == R.id.detailedDescription_Tv) {
            String lat = storesModelsFilter.get(pos).getLat();
            String lng = storesModelsFilter.get(pos).getLng();
            // Coordinates arrive as strings; an empty value or the literal text "null" (any case)
            // means none, and the tap then does nothing.
            if (!lat.equalsIgnoreCase("") && !lng.equalsIgnoreCase("") && !lat.equalsIgnoreCase("null") && !lng.equalsIgnoreCase("null")) {
                // Round-tripping through Double normalises the text, e.g. "24.700" becomes 24.7,
                // and a non-numeric value throws NumberFormatException here.
                String uri = "http://maps.google.com/maps?q=loc:" + Double.parseDouble(lat) + "," + Double.parseDouble(lng);
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                // Targets the Maps app's activity explicitly instead of letting the system pick a
                // handler.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
            }
        } else if (view.getId() == R.id.mobileNumber_Tv) {
            // phoneNumber keeps the row's raw value. The status update needs a non-empty value
            // other than "null", while the call below runs whenever the permission is held.
            phoneNumber = storesModelsFilter.get(pos).getMobile();
            if (phoneNumber != null && phoneNumber.length() > 0 && !phoneNumber.equalsIgnoreCase("null")) {
                //update store status to : DriverCallStoreToPickup
                updateStoreShipmentsStatus("" + storesModelsFilter.get(pos).getStoreID(),
                        Enums.RequestActionType.DriverCallStoreToPickup.getValue(), "");
            }
            // If the permission is missing, isPermissionGranted requests it and returns false, so
            // this tap places no call; the driver must tap again after granting.
            if (isPermissionGranted()) {
                Global.callPhone(getActivity(), phoneNumber);
            }
        } else {
            // Any other tap on the row opens that store's items, passing getStoreID() under the
            // "storeID" extra.
            Intent intent = new Intent(getActivity(), StoreItemsActivity.class);
            intent.putExtra("storeID", storesModelsFilter.get(pos).getStoreID());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);


        }

    }

    /**
     * On API 23 and later, a missing CALL_PHONE permission starts a request with code 12, answered
     * in onRequestPermissionsResult, and returns false without waiting for the answer.
     */
    public boolean isPermissionGranted() {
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
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // A grant only produces a confirmation toast; the tapped call is not placed afterwards.
        if (requestCode == 12) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Global.toast(getActivity(), getResources().getString(R.string.successPermission));
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects request code 114 with string extras "storeID" and "updateStatus"; updateStatus
        // must be non-null for the checks below.
        if (data != null && requestCode == 114) {
            String storeID = data.getStringExtra("storeID");
            String updateStatus = data.getStringExtra("updateStatus");

            if (updateStatus.equalsIgnoreCase("arrivedTrip")) {
                Global.toast(getActivity(), "arrivedTrip");
                // For an arrived trip with a non-empty, numeric id, opens that store's items and
                // finishes the host activity, so back navigation does not return to this list.
                if (storeID.length() > 0) {
                    Intent intent = new Intent(getActivity(), StoreItemsActivity.class);
                    intent.putExtra("storeID", Integer.parseInt(storeID));
                    startActivity(intent);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            } else if (updateStatus.equalsIgnoreCase("cancelTrip")) {
                Global.toast(getActivity(), "cancelTrip");
            }

        }
    }

    /**
     * Static entry point, so code without a reference to this fragment can post a status change.
     * The id and note are turned into strings, so a null note is sent as "null".
     */
    public static void updateStoreShipmentsStatus(String shipmentStoreID, int requestActionType, String note) {
        updateStoreShipmentStatusViewModel.UpdateStoreShipmentStatus("" + shipmentStoreID, requestActionType, note + "");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Rebuilds storesModelsFilter from stModels by substring match on the store title: the Arabic
     * title when the locale language is "ar", otherwise the English one. The match ignores case
     * and uses the trimmed query, e.g. " Mar " matches "Al Mar Store". Empty text restores every
     * store.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // nothing to filter until the stores list has been loaded
        if (storesModelsFilter == null) {
            return;
        }
        if (charSequence.length() > 0) {
            storesModelsFilter.clear();
            String textSearch = charSequence.toString().toLowerCase().trim();
            if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar")) {
                for (int j = 0; j < stModels.size(); j++) {
                    if (stModels.get(j).getStoreTitleAr().toLowerCase().contains(textSearch)) {
                        storesModelsFilter.add(stModels.get(j));
                    }
                }
            } else {
                for (int j = 0; j < stModels.size(); j++) {
                    if (stModels.get(j).getStoreTitleEn().toLowerCase().contains(textSearch)) {
                        storesModelsFilter.add(stModels.get(j));
                    }
                }
            }

            // Notifies the adapter after the in-place refill; it already holds this same list
            // object.
            myTripsRecycleViewAdapter.notifyDataSetChanged();
        } else {
            if (storesModelsFilter != null) {
                storesModelsFilter.clear();
                for (int j = 0; j < stModels.size(); j++) {
                    storesModelsFilter.add(stModels.get(j));
                }
                myTripsRecycleViewAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Hides the keyboard on Done only; returning false lets the field also run its default
     * handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Global.hideAllSoftKeyboard(getActivity());
        }
        return false;
    }
}
