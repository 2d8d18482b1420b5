/*
 * Binds the node contract to DeviceBean and exposes one lazily created DeviceInfoModeImp;
 * PUBLICATION lets racing threads construct it, but all use the first stored value.
 */
package sun.brasavel.base.database.model

import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.database.box.BoxBaseOpModel
import sun.brasavel.base.database.model.imp.DeviceInfoModeImp

abstract class DeviceInfoModel : BoxBaseOpModel<DeviceBean> {
    companion object {

        val instance: DeviceInfoModeImp by lazy(LazyThreadSafetyMode.PUBLICATION) { DeviceInfoModeImp() }
    }
}
