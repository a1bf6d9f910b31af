/*
 * Shows the pending-delivery shipment records for the date range passed in the launching intent,
 * and lets the user edit, track or chat about one record from a popup menu. onCreate wires the
 * view model observers before getExtras runs, because getExtras calls viewModel.getData and the
 * field would otherwise still be null. Each non-null list from
 * GetFullPendingDeliveryRecordsViewModel replaces pendingDeliveryModels, and setData rebuilds the
 * adapter for it. The adapter reports clicks back through AdapterView.OnItemClickListener. When
 * the edit screen returns RESULT_OK, getExtras runs again and the same range is requested afresh.
 */
package com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.CompanyDashboardFullPendingDeliveryModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyDashboardMainRecordsLayoutBinding;
import com.zalsavio.zalsavio.ui.activities.companies.ChatActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.TrackShipmentsActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyDashboardPendingDeliveryAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetFullPendingDeliveryRecordsViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class PendingDeliveryRecordsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Held in a static field, so it is shared by every instance of this activity; onDestroy clears
     * it only while it still belongs to the instance being destroyed.
     */
    public static ActivityCompanyDashboardMainRecordsLayoutBinding binding;
    TinyDB tinyDB;
    /**
     * Stays empty until getExtras reads "CompanyDashboardInnerTitle". Bundle.getString returns
     * null when that key is absent.
     */
    String title = "";
    GetFullPendingDeliveryRecordsViewModel viewModel;
    RecycleViewCompanyDashboardPendingDeliveryAdapter adapter;
    /**
     * Replaced on each list delivery; onItemClick indexes it by adapter position, so it must be
     * the same list object the adapter was built from.
     */
    ArrayList<CompanyDashboardFullPendingDeliveryModel> pendingDeliveryModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyDashboardMainRecordsLayoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        ButterKnife.bind(this, view);
        tinyDB = new TinyDB(PendingDeliveryRecordsActivity.this);


        initGetRecordsViewModel();
        getExtras();
    }

    private void initGetRecordsViewModel() {
        viewModel = ViewModelProviders.of(this).get(GetFullPendingDeliveryRecordsViewModel.class);
        // True shows the shared global loading dialog and false dismisses it.
        viewModel.showProgressDialogMutableLiveData.observe(this, aBoolean -> {
            if (aBoolean) Global.progressLoading(PendingDeliveryRecordsActivity.this);
            else Global.dismissProgressLoading();
        });
        viewModel.showToastMutableLiveData.observe(this, err -> {
            Global.toast(getApplicationContext(), err);
        });
        // A null list is ignored, which leaves the previous list and adapter on screen.
        viewModel.arrayListMutableLiveData.observe(this, arrayList -> {
            if (arrayList != null) {
                pendingDeliveryModels = arrayList;
                setData();
            }
        });

    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // getBoolean yields false when "sub_activity" is missing; the value is passed
            // unchanged to getData.
            boolean sub_activity = intent.getExtras().getBoolean("sub_activity");
            title = intent.getExtras().getString("CompanyDashboardInnerTitle");
            CompanyDashboardDateModel dateModel = intent.getParcelableExtra("CompanyDashboardDate");
            // With no date model no request is made, so setData never runs and the title is not
            // shown.
            if (dateModel != null) {
                viewModel.getData(dateModel , sub_activity);
            }
        }
    }

    private void setData() {
        binding.titleTv.setText(title);
        binding.iconIv.setBackground(getResources().getDrawable(R.drawable.company_deliver_left_icon_app_color));
        // A new adapter is built for every delivered list, and the old one is discarded.
        adapter = new RecycleViewCompanyDashboardPendingDeliveryAdapter(this, pendingDeliveryModels, this);
        binding.listRV.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
        // setData runs again after every reload, for example after an edit, so this guard stops a
        // second divider being stacked on the first.
        if (binding.listRV.getItemDecorationCount() == 0) {
            binding.listRV.addItemDecoration(dividerItemDecoration);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.listRV.setLayoutManager(linearLayoutManager);
        binding.listRV.setHasFixedSize(true);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only taps on the options icon react, and that icon becomes the popup's anchor.
        if (view.getId() == R.id.iv_options) {
            showOptionsMenu(view , pendingDeliveryModels.get(position));
        }
    }

    private void showOptionsMenu(View view , CompanyDashboardFullPendingDeliveryModel model) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.menu_edit_track_chat_item_options);
        // Returns true for the three handled actions and false for any other item, leaving that
        // item unhandled.
        popupMenu.setOnMenuItemClickListener( item -> {
            if (item.getItemId() == R.id.action_edit) {
                Intent intent = new Intent(this, NewShipmentsActivity.class);
                // The edit screen gets the shipment request id under "shipment_id"; the track and
                // chat screens get the AWB under "awbExtra".
                intent.putExtra("shipment_id" , model.getShipmentRequestID());
                // Request code 120 must match the check in onActivityResult, or an edit will not
                // trigger a reload.
                startActivityForResult(intent, 120);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return true;
            } else if (item.getItemId() == R.id.action_track) {
                Intent intent = new Intent(this, TrackShipmentsActivity.class);
                intent.putExtra("awbExtra", model.getAwb());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return true;
            } else if (item.getItemId() == R.id.action_chat) {
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("awbExtra", model.getAwb());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return true;
            }
            return false;
        });
        popupMenu.show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Comparing the root view's context with this keeps a newer instance's binding in place
        // after that instance has already overwritten the static field.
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
        // -1 is Activity.RESULT_OK, so a cancelled edit reloads nothing. getExtras rereads the
        // original intent and requests the same date range again.
        if (requestCode == 120 && resultCode == -1) {
            getExtras();
        }
    }

}
