/*
 * Caller side of the callback interface: code 1 sends a parcelled result and code 2 an empty
 * parcel, both via transactOneway, matching the codes StatusCallbackStub dispatches.
 */
package location.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzac;

import binder.BinderProxy;

public final class StatusCallbackProxy extends BinderProxy implements StatusCallbackInterface {

    public StatusCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 1);
    }

    /** Code 1 carries the result, as StatusCallbackStub reads it. */
    @Override
    public final void onLocationResult(zzac result) {
        Parcel parcel = obtainParcel();
        // 1 marks a non-null result ahead of its fields.
        parcel.writeInt(1);
        result.writeToParcel(parcel, 0);
        transactOneway(1, parcel);
    }

    @Override
    public final void onRemoveComplete() {
        transactOneway(2, obtainParcel());
    }
}
