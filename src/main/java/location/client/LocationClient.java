/*
 * Location client that owns a LocationListenerRegistry built on its service client. Removing a
 * listener by key drops its wrapper from the registry and tells the service. Disconnect first
 * clears all registered listeners and sends any pending flush, then hands over to the base class.
 */
package location.client;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbe;

import geo.LocationCallback;

import api.ListenerHolder.ListenerKey;

import common.ClientSettings;
import common.Preconditions;

public final class LocationClient extends BaseLocationClient {
    public final LocationListenerRegistry registry;

    public LocationClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener, ClientSettings settings) {
        super(context, looper, connectionCallbacks, failedListener, settings);
        this.registry = new LocationListenerRegistry(this.client);
    }

    public final void removeLocationListener(ListenerKey<LocationCallback> key, StatusCallbackInterface callbackInterface) {
        this.registry.client.checkConnected();
        Preconditions.checkNotNull(key, "Invalid null listener key");
        synchronized (this.registry.locationListeners) {
            // Removal is done under the map lock, so it cannot interleave with a registration for
            // the same key.
            LocationResultListener listener = (LocationResultListener) this.registry.locationListeners.remove(key);
            // An unknown or already removed key sends nothing to the service.
            if (listener != null) {
                synchronized (listener) {
                    // The holder is cleared under the listener's lock before the service hears
                    // about the removal.
                    listener.listenerHolder.clear();
                }
                ((LocationManagerService) this.registry.client.getService()).registerListener(zzbe.i(listener, callbackInterface));
            }
        }
    }

    @Override
    public final void disconnect() {
        final LocationListenerRegistry registry = this.registry;
        synchronized (registry) {
            // Cleanup needs a live connection; when not connected, the maps are left as they are.
            if (this.isConnected()) {
                try {
                    registry.clearListeners();
                    registry.flushPending();
                } catch (Exception ex) {
                    // A cleanup failure is logged, not rethrown, so super.disconnect below still
                    // runs.
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", ex);
                }
            }
            super.disconnect();
        }
    }

}
