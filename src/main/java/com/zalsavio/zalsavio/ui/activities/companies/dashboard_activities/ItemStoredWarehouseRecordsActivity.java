/*
 * Lists the shipments a company has stored in a warehouse for the date range in the launching
 * intent, fetched as one list from GetItemStoredInWarehouseRecordsViewModel. getExtras sends the
 * request, and the list observer swaps in each delivered list and rebuilds the screen through
 * setData. The row options menu opens the shipment for editing, tracking or chat. Only editing is
 * started for a result, and a RESULT_OK reply repeats getExtras to reload the list with the same
 * extras.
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
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.CompanyDashboardItemStoredInWarehouseModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyDashboardMainRecordsLayoutBinding;
import com.zalsavio.zalsavio.ui.activities.companies.ChatActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.TrackShipmentsActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyDashboardStoredInWarehouseAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetItemStoredInWarehouseRecordsViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class ItemStoredWarehouseRecordsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Static and shared across instances; onDestroy nulls it only when it still belongs to this
     * instance.
     */
    public static ActivityCompanyDashboardMainRecordsLayoutBinding binding;
    RecycleViewCompanyDashboardStoredInWarehouseAdapter adapter;
    /**
     * Replaced on each delivery and read by onItemClick, so a row position refers to the list the
     * current adapter shows.
     */
    ArrayList<CompanyDashboardItemStoredInWarehouseModel> storedInWarehouseModels;

    TinyDB tinyDB;
    GetItemStoredInWarehouseRecordsViewModel viewModel;
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCompanyDashboardMainRecordsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this, binding.getRoot());

        tinyDB = new TinyDB(this);

        viewModel = ViewModelProviders.of(this).get(GetItemStoredInWarehouseRecordsViewModel.class);
        viewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Global.progressLoading(ItemStoredWarehouseRecordsActivity.this);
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
        viewModel.arrayListMutableLiveData.observe(this, new Observer<ArrayList<CompanyDashboardItemStoredInWarehouseModel>>() {
            @Override
            public void onChanged(ArrayList<CompanyDashboardItemStoredInWarehouseModel> arrayList) {
                if (arrayList != null) {
                    // Swaps in the whole list rather than appending, so a reload shows only the
                    // latest result.
                    storedInWarehouseModels = arrayList;
                    setData();
                }
            }
        });

        getExtras();
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Local because each reload reads the intent afresh instead of keeping these values in
            // fields.
            boolean sub_activity = intent.getExtras().getBoolean("sub_activity");
            title = intent.getExtras().getString("CompanyDashboardInnerTitle");

            CompanyDashboardDateModel companyDashboardDateModel = intent.getParcelableExtra("CompanyDashboardDate");

            // Without a date model no request is made, and a later reload after an edit does
            // nothing either.
            if (companyDashboardDateModel != null) {
                viewModel.getData(companyDashboardDateModel, sub_activity);
            }
        }
    }

    private void setData() {

        binding.titleTv.setText(title);
        binding.iconIv.setBackground(getResources().getDrawable(R.drawable.company_in_warehouse_icon_app_color));

        // Each call builds a new adapter around the latest list.
        adapter = new RecycleViewCompanyDashboardStoredInWarehouseAdapter(this, storedInWarehouseModels, this);
        binding.listRV.setAdapter(adapter);
        // The divider is added only on the first setData; later reloads keep it instead of
        // stacking another.
        if (binding.listRV.getItemDecorationCount() == 0) {
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                    DividerItemDecoration.VERTICAL);
            mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
            binding.listRV.addItemDecoration(mDividerItemDecoration);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // A fresh LinearLayoutManager starts at the first row, so a reload scrolls back to the
        // top.
        binding.listRV.setLayoutManager(layoutManager);
        binding.listRV.setHasFixedSize(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view.getId() == R.id.iv_options) {
            // Only taps on the options icon open the menu; position selects the shipment from the
            // current list.
            showOptionsMenu(view, storedInWarehouseModels.get(position));
        }
    }

    private void showOptionsMenu(View view, CompanyDashboardItemStoredInWarehouseModel shipment) {
        // create a popup menu
        PopupMenu popupMenu = new PopupMenu(this, view);

        // inflate the menu
        popupMenu.inflate(R.menu.menu_edit_track_chat_item_options);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_edit) {
                    Intent intent = new Intent(ItemStoredWarehouseRecordsActivity.this, NewShipmentsActivity.class);
                    // The edit screen gets just the request ID under "shipment_id"; its result
                    // returns with request code 120.
                    intent.putExtra("shipment_id", shipment.getShipmentRequestID());
                    startActivityForResult(intent, 120);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    return true;
                } else if (item.getItemId() == R.id.action_track) {
                    Intent intent = new Intent(ItemStoredWarehouseRecordsActivity.this, TrackShipmentsActivity.class);
                    // Tracking and chat both receive the AWB under "awbExtra" and are started
                    // without a result, so coming back from them does not reload the list.
                    intent.putExtra("awbExtra", shipment.getAwb());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    return true;
                } else if (item.getItemId() == R.id.action_chat) {
                    Intent intent = new Intent(ItemStoredWarehouseRecordsActivity.this, ChatActivity.class);
                    intent.putExtra("awbExtra", shipment.getAwb());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    return true;
                }
                // Menu items other than edit, track and chat return false and stay unhandled.
                return false;
            }
        });

        // displays the popup menu
        popupMenu.show();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already hold the static field; comparing the root's context with
        // this instance leaves that binding alone.
        if (binding != null && binding.getRoot().getContext() == this) {
            binding = null;
        }
        super.onDestroy();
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
                // Any result other than RESULT_OK leaves the list as it is. On success the list is
                // fetched again with the same intent extras.
                getExtras();
            }
        }
    }
}
