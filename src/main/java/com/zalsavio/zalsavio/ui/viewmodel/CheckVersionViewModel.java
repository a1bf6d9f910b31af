/*
 * Fetches the app version information from the server and hands the raw response to the screen.
 * getData checks connectivity, shows progress and calls the body-less getdata overload with only a
 * JSON Content-Type header and no login token. callbackOnSuccess posts the unparsed response
 * string to stringMutableLiveData for the caller to interpret.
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
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

public class CheckVersionViewModel extends AndroidViewModel implements InterfaceApi {
    Context context;
    TinyDB tinyDB;
    public CheckVersionViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }
    /**
     * Receives the response body exactly as returned; no parsing or success check happens here.
     */
    public MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public void getData() {
        if (Global.isNetworkAvailable(context)){
            showProgressDialogMutableLiveData.setValue(true);

            Map<String, String> headers = new HashMap<>();
            // No Authorization header is added, so this call does not depend on a stored login
            // token.
            headers.put("Content-Type", "application/json");

            ApiData dakntrNoteService = new ApiData();
            dakntrNoteService.getdata(getApplication(),this, Constants.API_URLs.mainURLApi+Constants.API_URLs.GetAppVersion
                    ,headers);
        }else{
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String successData) {
        showProgressDialogMutableLiveData.setValue(false);
        stringMutableLiveData.setValue(successData);
    }

    @Override
    public void callbackOnError(String failData) {
        showProgressDialogMutableLiveData.setValue(false);
        // Errors go to the toast verbatim and stringMutableLiveData keeps its previous value.
        showToastMutableLiveData.setValue(failData);
    }
}
