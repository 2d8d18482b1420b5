// Stand-in for Google Maps' MapView (a renderer, not served): a plain view that holds the stand-in GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps SDK's MapView. The host forwards its lifecycle; the GoogleMap exists from
 * onCreate until onDestroy, and getMapAsync hands it over on the main thread (a callback asked for
 * before onCreate waits for it).
 */
public class MapView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;
    private boolean created;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        // No tiles are drawn; a plain land colour shows where the map stands.
        setBackgroundColor(0xFFE6EDDC);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        if (created && !destroyed) {
            deliver(callback);
        } else if (!destroyed) {
            pending.add(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (map != null && !destroyed) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        if (created) {
            return;
        }
        created = true;
        map = new GoogleMap(this);
        for (OnMapReadyCallback c : pending) {
            deliver(c);
        }
        pending.clear();
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
        pending.clear();
        if (map != null) {
            map.clear();
        }
        map = null;
    }

    public void onLowMemory() {
    }

    public final void onSaveInstanceState(Bundle outState) {
    }

    /** The map once onCreate has run, else null (what getMapAsync will hand over). */
    public GoogleMap getMapIfCreated() {
        return map;
    }
}
