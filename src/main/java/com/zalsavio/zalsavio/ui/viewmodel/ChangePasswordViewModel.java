/*
 * Changes the logged-in user's password through one authenticated request and reports the result.
 * getData stores the model in a field and getDataFromApi then reads the current and new passwords
 * from it, so the field must be set before the request is built. The callbacks hide progress, post
 * a toast and, on a parsed response, post true or false to authMutableLiveData; on a transport
 * error only the toast with the server text is posted and authMutableLiveData is left untouched.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.ChangePasswordModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    TinyDB tinyDB;
    /**
     * Holds the last request passed to getData; it is read only while the JSON body is built.
     */
    ChangePasswordModel changePasswordModel;
    public MutableLiveData<Boolean>  authMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean>  showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String>  showToastMutableLiveData = new MutableLiveData<>();
    public ChangePasswordViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }
    public void getData(ChangePasswordModel changePasswordModelAuther) {
        changePasswordModel=changePasswordModelAuther;
        getDataFromApi();
    }
    private void getDataFromApi() {
        if (Global.isNetworkAvailable(context)){
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tinyDB.getString("loginToken"));
            // The body maps the current password to oldPassword and the new one to password, e.g.
            // {"oldPassword":"a1","password":"b2"}.
            JSONObject params = new JSONObject();
            try {
                params.put("oldPassword", changePasswordModel.getCurrentPassword());
                params.put("password", changePasswordModel.getNewPassword());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String StringParam = params.toString();
            ApiData dakntrNoteService = new ApiData();
            // Passing this as the callback target routes the reply to callbackOnSuccess or
            // callbackOnError.
            dakntrNoteService.getdata(getApplication(),this
                    , Constants.API_URLs.mainURLApi + Constants.API_URLs.ResetPassword, headers, StringParam);
        }else {
            // Without network no request is made, progress is never shown and authMutableLiveData
            // is not set.
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String successData) {
        showProgressDialogMutableLiveData.setValue(false);
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(successData);
            // If the body cannot be parsed or lacks isSuccess, the flag stays false and the screen
            // gets the failure toast and false.
            isSuccess = jsonObject.getBoolean("isSuccess");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(isSuccess){
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.successChangePassword));
            authMutableLiveData.setValue(true);
        }else{
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessChangePassword));
            authMutableLiveData.setValue(false);
        }
    }

    @Override
    public void callbackOnError(String failData) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(failData);

    }
}
