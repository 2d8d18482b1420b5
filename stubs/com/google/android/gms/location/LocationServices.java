// Stand-in for Google Play services' fused location provider (a host program this machine lacks): hands on Android's own LocationManager fixes.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' LocationServices. The fused provider is Android's own
 * LocationManager: a request listens to every enabled provider (at the request's interval) and
 * hands each fix on to the listener on the main thread; the freshest last known fix is handed on
 * at once, as the fused provider does with its cached location.
 */
public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>();

    public static final FusedLocationProviderApi FusedLocationApi = new ManagerFusedApi();

    private LocationServices() {
    }

    private static final class ManagerFusedApi implements FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            if (client == null || !client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            Context context = client.getContext();
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return new PendingResult<>(new Status(8, "no location service"));
            }
            removeFrom(manager, listener);
            android.location.LocationListener platform = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            try {
                List<String> providers = manager.getProviders(true);
                Location freshest = null;
                for (String provider : providers) {
                    manager.requestLocationUpdates(provider, request.getInterval(), 0f, platform,
                            Looper.getMainLooper());
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (freshest == null || last.getTime() > freshest.getTime())) {
                        freshest = last;
                    }
                }
                registered.put(listener, platform);
                if (freshest != null) {
                    final Location first = freshest;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (registered.get(listener) != null) {
                                listener.onLocationChanged(first);
                            }
                        }
                    });
                }
                return new PendingResult<>(Status.RESULT_SUCCESS);
            } catch (SecurityException e) {
                manager.removeUpdates(platform);
                return new PendingResult<>(new Status(13, e.getMessage()));
            }
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            LocationManager manager = client == null ? null
                    : (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                removeFrom(manager, listener);
            } else {
                registered.remove(listener);
            }
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }

        private void removeFrom(LocationManager manager, LocationListener listener) {
            android.location.LocationListener old = registered.remove(listener);
            if (old != null) {
                manager.removeUpdates(old);
            }
        }
    }
}
