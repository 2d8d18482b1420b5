package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callee side base of the Play services binder copies (maps): checks the interface token of each
 * user call, then hands it to dispatchTransaction. A null descriptor attaches no interface and
 * checks no token.
 */
public abstract class BinderStub extends Binder implements IInterface {
    private final String descriptor;

    /** The int is the shrinker's class-merging id; it has no meaning here. */
    public BinderStub(String descriptor, int unused) {
        this.descriptor = descriptor;
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else if (descriptor != null) {
            // Throws SecurityException when the caller wrote another interface token.
            data.enforceInterface(descriptor);
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    /** Handles one user call; returns false for a code the interface does not have. */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
