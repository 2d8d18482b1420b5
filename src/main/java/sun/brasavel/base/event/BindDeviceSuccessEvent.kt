/*
 * Carries one event string that starts empty until the sender sets it.
 */
package sun.brasavel.base.event

class BindDeviceSuccessEvent {
    var event: String = ""
}
