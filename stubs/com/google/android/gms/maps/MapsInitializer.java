package com.google.android.gms.maps;

import android.content.Context;

/** Stand-in for the Maps SDK's MapsInitializer: the stand-in map needs no set-up. */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns 0 (ConnectionResult.SUCCESS), as the real call does once the SDK is usable. */
    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        return 0;
    }
}
