package com.google.android.gms.location;

/** Stand-in for Play services' LocationAvailability (the type a LocationCallback is handed). */
public final class LocationAvailability {
}
