/*
 * Stand-in for LocationRequest of Google Play services location
 * (com.google.android.gms:play-services-location): holds the interval the app sets, which the
 * stand-in client uses as the LocationManager's minimum time; the fastest interval and the priority
 * are accepted and not kept. Only the members the app calls.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
