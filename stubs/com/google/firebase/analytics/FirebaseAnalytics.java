package com.google.firebase.analytics;

import android.content.Context;

/** Stand-in for Firebase Analytics: the app only takes its instance; nothing is recorded. */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
