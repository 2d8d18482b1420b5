package location.client;

import android.os.IBinder;

import binder.BinderProxy;

/**
 * Client proxy for the same callback interface, sent under the same descriptor.
 */
public final class StatusCallbackProxy extends BinderProxy implements StatusCallbackInterface {

    public StatusCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 1);
    }
}
