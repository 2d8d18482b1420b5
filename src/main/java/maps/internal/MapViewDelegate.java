/*
 * Contract for a remote map view that mirrors the host view's lifecycle, including ambient enter
 * and exit. It saves state into a caller-supplied Bundle and hands out the map either directly
 * through getMap or later through an OnMapReadyCallback.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapViewDelegate extends IInterface {

    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    void onExitAmbient(@NonNull Bundle bundle);

    @NonNull
    IObjectWrapper getMap() throws RemoteException;

    void onEnterAmbient();

    void onPause();

    void onDestroy();

    void onLowMemory();

    void onResume();

    void onStart();

    void onStop();

    void getMapAsync(OnMapReadyCallback callback);
}
