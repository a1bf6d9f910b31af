/*
 * Loads the active drivers of a given type and publishes them as DriverModel objects, with a
 * progress flag and toast messages for the screen. getData sends the request with this object as
 * the callback. callbackOnSuccess lowers the progress flag and parses the "data" array. It then
 * either posts the full list or, if any part fails to parse, shows the parse error instead.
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
import com.zalsavio.zalsavio.data.model.DriverModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriversViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    TinyDB tinyDB;

    public MutableLiveData<ArrayList<DriverModel>> arrayListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    /**
     * Replaced by a new list on each reply, so a list already posted to observers is not refilled
     * by this class.
     */
    ArrayList<DriverModel> driverModels;

    public DriversViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * The type is passed through as a query value, so getData(2) requests
     * GetActiveDrivers?driverType=2. When offline, only the toast is set and the progress flag is
     * not raised.
     */
    public void getData(int driverType){
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));
            headers.put("Content-Type", "application/json");

            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetActiveDrivers + "?driverType=" + driverType, headers);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String onSuccess) {
        // The flag is lowered first, so it clears even when parsing fails and the method returns
        // early.
        showProgressDialogMutableLiveData.setValue(false);

        driverModels = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(onSuccess);

            JSONArray jsonArray = jsonObject.getJSONArray("data");

            // An empty "data" array skips the loop and posts an empty list.
            if (jsonArray.length() > 0) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // There are no has() checks: each entry must carry all eleven keys, with
                    // numeric IDs. A single entry missing "email" makes getString throw and
                    // abandons the whole reply.
                    int driverID = jsonObject1.getInt("driverID");
                    int type = jsonObject1.getInt("type");
                    int cityId = jsonObject1.getInt("cityId");
                    int countryId = jsonObject1.getInt("countryId");
                    int areaId = jsonObject1.getInt("areaId");
                    String fullName = jsonObject1.getString("fullName");
                    String mobileNumber = jsonObject1.getString("mobileNumber");
                    String street = jsonObject1.getString("street");
                    String extraAddressData = jsonObject1.getString("extraAddressData");
                    String geoLocation = jsonObject1.getString("geoLocation");
                    String email = jsonObject1.getString("email");

                    DriverModel model = new DriverModel();
                    model.setDriverID(driverID);
                    model.setType(type);
                    model.setCityId(cityId);
                    model.setCountryId(countryId);
                    model.setAreaId(areaId);
                    model.setFullName(fullName);
                    model.setMobileNumber(mobileNumber);
                    model.setStreet(street);
                    model.setExtraAddressData(extraAddressData);
                    model.setGeoLocation(geoLocation);
                    model.setEmail(email);

                    driverModels.add(model);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The toast shows the JSONException's own text. A reply that is not JSON, or that has
            // no "data" array, also ends here.
            showToastMutableLiveData.setValue(e.getMessage());
            return;
        }

        // This runs only when the whole reply parsed, so an empty or partial list from a bad reply
        // is never posted; the parse error is shown instead.
        arrayListMutableLiveData.setValue(driverModels);
    }

    @Override
    public void callbackOnError(String onError) {
        // The flag is cleared before the message is set, mirroring callbackOnSuccess.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(onError);
    }
}
