/*
 * Reports a driver's location to the server through a GET request that carries the driver id and
 * location string in the query. The reply's isSuccess value is read but causes no toast and no
 * LiveData change. After a successful call, the only visible effect is the progress flag going
 * false. Transport errors show up as a toast.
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

public class UpdateLocationRequestStatus extends AndroidViewModel implements InterfaceApi {
    Context context;
    TinyDB tinyDB;
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public UpdateLocationRequestStatus(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB =  new TinyDB(context);
    }
    /**
     * Both values go into the query string as given. For example, driverId "5" and location
     * "29.3,47.9" give "?driverID=5&location=29.3,47.9".
     */
    public void updateLocation(String driverId, String location) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            String url = Constants.API_URLs.mainURLApi + Constants.API_URLs.UpdateDriverLocation+"?driverID="+driverId+"&location="+location;
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));
            // The JSON content type is declared even though the request carries only query
            // parameters.
            header.put("Content-Type", "application/json");
            new ApiData().getdata(getApplication(), this, url, header);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        // The flag is cleared first, so the dialog closes whatever the body holds.
        showProgressDialogMutableLiveData.setValue(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If the isSuccess key is missing, this throws, and the exception is only printed.
            boolean isSuccess = jsonObject.getBoolean("isSuccess");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        // Only this error path gives the user any visible feedback.
        showToastMutableLiveData.setValue(error);
    }
}
