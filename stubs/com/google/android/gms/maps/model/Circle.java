package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/** Stand-in for the Maps SDK's Circle: a circle kept by the GoogleMap that added it. */
public final class Circle {
    private final GoogleMap map;
    private final LatLng center;
    private final double radius;
    private boolean removed;

    public Circle(GoogleMap map, CircleOptions options) {
        if (options.getCenter() == null) {
            throw new IllegalArgumentException("no center is specified");
        }
        if (options.getRadius() < 0) {
            throw new IllegalArgumentException("radius is negative");
        }
        this.map = map;
        this.center = options.getCenter();
        this.radius = options.getRadius();
    }

    public void remove() {
        if (!removed) {
            removed = true;
            map.removeMapObject(this);
        }
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    /** Called by the map's clear(). */
    public void markRemoved() {
        removed = true;
    }
}
