package sun.umeox.base.widget.chrono;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.Chronometer;

import java.util.Locale;

/**
 * Drives a {@link Chronometer} and keeps its state (running, paused, stopped) and times in
 * SharedPreferences under a key, so a recreated screen can pick it up again with
 * {@link #resumeState()}.
 */
public class ChronometerTime {

    private static final int STATE_STOPPED = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_PAUSED = 2;

    private final Chronometer chronometer;
    private final SharedPreferences preferences;
    private final String keyState;
    private final String keyBase;
    private final String keyPausedAt;
    private boolean hourFormat;

    private ChronometerTime(Chronometer chronometer, String key, SharedPreferences preferences) {
        this.chronometer = chronometer;
        this.preferences = preferences;
        this.keyState = key + "_state";
        this.keyBase = key + "_base";
        this.keyPausedAt = key + "_pausedAt";
    }

    public static ChronometerTime getInstance(Chronometer chronometer, String key, SharedPreferences preferences) {
        return new ChronometerTime(chronometer, key, preferences);
    }

    /** true: the chronometer shows HH:MM:SS; false: its own MM:SS. */
    public void hourFormat(boolean hourFormat) {
        this.hourFormat = hourFormat;
        if (hourFormat) {
            chronometer.setOnChronometerTickListener(c ->
                    c.setText(formatHours(SystemClock.elapsedRealtime() - c.getBase())));
        } else {
            chronometer.setOnChronometerTickListener(null);
        }
        showElapsed(0);
    }

    public boolean isRunning() {
        return preferences.getInt(keyState, STATE_STOPPED) == STATE_RUNNING;
    }

    /** Starts from zero, or goes on from where a pause left it. */
    public void startChronometer() {
        long now = SystemClock.elapsedRealtime();
        long base = now;
        if (preferences.getInt(keyState, STATE_STOPPED) == STATE_PAUSED) {
            long elapsed = preferences.getLong(keyPausedAt, 0) - preferences.getLong(keyBase, 0);
            base = now - Math.max(0, elapsed);
        }
        chronometer.setBase(base);
        chronometer.start();
        preferences.edit().putInt(keyState, STATE_RUNNING).putLong(keyBase, base).apply();
    }

    public void pauseChronometer() {
        chronometer.stop();
        preferences.edit().putInt(keyState, STATE_PAUSED)
                .putLong(keyPausedAt, SystemClock.elapsedRealtime()).apply();
    }

    /** Stops and clears back to zero. */
    public void stopChronometer() {
        chronometer.stop();
        chronometer.setBase(SystemClock.elapsedRealtime());
        showElapsed(0);
        preferences.edit().putInt(keyState, STATE_STOPPED).remove(keyBase).remove(keyPausedAt).apply();
    }

    /** Restores the saved state: a running one goes on counting, a paused one shows its time. */
    public void resumeState() {
        int state = preferences.getInt(keyState, STATE_STOPPED);
        long base = preferences.getLong(keyBase, SystemClock.elapsedRealtime());
        if (state == STATE_RUNNING) {
            chronometer.setBase(base);
            chronometer.start();
        } else if (state == STATE_PAUSED) {
            long elapsed = preferences.getLong(keyPausedAt, base) - base;
            chronometer.setBase(SystemClock.elapsedRealtime() - elapsed);
            showElapsed(elapsed);
        } else {
            chronometer.setBase(SystemClock.elapsedRealtime());
            showElapsed(0);
        }
    }

    private void showElapsed(long elapsedMillis) {
        if (hourFormat) {
            chronometer.setText(formatHours(elapsedMillis));
        } else {
            long seconds = Math.max(0, elapsedMillis / 1000);
            chronometer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    private static String formatHours(long elapsedMillis) {
        long seconds = Math.max(0, elapsedMillis / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
