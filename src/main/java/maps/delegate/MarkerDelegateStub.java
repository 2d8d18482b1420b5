/*
 * Receiving-side base for a marker that also converts a raw binder into a MarkerDelegate.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

import binder.BinderStub;

public abstract class MarkerDelegateStub extends BinderStub implements MarkerDelegate {
    protected MarkerDelegateStub() {
        super(null, 0);
    }

    public static MarkerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        // Within the same process the binder returns its own local implementation, which is used
        // directly; otherwise a MarkerDelegateProxy wraps the remote binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof MarkerDelegate) {
            return (MarkerDelegate) queryLocalInterface;
        }

        return new MarkerDelegateProxy(iBinder);
    }
}
