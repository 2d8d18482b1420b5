package oblanex;

import android.content.Context;
import com.google.android.play.core.internal.zzat;

import w3.TaskCompletionListener;

/** Task that binds to the service before running the given task. */
public final class BindServiceTask extends ErrorReportingTask {
  public final BindingController holder;

  public final ErrorReportingTask task;

  public BindServiceTask(
      BindingController holder, TaskCompletionListener callback, ErrorReportingTask task) {
    super(callback);
    this.holder = holder;
    this.task = task;
  }

  @Override
  public final void execute() {
    if (holder.service != null || holder.binding) {
      // Already bound to the service, it is safe to execute the task.
      // Or, binding is pending to the service, queue the task.
      if (holder.binding) {
        holder.logger.e("Waiting to bind to the service.");
        holder.pendingTasks.add(task);
      } else {
        task.run();
      }
      return;
    }
    holder.logger.e("Initiate binding to the service.");
    holder.pendingTasks.add(task);
    holder.connection = new AssetServiceConnection(holder);
    // The flag is set before bindService so that tasks arriving meanwhile are queued rather than
    // starting a second bind.
    holder.binding = true;
    if (!holder.context.bindService(holder.intent, holder.connection, Context.BIND_AUTO_CREATE)) {
      holder.logger.e("Failed to bind to the service.");
      holder.binding = false;
      // On a failed bind every queued task, including this one, gets the error and the queue is
      // emptied.
      for (ErrorReportingTask t : holder.pendingTasks) {
        t.reportError(new zzat());
      }
      holder.pendingTasks.clear();
    }
  }
}
