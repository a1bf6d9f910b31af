/*
 * Fetches the settlement report for one record and publishes the reply's data field as a string.
 * getData adds the login token and JSON content type and requests the report URL through ApiData.
 * callbackOnSuccess extracts data, and when that fails it shows the parse error instead.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInvoicesReportViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    public MutableLiveData<String> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;


    public CompanyInvoicesReportViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData(int recordID) {


        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("Authorization", tinyDB.getString("loginToken"));
            hashMap.put("Content-Type", "application/json");


            ApiData apiData = new ApiData();
            // The boolean is concatenated as text, so recordID 42 yields the query
            // ?recordId=42&isExcel=false, which asks for the non-Excel form of the report.
            apiData.getdata(getApplication(), this,
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.GetCompanySettlementReport + "?recordId=" + recordID + "&isExcel=" + false, hashMap

            );
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);

        String data = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString converts non-string values to text, so a numeric data field still comes
            // through as a string.
            data = jsonObject.getString("data");
            // Set only after extraction succeeds; a reply without data skips this line, toasts the
            // exception message and leaves the previous value.
            mutableLiveData.setValue(data);
        } catch (JSONException e) {
            showToastMutableLiveData.setValue(e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void callbackOnError(String message) {
        // Errors only close the dialog and show the message; mutableLiveData is not updated.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(message);

    }
}
