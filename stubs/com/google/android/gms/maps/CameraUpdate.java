package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the Maps SDK's CameraUpdate: either a fixed camera position, or a box to fit in
 * the map's view with a padding in pixels.
 */
public final class CameraUpdate {
    private static final double TILE_SIZE = 256.0;
    private static final float MAX_ZOOM = 21f;
    private static final float MIN_ZOOM = 2f;

    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position) {
        this.position = position;
        this.bounds = null;
        this.padding = 0;
    }

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.position = null;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, for a map whose view is width by height pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (position != null) {
            return position;
        }
        double w = Math.max(1, (width > 0 ? width : 1080) - 2 * padding);
        double h = Math.max(1, (height > 0 ? height : 1920) - 2 * padding);
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        double lngSpan = ne.longitude - sw.longitude;
        if (lngSpan < 0) {
            lngSpan += 360.0;
        }
        double latSpan = mercatorY(ne.latitude) - mercatorY(sw.latitude);
        double zoomX = lngSpan > 0 ? log2(w * 360.0 / (TILE_SIZE * lngSpan)) : MAX_ZOOM;
        double zoomY = latSpan > 0 ? log2(h * 2 * Math.PI / (TILE_SIZE * latSpan)) : MAX_ZOOM;
        float zoom = (float) Math.min(zoomX, zoomY);
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        float tilt = current != null ? current.tilt : 0f;
        float bearing = current != null ? current.bearing : 0f;
        return new CameraPosition(bounds.getCenter(), zoom, tilt, bearing);
    }

    private static double mercatorY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        s = Math.max(-0.9999, Math.min(0.9999, s));
        return 0.5 * Math.log((1 + s) / (1 - s));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
