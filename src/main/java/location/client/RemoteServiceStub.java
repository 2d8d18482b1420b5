/*
 * Binder base class: it attaches itself under the given descriptor and leaves codes above
 * LAST_CALL_TRANSACTION to Binder. For other codes it checks the caller's interface token before
 * handing the call to onCustomTransact, which subclasses override.
 */
package location.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub extends Binder implements IInterface {

    public RemoteServiceStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        final boolean result;
        if (code > Binder.LAST_CALL_TRANSACTION) {
            result = super.onTransact(code, data, reply, flags);
        } else {
            // Throws SecurityException when the caller wrote a different descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
            result = false;
        }
        // onCustomTransact is skipped only when Binder itself handled a system code.
        return result || this.onCustomTransact(code, data, reply, flags);
    }

    /**
     * Handle transactions different than the binder ones
     */
    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
        // Without an override, every call here ends in a NullPointerException.
        try {
            throw null;
        } catch (NullPointerException exception) {
            throw exception;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

}
