/*
 * Holds one Location and passes it to a LocationListener's onLocationChanged when a ListenerHolder
 * dispatches this notifier; failures need no cleanup.
 */
package location.client;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class LocationChangeNotifier implements ListenerHolder.Notifier {

    public final Location location;

    public LocationChangeNotifier(Location location) {
        this.location = location;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationListener) obj).onLocationChanged(this.location);
    }

    /**
     * Nothing was changed before delivery, so there is nothing to undo.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
