// Stand-in for Google Maps (a renderer, not served): keeps what is added to the map and calls back as a map does.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Maps SDK's GoogleMap. Nothing is drawn: the map keeps what is added to it
 * (markers, circles, polylines, the open info window, the camera, the map type, the listeners) and
 * calls its listeners back on the main thread as a map does. getMarkers(), getCircles(),
 * getPolylines(), getInfoWindowMarker() and getInfoWindowView() show what the map holds;
 * performMapClick and performMarkerClick stand for a user's tap.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private OnCameraMoveListener onCameraMoveListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Needs a location permission, as the real map does. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            Context context = view.getContext();
            int pid = Process.myPid();
            int uid = Process.myUid();
            if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid)
                    != PackageManager.PERMISSION_GRANTED
                    && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker, circle and polyline, and closes the info window. */
    public void clear() {
        for (Marker m : markers) {
            m.markRemoved();
        }
        for (Circle c : circles) {
            c.markRemoved();
        }
        for (Polyline p : polylines) {
            p.markRemoved();
        }
        markers.clear();
        circles.clear();
        polylines.clear();
        infoWindowMarker = null;
        infoWindowView = null;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** The animation takes no time here: the camera is at its end at once. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    private void applyCamera(CameraUpdate update) {
        if (update == null) {
            throw new NullPointerException("CameraUpdate must not be null");
        }
        cameraPosition = update.apply(cameraPosition, view.getWidth(), view.getHeight());
        // A map reports camera moves on the main thread after the call that moved it returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraMoveListener l = onCameraMoveListener;
                if (l != null) {
                    l.onCameraMove();
                }
            }
        });
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        if (infoWindowMarker != null) {
            showInfoWindowOf(infoWindowMarker);
        }
    }

    /** What the map holds now, in the order added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    /** The marker whose info window is open, or null. */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** The view the info window shows (from the InfoWindowAdapter). */
    public View getInfoWindowView() {
        return infoWindowView;
    }

    /** A user's tap on the map at latLng: closes the info window and tells the click listener. */
    public void performMapClick(LatLng latLng) {
        infoWindowMarker = null;
        infoWindowView = null;
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    /**
     * A user's tap on a marker: the listener may consume it; otherwise the map opens the marker's
     * info window and moves the camera to it, as the real map does.
     */
    public boolean performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(marker.getPosition(),
                cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing)));
        return false;
    }

    /** Used by Marker, Circle and Polyline when they are removed. */
    public void removeMapObject(Object object) {
        if (object instanceof Marker) {
            markers.remove(object);
            if (infoWindowMarker == object) {
                infoWindowMarker = null;
                infoWindowView = null;
            }
        } else if (object instanceof Circle) {
            circles.remove(object);
        } else if (object instanceof Polyline) {
            polylines.remove(object);
        }
    }

    /**
     * Used by Marker.showInfoWindow: the adapter's getInfoWindow, then its getInfoContents; the
     * default window shows a marker's title, and the app's markers have none, so it never opens.
     */
    public void showInfoWindowOf(Marker marker) {
        View v = null;
        if (infoWindowAdapter != null) {
            v = infoWindowAdapter.getInfoWindow(marker);
            if (v == null) {
                v = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (v == null) {
            return;
        }
        infoWindowMarker = marker;
        infoWindowView = v;
    }

    /** Used by Marker.hideInfoWindow. */
    public void hideInfoWindowOf(Marker marker) {
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            infoWindowView = null;
        }
    }
}
