/*
 * Issues two device requests through a lazily created RestClient singleton: the full list of bound
 * devices, and the fence alarm status of one device. Both methods take the service stored by
 * initService, build an Observable, and pass it with the callback to baseObservableSetting. The
 * alarm-status call decodes its result into a single DeviceBean rather than a list.
 */
package sun.brasavel.base.setting.net

import android.annotation.SuppressLint
import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData

@SuppressLint("StaticFieldLeak")
class GetDeviceListApi :
    RestClient(GetDeviceListService::class.java, Constant.BASE_URL) {

    companion object {
        val instance: GetDeviceListApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GetDeviceListApi() }
    }

    /**
     * The Service.
     */
    private lateinit var service: GetDeviceListService

    override fun initService(baseService: Any?) {
        // The cast throws if the object is null or not a GetDeviceListService, and calls made
        // before this assignment throw UninitializedPropertyAccessException.
        service = baseService as GetDeviceListService
    }

    fun getDeviceList(
        activity: Application,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>>
    ) {
        val baseApiData = service.getDeviceList()
        baseObservableSetting(activity, baseApiData, iApiSubscriberCallBack)
    }


    /**
     * ******** 获取围栏报警状态 *********
     */
    fun getAlarmStatus(
        activity: Application,
        deviceId: String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<DeviceBean>>
    ) {
        val baseApiData = service.getAlarmStatus(deviceId)
        baseObservableSetting(activity, baseApiData, iApiSubscriberCallBack)
    }
}
