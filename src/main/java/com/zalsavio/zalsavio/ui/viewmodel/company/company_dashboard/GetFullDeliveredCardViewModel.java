/*
 * Fetches the fully delivered shipments card for a company and date range and exposes it as a
 * FinancialDashboardCardsModel. getData sends one authorized request through ApiData, passing this
 * object as the listener. callbackOnSuccess reads count and the two titles out of the data object
 * into a new model. Errors close the progress dialog without any other signal to the UI.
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

public class GetFullDeliveredCardViewModel extends AndroidViewModel implements InterfaceApi {
    /**
     * Updated only after all three card fields parse. Otherwise it keeps its earlier value.
     */
    public MutableLiveData<FinancialDashboardCardsModel> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public GetFullDeliveredCardViewModel(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);

    }

    public void getData(CompanyDashboardDateModel model) {
        // The network check happens first. When it fails, no request is built, only the toast is
        // set, and no callback will follow.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headers = new HashMap<>();
            String token = tinyDB.getString("loginToken");
            headers.put("Authorization", token);
            // The stored login record supplies the company id. It has to be saved before this view
            // model is used.
            UserLoginInfoModel userInfoData = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = userInfoData.getCompanyid();
            JSONObject params = new JSONObject();
            try {
                Gson gsonObjectDateModel = new Gson();
                String dateModelJSON = gsonObjectDateModel.toJson(model);
                // The date range goes in as a nested JSON object built from the Gson text of the
                // model.
                JSONObject modelFilter = new JSONObject(dateModelJSON);
                params.put("companyID", companyId);
                params.put("dateRange", modelFilter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiData apiData = new ApiData();
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetFullDeliveredCard, headers, params.toString());
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    @Override
    public void callbackOnSuccess(String response) {
        // Closed before parsing, so a malformed body still dismisses the dialog.
        showProgressDialogMutableLiveData.setValue(false);
        try {
            JSONObject responseJSONObject = new JSONObject(response);
            JSONObject data = responseJSONObject.getJSONObject("data");
            // count must be an integer field inside data. For a body like
            // {"data":{"count":12,...}} the card shows 12, and a missing count stops the update.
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
