/*
 * Sends a driver's accept-or-reject action for a shipment to the backend and reports the outcome
 * through a progress flag and a toast message. AcceptOrReject posts a JSON body and passes this
 * object as the callback. callbackOnSuccess and callbackOnError both lower the progress flag
 * before setting the message.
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverActionViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    TinyDB tinyDB;
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();


    public DriverActionViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * For example, AcceptOrReject(1, "7", "12") sends
     * {"actionType":1,"driverID":"7","shipmentID":"12"}: actionType goes out as a number and the
     * two IDs as strings.
     */
    public void AcceptOrReject(int actionType, String driverId, String ShipmentID){
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));

            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("actionType", actionType);
                requestBody.put("driverID", driverId);
                requestBody.put("shipmentID", ShipmentID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String body = requestBody.toString();

            // The URL is formed from the DriverLocation base plus the fixed path
            // "Main/DriverAction", not from mainURLApi.
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.DriverLocation + "Main/DriverAction", headers, body);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String onSuccess) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(onSuccess);
        // Both setValue calls run back to back. An observer that is active now receives the raw
        // reply and then "true", while one that becomes active later sees only "true", the last
        // value.
        showToastMutableLiveData.setValue("true");

    }

    @Override
    public void callbackOnError(String onError) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(onError);
    }
}
