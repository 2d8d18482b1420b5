/*
 * Receiving side of map-click events. For transaction code 1 it reads an optional LatLng from the
 * incoming parcel, passes it to the MapClickListenerImpl's listener and writes an exception-free
 * reply; other codes return false.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import callbacks.MapClickListenerImpl;
import maps.delegate.ParcelUtil;
import binder.BinderStub;

public abstract class OnMapClickListenerStub extends BinderStub implements OnMapClickListener {

    @Override
    public final boolean dispatchTransaction(final int transactionCode, final Parcel data, final Parcel reply, final int flags) {
        // Example: a payload starting with the int 0 gives onMapClick(null), while a non-zero int
        // followed by a LatLng gives onMapClick with that point.
        if (transactionCode == 1) {
            // a zero marker stands for a null LatLng
            final LatLng latLng = data.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(data);
            // Runs only after the LatLng has been read, so the check sees the parcel after the
            // whole payload has been consumed.
            ParcelUtil.enforceNoDataAvail(data);
            ((MapClickListenerImpl) this).listener.onMapClick(latLng);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 1);
    }
}
