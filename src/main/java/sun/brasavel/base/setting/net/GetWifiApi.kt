/*
 * Requests the Wi-Fi list of one device: the RestClient base is built with the GetWifiService
 * interface and Constant.BASE_URL, initService stores the typed service, and getWifi passes that
 * service's Observable to baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.WiFiInfo
import sun.brasavel.base.setting.request.WifiRequest

class GetWifiApi : RestClient(GetWifiService::class.java, Constant.BASE_URL) {
    private lateinit var service: GetWifiService

    override fun initService(service: Any?) {
        // The unchecked cast throws ClassCastException for any other object, and until this runs,
        // any use of service throws UninitializedPropertyAccessException.
        this.service = service as GetWifiService
    }

    fun getWifi(
        activity: Application, deviceId: String,
        request: WifiRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<WiFiInfo>>>
    ) {
        baseObservableSetting(
            activity,
            service.getWifi(deviceId, request.map), iApiSubscriberCallBack
        )
    }

    companion object {
        val instance: GetWifiApi by lazy(LazyThreadSafetyMode.PUBLICATION) {
            GetWifiApi()
        }
    }
}
