/*
 * Lists the items of a shipment that TrackShipmentsActivity passes whole as the parcelable extra
 * "companyTrackShipments"; no request is made here. setData shows the AWB and builds the
 * RecyclerView with an adapter over the model's item list. If the extra is missing or has no
 * items, the layout stays as inflated with no adapter.
 */
package com.zalsavio.zalsavio.ui.activities.companies.track_shipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyTrackShipmentsModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyTrackShipmentItemsBinding;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyTrackItemsAdapter;
import com.zalsavio.zalsavio.util.TinyDB;

@SuppressWarnings("ALL")
public class ItemsActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    public static ActivityCompanyTrackShipmentItemsBinding binding;
    RecycleViewCompanyTrackItemsAdapter adapter;
    CompanyTrackShipmentsModel companyTrackShipmentsModel;
    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyTrackShipmentItemsBinding.inflate(getLayoutInflater());
        LinearLayout viewRoot = binding.getRoot();
        setContentView(viewRoot);
        ButterKnife.bind(this,viewRoot);
        tinyDB = new TinyDB(this);
        getExtras();
    }

    private void getExtras()
    {
        Intent intent = getIntent();
        // getParcelableExtra is tried only when the intent carries extras.
        if(intent.getExtras() != null)
        {
            companyTrackShipmentsModel = intent.getParcelableExtra("companyTrackShipments");
        }
        // setData runs only for a non-empty item list.
        if (companyTrackShipmentsModel != null  && companyTrackShipmentsModel.getItems().size() > 0)
        {
            setData();
        }
    }

    private void setData()
    {
        binding.awbTv.setText(companyTrackShipmentsModel.getAwb());
        // The adapter gets the model's item list and this activity as its listener.
        adapter = new RecycleViewCompanyTrackItemsAdapter(this, companyTrackShipmentsModel.getItems(),this);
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
        // The static binding is cleared only if it was inflated by this instance, so another
        // instance's binding is kept.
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
