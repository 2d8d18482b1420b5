/*
 * Caller side of the location service interface: each method takes a parcel from BinderProxy,
 * writes its argument and sends it with its own transaction code under the descriptor given to the
 * superclass.
 */
package location.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzl;

import binder.BinderProxy;

public final class LocationManagerServiceProxy extends BinderProxy implements LocationManagerService {

    
    public LocationManagerServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 1);
    }

    @Override
    public final void requestLocationUpdates(zzl paramzzl) {
        Parcel parcel = obtainParcel();
        int version = ParcelHelper.version;
        // A 1 ahead of writeToParcel marks a non-null argument, the usual AIDL encoding.
        parcel.writeInt(1);
        paramzzl.writeToParcel(parcel, 0);
        // The code picks the remote method, so it must match the service side.
        transact(75, parcel);
    }

    @Override
    public final void registerListener(zzbe paramzzbe) {
        Parcel parcel = obtainParcel();
        int version = ParcelHelper.version;
        parcel.writeInt(1);
        paramzzbe.writeToParcel(parcel, 0);
        transact(59, parcel);
    }

    @Override
    public final void flushLocations() {
        Parcel parcel = obtainParcel();
        int version = ParcelHelper.version;
        parcel.writeInt(0);
        transact(12, parcel);
    }
}
