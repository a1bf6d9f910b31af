/*
 * Stand-in for LocationServices of Google Play services location
 * (com.google.android.gms:play-services-location): Play services is absent under Robolectric, so
 * the fused client it hands out answers from android.location.LocationManager. Only the members the
 * app calls.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
