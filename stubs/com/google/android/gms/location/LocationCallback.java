package com.google.android.gms.location;

/** Stand-in for Play services' LocationCallback (the app holds and removes one; results and availability are called back). */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
