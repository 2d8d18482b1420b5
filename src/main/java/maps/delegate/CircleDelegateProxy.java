/*
 * Binder proxy for a remote circle: each method writes the interface token, transacts under a
 * fixed code and reads any int answer from the reply before recycling it.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;

public final class CircleDelegateProxy extends BinderProxy implements CircleDelegate {
    public CircleDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 2);
    }

    @Override
    public final boolean equalsDelegate(CircleDelegate circleDelegate) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // The other circle travels as a strong binder; any nonzero int in the reply counts as
        // equal.
        ParcelUtil.writeStrongInterface(data, circleDelegate);
        Parcel reply = transactAndReadException(17, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final int getHashCodeValue() throws RemoteException {
        // Only the token is sent; the reply carries the remote hash as one int.
        Parcel reply = transactAndReadException(18, obtainAndWriteInterfaceToken());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void destroy() {
        transactVoid(1, obtainAndWriteInterfaceToken());
    }
}
