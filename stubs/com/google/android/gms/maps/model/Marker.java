package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/** Stand-in for the Maps SDK's Marker: a marker kept by the GoogleMap that added it. */
public final class Marker {
    private final GoogleMap map;
    private final LatLng position;
    private final String snippet;
    private boolean removed;

    public Marker(GoogleMap map, MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position is specified");
        }
        this.map = map;
        this.position = options.getPosition();
        this.snippet = options.getSnippet();
    }

    public void remove() {
        if (!removed) {
            removed = true;
            map.removeMapObject(this);
        }
    }

    public void showInfoWindow() {
        if (!removed) {
            map.showInfoWindowOf(this);
        }
    }

    public void hideInfoWindow() {
        map.hideInfoWindowOf(this);
    }

    public boolean isInfoWindowShown() {
        return !removed && map.getInfoWindowMarker() == this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    /** Nothing is drawn, so the icon is not kept. */
    public void setIcon(BitmapDescriptor icon) {
    }

    /** Called by the map's clear(). */
    public void markRemoved() {
        removed = true;
    }
}
