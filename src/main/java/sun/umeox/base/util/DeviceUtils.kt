/*
 * Gives shared access to DeviceBean records held by DeviceInfoModel, keyed by deviceId. Each
 * method forwards to the model held in deviceInfoModel; the two queries also log what they return.
 * Updates that take a whole DeviceBean use the bean's own deviceId as the key. The two field-level
 * updates first check their arguments and return without writing when one is null or empty.
 */
package sun.umeox.base.util

import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.database.model.DeviceInfoModel

class DeviceUtils {

    /**
     * Set from DeviceInfoModel.instance when the object is built; every method reads and writes
     * through this one reference.
     */
    private var deviceInfoModel = DeviceInfoModel.instance

    companion object {
        /**
         * The instance is built on first access, and Kotlin's default lazy mode synchronizes that
         * first creation. The constructor stays public, so callers can still make other instances.
         */
        val instance: DeviceUtils by lazy {
            DeviceUtils()
        }
    }

    fun queryAllNode(): List<DeviceBean>? {
        val queryNodeList = deviceInfoModel.queryNodeList()
        LogUtils.d("查询到所有数据： $queryNodeList")
        return queryNodeList
    }

    fun queryNode(deviceId: String): DeviceBean? {
        val queryNode = deviceInfoModel.queryNode(deviceId)
        LogUtils.d("查询到deviceId=$deviceId"+"的数据： $queryNode")
        return queryNode
    }

    /**
     * Saves each element in list order. When existNode reports the id as present, the element goes
     * through updateAllNode; otherwise it goes through insertNode. For example, with [A (stored),
     * B (new)], A is updated and B is inserted. A null list or null element throws
     * NullPointerException through !!, and elements before it stay written.
     */
    fun saveDeviceInfo(deviceListStr: List<DeviceBean?>?){
        val size = deviceListStr!!.size
        for(index in 0 until size){
            if (deviceInfoModel.existNode(deviceListStr[index]!!.deviceId)){
                LogUtils.d("保存数据index：existNode")
                deviceInfoModel.updateAllNode(deviceListStr[index]!!.deviceId,deviceListStr[index])
            }else{
                deviceInfoModel.insertNode(deviceListStr[index]!!.deviceId,deviceListStr[index])
                LogUtils.d("保存数据index：unexistNode")
            }
        }
    }

    fun updateNotifyNode(deviceId: String?, notify: Boolean){
        // A null or empty id returns without touching the store.
        if(deviceId == null || deviceId.isEmpty()) return
        deviceInfoModel.updateNotifyNode(deviceId,notify)
    }

    fun updatePhoneNode(deviceId: String?, phone: String?) {
        if(deviceId == null || deviceId.isEmpty()) return
        // A null or empty phone is ignored, so this method cannot clear a stored phone.
        if(phone == null || phone.isEmpty()) return
        deviceInfoModel.updatePhone(deviceId, phone)
    }

    fun deleteAllNode(){
        deviceInfoModel.delAllNode()
    }

    fun deleteNode(deviceId: String){
        deviceInfoModel.delNode(deviceId)
    }

    fun updateAlarmStatusNode(deviceInfo: DeviceBean) {
        deviceInfoModel.updateAlarmStatusNode(deviceInfo.deviceId, deviceInfo)
    }

    fun updateDeviceAllInfo(deviceInfo: DeviceBean) {
        deviceInfoModel.updateAllNode(deviceInfo.deviceId, deviceInfo)
    }

    fun updateDeviceCallInfo(deviceInfo: DeviceBean) {
        deviceInfoModel.updateSingleCallNode(deviceInfo.deviceId, deviceInfo)
    }

    fun updateDeviceChatReadInfo(deviceInfo: DeviceBean) {
        deviceInfoModel.updateSingleChatReadNode(deviceInfo.deviceId, deviceInfo)
    }

    fun updateDeviceLocationInfo(deviceInfo: DeviceBean) {
        deviceInfoModel.updateSingleLocationNode(deviceInfo.deviceId, deviceInfo)
    }

    fun updateDeviceVideoInfo(deviceInfo: DeviceBean) {
        deviceInfoModel.updateSingleVideoNode(deviceInfo.deviceId, deviceInfo)
    }

    fun updateImageViewAnimationStatus(deviceId: String, isAnimation: Boolean) {
        deviceInfoModel.updateImageViewAnimationStatus(deviceId, isAnimation)
    }

}
