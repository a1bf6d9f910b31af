/*
 * Shows the action history of one shipment, fetched by the shipment id that TrackShipmentsActivity
 * passes in. onCreate runs getExtras to read the id and AWB, setActionsList to create the empty
 * list and its adapter, initViews to show the AWB, and initViewModel to observe results and
 * request them. The adapter holds the same actions list, so the observer refills that list in
 * place and notifies the adapter. setActionsList must run before initViewModel because the
 * observer uses both actions and adapter.
 */
package com.zalsavio.zalsavio.ui.activities.companies.track_shipment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyTrackShipmentActionsModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyTrackShipmentActionsBinding;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyTrackActionsAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.company.GetShipmentActionsViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ActionsActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    public static ActivityCompanyTrackShipmentActionsBinding binding;
    RecycleViewCompanyTrackActionsAdapter adapter;
    private ArrayList<CompanyTrackShipmentActionsModel> actions;
    TinyDB tinyDB;
    int shipmentId;
    String awb;
    GetShipmentActionsViewModel getShipmentActionsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyTrackShipmentActionsBinding.inflate(getLayoutInflater());
        LinearLayout viewRoot = binding.getRoot();
        setContentView(viewRoot);
        ButterKnife.bind(this,viewRoot);
        tinyDB = new TinyDB(this);
        getExtras();
        setActionsList();
        initViews();
        initViewModel();
    }

    private void initViews()
    {
        binding.awbTv.setText(awb);
    }

    private void initViewModel()
    {
        getShipmentActionsViewModel = ViewModelProviders.of(this).get(GetShipmentActionsViewModel.class);
        getShipmentActionsViewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(@Nullable Boolean aBoolean)
            {
                if (aBoolean)
                {
                    Global.progressLoading(ActionsActivity.this);
                }
                else
                {
                    Global.dismissProgressLoading();
                }
            }
        });

        // Toast messages are ignored here, so a failed request leaves the list as it was with no
        // feedback.
        getShipmentActionsViewModel.showToastMutableLiveData.observe(this, new Observer<String>()
        {
            @Override
            public void onChanged(@Nullable String s)
            {

            }
        });
        getShipmentActionsViewModel.mutableLiveData.observe(this, new Observer<List<CompanyTrackShipmentActionsModel>>()
        {
            @Override
            public void onChanged(@Nullable List<CompanyTrackShipmentActionsModel> companyTrackShipmentActionsModels)
            {
                // Null or empty results are skipped, keeping the previous rows; otherwise the
                // contents are replaced inside the same ArrayList the adapter holds, so no new
                // adapter is needed.
                if (companyTrackShipmentActionsModels != null && !companyTrackShipmentActionsModels.isEmpty())
                {
                    if (!actions.isEmpty())
                    {
                        actions.clear();
                    }
                    actions.addAll(companyTrackShipmentActionsModels);
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // The request is sent only after all three observers are registered.
        getShipmentActionsViewModel.getActions(shipmentId);
    }

    private void getExtras()
    {
        // -1 is the fallback when the extra is missing, and it is still passed to getActions.
        shipmentId = getIntent().getIntExtra("shipment_id", -1);
        awb = getIntent().getStringExtra("awbExtra");

    }

    private void setActionsList()
    {
        actions = new ArrayList<>();
        adapter = new RecycleViewCompanyTrackActionsAdapter(this, actions,this);
        binding.listRV.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable((ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght)));
        binding.listRV.addItemDecoration(itemDecoration);
        LinearLayoutManager lnm = new LinearLayoutManager(this);
        binding.listRV.setLayoutManager(lnm);
        binding.listRV.setHasFixedSize(true);
    }

    @Override
    protected void onDestroy()
    {
        // binding is static and shared by all instances, so it is cleared only when its root view
        // belongs to this activity; a newer instance's binding survives when an older instance is
        // destroyed.
        if (binding != null && binding.getRoot().getContext() == this)
        {
            binding = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
    }
}
