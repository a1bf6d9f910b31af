/*
 * Fetches the active areas of one city from the API and turns the JSON reply into a list of area
 * lookup models for the screen. getData checks connectivity, raises the progress flag and starts a
 * request carrying the stored login token, passing this instance as the listener. The reply comes
 * back through callbackOnSuccess or callbackOnError, and both lower the progress flag. Success
 * posts the parsed list, and an error posts its message to the toast channel. With no network, no
 * request is made and only the toast is posted.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.lookup.AreaLookupModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own API listener, so the instance that starts a request is also the one that
 * receives its result.
 */
public class GetAllAreaViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    /**
     * Replaced by a new list on every successful reply, so a second call replaces earlier results
     * instead of adding to them.
     */
    ArrayList<AreaLookupModel> models;
    public MutableLiveData<ArrayList<AreaLookupModel>> arrayListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;

    public GetAllAreaViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * The city id is appended to the query as-is; for cityId 7 the URL ends with "?cityId=7".
     */
    public void getData(int cityId) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            // The token is read from TinyDB on each call, so a token saved after this view model
            // was created is still sent.
            headers.put("Authorization", tinyDB.getString("loginToken"));
            headers.put("Content-Type", "application/json");
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetAllActiveAreas + "?cityId="+cityId, headers);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    /**
     * LiveData.setValue must run on the main thread, so this callback depends on being invoked
     * there.
     */
    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        try {
            JSONObject jData_object = new JSONObject(response);
            JSONArray jData = jData_object.getJSONArray("data");

            // An empty "data" array skips the loop but still posts an empty list, which lets
            // observers clear what they show.
            if (jData.length() != 0) {
                for (int i = 0; i < jData.length(); i++) {
                    JSONObject oo = jData.getJSONObject(i);

                    // getInt and getString throw JSONException when a key is missing, and that
                    // ends the whole parse before any list is posted.
                    int id = oo.getInt("areaID");
                    String title = oo.getString("title");
                    String titleAr = oo.getString("titleAr");
                    String titleEn = oo.getString("titleEn");

                    AreaLookupModel model = new AreaLookupModel();
                    model.setAreaID(id);
                    model.setTitle(title);
                    model.setTitleAr(titleAr);
                    model.setTitleEn(titleEn);
                    models.add(model);
                }
            }
            arrayListMutableLiveData.setValue(models);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }

}
