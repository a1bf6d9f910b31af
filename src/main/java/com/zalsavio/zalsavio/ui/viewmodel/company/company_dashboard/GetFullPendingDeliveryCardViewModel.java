/*
 * Fetches one count card for the logged-in user's company over a date range and publishes it as a
 * FinancialDashboardCardsModel. getData sends the company id and the date range to the
 * pending-delivery card endpoint through ApiData, registering itself as the callback. The
 * callbacks then clear the progress flag, and only a fully parsed response updates the card.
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

public class GetFullPendingDeliveryCardViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    TinyDB tinyDB;
    /**
     * Holds the latest card. It is unset until the first successful response and keeps its old
     * value after any failure.
     */
    public MutableLiveData<FinancialDashboardCardsModel> mutableLiveData =
            new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public GetFullPendingDeliveryCardViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * Calls setValue, so it must run on the main thread. When offline, it publishes the
     * connectivity message and sends nothing.
     */
    public void getData(CompanyDashboardDateModel model) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> map = new HashMap<>();
            // The token and the company id both come from stored login data, so a prior login must
            // have saved them.
            map.put("Authorization",
                    tinyDB.getString("loginToken"));
            UserLoginInfoModel userLoginInfoModel = tinyDB.getObject
                    ("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyID = userLoginInfoModel.getCompanyid();
            JSONObject body = new JSONObject();
            try {
                Gson gson = new Gson();

                // Reparsing the Gson output nests dateRange as a JSON object instead of a quoted
                // string.
                String jsonDateRange = gson.toJson(model);
                JSONObject jsonObjectDateRange = new JSONObject(jsonDateRange);


                // The body is {"companyID": ..., "dateRange": {...}}; unlike the records requests,
                // no paging block is sent.
                body.put("companyID", companyID);
                body.put("dateRange", jsonObjectDateRange);

            } catch (JSONException e) {
                // On failure the body still goes out with whatever keys were put before the
                // exception.
                e.printStackTrace();
            }
            String jsonBody = body.toString();
            new ApiData().getdata(getApplication(), this,
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.GetFullPendingDeliveryCard, map, jsonBody);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString
                    (R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String res) {
        // The flag is cleared before parsing, so it hides even when the response is malformed.
        showProgressDialogMutableLiveData.setValue(false);
        try {
            JSONObject object = new JSONObject(res);
            // The card is read from a data object, not an array. If count, titleAr or titleEn is
            // missing, the getter throws and the last card stays published.
            JSONObject dataObject = object.getJSONObject("data");
            int count = dataObject.getInt("count");
            String titleAr = dataObject.getString("titleAr");
            String titleEn = dataObject.getString("titleEn");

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
    public void callbackOnError(String res) {
        // Only the progress flag is reset; the card keeps its previous value and no message is
        // shown.
        showProgressDialogMutableLiveData.setValue(false);
    }
}
