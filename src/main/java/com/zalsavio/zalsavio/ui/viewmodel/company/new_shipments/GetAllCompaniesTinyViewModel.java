/*
 * Fetches the short list of all companies and publishes it as LiveData of CompanyTiny items.
 * getData sends an authorized request with no body, and ApiData reports back through the
 * InterfaceApi callbacks implemented here. Both parse failures and server errors reach the user
 * through the toast LiveData.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company.new_shipments;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CompanyTiny;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllCompaniesTinyViewModel extends AndroidViewModel implements InterfaceApi {
    public MutableLiveData<ArrayList<CompanyTiny>> arrayListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Replaced by a new list on each successful response, so a previously posted list is not
     * modified.
     */
    ArrayList<CompanyTiny> models;
    TinyDB tinyDB;

    Context context;

    public GetAllCompaniesTinyViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();

        // Holds the login token used as the Authorization header.
        tinyDB = new TinyDB(context);

    }

    /**
     * Takes no filter and returns immediately, so the company list arrives later through
     * callbackOnSuccess.
     */
    public void getData() {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headerValues = new HashMap<>();
            headerValues.put("Authorization", tinyDB.getString("loginToken"));
            // The JSON content type is declared explicitly here, and no body is passed to this
            // getdata overload.
            headerValues.put("Content-Type", "application/json");
            ApiData apiData = new ApiData();
            apiData.getdata(getApplication(), GetAllCompaniesTinyViewModel.this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetAllCompaniesTiny,headerValues);


        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    /**
     * Expects an object with a "data" array whose items carry id, title, titleAr and titleEn. A
     * missing key in any item aborts parsing and surfaces the exception message as a toast.
     */
    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.getJSONArray("data");
            // An empty array still leads to an empty list being posted.
            if (array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jObject = array.getJSONObject(i);
                    int id = jObject.getInt("id");
                    String title = jObject.getString("title");
                    String titleAr = jObject.getString("titleAr");
                    String titleEn = jObject.getString("titleEn");

                    CompanyTiny model = new CompanyTiny();
                    model.setId(id);
                    model.setTitle(title);
                    model.setTitleAr(titleAr);
                    model.setTitleEn(titleEn);

                    models.add(model);

                }
            }
            // Posted only after every item parsed, never partially.
            arrayListMutableLiveData.setValue(models);

        } catch (JSONException e) {
            e.printStackTrace();
            // The parse error's message is shown to the user, and the list LiveData keeps its old
            // value.
            showToastMutableLiveData.setValue(e.getMessage());
        }
    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        // Unlike a parse failure, the server's error text is passed through to the toast as given.
        showToastMutableLiveData.setValue(error);
    }
}
