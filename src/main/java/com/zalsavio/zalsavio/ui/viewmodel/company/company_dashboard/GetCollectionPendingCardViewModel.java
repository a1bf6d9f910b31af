/*
 * Loads the pending-collection dashboard card for one date range and hands it to the UI through
 * LiveData. getData builds an authorized request from the stored login token, the company id and
 * the serialized date range, and passes it to ApiData with this object as the listener. ApiData
 * then answers through callbackOnSuccess or callbackOnError. The progress flag is raised before
 * the request goes out and lowered in both callbacks.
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

public class GetCollectionPendingCardViewModel extends AndroidViewModel implements InterfaceApi {
    public MutableLiveData<FinancialDashboardCardsModel> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public GetCollectionPendingCardViewModel(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);

    }

    public void getData(CompanyDashboardDateModel model) {
        // When offline, only the toast is set and the progress flag is never raised, so no
        // callback is waited for.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headers = new HashMap<>();
            String token = tinyDB.getString("loginToken");
            headers.put("Authorization", token);
            // Needs a login record already saved under this key, because its company id fills the
            // companyID request field.
            UserLoginInfoModel userInfoData = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = userInfoData.getCompanyid();
            JSONObject params = new JSONObject();
            try {
                Gson gsonObjectDateModel = new Gson();
                String dateModelJSON = gsonObjectDateModel.toJson(model);
                // With a null date model, Gson emits the text null and this constructor throws.
                // The exception skips both puts, so the request still goes out with an empty {}
                // body.
                JSONObject modelFilter = new JSONObject(dateModelJSON);
                params.put("companyID", companyId);
                params.put("dateRange", modelFilter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiData apiData = new ApiData();
            apiData.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetCollectionPendingCard, headers, params.toString());
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }


    @Override
    public void callbackOnSuccess(String response) {
        // Lowered before parsing so the dialog closes even when the body cannot be read.
        showProgressDialogMutableLiveData.setValue(false);
        try {
            JSONObject responseJSONObject = new JSONObject(response);
            // Expects a body like {"data":{"count":3,"titleAr":...,"titleEn":...}}. A missing key
            // or a wrong type throws JSONException, which is only printed, so observers get
            // neither a new card nor a message.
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
