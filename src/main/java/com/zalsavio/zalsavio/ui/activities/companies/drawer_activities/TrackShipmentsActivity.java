/*
 * Looks up one shipment by its AWB text and shows its details, its two addresses and links to its
 * items and actions. onCreate registers three LiveData observers on CompanyTrackShipmentViewModel,
 * then wires the search icon and keyboard search action to viewModel.getData. Each result comes
 * back through mutableLiveData and either fills the data layout via setData or switches to the
 * empty layout via emptyData. The last shipment received is kept in companyTrackShipments, which
 * the phone, items and actions click handlers read. An "awbExtra" string in the launching intent
 * starts a search as the last step of onCreate.
 */
package com.zalsavio.zalsavio.ui.activities.companies.drawer_activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyTrackShipmentsModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyTrackShipmentsBinding;
import com.zalsavio.zalsavio.ui.activities.companies.track_shipment.ActionsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.track_shipment.ItemsActivity;
import com.zalsavio.zalsavio.ui.viewmodel.company.CompanyTrackShipmentViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

@SuppressWarnings("ALL")
public class TrackShipmentsActivity extends BaseActivity
{
    public ActivityCompanyTrackShipmentsBinding binding;
    TinyDB tinyDB;
    CompanyTrackShipmentViewModel viewModel;
    /**
     * Last non-null shipment delivered by the view model; it stays null until a search succeeds
     * and emptyData never resets it, so the click handlers keep using the previous result after a
     * failed or cleared search.
     */
    CompanyTrackShipmentsModel companyTrackShipments;
    String awbExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyTrackShipmentsBinding.inflate(getLayoutInflater());
        ScrollView viewRoot = binding.getRoot();
        setContentView(viewRoot);
        ButterKnife.bind(this,viewRoot);
        tinyDB = new TinyDB(this);

        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // and its LiveData survive configuration changes.
        viewModel = ViewModelProviders.of(this).get(CompanyTrackShipmentViewModel.class);
        viewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(@Nullable Boolean aBoolean)
            {
                // True shows the shared progress dialog from Global, false dismisses it.
                if (aBoolean)
                {
                    Global.progressLoading(TrackShipmentsActivity.this);
                }
                else
                {
                    Global.dismissProgressLoading();
                }
            }
        });

        viewModel.showToastMutableLiveData.observe(this, new Observer<String>()
        {
            @Override
            public void onChanged(@Nullable String s)
            {
                // The message text is ignored; any toast event switches to the empty layout with
                // the "no data" text followed by the current search term.
                emptyData("");
            }
        });
        viewModel.mutableLiveData.observe(this, new Observer<CompanyTrackShipmentsModel>()
        {
            @Override
            public void onChanged(@Nullable CompanyTrackShipmentsModel companyTrackShipments)
            {
                // A null result is handled like a failure and shows the empty layout.
                if (companyTrackShipments != null)
                {
                    TrackShipmentsActivity.this.companyTrackShipments = companyTrackShipments;
                    setData(TrackShipmentsActivity.this.companyTrackShipments);
                }
                else
                {
                    emptyData("");
                }

            }
        });


        binding.searchIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The keyboard is hidden before validation; input is trimmed, so "   " counts as
                // empty and gives the validation toast instead of a request.
                Global.hideSoftKeyboard(binding.searchEt,TrackShipmentsActivity.this);
                String awb = binding.searchEt.getText().toString().trim();
                if (awb.length() > 0)
                {
                    viewModel.getData(awb);
                }
                else
                {
                    Global.toast(TrackShipmentsActivity.this,getResources().getString(R.string.validationCompanyEmptySearch));
                }
            }
        });

        binding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the IME search action is consumed by returning true; other actions return
                // false so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    Global.hideSoftKeyboard(binding.searchEt,TrackShipmentsActivity.this);
                    String awb = binding.searchEt.getText().toString().trim();
                    if (awb.length() > 0)
                    {
                        viewModel.getData(awb);
                    }
                    else
                    {
                        Global.toast(TrackShipmentsActivity.this,getResources().getString(R.string.validationCompanyEmptySearch));
                    }
                    return true;
                }
                return false;
            }
        });

        binding.removeIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                binding.searchEt.setText("");
                // A non-empty argument makes emptyData show this prompt instead of the "no data"
                // text.
                emptyData(getResources().getString(R.string.searchEmptyStatment));
            }
        });

        binding.recipientMobileTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Calls only when a shipment is loaded and the number is non-empty; if
                // isPermissionGranted has to request CALL_PHONE it returns false, and
                // onRequestPermissionsResult does not place the call, so the user must tap again
                // after granting.
                if (companyTrackShipments != null && companyTrackShipments.getRecipientMobileNumber().length() > 0)
                {
                    if (isPermissionGranted())
                    {
                        Global.callPhone(TrackShipmentsActivity.this,companyTrackShipments.getRecipientMobileNumber());
                    }
                }
            }
        });

        binding.recipientMobile2Tv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (companyTrackShipments != null && companyTrackShipments.getRecipientMobileNumber2().length() > 0)
                {
                    if (isPermissionGranted())
                    {
                        Global.callPhone(TrackShipmentsActivity.this,companyTrackShipments.getRecipientMobileNumber2());
                    }
                }
            }
        });

        binding.itemsLL.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (companyTrackShipments != null)
                {
                    // The whole model goes as a parcelable extra under "companyTrackShipments",
                    // the key ItemsActivity reads it back with.
                    if (companyTrackShipments.getItems().size() > 0)
                    {
                        TrackShipmentsActivity.this.startActivity(new Intent(TrackShipmentsActivity.this, ItemsActivity.class)
                                .putExtra("companyTrackShipments" , companyTrackShipments));
                        TrackShipmentsActivity.this.overridePendingTransition(R.anim.enter,R.anim.exit);
                    }
                    else
                    {
                        Global.toast(TrackShipmentsActivity.this,getResources().getString(R.string.noItems));
                    }
                }
            }
        });

        binding.actionsLL.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (companyTrackShipments != null)
                {
                    // Both lists must be non-empty because the shipment id sent comes from the
                    // first item; only that id and the AWB are passed, and ActionsActivity fetches
                    // the actions itself.
                    if (companyTrackShipments.getActions().size() > 0 && companyTrackShipments.getItems().size() > 0)
                    {
                        TrackShipmentsActivity.this.startActivity(new Intent(TrackShipmentsActivity.this, ActionsActivity.class)
                                .putExtra("shipment_id", companyTrackShipments.getItems().get(0).getShipmentItemID())
                                .putExtra("awbExtra", companyTrackShipments.getAwb()));
                        TrackShipmentsActivity.this.overridePendingTransition(R.anim.enter,R.anim.exit);
                    }
                    else
                    {
                        Global.toast(TrackShipmentsActivity.this,getResources().getString(R.string.noActions));
                    }
                }
            }
        });

        // Runs last because it may call viewModel.getData, which needs the view model and its
        // observers set up above.
        getExtras();
    }

    private void getExtras()
    {
        // With "awbExtra" present, the search box is filled and a search starts at once; without
        // it the screen waits for input.
        awbExtra = getIntent().getStringExtra("awbExtra");
        if (awbExtra != null)
        {
            binding.searchEt.setText(awbExtra);
            viewModel.getData(awbExtra);
        }
    }

    /**
     * Hides the empty layout, shows the data layout, copies the model's text fields into their
     * views, then builds both addresses.
     */
    private void setData(CompanyTrackShipmentsModel companyTrackShipments)
    {
        binding.emptyLayoutLL.setVisibility(View.GONE);
        binding.dataLayoutLL.setVisibility(View.VISIBLE);

        binding.refrenceNumberTv.setText(companyTrackShipments.getShipmentNo());
        binding.awbTv.setText(companyTrackShipments.getAwb());
        binding.shipmentStatusTv.setText(companyTrackShipments.getShipmentStatus());
        binding.lastStatusDateTv.setText(companyTrackShipments.getModificationDate());
        binding.codTv.setText(companyTrackShipments.getCod());
        binding.recipientNameTv.setText(companyTrackShipments.getRecipientFullName());
        binding.recipientEmailTv.setText(companyTrackShipments.getRecipientEmail());
        binding.recipientMobileTv.setText(companyTrackShipments.getRecipientMobileNumber());
        binding.recipientMobile2Tv.setText(companyTrackShipments.getRecipientMobileNumber2());
        binding.remarkTv.setText(companyTrackShipments.getRemark());
        storeAddress(companyTrackShipments);
        recipientAddress(companyTrackShipments);
    }

    /**
     * Joins receiving city, area and details with " - ", skipping blank parts, then trims and
     * drops one trailing dash. Example: city "Giza", area "", details "" gives "Giza - ", trimmed
     * to "Giza -", then "Giza"; all three set gives "Giza - Dokki - St 5".
     */
    private void storeAddress(CompanyTrackShipmentsModel companyTrackShipments)
    {
        String city = "";
        if (companyTrackShipments.getReceivingCity().trim().length() > 0)
        {
            city = companyTrackShipments.getReceivingCity().trim() + " - ";
        }

        String area = "";
        if (companyTrackShipments.getReceivingArea().trim().length() > 0)
        {
            area = companyTrackShipments.getReceivingArea().trim() + " - ";
        }

        String detail = "";
        if (companyTrackShipments.getReceivingDetails().trim().length() > 0)
        {
            detail = companyTrackShipments.getReceivingDetails().trim();
        }
        String fullAddress = (city + area + detail).trim();

        if (fullAddress.endsWith("-"))
        {
            fullAddress = fullAddress.substring(0,fullAddress.length()-1).trim();
        }
        binding.storeAddressTv.setText(fullAddress);
    }

    /**
     * Same joining rule as storeAddress, applied to the delivering city, area and details for the
     * recipient address.
     */
    private void recipientAddress(CompanyTrackShipmentsModel companyTrackShipments)
    {
        String city = "";
        if (companyTrackShipments.getDeliveringCity().trim().length() > 0)
        {
            city = companyTrackShipments.getDeliveringCity().trim() + " - ";
        }

        String area = "";
        if (companyTrackShipments.getDeliveringArea().trim().length() > 0)
        {
            area = companyTrackShipments.getDeliveringArea().trim() + " - ";
        }

        String detail = "";
        if (companyTrackShipments.getDeliveringDetails().trim().length() > 0)
        {
            detail = companyTrackShipments.getDeliveringDetails().trim();
        }
        String fullAddress = (city + area + detail).trim();

        if (fullAddress.endsWith("-"))
        {
            fullAddress = fullAddress.substring(0,fullAddress.length()-1).trim();
        }
        binding.recipientAddressTv.setText(fullAddress);
    }

    /**
     * An empty argument shows the "no data" resource plus the trimmed search text, for example
     * "<noData> 12345"; a non-empty argument is shown as it is.
     */
    private void emptyData(String empty)
    {
        binding.emptyLayoutLL.setVisibility(View.VISIBLE);
        binding.dataLayoutLL.setVisibility(View.GONE);

        String searchString = binding.searchEt.getText().toString().trim();
        if (empty.length() > 0)
        {
            binding.emptyStatementTv.setText(empty);
        }
        else
        {
            binding.emptyStatementTv.setText(getResources().getString(R.string.noData)+ " " + searchString);
        }
    }

    /**
     * From API 23 on, CALL_PHONE is checked at runtime; when it is missing, a request with code 12
     * starts and false is returned at once, before the user answers.
     */
    public  boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG","Permission is granted");
                return true;
            } else {

                Log.v("TAG","Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 12);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG","Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Matches request code 12 from isPermissionGranted; an empty grantResults array, as when
        // the request is cancelled, is ignored, and a grant only shows a toast.
        if(requestCode == 12 && grantResults.length>0){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Global.toast(TrackShipmentsActivity.this,getResources().getString(R.string.successPermission));
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // finish plus overridePendingTransition plays the reverse slide animation for leaving this
        // screen.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
    }
}
