/*
 * Loads the returned-items card for the company dashboard and exposes its count and titles through
 * LiveData. getData puts the stored company id and the caller's date range into a JSON body, adds
 * the saved login token and hands the request to ApiData with this object as the callback. The
 * result therefore comes back through callbackOnSuccess or callbackOnError. Progress is raised
 * before the request and lowered in both callbacks, and the toast stream carries only the
 * no-network message.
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
import com.zalsavio.zalsavio.data.model.FinancialDashboardCardsModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetReturnedCardViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    TinyDB tinyDB;
    public MutableLiveData<FinancialDashboardCardsModel> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public GetReturnedCardViewModel(Application application) {
        super(application);
        // The application context is held rather than an activity context, so this view model can
        // outlive screens without keeping one alive.
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData(CompanyDashboardDateModel companyDashboardDateModel) {
        if (Global.isNetworkAvailable(context)){
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> params = new HashMap();
            // The token is read on each call, so a token saved after this model was created is
            // still used.
            params.put("Authorization", tinyDB.getString("loginToken"));
            UserLoginInfoModel loginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            // Requires a UserLoginInfoModel saved under this key before getData runs.
            String companyId = loginInfoModel.getCompanyid();

            JSONObject JSON_DATA = new JSONObject();
            try {
                Gson gson = new Gson();
                String businessDetail = gson.toJson(companyDashboardDateModel);
                // Reparsing the Gson output nests dateRange as a JSON object instead of a quoted
                // string.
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
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.GetReturnedCard,
                    params, loginRequest);
        }else{
            // No request is made and progress is not changed in this branch.
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }

    }

    @Override
    public void callbackOnSuccess(String response) {
        // Cleared first so a parse failure below still closes the dialog.
        showProgressDialogMutableLiveData.setValue(false);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // A missing data, count, titleAr or titleEn throws. The catch posts nothing, leaving
            // the previous card in place.
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            int count = jsonObject1.getInt("count");
            String titleAr = jsonObject1.getString("titleAr");
            String titleEn = jsonObject1.getString("titleEn");

            FinancialDashboardCardsModel financialDashboardCardsModel = new FinancialDashboardCardsModel();
            financialDashboardCardsModel.setCount(count);
            financialDashboardCardsModel.setTitleAr(titleAr);
            financialDashboardCardsModel.setTitleEn(titleEn);
            // setValue must run on the main thread, so ApiData is expected to call back there.
            mutableLiveData.setValue(financialDashboardCardsModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String response) {
        // Only the progress flag changes on error.
        showProgressDialogMutableLiveData.setValue(false);
    }
}
