/*
 * Saves a driver's chosen ordering of FilterBodyModel entries on the server. getData sets each
 * entry's order to its 1-based position in the list, serialises the whole list with Gson and posts
 * it to the sorting endpoint, with driverId added to the URL. successMutableLiveData then reports
 * true from callbackOnSuccess and false from callbackOnError. The reply body is never read.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.FilterBodyModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateDriverSortingViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Set to true or false only after a request has been sent, so it stays unset when the device
     * is offline.
     */
    public MutableLiveData<Boolean> successMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public UpdateDriverSortingViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    //numbers the list in its current order and sends it to the server for the given driver
    public void getData(int driverId, List<FilterBodyModel> filterBodyModelList) {
        if (Global.isNetworkAvailable(context)) {
            // Changes the caller's objects in place. A list of three gets orders 1, 2 and 3 in
            // list order. An empty list is sent as [].
            for (int i = 0; i < filterBodyModelList.size(); i++) {
                filterBodyModelList.get(i).setOrder(i + 1);
                if (filterBodyModelList.get(i).getAreaID() != 0) {
                    if (filterBodyModelList.get(i).getAreaID() == 0) {
                        filterBodyModelList.get(i).setAreaID(0);
                    }
                }
            }
            Gson gson = new Gson();
            // Gson writes every field that is neither static nor transient, so the new order
            // values go into the body.
            String filterBodyModelListRequest = gson.toJson(filterBodyModelList);
            showProgressDialogMutableLiveData.setValue(true);
            // driverId is appended with no separator, so the URL for driver 42 ends with the
            // endpoint constant followed directly by 42.
            String url = Constants.API_URLs.mainURLApi + Constants.API_URLs.UPDATE_DRIVER_SORTING + driverId;
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));
            new ApiData().getdata(getApplication(), this, url, header, filterBodyModelListRequest);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        // Any reply that reaches this callback counts as success, whatever its JSON says.
        successMutableLiveData.setValue(true);
    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
        // The false value comes after the toast, so an observer of both sees the error text before
        // the failure flag.
        successMutableLiveData.setValue(false);
    }
}
