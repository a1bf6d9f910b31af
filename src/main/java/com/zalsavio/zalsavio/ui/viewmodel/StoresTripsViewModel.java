/*
 * Fetches a store list from the server and publishes it as LiveData for a screen to observe.
 * getData checks connectivity, raises the progress flag and sends a GET request with the saved
 * login token and an isReturn query flag. This view model is handed to ApiData as the InterfaceApi
 * listener, so the reply is expected in callbackOnSuccess or callbackOnError. The success path
 * parses the data array into StoresModel objects and posts the list. The error path clears the
 * progress flag and passes the error text on as a toast message.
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

public class StoresTripsViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Gets a new list on each successful reply. The list may be empty or partial, but it is never
     * null, because callbackOnSuccess builds the list before parsing.
     */
    public MutableLiveData<ArrayList<StoresModel>> storesMutableLiveData = new MutableLiveData<>();
    Context context;
    /**
     * Replaced by a fresh list on every reply, so a list already delivered to observers is never
     * changed afterwards.
     */
    ArrayList<StoresModel> storesModels;
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;

    public StoresTripsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB =  new TinyDB(context);
    }

    /**
     * isReturn goes into the query string as the literal text "true" or "false".
     */
    public void getData(boolean isReturn) {
        getDataFromApi(isReturn);
    }

    //get data from server
    private void getDataFromApi(boolean isReturn) {
        // When offline, no request is sent and the progress flag is never raised, so only the
        // toast shows.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            // For isReturn true, the URL is the base URL, then the endpoint constant, then
            // "?isReturn=true".
            String url = Constants.API_URLs.mainURLApi + Constants.API_URLs.GetStoresByDriverID+"?isReturn="+isReturn;
            Map<String, String> header = new HashMap<>();
            // The token is read from TinyDB under the key loginToken and sent unchanged, with no
            // scheme prefix added here.
            header.put("Authorization", tinyDB.getString("loginToken"));
            header.put("Content-Type", "application/json");
            new ApiData().getdata(getApplication(), this, url, header);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        // The flag is cleared before parsing, so the dialog closes even if the body cannot be
        // parsed.
        showProgressDialogMutableLiveData.setValue(false);
        //json parsing
        storesModels = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A reply with no data array throws JSONException, and an empty list is posted.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // Every field is required. A missing key, or a storeID that is not numeric,
                    // throws and ends the loop early.
                    int storeID = jsonObject1.getInt("storeID");
                    String storeTitleAr = jsonObject1.getString("storeTitleAr");
                    String storeTitleEn = jsonObject1.getString("storeTitleEn");
                    String firstRequestDate = jsonObject1.getString("firstRequestDate");
                    String storePickupTime = jsonObject1.getString("storePickupTime");
                    String contactPersonName = jsonObject1.getString("contactPersonName");
                    String mobile = jsonObject1.getString("mobile");
                    String location = jsonObject1.getString("location");
                    String lat = jsonObject1.getString("lat");
                    String lng = jsonObject1.getString("lng");

                    StoresModel storesModel = new StoresModel();
                    storesModel.setStoreID(storeID);
                    storesModel.setStoreTitleAr(storeTitleAr);
                    storesModel.setStoreTitleEn(storeTitleEn);
                    storesModel.setFirstRequestDate(firstRequestDate);
                    storesModel.setStorePickupTime(storePickupTime);
                    storesModel.setContactPersonName(contactPersonName);
                    storesModel.setMobile(mobile);
                    storesModel.setLocation(location);
                    storesModel.setLat(lat);
                    storesModel.setLng(lng);
                    storesModels.add(storesModel);
                }
            }

        } catch (JSONException e) {
            // Stores added before the failing entry are kept. For example, with three entries
            // where the second lacks "lat", the posted list holds only the first store.
            e.printStackTrace();
        }
        // Runs after the catch, so observers are notified even when parsing failed part way.
        storesMutableLiveData.setValue(storesModels);
    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        // setValue must run on the main thread, so both callbacks rely on ApiData delivering them
        // there.
        showToastMutableLiveData.setValue(error);
    }
}
