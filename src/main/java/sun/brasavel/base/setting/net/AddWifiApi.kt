/*
 * Uploads a device's wifi details. addWifi sends the device id and the AddWifiRequest's
 * requestBody through AddWifiService.getWifi, then passes the Observable and callback to
 * baseObservableSetting. initService assigns service, and it must be set before addWifi runs.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.AddWifiRequest

class AddWifiApi  :RestClient(AddWifiService::class.java, Constant.BASE_URL){

    private lateinit var service: AddWifiService

    companion object {
        val instance: AddWifiApi by lazy { AddWifiApi() }
    }

    /**
     * 上传wifi
     * deviceId  设备id
     * request wifi信息
     */
    fun addWifi(
        activity: Application,
        deviceId:String,
        request: AddWifiRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        // getWifi is the POST to the wifi endpoint, despite its name; the result data is untyped
        // Any.
        baseObservableSetting(activity,service.getWifi(deviceId,request.requestBody),iApiSubscriberCallBack)
    }


    override fun initService(service: Any?) {
        this.service = service as AddWifiService
    }
}
