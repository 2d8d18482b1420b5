/*
 * Client side of the camera-update factory. Each method packs its argument into a parcel from
 * obtainParcel and sends it with transactWithReply under a fixed code. It then unwraps the strong
 * binder in the reply as an IObjectWrapper. The reply is recycled only after that binder has been
 * read from it.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import maps.delegate.ParcelUtil;
import com.google.android.gms.dynamic.IObjectWrapper;
import binder.BinderProxy;

public final class CameraUpdateFactoryDelegateProxy extends BinderProxy implements CameraUpdateFactoryDelegate {

    @Override // CameraUpdateFactoryDelegate
    public final IObjectWrapper newCameraPosition(CameraPosition position) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, position);
        Parcel _reply = transactWithReply(7, _data);
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        // Recycling hands the reply parcel back to the pool, so nothing may be read from it after
        // this line.
        _reply.recycle();
        return _result;
    }

    @Override // CameraUpdateFactoryDelegate
    public final IObjectWrapper newLatLngBounds(LatLngBounds bounds) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, bounds);
        // The fixed int 25 is part of the payload for code 10 and must stay after the bounds, in
        // this order.
        _data.writeInt(25);
        Parcel _reply = transactWithReply(10, _data);
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    public CameraUpdateFactoryDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 2);
    }
}
