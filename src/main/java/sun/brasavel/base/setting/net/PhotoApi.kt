/*
 * Reads a device's album pages with GET: getDayPhoto expects a single Photo result and getPhoto a
 * list, and each takes its query parameters from the request's map. Both build the service
 * observable and pass it, with the application and callback, to the inherited
 * baseObservableSetting, so initService must already have set the service.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.Photo
import sun.brasavel.base.setting.request.PhotoDayRequest
import sun.brasavel.base.setting.request.PhotoRequest

class PhotoApi :
    RestClient(PhotoService::class.java, Constant.BASE_URL) {
    private lateinit var service: PhotoService

    fun getDayPhoto(
        activity: Application,
        deviceId: String,
        request: PhotoDayRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Photo>>
    ) {
        baseObservableSetting(
            activity, service.getDayPhoto(
                deviceId, request.map
            ), iApiSubscriberCallBack
        )
    }

    fun getPhoto(
        activity: Application,
        deviceId: String,
        request: PhotoRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<Photo>>>
    ) {
        // Uses the same device path parameter as getDayPhoto but calls the whole-album endpoint,
        // so only the URL and the list result type differ.
        baseObservableSetting(
            activity, service.getPhoto(
                deviceId, request.map
            ), iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        this.service = service as PhotoService
    }

    companion object {
        val instance: PhotoApi by lazy {
            PhotoApi()
        }
    }
}
