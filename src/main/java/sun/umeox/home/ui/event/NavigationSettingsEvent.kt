/*
 * Event that carries the nullable id of the device whose settings should be shown.
 */
package sun.umeox.home.ui.event

class NavigationSettingsEvent {
    var deviceId: String? = null
}
