/*
 * Binder proxy for a remote tile provider that adds no calls of its own.
 */
package maps.delegate;

import android.os.IBinder;

import binder.BinderProxy;

public final class TileProviderDelegateProxy extends BinderProxy implements TileProviderDelegate {
    public TileProviderDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 2);
    }
}
