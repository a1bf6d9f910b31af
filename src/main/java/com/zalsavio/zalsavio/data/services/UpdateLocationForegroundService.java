/*
 * Runs as a started service that takes one location fix, reports it to the backend and then stops
 * itself. onCreate loads the push token and driver ID, builds a high-accuracy location request
 * and, on Android O and above, enters the foreground with a notification. onStartCommand keeps the
 * optional "url" extra and asks the fused provider for the last known location. If that is null,
 * it subscribes for updates and keeps only the first result. prepareUpdateLocationData then builds
 * the JSON payload and updateDriverLocation sends it when the shared Global.shouldUpdateLocation
 * flag allows. Most branches, whether they succeed or fail, end by calling stopForegroundService.
 */
package com.zalsavio.zalsavio.data.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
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

public class UpdateLocationForegroundService extends Service implements InterfaceApi {

    TinyDB tinyDB;
    String driverID ;
    public String firebaseToken = "";
    private FusedLocationProviderClient fusedLocation;
    LocationRequest locationRequest;
    /**
     * Kept in a field so a new subscription can replace an old one and onDestroy can unregister
     * it.
     */
    private LocationCallback locationCallback;
    JSONObject updateLocationJsonObject = new JSONObject();
    /**
     * Base URL for the GET report, replaced on every start command; it is null after a sticky
     * restart or when no extra was given.
     */
    private String url;

    public UpdateLocationForegroundService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fusedLocation = LocationServices.getFusedLocationProviderClient(this);
        tinyDB = new TinyDB(this);
        firebaseToken = tinyDB.getString("firebaseToken");
        driverID = tinyDB.getObject("UserLoginInfoModel" , UserLoginInfoModel.class).getDriverid();

        locationRequest = LocationRequest.create();
        // Updates are asked for every 1000 ms and accepted as often as every 500 ms, but the
        // callback unsubscribes after its first result, so only one fix is used.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Below O the service runs without a notification; from O on, a service started in the
        // foreground must post one soon after starting, here with ID 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForeground(100, generateForegroundNotification());

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent
        url = (intent != null && intent.getExtras() != null) ? intent.getExtras().getString("url") : null;

        // Only coarse permission is checked, so a grant of fine location alone leads straight to
        // stopping.
        if (Global.isLocationEnabled(this) && isLocationPermissionGranted()) {
            getLastLocation();
        } else {
            stopForegroundService();
        }

        // START_STICKY lets the system recreate the service with a null intent, so url becomes
        // null. The JSON POST is then sent, but the GET is skipped and the service stops.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        if (locationCallback != null) {
            // Stops a pending one-shot subscription from delivering after the service is
            // destroyed.
            fusedLocation.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }


    private boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(UpdateLocationForegroundService.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }


    Notification generateForegroundNotification() {
        Notification notificationBuilder;
        String CHANNEL_ID = "driver_location";
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.driver_location), NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel that already exists with the same ID and values has no effect, so
            // calling this on every onCreate is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                CHANNEL_ID);
        builder.setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.updating_location))
                .setSmallIcon(R.drawable.app_icon_for_notification)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        notificationBuilder =  builder.build();

        return notificationBuilder;
    }


    @SuppressLint("MissingPermission")
    void getLastLocation() {

        // When neither permission is granted it returns without asking for a fix and without
        // stopping the service.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The task listeners run on the main thread, as no executor is given.
        fusedLocation.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    prepareUpdateLocationData(location.getLatitude() + "", location.getLongitude() + "");
                } else {

                    if (ActivityCompat.checkSelfPermission(UpdateLocationForegroundService.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(UpdateLocationForegroundService.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        stopForegroundService();
                        return;
                    }
                    // Removes any earlier subscription so only one callback is registered at a
                    // time.
                    if (locationCallback != null) {
                        fusedLocation.removeLocationUpdates(locationCallback);
                    }
                    // The callback is assigned inside the call so that the field holds the
                    // instance onDestroy must remove.
                    fusedLocation.requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            super.onLocationResult(locationResult);

                            // Only the newest location in the batch is reported, and unsubscribing
                            // right after makes this a one-time request.
                            prepareUpdateLocationData(locationResult.getLastLocation().getLatitude()+"", locationResult.getLastLocation().getLongitude()+"");
                            fusedLocation.removeLocationUpdates(this);
                        }
                    }, Looper.getMainLooper());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                stopForegroundService();
            }
        });

    }

    public void prepareUpdateLocationData(String lat, String lng)
    {
        // An empty token or coordinate means there is nothing to report, so the service stops.
        if(firebaseToken.length() > 0 && lat.length() > 0 && lng.length() > 0) {

            String id = firebaseToken;

            JSONObject locationJsonObject = new JSONObject();
            try {
                locationJsonObject.put("lat", lat);
                locationJsonObject.put("lng", lng);
            } catch (JSONException e) {
                e.printStackTrace();
                stopForegroundService();
            }

            try {
                // The payload is a field reused between calls, so each report overwrites these
                // keys.
                updateLocationJsonObject.put("id", id);
                updateLocationJsonObject.put("APIEndPoint", Constants.API_URLs.webSocketURL);
                updateLocationJsonObject.put("DriverId", driverID);
                updateLocationJsonObject.put("Location", locationJsonObject);

                // When the flag is not set another report has already gone out, so the service
                // stops without sending.
                if(Global.shouldUpdateLocation)
                     updateDriverLocation(updateLocationJsonObject, lat, lng);
                else
                    stopForegroundService();

            } catch (JSONException e) {
                e.printStackTrace();
                stopForegroundService();
            }

        }else{
            stopForegroundService();
        }
    }

    public void updateDriverLocation( JSONObject updateLocationJsonObject , String lat , String lng) {

        if (Global.isNetworkAvailable(this)) {
            Map<String, String> map = new HashMap<>();
            map.put("Authorization", tinyDB.getString("loginToken"));
            String jsonReq = updateLocationJsonObject.toString();

            ApiData api = new ApiData();
            // The POST carries the JSON body and has no listener, so its result never stops the
            // service.
            api.getdata(this, null, Constants.API_URLs.DriverLocation + "Main/UpdateDriverLocation", map , jsonReq);

            if(url != null && !url.isEmpty()) {
                // The listener is this service, so either callback stops it. With base B, driver
                // ID "7", lat "1.5" and lng "2.5", the request is B, then UpdateDriverLocation,
                // then "?driverID=7&location=1.5,2.5".
                api.getdata(this, this, url + Constants.API_URLs.UpdateDriverLocation + "?driverID=" + driverID + "&location=" + lat + "," + lng, map);
            }else{
                // Without a base URL only the POST is sent, and the service stops right away.
                stopForegroundService();
            }

            // The flag is cleared once sending has started, so later fixes skip sending until
            // something sets it again.
            Global.shouldUpdateLocation = false;
        }else{
            // When the network is down the report is dropped and the flag stays set for the next
            // start.
            stopForegroundService();
        }

    }

    private void stopForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the foreground notification.
            stopForeground(true);
        }
        // stopSelf ends the service, which leads to onDestroy and removal of any pending location
        // callback.
        stopSelf();
    }

    @Override
    public void callbackOnSuccess(String response) {
        // A response from the GET report completes the one-shot job, so the service shuts down.
        stopForegroundService();
    }

    @Override
    public void callbackOnError(String response) {
        stopForegroundService();
    }
}
