/*
 * Lists the collection records that are ready to receive for the date range in the launching
 * intent, and lets the user confirm a record or download its invoice report. Three view models
 * share the screen. GetCollectionReadyToReceiveRecordsViewModel loads the list.
 * ConfirmedCompanySettlementRecordsViewModel confirms a record by its record id.
 * CompanyInvoicesReportViewModel returns a base64 string, which goes to
 * Global.convertBase64_to_pdf. Every message from the confirm view model empties the list and
 * requests it again with the stored date model, so each confirm response reloads the screen. All
 * three view models drive the same global progress dialog.
 */
package com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.CompanyDashboardReadyToReceiveModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyDashboardMainRecordsLayoutBinding;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyDashboardReadyReceiveAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.company.CompanyInvoicesReportViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.ConfirmedCompanySettlementRecordsViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetCollectionReadyToReceiveRecordsViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class ReadyToReceiveRecordsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Static, so every instance of this activity shares it; onDestroy clears it only when the
     * binding's root belongs to the instance being destroyed.
     */
    public static ActivityCompanyDashboardMainRecordsLayoutBinding binding;
    TinyDB tinyDB;
    String title = "";
    GetCollectionReadyToReceiveRecordsViewModel viewModel;
    RecycleViewCompanyDashboardReadyReceiveAdapter adapter;
    ArrayList<CompanyDashboardReadyToReceiveModel> companyDashboardReadyToReceiveModels;

    /**
     * Kept so the list can be requested again after a confirm; it stays null when the intent
     * carries no date model, and then no reload happens.
     */
    CompanyDashboardDateModel companyDashboardDateModel;
    ConfirmedCompanySettlementRecordsViewModel confirmViewModel;
    CompanyInvoicesReportViewModel reportViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyDashboardMainRecordsLayoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        tinyDB = new TinyDB(ReadyToReceiveRecordsActivity.this);
        // The list view model and its observers are set up before getExtras, because getExtras
        // calls viewModel.getData straight away.
        viewModel = ViewModelProviders.of(this).get(GetCollectionReadyToReceiveRecordsViewModel.class);
        viewModel.showProgressDialogMutableLiveData.observe(this, aBoolean -> {
            if (aBoolean) Global.progressLoading(ReadyToReceiveRecordsActivity.this);
            else Global.dismissProgressLoading();
        });
        viewModel.showToastMutableLiveData.observe(this, err -> {
            Global.toast(getApplicationContext(), err);
        });
        // Null lists are skipped; each non-null list replaces the field and rebuilds the adapter
        // in setData.
        viewModel.arrayListMutableLiveData.observe(this, arrayList -> {
            if (arrayList != null) {
                companyDashboardReadyToReceiveModels = arrayList;
                setData();
            }
        });
        getExtras();
        // The confirm and report view models are only used by item clicks, so setting them up
        // after the first request is enough.
        setConfirmViewModel();
        setReportViewModel();
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            title = intent.getExtras().getString("CompanyDashboardInnerTitle");
            companyDashboardDateModel = intent.getParcelableExtra("CompanyDashboardDate");
            if (companyDashboardDateModel != null) {
                viewModel.getData(companyDashboardDateModel);
            }
        }
    }

    private void setConfirmViewModel() {
        confirmViewModel = ViewModelProviders.of(this).get(ConfirmedCompanySettlementRecordsViewModel.class);
        confirmViewModel.showProgressDialogMutableLiveData.observe(this, aBoolean -> {
            if (aBoolean) Global.progressLoading(ReadyToReceiveRecordsActivity.this);
            else Global.dismissProgressLoading();
        });
        // The message text is ignored. Any emission, success or failure, clears the list and
        // fetches it again.
        confirmViewModel.showToastMutableLiveData.observe(this, s -> {
            resetArray();
            if (companyDashboardDateModel != null)
                viewModel.getData(companyDashboardDateModel);
        });
    }

    /**
     * The adapter holds this same list object, so clearing it in place and notifying makes the
     * list look empty until the refetched list arrives.
     */
    private void resetArray() {
        companyDashboardReadyToReceiveModels.clear();
        adapter.notifyDataSetChanged();
    }

    private void setReportViewModel() {
        reportViewModel = ViewModelProviders.of(this).get(CompanyInvoicesReportViewModel.class);
        reportViewModel.showProgressDialogMutableLiveData.observe(this, aBoolean -> {
            if (aBoolean) Global.progressLoading(ReadyToReceiveRecordsActivity.this);
            else Global.dismissProgressLoading();
        });
        reportViewModel.showToastMutableLiveData.observe(this, err -> Global.toast(getApplicationContext(), err));

        reportViewModel.mutableLiveData.observe(this, base64 -> {
            // An empty string is not converted, so an empty report produces nothing.
            if (base64.length() > 0) {
                Global.convertBase64_to_pdf(this, base64);
            }
        });
    }

    private void setData() {
        binding.titleTv.setText(title);
        binding.iconIv.setBackground(getResources().getDrawable(R.drawable.company_pending_icon_app_color));
        adapter = new RecycleViewCompanyDashboardReadyReceiveAdapter(this, companyDashboardReadyToReceiveModels, this);
        binding.listRV.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
        // Without this guard, each reload after a confirm would add one more divider.
        if (binding.listRV.getItemDecorationCount() == 0)
            binding.listRV.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.listRV.setLayoutManager(linearLayoutManager);
        binding.listRV.setHasFixedSize(true);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logs the first record under the tag "get_record_id", whatever position was tapped.
        Log.e("get_record_id", companyDashboardReadyToReceiveModels.get(0).getId() + "");
        Log.e("get_record_id", companyDashboardReadyToReceiveModels.get(0).toString());
        // Taps on confirm_LL confirm the record at the tapped position. Taps on downloadPDF_Iv
        // request its report, but only once storage permission is held.
        if (view.getId() == R.id.confirm_LL) {
            confirmViewModel.confirm(companyDashboardReadyToReceiveModels.get(position).getRecordId());
        } else if (view.getId() == R.id.downloadPDF_Iv) {
            // When permission is missing, the check shows the system request and returns false, so
            // this tap downloads nothing and the user must tap again after granting.
            if (isStoragePermissionGranted()) {
                reportViewModel.getData(companyDashboardReadyToReceiveModels.get(position).getRecordId());
            }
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

    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                // Request code 1 is not checked in onRequestPermissionsResult, which reacts to any
                // result.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, matching the single permission requested. A grant shows a
        // toast but does not retry the download.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Global.toast(this, "success permissions");
        }
    }
}
