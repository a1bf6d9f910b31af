/*
 * Loads one shipment by id and maps its "data" object onto a GetShipmentForEditModel with Gson.
 * getData sends an authorized GET when the device is online and otherwise posts the connectivity
 * message. A successful reply clears the progress flag and publishes the mapped model. An error
 * reply is logged under the tag "get_data_data", and the progress flag is cleared without posting
 * a toast.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.GetShipmentForEditModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetShipmentForEditViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    /**
     * Receives the shipment mapped by Gson; JSON fields with no matching model field are ignored
     * by Gson's default mapping.
     */
    public MutableLiveData<GetShipmentForEditModel> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;
    public GetShipmentForEditViewModel(Application application) {
        super(application);

        context = application.getApplicationContext();

        tinyDB = new TinyDB(context);


    }

    /**
     * shipmentId 42 gives a URL ending in "?shipmentId=42".
     */
    public void getData(int shipmentId) {

        if(Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_SHIPMENT_FOR_EDIT + "?shipmentId=" +shipmentId, headers);
        }
        else
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));

    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);

        try {
            JSONObject responseOBJ = new JSONObject(response);

            // getJSONObject throws when "data" is missing or is not an object, and the catch then
            // leaves the LiveData unchanged.
            JSONObject data = responseOBJ.getJSONObject("data");

            Gson gson = new Gson();

            // Goes through JSONObject first to extract "data", then back to a string so Gson can
            // map only that part.
            GetShipmentForEditModel models = gson.fromJson(data.toString(), GetShipmentForEditModel.class);

            mutableLiveData.setValue(models);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String error) {
        // The error text reaches the log only; observers get no toast value from this path.
        Log.e("get_data_data","fail");
        Log.e("get_data_data",error);
        showProgressDialogMutableLiveData.setValue(false);
    }
}
