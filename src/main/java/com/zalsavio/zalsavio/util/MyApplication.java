/*
 * Runs once per process as the Application. It installs MultiDex, then in onCreate publishes
 * itself, its context and a TinyDB through static fields for app-wide use. It also replaces the VM
 * StrictMode policy and asks Google Play services to update the security provider before creating
 * a TLSv1.2 context. getAppContext depends on onCreate having set sInstance.
 */
package com.zalsavio.zalsavio.util;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.zalsavio.zalsavio.data.model.StoreItemsModel;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateLocationRequestStatus;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;

public class MyApplication extends Application {
    public static MyApplication sInstance;
    public static Context context;
    public static TinyDB tinydb;

    /**
     * This static list has no initializer, so it is null until something assigns it.
     */
    public static ArrayList<StoreItemsModel> itemsScanned;

    UpdateLocationRequestStatus updateLocationRequestStatus;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can be loaded
        // by the time onCreate runs.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        context = getApplicationContext();

        tinydb = new TinyDB(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The policy is built from a fresh builder with no detections enabled, so it replaces any
        // VM policy in force with one that reports nothing.
        StrictMode.setVmPolicy(builder.build());


        try {
            // Updates the security provider through Google Play services. Failures such as missing
            // Play services are caught below and only printed, so startup carries on.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Passing null key managers, trust managers and random source selects the defaults.
            // The engine created on the next line is not kept.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException
                | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

    }


    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has assigned sInstance.
        return MyApplication.sInstance.getApplicationContext();
    }
}
