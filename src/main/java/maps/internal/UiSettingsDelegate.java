/*
 * Contract for toggling map UI controls; both calls take no arguments and return nothing.
 */
package maps.internal;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {

    void setCompassEnabled();

    void setZoomControlsEnabled();

}
