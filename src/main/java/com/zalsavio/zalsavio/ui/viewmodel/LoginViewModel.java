/*
 * Sends the user's login credentials to the server and hands the raw reply to observers, without
 * parsing it. getData stores the LoginModel in a field and then calls getDataFromApi, which builds
 * a JSON body from it. When online, that body is posted through the body-taking overload of
 * ApiData.getdata. Success posts the unparsed response string to authMutableLiveData, and errors
 * go to the toast channel. The progress flag is raised before the request and lowered by both
 * callbacks.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.LoginModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewModel extends AndroidViewModel implements InterfaceApi {

    /**
     * Carries the whole response text; observers are responsible for parsing it.
     */
    public MutableLiveData<String> authMutableLiveData = new MutableLiveData<String>();
    public MutableLiveData<Boolean> showProgressDialogMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastMutableLiveData = new MutableLiveData<>();

    /**
     * Set by getData before getDataFromApi reads it, so getDataFromApi depends on getData running
     * first.
     */
    LoginModel loginModel;
    Context context;

    public LoginViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    public void getData(LoginModel loginModel) {
        this.loginModel = loginModel;
        getDataFromApi();
    }

    private void getDataFromApi() {

        if (Global.isNetworkAvailable(context)) {

            showProgressDialogMutableLiveData.setValue(true);

            // Left empty because login happens before any token exists, so no Authorization header
            // is sent.
            HashMap<String, String> headers = new HashMap<>();
            JSONObject body = new JSONObject();
            try {
                body.put("email", loginModel.getEmail());
                body.put("password", loginModel.getPassword());
                // The boolean is turned into the string "true" or "false" and sent as text rather
                // than as a JSON boolean.
                body.put("rememberMe", "" + loginModel.isRememberMe());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jsonObject = body.toString();

            // Passing a body selects the overload of getdata that takes a body string, unlike the
            // GET-style calls in the other view models.
            new ApiData().getdata(getApplication(), this, Constants.API_URLs.mainURLApi + Constants.API_URLs.Login, headers, jsonObject);
        } else {
            showToastMutableLiveData.setValue(context.getResources().getString(R.string.validationInternetConnection));
        }

    }

    @Override
    public void callbackOnSuccess(String response) {
        showProgressDialogMutableLiveData.setValue(false);
        authMutableLiveData.setValue(response);
    }

    @Override
    public void callbackOnError(String error) {
        showProgressDialogMutableLiveData.setValue(false);
        showToastMutableLiveData.setValue(error);

    }
}
