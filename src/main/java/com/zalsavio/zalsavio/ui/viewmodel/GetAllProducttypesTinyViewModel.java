/*
 * Fetches a company's product type settings and packages them as one data model. That model holds
 * the list of types, whether a type must be chosen, and which type is the default. getData sends
 * an authorized GET filtered by the company id whenever the device is online. The API layer
 * answers through this object's callbacks, and both of them lower the progress flag. Unlike the
 * other lookups, the reply's "data" is an object rather than an array. The type list is read from
 * that object's "producTypes" array, while its two flags are read next to it.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.lookup.ProductTypesDataModel;
import com.zalsavio.zalsavio.data.model.lookup.ProductTypesTinyModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllProducttypesTinyViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    /**
     * Filled during parsing and then handed over inside the data model instead of being published
     * on its own.
     */
    ArrayList<ProductTypesTinyModel> models;
    /**
     * Carries the list together with the required flag and the default id, so observers get all
     * three in one update.
     */
    public MutableLiveData<ProductTypesDataModel> productTypesDataModelMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;

    public GetAllProducttypesTinyViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * The company id is a String and is appended unchanged; "12" gives a URL ending in
     * "?companyID=12".
     */
    public void getData(String companyId) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));
            headers.put("Content-Type", "application/json");
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetProductTypeSettings + "?companyID="+companyId, headers);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        try {
            JSONObject jData_object = new JSONObject(response);
            // getJSONObject throws if "data" is absent or is not an object, and then nothing is
            // posted.
            JSONObject jData = jData_object.getJSONObject("data");

            // Used as the defaults when the server leaves these fields out: not required, and
            // default id 0.
            boolean isRequired = false;
            int defaultProductTypeId = 0;

            // isNull is true for a missing key and for an explicit JSON null, so either one keeps
            // the default; {"isRequired":null} gives false.
            if (!jData.isNull("isRequired"))
                isRequired = jData.getBoolean("isRequired");
            if (!jData.isNull("defaultProductTypeID"))
                defaultProductTypeId = jData.getInt("defaultProductTypeID");

            // The key is spelled "producTypes" and must match the server exactly, or a
            // JSONException skips the whole result.
            JSONArray jArray = jData.getJSONArray("producTypes");

            if (jArray.length() != 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject oo = jArray.getJSONObject(i);

                    // Items use "id" for the identifier, not a type-specific key like the area,
                    // city and country lookups do.
                    int id = oo.getInt("id");
                    String title = oo.getString("title");
                    String titleAr = oo.getString("titleAr");
                    String titleEn = oo.getString("titleEn");

                    ProductTypesTinyModel model = new ProductTypesTinyModel();
                    model.setId(id);
                    model.setTitle(title);
                    model.setTitleAr(titleAr);
                    model.setTitleEn(titleEn);
                    models.add(model);
                }
            }
            ProductTypesDataModel productTypesDataModel = new ProductTypesDataModel();
            productTypesDataModel.setProductTypes(models);
            productTypesDataModel.setRequired(isRequired);
            productTypesDataModel.setDefaultProductTypeID(defaultProductTypeId);
            productTypesDataModel.setProductTypes(models);

            productTypesDataModelMutableLiveData.setValue(productTypesDataModel);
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
