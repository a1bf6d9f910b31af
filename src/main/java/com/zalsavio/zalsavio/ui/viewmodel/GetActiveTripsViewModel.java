/*
 * Loads the current run-sheet shipment items and publishes them as CustomersTripModel objects,
 * leaving out one item status, with a progress flag and toasts for the screen. getDataFromApi
 * sends the unfiltered request with this object as the callback. callbackOnSuccess lowers the
 * progress flag, parses the "data" array into a fresh local list and posts it. The per-item
 * parsing rules match those of CustomersTripsViewModel, except that items whose itemStatus is 121
 * are not posted here.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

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

public class GetActiveTripsViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    TinyDB tinyDB;
    public MutableLiveData<ArrayList<CustomersTripModel>> customersTripsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public GetActiveTripsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * This uses the same endpoint as the unfiltered fetch in CustomersTripsViewModel. When
     * offline, only the toast is set: no request is sent and the progress flag is not raised.
     */
    public void getDataFromApi() {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));
            headers.put("Content-Type", "application/json");

            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetDriverRunSheetByDriverId, headers);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String onSuccess) {
            // The flag is lowered before parsing, so it is cleared even when the reply fails to
            // parse. Because setValue is used, this callback must run on the main thread.
            showProgressDialogMutableLiveData.setValue(false);

            // This is a local list rather than a field, so each reply posts a new object and this
            // class keeps no reference to it afterward.
            ArrayList<CustomersTripModel> customersTripsModels = new ArrayList<>();

            try {
                JSONObject jsonObject = new JSONObject(onSuccess);

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // No length check is needed: an empty array runs the loop zero times and an empty
                // list is still posted.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    // Entries without "shippmentItemID" are skipped. Each key read by getString,
                    // getInt or getDouble below is required: one missing key throws and abandons
                    // the whole reply.
                    if(jsonObject1.has("shippmentItemID")) {
                        int shippmentItemID = jsonObject1.getInt("shippmentItemID");
                        String referenceNumber = jsonObject1.getString("referenceNumber");
                        String awb = jsonObject1.getString("awb");
                        double codValue = jsonObject1.getDouble("codValue");
                        String recipientFullName = jsonObject1.getString("recipientFullName");
                        String recipientMobileNumber1 = jsonObject1.getString("recipientMobileNumber1");
                        String recipientMobileNumber2 = jsonObject1.getString("recipientMobileNumber2");
                        String recipientCity = jsonObject1.getString("recipientCity");
                        String recipientArea = jsonObject1.getString("recipientArea");
                        String recipientExtraAddressData = jsonObject1.getString("recipientExtraAddressData");
                        // getInt truncates a fractional weight, so a weight of 2.7 is stored as 2.
                        int weight = jsonObject1.getInt("weight");
                        String pickupDate = jsonObject1.getString("pickupDate");
                        String storeTitle = jsonObject1.getString("storeTitle");
                        String reason = jsonObject1.getString("reason");
                        String shipmentStatus = jsonObject1.getString("shipmentStatus");
                        String driverName = jsonObject1.getString("driverName");
                        String productType = jsonObject1.getString("productType");
                        String remark = jsonObject1.getString("remark");
                        int itemStatus = jsonObject1.getInt("itemStatus");
                        String returnReason = jsonObject1.getString("returnReason");
                        String companyName = jsonObject1.getString("companyName");
                        String lat = jsonObject1.getString("lat");
                        String itemDescription = jsonObject1.getString("itemDescription");
                        String lng = jsonObject1.getString("lng");

                        // cityID and areaID fall back to 0 when the key is absent or null.
                        int cityID = 0;
                        if (jsonObject1.has("cityID") && !jsonObject1.isNull("cityID"))
                            cityID = jsonObject1.getInt("cityID");

                        int areaID = 0;
                        if (jsonObject1.has("areaID") && !jsonObject1.isNull("areaID"))
                            areaID = jsonObject1.getInt("areaID");

                        int pod = 0;
                        // isNull is true both for a JSON null and for an absent key, so pod
                        // becomes 0 in either case.
                        if (!jsonObject1.isNull("pod"))
                            pod = jsonObject1.getInt("pod");


                        // A model is built for every item that has an ID, even one later dropped
                        // by status. For example, four items with itemStatus 120, 121, 121 and 130
                        // post a list of two.
                        CustomersTripModel model = new CustomersTripModel();
                        model.setShippmentItemID(shippmentItemID);
                        model.setReferenceNumber(referenceNumber);
                        model.setAwb(awb);
                        model.setCodValue(codValue);
                        model.setRecipientFullName(recipientFullName);
                        model.setRecipientMobileNumber1(recipientMobileNumber1);
                        model.setRecipientMobileNumber2(recipientMobileNumber2);
                        model.setRecipientCity(recipientCity);
                        model.setRecipientArea(recipientArea);
                        model.setRecipientExtraAddressData(recipientExtraAddressData);
                        model.setWeight(weight);
                        model.setPickupDate(pickupDate);
                        model.setStoreTitle(storeTitle);
                        model.setReason(reason);
                        model.setShipmentStatus(shipmentStatus);
                        model.setDriverName(driverName);
                        model.setProductType(productType);
                        model.setRemark(remark);
                        model.setItemStatus(itemStatus);
                        model.setReturnReason(returnReason);
                        model.setPOD(pod);
                        model.setCompanyName(companyName);
                        model.setLat(lat);
                        model.setItemDescription(itemDescription);
                        model.setLng(lng);

                        model.setCityId(cityID);
                        model.setAreaId(areaID);

                        // leave out items with status 121
                        if (itemStatus != 121)
                            customersTripsModels.add(model);
                    }
                }

                // This is logged at error level on every successful parse, just before the list is
                // posted.
                Log.e("callbackOnSuccess: ","callbackOnSuccess: ");
                customersTripsMutableLiveData.setValue(customersTripsModels);

            } catch (JSONException e){
                // On a parse failure, nothing is posted and no toast is shown; the progress flag
                // has already been cleared above.
                e.printStackTrace();
            }

    }

    @Override
    public void callbackOnError(String onError) {
        // The flag is cleared before the message is set, so the dialog is gone when the toast
        // appears.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(onError);
    }
}
