/*
 * Loads one page of the signed-in company's invoices and publishes the parsed page for the screen.
 * getData builds a body with a paging object of 50 records per batch and a filter holding the
 * company ID, both serialised from model classes through Gson, and posts it through ApiData.
 * callbackOnSuccess unwraps the data object of the reply into CompanyInvoicedListResponseData. Any
 * parse failure is shown as a toast. Callers move through the pages by passing increasing batch
 * numbers.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CompanyInvoicedListResponseData;
import com.zalsavio.zalsavio.data.model.CompanyInvoicesFilterationModel;
import com.zalsavio.zalsavio.data.model.PagingModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInvoicesViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    public MutableLiveData<CompanyInvoicedListResponseData> arrayListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;

    public CompanyInvoicesViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * batch picks the page to fetch; the page size is fixed at 50 below.
     */
    public void getData(int batch) {


        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("Authorization", tinyDB.getString("loginToken"));

            String companyID = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class).getCompanyid();

            JSONObject object = new JSONObject();
            try {
                // The models are serialised with Gson and re-parsed so the body uses the models'
                // JSON field names for paging and filtering.
                PagingModel paging = new PagingModel();
                paging.setBatch(batch);
                paging.setBatchSize(50);

                String json = new Gson().toJson(paging);
                JSONObject pagining = new JSONObject(json);

                CompanyInvoicesFilterationModel filteration = new CompanyInvoicesFilterationModel();
                // The stored companyId must be a decimal integer string; otherwise parseInt throws
                // NumberFormatException, which the JSONException handler below does not catch.
                filteration.setId(Integer.parseInt(companyID));

                String json1 = new Gson().toJson(filteration);
                JSONObject filteration_data = new JSONObject(json1);
                object.put("filteration", filteration_data);

                object.put("paging", pagining);
            } catch (JSONException e) {
                // The exception is only logged here, and the request below still goes out with
                // whatever keys were added before the failure.
                e.printStackTrace();
            }

            String jsonBody = object.toString();

            ApiData apiData = new ApiData();
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetCompanyInvoices, hashMap, jsonBody);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        // Logs every reply at error level under the get_batch tag.
        Log.e("get_batch: ", response);
        showProgressDialogMutableLiveData.setValue(false);

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Replaces the outer object with its data member; a missing or non-object data field
            // throws and is reported as a toast instead.
            jsonObject = jsonObject.getJSONObject("data");
            CompanyInvoicedListResponseData data = new Gson().fromJson(jsonObject.toString(), CompanyInvoicedListResponseData.class);
            // Each call publishes only the batch just fetched, so the observer must append or
            // replace the earlier pages itself.
            arrayListMutableLiveData.setValue(data);
        } catch (JSONException e) {
            e.printStackTrace();
            showToastMutableLiveData.setValue(e.getMessage());
        }

    }

    @Override
    public void callbackOnError(String message) {
        // Errors close the dialog and show the message, and the last published page stays in
        // place.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(message);
    }
}
