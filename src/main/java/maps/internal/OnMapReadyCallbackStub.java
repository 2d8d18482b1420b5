/*
 * Receiving side of the map-ready callback. For code 1 it turns the incoming binder into a
 * GoogleMapDelegate, using the in-process object or a GoogleMapDelegateProxy around the remote
 * binder. It then calls the subclass's onMapReady and writes an exception-free reply. A null
 * binder reaches onMapReady as null.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import maps.delegate.ParcelUtil;
import binder.BinderStub;

public abstract class OnMapReadyCallbackStub extends BinderStub implements OnMapReadyCallback {

    @Override
    public final boolean dispatchTransaction(final int transactionCode, final Parcel data, final Parcel reply, final int flags) {
        if (transactionCode == 1) {
            final IBinder binder = data.readStrongBinder();
            final GoogleMapDelegate googleMap;
            if (binder == null) {
                googleMap = null;
            } else {
                // use the local implementation when in-process, otherwise wrap the remote binder
                final IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                // If queryLocalInterface returns an object that is not a GoogleMapDelegate, or
                // returns null, a proxy is built instead.
                googleMap = local instanceof GoogleMapDelegate ? (GoogleMapDelegate) local : new GoogleMapDelegateProxy(binder);
            }
            ParcelUtil.enforceNoDataAvail(data);
            // onMapReady is not implemented in this abstract class, so a concrete subclass
            // supplies it.
            this.onMapReady(googleMap);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 1);
    }
}
