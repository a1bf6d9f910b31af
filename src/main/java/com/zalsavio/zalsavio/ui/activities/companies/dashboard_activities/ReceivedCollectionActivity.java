/*
 * Lists the received collection records for the date range in the launching intent, using the same
 * list adapter and the same confirm and report flow as the ready-to-receive screen.
 * GetReceivedCollectionRecordsViewModel supplies the list, and each non-null list rebuilds the
 * adapter through setData. A tap on a row's confirm view sends its record id to
 * ConfirmedCompanySettlementRecordsViewModel, and any message back clears the list and reloads it
 * with the saved date model. A tap on the download icon, once storage permission is held, asks
 * CompanyInvoicesReportViewModel for a base64 report that Global.convertBase64_to_pdf receives.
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
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetReceivedCollectionRecordsViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class ReceivedCollectionActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Shared across instances because it is static; onDestroy nulls it only if its root view's
     * context is the instance going away.
     */
    public static ActivityCompanyDashboardMainRecordsLayoutBinding binding;
    TinyDB tinyDB;
    String title = "";
    GetReceivedCollectionRecordsViewModel viewModel;
    RecycleViewCompanyDashboardReadyReceiveAdapter adapter;

    /**
     * The adapter is built on this list object, and resetArray clears it in place so the adapter
     * sees the change.
     */
    ArrayList<CompanyDashboardReadyToReceiveModel> receiveCollectionModels;
    ConfirmedCompanySettlementRecordsViewModel confirmViewModel;
    /**
     * Saved from the intent so a confirm can trigger a reload; while it is null, confirms do not
     * refresh the list.
     */
    CompanyDashboardDateModel companyDashboardDateModel;


    CompanyInvoicesReportViewModel reportViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyDashboardMainRecordsLayoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        tinyDB = new TinyDB(ReceivedCollectionActivity.this);

        // Created before getExtras, which calls getData on it immediately.
        viewModel = ViewModelProviders.of(this).get(GetReceivedCollectionRecordsViewModel.class);
        viewModel.showProgressDialogMutableLiveData.observe(this, aBoolean -> {
            if (aBoolean) Global.progressLoading(ReceivedCollectionActivity.this);
            else Global.dismissProgressLoading();
        });
        viewModel.showToastMutableLiveData.observe(this, err -> {
            Global.toast(getApplicationContext(), err);
        });
        viewModel.arrayListMutableLiveData.observe(this, arrayList -> {
            if (arrayList != null) {
                receiveCollectionModels = arrayList;
                setData();
            }
        });
        // getExtras must follow the view model setup above; the confirm and report models are
        // needed only once the user taps a row.
        getExtras();

        setConfirmViewModel();
        setReportViewModel();
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            title = intent.getExtras().getString("CompanyDashboardInnerTitle");
            CompanyDashboardDateModel dateModel = intent.getParcelableExtra("CompanyDashboardDate");
            companyDashboardDateModel = dateModel;
            // Without a date model nothing is requested, and the list and title stay unset.
            if (dateModel != null) {
                viewModel.getData(dateModel);
            }
        }
    }

    private void setData() {
        binding.titleTv.setText(title);
        binding.iconIv.setBackground(getResources().getDrawable(R.drawable.company_done_icon_app_color));
        adapter = new RecycleViewCompanyDashboardReadyReceiveAdapter(this, receiveCollectionModels, this);
        binding.listRV.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
        // Keeps one divider even though setData reruns after every reload.
        if (binding.listRV.getItemDecorationCount() == 0) binding.listRV.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.listRV.setLayoutManager(linearLayoutManager);
        binding.listRV.setHasFixedSize(true);

    }

    private void setConfirmViewModel() {
        confirmViewModel = ViewModelProviders.of(this).get(ConfirmedCompanySettlementRecordsViewModel.class);
        confirmViewModel.showProgressDialogMutableLiveData.observe(this, aBoolean -> {
            if (aBoolean) Global.progressLoading(ReceivedCollectionActivity.this);
            else Global.dismissProgressLoading();
        });
        // Whatever the message says, the list is emptied and then requested again for the saved
        // range.
        confirmViewModel.showToastMutableLiveData.observe(this, s -> {
            resetArray();
            if (companyDashboardDateModel != null)
                viewModel.getData(companyDashboardDateModel);
        });
    }

    /**
     * Empties the shown list at once; the fresh data replaces it when the list observer fires
     * again.
     */
    private void resetArray() {
        receiveCollectionModels.clear();
        adapter.notifyDataSetChanged();
    }

    private void setReportViewModel() {
        reportViewModel = ViewModelProviders.of(this).get(CompanyInvoicesReportViewModel.class);
        reportViewModel.showProgressDialogMutableLiveData.observe(this, aBoolean -> {
            if (aBoolean) Global.progressLoading(ReceivedCollectionActivity.this);
            else Global.dismissProgressLoading();
        });
        reportViewModel.showToastMutableLiveData.observe(this, err -> Global.toast(getApplicationContext(), err));

        reportViewModel.mutableLiveData.observe(this, base64 -> {
            // A zero-length string is skipped, so only a non-empty report is passed on for
            // conversion.
            if (base64.length() > 0) {
                Global.convertBase64_to_pdf(this, base64);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first record is logged under "get_record_id" regardless of the tapped position.
        Log.e("get_record_id", receiveCollectionModels.get(0).getId() + "");
        Log.e("get_record_id", receiveCollectionModels.get(0).toString());
        // Which child view was tapped decides the action; taps anywhere else in the row do
        // nothing.
        if (view.getId() == R.id.confirm_LL) {
            confirmViewModel.confirm(receiveCollectionModels.get(position).getRecordId());
        } else if (view.getId() == R.id.downloadPDF_Iv) {
            // When permission is missing, this tap only prompts for it, and the download needs
            // another tap after it is granted.
            if (isStoragePermissionGranted()) {
                reportViewModel.getData(receiveCollectionModels.get(position).getRecordId());
            }
        }

    }

    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                // Request code 1. This class defines no permission result callback of its own, so
                // no toast follows a grant here.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance that has already replaced the static binding keeps it, because its
        // root's context differs from this one.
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
}
