/*
 * Loads pending-delivery shipment records for the logged-in user's company over a date range and
 * publishes them as a list of CompanyDashboardFullPendingDeliveryModel. getData builds a body from
 * the stored company id and the date range and posts it through ApiData to the shared records
 * endpoint, registering itself as the callback. callbackOnSuccess turns each element of the data
 * array into a model, giving optional fields default values, and then replaces the published list.
 * callbackOnError only clears the progress flag.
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
import com.zalsavio.zalsavio.data.model.CompanyDashboardFullPendingDeliveryModel;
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

public class GetFullPendingDeliveryRecordsViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    TinyDB tinyDB;
    /**
     * Receives a new list after every successful parse, including an empty list when the data
     * array is empty.
     */
    public MutableLiveData<ArrayList<CompanyDashboardFullPendingDeliveryModel>> arrayListMutableLiveData
            = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Replaced with a new list on each success callback and published as that same instance.
     */
    ArrayList<CompanyDashboardFullPendingDeliveryModel> models;

    public GetFullPendingDeliveryRecordsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * Must be called on the main thread, since it calls setValue. Unlike the delivered-records
     * request, it sends no paging block, so no batch or page size is requested.
     */
    public void getData(CompanyDashboardDateModel model, boolean disClamer) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> map = new HashMap<>();
            // The stored token is sent unchanged as the Authorization header, and the company id
            // is read from the saved UserLoginInfoModel; both require a prior login.
            map.put("Authorization",
                    tinyDB.getString("loginToken"));
            UserLoginInfoModel userLoginInfoModel = tinyDB.getObject
                    ("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyID = userLoginInfoModel.getCompanyid();
            JSONObject body = new JSONObject();
            try {
                Gson gson = new Gson();

                // The date model is reparsed from its Gson output so that dateRange is embedded as
                // an object rather than as a string.
                String jsonDateRange = gson.toJson(model);
                JSONObject jsonObjectDateRange = new JSONObject(jsonDateRange);



                // Body shape: {"companyID": ..., "dateRange": {...}}. If building it throws, the
                // keys put so far are still sent.
                body.put("companyID", companyID);
                body.put("dateRange", jsonObjectDateRange);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonBody = body.toString();
            // Same records path as the sibling view models, selected here with type=6.
            new ApiData().getdata(getApplication(), this,
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_DASHBOARD_RECORDS +
                            "?type=6", map, jsonBody);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString
                    (R.string.validationInternetConnection));
        }

    }

    @Override
    public void callbackOnSuccess(String res) {
        // Hidden before parsing so that a malformed response cannot leave the progress indicator
        // showing.
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(res);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Fields read with plain getString are required: if one is missing, the getter
                    // throws, the loop stops, and nothing is published.
                    String referenceNumber = object.getString("referenceNumber");
                    String awb = object.getString("awb");
                    String name = object.getString("recipientFullName");
                    String mobileNumber = object.getString("recipientFirstMobileNumber");
                    // Defaults to 0 when the key is absent or JSON null; has is checked before
                    // isNull, although isNull alone already covers an absent key.
                    int shipmentRequestID = 0;
                    if (object.has("shipmentRequestID") && !object.isNull("shipmentRequestID")) {
                        shipmentRequestID = object.getInt("shipmentRequestID");
                    }
                    // otherArea, recipientBuldingNo and recipientAdditionalInfo are read as
                    // required fields, unlike cityTitle and areaTitle below.
                    String otherArea = object.getString("otherArea");
                    String recipientBuldingNo = object.getString("recipientBuldingNo");
                    String recipientAdditionalInfo = object.getString("recipientAdditionalInfo");
                    // City and area stay null when absent or JSON null, so code that reads the
                    // model must handle null here.
                    String cityTitle = null;
                    String areaTitle = null;
                    if (object.has("cityTitle") && !object.isNull("cityTitle")) {
                        cityTitle = object.getString("cityTitle");
                    }
                    if (object.has("areaTitle") && !object.isNull("areaTitle")) {
                        areaTitle = object.getString("areaTitle");
                    }
                    String mobileNumber2 = "";
                    // Falls back to an empty string, not null, when the second number is absent or
                    // JSON null.
                    if (!object.isNull("recipientSecondMobileNumber")) {
                        mobileNumber2 = object.getString("recipientSecondMobileNumber");
                    }
                    String cod = object.getString("codValue");
                    String deliveryDate = object.getString("deliveryDate");

                    CompanyDashboardFullPendingDeliveryModel model = new CompanyDashboardFullPendingDeliveryModel();
                    model.setReferenceNumber(referenceNumber);
                    model.setAwb(awb);
                    model.setRecipientFullName(name);
                    model.setRecipientFirstMobileNumber(mobileNumber);
                    model.setRecipientSecondMobileNumber(mobileNumber2);
                    model.setCodValue(cod);
                    model.setDeliveryDate(deliveryDate);
                    model.setShipmentRequestID(shipmentRequestID);
                    model.setOtherArea(otherArea);
                    model.setRecipientBuldingNo(recipientBuldingNo);
                    model.setRecipientAdditionalInfo(recipientAdditionalInfo);
                    model.setCityTitle(cityTitle);
                    model.setAreaTitle(areaTitle);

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
        // Only the progress flag is cleared; the list is left untouched and no message is shown.
        showProgressDialogMutableLiveData.setValue(false);
    }
}
