/*
 * Binder proxy for a remote polyline: each method writes the interface token, transacts under a
 * fixed code and reads any int answer from the reply before recycling it.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;

public final class PolylineDelegateProxy extends BinderProxy implements PolylineDelegate {
    public PolylineDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 2);
    }

    @Override
    public final boolean equalsDelegate(PolylineDelegate other) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // The other polyline is written as a strong binder; any nonzero reply int counts as equal.
        ParcelUtil.writeStrongInterface(data, other);
        Parcel reply = transactAndReadException(15, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void destroy() {
        transactVoid(1, obtainAndWriteInterfaceToken());
    }

    @Override
    public final int getHashCodeValue() throws RemoteException {
        // Only the token is sent; the reply holds the remote hash as one int.
        Parcel reply = transactAndReadException(16, obtainAndWriteInterfaceToken());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
