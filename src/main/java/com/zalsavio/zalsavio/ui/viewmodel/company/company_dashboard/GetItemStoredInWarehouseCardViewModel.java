/*
 * Loads a single dashboard card for items stored in the warehouse and exposes it through LiveData.
 * getData builds a JSON body from the stored company id and the caller's date range, adds the
 * saved login token and hands the request to ApiData with this view model as the callback. ApiData
 * then answers through callbackOnSuccess or callbackOnError. Observers watch three streams: the
 * parsed card, a progress flag that goes true before the request and false in either callback, and
 * a toast message used only when no network is found.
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

public class GetItemStoredInWarehouseCardViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    /**
     * Supplies the login token and the saved user profile that getData reads, so both must have
     * been stored under these keys before getData runs.
     */
    TinyDB tinyDB;
    public MutableLiveData<FinancialDashboardCardsModel> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public GetItemStoredInWarehouseCardViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData(CompanyDashboardDateModel companyDashboardDateModel) {
        if (Global.isNetworkAvailable(context)){
            // Raised before the request so the dialog is up while ApiData works, and cleared in
            // whichever callback fires.
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> params = new HashMap();
            params.put("Authorization", tinyDB.getString("loginToken"));
            // The stored profile supplies the company id, so getData needs a profile saved under
            // this key.
            UserLoginInfoModel loginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            String companyId = loginInfoModel.getCompanyid();

            JSONObject JSON_DATA = new JSONObject();
            try {
                Gson gson = new Gson();
                String businessDetail = gson.toJson(companyDashboardDateModel);
                // Turning the Gson string back into a JSONObject makes dateRange a nested JSON
                // object. Putting the string itself would send it as one quoted string value.
                JSONObject jsonObject2 = new JSONObject(businessDetail);

                JSON_DATA.put("companyID", companyId);
                JSON_DATA.put("dateRange", jsonObject2);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The body goes out as a JSON string shaped like {"companyID":"…","dateRange":{…}},
            // and the token travels separately in the params map.
            String loginRequest = JSON_DATA.toString();
            ApiData api = new ApiData();
            api.getdata(getApplication(),
                    this,
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.GetInWarehouseCard,
                    params, loginRequest);
        }else{
            // In this branch no request is made and the progress flag is not raised, so only the
            // toast fires.
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        // LiveData.setValue must run on the main thread, so ApiData is expected to deliver this
        // callback there.
        showProgressDialogMutableLiveData.setValue(false);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // getJSONObject and getInt throw JSONException when a key is missing or has the wrong
            // type. The catch then skips the post, so observers keep the previous card.
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            int count = jsonObject1.getInt("count");
            String titleAr = jsonObject1.getString("titleAr");
            String titleEn = jsonObject1.getString("titleEn");

            FinancialDashboardCardsModel financialDashboardCardsModel = new FinancialDashboardCardsModel();
            financialDashboardCardsModel.setCount(count);
            financialDashboardCardsModel.setTitleAr(titleAr);
            financialDashboardCardsModel.setTitleEn(titleEn);
            mutableLiveData.setValue(financialDashboardCardsModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String response) {
        // Only the progress flag is cleared, and no message or card is posted.
        showProgressDialogMutableLiveData.setValue(false);
    }
}
