/*
 * Finishes the call screen after its delay unless it is already finishing.
 */
package sun.umeox.call.ui

internal class SignalExitRunnable(private val activity: OutActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
