/*
 * Sends one action for a shipment to the server and reports the outcome through a progress flag
 * and a toast message that the screen observes. UpdateStoreShipmentStatus checks connectivity,
 * builds headers from the stored login token and passes a query-string URL to ApiData, with this
 * object as the InterfaceApi callback. ApiData then calls callbackOnSuccess or callbackOnError,
 * and each of them clears the progress flag and posts a message. The shipment ID is sent in the
 * storeID query parameter.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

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

public class UpdateStoreShipmentStatusViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;

    public UpdateStoreShipmentStatusViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * rejectionResaon must not be null, because its length is read; an empty string sends the
     * request without an actionData parameter.
     */
    public void UpdateStoreShipmentStatus(String shipmentID, int requestActionType, String rejectionResaon) {


        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("Authorization", tinyDB.getString("loginToken"));
            hashMap.put("Content-Type", "application/json");

            ApiData apiData = new ApiData();
            // A non-empty reason is URI-encoded before it is appended, so "wrong address" travels
            // as actionData=wrong%20address and cannot break the query string.
            if (rejectionResaon.length() > 0) {
                apiData.getdata(getApplication(), this,
                        Constants.API_URLs.mainURLApi + Constants.API_URLs.UpdateStoreShipmentsStatus +
                                "?storeID=" + shipmentID + "&actionType=" + requestActionType
                                + "&actionData=" + Uri.encode(rejectionResaon), hashMap, null
                );
            }else{
                apiData.getdata(getApplication(), this,
                        Constants.API_URLs.mainURLApi + Constants.API_URLs.UpdateStoreShipmentsStatus +
                                "?storeID=" + shipmentID + "&actionType=" + requestActionType, hashMap, null
                );
            }

        } else {
            // With no network the progress flag is never raised and no request is made, so only
            // the toast fires.
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);

        // Starts false so that an unparseable reply, a missing isSuccess key or a non-boolean
        // value all fall through to the failure message.
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            isSuccess = jsonObject.getBoolean("isSuccess");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        if (isSuccess) {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.successUpdateShipments));
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessUpdateShipments));
        }

    }

    @Override
    public void callbackOnError(String message) {
        // The progress flag is cleared first so the dialog closes before the error text is shown
        // as-is.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(message);

    }
}
