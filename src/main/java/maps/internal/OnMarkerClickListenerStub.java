/*
 * Receiving side of marker clicks. Code 1 turns the incoming binder into a MarkerDelegate, wraps
 * it in a MarkerWrapper for the app listener, and sends the listener's boolean back in the reply.
 */
package maps.internal;

import android.os.Parcel;

import callbacks.MarkerClickListenerImpl;
import model.MarkerWrapper;
import maps.delegate.MarkerDelegate;
import maps.delegate.MarkerDelegateStub;
import maps.delegate.ParcelUtil;
import binder.BinderStub;

public abstract class OnMarkerClickListenerStub extends BinderStub implements OnMarkerClickListener {

    @Override
    public final boolean dispatchTransaction(final int transactionCode,
            final Parcel data, final Parcel reply, final int flags) {
        if (transactionCode == 1) {
            final MarkerDelegate marker = MarkerDelegateStub.asInterface(data.readStrongBinder());
            ParcelUtil.enforceNoDataAvail(data);
            final boolean _result = ((MarkerClickListenerImpl) this).listener.onMarkerClick(new MarkerWrapper(marker));
            reply.writeNoException();
            // The boolean goes back as an int after the no-exception header: true becomes 1 and
            // false becomes 0.
            reply.writeInt(_result ? 1 : 0);
            return true;
        }
        return false;
    }

    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 1);
    }
}
