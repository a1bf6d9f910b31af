/*
 * Lists undelivered shipment records, using the same layout, adapter and model class as the
 * returned-records screen. getExtras reads a title, an integer type and a
 * CompanyDashboardDateModel from the launching intent and passes the model and type to the view
 * model. Each non-null list the view model publishes replaces undeliveredModels, and setData
 * rebuilds the RecyclerView. A row's options popup offers edit, track and chat. Edit opens
 * NewShipmentsActivity for a result, and an OK result runs getExtras again, so the list is fetched
 * anew with the same intent extras.
 */
package com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.CompanyDashboardReturnedModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyDashboardMainRecordsLayoutBinding;
import com.zalsavio.zalsavio.ui.activities.companies.ChatActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.TrackShipmentsActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyDashboardReturnedAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetUndeliveredRecordsViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class UndeliveredRecordsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Shared by every instance of this activity through the static field; onDestroy drops it only
     * when this instance inflated it.
     */
    public static ActivityCompanyDashboardMainRecordsLayoutBinding binding;

    TinyDB tinyDB;

    String title = "";
    /**
     * Bundle.getInt yields 0 when the intent lacks this key, so the load then runs with type 0.
     */
    int type;

    ArrayList<CompanyDashboardReturnedModel> undeliveredModels;
    RecycleViewCompanyDashboardReturnedAdapter adapter;

    GetUndeliveredRecordsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityCompanyDashboardMainRecordsLayoutBinding.inflate(getLayoutInflater());
        LinearLayout v = binding.getRoot();
        setContentView(v);
        ButterKnife.bind(this, v);

        tinyDB = new TinyDB(this);

        viewModel = ViewModelProviders.of(this).get(GetUndeliveredRecordsViewModel.class);

        viewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Global.progressLoading(UndeliveredRecordsActivity.this);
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

        viewModel.arrayListMutableLiveData.observe(this, new Observer<ArrayList<CompanyDashboardReturnedModel>>() {
            @Override
            public void onChanged(ArrayList<CompanyDashboardReturnedModel> companyDashboardUndeliveredModels) {
                // A null emission leaves the current list and adapter untouched.
                if (companyDashboardUndeliveredModels != null) {
                    undeliveredModels = companyDashboardUndeliveredModels;
                    setData();
                }
            }
        });

        // Called last so the observers above already receive the progress state, messages and list
        // that this request produces.
        getExtras();

    }

    private void getExtras() {
        Intent intent = getIntent();

        // With no extras nothing is requested, and the screen keeps its blank layout.
        if (intent.getExtras() != null) {
            title = intent.getExtras().getString("CompanyDashboardInnerTitle");
            type = intent.getExtras().getInt("CompanyDashboardInnerType");
            CompanyDashboardDateModel model = (CompanyDashboardDateModel) intent.getParcelableExtra("CompanyDashboardDate");
            if (model != null) {
                // Both the date model and the type are forwarded, and a missing model skips the
                // request entirely.
                viewModel.getData(model, type);
            }
        }
    }

    /**
     * Runs on the first load and again after each successful edit, replacing the adapter and
     * layout manager each time, with this activity as the adapter's item click listener.
     */
    private void setData() {
        binding.titleTv.setText(title);
        binding.iconIv.setBackground(getResources().getDrawable(R.drawable.company_deliver_left_icon_app_color));

        adapter = new RecycleViewCompanyDashboardReturnedAdapter(this, undeliveredModels, this);
        binding.listRV.setAdapter(adapter);

        // data is reloaded after an edit; add the divider only once
        if (binding.listRV.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
            binding.listRV.addItemDecoration(itemDecor);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.listRV.setLayoutManager(linearLayoutManager);
        binding.listRV.setHasFixedSize(true);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes undeliveredModels, the list the current adapter was built from; taps on
        // any other child view are ignored.
        if (view.getId() == R.id.iv_options)
            showOptionsMenu(view, undeliveredModels.get(position));
    }

    private void showOptionsMenu(View view, CompanyDashboardReturnedModel shipment) {
        // inflate the menu with options
        final PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.menu_edit_track_chat_item_options);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Edit passes the shipment request id and waits for a result, unlike track and
                // chat, which only pass the awb.
                if (item.getItemId() == R.id.action_edit) {
                    Intent intent = new Intent(UndeliveredRecordsActivity.this, NewShipmentsActivity.class);
                    intent.putExtra("shipment_id", shipment.getShipmentRequestID());
                    // Request code 120 is the one onActivityResult checks to trigger the reload.
                    startActivityForResult(intent, 120);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    return true;
                } else if (item.getItemId() == R.id.action_track) {
                    Intent intent = new Intent(UndeliveredRecordsActivity.this, TrackShipmentsActivity.class);
                    intent.putExtra("awbExtra", shipment.getAwb());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    return true;
                } else if (item.getItemId() == R.id.action_chat) {
                    Intent intent = new Intent(UndeliveredRecordsActivity.this, ChatActivity.class);
                    intent.putExtra("awbExtra", shipment.getAwb());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    return true;
                }
                // An item not matched above is not consumed.
                return false;
            }
        });
        popupMenu.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left); // animate the transition
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Comparing the root's context with this instance keeps a newer instance's binding from
        // being cleared.
        if (binding != null && binding.getRoot().getContext() == this) {
            binding = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the edit screen reloads; a cancelled edit or any other request
        // code leaves the list as it was.
        if (requestCode == 120) {
            if (resultCode == RESULT_OK) {
                // Reads the original intent again and repeats the view model request, whose new
                // list reaches the observer and then setData.
                this.getExtras();
            }
        }
    }

}
