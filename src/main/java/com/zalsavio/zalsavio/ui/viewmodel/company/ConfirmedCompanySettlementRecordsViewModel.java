/*
 * Asks the server to confirm one company settlement record and reports the outcome only as a
 * toast. confirm sends the record id as a query parameter with the stored token. The reply arrives
 * through callbackOnSuccess or callbackOnError, and each first clears the progress flag.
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

public class ConfirmedCompanySettlementRecordsViewModel extends AndroidViewModel implements InterfaceApi {

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    Context context;
    TinyDB tinyDB;

    public ConfirmedCompanySettlementRecordsViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    /**
     * RecordId is an int, so it is appended without escaping; 57, for example, gives
     * "?RecordId=57".
     */
    public void confirm(int RecordId) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> map = new HashMap<>();
            map.put("Authorization", tinyDB.getString("loginToken"));

            ApiData apiInterface = new ApiData();
            apiInterface.getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.ConfirmedCompanySettlementRecords + "?RecordId=" + RecordId,map);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }



    @Override
    public void callbackOnSuccess(String result) {
        // Defaults to false, so an unparsable reply or one without isSuccess reports false.
        boolean isSuccess = false;
        showProgressDialogMutableLiveData.setValue(false);

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            isSuccess = jsonObject.getBoolean("isSuccess");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The boolean is joined with an empty string, so the toast text is literally "true" or
        // "false"; no separate result LiveData exists for observers.
        showToastMutableLiveData.setValue(isSuccess+"");
    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
