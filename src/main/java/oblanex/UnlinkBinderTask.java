/*
 * Handles a service disconnect on the controller's handler: removes the death recipient from the
 * old binder, then clears service and binding so the next BindServiceTask binds again.
 */
package oblanex;

/** Task to unlink a binder when the connection is disconnected. */
public final class UnlinkBinderTask extends ErrorReportingTask {

  public final AssetServiceConnection connection;

  public UnlinkBinderTask(AssetServiceConnection connection) {
    this.connection = connection;
  }

  @Override
  public final void execute() {
    BindingController holder = connection.manager;
    holder.logger.e("unlinkToDeath");
    // This reads holder.service, so it relies on a prior LinkBinderTask having set it.
    holder.service.asBinder().unlinkToDeath(holder.deathRecipient, 0);

    holder.service = null;
    holder.binding = false;
  }
}
