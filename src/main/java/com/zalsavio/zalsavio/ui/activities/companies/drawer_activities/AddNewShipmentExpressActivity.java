/*
 * Builds a single-piece express shipment for the logged-in company and submits it through
 * CompanyAddNewShipmentViewModel. At startup it loads the company's stores and selects the first
 * one. That selection loads cities (fetching the main country id first when the store has none)
 * and areas, and then service types are loaded, whose default can trigger a delivery-fee request.
 * Store, city, area and service-type choices write shared fields (storeId, countryId,
 * selectedCity, areaId, productID, isDetailedCOD) that both the fee request and the final request
 * read. Submitting runs checkForm, then a server check that the prefixed reference number is free,
 * then addNewShipment, and the activity finishes with RESULT_OK once the view model reports
 * success.
 */
package com.zalsavio.zalsavio.ui.activities.companies.drawer_activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CompanyAddNewShipment;
import com.zalsavio.zalsavio.data.model.CompanyAddShipmentItems;
import com.zalsavio.zalsavio.data.model.CompanyDeliveryDateValue;
import com.zalsavio.zalsavio.data.model.CompanyStoreById;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.data.model.lookup.AreaLookupModel;
import com.zalsavio.zalsavio.data.model.lookup.CityLookupModel;
import com.zalsavio.zalsavio.data.model.lookup.ProductTypesDataModel;
import com.zalsavio.zalsavio.data.model.lookup.ProductTypesTinyModel;
import com.zalsavio.zalsavio.databinding.ActivityAddNewShipmentExpressBinding;
import com.zalsavio.zalsavio.ui.adapters.ListViewCompanyStoresAdapter;
import com.zalsavio.zalsavio.ui.adapters.ListViewProductTypesAdapter;
import com.zalsavio.zalsavio.ui.fragmnets.companies.AreasDialogFragment;
import com.zalsavio.zalsavio.ui.fragmnets.companies.CitiesDialogFragment;
import com.zalsavio.zalsavio.ui.viewmodel.company.CompanyAddNewShipmentViewModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.LocaleManager;
import com.zalsavio.zalsavio.util.TinyDB;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives city and area picks back from CitiesDialogFragment and AreasDialogFragment through the
 * two listener interfaces, so onCityClick and onAreaClick are the only paths that change city and
 * area after a store is chosen.
 */
public class AddNewShipmentExpressActivity extends BaseActivity implements CitiesDialogFragment.OnCityClickListener, AreasDialogFragment.OnAreaClickListener {

    private ActivityAddNewShipmentExpressBinding binding;
    /**
     * Set from the selected store's country, or from the main-country request when the store has
     * none; 0 means not yet known and makes selectStore ask the server for the main country.
     */
    int countryId;
    /**
     * companyID comes from the stored login info and goes into every request URL. productID and
     * areaId use 0 for "none", which makes getDeliveryFees leave the matching query parameter out.
     */
    int companyID = 0, productID = 0, storeId, areaId;
    /**
     * Working copies of the form, refreshed by checkForm and read by addNewShipment.
     * orderNumberPrefix is the month-and-day prefix set by getDefaultDate and joined to
     * orderNumber with "-" to form the reference number.
     */
    String cdfValue = "", shipmentPrice = "", orderNumberPrefix = "", orderNumber = "", customerName = "", mobileNumber = "";
    /**
     * Required before areas can be opened, fees requested or the form submitted; it is replaced on
     * every store selection and on each new city pick.
     */
    CityLookupModel selectedCity;
    /**
     * These lists are filled by the network callbacks and handed to the pickers and popups. cities
     * and areas are cleared before each reload, while stores and serviceTypes are only appended
     * to.
     */
    ArrayList<CompanyStoreById> stores = new ArrayList<>();
    ArrayList<CityLookupModel> cities = new ArrayList<>();
    ArrayList<AreaLookupModel> areas = new ArrayList<>();
    ArrayList<ProductTypesTinyModel> serviceTypes = new ArrayList<>();
    /**
     * Shared by both popups; the close and item listeners read this field, so they act on
     * whichever popup was opened last.
     */
    PopupWindow popupWindow = null;
    TinyDB tinyDB;
    CompanyAddNewShipmentViewModel viewModel;
    /**
     * Taken from the selected store's company. When true, the form shows price, shipping fee and a
     * computed COD; when false, it shows a single COD field and no fees are charged.
     */
    boolean isDetailedCOD;
    CompanyAddNewShipment companyAddNewShipment;
    /**
     * Holds exactly one piece, created by createPiecesObject; addNewShipment fills index 0 and
     * sends the list as the shipment's items.
     */
    public ArrayList<CompanyAddShipmentItems> companyAddShipmentItems = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding gives typed access to the layout's views, and every later method reaches
        // its widgets through this field.
        binding = ActivityAddNewShipmentExpressBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Created once and reused; addNewShipment overwrites its fields on each submission
        // attempt.
        companyAddNewShipment = new CompanyAddNewShipment();

        // initViews must run before getStores because it creates tinyDB (used for the auth token)
        // and sets companyID (used in the stores URL).
        initViews();
        getStores();
        getDefaultDate();
        // Must run before any submission, since addNewShipment reads
        // companyAddShipmentItems.get(0).
        createPiecesObject();

        initViewModel();
    }
    private void initViewModel(){
        // The three observers tie the view model's state to the UI: a progress dialog, toast
        // messages, and a success flag that ends the activity.
        viewModel = ViewModelProviders.of(this).get(CompanyAddNewShipmentViewModel.class);
        viewModel.showProgressDialogMutableLiveData.observe(this, show -> {
            if (show)
                Global.progressLoading(this);
            else
                Global.dismissProgressLoading();
        });
        viewModel.showToastMutableLiveData.observe(this, message -> {
            Global.toast(this,message);
        });
        // Only a true value closes the screen with RESULT_OK; a false value leaves the form open
        // so the user can retry.
        viewModel.mutableLiveData.observe(this, aBoolean -> {
            if (aBoolean){
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void initViews() {

        // Reads the saved login record and parses its company id as an int; the stored id must be
        // numeric text or parseInt throws.
        tinyDB = new TinyDB(this);
        UserLoginInfoModel userLoginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
        companyID = Integer.parseInt(userLoginInfoModel.getCompanyid());

        binding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Keeps the detailed COD field equal to price plus shipping fee. Example: price "10"
            // with fee "3.0" gives "13.0". An empty price copies the fee text as is, and a
            // non-empty price with an empty fee leaves COD unchanged until getDeliveryFees fills
            // the fee.
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().isEmpty())
                    binding.etCod.setText(binding.etShippingFee.getText().toString());
                else if (!binding.etShippingFee.getText().toString().trim().isEmpty())
                    binding.etCod.setText((Double.parseDouble(binding.etPrice.getText().toString()) + Double.parseDouble(binding.etShippingFee.getText().toString())) + "");
            }
        });
        // The current cities list is copied into the dialog arguments at click time; the field
        // stays disabled while getCities or getMainCountry is loading.
        binding.etCity.setOnClickListener(view -> {
            CitiesDialogFragment addCityDialogFragment = new CitiesDialogFragment();
            Bundle arg = new Bundle();
            arg.putParcelableArrayList("cities", cities);
            addCityDialogFragment.setArguments(arg);
            addCityDialogFragment.show(getSupportFragmentManager(), null);
        });

        // Areas depend on the chosen city, so the picker is refused until selectedCity is set.
        binding.etArea.setOnClickListener(view -> {
            if (selectedCity == null) {
                Global.toast(this, getResources().getString(R.string.err_msg_select_city_first));
                return;
            }

            AreasDialogFragment areasDialogFragment = new AreasDialogFragment();
            Bundle arg = new Bundle();
            arg.putParcelableArrayList("areas", areas);
            areasDialogFragment.setArguments(arg);
            areasDialogFragment.show(getSupportFragmentManager(), null);
        });

        binding.etServiceType.setOnClickListener(view -> {
            productTypesPopup();
        });

        // Opening the store popup is ignored until getStores has added at least one store.
        binding.etStoreName.setOnClickListener(view -> {
            if (stores.size() > 0) {
                storesPopup();
            }
        });

        binding.btnCreateShipment.setOnClickListener(view -> {
            checkForm();
        });
        binding.toolbarMain.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Validation stops at the first failing check, each with its own toast, in this order: order
     * number, mobile, mobile length, city, then price or COD depending on the mode.
     */
    private void checkForm() {
        orderNumber = binding.etOrderNumber.getText().toString().trim();
        customerName = binding.etCustomerName.getText().toString().trim();
        mobileNumber = binding.etMobileNo.getText().toString().trim();
        shipmentPrice = binding.etPrice.getText().toString().trim();

        // The COD value comes from whichever COD field is visible for the current mode.
        if (isDetailedCOD) {
            cdfValue = binding.etCod.getText().toString().trim();
        } else {
            cdfValue = binding.etCodNotDetailed.getText().toString().trim();
        }


        if (orderNumber.isEmpty()) {
            Global.toast(this, getResources().getString(R.string.err_msg_order_number));
            return;
        } else if (mobileNumber.isEmpty()) {
            Global.toast(this, getResources().getString(R.string.err_msg_mobile_number));
            return;
        } else if (mobileNumber.startsWith("07") && mobileNumber.length() != 10) {
            Global.toast(this, getResources().getString(R.string.err_msg_mobile_number_lengh));
            return;
        }
        if (selectedCity == null) {
            Global.toast(this, getString(R.string.err_msg_select_city_first));
            return;
        }
        // Detailed mode needs a price because COD is derived from price plus fee; non-detailed
        // mode needs the COD typed directly.
        if (isDetailedCOD) {
            if (shipmentPrice.isEmpty()) {
                Global.toast(this, getResources().getString(R.string.err_msg_shipment_price));
                return;
            }
        } else {
            if (cdfValue.isEmpty()) {
                Global.toast(this, getResources().getString(R.string.err_msg_cod));
                return;
            }
        }
        // If the fee has not been filled yet, submission stops here and the fee is requested again.
        if (isDetailedCOD)
            if (binding.etShippingFee.getText().toString().trim().isEmpty()) {
                getDeliveryFees();
                return;
            }

        // Reached only when every field check passed and, in detailed mode, a fee is already
        // shown.
        checkReferenceNumberIsExist();
    }

    /**
     * Asks the server whether the reference number is already taken and submits only when the
     * answer is false, so a duplicate order number never reaches addNewShipment.
     */
    private void checkReferenceNumberIsExist() {
        Map<String, String> mHeaders = new HashMap<String, String>();
        Global.progressLoading(AddNewShipmentExpressActivity.this);
        mHeaders.put("Authorization", tinyDB.getString("loginToken"));
        ApiData getOrder = new ApiData();
        getOrder.getdata(getApplication(), new InterfaceApi() {
            @Override
            public void callbackOnSuccess(String response) {
                Global.dismissProgressLoading();
                try {
                    JSONObject jsonObjRoot = new JSONObject(response);
                    // "data" is read as a boolean: true means the number exists and the user is
                    // told so, and false continues to submission. A response that fails to parse
                    // only logs the stack trace, so nothing is submitted.
                    if (jsonObjRoot.getBoolean("data")) {
                        Global.toast(AddNewShipmentExpressActivity.this, getString(R.string.referenceNumberExist));
                    } else {
                        addNewShipment();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callbackOnError(String response) {
                Global.dismissProgressLoading();
            }
        }, Constants.API_URLs.mainURLApi + Constants.API_URLs.IsExistRefrenceNumber + "?refrenceNumber=" + orderNumberPrefix + "-" + Uri.encode(orderNumber) + "&companyId=" + companyID, mHeaders);
    }

    /**
     * Copies the validated form and the shared selection fields into companyAddNewShipment and
     * hands it to the view model, whose LiveData observers report progress, messages and success.
     */
    private void addNewShipment() {
        companyAddNewShipment.setStoreId(storeId);
        companyAddNewShipment.setCompanyId(companyID);
        companyAddNewShipment.setDetailedCOD(isDetailedCOD);
        // cdfValue was already checked as non-empty in non-detailed mode; in detailed mode it is
        // the computed COD text.
        companyAddNewShipment.setCodValue(Double.parseDouble(cdfValue));
        // Price is optional in non-detailed mode, so an empty price is sent as 0.
        if (shipmentPrice.isEmpty())
            companyAddNewShipment.setPrice(0);
        else
            companyAddNewShipment.setPrice(Double.parseDouble(shipmentPrice));

        // Only detailed mode charges the delivery fee shown on screen; otherwise the fee sent is
        // 0.
        if (isDetailedCOD)
            companyAddNewShipment.setCompnayDeliveryFees(Double.parseDouble(binding.etShippingFee.getText().toString().trim()));
        else
            companyAddNewShipment.setCompnayDeliveryFees(0);

        companyAddNewShipment.setProductTypeID(productID);
        companyAddNewShipment.setRecipientCountryId(countryId);
        companyAddNewShipment.setRecipientCityId(selectedCity.getCityID());
        companyAddNewShipment.setRecipientAreaId(areaId);
        companyAddNewShipment.setReferenceNumber(orderNumberPrefix + "-" + orderNumber);

        // When no customer name was typed, the mobile number stands in as the recipient's full
        // name.
        if (customerName.isEmpty())
            companyAddNewShipment.setRecipientFullName(mobileNumber);
        else
            companyAddNewShipment.setRecipientFullName(customerName);

        companyAddNewShipment.setRecipientFirstMobileNumber(mobileNumber);
        // The delivery date is today. Calendar.MONTH is zero-based (January is 0), hence the +1 to
        // send 1 to 12.
        CompanyDeliveryDateValue companyDeliveryDateValue = new CompanyDeliveryDateValue();
        companyDeliveryDateValue.setDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        companyDeliveryDateValue.setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
        companyDeliveryDateValue.setYear(Calendar.getInstance().get(Calendar.YEAR));
        companyAddNewShipment.setCompanyDeliveryDateValue(companyDeliveryDateValue);
        companyAddNewShipment.setRecipientAdditionalInfo(selectedCity.getTitle());
        companyAddNewShipment.setItems(companyAddShipmentItems);
        // The single piece mirrors the shipment: same reference number, company id and COD (as
        // text, e.g. 13.0 becomes "13.0"), with weight fixed at "0.0".
        companyAddShipmentItems.get(0).setReferenceNumber(companyAddNewShipment.getReferenceNumber() + "");
        companyAddShipmentItems.get(0).setCompanyID(companyAddNewShipment.getCompanyId());
        companyAddShipmentItems.get(0).setCod(companyAddNewShipment.getCodValue() + "");
        companyAddShipmentItems.get(0).setWeight("0.0");

        viewModel.getData(
                companyAddNewShipment
        );
    }

    /**
     * Loads the company's stores while hiding the form. On success it selects the first store,
     * which starts the city and area loads, and then chains getServiceTypes.
     */
    private void getStores() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        Map<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", tinyDB.getString("loginToken"));
        ApiData getOrder = new ApiData();
        getOrder.getdata(getApplication(), new InterfaceApi() {
            @Override
            public void callbackOnSuccess(String response) {
                binding.progressBar.setVisibility(View.GONE);
                binding.content.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObjRoot = new JSONObject(response);
                    JSONArray jsonArrayData = jsonObjRoot.getJSONArray("data");

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<CompanyStoreById>>() {
                    }.getType();
                    // Gson maps the "data" array straight to CompanyStoreById objects via the
                    // TypeToken, so the JSON field names must match that model.
                    List<CompanyStoreById> storeList = gson.fromJson(jsonArrayData.toString(), type);
                    stores.addAll(storeList);

                    if (!stores.isEmpty()) {
                        Log.e("selectStore: ", gson.toJson(stores));
                        selectStore(stores.get(0));
                    }

                    // Service types are requested only after stores parse successfully, so that
                    // the store's isDetailedCOD and city are already set when a default service
                    // type asks for fees.
                    getServiceTypes();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callbackOnError(String response) {
                binding.progressBar.setVisibility(View.GONE);
                binding.content.setVisibility(View.VISIBLE);
                Log.e("callbackOnSuccess: ", response);
            }
        }, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetCompanyStoreByCompanyId + "?companyId=" + companyID, mHeaders);
    }

    /**
     * Fetches the company's fee for the current city, plus product type and area when set, and
     * writes it into the fee and COD fields. selectedCity must be non-null because its id is built
     * into the URL.
     */
    private void getDeliveryFees() {
        binding.progressBarFees.setVisibility(View.VISIBLE);
        Map<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", tinyDB.getString("loginToken"));
        String product = "";
        String area = "";
        // Zero ids are left out of the query. Example: productID 2, areaId 0 and city 7 give
        // "?companyID=…&productTypeID=2&recipientCityID=7" with no area parameter.
        if (productID > 0)
            product = "&productTypeID=" + productID;
        if (areaId > 0)
            area = "&recipientAreaID=" + areaId;

        ApiData getOrder = new ApiData();
        getOrder.getdata(getApplication(), new InterfaceApi() {
            @Override
            public void callbackOnSuccess(String response) {
                Log.e("callbackOnSuccess855: ", response);
                binding.progressBarFees.setVisibility(View.GONE);
                try {
                    JSONObject jsonObjRoot = new JSONObject(response);
                    double data = jsonObjRoot.getDouble("data");
                    // Both fields get the fee, and the COD field adds any typed price to it. A
                    // whole fee such as 3 shows as "3.0".
                    binding.etShippingFee.setText(data + "");
                    String price = binding.etPrice.getText().toString().trim();
                    binding.etCod.setText((price.isEmpty() ? data : Double.parseDouble(price) + data) + "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void callbackOnError(String response) {
                binding.progressBarFees.setVisibility(View.GONE);
                Log.e("callbackOnSuccess: ", response);
            }
        }, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetCompanyDeliveryFeesForShipment + "?companyID=" + companyID + product + "&recipientCityID=" + selectedCity.getCityID() + area, mHeaders);
    }

    /**
     * Loads the service types and the company's default. The field stays disabled until the
     * response arrives, so the popup never opens on a half-filled list.
     */
    private void getServiceTypes() {
        binding.progressBarServiceType.setVisibility(View.VISIBLE);
        binding.etServiceType.setEnabled(false);
        Map<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", tinyDB.getString("loginToken"));
        ApiData getOrder = new ApiData();
        getOrder.getdata(getApplication(), new InterfaceApi() {
            @Override
            public void callbackOnSuccess(String response) {
                Log.e("get_service_types", response);
                binding.progressBarServiceType.setVisibility(View.GONE);
                binding.etServiceType.setEnabled(true);

                try {
                    JSONObject jsonObjRoot = new JSONObject(response);
                    JSONObject jsonObjData = jsonObjRoot.getJSONObject("data");

                    // Missing or null "isRequired" and "defaultProductTypeID" fall back to false
                    // and 0.
                    boolean isRequired = false;
                    int defaultProductTypeID = 0;
                    if (!jsonObjData.isNull("isRequired"))
                        isRequired = jsonObjData.getBoolean("isRequired");
                    if (!jsonObjData.isNull("defaultProductTypeID"))
                        defaultProductTypeID = jsonObjData.getInt("defaultProductTypeID");

                    // Each entry is copied field by field into ProductTypesTinyModel and appended
                    // to serviceTypes; the list is not cleared first.
                    JSONArray jsonArrayProductTypes = jsonObjData.getJSONArray("producTypes");
                    if (jsonArrayProductTypes.length() != 0) {
                        for (int j = 0; j < jsonArrayProductTypes.length(); j++) {
                            JSONObject jsonObj = jsonArrayProductTypes.getJSONObject(j);

                            int id = jsonObj.getInt("id");
                            String title = jsonObj.getString("title");
                            String titleAr = jsonObj.getString("titleAr");
                            String titleEn = jsonObj.getString("titleEn");

                            ProductTypesTinyModel productTypesTinyModel = new ProductTypesTinyModel();
                            productTypesTinyModel.setId(id);
                            productTypesTinyModel.setTitle(title);
                            productTypesTinyModel.setTitleAr(titleAr);
                            productTypesTinyModel.setTitleEn(titleEn);
                            serviceTypes.add(productTypesTinyModel);
                        }
                    }
                    ProductTypesDataModel data = new ProductTypesDataModel();
                    data.setProductTypes(serviceTypes);
                    data.setRequired(isRequired);
                    data.setDefaultProductTypeID(defaultProductTypeID);

                    // When a default exists, productID takes it even if no listed type matches. A
                    // match also locks the field and goes through selectServiceType, which may
                    // request fees. With no default, fees are requested here directly once a city
                    // is known.
                    if (!serviceTypes.isEmpty()) {
                        if (data.getDefaultProductTypeID() > 0) {
                            productID = data.getDefaultProductTypeID();
                            for (int i = 0; i < serviceTypes.size(); i++) {
                                if (productID == serviceTypes.get(i).getId()) {
                                    binding.etServiceType.setEnabled(false);
                                    selectServiceType(serviceTypes.get(i));
                                    break;
                                }
                            }
                        } else if (selectedCity != null)
                            getDeliveryFees();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callbackOnError(String response) {
                // On failure the field is re-enabled, and fees are still requested with no product
                // type so the fee fields can fill.
                binding.progressBarServiceType.setVisibility(View.GONE);
                binding.etServiceType.setEnabled(true);
                if (selectedCity != null)
                    getDeliveryFees();
            }
        }, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetProductTypeSettings + "?companyID=" + companyID, mHeaders);
    }

    /**
     * Locale.ENGLISH keeps the prefix in ASCII digits whatever the device language. The pattern
     * gives the two-digit month followed by the two-digit day, which checkReferenceNumberIsExist
     * and addNewShipment place before "-".
     */
    @SuppressLint("SimpleDateFormat")
    private void getDefaultDate() {
        // date formats
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd", Locale.ENGLISH);
        orderNumberPrefix = simpleDateFormat.format(new Date());
        binding.tvOrderNumberPrefix.setText(orderNumberPrefix + " -");
    }

    @SuppressLint("SetTextI18n")
    void selectStore(CompanyStoreById model) {
        storeId = model.getCompanyStoreID();

        // countryId keeps its previous value when the new store has none, while selectedCity is
        // replaced even by null and areaId is reset to 0.
        if (model.getCountry() != null)
            countryId = model.getCountry().getCountryID();

        selectedCity = model.getCity();
        if (model.getArea() != null)
            areaId = model.getArea().getAreaID();
        else
            areaId = 0;


        if (model.getCompany() != null)
            isDetailedCOD = model.getCompany().isDetailedCOD();
        else
            isDetailedCOD = false;


        // Exactly one of the two groups is visible, matching the COD field that checkForm reads.
        binding.groupIsDetailedCod.setVisibility((isDetailedCOD) ? View.VISIBLE : View.GONE);
        binding.groupNotDetailedCod.setVisibility((isDetailedCOD) ? View.GONE : View.VISIBLE);

        // With no country known, getMainCountry fetches the id and then calls getCities itself.
        if (countryId != 0)
            getCities(countryId);
        else
            getMainCountry();

        if (selectedCity != null)
            getAreas(selectedCity.getCityID());

        // The display language here comes from LocaleManager, while the city, area and
        // service-type handlers read Global.getCurrentLocale.
        if (LocaleManager.getInstance(this).getLanguage().equalsIgnoreCase("ar")) {
            binding.etStoreName.setText(model.getTitleAr());

            if (model.getCity() != null)
                binding.etCity.setText(model.getCity().getTitleAr());

            if (model.getArea() != null)
                binding.etArea.setText(model.getArea().getTitleAr());
        } else {
            binding.etStoreName.setText(model.getTitleEn());

            if (model.getCity() != null)
                binding.etCity.setText(model.getCity().getTitleEn());

            if (model.getArea() != null)
                binding.etArea.setText(model.getArea().getTitleEn());
        }
    }

    /**
     * Disables the city field while resolving the main country id from "data", stores it in
     * countryId and then loads its cities, which re-enables the field.
     */
    private void getMainCountry() {
        binding.etCity.setEnabled(false);
        binding.progressBarCities.setVisibility(View.VISIBLE);
        Map<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", tinyDB.getString("loginToken"));
        ApiData getOrder = new ApiData();
        getOrder.getdata(getApplication(), new InterfaceApi() {
            @Override
            public void callbackOnSuccess(String response) {
                Log.e("get_main_country", response);
                try {
                    JSONObject jsonObjRoot = new JSONObject(response);
                    countryId = jsonObjRoot.getInt("data");
                    getCities(countryId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callbackOnError(String response) {
                Log.e("callbackOnSuccess: ", response);
            }
        }, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetMainCountryID, mHeaders);
    }


    /**
     * Replaces the city list for the given country; the field is re-enabled and the list cleared
     * before parsing, so a failed parse leaves it empty.
     */
    private void getCities(int mainCountryId) {
        binding.etCity.setEnabled(false);
        binding.progressBarCities.setVisibility(View.VISIBLE);
        Map<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", tinyDB.getString("loginToken"));
        ApiData getOrder = new ApiData();
        getOrder.getdata(getApplication(), new InterfaceApi() {
            @Override
            public void callbackOnSuccess(String response) {
                binding.etCity.setEnabled(true);
                binding.progressBarCities.setVisibility(View.GONE);
                cities.clear();
                try {
                    JSONObject jsonObjRoot = new JSONObject(response);
                    JSONArray jsonArrayData = jsonObjRoot.getJSONArray("data");

                    if (jsonArrayData.length() != 0) {
                        for (int j = 0; j < jsonArrayData.length(); j++) {
                            JSONObject jsonObj = jsonArrayData.getJSONObject(j);

                            int cityID = jsonObj.getInt("cityID");
                            String title = jsonObj.getString("title");
                            String titleAr = jsonObj.getString("titleAr");
                            String titleEn = jsonObj.getString("titleEn");

                            CityLookupModel city = new CityLookupModel();
                            city.setCityID(cityID);
                            city.setTitle(title);
                            city.setTitleAr(titleAr);
                            city.setTitleEn(titleEn);
                            cities.add(city);
                        }
                    }
                    Log.e("callbackOnSuccess_citie", new Gson().toJson(cities));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callbackOnError(String response) {
                Log.e("callbackOnSuccess: ", response);
            }
        }, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetAllActiveCities + "?countryId=" + mainCountryId, mHeaders);
    }

    /**
     * Replaces the area list for the given city in the same way as getCities, clearing it before
     * parsing so areas from an earlier city never remain.
     */
    private void getAreas(int cityId) {
        binding.etArea.setEnabled(false);
        binding.progressBarAreas.setVisibility(View.VISIBLE);
        Map<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("Authorization", tinyDB.getString("loginToken"));
        ApiData getOrder = new ApiData();
        getOrder.getdata(getApplication(), new InterfaceApi() {
            @Override
            public void callbackOnSuccess(String response) {
                binding.etArea.setEnabled(true);
                binding.progressBarAreas.setVisibility(View.GONE);
                areas.clear();
                try {
                    JSONObject jsonObjRoot = new JSONObject(response);
                    JSONArray jsonArray = jsonObjRoot.getJSONArray("data");
                    if (jsonArray.length() != 0) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(j);

                            int areaID = jsonObj.getInt("areaID");
                            String title = jsonObj.getString("title");
                            String titleAr = jsonObj.getString("titleAr");
                            String titleEn = jsonObj.getString("titleEn");

                            AreaLookupModel area = new AreaLookupModel();
                            area.setAreaID(areaID);
                            area.setTitle(title);
                            area.setTitleAr(titleAr);
                            area.setTitleEn(titleEn);
                            areas.add(area);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callbackOnError(String response) {
                Log.e("callbackOnSuccess: ", response);
            }
        }, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetAllActiveAreas + "?cityId=" + cityId, mHeaders);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCityClick(CityLookupModel city) {
        // Picking the city already selected does nothing, so areas and fees are not reloaded.
        if (selectedCity != null)
            if (selectedCity.getCityID() == city.getCityID())
                return;

        // A new city invalidates the old area: the area id and label are cleared before the new
        // city's areas load and the fee is recomputed without an area.
        selectedCity = city;
        areaId = 0;

        if (Global.getCurrentLocale(getApplicationContext()).getLanguage().equalsIgnoreCase("ar")) {
            binding.etCity.setText(selectedCity.getTitleAr());
        } else {
            binding.etCity.setText(selectedCity.getTitleEn());
        }

        binding.etArea.setText("");
        areaId = 0;
        getAreas(selectedCity.getCityID());
        getDeliveryFees();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onAreaClick(AreaLookupModel area) {

        // Re-picking the current area is ignored; otherwise the fee is requested again with the
        // new area id.
        if (areaId == area.getAreaID())
            return;

        areaId = area.getAreaID();

        if (Global.getCurrentLocale(getApplicationContext()).getLanguage().equalsIgnoreCase("ar")) {
            binding.etArea.setText(area.getTitleAr());
        } else {
            binding.etArea.setText(area.getTitleEn());
        }

        getDeliveryFees();
    }

    /**
     * Shows the service types in a full-screen, focusable popup. Outside touches do not dismiss
     * it, so it closes only through the close icon or a pick.
     */
    public void productTypesPopup() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.popup_select_text, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        ListView listView = popupView.findViewById(R.id.list_Lv);
        ImageView popupClose = popupView.findViewById(R.id.close_icon);

        ListViewProductTypesAdapter listViewProductTypesAdapter;
        // The adapter is built on serviceTypes itself, so the clicked position indexes that same
        // list in the item listener.
        listViewProductTypesAdapter = new ListViewProductTypesAdapter(getApplicationContext(), serviceTypes);
        listView.setAdapter(listViewProductTypesAdapter);

        //close the popup window on button click
        popupClose.setOnClickListener(v -> popupWindow.dismiss());

        //select a product type
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectServiceType(serviceTypes.get(position));
            popupWindow.dismiss();
        });

        Global.dimBehind(popupWindow);
    }

    /**
     * Stores the chosen type's id, shows its title in the current language, and refreshes the fee
     * when the fee applies.
     */
    @SuppressLint("SetTextI18n")
    private void selectServiceType(ProductTypesTinyModel model) {
        productID = model.getId();

        if (Global.getCurrentLocale(getApplicationContext()).getLanguage().equalsIgnoreCase("ar")) {
            binding.etServiceType.setText(model.getTitleAr());
        } else {
            binding.etServiceType.setText(model.getTitleEn());
        }

        // fees need a recipient city
        if (isDetailedCOD && selectedCity != null)
            getDeliveryFees();
    }

    /**
     * Same popup layout and dismissal rules as productTypesPopup, listing the loaded stores.
     */
    public void storesPopup() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.popup_select_text, null);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true;
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(popupView,
                Gravity.CENTER, 0, 0);

        ListView listView = popupView.findViewById(R.id.list_Lv);
        ImageView popupClose = popupView.findViewById(R.id.close_icon);

        ListViewCompanyStoresAdapter listViewCompanyStoresAdapter;
        listViewCompanyStoresAdapter = new ListViewCompanyStoresAdapter(AddNewShipmentExpressActivity.this, stores);
        listView.setAdapter(listViewCompanyStoresAdapter);

        //close the popup window on button click
        popupClose.setOnClickListener(v -> popupWindow.dismiss());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the store already selected only closes the popup. A different store is
                // applied and, in detailed mode with a known city, fees are fetched again for it.
                if (storeId != stores.get(position).getCompanyStoreID()) {
                    selectStore(stores.get(position));
                    if (isDetailedCOD && selectedCity != null)
                        getDeliveryFees();
                }
                popupWindow.dismiss();
            }
        });

        Global.dimBehind(popupWindow);
    }

    /**
     * Builds the single piece the shipment carries; addNewShipment relies on the list having
     * exactly one item at index 0.
     */
    private void createPiecesObject() {
        int pieceCount = 1;
        for (int i = 0; i < pieceCount; i++) {
            CompanyAddShipmentItems companyAddShipmentItem = new CompanyAddShipmentItems();
            companyAddShipmentItems.add(companyAddShipmentItem);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide animation for this screen closing, applied after the default back
        // handling finishes the activity.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
