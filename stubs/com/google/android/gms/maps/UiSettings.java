package com.google.android.gms.maps;

/**
 * Stand-in for the Maps SDK's UiSettings (the switches the app sets). Nothing is drawn, so they
 * change nothing.
 */
public final class UiSettings {
    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
