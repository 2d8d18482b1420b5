/*
 * Binder proxy for a Street View panorama that holds only its descriptor and BinderProxy setup and
 * adds no calls of its own.
 */
package maps.internal;

import android.os.IBinder;

import binder.BinderProxy;

public final class StreetViewPanoramaDelegateProxy extends BinderProxy implements StreetViewPanoramaDelegate {

    public StreetViewPanoramaDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 2);
    }
}
