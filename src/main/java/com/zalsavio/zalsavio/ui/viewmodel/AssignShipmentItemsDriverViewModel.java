/*
 * Sends one request that assigns a set of shipments to a driver and turns the outcome into UI
 * signals. AssignShipmentItemsDrivers checks connectivity, raises the progress flag and posts a
 * JSON body with the login token. The view model passes itself as the InterfaceApi, so the answer
 * comes back through callbackOnSuccess or callbackOnError, which lower the progress flag and post
 * a toast message.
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
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignShipmentItemsDriverViewModel extends AndroidViewModel implements InterfaceApi {
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public AssignShipmentItemsDriverViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void AssignShipmentItemsDrivers(int driverID, ArrayList<Integer> selectedShipmentIDs, int driverType) {
        if (Global.isNetworkAvailable(context)) {
            // Progress is raised only when a request is actually sent; with no network only the
            // toast is posted.
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headers = new HashMap<>();
            // The stored token is sent as-is, with no prefix added here.
            headers.put("Authorization", tinyDB.getString("loginToken"));

            // Builds a JSON array from the Integer list, e.g. IDs 3 and 7 give [3,7], so driver 12
            // of type 1 yields a body holding shipmentIds [3,7], driverID 12, driverType 1 and an
            // empty actionData.
            JSONArray json = new JSONArray(selectedShipmentIDs);

            JSONObject parameters = new JSONObject();
            try {
                parameters.put("shipmentIds", json);
                parameters.put("driverID", driverID);
                parameters.put("driverType", driverType);
                parameters.put("actionData", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String params = parameters.toString();
            ApiData mData = new ApiData();
            mData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.AssignShipmentItemsDriver, headers, params);

        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));

        }
    }

    @Override
    public void callbackOnSuccess(String successData) {
        // LiveData setValue must run on the main thread, so this callback relies on being
        // delivered there.
        showProgressDialogMutableLiveData.setValue(false);

        boolean isSuccess = false;

        try {
            JSONObject jsonObject = new JSONObject(successData);
            // If the body is not JSON or lacks a boolean isSuccess, the exception is caught and
            // the flag stays false, so the failure toast is shown.
            isSuccess = jsonObject.getBoolean("isSuccess");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isSuccess) {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.successUpdateShipments));

        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessUpdateShipments));

        }
    }

    @Override
    public void callbackOnError(String failData) {
        showProgressDialogMutableLiveData.setValue(false);
        // Server or transport error text is shown to the user verbatim.
        showToastMutableLiveData.setValue(failData);
    }
}
