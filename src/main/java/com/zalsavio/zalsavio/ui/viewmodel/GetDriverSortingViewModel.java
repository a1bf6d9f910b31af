/*
 * Fetches the driver sorting options from the server and publishes them as a list of filter body
 * models. getData appends the sorting value straight onto the endpoint path and sends the request
 * with the login token. The API layer calls back into this instance. On success, Gson maps the
 * "data" array into the list. Both the error callback and a failed parse post null, so observers
 * must handle a null list as well as a filled one.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.FilterBodyModel;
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

public class GetDriverSortingViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    /**
     * May hold null after an error; a non-null value is the full list mapped by Gson.
     */
    public MutableLiveData<ArrayList<FilterBodyModel>> messagesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;
    public GetDriverSortingViewModel(Application application) {
        super(application);

        context = application.getApplicationContext();

        tinyDB = new TinyDB(context);


    }

    /**
     * The value is concatenated directly after the endpoint constant with no parameter name, so
     * any separator must already be in that constant.
     */
    public void getData(int sorting) {

        if(Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();

            // Only the Authorization header is set here; no Content-Type header is added.
            headers.put("Authorization", tinyDB.getString("loginToken"));
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_DRIVER_SORTING+sorting, headers);

        }else {

            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }

    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);

        try {

            JSONObject responseOBJ = new JSONObject(response);

            JSONArray data = responseOBJ.getJSONArray("data");

            Gson gson = new Gson();

            // A TypeToken subclass keeps the generic List element type at runtime, which Gson
            // needs in order to build FilterBodyModel items instead of plain maps.
            Type listType = new TypeToken<List<FilterBodyModel>>() {}.getType();

            // The JSONArray is turned back into text so Gson can parse it, and the fields are
            // matched to FilterBodyModel by Gson's name mapping.
            ArrayList<FilterBodyModel> models = gson.fromJson(data.toString(), listType);

            messagesMutableLiveData.setValue(models);

        } catch (JSONException e) {

            e.printStackTrace();
            // No list from the server: the sheet shows the local groups alone.
            messagesMutableLiveData.setValue(null);
        }

    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
        // Posting null here sends an error down the same path that observers use for a failed
        // parse.
        messagesMutableLiveData.setValue(null);
    }

}
