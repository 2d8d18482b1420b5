package app.notification;

/**
 * Helper for I18n/L10n strings in notification
 **/
public final class NotificationStrings {
    /**
     * Resource ids for notification strings; the text takes the port as a format argument.
     */
    public static final int objectbox_objectBrowserNotificationText = 2131952203;
    public static final int objectbox_objectBrowserNotificationTitle = 2131952204;
}
