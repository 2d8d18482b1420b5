package location.client;

import com.google.android.gms.location.LocationAvailability;

import geo.LocationCallback;

import api.ListenerHolder.ListenerNotifier;

/**
 * The availability is stored, but the callback is invoked without it.
 */
public final class LocationAvailabilityNotifier implements ListenerNotifier {

    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationCallback) obj).onLocationAvailability();
    }

    @Override
    public final void onComplete() {
    }
}
