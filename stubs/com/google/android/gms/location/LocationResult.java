package com.google.android.gms.location;

/** Stand-in for Play services' LocationResult (the type a LocationCallback is handed). */
public final class LocationResult {
    private LocationResult() {
    }
}
