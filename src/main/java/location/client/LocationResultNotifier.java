/*
 * Holds one LocationResult and passes it to a LocationCallback when a ListenerHolder dispatches
 * this notifier. The listener must be a LocationCallback or the cast throws, and failures are
 * ignored.
 */
package location.client;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class LocationResultNotifier implements ListenerHolder.Notifier {

    public final LocationResult result;

    public LocationResultNotifier(LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationCallback) obj).onLocationResult(this.result);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
