/*
 * Binder proxy for a remote marker. Every call starts a data parcel with the interface token and
 * sends it under its own transaction code. Calls that return something read exactly one int or
 * string from the reply and then recycle it. The void calls, such as showing or hiding the info
 * window, go through transactVoid and read nothing back.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class MarkerDelegateProxy extends BinderProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 2);
    }

    @Override
    public final boolean equalsDelegate(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // The other marker is written as a strong binder; a nonzero reply int means the remote
        // side judged them equal.
        ParcelUtil.writeStrongInterface(data, markerDelegate);
        Parcel reply = transactAndReadException(16, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final int getHashCodeValue() throws RemoteException {
        Parcel reply = transactAndReadException(17, obtainAndWriteInterfaceToken());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final String getStringValue() throws RemoteException {
        // Reads a single string from the reply and passes it through unchanged, including null.
        Parcel reply = transactAndReadException(8, obtainAndWriteInterfaceToken());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void hideInfoWindow() {
        transactVoid(12, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void destroy() {
        transactVoid(1, obtainAndWriteInterfaceToken());
    }

    @Override
    public final boolean isInfoWindowShown() throws RemoteException {
        Parcel reply = transactAndReadException(13, obtainAndWriteInterfaceToken());
        // the value is read but not used
        int marker = ParcelUtil.MARKER;
        // Nonzero means the info window is shown; zero means it is not.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void showInfoWindow() {
        transactVoid(11, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void setWrappedObject(IObjectWrapper iObjectWrapper) {
        Parcel data = obtainAndWriteInterfaceToken();
        // The wrapper travels as a strong binder, so the remote side receives a live binder
        // reference to it.
        ParcelUtil.writeStrongInterface(data, iObjectWrapper);
        transactVoid(18, data);
    }
}
