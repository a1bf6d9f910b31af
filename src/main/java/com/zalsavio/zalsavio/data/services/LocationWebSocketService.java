package com.zalsavio.zalsavio.data.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;

import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.Timer;

/**
 * Plain started service that shares the driver's location while the driver home is in use.
 * MainScreenDriversActivity starts it on every resume when a locator URL is set, after checking the
 * location permission and raising Global.shouldUpdateLocation.
 *
 * A Timer runs a CustomTimerTask every PERIOD_MS. Before each run the task is given the device's
 * last known location (GPS, else network); the task then sends it as E27 (locator
 * Main/UpdateDriverLocation, POST) and E28 (Driver/UpdateDriverLocation, GET) only while
 * Global.shouldUpdateLocation is set, and clears the flag after sending. The task also sends on its
 * own network-provider updates.
 */
public class LocationWebSocketService extends Service {

    private static final long PERIOD_MS = 10 * 1000;

    private Timer timer;
    private CustomTimerTask customTimerTask;
    private LocationManager locationManager;

    public LocationWebSocketService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // CustomTimerTask reads the driver id from the stored login; without one there is nothing
        // to send.
        if (new TinyDB(this).getObject("UserLoginInfoModel", UserLoginInfoModel.class) == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The driver home starts this service on every resume; one timer is enough, and each
        // later start only comes after the send flag was raised again.
        if (timer == null) {
            // Built here, on the main thread: the task posts its sends to, and registers its
            // location listener on, the looper of the thread that constructs it.
            try {
                customTimerTask = new CustomTimerTask("", this, false) {
                    @Override
                    public void run() {
                        setLastKnownLocation(this);
                        super.run();
                    }
                };
            } catch (RuntimeException e) {
                // The task registers for network-provider updates in its constructor, which
                // throws on a device without that provider.
                e.printStackTrace();
                stopSelf();
                return START_NOT_STICKY;
            }
            timer = new Timer();
            timer.scheduleAtFixedRate(customTimerTask, 0, PERIOD_MS);
        }
        // Not restarted after the process dies: the send flag is gone then, and the driver home
        // starts the service again on its next resume.
        return START_NOT_STICKY;
    }

    /**
     * Copies the last known fix into the task, GPS first, then network. Without a permission or a
     * fix the task keeps its previous coordinates.
     */
    @SuppressLint("MissingPermission")
    private void setLastKnownLocation(CustomTimerTask task) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = null;
        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (location != null) {
            task.lat = location.getLatitude() + "";
            task.lng = location.getLongitude() + "";
        }
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (customTimerTask != null) {
            customTimerTask.cancel();
            // The task registered itself for network updates; stop them with the service.
            if (customTimerTask.locationManager != null) {
                customTimerTask.locationManager.removeUpdates(customTimerTask);
            }
            customTimerTask = null;
        }
        super.onDestroy();
    }
}
