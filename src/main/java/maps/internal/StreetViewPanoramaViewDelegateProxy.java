/*
 * Client proxy for the Street View view. Each call goes out with a fixed transaction code: one-way
 * for plain lifecycle notifications, and with a reply for onCreate, onSaveInstanceState and
 * getStreetViewPanorama. The two bundle calls send the caller's bundle and refill that same object
 * from the reply when the reply's leading int is non-zero. Codes 2 through 9 match
 * MapViewDelegateProxy. Here onStart and onStop use 10 and 11, which MapViewDelegateProxy uses for
 * its ambient calls.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.ParcelUtil;
import com.google.android.gms.dynamic.IObjectWrapper;
import binder.BinderProxy;

public final class StreetViewPanoramaViewDelegateProxy extends BinderProxy implements StreetViewPanoramaViewDelegate {

    @Override // StreetViewPanoramaViewDelegate
    public final void onPause() {
        transactOneway(4, obtainParcel());
    }

    @Override // StreetViewPanoramaViewDelegate
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, bundle);
        Parcel _reply = transactWithReply(7, _data);
        // a non-zero marker means the reply carries the bundle's updated contents
        if (_reply.readInt() != 0) {
            bundle.readFromParcel(_reply);
        }
        _reply.recycle();
    }

    @Override // StreetViewPanoramaViewDelegate
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, bundle);
        Parcel _reply = transactWithReply(2, _data);
        // Example: a reply starting with 0 leaves the caller's bundle unchanged, while any other
        // int makes readFromParcel replace its contents.
        if (_reply.readInt() != 0) {
            bundle.readFromParcel(_reply);
        }
        _reply.recycle();
    }

    @Override // StreetViewPanoramaViewDelegate
    public final IObjectWrapper getStreetViewPanorama() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactWithReply(8, _data);
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override // StreetViewPanoramaViewDelegate
    public final void onDestroy() {
        transactOneway(5, obtainParcel());
    }

    @Override // StreetViewPanoramaViewDelegate
    public final void onLowMemory() {
        transactOneway(6, obtainParcel());
    }

    @Override // StreetViewPanoramaViewDelegate
    public final void onResume() {
        transactOneway(3, obtainParcel());
    }

    @Override // StreetViewPanoramaViewDelegate
    public final void onStart() {
        transactOneway(10, obtainParcel());
    }

    @Override // StreetViewPanoramaViewDelegate
    public final void onStop() {
        transactOneway(11, obtainParcel());
    }

    @Override // StreetViewPanoramaViewDelegate
    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        Parcel _data = obtainParcel();
        ParcelUtil.writeInterface(_data, callback);
        // The callback goes out as an interface binder, so the panorama arrives later through
        // OnStreetViewPanoramaReadyCallbackStub rather than in a reply.
        transactOneway(9, _data);
    }

    public StreetViewPanoramaViewDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate", 2);
    }
}
