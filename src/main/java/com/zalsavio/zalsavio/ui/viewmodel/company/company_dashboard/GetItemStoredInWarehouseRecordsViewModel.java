/*
 * Loads the list of shipments stored in the warehouse for the company dashboard and exposes it
 * through LiveData. getData posts the company id and the caller's date range, with the saved login
 * token, to the shared dashboard records path with a type query, and ApiData answers through
 * callbackOnSuccess or callbackOnError. callbackOnSuccess turns each element of the response's
 * data array into a CompanyDashboardItemStoredInWarehouseModel, filling defaults for optional
 * fields, and posts the whole list at once. The progress flag rises before the request and falls
 * in either callback. The toast stream is used only when no network is found.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.CompanyDashboardItemStoredInWarehouseModel;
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

public class GetItemStoredInWarehouseRecordsViewModel extends AndroidViewModel implements InterfaceApi {

    /**
     * Rebuilt as a new list on every success, so a list already handed to observers is not changed
     * by a later response.
     */
    ArrayList<CompanyDashboardItemStoredInWarehouseModel> models;
    Context context;
    public MutableLiveData<ArrayList<CompanyDashboardItemStoredInWarehouseModel>> arrayListMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    TinyDB tinyDB;

    public GetItemStoredInWarehouseRecordsViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData(CompanyDashboardDateModel companyDashboardDateModel, boolean isSearch) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> params = new HashMap();
            params.put("Authorization", tinyDB.getString("loginToken"));
            UserLoginInfoModel loginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = loginInfoModel.getCompanyid();

            JSONObject JSON_DATA = new JSONObject();
            try {
                Gson gson = new Gson();
                String businessDetail = gson.toJson(companyDashboardDateModel);
                // Reparsing the Gson output makes dateRange a nested object rather than an escaped
                // string.
                JSONObject jsonObject = new JSONObject(businessDetail);

                JSON_DATA.put("companyID", companyId);
                JSON_DATA.put("dateRange", jsonObject);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            String loginRequest = JSON_DATA.toString();
            ApiData api = new ApiData();
            // The shared records path takes a type query, here 5, in the URL. The body has the
            // same companyID and dateRange shape as the card requests.
            api.getdata(getApplication(),
                    this,
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_DASHBOARD_RECORDS + "?type=5",
                    params, loginRequest);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // The data key must hold an array. Any other shape throws, and nothing is posted.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // An empty array skips the loop, but the post below still runs, so observers receive
            // an empty list rather than no update.
            if (jsonArray.length() != 0) {


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // These keys are read with getString, which throws if one is missing and so
                    // drops the whole response. With Android's org.json, a JSON null here comes
                    // back as the text "null".
                    String referenceNumber = jsonObject1.getString("referenceNumber");
                    String awb = jsonObject1.getString("awb");
                    String recipientFullName = jsonObject1.getString("recipientFullName");
                    String recipientFirstMobileNumber = jsonObject1.getString("recipientFirstMobileNumber");

                    // 0 stands for an id that is absent or null. For example,
                    // {"shipmentRequestID":null} leaves 0, while {"shipmentRequestID":17} gives
                    // 17.
                    int shipmentRequestID = 0;
                    if (jsonObject1.has("shipmentRequestID")) {
                        if (!jsonObject1.isNull("shipmentRequestID")) {
                            shipmentRequestID = jsonObject1.getInt("shipmentRequestID");
                        }
                    }

                    String otherArea = jsonObject1.getString("otherArea");
                    String recipientBuldingNo = jsonObject1.getString("recipientBuldingNo");
                    String recipientAdditionalInfo = jsonObject1.getString("recipientAdditionalInfo");

                    // cityTitle and areaTitle stay null when absent or null, so code reading the
                    // model must handle a null title.
                    String cityTitle = null;
                    if (jsonObject1.has("cityTitle")) {
                        if (!jsonObject1.isNull("cityTitle")) {
                            cityTitle = jsonObject1.getString("cityTitle");
                        }
                    }

                    String areaTitle = null;
                    if (jsonObject1.has("areaTitle")) {
                        if (!jsonObject1.isNull("areaTitle")) {
                            areaTitle = jsonObject1.getString("areaTitle");
                        }
                    }

                    // isNull is also true for a missing key, so both a missing and a null second
                    // number end as an empty string rather than null.
                    String recipientSecondMobileNumber = "";
                    if (!jsonObject1.isNull("recipientSecondMobileNumber")) {
                        recipientSecondMobileNumber = jsonObject1.getString("recipientSecondMobileNumber");
                    }

                    String codValue = jsonObject1.getString("codValue");
                    String deliveryDate = jsonObject1.getString("deliveryDate");

                    CompanyDashboardItemStoredInWarehouseModel companyDashboardItemStoredInWarehouseModel = new CompanyDashboardItemStoredInWarehouseModel();
                    companyDashboardItemStoredInWarehouseModel.setReferenceNumber(referenceNumber);
                    companyDashboardItemStoredInWarehouseModel.setAwb(awb);
                    companyDashboardItemStoredInWarehouseModel.setRecipientFullName(recipientFullName);
                    companyDashboardItemStoredInWarehouseModel.setRecipientFirstMobileNumber(recipientFirstMobileNumber);
                    companyDashboardItemStoredInWarehouseModel.setRecipientSecondMobileNumber(recipientSecondMobileNumber);
                    companyDashboardItemStoredInWarehouseModel.setCodValue(codValue);
                    companyDashboardItemStoredInWarehouseModel.setDeliveryDate(deliveryDate);
                    companyDashboardItemStoredInWarehouseModel.setShipmentRequestID(shipmentRequestID);
                    companyDashboardItemStoredInWarehouseModel.setOtherArea(otherArea);
                    companyDashboardItemStoredInWarehouseModel.setRecipientBuldingNo(recipientBuldingNo);
                    companyDashboardItemStoredInWarehouseModel.setRecipientAdditionalInfo(recipientAdditionalInfo);
                    companyDashboardItemStoredInWarehouseModel.setCityTitle(cityTitle);
                    companyDashboardItemStoredInWarehouseModel.setAreaTitle(areaTitle);


                    models.add(companyDashboardItemStoredInWarehouseModel);
                }
            }

            // Posted only after every element has parsed. An exception on any element leaves the
            // previous list in place for observers.
            arrayListMutableLiveData.setValue(models);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String response) {
        // Only the progress flag is cleared here, and no list or message is posted.
        showProgressDialogMutableLiveData.setValue(false);
    }
}
