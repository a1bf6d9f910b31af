/*
 * Fetches the active return reasons and exposes them as a list through LiveData. getData forwards
 * to getDataFromApi, which checks the network, raises the progress flag and requests the reasons
 * with the stored token, passing this view model as the InterfaceApi listener. callbackOnSuccess
 * turns each "data" element into a ReturneReasonsModel and posts the list. callbackOnError clears
 * the progress flag and posts the error as toast text.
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
import com.zalsavio.zalsavio.data.model.ReturneReasonsModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturneReasonsViewModel extends AndroidViewModel implements InterfaceApi {

    Context context;
    TinyDB tinyDB;
    /**
     * A new list is built for every success response, so each posting hands observers a separate
     * instance.
     */
    ArrayList<ReturneReasonsModel> returneReasonsModels;

    public MutableLiveData<ArrayList<ReturneReasonsModel>> returneReasonsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    public ReturneReasonsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        tinyDB = new TinyDB(context);
    }

    public void getData() {
        getDataFromApi();
    }

    /**
     * With no network, only the no-connection toast is posted, and the progress flag is not
     * raised.
     */
    private void getDataFromApi() {
        if (Global.isNetworkAvailable(context)) {
            showProgressDialogMutableLiveData.setValue(true);
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", tinyDB.getString("loginToken"));
            header.put("Content-Type", "application/json");

            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.GetAllActiveReturnReasons, header);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }
    }

    @Override
    public void callbackOnSuccess(String s) {
        showProgressDialogMutableLiveData.setValue(false);
        returneReasonsModels = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray array = jsonObject.getJSONArray("data");
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    int returnReasonID = object.getInt("returnReasonID");
                    int code = object.getInt("code");
                    String titleAr = object.getString("titleAr");
                    String titleEn = object.getString("titleEn");
                    String title = object.getString("title");
                    // code and recordStatus are read with getInt, so a non-numeric value throws
                    // and ends the loop at that element.
                    int recordStatus = object.getInt("recordStatus");

                    ReturneReasonsModel returneReasonsModel = new ReturneReasonsModel();
                    returneReasonsModel.setReturnReasonID(returnReasonID);
                    returneReasonsModel.setCode(code);
                    returneReasonsModel.setTitleAr(titleAr);
                    returneReasonsModel.setTitleEn(titleEn);
                    returneReasonsModel.setTitle(title);
                    returneReasonsModel.setRecordStatus(recordStatus);

                    returneReasonsModels.add(returneReasonsModel);
                }
            }

        } catch (JSONException e) {
            // The exception message is shown as a toast, and the reasons parsed before the failing
            // element stay in the list.
            showToastMutableLiveData.setValue(e.getMessage());
            e.printStackTrace();
        }
        // Posted on both the normal and the error path, so once a response arrives observers
        // always get a non-null list.
        returneReasonsMutableLiveData.setValue(returneReasonsModels);
    }

    @Override
    public void callbackOnError(String s) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(s);
    }
}
