/*
 * Asks the server whether a shipment reference number is already used by the signed-in user's
 * company, and reports back through mutableLiveData. getData reads the login token and the company
 * ID from TinyDB and sends a GET-style URL through ApiData. callbackOnSuccess reads the boolean
 * data field. mutableLiveData carries the inverse of that answer: true means the number is free to
 * use, and false means it is taken, in which case a toast is also shown.
 */
package com.zalsavio.zalsavio.ui.viewmodel.company;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckReferenceNumberIsExistViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    public MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();
    TinyDB tinyDB;


    public CheckReferenceNumberIsExistViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData(String refrenceNumber) {


        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("Authorization", tinyDB.getString("loginToken"));

            // Requires a UserLoginInfoModel to have been stored under this key at login; its
            // company ID is sent as the companyId parameter.
            String companyID = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class).getCompanyid();
            ApiData apiData = new ApiData();
            apiData.getdata(getApplication(), this,
                    Constants.API_URLs.mainURLApi + Constants.API_URLs.IsExistRefrenceNumber +
                            "?refrenceNumber=" + Uri.encode(refrenceNumber) + "&companyId=" + companyID, hashMap
            );
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        // If the reply cannot be parsed or has no boolean data field, data stays false and the
        // number is reported as available.
        boolean data = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            data = jsonObject.getBoolean("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // data true means the number exists, so false is published (for example, a reply of
        // {"data":true} gives false plus the "exists" toast).
        if (data) {
            mutableLiveData.setValue(false);
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.referenceNumberExist));
        } else {
            mutableLiveData.setValue(true);
        }

    }

    @Override
    public void callbackOnError(String message) {
        // Errors leave mutableLiveData untouched, so observers get no new availability answer for
        // this request.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(message);
    }
}
