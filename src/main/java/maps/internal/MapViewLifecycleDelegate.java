/*
 * Contract for a remote map component with a fragment-style lifecycle. It receives inflation
 * attributes and GoogleMapOptions and builds its view from wrapped inflater and container objects.
 * It runs through onDestroyView and onDestroy and delivers the map asynchronously through an
 * OnMapReadyCallback. Only onCreate and onCreateView declare RemoteException.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMapOptions;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapViewLifecycleDelegate extends IInterface {

    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onInflate(@NonNull IObjectWrapper wrapper, GoogleMapOptions options, @NonNull Bundle attributes);

    void onSaveInstanceState(@NonNull Bundle outState);

    @NonNull
    IObjectWrapper onCreateView(@NonNull IObjectWrapper inflater, @NonNull IObjectWrapper container, @NonNull Bundle savedInstanceState) throws RemoteException;

    void onPause();

    void onDestroy();

    void onDestroyView();

    void onLowMemory();

    void onResume();

    void onStart();

    void onStop();

    void getMapAsync(OnMapReadyCallback callback);
}
