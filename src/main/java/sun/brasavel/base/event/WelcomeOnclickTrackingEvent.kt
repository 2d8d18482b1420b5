/*
 * Carries one eventType string, which stays empty until the sender assigns it.
 */
package sun.brasavel.base.event

class WelcomeOnclickTrackingEvent {
    var eventType : String = ""
}
