package com.zalsavio.zalsavio.ui.activities.drivers.other_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.StoreItemsModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.data.model.WarehouseModel;
import com.zalsavio.zalsavio.databinding.ActivityPickupBinding;
import com.zalsavio.zalsavio.ui.activities.global_activities.QRReadActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewPickupItemsAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.PickupViewModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.MyApplication;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

/**
 * Driver drawer item 1: warehouse pickup. The driver picks an operation warehouse, scans its items
 * in QRReadActivity's pickup mode (each scan is looked up in that warehouse and kept in
 * MyApplication.itemsScanned), and then assigns all scanned items to himself in that warehouse.
 */
public class PickupActivity extends BaseActivity {

    ActivityPickupBinding binding;
    PickupViewModel pickupViewModel;
    TinyDB tinyDB;
    /**
     * The list the spinner was built from. The view model republishes the same list after an
     * assignment, which must not rebuild the spinner and lose the selection.
     */
    ArrayList<WarehouseModel> warehouses;
    /**
     * The adapter's own list, refilled from MyApplication.itemsScanned. It is a separate object,
     * because QRReadActivity adds to the shared list directly.
     */
    ArrayList<StoreItemsModel> items = new ArrayList<>();
    RecycleViewPickupItemsAdapter pickupItemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPickupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tinyDB = new TinyDB(this);

        // QRReadActivity's pickup mode reads and fills this list but never creates it. A new
        // opening of the screen starts an empty pickup; a recreation keeps the scans.
        if (savedInstanceState == null || MyApplication.itemsScanned == null) {
            MyApplication.itemsScanned = new ArrayList<>();
        }

        setList();
        refreshScannedItems();

        pickupViewModel = ViewModelProviders.of(this).get(PickupViewModel.class);
        pickupViewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value != null && value)
                    Global.progressLoading(PickupActivity.this);
                else
                    Global.dismissProgressLoading();
            }
        });
        pickupViewModel.showToastMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String value) {
                Global.toast(getApplicationContext(), value);
            }
        });
        pickupViewModel.warehouseMutableLiveData.observe(this, new Observer<ArrayList<WarehouseModel>>() {
            @Override
            public void onChanged(@Nullable ArrayList<WarehouseModel> warehouseModels) {
                if (warehouseModels != null && warehouseModels != warehouses) {
                    setWarehouses(warehouseModels);
                }
            }
        });
        pickupViewModel.assignedToDriverMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean assigned) {
                if (assigned != null && assigned) {
                    // The assigned items are done; the next scan starts a new pickup.
                    MyApplication.itemsScanned.clear();
                    refreshScannedItems();
                    Global.toast(getApplicationContext(), getResources().getString(R.string.done));
                }
            }
        });

        binding.barcodeItemsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBarcodeItemsClicked();
            }
        });
        View.OnClickListener assignAllClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAssignAllClicked();
            }
        };
        binding.pickupAllLL.setOnClickListener(assignAllClick);
        binding.assignAllIv.setOnClickListener(assignAllClick);

        pickupViewModel.getWarehouses();
    }

    private void setList() {
        pickupItemsAdapter = new RecycleViewPickupItemsAdapter(this, items);
        binding.listRV.setAdapter(pickupItemsAdapter);
        final DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
        binding.listRV.addItemDecoration(itemDecorator);
        binding.listRV.setLayoutManager(new LinearLayoutManager(this));
    }

    private void refreshScannedItems() {
        items.clear();
        if (MyApplication.itemsScanned != null) {
            items.addAll(MyApplication.itemsScanned);
        }
        pickupItemsAdapter.notifyDataSetChanged();
        binding.totalTV.setText(String.valueOf(items.size()));
    }

    private void setWarehouses(ArrayList<WarehouseModel> warehouseModels) {
        warehouses = warehouseModels;
        ArrayList<String> names = new ArrayList<>();
        // WarehouseModel offers only the English title (titleEn) for reading.
        for (int i = 0; i < warehouses.size(); i++) {
            names.add(warehouses.get(i).getTitle());
        }
        ArrayAdapter<String> warehousesAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names);
        warehousesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(warehousesAdapter);
    }

    /**
     * The warehouse shown in the spinner, or null while none is loaded.
     */
    private WarehouseModel getSelectedWarehouse() {
        int position = binding.spinner.getSelectedItemPosition();
        if (warehouses == null || position < 0 || position >= warehouses.size()) {
            return null;
        }
        return warehouses.get(position);
    }

    private void onBarcodeItemsClicked() {
        WarehouseModel warehouse = getSelectedWarehouse();
        if (warehouse == null) {
            Global.toast(getApplicationContext(), getResources().getString(R.string.noData));
            return;
        }
        Intent intent = new Intent(this, QRReadActivity.class);
        // The update statement together with barcodeStatmentFromStoreItem sends each camera scan
        // and each typed code through the field whose watcher does the pickup lookup; without it a
        // camera scan would post a picked-up status instead.
        intent.putExtra(Constants.PutExtra_Keys.barcodeStatment, getResources().getString(R.string.barcodeUpdateShipmentsStatment));
        intent.putExtra(Constants.PutExtra_Keys.barcodeStatmentFromStoreItem, true);
        intent.putExtra(Constants.PutExtra_Keys.pickupDriver, true);
        intent.putExtra(Constants.PutExtra_Keys.warehouseID, warehouse.getID());
        startActivityForResult(intent, Constants.Result_code.driverPickup);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    private void onAssignAllClicked() {
        WarehouseModel warehouse = getSelectedWarehouse();
        if (items.size() == 0) {
            Global.toast(getApplicationContext(), getResources().getString(R.string.noItems));
        } else if (warehouse == null) {
            Global.toast(getApplicationContext(), getResources().getString(R.string.noData));
        } else {
            assignAll(warehouse.getID());
        }
    }

    private void assignAll(int warehouseID) {
        UserLoginInfoModel userLoginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
        if (userLoginInfoModel == null) {
            Global.toast(getApplicationContext(), getResources().getString(R.string.serverError));
            return;
        }
        ArrayList<String> shipmentIds = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            shipmentIds.add(items.get(i).getShippmentItemID());
        }
        pickupViewModel.assignShipmentItemsDrivers(userLoginInfoModel.getDriverid(), shipmentIds,
                userLoginInfoModel.getDrivertype(), warehouseID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QRReadActivity sets its result only after it has finished, so the result code is not
        // reliable; the request code alone says the scanner has closed.
        if (requestCode == Constants.Result_code.driverPickup) {
            refreshScannedItems();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
