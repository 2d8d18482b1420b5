/*
 * Receiving side of the camera-move listener. Transaction code 1 runs the wrapped listener's
 * onCameraMove and writes an exception-free reply; any other code returns false.
 */
package maps.internal;

import android.os.Parcel;

import callbacks.CameraMoveListenerImpl;
import binder.BinderStub;

public abstract class OnCameraMoveListenerStub extends BinderStub implements OnCameraMoveListener {
    @Override
    public final boolean dispatchTransaction(final int transactionCode,
            final Parcel data, final Parcel reply, final int flags) {
        // The cast on the next line requires every concrete subclass to be a
        // CameraMoveListenerImpl; any other subclass fails there with ClassCastException.
        if (transactionCode == 1) { // onCameraMove
            ((CameraMoveListenerImpl) this).listener.onCameraMove();
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener",
                1);
    }
}
