package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's RemoteMessage, read from a Bundle as FCM delivers it: every string entry
 * whose key does not start with "google." / "gcm." / "from" / "collapse_key" is a data entry;
 * "gcm.notification.*" (or "gcm.n.*") entries make the notification part.
 */
public class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? new Bundle(bundle) : new Bundle();
    }

    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_type")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    public synchronized Notification getNotification() {
        if (notification == null && Notification.present(bundle)) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    /** The notification part of a message. */
    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        static boolean present(Bundle bundle) {
            for (String key : bundle.keySet()) {
                if (key.startsWith("gcm.notification.") || key.startsWith("gcm.n.")) {
                    return true;
                }
            }
            return false;
        }

        private String get(String name) {
            String value = bundle.getString("gcm.notification." + name);
            return value != null ? value : bundle.getString("gcm.n." + name);
        }

        private Integer getInteger(String name) {
            String value = get(name);
            try {
                return value != null ? Integer.valueOf(value) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        private boolean getBoolean(String name) {
            String value = get(name);
            return "1".equals(value) || Boolean.parseBoolean(value);
        }

        public String getTitle() {
            return get("title");
        }

        public String getBody() {
            return get("body");
        }

        public String getIcon() {
            return get("icon");
        }

        public Uri getImageUrl() {
            String value = get("image");
            return value != null ? Uri.parse(value) : null;
        }

        public String getSound() {
            String value = get("sound2");
            return value != null ? value : get("sound");
        }

        public String getTag() {
            return get("tag");
        }

        public String getColor() {
            return get("color");
        }

        public String getClickAction() {
            return get("click_action");
        }

        public String getChannelId() {
            return get("android_channel_id");
        }

        public Uri getLink() {
            String value = get("link");
            return value != null ? Uri.parse(value) : null;
        }

        public boolean getSticky() {
            return getBoolean("sticky");
        }

        public boolean getLocalOnly() {
            return getBoolean("local_only");
        }

        public boolean getDefaultSound() {
            return getBoolean("default_sound");
        }

        public boolean getDefaultLightSettings() {
            return getBoolean("default_light_settings");
        }

        public Integer getNotificationPriority() {
            return getInteger("notification_priority");
        }

        public Integer getVisibility() {
            return getInteger("visibility");
        }

        public Integer getNotificationCount() {
            return getInteger("notification_count");
        }

        public Long getEventTime() {
            String value = get("event_time");
            try {
                return value != null ? Long.valueOf(value) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public int[] getLightSettings() {
            return null;
        }

        public long[] getVibrateTimings() {
            return null;
        }
    }
}
