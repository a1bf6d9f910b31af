/*
 * Shows shipment and return status cards for a date range, loaded through a GetDashboardViewModel
 * scoped to the host activity. The fromDate, toDate and withDateFilter fields hold the current
 * range. Three things rewrite them before calling createDateToGetData: the default-date reset, the
 * calendar result and the clear button. Pull-to-refresh reuses them as they are. The view model's
 * LiveData then fills each card, and tapping a card opens UndeliveredRecordsActivity with the same
 * range, the card's title and its type code. The view model must be set up before the first date
 * request, which is why onViewCreated calls viewModel() before getDefaultDate().
 */
package com.zalsavio.zalsavio.ui.fragmnets.companies;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.DashboardCardsModel;
import com.zalsavio.zalsavio.data.model.ShipmentDashboardCardsModel;
import com.zalsavio.zalsavio.databinding.FragmentDashboardNewBinding;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.UndeliveredRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.CalenderRangeControllerActivity;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetDashboardViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.List;

public class DashboardFragment extends Fragment implements View.OnClickListener {

    FragmentDashboardNewBinding binding;

    /**
     * Start of the range sent with every request. getDefaultDate sets it to today, and a calendar
     * pick replaces it.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * False for the default today range and true after a range is chosen in the calendar screen.
     * It is passed to the view model with every request.
     */
    boolean withDateFilter = false;
    GetDashboardViewModel getDashboardViewModel;
    TinyDB tinyDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDashboardNewBinding.inflate(inflater, container, false);
        View v = binding.getRoot();

        ButterKnife.bind(this, v);
        tinyDB = new TinyDB(getActivity());

        // Pull-to-refresh re-requests data for the current range and stops the swipe spinner at
        // once. From then on, loading is shown by the progressBar observer.
        binding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh keeps the current from/to dates and the current date filter flag.
                createDateToGetData();
                binding.swipeContainer.setRefreshing(false);
            }
        });

        // Configure the refreshing colors
        binding.swipeContainer.setColorSchemeResources(
                R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel();
        // Must follow viewModel(), because getDefaultDate requests data through
        // getDashboardViewModel, which is null until viewModel() runs.
        getDefaultDate();
        binding.ivCalendar.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CalenderRangeControllerActivity.class);
            // Request code 118 is the one onActivityResult handles to read the chosen range.
            startActivityForResult(intent, 118);
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        });

        // Hides the range label and clear controls, then returns to today with the date filter off
        // and reloads.
        binding.ivClear.setOnClickListener(v -> {
            binding.ivClear.setVisibility(View.INVISIBLE);
            binding.tvClear.setVisibility(View.INVISIBLE);
            binding.tvDateRange.setVisibility(View.INVISIBLE);
            getDefaultDate();
        });

        binding.cvInWaiting.setOnClickListener(this);
        binding.cvFetched.setOnClickListener(this);
        binding.cvNotFetched.setOnClickListener(this);
        binding.cvInWarehouse.setOnClickListener(this);
        binding.cvDeliveryInProgress.setOnClickListener(this);
        binding.cvDeliveredSuccessfully.setOnClickListener(this);
        binding.cvInProcessing.setOnClickListener(this);
        binding.cvRescheduled.setOnClickListener(this);
        binding.cvReturned.setOnClickListener(this);
        binding.cvReturned2.setOnClickListener(this);
    }

    /**
     * Opens the shipment list for one card. It carries the current range, the title shown on the
     * card, the status code and sub_activity=false.
     */
    private void showShipments(int index, String title) {
        Intent intent = new Intent(getActivity(), UndeliveredRecordsActivity.class);
        intent.putExtra("CompanyDashboardDate", getDate());
        intent.putExtra("CompanyDashboardInnerTitle", title);
        intent.putExtra("CompanyDashboardInnerType", index);
        intent.putExtra("sub_activity", false);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void viewModel() {

        // Scoped to the activity, so the same instance outlives this fragment's view. The
        // observers below use the view lifecycle and are removed when the view is destroyed.
        getDashboardViewModel = ViewModelProviders.of(getActivity()).get(GetDashboardViewModel.class);
        getDashboardViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Progress bar and content are shown alternately, never together.
                binding.progressBar.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                binding.content.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            }
        });

        // Toast messages from the view model are received but not displayed.
        getDashboardViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });

        getDashboardViewModel.mutableLiveData.observe(getViewLifecycleOwner(), new Observer<DashboardCardsModel>() {

            @Override
            public void onChanged(DashboardCardsModel model) {
                // A null model is ignored, so the cards keep whatever they showed before.
                if (model != null) {

                    // The range label and clear controls are only made visible here, and only when
                    // the range spans different dates. A single-day range, such as the default
                    // today, leaves them as they were.
                    if (!fromDate.equals(toDate)) {
                        binding.tvDateRange.setVisibility(View.VISIBLE);
                        binding.ivClear.setVisibility(View.VISIBLE);
                        binding.tvClear.setVisibility(View.VISIBLE);
                    }

                    // The header shows the total over both card lists, as computed by
                    // getShipmentsCount.
                    binding.tvShipmentsCount.setText(String.format("%s: (%s)", getString(R.string.shipments_count), getShipmentsCount(model)));

                    // Six status cards come from the shipment list and three from the returns
                    // list. The last card, Returned (code 8), is also looked up in the shipment
                    // list. A card whose code is absent is hidden by updateShipmentViews.
                    updateShipmentViews(getCardByType(model.getShipmentCards(), ShipmentType.InWaiting.getValue()), binding.tvInWaiting, binding.tvInWaitingShipments, binding.cvInWaiting);
                    updateShipmentViews(getCardByType(model.getShipmentCards(), ShipmentType.Fetched.getValue()), binding.tvFetched, binding.tvFetchedShipments, binding.cvFetched);
                    updateShipmentViews(getCardByType(model.getShipmentCards(), ShipmentType.NotFetched.getValue()), binding.tvNotFetched, binding.tvNotFetchedShipments, binding.cvNotFetched);
                    updateShipmentViews(getCardByType(model.getShipmentCards(), ShipmentType.InTheWarehouse.getValue()), binding.tvInWarehouse, binding.tvInWarehouseShipments, binding.cvInWarehouse);
                    updateShipmentViews(getCardByType(model.getShipmentCards(), ShipmentType.DeliveryInProgress.getValue()), binding.tvDeliveryInProgress, binding.tvDeliveryInProgressShipments, binding.cvDeliveryInProgress);
                    updateShipmentViews(getCardByType(model.getShipmentCards(), ShipmentType.DeliveredSuccessfully.getValue()), binding.tvDeliveredSuccessfully, binding.tvDeliveredSuccessfullyShipments, binding.cvDeliveredSuccessfully);

                    updateShipmentViews(getCardByType(model.getReturnesCards(), ShipmentType.ReturnedCardInProcessing.getValue()), binding.tvInProcessing, binding.tvInProcessingShipments, binding.cvInProcessing);
                    updateShipmentViews(getCardByType(model.getReturnesCards(), ShipmentType.ReturnedCardRescheduled.getValue()), binding.tvRescheduled, binding.tvRescheduledShipments, binding.cvRescheduled);
                    updateShipmentViews(getCardByType(model.getReturnesCards(), ShipmentType.ReturnedCardReturned.getValue()), binding.tvReturned, binding.tvReturnedShipments, binding.cvReturned);

                    updateShipmentViews(getCardByType(model.getShipmentCards(), ShipmentType.Returned.getValue()), binding.tvReturned2, binding.tvReturned2Shipments, binding.cvReturned2);

                }
            }
        });
    }

    /**
     * Adds the counts of every shipment card and every return card. For example, shipment counts 3
     * and 5 plus a return count of 2 give 10.
     */
    private int getShipmentsCount(DashboardCardsModel model) {
        int count = 0;

        for (ShipmentDashboardCardsModel m : model.getShipmentCards())
            count += m.getCount();

        for (ShipmentDashboardCardsModel m : model.getReturnesCards())
            count += m.getCount();

        return count;
    }

    /**
     * Hides the card when no matching model exists. Otherwise it shows the card with the Arabic or
     * English title, based on the current locale's language.
     */
    private void updateShipmentViews(ShipmentDashboardCardsModel model, TextView tvTitle, TextView total, CardView cv) {
        if (model == null) {
            cv.setVisibility(View.GONE);
            return;
        }
        cv.setVisibility(View.VISIBLE);
        if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar"))
            tvTitle.setText(model.getTitleAr());
        else
            tvTitle.setText(model.getTitleEn());

        // Color.parseColor throws IllegalArgumentException if the model's color string cannot be
        // parsed.
        cv.setCardBackgroundColor(Color.parseColor(model.getColor()));
        // The count is followed by the "shipments" string and " JOD" when the card's type is 1, or
        // an empty string otherwise. For example, count 7 with type 5 gives "7 shipments " with a
        // trailing space.
        total.setText(String.format("%s %s %s", model.getCount(), getString(R.string.shipments), model.getType() == 1 ? " JOD" : ""));
    }

    /**
     * Returns the first card whose type equals the requested code, or null when none does.
     */
    private ShipmentDashboardCardsModel getCardByType(List<ShipmentDashboardCardsModel> cards, int type) {
        for (ShipmentDashboardCardsModel card : cards) {
            if (card.getType() == type)
                return card;
        }

        return null;
    }

    /**
     * Resets the range to today for both ends and turns the date filter off, then updates the
     * label and reloads.
     */
    private void getDefaultDate() {
        fromDate = Global.getCurrentDate2();
        toDate = Global.getCurrentDate2();
        withDateFilter = false;
        binding.tvDateRange.setText(fromDate + " " + toDate);
        createDateToGetData();
    }

    /**
     * Builds a new request model from the current fields on every call. The refresh listener uses
     * it without changing the dates.
     */
    public void createDateToGetData() {
        CompanyDashboardDateModel companyDashboardDateModel = new CompanyDashboardDateModel();
        companyDashboardDateModel.setFromDate(fromDate);
        companyDashboardDateModel.setToDate(toDate);
        getAllData(companyDashboardDateModel);
    }

    private void getAllData(CompanyDashboardDateModel companyDashboardDateModel) {
        getDashboardViewModel.getData(companyDashboardDateModel, withDateFilter);
    }

    /**
     * Packs the same range as the last request so the opened list uses matching dates.
     */
    private CompanyDashboardDateModel getDate() {
        CompanyDashboardDateModel companyDashboardDateModel = new CompanyDashboardDateModel();
        companyDashboardDateModel.setFromDate(fromDate);
        companyDashboardDateModel.setToDate(toDate);
        return companyDashboardDateModel;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are read. Among those, only request 118 is handled.
        if (data != null) {
            switch (requestCode) {
                case 118:
                    // The calendar screen returns the range in the dateFrom and dateTo extras.
                    // Storing them and setting withDateFilter to true makes later refreshes and
                    // card taps keep this range.
                    String from = data.getStringExtra("dateFrom");
                    String to = data.getStringExtra("dateTo");
                    binding.tvDateRange.setText(from + " " + to);
                    fromDate = from;
                    toDate = to;
                    withDateFilter = true;
                    createDateToGetData();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each card id maps to its status code. The title passed on is the text currently on the
        // card, which updateShipmentViews set to the localized title.
        if (v.getId() == R.id.cv_in_waiting) {
            showShipments(ShipmentType.InWaiting.getValue(), binding.tvInWaiting.getText().toString());

        } else if (v.getId() == R.id.cv_fetched) {
            showShipments(ShipmentType.Fetched.getValue(), binding.tvFetched.getText().toString());

        } else if (v.getId() == R.id.cv_not_fetched) {
            showShipments(ShipmentType.NotFetched.getValue(), binding.tvNotFetched.getText().toString());

        } else if (v.getId() == R.id.cv_in_warehouse) {
            showShipments(ShipmentType.InTheWarehouse.getValue(), binding.tvInWarehouse.getText().toString());

        } else if (v.getId() == R.id.cv_delivery_in_progress) {
            showShipments(ShipmentType.DeliveryInProgress.getValue(), binding.tvDeliveryInProgress.getText().toString());

        } else if (v.getId() == R.id.cv_delivered_successfully) {
            showShipments(ShipmentType.DeliveredSuccessfully.getValue(), binding.tvDeliveredSuccessfully.getText().toString());

        } else if (v.getId() == R.id.cv_in_processing) {
            showShipments(ShipmentType.ReturnedCardInProcessing.getValue(), binding.tvInProcessing.getText().toString());

        } else if (v.getId() == R.id.cv_rescheduled) {
            showShipments(ShipmentType.ReturnedCardRescheduled.getValue(), binding.tvRescheduled.getText().toString());

        } else if (v.getId() == R.id.cv_returned) {
            showShipments(ShipmentType.ReturnedCardReturned.getValue(), binding.tvReturned.getText().toString());

        } else if (v.getId() == R.id.cv_returned2) {
            showShipments(ShipmentType.Returned.getValue(), binding.tvReturned2.getText().toString());

        }
    }

    /**
     * Status codes used both to pick cards from the model lists and to tell the list screen which
     * shipments to show. Lookups use value, not declaration order, and the codes are not in
     * sequence.
     */
    enum ShipmentType {
        InWaiting(4),
        Fetched(10),
        NotFetched(11),
        InTheWarehouse(5),
        DeliveryInProgress(6),
        DeliveredSuccessfully(7),
        Returned(8),
        ReturnedCardInProcessing(12),
        ReturnedCardRescheduled(13),
        ReturnedCardReturned(14);

        private int value;

        ShipmentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
