/*
 * Sends the device's FCM token to the server as a GET request through ApiData and receives the
 * result as an InterfaceApi callback. The endpoint depends on the stored user role: drivers are
 * registered by their user id, other roles by company id. Responses and errors are forwarded to an
 * optional listener supplied through the two-argument constructor. Nothing is sent when the
 * network is unavailable.
 */
package com.zalsavio.zalsavio.util.firebase_notifications;

import android.content.Context;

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

public class UpdateDriverDeviceIDOnServer implements InterfaceApi {
    Context context;
    /**
     * Stays null when the one-argument constructor is used. Each callback checks it before
     * forwarding.
     */
    InterfaceApi interfaceApi;
    TinyDB tinyDB;

    public UpdateDriverDeviceIDOnServer(Context context) {
        this.context = context;
        tinyDB = new TinyDB(this.context);
    }

    public UpdateDriverDeviceIDOnServer(Context context, InterfaceApi interfaceApi) {
        this.context = context;
        this.interfaceApi = interfaceApi;
        tinyDB = new TinyDB(this.context);
    }

    /**
     * Reads the stored login model three times for the role, the name id and the company id. A
     * role of "Driver" (ignoring case) hits UpdateDriverDeviceID, and any other role hits
     * UpdateCompanyDeviceID. For example, driver id 5 with token abc gives mainURLApi +
     * UpdateDriverDeviceID + "?driverUserID=5&deviceID=abc". Both values are concatenated without
     * URL encoding.
     */
    public void getData(String deviceID){
        if(Global.isNetworkAvailable(context)){
            Map <String , String> headers = new HashMap<>();
            String role = tinyDB.getObject("UserLoginInfoModel" ,
                    UserLoginInfoModel.class).getRole();
            String driverID = tinyDB.getObject("UserLoginInfoModel" ,
                    UserLoginInfoModel.class).getNameid();
            String companyID = tinyDB.getObject("UserLoginInfoModel" ,
                    UserLoginInfoModel.class).getCompanyid();
            // The stored login token is sent as the Authorization header exactly as saved, with no
            // scheme prefix added here.
            headers.put("Authorization" ,tinyDB.getString("loginToken"));
            ApiData apiData = new ApiData();

            if(role.equalsIgnoreCase("Driver")){
                apiData.getdata(context , this , Constants.API_URLs.mainURLApi +
                        Constants.API_URLs.UpdateDriverDeviceID+
                        "?driverUserID="+driverID+"&deviceID="+ deviceID , headers ,  "");
            }else{
                apiData.getdata(context , this , Constants.API_URLs.mainURLApi +
                        Constants.API_URLs.UpdateCompanyDeviceID+
                        "?companyID="+companyID+"&deviceID="+ deviceID , headers ,  "");
            }
        }
    }

    @Override
    public void callbackOnSuccess(String response) {
        try {
            // The listener receives the raw response before any parsing, so it gets it even when
            // the body is not valid JSON.
            if(interfaceApi != null){
                interfaceApi.callbackOnSuccess(response);
            }
            // A parse failure or missing "isSuccess" key is only printed, after forwarding has
            // already happened.
            JSONObject jsonObject = new JSONObject(response);
            jsonObject.getString("isSuccess").equalsIgnoreCase("true");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnError(String error) {
        // Errors are only passed on. With no listener they are dropped.
        if(interfaceApi != null){
            interfaceApi.callbackOnError(error);
        }
    }
}
