/*
 * Runs on the controller's handler after a connection arrives: turns the binder into an
 * AssetModuleService, stores it on the controller, registers the death recipient, then runs and
 * clears every task queued while binding was pending.
 */
package oblanex;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import v3.StateRegistry;

import java.util.Objects;

/** Task to link a binder when the connection is ready. */
public final class LinkBinderTask extends ErrorReportingTask {

  public final AssetServiceConnection connection;

  public final IBinder binder;

  public LinkBinderTask(AssetServiceConnection connection, IBinder binder) {
    this.connection = connection;
    this.binder = binder;
  }

  @Override
  public final void execute() {
    BindingController holder = connection.manager;
    Objects.requireNonNull((StateRegistry) holder.stateRegistry);
    // Reading the field makes sure the stub class is initialized.
    int flags = AssetModuleServiceStub.flags;
    AssetModuleService service;
    if (binder == null) {
      service = null;
    } else {
      IInterface local = binder.queryLocalInterface(
          "com.google.android.play.core.oblanex.protocol.IAssetModuleService");
      // A same-process service is returned by queryLocalInterface and used directly; a binder from
      // another process yields no local interface and is wrapped in a proxy that sends parcels.
      service = local instanceof AssetModuleService
          ? (AssetModuleService) local
          : new AssetModuleServiceProxy(binder);
    }
    holder.service = service;

    holder.logger.e("linkToDeath");
    try {
      // A RemoteException here is only logged, so queued tasks still run even if death
      // notification could not be registered.
      holder.service.asBinder().linkToDeath(holder.deathRecipient, 0);
    } catch (RemoteException e) {
      holder.logger.d(e, "linkToDeath failed");
    }

    // Binding is cleared before the queue drains so that a BindServiceTask run from here runs its
    // task directly instead of queueing it again.
    holder.binding = false;
    for (Runnable r : holder.pendingTasks) {
      r.run();
    }
    // Clearing after the loop means each queued task runs exactly once; tasks added during the
    // loop would be dropped too.
    connection.manager.pendingTasks.clear();
  }
}
