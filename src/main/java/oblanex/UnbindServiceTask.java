/*
 * Unbinds from the service if one is linked, clearing service, connection and binding state, then
 * resets the controller.
 */
package oblanex;

/** Task that unbinds from the service and resets the controller. */
public final class UnbindServiceTask extends ErrorReportingTask {
  public final BindingController holder;

  public UnbindServiceTask(BindingController holder) {
    this.holder = holder;
  }

  @Override
  public final void execute() {
    // When no service is linked, unbindService is skipped, but reset below still runs.
    if (holder.service != null) {
      holder.logger.e("Unbind from service.");
      holder.context.unbindService(holder.connection);
      holder.binding = false;
      holder.service = null;
      holder.connection = null;
    }
    holder.reset();
  }
}
