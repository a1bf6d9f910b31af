/*
 * Fetches the action history of one shipment item and publishes it as a list of
 * CompanyTrackShipmentActionsModel. getActions builds the URL with the item id and auth headers
 * and hands it to ApiData with this object as the InterfaceApi receiver. callbackOnSuccess maps
 * the reply's data array with Gson, and callbackOnError shows the error text.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CompanyTrackShipmentActionsModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetShipmentActionsViewModel extends AndroidViewModel implements InterfaceApi {

    /**
     * Gets a new list on every successful reply, possibly empty, and never null from this class.
     */
    public MutableLiveData<List<CompanyTrackShipmentActionsModel>> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public GetShipmentActionsViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getActions(int shipmentItemID) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> map = new HashMap<>();
            map.put("Authorization", tinyDB.getString("loginToken"));

            map.put("Content-Type", "application/json");

            ApiData apiInterface = new ApiData();

            // The int id is appended directly; 42, for example, gives "?shipmentItemID=42".
            apiInterface.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetShipmentItemActions + "?shipmentItemID=" + shipmentItemID, map);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    @Override

    public void callbackOnSuccess(String result) {
        showProgressDialogMutableLiveData.setValue(false);

        JSONObject jsonObject;
        // Created before parsing so that a reply without a data array still publishes an empty
        // list instead of leaving observers waiting.
        List<CompanyTrackShipmentActionsModel> orderModelList = new ArrayList<>();

        try {
            jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List element type, which erasure would
            // otherwise drop, so Gson builds one model per array element.
            Type listType = new TypeToken<List<CompanyTrackShipmentActionsModel>>() {
            }.getType();
            // The array is turned back into text because Gson reads JSON text, not org.json
            // objects.
            orderModelList.addAll(gson.fromJson(jsonArray.toString(), listType));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Published outside the try, so observers get a list on every successful callback, whether
        // parsing worked or not.
        mutableLiveData.setValue(orderModelList);
    }

    @Override
    public void callbackOnError(String error) {
        // On this path mutableLiveData is left unchanged, so observers keep the last list.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
