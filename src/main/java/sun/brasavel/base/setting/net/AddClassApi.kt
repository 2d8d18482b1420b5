/*
 * Lazily created singleton client that creates or updates a device's class mode through
 * AddClassService. Both methods send an AddClassRequest body; they differ only in HTTP verb and in
 * whether an existing class id goes into the path.
 */
package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.AddClassRequest

class AddClassApi : RestClient(AddClassService::class.java, Constant.BASE_URL) {

    private lateinit var service: AddClassService

    companion object {
        val instance: AddClassApi by lazy { AddClassApi() }
    }

    fun addClassMode(
        activity: Application,
        deviceId: String,
        request: AddClassRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        // service.addClassMode only builds a cold Observable; Retrofit sends nothing until it is
        // subscribed.
        baseObservableSetting(
            activity, service.addClassMode(deviceId, request.requestBody), iApiSubscriberCallBack
        )
    }

    /**
     * classId fills the {id} path segment of the PUT; this method returns nothing, so the outcome
     * reaches the caller only through the callback.
     */
    fun modifyClassMode(
        activity: Application,
        deviceId: String,
        classId: Long,
        request: AddClassRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity,
            service.modifyClassMode(deviceId, classId, request.requestBody),
            iApiSubscriberCallBack
        )
    }


    override fun initService(o: Any?) {
        // This is the only assignment of the lateinit service, and both methods need it to have
        // run first.
        this.service = o as AddClassService
    }

}
