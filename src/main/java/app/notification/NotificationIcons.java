/*
 * Integer resource ids for the notification's small icon and a stop icon.
 */
package app.notification;

public final class NotificationIcons {
    public static final int objectbox_notification = 2131231270;
    public static final int objectbox_stop = 2131231271;
}
