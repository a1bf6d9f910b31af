/*
 * Loads the stores assigned to the current driver from the API and exposes them, with progress and
 * message signals, as LiveData for a screen to observe. A caller invokes getData with the return
 * flag. getDataFromApi checks connectivity, raises the progress flag and starts the request
 * through ApiData, registering this object as the callback. ApiData later calls either
 * callbackOnSuccess, which turns the data array into StoresModel objects and publishes the list,
 * or callbackOnError, which forwards the message. Both callbacks clear the progress flag, and
 * because they use setValue they must be delivered on the main thread.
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
import com.zalsavio.zalsavio.data.model.StoresModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnedStoresViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Receives a new list on every successful response, including an empty one when data holds no
     * entries.
     */
    public MutableLiveData<ArrayList<StoresModel>> storesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Application context, so the view model holds no reference to an activity that may be
     * destroyed before it is.
     */
    Context context;
    TinyDB tinyDB;
    ArrayList<StoresModel> storesModels;

    public ReturnedStoresViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData(boolean isReturn) {
        getDataFromApi(isReturn);
    }

    private void getDataFromApi(boolean isReturn) {
        // Without connectivity no request is made and the progress flag is never raised, so the
        // screen only gets the no-connection message.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> params = new HashMap<>();
            // The map is keyed by HTTP header names; the value is whatever TinyDB has stored under
            // loginToken.
            params.put("Authorization", tinyDB.getString("loginToken"));
            params.put("Content-Type", "application/json");
            ApiData apiData = new ApiData();
            // The boolean is appended as text, so isReturn true gives the path
            // GetStoresByDriverID?isReturn=true.
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetStoresByDriverID + "?isReturn=" + isReturn, params);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        // A new list per response keeps a list already handed to observers from being changed.
        storesModels = new ArrayList<>();
        try {
            // Expects an object whose data key holds an array; non-JSON text or a missing data key
            // throws here and an empty list is published.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    int storeID = object.getInt("storeID");
                    String storeTitleAr = object.getString("storeTitleAr");
                    String storeTitleEn = object.getString("storeTitleEn");
                    String firstRequestDate = object.getString("firstRequestDate");
                    String storePickupTime = object.getString("storePickupTime");
                    String contactPersonName = object.getString("contactPersonName");
                    String mobile = object.getString("mobile");
                    String location = object.getString("location");

                    StoresModel storesModel = new StoresModel();
                    storesModel.setStoreID(storeID);
                    storesModel.setStoreTitleAr(storeTitleAr);
                    storesModel.setStoreTitleEn(storeTitleEn);
                    storesModel.setFirstRequestDate(firstRequestDate);
                    storesModel.setStorePickupTime(storePickupTime);
                    storesModel.setContactPersonName(contactPersonName);
                    storesModel.setMobile(mobile);
                    storesModel.setLocation(location);

                    storesModels.add(storesModel);
                }
            }
        } catch (JSONException e) {
            // Parsing stops at the first entry that lacks a required key, but the stores read
            // before it are kept.
            e.printStackTrace();
        }

        // Runs after a failed parse as well, so observers receive whatever was collected up to
        // that point, possibly nothing.
        storesMutableLiveData.setValue(storesModels);
    }


    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
