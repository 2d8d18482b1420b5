/*
 * Contract for a remote Street View view that follows the host lifecycle and saves state through a
 * caller-owned Bundle. It returns the panorama either directly through getStreetViewPanorama or
 * later through an OnStreetViewPanoramaReadyCallback.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface StreetViewPanoramaViewDelegate extends IInterface {

    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    @NonNull
    IObjectWrapper getStreetViewPanorama() throws RemoteException;

    void onPause();

    void onDestroy();

    void onLowMemory();

    void onResume();

    void onStart();

    void onStop();

    void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback);
}
