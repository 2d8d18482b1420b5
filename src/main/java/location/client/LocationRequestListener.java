/*
 * Wraps a LocationListener2 holder as a LocationRequestCallback so the registry can store it per
 * key and send it to the service.
 */
package location.client;

import geo.LocationListener2;
import geo.LocationRequestCallback;

import api.ListenerHolder;

public final class LocationRequestListener extends LocationRequestCallback {

    public final ListenerHolder<LocationListener2> listenerHolder;

    public LocationRequestListener(ListenerHolder<LocationListener2> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

}
