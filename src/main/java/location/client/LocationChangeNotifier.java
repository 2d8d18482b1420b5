package location.client;

import android.location.Location;

import geo.LocationListener2;

import api.ListenerHolder.ListenerNotifier;

/**
 * Delivers one location to a LocationListener2.
 */
public final class LocationChangeNotifier implements ListenerNotifier {

    public final Location location;

    public LocationChangeNotifier(Location location) {
        this.location = location;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationListener2) obj).onLocationChanged(this.location);
    }

    @Override
    public final void onComplete() {
    }
}
