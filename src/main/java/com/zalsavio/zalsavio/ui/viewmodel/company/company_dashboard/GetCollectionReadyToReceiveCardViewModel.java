/*
 * Requests the ready-to-receive collection card for a company and date range and publishes it as a
 * FinancialDashboardCardsModel. Each getData call sends one request through ApiData with this
 * object as the listener, and the two callbacks then close the progress dialog. Three LiveData
 * streams carry the results: the card, the progress flag and the toast text. The toast is used
 * only for the offline case.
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
import com.zalsavio.zalsavio.data.model.FinancialDashboardCardsModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCollectionReadyToReceiveCardViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Keeps the last card parsed without error, and is not cleared when a later request fails.
     */
    public MutableLiveData<FinancialDashboardCardsModel> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public GetCollectionReadyToReceiveCardViewModel(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);

    }

    public void getData(CompanyDashboardDateModel model) {
        // Without a network, a toast is shown and the method returns without touching the progress
        // flag.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headers = new HashMap<>();
            String token = tinyDB.getString("loginToken");
            headers.put("Authorization", token);
            // The login record must already be stored, because its company id is read directly
            // from it.
            UserLoginInfoModel userInfoData = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = userInfoData.getCompanyid();
            JSONObject params = new JSONObject();
            try {
                Gson gsonObjectDateModel = new Gson();
                String dateModelJSON = gsonObjectDateModel.toJson(model);
                JSONObject modelFilter = new JSONObject(dateModelJSON);
                // companyID is added only after the date model converts to a JSONObject, so a
                // conversion failure leaves both keys out of the request body.
                params.put("companyID", companyId);
                params.put("dateRange", modelFilter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiData apiData = new ApiData();
            // The result is delivered asynchronously to callbackOnSuccess or callbackOnError, not
            // returned from this call.
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetCollectionReadyToReceiveCard, headers, params.toString());
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        try {
            JSONObject responseJSONObject = new JSONObject(response);
            // A body such as {"data":{"count":7,...}} produces a card with count 7. If the data
            // object or any of its three fields is absent, the exception is printed and nothing is
            // published.
            JSONObject data = responseJSONObject.getJSONObject("data");
            int count = data.getInt("count");
            String titleAr = data.getString("titleAr");
            String titleEn = data.getString("titleEn");
            FinancialDashboardCardsModel model = new FinancialDashboardCardsModel();
            model.setCount(count);
            model.setTitleAr(titleAr);
            model.setTitleEn(titleEn);
            mutableLiveData.setValue(model);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void callbackOnError(String response) {
        showProgressDialogMutableLiveData.setValue(false);
    }
}
