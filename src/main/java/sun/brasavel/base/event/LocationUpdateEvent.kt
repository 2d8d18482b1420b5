/*
 * Carries one deviceId string, which stays empty until the sender assigns it.
 */
package sun.brasavel.base.event

class LocationUpdateEvent {
    var deviceId: String = ""
}
