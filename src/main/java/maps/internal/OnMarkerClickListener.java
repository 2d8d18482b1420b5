/*
 * Binder listener type passed to GoogleMapDelegate.setOnMarkerClickListener; calls arrive through
 * OnMarkerClickListenerStub.
 */
package maps.internal;

import android.os.IInterface;

public interface OnMarkerClickListener extends IInterface {
}
