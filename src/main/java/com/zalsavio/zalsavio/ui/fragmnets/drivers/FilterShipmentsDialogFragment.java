/*
 * Shows a full-height bottom sheet that lets a driver reorder and pick groups of assigned trips,
 * grouped by area or, without an area, by city. Trips come from an activity-scoped view model and
 * are grouped locally, and the driver's saved order is then fetched and merged in. Saved groups
 * come first in their stored order and unsaved groups follow. Drags reorder that merged list, Save
 * sends it to the update view model, and every exit path posts a "filter_request" fragment result
 * to the activity's fragment manager before dismissing. onViewCreated builds the list and adapter
 * before starting the view models, because their observers fill that list.
 */
package com.zalsavio.zalsavio.ui.fragmnets.drivers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CustomersTripModel;
import com.zalsavio.zalsavio.data.model.FilterBodyModel;
import com.zalsavio.zalsavio.databinding.FragmentFilterShipmentsBinding;
import com.zalsavio.zalsavio.ui.adapters.SortTripsAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.GetActiveTripsViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.GetDriverSortingViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateDriverSortingViewModel;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives item clicks from SortTripsAdapter, which is given this fragment as its listener.
 */
public class FilterShipmentsDialogFragment extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener {
    private FragmentFilterShipmentsBinding binding;
    private SortTripsAdapter sortTripsAdapter;
    private List<CustomersTripModel> activeTrips;
    /**
     * One entry per area or city group built from the active trips, in HashMap iteration order.
     */
    private List<FilterBodyModel> localSortedTrips;
    /**
     * The list the adapter shows and Save sends: matched saved groups first, then unmatched local
     * ones.
     */
    private List<FilterBodyModel> remoteSortedTrips;
    private GetDriverSortingViewModel getDriverSortingViewModel;
    private UpdateDriverSortingViewModel updateDriverSortingViewModel;
    int driverId;

    private GetActiveTripsViewModel getActiveTripsViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SheetDialog);
        // Back presses and outside taps do not close the sheet; it closes only through the close
        // icon, Show all, an item click or a successful save.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet container exists only once the dialog is shown, so height and state are set in
        // this listener.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
            View bottomSheetInternal = bottomSheetDialog.findViewById(
                    R.id.design_bottom_sheet
            );

            BottomSheetBehavior<View> behaviour = BottomSheetBehavior.from(bottomSheetInternal);
            setupFullHeight(bottomSheetInternal);

            behaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Forcing EXPANDED whenever a drag starts keeps the sheet from being dragged
                    // down or collapsed.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    private void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_shipments, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentFilterShipmentsBinding.bind(view);
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, and that 0 is then sent to both sorting
            // view models.
            driverId = getArguments().getInt("driver_id");
        }
        localSortedTrips = new ArrayList<>();
        activeTrips = new ArrayList<>();
        initViews();
        // Must precede initCustomerTripsViewModel, whose observer can synchronously use
        // remoteSortedTrips and sortTripsAdapter if the activity-scoped data already holds a
        // value.
        setGroupedTripsList();
        initUpdateDriverSortingViewModel();
        initCustomerTripsViewModel();
    }


    private void initCustomerTripsViewModel() {
        // Scoped to the activity, so the trip list and its last value are shared with the
        // activity's other fragments and outlive this sheet.
        getActiveTripsViewModel = ViewModelProviders.of(requireActivity()).get(GetActiveTripsViewModel.class);
        getActiveTripsViewModel.customersTripsMutableLiveData.observe(this, customersTripModels -> {
            if (customersTripModels != null && !customersTripModels.isEmpty()) {
                for (int a = 0; a < customersTripModels.size(); a++) {
                    // Only trips whose status equals ItemAssignedToCourier are grouped; null or
                    // empty deliveries are skipped entirely.
                    if (customersTripModels.get(a).getItemStatus() == Enums.RequestActionType.ItemAssignedToCourier.getValue()) {
                        activeTrips.add(customersTripModels.get(a));
                    }
                }
                // getDriverSortingViewModel is assigned only inside this branch, so grouping and
                // the sorting fetch start just on the first non-empty delivery.
                if (getDriverSortingViewModel == null) {
                    groupTripsLocally();
                    initGetSortingViewModel();
                }
            }
        });
        getActiveTripsViewModel.getDataFromApi();
    }

    /**
     * Keys each trip by "area<id>", or "city<id>" when area id is 0; trips with area 7 and with
     * area 0 / city 3 go under "area7" and "city3". Each group then becomes one FilterBodyModel
     * carrying the first trip's ids, the group size as count, and the city or area name as both
     * titles.
     */
    private void groupTripsLocally() {
        if (activeTrips != null) {
            Map<String, List<CustomersTripModel>> map = new HashMap<>();
            for (CustomersTripModel customersTripModel : activeTrips) {
                String key;
                if (customersTripModel.getAreaId() != 0)
                    key = "area" + customersTripModel.getAreaId();
                else
                    key = "city" + customersTripModel.getCityId();
                if (map.get(key) == null)
                    map.put(key, new ArrayList<>());

                map.get(key).add(customersTripModel);
            }

            for (Map.Entry<String, List<CustomersTripModel>> entry : map.entrySet()) {
                List<CustomersTripModel> tripModels = entry.getValue();
                FilterBodyModel filterBodyModel = new FilterBodyModel();
                filterBodyModel.setCityID(tripModels.get(0).getCityId());
                filterBodyModel.setAreaID(tripModels.get(0).getAreaId());
                filterBodyModel.setCount(tripModels.size());
                filterBodyModel.setTitleAr(tripModels.get(0).getAreaId() == 0 ? tripModels.get(0).getRecipientCity() : tripModels.get(0).getRecipientArea());
                filterBodyModel.setTitleEn(tripModels.get(0).getAreaId() == 0 ? tripModels.get(0).getRecipientCity() : tripModels.get(0).getRecipientArea());
                localSortedTrips.add(filterBodyModel);
            }

        }
    }

    private void initGetSortingViewModel() {
        getDriverSortingViewModel = ViewModelProviders.of(this).get(GetDriverSortingViewModel.class);
        getDriverSortingViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showProgress) {
                if (showProgress) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.rvGroupedTrips.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.rvGroupedTrips.setVisibility(View.VISIBLE);
                }
            }
        });

        getDriverSortingViewModel.messagesMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<FilterBodyModel>>() {
            @Override
            public void onChanged(ArrayList<FilterBodyModel> trips) {
                // A null response appends all local groups unchanged in the else branch.
                if (trips != null) {
                    String locallyTripId;
                    String remoteTripId;
                    // Each side's key is the area id, or the city id when area id is 0, as a
                    // string with an area/city prefix.
                    for (int a = 0; a < localSortedTrips.size(); a++) {
                        if (localSortedTrips.get(a).getAreaID() == 0)
                            locallyTripId = "city" + localSortedTrips.get(a).getCityID();
                        else
                            locallyTripId = "area" + localSortedTrips.get(a).getAreaID();
                        for (int b = 0; b < trips.size(); b++) {
                            if (trips.get(b).getAreaID() == 0)
                                remoteTripId = "city" + trips.get(b).getCityID();
                            else
                                remoteTripId = "area" + trips.get(b).getAreaID();

                            if (locallyTripId.equals(remoteTripId)) {
                                FilterBodyModel tripModel = trips.get(b);
                                tripModel.setTitleAr(localSortedTrips.get(a).getTitleAr());
                                tripModel.setCount(localSortedTrips.get(a).getCount());
                                // The saved entry is kept with the local Arabic title and current
                                // trip count, so a saved group with no current trips never
                                // appears.
                                remoteSortedTrips.add(tripModel);
                                localSortedTrips.get(a).setInApi(true);
                            }
                        }
                    }
                    // Tells the adapter how many leading rows came from the saved order; sorting
                    // below does not change that count.
                    sortTripsAdapter.setLocalRemoteSize(remoteSortedTrips.size());
                    Collections.sort(remoteSortedTrips, new Comparator<FilterBodyModel>() {
                        @Override
                        public int compare(FilterBodyModel o1, FilterBodyModel o2) {
                            // Ascending by saved order. For example, local {area7, city3} and
                            // saved {city3 order 2, area9 order 1} give [city3], then area7 is
                            // appended as unsaved, and area9 is dropped.
                            return o1.getOrder() - o2.getOrder();
                        }
                    });

                    for (int a = 0; a < localSortedTrips.size(); a++) {
                        if (localSortedTrips.get(a).isInApi() == false)
                            remoteSortedTrips.add(localSortedTrips.get(a));
                    }
                } else {
                    remoteSortedTrips.addAll(localSortedTrips);
                }
                sortTripsAdapter.notifyDataSetChanged();
            }
        });
        getDriverSortingViewModel
                .getData(driverId);
    }

    private void initViews() {
        binding.closeIcon.setOnClickListener(v -> dismiss());
        binding.btnSave.setOnClickListener(v -> {
            // Sends the list in its current on-screen order, including any drags made since it was
            // filled.
            updateDriverSortingViewModel.getData(driverId, remoteSortedTrips);
        });
        binding.tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // show_all tells the receiver to drop any group filter; the sheet closes without
                // saving the order.
                bundle.putBoolean("show_all", true);
                requireActivity().getSupportFragmentManager().setFragmentResult("filter_request", bundle);
                dismiss();
            }
        });
    }

    private void initUpdateDriverSortingViewModel() {
        updateDriverSortingViewModel = ViewModelProviders.of(this).get(UpdateDriverSortingViewModel.class);
        updateDriverSortingViewModel.successMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // An empty result bundle signals that the order was saved, with no group
                    // chosen.
                    requireActivity().getSupportFragmentManager().setFragmentResult("filter_request", new Bundle());
                    dismiss();
                }
            }
        });

        updateDriverSortingViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show)
                    Global.progressLoading(requireActivity());
                else
                    Global.dismissProgressLoading();
            }
        });
    }

    private void setGroupedTripsList() {
        remoteSortedTrips = new ArrayList<>();
        // The adapter is given remoteSortedTrips itself, and the observers and drag callback later
        // change that same list object and notify the adapter.
        sortTripsAdapter = new SortTripsAdapter(remoteSortedTrips, this);
        binding.rvGroupedTrips.setAdapter(sortTripsAdapter);
        binding.rvGroupedTrips.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvGroupedTrips.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first and last rows get 16sdp of extra top or bottom space, so the list
                // is padded at its ends without gaps between rows.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = (int) getResources().getDimension(R.dimen._16sdp);
                }

                if (parent.getChildAdapterPosition(view) == sortTripsAdapter.getItemCount() - 1) {
                    outRect.bottom = (int) getResources().getDimension(R.dimen._16sdp);
                }
            }
        });

        ItemTouchHelper.Callback _ithCallback = new ItemTouchHelper.Callback() {
            // Each drag step swaps the two rows in remoteSortedTrips, so the list order stays in
            // step with what Save sends.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

                //swap the items and notify the adapter that they moved
                Collections.swap(remoteSortedTrips, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                sortTripsAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                        @NonNull RecyclerView.ViewHolder viewHolder) {
                //items can only be dragged, no swiping
                return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG,
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }
        };

        ItemTouchHelper ith = new ItemTouchHelper(_ithCallback);
        ith.attachToRecyclerView(binding.rvGroupedTrips);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes remoteSortedTrips, so the chosen group is the row as currently ordered
        // after any drags.
        bundle.putSerializable("trip", remoteSortedTrips.get(position));
        requireActivity().getSupportFragmentManager().setFragmentResult("filter_request", bundle);
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the shared activity-scoped value keeps a later sheet's observer from at once
        // receiving this old list, since LiveData delivers its last value to new observers.
        getActiveTripsViewModel.customersTripsMutableLiveData.setValue(null);
    }
}
