/*
 * Loads dashboard shipment records of a caller-chosen type for the logged-in user's company within
 * a date range, and exposes them as LiveData. getData checks the network, sends the company id and
 * the date model nested as "dateRange", and puts the type in the query string. ApiData then calls
 * back into this view model. callbackOnSuccess maps the "data" array into
 * CompanyDashboardReturnedModel objects, and callbackOnError only ends the loading state.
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

public class GetUndeliveredRecordsViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Holds the most recent fully parsed list, and stays unchanged when a response fails to parse.
     */
    public MutableLiveData<ArrayList<CompanyDashboardReturnedModel>> arrayListMutableLiveData = new MutableLiveData<>();
    /**
     * True from sending until either callback runs; the offline path never sets it.
     */
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    /**
     * Receives only the no-connection message from getData.
     */
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    /**
     * Rebuilt as a new list for each response, so an earlier posted list is never changed by a
     * later one.
     */
    ArrayList<CompanyDashboardReturnedModel> models;
    TinyDB tinyDB;

    Context context;

    public GetUndeliveredRecordsViewModel(@NonNull Application application) {
        super(application);
        // Keeps the application context so that holding it does not pin an Activity.
        context = application.getApplicationContext();

        tinyDB = new TinyDB(context);



    }

    /**
     * The type value is appended to the URL unchecked. For example, type 5 requests mainURLApi +
     * GET_DASHBOARD_RECORDS + "?type=5". Results come only through the callbacks, since nothing is
     * returned.
     */
    public void getData(CompanyDashboardDateModel model, int type) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headerValues = new HashMap<>();
            // The raw token saved as "loginToken" is sent as the Authorization header value.
            headerValues.put("Authorization", tinyDB.getString("loginToken"));

            // A UserLoginInfoModel must have been stored under this key, because getCompanyid is
            // called on it without a null check.
            UserLoginInfoModel userLoginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String compantID = userLoginInfoModel.getCompanyid();


            JSONObject jsonObject = new JSONObject();

            try {
                Gson gson = new Gson();
                // Serializing with Gson and re-parsing gives a JSONObject, so "dateRange" is sent
                // as a nested object rather than as a quoted string.
                String json = gson.toJson(model);

                JSONObject jsonObject1 = new JSONObject(json);


                jsonObject.put("companyID", compantID);
                jsonObject.put("dateRange", jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String postData = jsonObject.toString();

            ApiData apiData = new ApiData();
            // This is the body-carrying overload of getdata, and this view model is registered as
            // the callback target for the reply.
            apiData.getdata(getApplication(), GetUndeliveredRecordsViewModel.this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_DASHBOARD_RECORDS + "?type=" + type, headerValues, postData);


        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    /**
     * Parses the raw response, which needs a top-level "data" array. Any JSONException stops
     * everything, no list is posted, and the user gets no message.
     */
    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        Log.e("get_Returned_records: ",response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.getJSONArray("data");
            // With zero records the loop is skipped and an empty list is still posted.
            if (array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jObject = array.getJSONObject(i);
                    // These fields are required, because getString throws when the key is absent
                    // and that abandons the whole response.
                    String referenceNumber = jObject.getString("referenceNumber");
                    String awb = jObject.getString("awb");
                    String recipientFullName = jObject.getString("recipientFullName");
                    String recipientFirstMobileNumber = jObject.getString("recipientFirstMobileNumber");
                    // Absent or null IDs become 0 instead of making getInt throw.
                    int shipmentRequestID = jObject.has("shipmentRequestID") && !jObject.isNull("shipmentRequestID") ? jObject.getInt("shipmentRequestID") : 0;
                    String otherArea = jObject.getString("otherArea");
                    String reipentBuldingNo = jObject.getString("recipientBuldingNo");
                    String recipientAdditionalInfo = jObject.getString("recipientAdditionalInfo");
                    // These two titles are optional and become Java null when missing or null.
                    String cityTitle = jObject.has("cityTitle") && !jObject.isNull("cityTitle") ? jObject.getString("cityTitle") : null;
                    String areaTitle = jObject.has("areaTitle") && !jObject.isNull("areaTitle") ? jObject.getString("areaTitle") : null;
                    // Defaults to empty, because isNull also reports true for a key that is not
                    // present at all.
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
            // Posted once, after all records parsed, so observers get either the full list or
            // nothing new.
            arrayListMutableLiveData.setValue(models);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String error) {
        // Ends the loading state only; the error string is ignored.
        showProgressDialogMutableLiveData.setValue(false);
    }
}
