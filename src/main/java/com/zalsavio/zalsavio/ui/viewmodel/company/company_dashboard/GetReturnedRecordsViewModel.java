/*
 * Fetches the returned-shipment records for the logged-in user's company over a chosen date range
 * and publishes them through LiveData. getData checks connectivity, builds a JSON body from the
 * stored company id and the Gson form of the date model, and passes the request to ApiData with
 * this view model as the InterfaceApi callback target. callbackOnSuccess turns the response's
 * "data" array into CompanyDashboardReturnedModel objects and posts the list. Both callbacks clear
 * the progress flag that getData raised, so each request shows the indicator once and hides it
 * once.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.CompanyDashboardReturnedModel;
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

public class GetReturnedRecordsViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Receives a fresh list after each fully parsed response, and keeps its previous value when
     * parsing fails.
     */
    public MutableLiveData<ArrayList<CompanyDashboardReturnedModel>> arrayListMutableLiveData = new MutableLiveData<>();
    /**
     * Set true when a request is sent and false in either callback.
     */
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    /**
     * Written only when there is no network; neither callback writes it.
     */
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Replaced by a new instance for every response, so a list already posted to observers is not
     * changed afterwards.
     */
    ArrayList<CompanyDashboardReturnedModel> models;
    TinyDB tinyDB;

    Context context;

    public GetReturnedRecordsViewModel(@NonNull Application application) {
        super(application);
        // The application context is kept rather than an Activity, because the view model can
        // outlive any single screen.
        context = application.getApplicationContext();

        // Supplies the saved login token and the UserLoginInfoModel that getData reads.
        tinyDB = new TinyDB(context);

    }

    /**
     * Sends one request for the given date range and returns at once, so results arrive only
     * through the callbacks below. Without network it posts the no-connection message and leaves
     * the progress flag untouched.
     */
    public void getData(CompanyDashboardDateModel model) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headerValues = new HashMap<>();
            // The token stored under "loginToken" goes into the Authorization header unchanged.
            headerValues.put("Authorization", tinyDB.getString("loginToken"));

            // Expects a UserLoginInfoModel saved under this key at login, because the result is
            // dereferenced without a null check.
            UserLoginInfoModel userLoginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String compantID = userLoginInfoModel.getCompanyid();


            JSONObject jsonObject = new JSONObject();

            try {
                Gson gson = new Gson();
                // The model is serialized by Gson and then re-parsed into a JSONObject, so it
                // nests as an object rather than an escaped string, giving a body like
                // {"companyID":"<id>","dateRange":{...date model fields...}}.
                String json = gson.toJson(model);

                JSONObject jsonObject1 = new JSONObject(json);

                jsonObject.put("companyID", compantID);
                jsonObject.put("dateRange", jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String postData = jsonObject.toString();

            ApiData apiData = new ApiData();
            // The type is fixed at 8 here. This overload carries the body built above, and passing
            // this view model sends the response to callbackOnSuccess or callbackOnError.
            apiData.getdata(getApplication(), GetReturnedRecordsViewModel.this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_DASHBOARD_RECORDS + "?type=8", headerValues, postData);


        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    /**
     * Receives the raw response text. It must be an object holding a "data" array; otherwise the
     * JSONException ends parsing, no list is posted, and no message is shown.
     */
    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        Log.e("get_Returned_records: ",response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.getJSONArray("data");
            // An empty array skips the loop but still posts an empty list, which clears any
            // earlier records.
            if (array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jObject = array.getJSONObject(i);
                    // getString throws when a key is missing, so one incomplete record aborts the
                    // whole response.
                    String referenceNumber = jObject.getString("referenceNumber");
                    String awb = jObject.getString("awb");
                    String recipientFullName = jObject.getString("recipientFullName");
                    String recipientFirstMobileNumber = jObject.getString("recipientFirstMobileNumber");
                    // Falls back to 0 when the ID is absent or JSON null, because getInt would
                    // throw in either case.
                    int shipmentRequestID = jObject.has("shipmentRequestID") && !jObject.isNull("shipmentRequestID") ? jObject.getInt("shipmentRequestID") : 0;
                    String otherArea = jObject.getString("otherArea");
                    String reipentBuldingNo = jObject.getString("recipientBuldingNo");
                    String recipientAdditionalInfo = jObject.getString("recipientAdditionalInfo");
                    // cityTitle and areaTitle become Java null when absent or JSON null, unlike
                    // the required string fields above.
                    String cityTitle = jObject.has("cityTitle") && !jObject.isNull("cityTitle") ? jObject.getString("cityTitle") : null;
                    String areaTitle = jObject.has("areaTitle") && !jObject.isNull("areaTitle") ? jObject.getString("areaTitle") : null;

                    // isNull is true for a missing key as well as for JSON null, so both cases
                    // leave this empty string instead of throwing.
                    String recipientSecondMobileNumber = "";
                    if (!jObject.isNull("recipientSecondMobileNumber")) {
                        recipientSecondMobileNumber = jObject.getString("recipientSecondMobileNumber");
                    }
                    String codValue = jObject.getString("codValue");
                    String deliveryDate = jObject.getString("deliveryDate");
                    String reason = jObject.getString("reason");
                    String lastModificationDate = jObject.getString("lastModificationDate");

                    CompanyDashboardReturnedModel model = new CompanyDashboardReturnedModel();
                    model.setReferenceNumber(referenceNumber);
                    model.setAwb(awb);
                    model.setRecipientFullName(recipientFullName);
                    model.setRecipientFirstMobileNumber(recipientFirstMobileNumber);
                    model.setRecipientSecondMobileNumber(recipientSecondMobileNumber);
                    model.setCodValue(codValue);
                    model.setDeliveryDate(deliveryDate);
                    model.setLastModificationDate(lastModificationDate);
                    model.setReason(reason);
                    model.setShipmentRequestID(shipmentRequestID);
                    model.setOtherArea(otherArea);
                    model.setRecipientBuldingNo(reipentBuldingNo);
                    model.setRecipientAdditionalInfo(recipientAdditionalInfo);
                    model.setCityTitle(cityTitle);
                    model.setAreaTitle(areaTitle);



                    models.add(model);
                }
            }
            // Posted only after every record has parsed, so observers never see a partial list.
            arrayListMutableLiveData.setValue(models);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String error) {
        // Only hides the progress indicator; the error text is neither shown nor stored.
        showProgressDialogMutableLiveData.setValue(false);
    }
}
