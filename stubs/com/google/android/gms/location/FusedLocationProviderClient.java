package com.google.android.gms.location;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Play services' FusedLocationProviderClient (the app only removes a callback). */
public class FusedLocationProviderClient {
    private final Set<LocationCallback> callbacks = new HashSet<>();

    public void removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
    }
}
