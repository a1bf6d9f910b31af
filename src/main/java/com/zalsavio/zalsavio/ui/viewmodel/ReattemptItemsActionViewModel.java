/*
 * Sends a reattempt action with a note for shipment items and signals completion through a Boolean
 * LiveData. getData builds the JSON body and passes this view model to ApiData as the listener.
 * callbackOnSuccess clears the progress flag and posts true without reading the response.
 * callbackOnError posts the error text as a toast.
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

public class ReattemptItemsActionViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    TinyDB tinyDB;

    /**
     * Receives only true values, one per successful response.
     */
    public MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public ReattemptItemsActionViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData(String actionNote, String itemIds) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));

            // The single itemIds string is wrapped as the array's only element, so "14" is sent as
            // "itemIds": ["14"]. A comma-joined string likewise stays one element.
            ArrayList<String> list = new ArrayList<String>();
            list.add(itemIds);
            JSONArray str = new JSONArray(list);
            JSONObject obj = new JSONObject();
            try {
                obj.put("itemIds", str);
                obj.put("actionNote", actionNote);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String strJson = obj.toString();
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.ReattemptItemsAction, header, strJson);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String s) {
        showProgressDialogMutableLiveData.setValue(false);
        // The body s is not read, so any success callback posts true whatever the body contains.
        mutableLiveData.setValue(true);
    }

    @Override
    public void callbackOnError(String s) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(s);
    }

}
