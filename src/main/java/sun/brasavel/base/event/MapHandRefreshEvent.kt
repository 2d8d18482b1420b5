/*
 * Holds eventDeviceId as a string, which is empty unless a value is assigned.
 */
package sun.brasavel.base.event

class MapHandRefreshEvent {
    var eventDeviceId: String = ""
}
