/*
 * Wraps a LocationCallback holder as a LocationResultCallback; LocationClient clears this holder
 * when the key is removed.
 */
package location.client;

import geo.LocationCallback;
import geo.LocationResultCallback;

import api.ListenerHolder;

public final class LocationResultListener extends LocationResultCallback {

    public final ListenerHolder<LocationCallback> listenerHolder;

    public LocationResultListener(ListenerHolder<LocationCallback> holder) {
        this.listenerHolder = holder;
    }

}
