/*
 * Lists the company's invoices page by page and shows two financial summary cards for a selectable
 * date range. onCreate wires four ViewModels before any fetch: the paged invoice list, record
 * confirmation, PDF report download and the dashboard cards. The date range (fromDate/toDate,
 * today by default) feeds only the cards and the record screens opened from them, while the
 * invoice list is requested by batch number alone. Scrolling near the bottom of the outer scroll
 * view requests the next batch, and each page is appended to the shared list the adapter displays.
 * Row taps come back through onItemClick to confirm a record or fetch its PDF.
 */
package com.zalsavio.zalsavio.ui.activities.companies.drawer_activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.CompanyInvoicedListResponseData;
import com.zalsavio.zalsavio.data.model.DashboardCardsModel;
import com.zalsavio.zalsavio.data.model.FinancialDashboardCardsModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyInvoicesBinding;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.ReadyToReceiveRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.ReceivedCollectionActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.CalenderRangeControllerActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyInvoicesAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.company.CompanyInvoicesReportViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.CompanyInvoicesViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.ConfirmedCompanySettlementRecordsViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetDashboardViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InvoicesActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Static binding, cleared in onDestroy only when it still belongs to this instance.
     */
    public static ActivityCompanyInvoicesBinding binding;

    TinyDB tinyDB;

    /**
     * One-based page number; the scroll listener increments it, and swipe-to-refresh and
     * resetArray set it back to 1.
     */
    int batch = 1;
    /**
     * Set to true by a calendar pick and by the month and week buttons, and to false by
     * swipe-to-refresh.
     */
    boolean withDateFilter = false;
    /**
     * The month and week buttons build these as year-month-day with no zero padding, for example
     * month 3 gives "-3-"; the calendar screen supplies its own strings.
     */
    String fromDate = "", toDate = "";

    ArrayList<CompanyInvoicedListResponseData.CompanyInvoicedModel> companyInvoicedModels;
    RecycleViewCompanyInvoicesAdapter adapter;

    /**
     * Mirrors the list ViewModel's progress flag and stops the scroll listener from asking for
     * another page while one is loading.
     */
    boolean isLoading = false;

    LinearLayoutManager manager;
    int visibleItemCount = 0;
    int totalItemCount = 0;
    int pastVisiblesItems = 0;
    /**
     * Taken from the paging info of the latest page; it stays 0 until the first page arrives, so
     * the scroll listener fetches nothing before then.
     */
    int totalRecords = 0;


    CompanyInvoicesViewModel viewModel;
    CompanyInvoicesReportViewModel reportViewModel;
    ConfirmedCompanySettlementRecordsViewModel confirmViewModel;
    GetDashboardViewModel getDashboardViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyInvoicesBinding.inflate(getLayoutInflater());
        LinearLayout view = binding.getRoot();
        setContentView(view);
        ButterKnife.bind(this, view);
        tinyDB = new TinyDB(this);
        initViews();
        // setData must create the list and adapter before the list observer, which appends to
        // them, is registered.
        setData();
        setInvoiceListViewModel();
        setConfirmViewModel();
        setReportViewModel();
        setFinancialCardsViewModel();

        // Needs getDashboardViewModel from setFinancialCardsViewModel, because it leads to
        // getFinancialCardsData; it also sets the default range to today and loads the cards for
        // it.
        getDefaultDate();

        // First page of invoices; further pages come from the scroll listener.
        viewModel.getData(batch);
    }

    private void initViews() {


        binding.dateLL.setOnClickListener(v -> {
            Intent in = new Intent(InvoicesActivity.this, CalenderRangeControllerActivity.class);
            // Request code 118 is the one onActivityResult checks to read the chosen range.
            startActivityForResult(in, 118);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        });


        binding.thisMonthBtn.setOnClickListener(v -> {
            Calendar mCalender = Calendar.getInstance(Locale.ENGLISH);
            int day = mCalender.get(Calendar.DAY_OF_MONTH);
            // Calendar months count from zero, hence the +1; on day 15 of month 3 this gives a
            // range from year-3-1 to year-3-15.
            int month = mCalender.get(Calendar.MONTH) + 1;
            int year = mCalender.get(Calendar.YEAR);

            fromDate = year + "-" + month + "-1";
            toDate = year + "-" + month + "-" + day;
            binding.dateFromTv.setText(fromDate);
            binding.dateToTv.setText(toDate);
            withDateFilter = true;
            createDateToGetData();

        });
        binding.thisWeekBtn.setOnClickListener(v -> {
            Calendar mCalender = Calendar.getInstance(Locale.ENGLISH);
            int day = mCalender.get(Calendar.DAY_OF_MONTH);
            int month = mCalender.get(Calendar.MONTH) + 1;
            int year = mCalender.get(Calendar.YEAR);
            // The range starts at the date Global.getCalculatedDate(-7) returns, formatted the
            // same way, and ends today.
            Date firstDate = Global.getCalculatedDate(-7);
            Calendar mCalender2 = Calendar.getInstance(Locale.ENGLISH);
            mCalender2.setTime(firstDate);
            int day2 = mCalender2.get(Calendar.DAY_OF_MONTH);
            int month2 = mCalender2.get(Calendar.MONTH) + 1;
            int year2 = mCalender2.get(Calendar.YEAR);
            fromDate = year2 + "-" + month2 + "-" + day2;
            toDate = year + "-" + month + "-" + day;
            binding.dateFromTv.setText(fromDate);
            binding.dateToTv.setText(toDate);
            withDateFilter = true;
            createDateToGetData();

        });

        binding.frame2FL.setOnClickListener(v -> {
            Intent in = new Intent(InvoicesActivity.this, ReadyToReceiveRecordsActivity.class);
            // getDate builds a fresh model from the range currently set, so the record screen
            // opens with the dates the cards show.
            in.putExtra("CompanyDashboardDate", getDate());
            in.putExtra("CompanyDashboardInnerTitle", binding.title2Tv.getText().toString().trim());
            startActivity(in);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        });

        binding.frame1FL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(InvoicesActivity.this, ReceivedCollectionActivity.class);
                in.putExtra("CompanyDashboardDate", getDate());
                in.putExtra("CompanyDashboardInnerTitle", binding.title1Tv.getText().toString().trim());
                startActivity(in);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        binding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the date filter, resets the range to today and reloads the cards,
                // then empties the list and reloads it from batch 1; the swipe spinner is hidden
                // at once and the progress dialog covers the load.
                withDateFilter = false;
                getDefaultDate();
                companyInvoicedModels.clear();
                adapter.notifyDataSetChanged();
                binding.swipeContainer.setRefreshing(false);
                batch = 1;
                viewModel.getData(batch);
            }

        });
        binding.swipeContainer.setColorSchemeResources(R.color.appMainColor,
                R.color.appMainColor, R.color.appMainColor,
                R.color.appMainColor);


    }

    private void getDefaultDate() {
        fromDate = Global.getCurrentDate2();
        toDate = Global.getCurrentDate2();
        binding.dateFromTv.setText(fromDate);
        binding.dateToTv.setText(toDate);
        createDateToGetData();
    }

    private void createDateToGetData() {
        CompanyDashboardDateModel model = new CompanyDashboardDateModel();
        model.setFromDate(fromDate);
        model.setToDate(toDate);
        getFinancialCardsData(model);

    }

    private void getFinancialCardsData(CompanyDashboardDateModel model) {
        // withDateFilter goes along with the range; what it changes is decided inside
        // GetDashboardViewModel.
        getDashboardViewModel.getData(model, withDateFilter);
    }

    private void setInvoiceListViewModel() {

        viewModel = ViewModelProviders.of(this).get(CompanyInvoicesViewModel.class);

        viewModel.showProgressDialogMutableLiveData.observe(this, aBoolean -> {
            isLoading = aBoolean;
            if (aBoolean) {
                Global.progressLoading(this);
            } else {
                Global.dismissProgressLoading();
            }

        });

        viewModel.showToastMutableLiveData.observe(this, s -> Global.toast(getApplicationContext(), s));

        // LiveData hands its last value to a newly registered observer, for example when the
        // ViewModel outlives a recreated activity; capturing that value first lets the observer
        // skip it instead of appending an old page a second time.
        final CompanyInvoicedListResponseData retainedData = viewModel.arrayListMutableLiveData.getValue();
        viewModel.arrayListMutableLiveData.observe(this, new Observer<CompanyInvoicedListResponseData>() {
            @Override
            public void onChanged(CompanyInvoicedListResponseData responseData) {
                if (responseData != null && responseData != retainedData) {
                    // Appends, so pages pile up; every reload path empties the list and sets batch
                    // to 1 first.
                    companyInvoicedModels.addAll(responseData.getResults());
                    adapter.notifyDataSetChanged();
                    // Updated on every page, and the scroll listener stops once the list holds
                    // this many rows.
                    totalRecords = responseData.getPaging().getTotalRecords();
                }

            }
        });


    }

    private void setConfirmViewModel() {
        confirmViewModel = ViewModelProviders.of(this).get(ConfirmedCompanySettlementRecordsViewModel.class);

        confirmViewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Global.progressLoading(InvoicesActivity.this);
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });

        confirmViewModel.showToastMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any message from the confirm ViewModel is taken as the end of a confirmation;
                // the text is not shown, and the list is reloaded from batch 1 so the confirmed
                // record's new state appears.
                resetArray();
                viewModel.getData(batch);
            }
        });


    }

    private void setReportViewModel() {
        reportViewModel = ViewModelProviders.of(this).get(CompanyInvoicesReportViewModel.class);

        reportViewModel.showProgressDialogMutableLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                Global.progressLoading(this);
            } else {
                Global.dismissProgressLoading();
            }
        });

        reportViewModel.showToastMutableLiveData.observe(this, s -> Global.toast(getApplicationContext(), s));

        reportViewModel.mutableLiveData.observe(this, data -> {
            // The value is a Base64 string; an empty one is skipped, and a non-empty one is handed
            // to Global.convertBase64_to_pdf.
            if (data.length() > 0) {
                Global.convertBase64_to_pdf(this, data);
            }
        });


    }

    private void setFinancialCardsViewModel() {
        getDashboardViewModel = ViewModelProviders.of(this).get(GetDashboardViewModel.class);

        getDashboardViewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // One flag drives both card spinners.
                binding.progressBar1Iv.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                binding.progressBar2Iv.setVisibility(aBoolean ? View.VISIBLE : View.GONE);

            }
        });

        // Messages from the card ViewModel are ignored here.
        getDashboardViewModel.showToastMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });

        getDashboardViewModel.mutableLiveData.observe(this, new Observer<DashboardCardsModel>() {
            @Override
            public void onChanged(DashboardCardsModel dataValue) {
                if (dataValue != null) {

                    // The types map crosswise: type 3 fills slot 1 and type 2 fills slot 2, and
                    // these slots also give the titles passed by the frame1 and frame2 clicks.
                    updateFinancialViews(getCardByType(dataValue.getFinancialCards(), 3), binding.title1Tv, binding.value1Tv);
                    updateFinancialViews(getCardByType(dataValue.getFinancialCards(), 2), binding.title2Tv, binding.value2Tv);

                }

            }
        });

    }

    /**
     * Same as the shipment card logic: the Arabic title when the locale language is "ar",
     * otherwise the English one, and the count shown as text; a null card leaves the slot
     * unchanged.
     */
    private void updateFinancialViews(FinancialDashboardCardsModel model, TextView title, TextView value) {
        if (model == null) {
            return;
        }
        if (Global.getCurrentLocale(this).getLanguage().equalsIgnoreCase("ar")) {
            title.setText(model.getTitleAr());
        } else {
            title.setText(model.getTitleEn());
        }
        value.setText(model.getCount() + "");

    }

    /**
     * First card with a matching type, or null for an empty list or no match.
     */
    private FinancialDashboardCardsModel getCardByType(List<FinancialDashboardCardsModel> list, int type) {
        for (FinancialDashboardCardsModel model : list) {
            if (model.getType() == type) {
                return model;
            }
        }
        return null;
    }

    private void setData() {


        companyInvoicedModels = new ArrayList<>();
        adapter = new RecycleViewCompanyInvoicesAdapter(this, companyInvoicedModels, this);

        binding.listRV.setAdapter(adapter);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
        binding.listRV.addItemDecoration(itemDecorator);

        manager = new LinearLayoutManager(this);

        binding.listRV.setLayoutManager(manager);
        // The list's own size does not follow its contents, so the RecyclerView can skip layout
        // passes when items are added.
        binding.listRV.setHasFixedSize(true);

        // Load the next page when the scroll is within 10% of the bottom
        binding.scroll.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {

                        // The last child's bottom minus the bottom edge of the visible area is how
                        // far is left to scroll; for example a bottom of 2000 with height 800 and
                        // scrollY 1050 gives 150, and 150/2000 = 0.075 passes the 0.10 test.
                        View view = binding.scroll.getChildAt(binding.scroll.getChildCount() - 1);
                        int diff = (view.getBottom() - (binding.scroll.getHeight() + binding.scroll.getScrollY()));
                        if (!isLoading && ((diff + 0.0) / (view.getBottom() + 0.0)) <= 0.10) {

                            visibleItemCount = manager.getChildCount();
                            totalItemCount = manager.getItemCount();
                            pastVisiblesItems = manager.findFirstVisibleItemPosition();
                            // Checked again because the outer test only looked at the flag before
                            // the layout manager was read.
                            if (!isLoading) {
                                // For example 40 rows loaded of 45 total asks for the next batch,
                                // while 45 of 45 stops paging.
                                if (totalRecords > companyInvoicedModels.size()) {
                                    // True when the first visible position plus the number of
                                    // laid-out children reaches the item count, meaning the last
                                    // row is on screen.
                                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                        batch = batch + 1;
                                        viewModel.getData(batch);
                                    }
                                }
                            }

                        }
                    }
                });


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter passes the tapped child view, and its id decides the action.
        if (view.getId() == R.id.confirm_LL) {
            confirmViewModel.confirm(companyInvoicedModels.get(position).getRecordId());
        } else if (view.getId() == R.id.downloadPDF_Iv) {
            // Without permission this only raises the request, so the user has to tap again after
            // granting it.
            if (isStoragePermissionGranted()) {
                reportViewModel.getData(companyInvoicedModels.get(position).getRecordId());
            }
        }
    }

    private void resetArray() {
        companyInvoicedModels.clear();
        adapter.notifyDataSetChanged();
        batch = 1;
    }

    /**
     * From API 23 on, storage access is asked for at run time with request code 1; below that the
     * manifest grant is enough.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only shows a toast when the first permission is granted; the download that asked for it
        // is not restarted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Global.toast(this, "success permissions");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null && binding.getRoot().getContext() == this) {
            binding = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, as when the picker is left without choosing, leaves the range
        // unchanged; resultCode is not checked.
        if (data != null) {
            if (requestCode == 118) {
                String dateFrom = data.getStringExtra("dateFrom");
                String dateTo = data.getStringExtra("dateTo");
                binding.dateFromTv.setText(dateFrom);
                binding.dateToTv.setText(dateTo);
                fromDate = dateFrom;
                toDate = dateTo;
                // A chosen range turns the filter on and reloads the cards; the invoice list
                // itself is not reloaded.
                withDateFilter = true;
                createDateToGetData();
            }
        }

    }

    /**
     * Builds a new model on each call, so each screen opened gets its own copy of the current
     * range.
     */
    private CompanyDashboardDateModel getDate() {
        CompanyDashboardDateModel date = new CompanyDashboardDateModel();
        date.setFromDate(fromDate);
        date.setToDate(toDate);
        return date;
    }
}
