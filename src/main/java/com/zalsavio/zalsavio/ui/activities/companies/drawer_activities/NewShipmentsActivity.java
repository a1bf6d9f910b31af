/*
 * Runs a four-step wizard that creates a new company shipment or edits an existing one, showing
 * one step fragment at a time in frameLayout while stepView tracks progress. currentScreen (0 to
 * 3) selects the step. Continue validates the static companyAddNewShipment for that step before
 * moving on, and Back reopens the previous step. In edit mode a nonzero "shipment_id" extra first
 * loads the saved shipment, which is then handed to every step fragment as a serializable
 * argument. The last step sends the shared object to the add or the update view model, and on
 * success the activity sets RESULT_OK and finishes.
 */
package com.zalsavio.zalsavio.ui.activities.companies.drawer_activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyAddNewShipment;
import com.zalsavio.zalsavio.data.model.GetShipmentForEditModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyNewShipmentsBinding;
import com.zalsavio.zalsavio.ui.fragmnets.companies.create_shipment.MainInfoFragment;
import com.zalsavio.zalsavio.ui.fragmnets.companies.create_shipment.RecipientAddressFragment;
import com.zalsavio.zalsavio.ui.fragmnets.companies.create_shipment.RecipientInfoFragment;
import com.zalsavio.zalsavio.ui.fragmnets.companies.create_shipment.ShipmentDetailsFragment;
import com.zalsavio.zalsavio.ui.viewmodel.GetShipmentForEditViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.CheckReferenceNumberIsExistViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.CompanyAddNewShipmentViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.CompanyUpdateShipmentViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

public class NewShipmentsActivity extends BaseActivity {

    /**
     * Static, so it can be reached without a reference to this activity. onDestroy clears it only
     * when it still belongs to this instance.
     */
    public static ActivityCompanyNewShipmentsBinding binding;
    GetShipmentForEditViewModel getShipmentForEditViewModel;
    GetShipmentForEditModel getShipmentForEditModel;
    /**
     * currentScreen is the wizard step index, from 0 (main info) to 3 (shipment details).
     * shipmentId is 0 in add mode and the edited shipment's id otherwise.
     */
    int currentScreen = 0, shipmentId;


    /**
     * The one form model that the validators and the final submit read. Each onCreate replaces it
     * with a fresh instance.
     */
    public static CompanyAddNewShipment companyAddNewShipment;
    CompanyAddNewShipmentViewModel viewModel;
    CheckReferenceNumberIsExistViewModel checkReferenceNumberIsExistViewModel;
    CompanyUpdateShipmentViewModel companyUpdateShipmentViewModel;
    TinyDB tinydb;
    /**
     * When true, step 0 accepts an empty reference number.
     */
    boolean isautoreferenceno = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyNewShipmentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must exist before getExtras, which writes the request id into it in edit mode.
        companyAddNewShipment = new CompanyAddNewShipment();
        getExtras();
        tinydb = new TinyDB(this);
        UserLoginInfoModel loginInfoModel = tinydb.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
        // The stored flag is a string, so only a case-insensitive "true" (for example "TRUE")
        // turns auto reference numbers on. Any other value turns them off.
        isautoreferenceno = loginInfoModel.getIsautoreferenceno().equalsIgnoreCase("true");


        // Only attaches click listeners. The view models they use are assigned below, before any
        // click can arrive.
        initViews();

        viewModel = ViewModelProviders.of(this).get(CompanyAddNewShipmentViewModel.class);
        viewModel.showProgressDialogMutableLiveData.observe(this, showProgressDialog -> {

            if (showProgressDialog) {
                Global.progressLoading(NewShipmentsActivity.this);
            } else {
                Global.dismissProgressLoading();
            }
        });

        viewModel.showToastMutableLiveData.observe(this, s -> Global.toast(NewShipmentsActivity.this, s));
        // A true result from the add request reports RESULT_OK to the caller and closes the
        // wizard.
        viewModel.mutableLiveData.observe(this, aBoolean -> {

            if (aBoolean) {
                setResult(RESULT_OK);
                finish();
            }
        });


        checkReferenceNumberIsExistViewModel = ViewModelProviders.of(this).get(CheckReferenceNumberIsExistViewModel.class);
        checkReferenceNumberIsExistViewModel.showProgressDialogMutableLiveData.observe(this, showProgressDialog -> {

            if (showProgressDialog) {
                Global.progressLoading(NewShipmentsActivity.this);
            } else {
                Global.dismissProgressLoading();
            }
        });

        checkReferenceNumberIsExistViewModel.showToastMutableLiveData.observe(this, s -> Global.toast(NewShipmentsActivity.this, s));
        // This is the only way add mode leaves step 0. The click handler starts the check, and
        // only a true result here advances to step 1. Otherwise the user stays on step 0, and any
        // message arrives through the toast observer above.
        checkReferenceNumberIsExistViewModel.mutableLiveData.observe(this, aBoolean -> {

            if (aBoolean) {
                // Go To Next
                currentScreen++;
                binding.backFL.setVisibility(View.VISIBLE);
                openFragment(new RecipientInfoFragment());
                goToStep();
            }
        });

        companyUpdateShipmentViewModel = ViewModelProviders.of(this).get(CompanyUpdateShipmentViewModel.class);
        companyUpdateShipmentViewModel.showProgressDialogMutableLiveData.observe(this, showProgressDialog -> {

            if (showProgressDialog) {
                Global.progressLoading(NewShipmentsActivity.this);
            } else {
                Global.dismissProgressLoading();
            }
        });

        companyUpdateShipmentViewModel.showToastMutableLiveData.observe(this, s -> Global.toast(NewShipmentsActivity.this, s));
        // A true result from the update request closes the wizard the same way as a successful
        // add.
        companyUpdateShipmentViewModel.mutableLiveData.observe(this, aBoolean -> {

            if (aBoolean) {
                setResult(RESULT_OK);
                finish();
            }
        });


    }

    private void initViews() {
        // Steps 0 to 2 validate and advance. Step 3 submits instead of advancing.
        binding.continueBtn.setOnClickListener(v -> {
            if (currentScreen != 3) {
                if (currentScreen == 0) {
                    // Check Form Values
                    if (getShipmentForEditModel != null) { // Edit Shipment
                        // Go To Next
                        currentScreen++;
                        binding.backFL.setVisibility(View.VISIBLE);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable(GetShipmentForEditModel.class.getName(), getShipmentForEditModel);
                        RecipientInfoFragment fragment = new RecipientInfoFragment();
                        fragment.setArguments(bundle);

                        openFragment(fragment);
                        goToStep();
                    } else { // Add New Shipment
                        // Passing validation does not advance here. The step changes later, in the
                        // observer of checkReferenceNumberIsExistViewModel.
                        if (mainInfoValidation()) {
                            // Check Reference Number Is Not Exist Before
                            checkReferenceNumberIsExistViewModel.getData(companyAddNewShipment.getReferenceNumber());
                        } else {
                            Global.toast(NewShipmentsActivity.this, getResources().getString(R.string.validationEmptyFields));
                        }
                    }
                } else if (currentScreen == 1) { // Check Form Values
                    if (recipientInfoValidation()) {
                        // Go To Next
                        currentScreen++;

                        RecipientAddressFragment fragment = new RecipientAddressFragment();
                        if (getShipmentForEditModel != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(GetShipmentForEditModel.class.getName(), getShipmentForEditModel);
                            fragment.setArguments(bundle);
                        }

                        openFragment(fragment);
                        goToStep();
                    } else {
                        Global.toast(NewShipmentsActivity.this, getResources().getString(R.string.validationEmptyFields));
                    }
                } else if (currentScreen == 2) { // Check Form Values
                    if (recipientAddressValidation()) {
                        // Go To Next
                        currentScreen++;

                        ShipmentDetailsFragment fragment = new ShipmentDetailsFragment();
                        if (getShipmentForEditModel != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(GetShipmentForEditModel.class.getName(), getShipmentForEditModel);
                            fragment.setArguments(bundle);
                        }

                        openFragment(fragment);

                        // The button label shows which request step 3 will send. For example,
                        // shipment_id 42 gives editShipment, and a missing extra (0) gives
                        // createShipment.
                        if (shipmentId != 0) {
                            binding.continueBtn.setText(getResources().getString(R.string.editShipment));
                        } else {
                            binding.continueBtn.setText(getResources().getString(R.string.createShipment));
                        }

                        goToStep();
                    } else {
                        Global.toast(NewShipmentsActivity.this, getResources().getString(R.string.validationEmptyFields));
                    }
                }
            } else { // Check Form Values
                // Sends the same shared object either way. A nonzero shipmentId picks the update
                // view model, and getExtras has already set the request id to that shipmentId.
                if (shipmentDetailsValidation()) {

                    if (shipmentId != 0) {
                        companyUpdateShipmentViewModel.getData(companyAddNewShipment);
                    } else {
                        viewModel.getData(companyAddNewShipment);
                    }

                } else {
                    Global.toast(NewShipmentsActivity.this, getResources().getString(R.string.validationEmptyFields));
                }
            }
        });

        // Resets the label to next, reopens a fresh fragment for the previous step and moves
        // stepView back. On step 0 only the label changes.
        binding.backFL.setOnClickListener(v -> {
            binding.continueBtn.setText(getResources().getString(R.string.next));

            if (currentScreen != 0) {
                if (currentScreen == 1) {
                    // Going back to step 0 hides Back, because there is no earlier step.
                    binding.backFL.setVisibility(View.GONE);
                    openFragment(new MainInfoFragment());

                    previousToStep();
                } else if (currentScreen == 2) {
                    openFragment(new RecipientInfoFragment());

                    previousToStep();
                } else if (currentScreen == 3) {
                    openFragment(new RecipientAddressFragment());

                    previousToStep();
                }

                // The decrement comes last because previousToStep computes currentScreen - 1
                // itself. Step 2, for example, shows step 1 and then sets currentScreen to 1.
                currentScreen--;
            }
        });

    }

    /**
     * getData is called before observe, and LiveData delivers the latest value on observe, so a
     * result is not lost. Only a non-null model opens the first fragment, so a null result leaves
     * frameLayout empty. Each non-null emission reopens MainInfoFragment.
     */
    private void initGetShipmentForEditViewModel() {
        getShipmentForEditViewModel = ViewModelProviders.of(this).get(GetShipmentForEditViewModel.class);
        getShipmentForEditViewModel.getData(shipmentId);
        getShipmentForEditViewModel.mutableLiveData.observe(this, model -> {

            if (model != null) {
                getShipmentForEditModel = model;
                initialFirstFragment();
            }

        });
    }

    private void getExtras() {
        // A missing extra defaults to 0 and selects add mode, which shows the first step at once
        // instead of waiting for a load.
        shipmentId = getIntent().getIntExtra("shipment_id", 0);
        if (shipmentId != 0) {
            initGetShipmentForEditViewModel();
            companyAddNewShipment.setShipmentRequestID(shipmentId);
        }else{
            initialFirstFragment();
        }
    }

    private void goToStep() {

        // Called after currentScreen has been incremented, so the indicator index equals the new
        // step.
        binding.stepView.go(currentScreen, true);

    }

    private void previousToStep() {

        // Called before currentScreen is decremented, hence the -1.
        binding.stepView.go(currentScreen - 1, true);

    }

    private void doneAllStep() {

        // true marks every step of the indicator as done.
        binding.stepView.done(true);

    }

    private void backLastStep() {

        // false clears the all-done state of the indicator.
        binding.stepView.done(false);

    }

    private void initialFirstFragment() {
        openFragment(new MainInfoFragment());
    }

    /**
     * In edit mode this replaces any arguments the caller set with a bundle holding the loaded
     * edit model. In add mode the caller's arguments are kept.
     */
    private void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (getShipmentForEditModel != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(GetShipmentForEditModel.class.getName(), getShipmentForEditModel);
            fragment.setArguments(bundle);
        }

        // replace keeps a single step fragment in the container. There is no addToBackStack, so
        // onBackPressed and backFL do all the backward navigation.
        transaction.replace(R.id.frameLayout, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    /**
     * Runs every check instead of stopping at the first failure, and logs a code (1 company, 2
     * store, 3 reference) for each one that fails. A zero id counts as not selected.
     */
    private boolean mainInfoValidation() {
        boolean isValid = true;
        if (companyAddNewShipment.getCompanyId() == 0) {

            Log.e("mainInfoValidation: ", "1");
            isValid = false;
        }

        if (companyAddNewShipment.getStoreId() == 0) {

            Log.e("mainInfoValidation: ", "2");
            isValid = false;
        }

        // The braceless outer if makes the whole inner if its body, so the empty reference number
        // check runs only when auto reference numbers are off.
        if (!isautoreferenceno)
        if (companyAddNewShipment.getReferenceNumber().equalsIgnoreCase("")) {
            Log.e("mainInfoValidation: ", "3");
            isValid = false;
        }

        return isValid;
    }

    /**
     * Both the recipient's full name and first mobile number must be non-empty.
     */
    private boolean recipientInfoValidation() {
        boolean isValid = true;

        if (companyAddNewShipment.getRecipientFullName().equalsIgnoreCase("")) {
            isValid = false;
        }

        if (companyAddNewShipment.getRecipientFirstMobileNumber().equalsIgnoreCase("")) {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Country and city must be nonzero ids, and the additional info text must be non-empty.
     */
    private boolean recipientAddressValidation() {
        boolean isValid = true;

        if (companyAddNewShipment.getRecipientCountryId() == 0) {
            isValid = false;
        }

        if (companyAddNewShipment.getRecipientCityId() == 0) {
            isValid = false;
        }

        if (companyAddNewShipment.getRecipientAdditionalInfo().equalsIgnoreCase("")) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * For example, 2 pieces with productTypeID 0 and the product type not required is valid, while
     * 0 pieces always fails.
     */
    private boolean shipmentDetailsValidation() {
        boolean isValid = true;

        if (companyAddNewShipment.getNoOfPieces() == 0) {
            isValid = false;
        }

        // Product type only needs a value when it is required
        if (companyAddNewShipment.getProductTypeID() == 0 && companyAddNewShipment.isProductTypeIsRequired()) {
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onBackPressed() {
        // Mirrors the backFL handler so the system Back key moves through the steps the same way.
        binding.continueBtn.setText(getResources().getString(R.string.next));

        if (currentScreen != 0) {
            if (currentScreen == 1) {
                binding.backFL.setVisibility(View.GONE);
                openFragment(new MainInfoFragment());

                previousToStep();
            } else if (currentScreen == 2) {
                openFragment(new RecipientInfoFragment());

                previousToStep();
            } else if (currentScreen == 3) {
                openFragment(new RecipientAddressFragment());

                previousToStep();
            }

            currentScreen--;
        }else {
            // Only on step 0 does Back leave the wizard, using the left_to_right and right_to_left
            // transition.
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The context check stops this instance from clearing a binding that a newer instance has
        // already put in the shared static field.
        if (binding != null && binding.getRoot().getContext() == this) {
            binding = null;
        }
    }


}
