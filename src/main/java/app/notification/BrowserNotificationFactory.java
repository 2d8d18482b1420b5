/*
 * Builds, but does not post, a notification naming the given port. On API 26 and later it first
 * registers a default-importance channel and ties the builder to the same channel id; earlier
 * versions use the channel-less builder. Title, text and small icon come from resource ids.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class BrowserNotificationFactory {

    public static Notification.Builder buildBrowserNotification(Context context, int port, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "objectbox-browser",
                    "ObjectBox Browser",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            // Re-creating an existing channel does not fail, so this runs on every call.
            notificationManager.createNotificationChannel(channel);
        }

        final Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder = new Notification.Builder(context, "objectbox-browser");
        else
            builder = new Notification.Builder(context);

        builder.setContentTitle(context.getString(NotificationStrings.objectbox_objectBrowserNotificationTitle))
                .setContentText(context.getString(NotificationStrings.objectbox_objectBrowserNotificationText, port))
                .setSmallIcon(NotificationIcons.objectbox_notification);
        return builder;
    }

}
