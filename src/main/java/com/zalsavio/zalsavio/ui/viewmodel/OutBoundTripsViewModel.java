/*
 * Loads the driver's run sheet of shipment items and exposes it through LiveData. getData
 * delegates to getDataFromApi, which checks the network, raises the progress flag and sends an
 * authorized request with this view model as the InterfaceApi listener. ApiData answers through
 * callbackOnSuccess or callbackOnError. On success each "data" element becomes a
 * CustomersTripModel with recipient, address, cash-on-delivery, status and coordinate fields, and
 * the whole list is posted. Parse errors and API errors both surface as toast text.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CustomersTripModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutBoundTripsViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    TinyDB tinyDB;
    /**
     * Replaced with a new list on each success response and then posted, so a screen keeps the
     * list it received until the next load arrives.
     */
    ArrayList<CustomersTripModel> customersTripsModels;

    public MutableLiveData<ArrayList<CustomersTripModel>> customersTripsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public OutBoundTripsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * Public entry point that adds nothing to getDataFromApi, so a screen reloads the run sheet
     * simply by calling it again.
     */
    public void getData() {
        getDataFromApi();
    }

    private void getDataFromApi() {
        // Without a network, only the no-connection string is posted; the progress flag is never
        // raised, so no dialog is left open.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));
            header.put("Content-Type", "application/json");

            // Uses the four-argument getdata form with no body, and the header map includes a JSON
            // Content-Type.
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetDriverRunSheetByDriverId, header);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String s) {
        // Cleared first so the dialog closes even if parsing below fails part-way through.
        showProgressDialogMutableLiveData.setValue(false);
        customersTripsModels = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray array = jsonObject.getJSONArray("data");
            // An empty "data" array skips the loop, and the fresh empty list is still posted
            // below.
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    int shippmentItemID = object.getInt("shippmentItemID");
                    String referenceNumber = object.getString("referenceNumber");
                    String awb = object.getString("awb");
                    double codValue = object.getDouble("codValue");
                    String recipientFullName = object.getString("recipientFullName");
                    String recipientMobileNumber1 = object.getString("recipientMobileNumber1");
                    String recipientMobileNumber2 = object.getString("recipientMobileNumber2");
                    String recipientCity = object.getString("recipientCity");
                    String recipientArea = object.getString("recipientArea");
                    String recipientExtraAddressData = object.getString("recipientExtraAddressData");
                    // weight and itemStatus are read with getInt, which truncates a JSON decimal:
                    // a weight of 2.5 is stored as 2. codValue keeps its fraction because it is
                    // read as a double.
                    int weight = object.getInt("weight");
                    String pickupDate = object.getString("pickupDate");
                    String storeTitle = object.getString("storeTitle");
                    String reason = object.getString("reason");
                    String shipmentStatus = object.getString("shipmentStatus");
                    String driverName = object.getString("driverName");
                    String productType = object.getString("productType");
                    String remark = object.getString("remark");
                    int itemStatus = object.getInt("itemStatus");
                    String returnReason = object.getString("returnReason");
                    String companyName = object.getString("companyName");
                    // lat and lng are kept as the strings the server sent; no numeric parsing
                    // happens here.
                    String lat = object.getString("lat");
                    String itemDescription = object.getString("itemDescription");
                    String lng = object.getString("lng");

                    // pod is the only field guarded with isNull, which is true for both a JSON
                    // null and an absent key. A missing or null pod therefore becomes 0, while any
                    // other missing field throws and ends the loop.
                    int POD;
                    if (object.isNull("pod"))
                        POD = 0;
                    else
                        POD = object.getInt("pod");


                    CustomersTripModel customersTripModel = new CustomersTripModel();
                    customersTripModel.setShippmentItemID(shippmentItemID);
                    customersTripModel.setReferenceNumber(referenceNumber);
                    customersTripModel.setAwb(awb);
                    customersTripModel.setCodValue(codValue);
                    customersTripModel.setRecipientFullName(recipientFullName);
                    customersTripModel.setRecipientMobileNumber1(recipientMobileNumber1);
                    customersTripModel.setRecipientMobileNumber2(recipientMobileNumber2);
                    customersTripModel.setRecipientCity(recipientCity);
                    customersTripModel.setRecipientArea(recipientArea);
                    customersTripModel.setRecipientExtraAddressData(recipientExtraAddressData);
                    customersTripModel.setWeight(weight);
                    customersTripModel.setPickupDate(pickupDate);
                    customersTripModel.setStoreTitle(storeTitle);
                    customersTripModel.setReason(reason);
                    customersTripModel.setShipmentStatus(shipmentStatus);
                    customersTripModel.setDriverName(driverName);
                    customersTripModel.setProductType(productType);
                    customersTripModel.setRemark(remark);
                    customersTripModel.setItemStatus(itemStatus);
                    customersTripModel.setReturnReason(returnReason);
                    customersTripModel.setPOD(POD);
                    customersTripModel.setCompanyName(companyName);
                    customersTripModel.setLat(lat);
                    customersTripModel.setItemDescription(itemDescription);
                    customersTripModel.setLng(lng);

                    // Outbound items (itemStatus 121) are kept: they are what this list shows.
                    customersTripsModels.add(customersTripModel);
                }
            }
        } catch (JSONException e) {
            // The exception message becomes toast text, and the list posted below still holds
            // every item parsed before the failing one.
            showToastMutableLiveData.setValue(e.getMessage());
            e.printStackTrace();
        }

        // Posted on every success path, so observers get a non-null list even when "data" is empty
        // or parsing failed.
        customersTripsMutableLiveData.setValue(customersTripsModels);
    }

    @Override
    public void callbackOnError(String s) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(s);
    }

}
