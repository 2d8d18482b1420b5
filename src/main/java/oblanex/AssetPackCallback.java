/*
 * Receives the remote side's answers to asset module requests: pack locations as a list, and
 * status, pack states or transfer failures as bundles.
 */
package oblanex;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/** Remote asset pack callback. */
public interface AssetPackCallback extends IInterface {

  void onPackLocations(List pack);

  void onStatus(Bundle resultState);

  void onPackStates(Bundle extra, Bundle auth);

  void onTransferFailed(Bundle bulk, Bundle states);
}
