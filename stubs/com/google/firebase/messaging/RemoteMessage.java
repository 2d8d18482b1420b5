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

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getTo() {
        return bundle.getString("google.to");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public String getCollapseKey() {
        return bundle.getString("collapse_key");
    }

    public long getSentTime() {
        Object value = bundle.get("google.sent_time");
        if (value instanceof Long) {
            return (Long) value;
        }
        try {
            return value != null ? Long.parseLong(value.toString()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public int getTtl() {
        Object value = bundle.get("google.ttl");
        try {
            return value != null ? Integer.parseInt(value.toString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getPriority() {
        return "high".equals(bundle.getString("google.priority")) ? 1 : 2;
    }

    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    /** Builds a message as a run or test sends it. */
    public static class Builder {
        private final Bundle bundle = new Bundle();
        private final Map<String, String> data = new LinkedHashMap<>();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder clearData() {
            data.clear();
            return this;
        }

        public Builder setMessageId(String messageId) {
            bundle.putString("google.message_id", messageId);
            return this;
        }

        public Builder setMessageType(String messageType) {
            bundle.putString("message_type", messageType);
            return this;
        }

        public Builder setCollapseKey(String collapseKey) {
            bundle.putString("collapse_key", collapseKey);
            return this;
        }

        public Builder setTtl(int ttl) {
            bundle.putString("google.ttl", String.valueOf(ttl));
            return this;
        }

        public RemoteMessage build() {
            Bundle out = new Bundle(bundle);
            for (Map.Entry<String, String> entry : data.entrySet()) {
                out.putString(entry.getKey(), entry.getValue());
            }
            return new RemoteMessage(out);
        }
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

        public String getTitleLocalizationKey() {
            return get("title_loc_key");
        }

        public String getBody() {
            return get("body");
        }

        public String getBodyLocalizationKey() {
            return get("body_loc_key");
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

        public String getTicker() {
            return get("ticker");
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

        public boolean getDefaultVibrateSettings() {
            return getBoolean("default_vibrate_timings");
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
