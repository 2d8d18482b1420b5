/*
 * Process-wide holder for the sign-in preferences file, created lazily once and read under a lock.
 * getInstance builds the single instance from the application context under a static lock, and
 * getString reads one key under a per-instance lock.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {

    public static final ReentrantLock staticLock = new ReentrantLock();

    @Nullable
    public static SignInPreferences instance;

    public final SharedPreferences prefs;
    public final ReentrantLock prefsLock = new ReentrantLock();

    public SignInPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE, so the file is private to this app.
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    @NonNull
    public static SignInPreferences getInstance(@NonNull Context context) {
        // A null context fails here with NullPointerException before any lock is taken.
        Objects.requireNonNull(context, "null reference");
        staticLock.lock();
        try {
            if (instance == null) {
                // Later calls return this same instance and ignore their own context.
                instance = new SignInPreferences(context.getApplicationContext());
            }

            return instance;
        } finally {
            staticLock.unlock();
        }
    }

    @Nullable
    public final String getString(@NonNull String key) {
        prefsLock.lock();

        String value;
        try {
            // A missing key yields null.
            value = prefs.getString(key, null);
        } finally {
            prefsLock.unlock();
        }

        return value;
    }
}
