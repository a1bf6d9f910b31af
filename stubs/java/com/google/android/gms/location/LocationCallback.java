/*
 * Stand-in for LocationCallback of Google Play services location
 * (com.google.android.gms:play-services-location): the app subclasses it to receive updates from
 * the stand-in FusedLocationProviderClient. Only the members the app calls.
 */
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
