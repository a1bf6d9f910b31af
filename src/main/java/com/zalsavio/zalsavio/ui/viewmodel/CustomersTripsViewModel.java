/*
 * Fetches shipment items from the run-sheet endpoint and the list of couriers from the backend,
 * and sends requests to move selected items to another driver, publishing results through LiveData
 * for the screen to observe. The trip-list fetches and the transfer request pass this object as
 * their callback, so all of their replies land in callbackOnSuccess, which parses a "data" array
 * into CustomersTripModel objects. The courier fetch uses a separate callback built in the
 * constructor, which parses its reply into WarehouseModel entries. Every request checks
 * connectivity first and shows a toast instead when offline. All requests except the courier fetch
 * raise the progress flag, and this class's callbacks lower it.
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
import com.zalsavio.zalsavio.data.model.WarehouseModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomersTripsViewModel extends AndroidViewModel implements InterfaceApi {

    /**
     * Holds the application context rather than an Activity's, and is used for the network check,
     * string resources and TinyDB.
     */
    Context context;
    /**
     * Supplies the "loginToken" value that every request in this class sends as its Authorization
     * header.
     */
    TinyDB tinyDB;

    public MutableLiveData<ArrayList<CustomersTripModel>> customersTripsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Replaced with a new list on each trip-list reply before it is filled and posted, so this
     * class does not change a list after handing it to observers.
     */
    ArrayList<CustomersTripModel> customersTripsModels;

    public MutableLiveData<ArrayList<WarehouseModel>> driverMutableLiveData = new MutableLiveData<>();
    /**
     * Rebuilt by the courier callback on each reply, in the same way as customersTripsModels.
     */
    ArrayList<WarehouseModel> drivers;
    /**
     * Kept apart from this object's own callbacks so that GetAllCouriers replies reach the courier
     * parser and not the trip parser in callbackOnSuccess.
     */
    private InterfaceApi driverDataApiInterface;

    public CustomersTripsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);

        // getDrivers depends on this having run first; without it, the courier request would be
        // handed a null callback.
        initDriverDataApiInterface();
    }

    private void initDriverDataApiInterface() {
        driverDataApiInterface = new InterfaceApi() {
            @Override
            public void callbackOnSuccess(String onSuccess) {
                try {
                    // This list is fresh for each reply. If parsing fails, it is never posted and
                    // driverMutableLiveData keeps its previous value.
                    drivers =new ArrayList<>();

                    JSONObject jsonObject = new JSONObject(onSuccess);

                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() != 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            // Entries without "driverID" are skipped. An entry that has one must
                            // also have "fullName", or getString throws and the whole reply is
                            // dropped.
                            if(jsonObject1.has("driverID")) {
                                WarehouseModel model = new WarehouseModel();
                                model.setID(jsonObject1.getInt("driverID"));
                                model.setTitle(jsonObject1.getString("fullName"));
                                // The same fullName fills both setTitle and setTitleAr.
                                model.setTitleAr(jsonObject1.getString("fullName"));

                                drivers.add(model);
                            }
                        }
                    }

                    // An empty "data" array still posts an empty list, so observers can tell that
                    // there are no couriers apart from a reply that has not yet arrived.
                    driverMutableLiveData.setValue(drivers);

                }catch (Exception e){
                    // This catches any Exception, including malformed JSON or a missing "data"
                    // key. It only prints the stack trace and shows no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void callbackOnError(String onError) {
                // Only a toast is shown. The progress flag is left alone because the courier
                // request never raised it.
                showToastMutableLiveData.setValue(onError);
            }
        };
    }

    /**
     * Picks the request by filter, and area wins over city: getData(0, 0) fetches everything,
     * getData(5, 0) filters by cityId=5, and getData(5, 7) filters only by areaId=7, ignoring the
     * city.
     */
    public void getData(int cityId, int areaId) {
        if (cityId == 0 && areaId == 0)
            getDataFromApi();
        else if (areaId != 0)
            getDataFromApiByArea(areaId);
        else
            getDataFromApiByCity(cityId);

    }

    public void getDrivers(){
        getDriversDataFromApi();
    }

    /**
     * Builds a body such as {"shipmentItemIDs":["12","15"],"toDriverID":"7"}, keeping the IDs as
     * strings. The reply goes to callbackOnSuccess like a list fetch, so
     * customersTripsMutableLiveData is republished with whatever items that reply's "data" array
     * yields.
     */
    public void requestTransferItems(String driverID, ArrayList<String> shipmentsIDSs){
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));

            // An empty list still sends an empty JSON array; nothing here checks that the caller
            // selected any items.
            JSONArray array = new JSONArray(shipmentsIDSs);
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("shipmentItemIDs", array);
                requestBody.put("toDriverID", driverID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String body = requestBody.toString();

            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.RequestTransferItems, headers, body);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    /**
     * This is the unfiltered form of the run-sheet request, with no query string added.
     */
    private void getDataFromApi() {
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

    private void getDataFromApiByCity(int cityId) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));
            headers.put("Content-Type", "application/json");

            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetDriverRunSheetByDriverId + "?cityId=" + cityId, headers);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    private void getDataFromApiByArea(int areaId) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));
            headers.put("Content-Type", "application/json");

            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetDriverRunSheetByDriverId + "?areaId=" + areaId, headers);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    /**
     * Unlike the other requests, this one does not raise the progress flag, which matches the
     * courier callback never lowering it.
     */
    private void getDriversDataFromApi() {
        if (Global.isNetworkAvailable(context)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));
            headers.put("Content-Type", "application/json");

            new ApiData().getdata(getApplication(), driverDataApiInterface, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetAllCouriers, headers);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String onSuccess) {
        // The flag is lowered before parsing, so it is cleared even when the reply fails to parse.
        // Because setValue is used, this callback must run on the main thread.
        showProgressDialogMutableLiveData.setValue(false);

        customersTripsModels =new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(onSuccess);

            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // An empty array skips the loop but still reaches the post below, publishing an empty
            // list.
            if (jsonArray.length() > 0) {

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

                        // cityID and areaID fall back to 0 when the key is absent or null, the
                        // same 0 that getData treats as "no filter".
                        int cityID = 0;
                        if(jsonObject1.has("cityID") && !jsonObject1.isNull("cityID"))
                            cityID = jsonObject1.getInt("cityID");

                        int areaID = 0;
                        if(jsonObject1.has("areaID") && !jsonObject1.isNull("areaID"))
                            areaID = jsonObject1.getInt("areaID");

                        int pod = 0;
                        // isNull is true both for a JSON null and for an absent key, so pod
                        // becomes 0 in either case.
                        if(!jsonObject1.isNull("pod"))
                            pod = jsonObject1.getInt("pod");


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

                        // Outbound items (121) are kept for the Outbound tab, which gets this list.
                        customersTripsModels.add(model);
                    }
                }
            }

            // The list is posted only if every entry parsed. A JSONException skips this post,
            // leaving the earlier list in place.
            customersTripsMutableLiveData.setValue(customersTripsModels);

        } catch (JSONException e) {
            // On a parse failure, nothing is posted and no toast is shown; the progress flag has
            // already been cleared above.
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
