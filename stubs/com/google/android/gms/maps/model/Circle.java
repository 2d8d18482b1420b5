package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/** Stand-in for the Maps SDK's Circle: a circle kept by the GoogleMap that added it. */
public final class Circle {
    private final GoogleMap map;
    private LatLng center;
    private double radius;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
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
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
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

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isRemoved() {
        return removed;
    }

    /** Called by the map's clear(). */
    public void markRemoved() {
        removed = true;
    }
}
