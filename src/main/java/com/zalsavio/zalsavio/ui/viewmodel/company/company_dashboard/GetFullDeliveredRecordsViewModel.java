/*
 * Loads one page of delivered-shipment records for the logged-in user's company within a date
 * range and publishes them to the UI through LiveData. getData checks connectivity, raises the
 * progress flag, and builds a JSON body from the stored company id, the date range and a paging
 * block. It posts the body through ApiData, passing itself as the callback. ApiData then calls
 * callbackOnSuccess or callbackOnError, and both clear the progress flag. Only a response that
 * parses completely replaces the published list.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.CompanyDashboardFullDeliveredModel;
import com.zalsavio.zalsavio.data.model.PagingModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFullDeliveredRecordsViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    TinyDB tinyDB;
    /**
     * Receives a new list after each successful parse. An empty data array still publishes an
     * empty list, so observers can clear their view.
     */
    public MutableLiveData<ArrayList<CompanyDashboardFullDeliveredModel>> arrayListMutableLiveData
            = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Replaced with a fresh list on every success callback, so records from an earlier page never
     * carry over. This same instance is what gets published.
     */
    ArrayList<CompanyDashboardFullDeliveredModel> models;

    public GetFullDeliveredRecordsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * Must run on the main thread because it calls setValue. When offline, no request is made and
     * only the connectivity message is published; the progress flag is left as it was.
     */
    public void getData(int batch, CompanyDashboardDateModel model, boolean disClamer) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> map = new HashMap<>();
            // The token saved under loginToken is sent as the Authorization header exactly as
            // stored; no prefix is added here.
            map.put("Authorization",
                    tinyDB.getString("loginToken"));
            UserLoginInfoModel userLoginInfoModel = tinyDB.getObject
                    ("UserLoginInfoModel", UserLoginInfoModel.class);
            // The company id comes from the object saved under UserLoginInfoModel, so a login must
            // have stored it before this call.
            String companyID = userLoginInfoModel.getCompanyid();
            JSONObject body = new JSONObject();
            try {
                Gson gson = new Gson();

                // Serializing with Gson and reparsing into a JSONObject nests dateRange as an
                // object in the body rather than as an escaped string.
                String jsonDateRange = gson.toJson(model);
                JSONObject jsonObjectDateRange = new JSONObject(jsonDateRange);

                PagingModel pagingModel = new PagingModel();
                pagingModel.setBatch(batch);
                // The batch number is passed through unchanged, with a fixed page size of 50.
                pagingModel.setBatchSize(50);

                String jsonPaging = gson.toJson(pagingModel);
                JSONObject jsonObjectPaging = new JSONObject(jsonPaging);


                // The resulting body looks like {"companyID": ..., "dateRange": {...}, "paging":
                // {...}}, with the inner keys taken from the models' Gson field names.
                body.put("companyID", companyID);
                body.put("dateRange", jsonObjectDateRange);
                body.put("paging", jsonObjectPaging);

            } catch (JSONException e) {
                // If a step above throws, the request is still sent, carrying only the keys put
                // before the exception.
                e.printStackTrace();
            }
            String jsonBody = body.toString();
            // Shared dashboard records endpoint with type=7; the sibling record view models call
            // the same path with other type values.
            new ApiData().getdata(getApplication(), this,
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_DASHBOARD_RECORDS +
                            "?type=7", map, jsonBody);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString
                    (R.string.validationInternetConnection));
        }

    }

    @Override
    public void callbackOnSuccess(String res) {
        // Clearing the progress flag first keeps it hidden even if parsing fails below.
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(res);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Each getString throws if its key is missing, which aborts the whole parse
                    // and leaves the previously published list in place.
                    String referenceNumber = object.getString("referenceNumber");
                    String awb = object.getString("awb");
                    String name = object.getString("recipientFullName");
                    String mobileNumber = object.getString("recipientFirstMobileNumber");
                    String mobileNumber2 = "";
                    // isNull is true both for a JSON null and for an absent key, so the second
                    // number defaults to an empty string in either case.
                    if (!object.isNull("recipientSecondMobileNumber")) {
                        mobileNumber2 = object.getString("recipientSecondMobileNumber");
                    }
                    String cod = object.getString("codValue");
                    String deliveryDate = object.getString("deliveryDate");
                    String actualDeliveryDate = object.getString("actualDeliveryDate");

                    CompanyDashboardFullDeliveredModel model = new CompanyDashboardFullDeliveredModel();
                    model.setReferenceNumber(referenceNumber);
                    model.setAwb(awb);
                    model.setRecipientFullName(name);
                    model.setRecipientFirstMobileNumber(mobileNumber);
                    model.setRecipientSecondMobileNumber(mobileNumber2);
                    model.setCodValue(cod);
                    model.setDeliveryDate(deliveryDate);
                    model.setActualDeliveryDate(actualDeliveryDate);

                    models.add(model);
                }
            }
            arrayListMutableLiveData.setValue(models);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String res) {
        // Only the progress flag is cleared. No message is shown and the list keeps its previous
        // value.
        showProgressDialogMutableLiveData.setValue(false);
    }
}
