/*
 * Sends an accept or reject decision for one transferred-items log entry to the server, and
 * reports failures as toast text. takeActionOnTransferredItems builds a JSON body with logId and
 * accept and posts it through ApiData with the saved token. callbackOnSuccess reacts only when the
 * server reports isSuccess false, and callbackOnError passes the error text on. No LiveData
 * carries a success result, so on success an observer sees only the progress flag drop.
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

import org.json.JSONException;
import org.json.JSONObject;

public class TakeActionOnTransferredItemsRequestStatus extends AndroidViewModel implements InterfaceApi {
     Context context;
     TinyDB tinyDB;
     public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public TakeActionOnTransferredItemsRequestStatus(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB =  new TinyDB(context);
    }
    /**
     * logId is sent as a JSON string exactly as given, and accept as a JSON boolean. A body looks
     * like {"logId":"17","accept":true}.
     */
    public void takeActionOnTransferredItems(String logId , boolean accept) {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            String url = Constants.API_URLs.mainURLApi + Constants.API_URLs.TakeActionOnTransferredItems;
            Map<String, String> header = new HashMap<>();
            // Only the Authorization header is set here. Unlike the GET requests in these view
            // models, no Content-Type header is added.
            header.put("Authorization", tinyDB.getString("loginToken"));
            JSONObject bodyParam = new JSONObject();
            try {
                bodyParam.put("logId", logId);
                bodyParam.put("accept", accept);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // String.valueOf calls JSONObject.toString, which gives compact JSON text. If a put
            // failed, the fields added before it are still sent.
            String requestBody = String.valueOf(bodyParam);
            new ApiData().getdata(getApplication(), this, url, header, requestBody);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        // On success the progress flag changes, and a toast is posted when isSuccess is false.
        // A body without it is only logged.
        showProgressDialogMutableLiveData.setValue(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean isSuccess = jsonObject.getBoolean("isSuccess");
            if (!isSuccess) {
                showToastMutableLiveData.setValue(context.getResources().getString(R.string.unsuccessUpdateShipments));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String error) {
        // An error only hides the progress dialog and shows the text it received, with no retry.
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);
    }
}
