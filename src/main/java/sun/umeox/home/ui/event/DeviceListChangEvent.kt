/*
 * Event that carries a nullable list of devices, whose entries may themselves be null.
 */
package sun.umeox.home.ui.event

import sun.brasavel.base.database.bean.DeviceBean

class DeviceListChangEvent {
    var deviceList: List<DeviceBean?>? = null
}
