package sun.umeox.call.ui.rtm;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the screen on while an incoming call rings: a call invitation wakes it, and answering (or the end of
 * the ring time) lets it go.
 */
public class ScreenManager {

    /** The longest the screen is held on for one invitation, as long as a call may ring. */
    private static final long RING_TIMEOUT_MS = 60000;

    private static PowerManager.WakeLock wakeLock;

    private ScreenManager() {
    }

    /** Turns the screen on for an incoming call; without a context or power service nothing happens. */
    @SuppressWarnings("deprecation")
    public static synchronized void wakeScreen(Context context) {
        if (context == null) {
            return;
        }
        PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }
        if (wakeLock == null) {
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "brasavel:incoming_call");
            wakeLock.setReferenceCounted(false);
        }
        wakeLock.acquire(RING_TIMEOUT_MS);
    }

    /** Lets the screen go off again as the system decides. */
    public static synchronized void releaseScreen() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
