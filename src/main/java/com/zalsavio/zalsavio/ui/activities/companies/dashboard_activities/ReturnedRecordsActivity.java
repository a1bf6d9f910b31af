/*
 * Shows the returned shipment records for one company dashboard entry. onCreate attaches observers
 * to the view model's progress, toast and list LiveData, then getExtras reads a title and a
 * CompanyDashboardDateModel from the launching intent and asks the view model to load. Each
 * non-null list the view model publishes replaces returnedModels, and setData rebuilds the
 * RecyclerView around it. Tapping a row's options icon opens a popup whose track entry opens
 * TrackShipmentsActivity with that row's awb.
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
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.TrackShipmentsActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyDashboardReturnedAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetReturnedRecordsViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class ReturnedRecordsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Static, so every instance of this activity shares one reference; onDestroy clears it only
     * when its root was inflated with this instance as context, so destroying an older instance
     * leaves a newer one's binding in place.
     */
    public static ActivityCompanyDashboardMainRecordsLayoutBinding binding;

    TinyDB tinyDB;

    /**
     * Stays empty when the intent carries no extras.
     */
    String title = "";

    ArrayList<CompanyDashboardReturnedModel> returnedModels;
    RecycleViewCompanyDashboardReturnedAdapter adapter;

    GetReturnedRecordsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityCompanyDashboardMainRecordsLayoutBinding.inflate(getLayoutInflater());
        LinearLayout v = binding.getRoot();
        setContentView(v);
        ButterKnife.bind(this, v);

        tinyDB = new TinyDB(this);

        viewModel = ViewModelProviders.of(this).get(GetReturnedRecordsViewModel.class);

        viewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True shows the progress dialog tied to this activity, and false dismisses it
                // through Global.
                if (aBoolean) {
                    Global.progressLoading(ReturnedRecordsActivity.this);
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
            public void onChanged(ArrayList<CompanyDashboardReturnedModel> companyDashboardReturnedModels) {
                // A null emission is ignored, which keeps the list and adapter already on screen.
                if (companyDashboardReturnedModels != null) {
                    returnedModels = companyDashboardReturnedModels;
                    setData();
                }
            }
        });

        // Runs after all three observers are attached, so the loading state, messages and list
        // produced by the request reach them.
        getExtras();

    }

    private void getExtras() {
        Intent intent = getIntent();

        // Without extras no load is requested, so setData never runs and the list stays blank.
        if (intent.getExtras() != null) {
            title = intent.getExtras().getString("CompanyDashboardInnerTitle");
            // A missing date model also skips the request, even when a title was supplied.
            CompanyDashboardDateModel model = (CompanyDashboardDateModel) intent.getParcelableExtra("CompanyDashboardDate");
            if (model != null) {
                viewModel.getData(model);
            }
        }
    }

    /**
     * Runs once per list emission. Each call builds a fresh adapter over returnedModels and a
     * fresh LinearLayoutManager, and passes this activity as the click listener the adapter
     * reports to.
     */
    private void setData() {
        binding.titleTv.setText(title);
        binding.iconIv.setBackground(getResources().getDrawable(R.drawable.company_return_icon_app_color));

        adapter = new RecycleViewCompanyDashboardReturnedAdapter(this, returnedModels, this);
        binding.listRV.setAdapter(adapter);

        DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
        // Only the first call adds the divider; without this check each later emission would stack
        // another divider under every row.
        if (binding.listRV.getItemDecorationCount() == 0) {
            binding.listRV.addItemDecoration(itemDecor);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.listRV.setLayoutManager(linearLayoutManager);
        binding.listRV.setHasFixedSize(true);
    }


    /**
     * position indexes returnedModels, the same list the current adapter holds; clicks on any view
     * other than the options icon do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view.getId() == R.id.iv_options)
            showOptionsMenu(view, returnedModels.get(position).getAwb());
    }

    private void showOptionsMenu(View view, String awb) {
        // inflate the menu with options
        final PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.menu_track_item_options);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the track item is handled, and any other id returns false so the click is
                // left unconsumed.
                if (item.getItemId() == R.id.action_track) {
                    Intent intent = new Intent(ReturnedRecordsActivity.this, TrackShipmentsActivity.class);
                    intent.putExtra("awbExtra", awb);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    return true;
                }
                return false;
            }
        });
        popupMenu.show();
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
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left); // animate the transition
    }
}
