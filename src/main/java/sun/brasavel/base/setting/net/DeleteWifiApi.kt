/*
 * Singleton client that deletes one wifi entry of a device. It builds the Retrofit observable from
 * DeleteWifiService and forwards it, with the caller's callback, to baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.DeleteWifiRequest

class DeleteWifiApi : RestClient(DeleteWifiService::class.java, Constant.BASE_URL) {
    private lateinit var service: DeleteWifiService

    companion object {
        val instance: DeleteWifiApi by lazy {
            DeleteWifiApi()
        }
    }

    /**
     * id selects the entry in the path, while request supplies the body sent with the DELETE.
     */
    fun deleteWifi(
        activity: Application,
        deviceId: String,
        id: Long,
        request: DeleteWifiRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>
    ) {
        baseObservableSetting(
            activity,
            service.deleteWifi(deviceId, id, request.requestBody),
            iApiSubscriberCallBack
        )
    }

    /**
     * The cast throws ClassCastException for any object other than a DeleteWifiService.
     */
    override fun initService(obj: Any?) {
        service = obj as DeleteWifiService
    }
}
