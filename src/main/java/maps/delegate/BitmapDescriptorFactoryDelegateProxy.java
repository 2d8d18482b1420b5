/*
 * Client-side binder proxy that sends descriptor-factory requests across a binder and turns each
 * reply into an object wrapper. Each call builds a data parcel headed by the interface token,
 * sends it under a fixed transaction code, reads one strong binder from the reply and recycles the
 * reply.
 */
package maps.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptorFactoryDelegateProxy extends BinderProxy implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 2);
    }

    @Override
    public final IObjectWrapper fromResourceId(int i) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(i);
        Parcel reply = transactAndReadException(1, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // The bitmap goes out as a parcelable under transaction code 6, while the resource id
        // above goes as a plain int under code 1.
        ParcelUtil.writeParcelable(data, bitmap);
        Parcel reply = transactAndReadException(6, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
