/*
 * Event that carries the nullable id of the device now current, and nothing else.
 */
package sun.umeox.home.ui.event

class ViewpageChangEvent {
    var currentDeviceId: String? = null
}
