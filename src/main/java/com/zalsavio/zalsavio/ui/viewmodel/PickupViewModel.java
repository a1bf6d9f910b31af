/*
 * Loads the warehouse list and assigns shipment items to a driver, sharing one InterfaceApi
 * callback pair between both requests. isAssignRequest is set just before each request is sent, so
 * callbackOnSuccess can tell which reply it received. An assignment reply posts true to
 * assignedToDriverMutableLiveData. A warehouse reply is parsed into WarehouseModel entries and
 * posted. A second call made before the first reply returns overwrites the flag, so the earlier
 * reply would be handled as the later kind.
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

public class PickupViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    TinyDB tinyDB;

    int storeID;
    boolean isReturn;
    ArrayList<WarehouseModel> warehouses;
    /**
     * Chooses how the next success response is read: false means a warehouse list, true means an
     * assignment.
     */
    boolean isAssignRequest = false;

    public MutableLiveData<ArrayList<WarehouseModel>> warehouseMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> assignedToDriverMutableLiveData = new MutableLiveData<>();

    public PickupViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * Only stores storeID and isReturn in fields and sends no request; the screen must call
     * getWarehouses to load data.
     */
    public void getData(int storeID, boolean isReturn) {
        this.storeID = storeID;
        this.isReturn = isReturn;
    }

    public void getWarehouses() {
        if (Global.isNetworkAvailable(context)) {
            isAssignRequest = false;
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));
            header.put("Content-Type", "application/json");

            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetAllWarehouses, header);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    public void assignShipmentItemsDrivers(String driverID, ArrayList<String> shipmentIds, String driverType, int warehouseID) {
        if (Global.isNetworkAvailable(context)) {
            isAssignRequest = true;
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));

            // The body holds the ids as a JSON array of strings, together with driverID,
            // warehouseID, driverType and a fixed isItItem of true. For example, ids "5" and "9"
            // with warehouse 2 give "shipmentIds":["5","9"] and "warehouseID":2.
            JSONArray str = new JSONArray(shipmentIds);
            JSONObject obj = new JSONObject();
            try {
                obj.put("shipmentIds", str);
                obj.put("driverID", driverID);
                obj.put("warehouseID", warehouseID);
                obj.put("driverType", driverType);
                obj.put("isItItem", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String strJson = obj.toString();
            // Unlike the warehouse request, no Content-Type header is set here; the body string
            // goes through the five-argument getdata form.
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.AssignItemsToCourier, header, strJson);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String s) {
        showProgressDialogMutableLiveData.setValue(false);
        try {
            // The assignment reply body is not parsed, so any success callback counts as a
            // completed assignment.
            if (isAssignRequest) {
                isAssignRequest = false;
                assignedToDriverMutableLiveData.setValue(true);
            } else {
                warehouses = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(s);
                JSONArray array = jsonObject.getJSONArray("data");
                // An empty "data" array skips the loop and leaves the fresh empty list.
                if (array.length() != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        int id = object.getInt("id");
                        String titleEn = object.getString("titleEn");
                        String titleAr = object.getString("titleAr");

                        WarehouseModel warehouseModel = new WarehouseModel();
                        warehouseModel.setID(id);
                        warehouseModel.setTitle(titleEn);
                        warehouseModel.setTitleAr(titleAr);

                        warehouses.add(warehouseModel);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs for both kinds of reply. After an assignment it re-posts the warehouses from the
        // last load, or null if none was ever loaded, so warehouse observers fire again.
        warehouseMutableLiveData.setValue(warehouses);
    }

    @Override
    public void callbackOnError(String s) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(s);
    }

}
