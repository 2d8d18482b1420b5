/*
 * Carries an fcmToken string; an unset instance holds the empty string.
 */
package sun.brasavel.base.event

class NewFcmTokenEvent {
    var fcmToken: String = ""
}
