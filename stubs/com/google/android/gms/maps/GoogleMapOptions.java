package com.google.android.gms.maps;

/** Stand-in for the Maps SDK's GoogleMapOptions (the app only names the type). */
public final class GoogleMapOptions {
}
