/*
 * Operations a map exposes across the binder boundary. Camera moves and animations are driven by
 * IObjectWrapper updates from the camera-update factory. Markers, circles and polylines are added
 * and come back as their own delegates. It also covers clearing the map, the map type, UI
 * settings, and registering binder listener objects for camera moves, camera idle, map clicks and
 * marker clicks. Only the three add methods, getMapType and getUiSettings declare RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import maps.delegate.CircleDelegate;
import maps.delegate.MarkerDelegate;
import maps.delegate.PolylineDelegate;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface GoogleMapDelegate extends IInterface {

    void animateCamera(@NonNull IObjectWrapper cameraUpdate);

    MarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    void moveCamera(@NonNull IObjectWrapper cameraUpdate);

    void stopAnimation();

    CircleDelegate addCircle(CircleOptions options) throws RemoteException;

    void clear();

    void setOnCameraMoveListener(OnCameraMoveListener listener);

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    void setOnCameraIdleListener(OnCameraIdleListener listener);

    void setMapType(int type);

    PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException;

    void setOnMapClickListener(OnMapClickListener listener);

    int getMapType() throws RemoteException;

    @NonNull
    UiSettingsDelegate getUiSettings() throws RemoteException;

}
