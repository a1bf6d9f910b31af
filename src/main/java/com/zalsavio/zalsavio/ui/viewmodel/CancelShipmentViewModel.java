/*
 * Cancels a shipment by serialising a request model to JSON and posting it, then reports the
 * outcome. getData checks connectivity, shows progress and sends the body with the login token.
 * callbackOnSuccess and callbackOnError lower progress, post a boolean result to mutableLiveData
 * and post a toast. Unlike the success path, the error path ignores the server text and always
 * shows the fixed failure string.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CancelShipmentRequestModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelShipmentViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Carries the cancel result: true only when the response has isSuccess true; false on a false
     * flag, an unparseable body or the error callback.
     */
    public MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;
    public CancelShipmentViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }
    public void getData(CancelShipmentRequestModel cancelShipmentRequestModel) {
        if (Global.isNetworkAvailable(context)){
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));

            Gson gson = new Gson();
            // Gson serialises the model's fields by their Java names, so renaming a field changes
            // the JSON key the server receives.
            String params = gson.toJson(cancelShipmentRequestModel);

            ApiData mData = new ApiData();
            // Passing this as the callback target routes the reply to the two callbacks below.
            mData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.CANCEL_SHIPMENT, headers, params);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));

        }
    }
    @Override
    public void callbackOnSuccess(String successData) {
        showProgressDialogMutableLiveData.setValue(false);
        boolean isSuccess = false;

        try {
            JSONObject jsonObject = new JSONObject(successData);
            // A missing or non-boolean isSuccess leaves the flag false.
            isSuccess = jsonObject.getBoolean("isSuccess");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isSuccess){
            mutableLiveData.setValue(true);
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.successCreatedShipments));


        }else {
            mutableLiveData.setValue(false);
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessCreatedShipments));

        }

    }

    @Override
    public void callbackOnError(String failData) {
        // The raw failure text goes only to the log, not to the toast.
        Log.e("get_data_data", "fail");
        Log.e("get_data_data", failData);
        showProgressDialogMutableLiveData.setValue(false);
        mutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessCreatedShipments));


    }
}
