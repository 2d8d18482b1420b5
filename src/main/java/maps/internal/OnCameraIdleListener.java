/*
 * Binder listener type passed to GoogleMapDelegate.setOnCameraIdleListener; it declares no methods
 * of its own.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraIdleListener extends IInterface {
}
