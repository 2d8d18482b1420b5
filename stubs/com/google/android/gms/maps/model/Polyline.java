package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Maps SDK's Polyline: a line kept by the GoogleMap that added it. */
public final class Polyline {
    private final GoogleMap map;
    private final List<LatLng> points;
    private boolean removed;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
    }

    public void remove() {
        if (!removed) {
            removed = true;
            map.removeMapObject(this);
        }
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    /** Called by the map's clear(). */
    public void markRemoved() {
        removed = true;
    }
}
