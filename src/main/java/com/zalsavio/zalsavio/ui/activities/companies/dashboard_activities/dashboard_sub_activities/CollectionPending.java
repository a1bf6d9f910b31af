/*
 * Shows four shipment-count cards for a date range handed over by the launching screen, and opens
 * a record list for whichever card is tapped. onCreate registers the ViewModel observers before
 * reading the intent extras, and reading the extras is what starts the fetch. One progress flag
 * drives all four card spinners. The data observer picks cards of types 4 to 7 from the shipment
 * card list and fills in each card's title (Arabic or English by locale) and count. Each card
 * click forwards the same date model, a sub_activity flag and the card's displayed title to its
 * record screen.
 */
package com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.dashboard_sub_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.DashboardCardsModel;
import com.zalsavio.zalsavio.data.model.ShipmentDashboardCardsModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyCollectionPendingBinding;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.FullDeliveryRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.ItemAssignToDriverRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.ItemStoredWarehouseRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.PendingDeliveryRecordsActivity;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetCollectionUnderProgressViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.List;

public class CollectionPending extends BaseActivity {

    /**
     * Static, so other classes can reach the current screen's views; onDestroy clears it only
     * while it still belongs to this instance.
     */
    public static ActivityCompanyCollectionPendingBinding binding;
    GetCollectionUnderProgressViewModel getCollectionUnderProgressViewModel;
    CompanyDashboardDateModel companyDashboardDateModel;
    TinyDB tinyDB;
    /**
     * Stays empty when the activity is started without extras.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyCollectionPendingBinding.inflate(getLayoutInflater());
        ScrollView view = binding.getRoot();
        setContentView(view);
        ButterKnife.bind(this, view);
        tinyDB = new TinyDB(this);
        // Must run before getExtras(), which calls getData on the ViewModel this creates; in the
        // other order that field would still be null.
        viewModel();
        getExtras();


        binding.frame4FL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(CollectionPending.this, ItemAssignToDriverRecordsActivity.class);
                in.putExtra("CompanyDashboardDate", companyDashboardDateModel);
                in.putExtra("sub_activity", true);
                // Sends the text currently on the card, so a tap before the data arrives passes
                // the layout's default title.
                in.putExtra("CompanyDashboardInnerTitle", binding.title4Tv.getText().toString().trim());
                startActivity(in);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.frame5FL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(CollectionPending.this, ItemStoredWarehouseRecordsActivity.class);
                in.putExtra("CompanyDashboardDate", companyDashboardDateModel);
                in.putExtra("sub_activity", true);
                in.putExtra("CompanyDashboardInnerTitle", binding.title5Tv.getText().toString().trim());
                startActivity(in);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.frame6FL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(CollectionPending.this, PendingDeliveryRecordsActivity.class);
                in.putExtra("CompanyDashboardDate", companyDashboardDateModel);
                in.putExtra("sub_activity", true);
                in.putExtra("CompanyDashboardInnerTitle", binding.title6Tv.getText().toString().trim());
                startActivity(in);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.frame7FL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(CollectionPending.this, FullDeliveryRecordsActivity.class);
                in.putExtra("CompanyDashboardDate", companyDashboardDateModel);
                in.putExtra("sub_activity", true);
                in.putExtra("CompanyDashboardInnerTitle", binding.title7Tv.getText().toString().trim());
                startActivity(in);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
    }

    private void getExtras() {
        Intent in = getIntent();
        // With no extras at all, no request is made and the cards keep their layout defaults.
        if (in.getExtras() != null) {
            title = in.getExtras().getString("CompanyDashboardInnerTitle");
            companyDashboardDateModel = in.getParcelableExtra("CompanyDashboardDate");
            binding.titleTv.setText(title);
            // A missing date model still sets the header title but skips the request.
            if (companyDashboardDateModel != null) {
                getCollectionUnderProgressViewModel.getData(companyDashboardDateModel);
            }
        }
    }

    private void viewModel() {
        getCollectionUnderProgressViewModel = ViewModelProviders.of(this).get(GetCollectionUnderProgressViewModel.class);

        getCollectionUnderProgressViewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // One flag from the ViewModel shows or hides the spinners on all four cards
                // together.
                if (aBoolean) {
                    binding.progressBar4Iv.setVisibility(View.VISIBLE);
                    binding.progressBar5Iv.setVisibility(View.VISIBLE);
                    binding.progressBar6Iv.setVisibility(View.VISIBLE);
                    binding.progressBar7Iv.setVisibility(View.VISIBLE);

                } else {
                    binding.progressBar4Iv.setVisibility(View.GONE);
                    binding.progressBar5Iv.setVisibility(View.GONE);
                    binding.progressBar6Iv.setVisibility(View.GONE);
                    binding.progressBar7Iv.setVisibility(View.GONE);

                }
            }
        });

        getCollectionUnderProgressViewModel.showToastMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Global.toast(CollectionPending.this, s);
            }
        });

        getCollectionUnderProgressViewModel.mutableLiveData.observe(this, new Observer<DashboardCardsModel>() {
            @Override
            public void onChanged(DashboardCardsModel dataValue) {
                if (dataValue != null) {
                    // Each card type fills a fixed slot (type 4 into slot 4, and so on); a type
                    // missing from the response leaves its slot's previous text untouched, because
                    // updateViews returns on null.
                    updateViews(getCardByType(dataValue.getShipmentCards(), 4), binding.title4Tv, binding.value4Tv);
                    updateViews(getCardByType(dataValue.getShipmentCards(), 5), binding.title5Tv, binding.value5Tv);
                    updateViews(getCardByType(dataValue.getShipmentCards(), 6), binding.title6Tv, binding.value6Tv);
                    updateViews(getCardByType(dataValue.getShipmentCards(), 7), binding.title7Tv, binding.value7Tv);
                }
            }
        });
    }

    /**
     * The title comes from getTitleAr when the current locale's language is "ar" and from
     * getTitleEn otherwise; the count is turned into text by concatenation, so 12 shows as "12".
     */
    private void updateViews(ShipmentDashboardCardsModel model, TextView title, TextView value) {
        if (model == null) {
            return;
        }
        if (Global.getCurrentLocale(this).getLanguage().equalsIgnoreCase("ar")) {
            title.setText(model.getTitleAr());
        } else {
            title.setText(model.getTitleEn());
        }
        value.setText(model.getCount() + "");

    }

    /**
     * Linear scan that returns the first card with a matching type, so later duplicates are
     * ignored; an empty list or no match gives null.
     */
    private ShipmentDashboardCardsModel getCardByType(List<ShipmentDashboardCardsModel> list, int type) {
        for (ShipmentDashboardCardsModel model : list) {
            if (model.getType() == type) {
                return model;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static binding only if it was inflated for this activity, so
        // destroying an older instance does not wipe the binding of a newer one.
        if (binding != null && binding.getRoot().getContext() == this) {
            binding = null;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finishes and plays the reverse slide animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

}
