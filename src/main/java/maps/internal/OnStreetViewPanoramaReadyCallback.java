/*
 * Binder callback type passed to getStreetViewPanoramaAsync; calls arrive through
 * OnStreetViewPanoramaReadyCallbackStub.
 */
package maps.internal;

import android.os.IInterface;

public interface OnStreetViewPanoramaReadyCallback extends IInterface {
}
