/*
 * Loads the received collection card for the company dashboard and exposes its count and titles
 * through LiveData. getData combines the stored company id with the caller's date range into a
 * JSON body, attaches the saved login token and starts the request through ApiData. ApiData calls
 * back into callbackOnSuccess or callbackOnError on this object. A progress flag is raised before
 * the request and lowered in either callback, and a toast message is posted only when no network
 * is available.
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
import com.zalsavio.zalsavio.data.model.FinancialDashboardCardsModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetReceivedCollectionCardViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    /**
     * Backs both the login token lookup and the saved UserLoginInfoModel lookup, which getData
     * expects to have been written at login.
     */
    TinyDB tinyDB;
    public MutableLiveData<FinancialDashboardCardsModel> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();


    public GetReceivedCollectionCardViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);


    }

    public void getData(CompanyDashboardDateModel companyDashboardDateModel) {
        if (Global.isNetworkAvailable(context)){
            // Raised only on the network path, and the matching false comes from a callback.
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> params = new HashMap();
            params.put("Authorization", tinyDB.getString("loginToken"));
            UserLoginInfoModel loginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = loginInfoModel.getCompanyid();

            JSONObject JSON_DATA = new JSONObject();
            try {
                Gson gson = new Gson();
                String businessDetail = gson.toJson(companyDashboardDateModel);
                // Reparsing the Gson output into a JSONObject makes dateRange a nested object
                // instead of an escaped string.
                JSONObject jsonObject2 = new JSONObject(businessDetail);

                JSON_DATA.put("companyID", companyId);
                JSON_DATA.put("dateRange", jsonObject2);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            String loginRequest = JSON_DATA.toString();
            ApiData api = new ApiData();
            api.getdata(getApplication(),
                    this,
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.GetReceivedCollectionCard,
                    params, loginRequest);

            // Logs the full request URL at error level after the request is handed off. The
            // request itself does not depend on this line.
            Log.e("get_data_data: ", Constants.API_URLs.mainURLApi + Constants.API_URLs.GetReceivedCollectionCard);
        }else{
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        // Cleared first so the dialog closes even when parsing below fails.
        showProgressDialogMutableLiveData.setValue(false);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // A missing data object, or a missing or non-numeric count, throws. The catch then
            // posts nothing, and the previous card stays.
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            int count = jsonObject1.getInt("count");
            String titleAr = jsonObject1.getString("titleAr");
            String titleEn = jsonObject1.getString("titleEn");

            FinancialDashboardCardsModel financialDashboardCardsModel = new FinancialDashboardCardsModel();
            financialDashboardCardsModel.setCount(count);
            financialDashboardCardsModel.setTitleAr(titleAr);
            financialDashboardCardsModel.setTitleEn(titleEn);
            // setValue needs the main thread, so this callback must be delivered there.
            mutableLiveData.setValue(financialDashboardCardsModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String response) {
        // Only hides progress, and the error text is not shown to the user.
        showProgressDialogMutableLiveData.setValue(false);
    }
}
