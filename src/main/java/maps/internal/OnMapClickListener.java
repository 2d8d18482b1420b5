package maps.internal;

import android.os.IInterface;

/**
 * Marker interface for the map-click callback binder.
 */
public interface OnMapClickListener extends IInterface {
}
