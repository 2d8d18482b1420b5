package oblanex;

import androidx.annotation.Nullable;
import w3.TaskCompletionListener;

/** A task that reports errors via a callback. */
public abstract class ErrorReportingTask implements Runnable {

  public final @Nullable TaskCompletionListener callback;

  public ErrorReportingTask() {
    this.callback = null;
  }

  public ErrorReportingTask(@Nullable TaskCompletionListener callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Every Exception from execute() goes to reportError, so run() never throws one to the
    // executing thread or handler.
    try {
      execute();
    } catch (Exception e) {
      reportError(e);
    }
  }

  /** Runs the task; an exception thrown here is passed to {@link #reportError(Exception)}. */
  public abstract void execute();

  /**
   * Only the callback hears of the error; with no callback, the exception from execute() is
   * dropped silently.
   */
  public final void reportError(Exception e) {
    if (callback != null) {
      callback.setException(e);
    }
  }
}
