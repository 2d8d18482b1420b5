/*
 * Pairs the integer currentDeviceList, starting at 0, with a deleteMinoSuccess flag.
 */
package sun.brasavel.base.event

class MimoDeviceChangEvent {
    var currentDeviceList: Int = 0
    var deleteMinoSuccess: Boolean = false
}
