/*
 * Holds one LocationAvailability value and hands it to a LocationCallback when a ListenerHolder
 * dispatches this notifier; a failed dispatch is ignored.
 */
package location.client;

import com.google.android.gms.location.LocationAvailability;

import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {

    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    /**
     * The listener arrives as Object and must be a LocationCallback, or the cast throws.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((LocationCallback) obj).onLocationAvailability(this.availability);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
