/*
 * Lists the shipments a company has assigned to drivers for the date range in the launching
 * intent, loaded whole from GetItemAssignedToDriverRecordsViewModel rather than in pages.
 * getExtras issues the request and is also the reload path: it runs again after the edit screen
 * returns RESULT_OK and after CancelShipmentViewModel reports a successful cancellation. Each
 * delivered list replaces the current one, and setData rebuilds the adapter around it. The row
 * options menu opens a shipment for editing or cancels it by its request ID.
 */
package com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CancelShipmentRequestModel;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.CompanyDashboardItemAssignedToDriverModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyDashboardMainRecordsLayoutBinding;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyDashboardItemAssignDriverAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.CancelShipmentViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetItemAssignedToDriverRecordsViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.Arrays;

public class ItemAssignToDriverRecordsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Static and shared across instances; onDestroy nulls it only when it still belongs to this
     * instance.
     */
    public static ActivityCompanyDashboardMainRecordsLayoutBinding binding;
    RecycleViewCompanyDashboardItemAssignDriverAdapter adapter;
    /**
     * Separate ViewModel for cancelling; its progress state drives the same global loading dialog
     * as the list ViewModel.
     */
    CancelShipmentViewModel cancelShipmentViewModel;
    /**
     * Replaced, not appended to, on each reload; row positions reported by the adapter index into
     * it.
     */
    ArrayList<CompanyDashboardItemAssignedToDriverModel> assignedToDriverModels;

    TinyDB tinyDB;
    GetItemAssignedToDriverRecordsViewModel viewModel;
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCompanyDashboardMainRecordsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this, binding.getRoot());

        tinyDB = new TinyDB(this);

        viewModel = ViewModelProviders.of(this).get(GetItemAssignedToDriverRecordsViewModel.class);
        viewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Global.progressLoading(ItemAssignToDriverRecordsActivity.this);
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        viewModel.showToastMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Global.toast(getApplicationContext(), s);
            }
        });

        // LiveData hands its current value to a new observer, so after a rotation the kept list is
        // shown again before getExtras asks for a fresh one.
        viewModel.arrayListMutableLiveData.observe(this, new Observer<ArrayList<CompanyDashboardItemAssignedToDriverModel>>() {
            @Override
            public void onChanged(ArrayList<CompanyDashboardItemAssignedToDriverModel> arrayList) {
                if (arrayList != null) {
                    assignedToDriverModels = arrayList;
                    // Builds a new adapter and layout manager on every delivery, not just the
                    // first.
                    setData();
                }
            }
        });

        getExtras();

        // Set up after the first request; its observers react only to cancel progress and results.
        initCancelShipmentViewModel();
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Local because each reload reads the intent afresh instead of keeping these values in
            // fields.
            boolean sub_activity = intent.getExtras().getBoolean("sub_activity");
            title = intent.getExtras().getString("CompanyDashboardInnerTitle");

            CompanyDashboardDateModel companyDashboardDateModel = intent.getParcelableExtra("CompanyDashboardDate");

            // Without a date model no request is made, so later reloads also do nothing.
            if (companyDashboardDateModel != null) {
                viewModel.getData(companyDashboardDateModel, sub_activity);
            }
        }
    }

    private void setData() {

        binding.titleTv.setText(title);
        binding.iconIv.setBackground(getResources().getDrawable(R.drawable.company_deliver_icon_app_color));

        adapter = new RecycleViewCompanyDashboardItemAssignDriverAdapter(this, assignedToDriverModels, this);
        binding.listRV.setAdapter(adapter);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
        // setData runs after every reload; without this check each reload would add one more
        // divider and the gaps would stack.
        if (binding.listRV.getItemDecorationCount() == 0) {
            binding.listRV.addItemDecoration(mDividerItemDecoration);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // A fresh LinearLayoutManager starts at the first row, so a reload scrolls back to the
        // top.
        binding.listRV.setLayoutManager(layoutManager);
        binding.listRV.setHasFixedSize(true);
    }

    private void initCancelShipmentViewModel() {
        cancelShipmentViewModel = ViewModelProviders.of(this).get(CancelShipmentViewModel.class);
        cancelShipmentViewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Global.progressLoading(ItemAssignToDriverRecordsActivity.this);
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        // Only true triggers a reload; false leaves the list as it is. A true value kept by the
        // ViewModel is delivered again on observe after a rotation.
        cancelShipmentViewModel.mutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getExtras();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only taps on the options icon open the menu.
        if (view.getId() == R.id.iv_options) {
            showOptionsMenu(view, assignedToDriverModels.get(position));
        }
    }

    private void showOptionsMenu(View view, CompanyDashboardItemAssignedToDriverModel shipment) {
        // create a popup menu
        PopupMenu popupMenu = new PopupMenu(this, view);

        // inflate the menu
        popupMenu.inflate(R.menu.menu_in_waiting_item_options);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_edit) {
                    Intent intent = new Intent(ItemAssignToDriverRecordsActivity.this, NewShipmentsActivity.class);
                    // The edit screen gets just the request ID under "shipment_id"; its result
                    // comes back to onActivityResult with code 120.
                    intent.putExtra("shipment_id", shipment.getShipmentRequestID());
                    startActivityForResult(intent, 120);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    return true;
                } else if (item.getItemId() == R.id.action_cancel) {
                    // Cancels this one shipment by wrapping its ID in a one-element list. A
                    // successful cancellation reloads the list through the observer set up in
                    // initCancelShipmentViewModel.
                    cancelShipmentViewModel.getData(new CancelShipmentRequestModel(Arrays.asList(shipment.getShipmentRequestID())));
                    return true;
                }
                // Menu items other than edit and cancel return false and stay unhandled.
                return false;
            }
        });

        // displays the popup menu
        popupMenu.show();
    }

    @Override
    protected void onDestroy() {
        // The parent teardown runs before the static binding is released; the context check keeps
        // a newer instance's binding.
        super.onDestroy();
        if (binding != null && binding.getRoot().getContext() == this) {
            binding = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes, then replaces the default exit transition with the left/right slide pair.
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 120) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // Any result other than RESULT_OK leaves the list unchanged. On success the list
                // is fetched again with the same intent extras.
                getExtras();
            }
        }
    }
}
