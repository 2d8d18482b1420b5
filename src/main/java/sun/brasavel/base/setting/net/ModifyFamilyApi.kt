/*
 * Updates contact data through three PUT calls on ModifyFamilyService that all take a
 * ModifyFamilyRequest body: the device's contact collection, one contact by id, and the
 * account/member/me record. Each method passes its Observable and callback to
 * baseObservableSetting.
 */
package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.request.ModifyFamilyRequest

class ModifyFamilyApi : RestClient(ModifyFamilyService::class.java, Constant.BASE_URL) {
    private lateinit var service: ModifyFamilyService

    override fun initService(service: Any?) {
        this.service = service as ModifyFamilyService
    }

    fun modifyFamily(activity: Application, deviceId: String, request: ModifyFamilyRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>) {
        baseObservableSetting(activity, service.modifyFamily(deviceId, request.requestBody), iApiSubscriberCallBack)
    }

    /**
     * id is a String here, unlike the Long ids of the alarm and classMode calls, and goes into the
     * path as given, URL-encoded.
     */
    fun modifyFamilyContact(
            activity: Application, deviceId: String, id: String,
            request: ModifyFamilyRequest,
            iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>
    ) {
        baseObservableSetting(activity, service.modifyFamilyContact(deviceId, id, request.requestBody), iApiSubscriberCallBack)
    }

    /**
     * Needs no deviceId because the URL is fixed, so only the body decides what changes.
     */
    fun modifyUserInfo(
        activity: Application, request: ModifyFamilyRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>
    ) {
        baseObservableSetting(activity, service.modifyUserInfo(request.requestBody), iApiSubscriberCallBack)
    }

    companion object {
        val instance: ModifyFamilyApi by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ModifyFamilyApi()
        }
    }
}
