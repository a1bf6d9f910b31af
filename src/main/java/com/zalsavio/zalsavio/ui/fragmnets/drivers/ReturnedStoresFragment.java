/*
 * Shows drivers a list of stores with returned items, with pull-to-refresh and a title search box.
 * A ReturnedStoresViewModel shared with the host activity supplies the list. The fragment keeps
 * the full list in stModels and the visible subset in storesModelsFilter, which the adapter draws
 * and which typing refills in place. A second view model, scoped to this fragment, records
 * store-status actions such as a call, and each reply it posts reloads the list. Scrolling the
 * list collapses or restores the host toolbar, the tabs and the search bar through the static
 * bindings of the host activity and fragments.
 */
package com.zalsavio.zalsavio.ui.fragmnets.drivers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.zalsavio.zalsavio.ui.activities.drivers.returned_stores_activities.ReturnedStoresItemActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewStoresTripsAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.ReturnedStoresViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateStoreShipmentStatusViewModel;
import com.zalsavio.zalsavio.util.CustomRecyclerView;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class ReturnedStoresFragment extends Fragment implements AdapterView.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener {
    /**
     * Puts the page index in the arguments under ARG_PAGE. onCreate reads it back through
     * getArguments(), so the fragment must be created through this factory.
     */
    public static ReturnedStoresFragment newInstance(int pageNumber) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        ReturnedStoresFragment returnedStoresFragment = new ReturnedStoresFragment();
        returnedStoresFragment.setArguments(args);

        return returnedStoresFragment;
    }

    TinyDB tinyDB;

    /**
     * Inflated layout; setData uses it to reach the custom recycler, and hideViews and showViews
     * use it to reach the search bar.
     */
    FragmentStoresTripsBinding binding;
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance and
     * see the same LiveData.
     */
    ReturnedStoresViewModel storesTripsViewModel;
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    @BindView(R.id.list_RV)
    RecyclerView listRV;
    @BindView(R.id.search_Et)
    EditText searchEt;
    /**
     * stModels holds the last full list posted by the view model, and storesModelsFilter holds the
     * rows the adapter shows. Both stay null until the first list arrives, which onTextChanged
     * checks before filtering.
     */
    ArrayList<StoresModel> stModels, storesModelsFilter;
    RecycleViewStoresTripsAdapter myTripsRecycleViewAdapter;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    /**
     * Static so that the static updateStoreShipmentsStatus can reach it; each onViewCreated
     * replaces it with the instance scoped to this fragment.
     */
    public static UpdateStoreShipmentStatusViewModel updateStoreShipmentStatusViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view binding and ButterKnife.bind read the same view tree, so binding.listRV and
        // listRV refer to the same RecyclerView.
        binding = FragmentStoresTripsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);
        tinyDB = new TinyDB(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is its own text watcher and editor-action listener, so each edit calls
        // onTextChanged below.
        searchEt.addTextChangedListener(this);
        searchEt.setOnEditorActionListener(this);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the text first calls onTextChanged with an empty query, which restores
                // the full list before the reload is requested.
                searchEt.setText("");
                storesTripsViewModel.getData(true);

            }
        });
        swipeContainer.setColorSchemeResources(R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor);
        storesTripsViewModel = ViewModelProviders.of(getActivity()).get(ReturnedStoresViewModel.class);

        // The observers are tied to the view lifecycle, so a recreated view registers fresh ones,
        // and LiveData hands each new observer its latest value.
        storesTripsViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    Global.progressLoading(getActivity());
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        // Every message also stops the refresh spinner, so the spinner ends even when no list is
        // posted.
        storesTripsViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                Global.toast(getActivity(), msg);
                swipeContainer.setRefreshing(false);
            }
        });
        // The first non-null list for each view creates the adapter over storesModelsFilter. Later lists refill
        // stModels and storesModelsFilter in place, because the adapter keeps that same instance
        // and would not see a new one. A null list keeps the current rows and only stops the
        // refresh spinner.
        storesTripsViewModel.storesMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<StoresModel>>() {
            @Override
            public void onChanged(ArrayList<StoresModel> storesModels) {
                swipeContainer.setRefreshing(false);
                if (storesModels != null) {
                    // The adapter check covers a recreated view: myTripsRecycleViewAdapter
                    // outlives the old view, but the new RecyclerView has no adapter, so the else
                    // branch builds a new one.
                    if (myTripsRecycleViewAdapter != null && listRV.getAdapter() == myTripsRecycleViewAdapter) {
                        stModels.clear();
                        stModels.addAll(storesModels);
                        storesModelsFilter.clear();
                        storesModelsFilter.addAll(stModels);
                        myTripsRecycleViewAdapter.notifyDataSetChanged();
                        // Applies the current search text to the refilled lists; with empty text
                        // this copies stModels into the visible list again.
                        onTextChanged(searchEt.getText(), 0, 0, 0);

                    } else {
                        // Copies the posted list, so later in-place changes never touch the view
                        // model's own list.
                        stModels = new ArrayList<>(storesModels);
                        storesModelsFilter = new ArrayList<>(stModels);
                        setData(storesModelsFilter);
                    }
                }

            }
        });
        // Scoped to this fragment, unlike the list view model, and stored in the static field for
        // updateStoreShipmentsStatus.
        updateStoreShipmentStatusViewModel = ViewModelProviders.of(this).get(UpdateStoreShipmentStatusViewModel.class);

        updateStoreShipmentStatusViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    Global.progressLoading(getActivity());
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        updateStoreShipmentStatusViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Any reply to a status update reloads the store list, whatever its text; the
                // message itself is not shown.
                storesTripsViewModel.getData(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including on return from ReturnedStoresItemActivity, so changes
        // made there show up.
        storesTripsViewModel.getData(true);

    }

    private void setData(ArrayList<StoresModel> data) {
        // The adapter gets this fragment as its click listener, so row taps come back to
        // onItemClick with a position into data, which is storesModelsFilter.
        myTripsRecycleViewAdapter = new RecycleViewStoresTripsAdapter(getActivity(), data, this);
        listRV.setAdapter(myTripsRecycleViewAdapter);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_recycleview_divider_hieght));
        listRV.addItemDecoration(itemDecorator);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listRV.setLayoutManager(layoutManager);
        // This runs once per view, on its first list, so the divider is added only once.
        listRV.setHasFixedSize(true);

        // binding.listRV is a CustomRecyclerView, and its up and down scroll callbacks drive
        // showViews and hideViews.
        binding.listRV.setOnRvScrollListener(mScrollListener);
    }


    /**
     * The toolbar's layout height serves as the collapsed or expanded flag. onGoUp restores only
     * when the height equals _30sdp, and onGoDown collapses only when it equals _40sdp, the two
     * heights hideViews and showViews pass to Global. Repeated scroll events in one direction
     * therefore act only once.
     */
    private CustomRecyclerView.OnScrollListener mScrollListener = new CustomRecyclerView.OnScrollListener() {
        @Override
        protected void onGoUp() {
            int addHieght = getResources().getDimensionPixelSize(R.dimen._30sdp);
            if (MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getLayoutParams().height == addHieght) {

                showViews();
            }

        }

        @Override
        protected void onGoDown() {
            int addHieght = getResources().getDimensionPixelSize(R.dimen._40sdp);
            if (MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getLayoutParams().height == addHieght) {
                hideViews();
            }
        }
    };

    /**
     * Slides the toolbar's three sections and this page's search bar up by the toolbar's current
     * height, and the tabs down by their own height, over 300 ms. Global then shrinks the toolbar,
     * the tabs, the search bar and the title text.
     */
    private void hideViews() {
        MainScreenDriversActivity.binding.toolbarMain.homeLL.animate().setDuration(300).translationY(
                -MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.menuLL.animate().setDuration(300).translationY(
                -MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriversActivity.binding.toolbarMain.notificationLL.animate().setDuration(300).translationY(
                -MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        binding.searchLayout.searchLL.animate().setDuration(300).translationY(
                -MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        MainScreenDriverFragment.binding.tabs.animate().setDuration(300).translationY(MainScreenDriverFragment.binding.tabs.getHeight()).setInterpolator(new AccelerateInterpolator(2));

        int paddingBottomToolbar = getResources().getDimensionPixelSize(R.dimen._40sdp);
        int hToolbar = getResources().getDimensionPixelSize(R.dimen._30sdp);
        // The toolbar goes from _40sdp to _30sdp; these are the heights the scroll listener
        // compares, so changing one means changing the checks too.
        Global.minimizeToolbarHigh(getActivity(), MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl, paddingBottomToolbar, hToolbar);
        Global.minimizeToolbarHigh(getActivity(), MainScreenDriverFragment.binding.tabs, getResources().getDimensionPixelSize(R.dimen._35sdp), 0);
        Global.minimizeToolbarHigh(getActivity(), binding.searchLayout.searchLL, getResources().getDimensionPixelSize(R.dimen._40sdp), 0);
        Global.minimizeTextview(getActivity(), MainScreenDriversActivity.binding.toolbarMain.mainAppTitleTv, getResources().getDimensionPixelSize(R.dimen._13ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));
        // Drivertype Driver has no customers tab, so its binding is null.
        if (CustomersTripsFragments.binding == null) return;
        Global.minimizeToolbarHigh(getActivity(), CustomersTripsFragments.binding.topNavigationConstraint, getResources().getDimensionPixelSize(R.dimen._40sdp), getResources().getDimensionPixelSize(R.dimen._30sdp));
        Global.minimizeToolbarHigh(getActivity(), CustomersTripsFragments.binding.BubbleToggleViewContainerFl, getResources().getDimensionPixelSize(R.dimen._45sdp), getResources().getDimensionPixelSize(R.dimen._35sdp));

        // Each label is child 1 of one of the first three BubbleToggleView toggles. The customers
        // layout must keep at least three toggles, each with a TextView at index 1, or these lines
        // throw.
        TextView textViewOne = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(0)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textViewOne, getResources().getDimensionPixelSize(R.dimen._10ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));

        TextView textViewTwo = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(1)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textViewTwo, getResources().getDimensionPixelSize(R.dimen._10ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));

        TextView textViewThree = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(2)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textViewThree, getResources().getDimensionPixelSize(R.dimen._10ssp), getResources().getDimensionPixelSize(R.dimen._8ssp));

    }

    /**
     * Reverses hideViews. Translations return to 0 with a decelerating interpolator, and each size
     * helper gets the collapsed and full values in the opposite order.
     */
    private void showViews() {
        MainScreenDriversActivity.binding.toolbarMain.homeLL.animate().setDuration(300).translationY(0L).setInterpolator(new DecelerateInterpolator(2));

        MainScreenDriversActivity.binding.toolbarMain.menuLL.animate().setDuration(300).translationY(0L).setInterpolator(new DecelerateInterpolator(2));

        MainScreenDriversActivity.binding.toolbarMain.notificationLL.animate().setDuration(300).translationY(0L).setInterpolator(new DecelerateInterpolator(2));

        binding.searchLayout.searchLL.animate().setDuration(300).translationY(0L).setInterpolator(new DecelerateInterpolator(2));

        MainScreenDriverFragment.binding.tabs.animate().setDuration(300).translationY(0L).setInterpolator(new DecelerateInterpolator(2));

        Global.resetTextview(getActivity(), MainScreenDriversActivity.binding.toolbarMain.mainAppTitleTv, getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._13ssp));
        Global.resetToolbarHigh(getActivity(), MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl, getResources().getDimensionPixelSize(R.dimen._30sdp), getResources().getDimensionPixelSize(R.dimen._40sdp));
        Global.resetToolbarHigh(getActivity(), MainScreenDriverFragment.binding.tabs, 0, getResources().getDimensionPixelSize(R.dimen._35sdp));
        Global.resetToolbarHigh(getActivity(), binding.searchLayout.searchLL, 0, getResources().getDimensionPixelSize(R.dimen._40sdp));
        // Same guard as in hideViews: without the customers tab there are no labels or bar to
        // restore.
        if (CustomersTripsFragments.binding == null) return;
        Global.resetToolbarHigh(getActivity(), CustomersTripsFragments.binding.topNavigationConstraint, getResources().getDimensionPixelSize(R.dimen._30sdp), getResources().getDimensionPixelSize(R.dimen._40sdp));
        Global.resetToolbarHigh(getActivity(), CustomersTripsFragments.binding.BubbleToggleViewContainerFl, getResources().getDimensionPixelSize(R.dimen._35sdp), getResources().getDimensionPixelSize(R.dimen._45sdp));

        // Restores the tab labels from _8ssp to _10ssp by calling minimizeTextview with the sizes
        // swapped from hideViews.
        TextView textViewOne = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(0)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textViewOne, getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._10ssp));

        TextView textViewTwo = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(1)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textViewTwo, getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._10ssp));

        TextView textViewThree = (TextView) ((BubbleToggleView) CustomersTripsFragments.binding.topNavigationConstraint.getChildAt(2)).getChildAt(1);
        Global.minimizeTextview(getActivity(), textViewThree, getResources().getDimensionPixelSize(R.dimen._8ssp), getResources().getDimensionPixelSize(R.dimen._10ssp));

    }

    /**
     * The id of the tapped child picks the action: the description does nothing, the mobile number
     * records a call action and dials, and any other view opens the store's details. Position i
     * indexes storesModelsFilter, the list the adapter shows.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

        if (view.getId() == R.id.detailedDescription_Tv) {

        } else if (view.getId() == R.id.mobileNumber_Tv) {
            phoneNumber = storesModelsFilter.get(i).getMobile();
            if (phoneNumber != null && phoneNumber.length() > 0) {
                if (phoneNumber != null && !phoneNumber.equalsIgnoreCase("null")) {
                    // Records DriverCallStoreToPickup only when the number is non-empty and not
                    // the text "null". The status reply then triggers a list reload.
                    updateStoreShipmentsStatus(storesModelsFilter.get(i).getStoreID() + "", Enums.RequestActionType.DriverCallStoreToPickup.getValue(), "");
                }

            }
            // Dials only when CALL_PHONE is already granted. Otherwise the permission is requested
            // and this tap places no call, so the driver has to tap again after granting.
            if (isPermissionGranted()) {
                Global.callPhone(getActivity(), phoneNumber);
            }
        } else {
            Intent viewItemReturnedIntent = new Intent(getActivity(), ReturnedStoresItemActivity.class);
            // The store ID goes as an int extra under the key "storeID".
            viewItemReturnedIntent.putExtra("storeID", storesModelsFilter.get(i).getStoreID());

            startActivity(viewItemReturnedIntent);
            // Applies the enter and exit animations to the host activity for the screen switch.
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

        }
    }

    /**
     * On API 23 and above, checks CALL_PHONE at run time. When it is missing, starts a request
     * with code 12, which onRequestPermissionsResult matches, and returns false.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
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

    /**
     * Holds the number of the last tapped row, read in onItemClick when dialing.
     */
    String phoneNumber = "";

    // permission result
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // A grant only shows a success toast; the pending call is not placed.
        if (requestCode == 12) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Global.toast(getActivity(), getResources().getString(R.string.successPermission));

            }
        }

    }

    /**
     * Handles request code 114, whose result must carry the storeID and updateStatus strings.
     * "arrivedTrip" with a non-empty storeID opens that store's details and finishes the host
     * activity, and "cancelTrip" only shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored.
        if (data == null)
            return;
        if (requestCode == 114) {
            String storeID = data.getStringExtra("storeID");
            String updateTripStatus = data.getStringExtra("updateStatus");
            if (updateTripStatus.equalsIgnoreCase("arrivedTrip")) {
                Global.toast(getActivity(), "arrivedTrip");
                if (storeID.length() > 0) {
                    Intent viewItemReturnedIntent = new Intent(getActivity(), ReturnedStoresItemActivity.class);
                    // storeID must be numeric text, because Integer.parseInt throws
                    // NumberFormatException otherwise.
                    viewItemReturnedIntent.putExtra("storeID", Integer.parseInt(storeID));
                    startActivity(viewItemReturnedIntent);
                    // Finishing the host activity follows startActivity, so the details screen
                    // replaces the current screen in the back stack.
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }

            } else if (updateTripStatus.equalsIgnoreCase("cancelTrip")) {
                Global.toast(getActivity(), "cancelTrip");

            }
        }

    }

    /**
     * Static, so other classes can record a status action without holding the fragment. It uses
     * the view model set by the latest onViewCreated, so it must not run before one. The "" +
     * message concatenation turns a null message into the text "null".
     */
    public static void updateStoreShipmentsStatus(String storeID, int actionType, String message) {
        updateStoreShipmentStatusViewModel.UpdateStoreShipmentStatus("" + storeID, actionType, "" + message);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Rebuilds storesModelsFilter in place from stModels and does nothing before the first list
     * arrives. For example, the query " ST " becomes "st" after toLowerCase and trim, and matches
     * "Alpha Store" but not "Beta".
     */
    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        if (query.length() > 0 && storesModelsFilter != null) {
            storesModelsFilter.clear();
            query = query.toString().toLowerCase().trim();
            // An Arabic locale matches Arabic titles, and any other language matches English
            // titles; a null title throws here.
            if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar")) {
                for (int i = 0; i < stModels.size(); i++) {
                    if (stModels.get(i).getStoreTitleAr().toLowerCase().
                            contains(query)) {
                        storesModelsFilter.add(stModels.get(i));
                    }
                }
            } else {
                for (int i = 0; i < stModels.size(); i++) {
                    if (stModels.get(i).getStoreTitleEn().toLowerCase().
                            contains(query)) {
                        storesModelsFilter.add(stModels.get(i));
                    }
                }
            }


            // The adapter holds storesModelsFilter itself, so refilling it in place and notifying
            // is enough.
            myTripsRecycleViewAdapter.notifyDataSetChanged();
        } else {
            // An empty query copies every store back into the visible list.
            if (storesModelsFilter != null) {
                storesModelsFilter.clear();
                for (int i = 0; i < stModels.size(); i++) {
                    storesModelsFilter.add(stModels.get(i));
                }
                myTripsRecycleViewAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Hides the keyboard on Done and returns false, so the action is not consumed and its default
     * handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId ==
                EditorInfo.IME_ACTION_DONE) {
            Global.hideAllSoftKeyboard(getActivity());
        }
        return false;
    }


}
