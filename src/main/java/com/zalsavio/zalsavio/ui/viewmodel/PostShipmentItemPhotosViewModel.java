/*
 * Uploads photos for one shipment item, with an action type and coordinates, and reports the
 * outcome as toast text. PostShipmentItemPhotos packs the file strings and the metadata into one
 * JSON body and sends it with this view model as the InterfaceApi listener. callbackOnSuccess
 * reads the response's isSuccess flag to pick a success or failure message, and callbackOnError
 * passes the error text straight through.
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

public class PostShipmentItemPhotosViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    TinyDB tinyDB;

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public PostShipmentItemPhotosViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void PostShipmentItemPhotos(int requestActionType, int shipmentItemID, ArrayList<String> files, String lat, String lng) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));

            JSONObject mJsonObj = new JSONObject();
            // Each entry of files becomes one string in the "files" array; an empty list is sent
            // as "files": [] with no check.
            JSONArray str = new JSONArray(files);
            try {

                mJsonObj.put("files", str);
                mJsonObj.put("requestActionType", requestActionType);
                mJsonObj.put("shipmentItemID", shipmentItemID);
                mJsonObj.put("lat", lat);
                mJsonObj.put("lng", lng);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String strJson = mJsonObj.toString();
            // No Content-Type header is added here; the JSON body goes through the five-argument
            // getdata form.
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.PostShipmentItemPhotos, header, strJson);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String s) {
        showProgressDialogMutableLiveData.setValue(false);

        // Defaults to false, so a body that is not JSON or lacks isSuccess shows the failure
        // message rather than the success one.
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(s);
            isSuccess = jsonObject.getBoolean("isSuccess");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result only changes the toast text; no separate LiveData carries it for a screen to
        // react to.
        if (isSuccess)
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.successPostPhoto));
        else
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessPostPhoto));
    }

    @Override
    public void callbackOnError(String s) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(s);
    }

}
