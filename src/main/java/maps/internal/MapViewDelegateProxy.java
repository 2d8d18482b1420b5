/*
 * Client proxy that forwards every MapViewDelegate call over the binder with a fixed transaction
 * code. Lifecycle notifications without results go through transactOneway, so the caller does not
 * wait. onCreate, onSaveInstanceState and getMap use transactWithReply because they need data
 * back. The two bundle methods send the caller's bundle and then refill that same object from the
 * reply, so changes made on the remote side become visible to the caller.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.ParcelUtil;
import com.google.android.gms.dynamic.IObjectWrapper;
import binder.BinderProxy;

public final class MapViewDelegateProxy extends BinderProxy implements MapViewDelegate {

    @Override // MapViewDelegate
    public final void onEnterAmbient() {
        transactOneway(11, obtainParcel());
    }

    @Override // MapViewDelegate
    public final void onPause() {
        transactOneway(4, obtainParcel());
    }

    @Override // MapViewDelegate
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, bundle);
        Parcel _reply = transactWithReply(7, _data);
        // a non-zero marker means the reply carries the bundle's updated contents
        if (_reply.readInt() != 0) {
            bundle.readFromParcel(_reply);
        }
        // Recycled only after readFromParcel has consumed the bundle, because the bundle's bytes
        // are read out of this reply.
        _reply.recycle();
    }

    /**
     * Waits for a reply too, so the remote side writes the saved state into the caller's bundle.
     */
    @Override // MapViewDelegate
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, bundle);
        Parcel _reply = transactWithReply(2, _data);
        if (_reply.readInt() != 0) {
            bundle.readFromParcel(_reply);
        }
        _reply.recycle();
    }

    @Override // MapViewDelegate
    public final void onExitAmbient(Bundle bundle) {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, bundle);
        // Sent one-way, so unlike onCreate the bundle is never read back and remote changes to it
        // do not reach the caller.
        transactOneway(10, _data);
    }

    @Override // MapViewDelegate
    public final IObjectWrapper getMap() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactWithReply(8, _data);
        // The map arrives as a strong binder and is wrapped as IObjectWrapper; it has to be read
        // before the reply is recycled.
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override // MapViewDelegate
    public final void onDestroy() {
        transactOneway(5, obtainParcel());
    }

    @Override // MapViewDelegate
    public final void onLowMemory() {
        transactOneway(6, obtainParcel());
    }

    @Override // MapViewDelegate
    public final void onResume() {
        transactOneway(3, obtainParcel());
    }

    @Override // MapViewDelegate
    public final void onStart() {
        transactOneway(12, obtainParcel());
    }

    @Override // MapViewDelegate
    public final void onStop() {
        transactOneway(13, obtainParcel());
    }

    @Override // MapViewDelegate
    public final void getMapAsync(OnMapReadyCallback callback) {
        Parcel _data = obtainParcel();
        // The callback is written as an interface binder, so the ready map can arrive later
        // through OnMapReadyCallbackStub after this one-way call has returned.
        ParcelUtil.writeInterface(_data, callback);
        transactOneway(9, _data);
    }

    public MapViewDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate", 2);
    }
}
