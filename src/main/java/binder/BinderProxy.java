package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side base of the Play services binder copies (maps, location): makes the request parcel
 * with the interface token and makes two-way calls that read the callee's exception. The void
 * calls turn a RemoteException into a RuntimeException, as their callers declare none.
 */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    /** The int is the shrinker's class-merging id; it has no meaning here. */
    public BinderProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new request parcel holding the interface token. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        return obtainParcel();
    }

    /** Sends data (recycled here), reads the exception, and returns the reply for the caller to read and recycle. */
    public final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        return transactAndReadException(code, data);
    }

    /** A two-way call without a result: waits for the reply, reads its exception, recycles both parcels. */
    public final void transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final void transactVoid(int code, Parcel data) {
        transact(code, data);
    }

    /** Not FLAG_ONEWAY: like transact, it waits and reads the exception, as the library's helper does. */
    public final void transactOneway(int code, Parcel data) {
        transact(code, data);
    }
}
