/*
 * Loads received collection records for the company dashboard and exposes them as a list through
 * LiveData. getData sends the company id and date range, with the saved login token, to the
 * received collection records path through ApiData. callbackOnSuccess reads the data object's list
 * array, turns each element into a CompanyDashboardReadyToReceiveModel marked with status 1, and
 * posts the whole list. The progress flag is raised before the request and cleared in both
 * callbacks, and the toast stream is used only when no network is available.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard;

import android.app.Application;
import android.content.Context;
import android.util.Log;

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

public class GetReceivedCollectionRecordsViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Replaced by a fresh list on each success, so lists already posted are not added to
     * afterwards.
     */
    ArrayList<CompanyDashboardReadyToReceiveModel> models;
    Context context;
    public MutableLiveData<ArrayList<CompanyDashboardReadyToReceiveModel>> arrayListMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();


    TinyDB tinyDB;
    public GetReceivedCollectionRecordsViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);


    }
    /**
     * Takes only the date range. Unlike the warehouse records request, no type query is appended
     * to the URL.
     */
    public void getData(CompanyDashboardDateModel companyDashboardDateModel) {
        if (Global.isNetworkAvailable(context)){
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> params = new HashMap();
            params.put("Authorization", tinyDB.getString("loginToken"));
            UserLoginInfoModel loginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = loginInfoModel.getCompanyid();

            JSONObject JSON_DATA = new JSONObject();
            try {
                Gson gson = new Gson();
                String businessDetail = gson.toJson(companyDashboardDateModel);
                // Reparsing the Gson output nests dateRange as a JSON object inside the body.
                JSONObject jsonObject = new JSONObject(businessDetail);

                JSON_DATA.put("companyID", companyId);
                JSON_DATA.put("dateRange", jsonObject);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            String loginRequest = JSON_DATA.toString();
            ApiData api = new ApiData();
            api.getdata(getApplication(),
                    this,
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.GetReceivedCollectionRecords,
                    params, loginRequest);
        }else{
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }

    }

    @Override
    public void callbackOnSuccess(String response) {
        // Cleared before parsing so the dialog closes even if the response cannot be read.
        showProgressDialogMutableLiveData.setValue(false);
        models = new ArrayList<>();
        // Writes the raw response to the log at error level on every success.
        Log.e("get_Returned_records: ",response);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            // Records sit one level deeper than in the warehouse list: data is an object whose
            // list key holds the array, as in {"data":{"list":[…]}}.
            JSONArray jsonArray = jsonObject1.getJSONArray("list");
            if (jsonArray.length() !=0){


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    // The three ids are read with getInt and the money values with getString, so
                    // totals keep the server's text form. A missing key in any element throws, and
                    // nothing is posted.
                    int recordId = jsonObject2.getInt("recordId");
                    int recordsCount = jsonObject2.getInt("recordsCount");
                    int id = jsonObject2.getInt("id");
                    String totalCOD = jsonObject2.getString("totalCOD");
                    String totalDeliveryFees = jsonObject2.getString("totalDeliveryFees");
                    String netPaymentValue = jsonObject2.getString("netPaymentValue");
                    String date = jsonObject2.getString("date");

                    CompanyDashboardReadyToReceiveModel companyDashboardReadyToReceiveModel = new CompanyDashboardReadyToReceiveModel();
                    companyDashboardReadyToReceiveModel.setRecordId(recordId);
                    companyDashboardReadyToReceiveModel.setRecordsCount(recordsCount);
                    companyDashboardReadyToReceiveModel.setId(id);
                    companyDashboardReadyToReceiveModel.setTotalCOD(totalCOD);
                    companyDashboardReadyToReceiveModel.setTotalDeliveryFees(totalDeliveryFees);
                    companyDashboardReadyToReceiveModel.setNetPaymentValue(netPaymentValue);
                    companyDashboardReadyToReceiveModel.setDate(date);
                    // Every record from this response gets status 1, whatever the element
                    // contains.
                    companyDashboardReadyToReceiveModel.setStatus(1);


                    models.add(companyDashboardReadyToReceiveModel);
                }
            }




            // An empty list array still reaches here and posts an empty list.
            arrayListMutableLiveData.setValue(models);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String response) {
        // Only the progress flag is cleared on error.
        showProgressDialogMutableLiveData.setValue(false);
    }
}
