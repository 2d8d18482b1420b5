/*
 * Binder-facing contract for building camera updates: each call turns a camera position or a
 * bounds box into an opaque IObjectWrapper, the type that GoogleMapDelegate.moveCamera and
 * animateCamera take.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {

    @NonNull
    IObjectWrapper newCameraPosition(@NonNull CameraPosition position) throws RemoteException;

    @NonNull
    IObjectWrapper newLatLngBounds(@NonNull LatLngBounds bounds) throws RemoteException;
}
