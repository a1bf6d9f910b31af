/*
 * Fetches the under-progress collection summary for a company and date range and publishes it as a
 * DashboardCardsModel. getData builds the authorized request and hands it to ApiData with this
 * object as the listener. callbackOnSuccess maps the response's data object straight onto the
 * model with Gson instead of reading fields one by one. Progress, URL and response are logged
 * along the way.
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

public class GetCollectionUnderProgressViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Holds the most recent summary. It is set only when the response's data object is found.
     */
    public MutableLiveData<DashboardCardsModel> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public GetCollectionUnderProgressViewModel(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);

    }

    public void getData(CompanyDashboardDateModel model) {
        // Offline calls set only the toast, so the progress flag stays as it was.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headers = new HashMap<>();
            String token = tinyDB.getString("loginToken");
            headers.put("Authorization", token);
            // Assumes a login record has been stored. Its company id is sent as companyID next to
            // the dateRange object.
            UserLoginInfoModel userInfoData = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = userInfoData.getCompanyid();
            JSONObject params = new JSONObject();
            try {
                Gson gsonObjectDateModel = new Gson();
                // The date model is serialized by Gson and re-parsed so it nests as a JSON object,
                // not as a quoted string, under dateRange.
                String dateModelJSON = gsonObjectDateModel.toJson(model);
                JSONObject modelFilter = new JSONObject(dateModelJSON);
                params.put("companyID", companyId);
                params.put("dateRange", modelFilter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiData apiData = new ApiData();
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_COLLECTION_UNDER_PROGRESS_DATA, headers, params.toString());
            Log.e("get_pending_collection", Constants.API_URLs.mainURLApi + Constants.API_URLs.GET_COLLECTION_UNDER_PROGRESS_DATA);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        Log.e("get_pending_collection", response);

        try {
            JSONObject data = new JSONObject(response);
            JSONObject dataSplit = data.getJSONObject("data");
            // Gson fills model fields whose names match keys in data and leaves the others at
            // their defaults. For example, a data object without a given key leaves that field at
            // null or 0. Gson's parse errors are unchecked and are not caught by the JSONException
            // block.
            DashboardCardsModel model = new Gson().fromJson(dataSplit.toString(), DashboardCardsModel.class);
            Log.e("get_data_data15", dataSplit.toString());
            mutableLiveData.setValue(model);

        } catch (JSONException e) {
            // Reached when the body is not JSON or has no data object. The dialog is already
            // closed and observers get nothing new.
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String response) {
        Log.e("get_pending_collection", response);

        showProgressDialogMutableLiveData.setValue(false);
    }
}
