/*
 * Carries holderId, deviceId and event strings, each starting empty.
 */
package sun.brasavel.base.event

class UpdateDeviceListEvent {
    var holderId: String = ""
    var deviceId: String = ""
    var event: String = ""
}
