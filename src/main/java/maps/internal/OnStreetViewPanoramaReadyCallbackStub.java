/*
 * Receiving side of the Street View ready callback. For code 1 it resolves the incoming binder to
 * a StreetViewPanoramaDelegate, using the in-process object when queryLocalInterface finds one and
 * a StreetViewPanoramaDelegateProxy otherwise. It then notifies the StreetViewReadyImpl's listener
 * and writes an exception-free reply. Other codes return false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import callbacks.StreetViewPanoramaReadyListener;
import callbacks.StreetViewReadyImpl;
import common.Preconditions;
import maps.delegate.ParcelUtil;
import binder.BinderStub;

public abstract class OnStreetViewPanoramaReadyCallbackStub extends BinderStub implements OnStreetViewPanoramaReadyCallback {

    @Override
    public final boolean dispatchTransaction(final int transactionCode, final Parcel data, final Parcel reply, final int flags) {
        if (transactionCode == 1) {
            final IBinder binder = data.readStrongBinder();
            final StreetViewPanoramaDelegate panorama;
            if (binder == null) {
                panorama = null;
            } else {
                // use the local implementation when in-process, otherwise wrap the remote binder
                final IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                panorama = local instanceof StreetViewPanoramaDelegate ? (StreetViewPanoramaDelegate) local : new StreetViewPanoramaDelegateProxy(binder);
            }
            ParcelUtil.enforceNoDataAvail(data);
            final StreetViewPanoramaReadyListener listener = ((StreetViewReadyImpl) this).listener;
            // The panorama goes through Preconditions.checkNotNull with the label "delegate". The
            // listener call below takes no arguments, so this check is the only use of panorama.
            Preconditions.checkNotNull(panorama, "delegate");
            listener.onStreetViewPanoramaReady();
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public OnStreetViewPanoramaReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback", 1);
    }
}
