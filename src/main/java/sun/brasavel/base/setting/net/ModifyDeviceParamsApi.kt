/*
 * Updates one named setting of a device through ModifyDeviceParamsService, following the same
 * RestClient pattern as the other Api classes here: initService stores the service and
 * modifyParams passes its call to baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.ModifyParamsRequest

class ModifyDeviceParamsApi : RestClient(ModifyDeviceParamsService::class.java, Constant.BASE_URL) {
    private lateinit var service: ModifyDeviceParamsService

    override fun initService(service: Any?) {
        this.service = service as ModifyDeviceParamsService
    }

    /**
     * key selects the setting in the URL path, so different settings go to different paths rather
     * than being told apart inside one body.
     */
    fun modifyParams(
        activity: Application, deviceId: String, key: String,
        request: ModifyParamsRequest, iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>
    ) {
        baseObservableSetting(
            activity,
            service.modifyParams(deviceId, key, request.requestBody), iApiSubscriberCallBack
        )
    }

    companion object {
        val instance: ModifyDeviceParamsApi by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ModifyDeviceParamsApi()
        }
    }
}
