package brasavel.mimo.activity

import sun.brasavel.base.util.ContextHolder
import sun.brasavel.base.util.MiMoPreferencesUtils

/** Keeps the address (serial number) of the watch the app works with. */
class DataManager private constructor() {

    fun setDeviceAddress(address: String) {
        MiMoPreferencesUtils.setParam(ContextHolder.getContext(), "device address", address)
    }

    companion object {
        val instance: DataManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DataManager() }
    }
}
