/*
 * Bridges framework binding events to the controller: on connect it logs and posts a
 * LinkBinderTask holding the new binder, and on disconnect it posts an UnlinkBinderTask. Both run
 * later on the controller's handler rather than inside the framework callback.
 */
package oblanex;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Service connection that posts the binder link and unlink tasks to the manager's handler.
 */
public final class AssetServiceConnection implements ServiceConnection {

  public final BindingController manager;

  public AssetServiceConnection(BindingController manager) {
    this.manager = manager;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder binder) {
    manager.logger.e("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
    // The binder is captured in the task so it is still available when the handler runs it.
    manager.handler().post(new LinkBinderTask(this, binder));
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    manager.logger.e("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
    manager.handler().post(new UnlinkBinderTask(this));
  }
}
