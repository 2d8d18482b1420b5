package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's BitmapDescriptor: a marker image (none is kept: nothing is drawn). */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
