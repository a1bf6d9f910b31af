/*
 * Fetches the list of ready-to-receive collection records for a company and date range and
 * publishes it as an ArrayList. getData posts the token, the company id and the serialized date
 * range through ApiData with this object as the listener. callbackOnSuccess rebuilds the list from
 * the data array, one model per element, and publishes it in a single setValue. Request URLs and
 * raw responses are written to the error log.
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
import com.zalsavio.zalsavio.data.model.CompanyDashboardReadyToReceiveModel;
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

public class GetCollectionReadyToReceiveRecordsViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Receives a fresh list on each successful parse, including an empty list when the server
     * returns no records.
     */
    public MutableLiveData<ArrayList<CompanyDashboardReadyToReceiveModel>> arrayListMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public GetCollectionReadyToReceiveRecordsViewModel(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);

    }

    public void getData(CompanyDashboardDateModel model) {
        if (Global.isNetworkAvailable(context)) {
            // Raised only on the online path. Each callback below lowers it again.
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headers = new HashMap<>();
            String token = tinyDB.getString("loginToken");
            headers.put("Authorization", token);
            UserLoginInfoModel userInfoData = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = userInfoData.getCompanyid();
            JSONObject params = new JSONObject();
            try {
                Gson gsonObjectDateModel = new Gson();
                String dateModelJSON = gsonObjectDateModel.toJson(model);
                JSONObject modelFilter = new JSONObject(dateModelJSON);
                params.put("companyID", companyId);
                params.put("dateRange", modelFilter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiData apiData = new ApiData();
            // The listener is this object, so the parsed records arrive in callbackOnSuccess and
            // not as a return value.
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_COLLECTION_READY_TO_RECEIVE_RECORDS, headers, params.toString());
            Log.e("getData: ", Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_COLLECTION_READY_TO_RECEIVE_RECORDS);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    /**
     * Replaced with a new list at the start of every successful callback, so records from earlier
     * responses are never mixed in.
     */
    ArrayList<CompanyDashboardReadyToReceiveModel> models;

    @Override
    public void callbackOnSuccess(String response) {
        Log.e("get_ready_to_receive: ", response);
        showProgressDialogMutableLiveData.setValue(false);
        // Created before parsing, so an empty data array still publishes an empty list and does
        // not skip the update.
        models = new ArrayList<>();
        try {
            JSONObject jObj = new JSONObject(response);
            // Requires data to be an array. An object or a missing key throws and ends the whole
            // parse.
            JSONArray dataArray = jObj.getJSONArray("data");
            if (dataArray.length() != 0) {
                for (int i = 0; i < dataArray.length(); i++) {

                    // Every element must carry all eight fields. One missing field in element 2 of
                    // 5 throws, and elements 0 and 1 are dropped together with the rest because
                    // publishing happens only after the loop.
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    int recordId = dataObject.getInt("recordId");
                    int recordsCount = dataObject.getInt("recordsCount");
                    int id = dataObject.getInt("id");
                    // The money totals are kept as strings and passed to the model as they are
                    // read, with no number conversion here.
                    String totalCOD = dataObject.getString("totalCOD");
                    String totalDeliveryFees = dataObject.getString("totalDeliveryFees");
                    String netPaymentValue = dataObject.getString("netPaymentValue");
                    String date = dataObject.getString("date");
                    int status = dataObject.getInt("status");

                    CompanyDashboardReadyToReceiveModel model = new CompanyDashboardReadyToReceiveModel();
                    model.setRecordId(recordId);
                    model.setRecordsCount(recordsCount);
                    model.setId(id);
                    model.setTotalCOD(totalCOD);
                    model.setTotalDeliveryFees(totalDeliveryFees);
                    model.setNetPaymentValue(netPaymentValue);
                    model.setDate(date);
                    model.setStatus(status);
                    models.add(model);
                }
            }
            // Runs only if every element parsed. On any JSONException the observers keep the
            // previous list.
            arrayListMutableLiveData.setValue(models);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String response) {
        // Logs the error body, then only closes the dialog. No toast or empty list is posted.
        Log.e("get_ready_to_receive: ", response);
        showProgressDialogMutableLiveData.setValue(false);
    }
}
