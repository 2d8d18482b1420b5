/*
 * Binder listener type passed to GoogleMapDelegate.setOnCameraMoveListener; calls arrive through
 * OnCameraMoveListenerStub.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveListener extends IInterface {
}
