/*
 * Loads the main company dashboard cards for a date range and publishes them as one
 * DashboardCardsModel. getData sends the token, the company id, the serialized date range and a
 * boolean flag through ApiData, registering this object as the callback target. The response's
 * data object is mapped onto the model by Gson. The progress flag is raised before sending and
 * lowered in both callbacks.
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
import com.zalsavio.zalsavio.data.model.DashboardCardsModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDashboardViewModel extends AndroidViewModel implements InterfaceApi {
    public MutableLiveData<DashboardCardsModel> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public GetDashboardViewModel(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);

    }

    /**
     * The boolean argument is forwarded unchanged as the withDateFilter request field.
     */
    public void getData(CompanyDashboardDateModel model, boolean isApplyDelegates) {
        if (Global.isNetworkAvailable(context)) {
            // Set only when a request is actually sent, so the offline branch never leaves a
            // dialog waiting.
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headers = new HashMap<>();
            String token = tinyDB.getString("loginToken");
            headers.put("Authorization", token);
            // A stored login record is a precondition, because its company id is read without any
            // other source.
            UserLoginInfoModel userLoginData = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = userLoginData.getCompanyid();
            JSONObject params = new JSONObject();
            try {
                Gson gsonObjectDateModel = new Gson();
                String dateModelJSON = gsonObjectDateModel.toJson(model);
                JSONObject modelFilter = new JSONObject(dateModelJSON);
                params.put("companyID", companyId);
                params.put("dateRange", modelFilter);
                // Put last, so if the date model fails to convert, neither this flag nor companyID
                // reaches the body.
                params.put("withDateFilter", isApplyDelegates);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiData apiData = new ApiData();
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_DASHBOARD_DATA, headers, params.toString());
            Log.e("get_dashboard_request", Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_DASHBOARD_DATA);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        try {
            JSONObject data = new JSONObject(response);
            JSONObject dataSplit = data.getJSONObject("data");
            // Fields are filled by matching names between data and DashboardCardsModel. Keys the
            // model lacks are ignored, and model fields the server omits keep their default
            // values.
            DashboardCardsModel model = new Gson().fromJson(dataSplit.toString(), DashboardCardsModel.class);

            // setValue may only be called on the main thread, so this callback has to be delivered
            // there.
            mutableLiveData.setValue(model);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String response) {
        // Logs a marker and the error body, then closes the dialog. No toast or model update
        // follows.
        Log.e("get_data_data", "fail");
        Log.e("get_data_data", response);
        showProgressDialogMutableLiveData.setValue(false);
    }
}
