/*
 * Describes the remote asset module calls: each request names a session or pack, carries request
 * and auth bundles, and takes a callback through which the remote side answers later, since the
 * methods themselves return nothing.
 */
package oblanex;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/** Remote asset module service interface. */
public interface AssetModuleService extends IInterface {

  void requestDownloadStart(
      String sessionId, Bundle extra, Bundle auth, AssetPackCallback callback);

  void requestDownloadProgress(
      String sessionId, Bundle extra, Bundle auth, AssetPackCallback callback);

  void requestPackLocation(String sessionId, Bundle auth, AssetPackCallback callback);

  /**
   * The pack list is sent with Parcel.writeTypedList by the proxy, so its elements must be
   * Parcelable.
   */
  void requestPackDetails(
      String sessionId, List packs, Bundle auth, AssetPackCallback callback);

  void requestSessionStatus(
      String sessionId, Bundle extra, Bundle auth, AssetPackCallback callback);

  void requestExtraInfo(
      String sessionId, Bundle extra, Bundle auth, AssetPackCallback callback);

  /**
   * Unlike the other calls, this one keys on a pack name and sends no auth bundle.
   */
  void requestSingleAsset(String packName, Bundle extra, AssetPackCallback callback);
}
