/*
 * Binder interface with three void calls that the registry sends to the location service;
 * LocationManagerServiceProxy implements it.
 */
package location.client;

import android.os.IInterface;

import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzl;

public interface LocationManagerService extends IInterface {
    void requestLocationUpdates(zzl zzlVar);

    void registerListener(zzbe zzbeVar);

    void flushLocations();
}
