/*
 * Sends each asset module call over a binder by flattening its arguments into a Parcel from
 * obtainData and passing it to sendTransaction with a code specific to that method. Every method
 * writes in the same order: identifier string, optional pack list, bundles, then the callback
 * binder. The remote side reads fields in write order, so that order is part of the protocol.
 */
package oblanex;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;
import v2.BinderProxy;

/**
 * A {@link BinderProxy} that writes each call into a
 * {@link Parcel} and then sends it to the remote binder.
 */

public final class AssetModuleServiceProxy extends BinderProxy implements AssetModuleService {

  /**
   * Constructs an asset module proxy from an IBinder interface.
   */
  public AssetModuleServiceProxy(IBinder remote) {
    // This descriptor must match the one LinkBinderTask passes to queryLocalInterface, or an
    // in-process service would not be found and would be wrapped in a proxy instead.
    super(remote, "com.google.android.play.core.oblanex.protocol.IAssetModuleService", 4);
  }

  @Override
  public final void requestDownloadStart(String sessionId, Bundle extra, Bundle auth,
      AssetPackCallback callback) {
    Parcel data = obtainData();
    data.writeString(sessionId);
    int flags = ParcelHelper.flags;
    // The 1 marks a present bundle, matching ParcelHelper.readParcelable, which reads this int and
    // returns null on 0; since writeToParcel is called directly, extra and auth must be non-null
    // here.
    data.writeInt(1);
    extra.writeToParcel(data, 0);
    data.writeInt(1);
    auth.writeToParcel(data, 0);
    // The callback is cast to IBinder, so it must be an object that is itself a binder, or this
    // cast throws ClassCastException.
    data.writeStrongBinder((IBinder) callback);
    // The code tells the receiver which method to run; each method here uses a different one, so
    // changing a code reroutes the call.
    sendTransaction(6, data);
  }

  @Override
  public final void requestSessionStatus(String sessionId, Bundle extra, Bundle auth,
      AssetPackCallback callback) {
    Parcel data = obtainData();
    data.writeString(sessionId);
    int flags = ParcelHelper.flags;
    data.writeInt(1);
    extra.writeToParcel(data, 0);
    data.writeInt(1);
    auth.writeToParcel(data, 0);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(7, data);
  }

  @Override
  public final void requestSingleAsset(String packName, Bundle extra, AssetPackCallback callback) {
    Parcel data = obtainData();
    data.writeString(packName);
    int flags = ParcelHelper.flags;
    data.writeInt(1);
    extra.writeToParcel(data, 0);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(5, data);
  }

  @Override
  public final void requestDownloadProgress(String sessionId, Bundle extra, Bundle auth,
      AssetPackCallback callback) {
    Parcel data = obtainData();
    data.writeString(sessionId);
    int flags = ParcelHelper.flags;
    data.writeInt(1);
    extra.writeToParcel(data, 0);
    data.writeInt(1);
    auth.writeToParcel(data, 0);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(9, data);
  }

  @Override
  public final void requestPackLocation(String sessionId, Bundle auth, AssetPackCallback callback) {
    Parcel data = obtainData();
    data.writeString(sessionId);
    int flags = ParcelHelper.flags;
    // Location requests carry only the auth bundle, so there is one presence marker rather than
    // two.
    data.writeInt(1);
    auth.writeToParcel(data, 0);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(10, data);
  }

  @Override
  public final void requestExtraInfo(String sessionId, Bundle extra, Bundle auth,
      AssetPackCallback callback) {
    Parcel data = obtainData();
    data.writeString(sessionId);
    int flags = ParcelHelper.flags;
    data.writeInt(1);
    extra.writeToParcel(data, 0);
    data.writeInt(1);
    auth.writeToParcel(data, 0);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(11, data);
  }

  @Override
  public final void requestPackDetails(String sessionId, List packs, Bundle auth,
      AssetPackCallback callback) {
    Parcel data = obtainData();
    data.writeString(sessionId);
    // writeTypedList writes the element count first, then each element, or -1 for a null list.
    data.writeTypedList(packs);
    int flags = ParcelHelper.flags;
    data.writeInt(1);
    auth.writeToParcel(data, 0);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(14, data);
  }
}
