/*
 * Loads the active cities of one country and exposes them as a list of city lookup models. getData
 * sends an authorized GET when the device is online and otherwise only posts the connectivity
 * message. The API layer reports back through callbackOnSuccess or callbackOnError on this same
 * object. Each path switches the progress flag off before it publishes anything. A successful
 * reply is parsed from its "data" array into a list, and an error message goes to the toast
 * channel.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.lookup.CityLookupModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllCitiesViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    /**
     * Created again in every success callback, so earlier results are never mixed with new ones.
     */
    ArrayList<CityLookupModel> models;
    public MutableLiveData<ArrayList<CityLookupModel>> arrayListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;

    public GetAllCitiesViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * The country id is added as a query parameter; countryId 3 gives a URL ending in
     * "?countryId=3".
     */
    public void getData(int countryId) {
        if (Global.isNetworkAvailable(context)) {
            // Set before the request starts so the screen can block input until one of the
            // callbacks clears it.
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));
            headers.put("Content-Type", "application/json");
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetAllActiveCities + "?countryId="+countryId, headers);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    /**
     * Runs after a getData call that reached the network; it is never reached on the offline
     * branch.
     */
    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        try {
            JSONObject jData_object = new JSONObject(response);
            JSONArray jData = jData_object.getJSONArray("data");

            // With zero items the loop is skipped, but an empty list is still posted so observers
            // can show an empty picker.
            if (jData.length() != 0) {
                for (int i = 0; i < jData.length(); i++) {
                    JSONObject oo = jData.getJSONObject(i);

                    // Reads "cityID" for the id; if this key or any title key is missing, a
                    // JSONException skips straight to the catch and no list is posted.
                    int id = oo.getInt("cityID");
                    String title = oo.getString("title");
                    String titleAr = oo.getString("titleAr");
                    String titleEn = oo.getString("titleEn");

                    CityLookupModel model = new CityLookupModel();
                    model.setCityID(id);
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
