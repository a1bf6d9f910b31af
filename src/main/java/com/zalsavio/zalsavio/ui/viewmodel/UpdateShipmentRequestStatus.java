/*
 * Assigns one shipment to the logged-in driver by posting a request action to the server.
 * UpdateShipmentRequestStatus reads the driver id from the UserLoginInfoModel stored in TinyDB. It
 * wraps the shipment id in a one-element array and sends it with the ItemAssignedToDriver action
 * value. Both callbacks turn the reply into toast text, and neither posts any other result. The
 * stored login object is used directly, so if getObject returns null the call throws before any
 * request is made.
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
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//update shipment status (accept)
public class UpdateShipmentRequestStatus extends AndroidViewModel implements InterfaceApi {
    Context context;
    TinyDB tinyDB;
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public UpdateShipmentRequestStatus(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB =  new TinyDB(context);
    }
//update shipment status (accept)
    public void UpdateShipmentRequestStatus(int shippmentID) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            // The driver id is read before the request is built, so every request uses the login
            // info saved at call time.
            String driverId = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class).getDriverid();
            String url = Constants.API_URLs.mainURLApi + Constants.API_URLs.UpdateShipmentRequestStatus;
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));

            ArrayList<Integer> tripsIdS = new ArrayList<>();
            tripsIdS.add(shippmentID);

            // JSONArray copies the one-element list, so shipment 105 is sent as
            // "shipmentIds":[105].
            JSONArray jsonArray = new JSONArray(tripsIdS);
            JSONObject bodyParam = new JSONObject();
            try {
                bodyParam.put("shipmentIds", jsonArray);
                // The enum value is sent as a string, and isShipments is the string "true", not a
                // JSON boolean.
                bodyParam.put("requestActionType", (Enums.RequestActionType.ItemAssignedToDriver.getValue())+"");
                bodyParam.put("isShipments", "true");
                bodyParam.put("driverID", driverId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String requestBody = String.valueOf(bodyParam);
            new ApiData().getdata(getApplication(), this, url, header, requestBody);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        // Starts as false, so a reply that cannot be parsed is reported as false.
        boolean isSuccess = false;
        //json parsing
        try {
            JSONObject jsonObject = new JSONObject(response);
            isSuccess = jsonObject.getBoolean("isSuccess");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The toast text is literally "true" or "false". Observers that want the outcome have to
        // compare against these strings.
        showToastMutableLiveData.setValue(""+isSuccess);
    }

    @Override
    public void callbackOnError(String error) {
        // Transport errors replace the "true"/"false" text with the raw error message.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
