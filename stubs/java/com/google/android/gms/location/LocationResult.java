/*
 * Stand-in for LocationResult of Google Play services location
 * (com.google.android.gms:play-services-location): the fixes one update delivers, oldest first.
 * Only the members the app calls.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = new ArrayList<>(locations);
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
