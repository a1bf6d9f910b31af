/*
 * Reports the driver's position to the backend whenever the timer fires or the network location
 * provider delivers a fix. The constructor reads the stored push token and driver ID and registers
 * this object as a location listener. Each fix is stored as text in lat and lng, which the timer
 * path also reads. A report goes out only when the token and both coordinates are non-empty and
 * the shared Global.shouldUpdateLocation flag is set, and sending clears that flag.
 */
package com.zalsavio.zalsavio.data.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import com.zalsavio.zalsavio.data.api.ApiData;
import com.zalsavio.zalsavio.data.api.InterfaceApi;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomTimerTask extends TimerTask implements LocationListener , InterfaceApi {
    /**
     * A Handler built with no arguments binds to the looper of the thread that runs the
     * constructor, so startService runs on that thread and not on the Timer thread.
     */
    private Handler mHandler = new Handler();
    private Context context;
    protected LocationManager locationManager;
    String driverID ;
    TinyDB tinyDB;
    boolean isForeGroundService;
    JSONObject updateLocationJsonObject = new JSONObject();
    public String lat = "",lng= "";
    public String firebaseToken = "";


    /**
     * initialLocation registers for updates at once, so fixes can arrive before the constructor
     * returns.
     */
    public CustomTimerTask(String message, Context context, boolean isForeGroundService) {
        this.context = context;
        tinyDB = new TinyDB(context);
        firebaseToken = tinyDB.getString("firebaseToken");
        initialLocation();
        this.isForeGroundService = isForeGroundService;
    }

    @Override
    public void run() {
        // Hand the work over to the thread that created this task
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                            startService();
                    }
                });
            }
        }).start();

    }

    private void startService() {
        sendWebSocketMessage();
    }

    @Override
    public void onLocationChanged(Location location) {

        // Appending "" turns the double into its decimal text, for example 52.5 becomes "52.5"; an
        // empty string means no position is known.
        lat = location.getLatitude()+"";
        lng = location.getLongitude()+"";

        sendWebSocketMessage();
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Clearing both values blocks every send until the provider delivers a new fix.
        lat = "";
        lng = "";
    }

    public void sendWebSocketMessage()
    {
        // An empty token or coordinate skips the report without any retry; the next fix or timer
        // run tries again.
        if(firebaseToken.length() > 0 && lat.length() > 0 && lng.length() > 0) {


            String id = firebaseToken;

            JSONObject locationJsonObject = new JSONObject();
            try {
                locationJsonObject.put("lat", lat);
                locationJsonObject.put("lng", lng);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // The field is reused across calls, so these puts overwrite the previous keys
                // rather than adding to them.
                updateLocationJsonObject.put("recordID", "");
                updateLocationJsonObject.put("id", id);
                updateLocationJsonObject.put("apiEndPoint", Constants.API_URLs.mainURLApi);
                updateLocationJsonObject.put("driverId", driverID);
                updateLocationJsonObject.put("location", locationJsonObject);

                    // updateDriverLocation clears the flag, so one raise of the flag yields at
                    // most one report.
                    if(Global.shouldUpdateLocation)
                        updateDriverLocation(updateLocationJsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @SuppressLint("MissingPermission")
    private void initialLocation()  {
        driverID = tinyDB.getObject("UserLoginInfoModel" , UserLoginInfoModel.class).getDriverid();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without either permission no listener is registered, lat and lng stay empty, and
        // sendWebSocketMessage never sends.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A minimum time and distance of 0 deliver every update, on the looper of the calling
        // thread.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
    }



    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    public void updateDriverLocation( JSONObject updateLocationJsonObject) {
        // With no network nothing is sent and the flag stays set, so a later fix retries.
        if (Global.isNetworkAvailable(context)) {
            Map<String, String> map = new HashMap<>();
            map.put("Authorization", tinyDB.getString("loginToken"));
            String jsonReq = updateLocationJsonObject.toString();

            ApiData api = new ApiData();
            api.getdata(context, null, Constants.API_URLs.DriverLocation + "Main/UpdateDriverLocation", map , jsonReq);
            // The GET encodes the position in the query; with driver ID "7", lat "1.5" and lng
            // "2.5" it ends "?driverID=7&location=1.5,2.5".
            api.getdata(context, null, Constants.API_URLs.mainURLApi + Constants.API_URLs.UpdateDriverLocation + "?driverID=" + driverID+ "&location=" + lat + "," + lng, map);

            Global.shouldUpdateLocation = false;
        }

    }

    @Override
    public void callbackOnSuccess(String response) {
        // cancel stops any further scheduled runs of this timer task.
        cancel();
    }

    @Override
    public void callbackOnError(String response) {
        cancel();
    }

}
