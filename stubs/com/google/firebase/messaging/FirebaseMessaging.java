package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's entry point: gives this installation's registration
 * token. The token is the system property "watch.fcm.token" when set, else a random one made once
 * per process.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            String fixed = System.getProperty("watch.fcm.token");
            token = fixed != null && !fixed.isEmpty() ? fixed : "fcm-" + UUID.randomUUID();
        }
        return Task.forResult(token);
    }
}
