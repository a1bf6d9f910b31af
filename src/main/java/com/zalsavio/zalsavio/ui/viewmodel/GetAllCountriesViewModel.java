/*
 * Requests every active country and publishes the result as a list of country lookup models.
 * Unlike the area and city lookups, getData takes no filter and calls the endpoint without a query
 * string. When online, it raises the progress flag and sends a GET carrying the login token. The
 * API layer then calls back into this instance, and both callbacks clear the progress flag.
 * Success parses the "data" array into models, and an error forwards its message to the toast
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
import com.zalsavio.zalsavio.data.model.lookup.CountryLookupModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllCountriesViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    /**
     * Rebuilt in each success callback; observers receive this list object directly.
     */
    ArrayList<CountryLookupModel> models;
    public MutableLiveData<ArrayList<CountryLookupModel>> arrayListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;

    public GetAllCountriesViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * Without a network connection, only the localized connectivity message is posted and the
     * progress flag is left untouched.
     */
    public void getData() {

        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();

            // The Authorization value is the raw token string stored under "loginToken", sent with
            // nothing added before it.
            headers.put("Authorization", tinyDB.getString("loginToken"));
            headers.put("Content-Type", "application/json");
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetAllActiveCountries, headers);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        // Created before parsing begins, so a reply whose "data" array is empty still yields an
        // empty, non-null list.
        models = new ArrayList<>();
        try {
            JSONObject jData_object = new JSONObject(response);
            // getJSONArray throws if "data" is missing or is not an array, which sends control to
            // the catch with nothing posted.
            JSONArray jData = jData_object.getJSONArray("data");

            if (jData.length() != 0) {
                for (int i = 0; i < jData.length(); i++) {
                    JSONObject oo = jData.getJSONObject(i);

                    // Each element must carry "countryID", "title", "titleAr" and "titleEn"; a
                    // single item missing one of them stops the whole list.
                    int id = oo.getInt("countryID");
                    String title = oo.getString("title");
                    String titleAr = oo.getString("titleAr");
                    String titleEn = oo.getString("titleEn");

                    CountryLookupModel model = new CountryLookupModel();
                    model.setCountryID(id);
                    model.setTitle(title);
                    model.setTitleAr(titleAr);
                    model.setTitleEn(titleEn);
                    models.add(model);
                }
            }
            // Posted after the loop, so observers see the full list in one update and never a
            // partly filled one.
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
