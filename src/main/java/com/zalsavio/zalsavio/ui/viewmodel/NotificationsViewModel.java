/*
 * Fetches the signed-in user's notifications and exposes them through LiveData. getData checks the
 * network, raises the progress flag and sends a request carrying the stored token. It passes this
 * view model to ApiData as the InterfaceApi listener, so the reply comes back through
 * callbackOnSuccess or callbackOnError. On success each element of the response's "data" array
 * becomes a NotificationsModel and the list is posted. On error the progress flag is cleared and
 * the message is posted as toast text.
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
import com.zalsavio.zalsavio.data.model.NotificationsModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    TinyDB tinyDB;
    /**
     * Rebuilt as a new list on every successful response, so observers receive a fresh instance
     * each time rather than a mutated one.
     */
    ArrayList<NotificationsModel> notificationsModels;

    public MutableLiveData<ArrayList<NotificationsModel>> arrayListMutableLiveData = new MutableLiveData<>();
    /**
     * Set true before a request and false in both callbacks, so a screen can show and hide a
     * progress dialog around each call.
     */
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public NotificationsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData() {
        // When no network is reported, no request is sent and the progress flag is left untouched;
        // only the localized no-connection text goes to the toast LiveData.
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            UserLoginInfoModel userLoginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            userLoginInfoModel.getNameid();
            Map<String, String> header = new HashMap<>();
            // The Authorization header carries the string TinyDB holds under "loginToken" as
            // stored; no prefix is added here.
            header.put("Authorization", tinyDB.getString("loginToken"));
            header.put("Content-Type", "application/json");

            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetNotificationByNotifiedTo, header);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String s) {
        // setValue is used throughout, so this callback must arrive on the main thread, because
        // LiveData rejects setValue from other threads.
        showProgressDialogMutableLiveData.setValue(false);
        notificationsModels = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray array = jsonObject.getJSONArray("data");
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // getInt and getString throw JSONException when a key is missing. The loop
                    // then stops, and the list keeps only the items built before the bad element.
                    int notificationTransactionId = object.getInt("notificationTransactionId");
                    int notificationTypeId = object.getInt("notificationTypeId");
                    String transactionDate = object.getString("transactionDate");
                    String fcmId = object.getString("fcmId");
                    String sysMessagesId = object.getString("sysMessagesId");
                    String messageTitleAr = object.getString("messageTitleAr");
                    String messageTitleEn = object.getString("messageTitleEn");
                    String titleAr = object.getString("titleAr");
                    String titleEn = object.getString("titleEn");
                    String title = object.getString("title");
                    String recordStatus = object.getString("recordStatus");

                    NotificationsModel notificationsModel = new NotificationsModel();
                    notificationsModel.setNotificationTransactionId(notificationTransactionId);
                    notificationsModel.setNotificationTypeId(notificationTypeId);
                    notificationsModel.setTransactionDate(transactionDate);
                    notificationsModel.setFcmId(fcmId);
                    notificationsModel.setSysMessagesId(sysMessagesId);
                    notificationsModel.setMessageTitleAr(messageTitleAr);
                    notificationsModel.setMessageTitleEn(messageTitleEn);
                    notificationsModel.setTitleAr(titleAr);
                    notificationsModel.setTitleEn(titleEn);
                    notificationsModel.setTitle(title);
                    notificationsModel.setRecordStatus(recordStatus);


                    notificationsModels.add(notificationsModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted even after a parse error, so once a success callback runs, observers always get a
        // non-null list, which may be empty.
        arrayListMutableLiveData.setValue(notificationsModels);

    }

    @Override
    public void callbackOnError(String s) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(s);
    }
}
