/*
 * Keeps the client-side wrappers handed to the remote location service in three maps keyed by
 * listener key, each guarded by its own lock. Registering reuses the wrapper already stored under
 * a key, so the service gets the same wrapper object again. clearListeners sends every stored
 * wrapper back to the service with no callback binder and empties the maps. flushPending sends a
 * flush only while pendingFlush is set.
 */
package location.client;

import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.LocationRequest;

import geo.LocationCallback;
import geo.LocationListener2;

import api.ListenerHolder;
import api.ListenerHolder.ListenerKey;

import java.util.Collection;
import java.util.HashMap;

public final class LocationListenerRegistry {

    /**
     * Request wrappers from registerLocationRequest.
     */
    public final HashMap requestListeners;
    /**
     * Generic callback wrappers; this class only reads and clears them.
     */
    public final HashMap callbackListeners;
    /**
     * Result wrappers from registerLocationUpdates; LocationClient removes them by key.
     */
    public final HashMap locationListeners;
    public final ServiceClient client;
    /**
     * Only read and reset to false in this class.
     */
    public boolean pendingFlush;

    public LocationListenerRegistry(ServiceClient client) {
        this.locationListeners = new HashMap();
        this.callbackListeners = new HashMap();
        this.requestListeners = new HashMap();
        this.pendingFlush = false;
        this.client = client;
    }

    public final void registerLocationUpdates(zzbc zzbcVar, ListenerHolder<LocationCallback> listenerHolder, StatusCallbackInterface callbackInterface) {
        this.client.checkConnected();
        LocationResultListener listener = null;
        ListenerKey<LocationCallback> listenerKey = listenerHolder.key;
        // A holder without a key is ignored: nothing is stored and nothing is sent.
        if (listenerKey != null) {
            synchronized (this.locationListeners) {
                if ((listener = (LocationResultListener) this.locationListeners.get(listenerKey)) == null) {
                    listener = new LocationResultListener(listenerHolder);
                }
                // Put also runs when the wrapper already existed, which leaves that entry
                // unchanged.
                this.locationListeners.put(listenerKey, listener);
            }
        }
        // Null here means only that the key was null.
        if (listener == null) {
            return;
        }
        ((LocationManagerService) this.client.getService()).registerListener(new zzbe(1, zzbcVar, null, null, listener, callbackInterface.asBinder()));
    }

    public final void registerLocationRequest(LocationRequest request, ListenerHolder<LocationListener2> listenerHolder, StatusCallbackInterface callbackInterface) {
        this.client.checkConnected();
        LocationRequestListener requestListener = null;
        ListenerKey listenerKey = listenerHolder.key;
        if (listenerKey != null) {
            synchronized (this.requestListeners) {
                if ((requestListener = (LocationRequestListener) this.requestListeners.get(listenerKey)) == null) {
                    requestListener = new LocationRequestListener(listenerHolder);
                }
                this.requestListeners.put(listenerKey, requestListener);
            }
        }
        if (requestListener == null) {
            return;
        }
        LocationManagerService manager = (LocationManagerService) this.client.getService();
        zzbc client = zzbc.i(request);
        // The request wrapper goes in the third slot, while registerLocationUpdates puts its
        // wrapper in the fifth.
        zzbe listener = new zzbe(1, client, requestListener, null, null, callbackInterface.asBinder());
        manager.registerListener(listener);
    }

    /**
     * Works through request, result and generic wrappers in that order, each under its own map's
     * lock.
     */
    public final void clearListeners() {
        synchronized (this.requestListeners) {
            for (LocationRequestListener listener : (Collection<LocationRequestListener>) this.requestListeners.values()) {
                if (listener != null) {
                    ((LocationManagerService) this.client.getService()).registerListener(zzbe.I(listener, null));
                }
            }
            // Each map is cleared only after all its service calls return. A throwing call leaves
            // that map and the later ones filled, and LocationClient.disconnect logs the
            // exception.
            this.requestListeners.clear();
        }
        synchronized (this.locationListeners) {
            for (LocationResultListener listener : (Collection<LocationResultListener>) this.locationListeners.values()) {
                if (listener != null) {
                    ((LocationManagerService) this.client.getService()).registerListener(zzbe.i(listener, null));
                }
            }
            this.locationListeners.clear();
        }
        synchronized (this.callbackListeners) {
            for (GenericListener listener : (Collection<GenericListener>) this.callbackListeners.values()) {
                if (listener != null) {
                    ((LocationManagerService) this.client.getService()).requestLocationUpdates(new zzl(2, null, listener, null));
                }
            }
            this.callbackListeners.clear();
        }
    }

    public final void flushPending() {
        if (this.pendingFlush) {
            this.client.checkConnected();
            ((LocationManagerService) this.client.getService()).flushLocations();
            // Reset only after the call returns, so if it throws the flag stays set and the next
            // call tries again.
            this.pendingFlush = false;
        }
    }

}
