package location.client;

import com.google.android.gms.location.LocationResult;

import geo.LocationCallback;

import api.ListenerHolder.ListenerNotifier;

/**
 * Delivers one location result to a LocationCallback.
 */
public final class LocationResultNotifier implements ListenerNotifier {

    public final LocationResult result;

    public LocationResultNotifier(LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationCallback) obj).onLocationResult(this.result);
    }

    @Override
    public final void onComplete() {
    }
}
