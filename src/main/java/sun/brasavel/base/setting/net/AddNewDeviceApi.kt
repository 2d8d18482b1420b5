/*
 * Registers a new device profile and returns its NewDeviceInfo. Both public methods take the same
 * ModifyInfoRequest and a callback typed to BaseApiResultData<NewDeviceInfo>. addDeviceInfo calls
 * addNewDevice and brasavelAddDeviceInfo calls brasavelAddNewDevice, each handing the Observable
 * to baseObservableSetting. No device id is passed, so the endpoint is chosen only by which method
 * is called, and initService must have set service first.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.NewDeviceInfo
import sun.brasavel.base.setting.request.ModifyInfoRequest

class AddNewDeviceApi : RestClient(AddNewDeviceService::class.java, Constant.BASE_URL) {

    private lateinit var service: AddNewDeviceService

    companion object {
        val instance: AddNewDeviceApi by lazy { AddNewDeviceApi() }
    }

    fun addDeviceInfo(
        activity: Application,
        request: ModifyInfoRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<NewDeviceInfo>>
    ) {
        baseObservableSetting(
            activity,
            service
                .addNewDevice(request.requestBody),
            iApiSubscriberCallBack
        )
    }

    fun brasavelAddDeviceInfo(
        activity: Application,
        request: ModifyInfoRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<NewDeviceInfo>>
    ) {
        baseObservableSetting(
            activity,
            service
                .brasavelAddNewDevice(request.requestBody),
            iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        // The cast throws if initService receives null or an object that is not an
        // AddNewDeviceService.
        this.service = service as AddNewDeviceService
    }
}
