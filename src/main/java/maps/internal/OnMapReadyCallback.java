/*
 * Binder callback that hands over the ready map as a GoogleMapDelegate, which
 * OnMapReadyCallbackStub passes as null when no binder arrives.
 */
package maps.internal;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {
    void onMapReady(GoogleMapDelegate googleMap);
}
