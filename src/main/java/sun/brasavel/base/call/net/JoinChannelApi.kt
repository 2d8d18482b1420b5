/*
 * Wraps the join-channel Retrofit service in a lazily created singleton. The RestClient superclass
 * is given the service interface and base URL, and initService receives the service object as Any
 * and stores it. joinChannel builds the call from a device id and the request's serialized body,
 * then hands it with the caller's callback to baseObservableSetting.
 */
package sun.brasavel.base.call.net

import android.content.Context

import sun.brasavel.base.call.request.JoinChanelRequest
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData

class JoinChannelApi : RestClient(
    JoinChannelService::class.java,
    Constant.BASE_URL
) {
    /**
     * Being lateinit, reading it before initService has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: JoinChannelService

    public override fun initService(obj: Any?) {
        // Unchecked cast; an object that is not a JoinChannelService throws ClassCastException.
        service = obj as JoinChannelService
    }


    fun joinChannel(
        activity: Context,
        deviceId: String,
        request: JoinChanelRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity,
            service.joinChannel(deviceId, request.requestBody),
            iApiSubscriberCallBack
        )
    }


    companion object {

        /**
         * Created on first access and shared afterwards; lazy's default mode synchronizes that
         * creation.
         */
        val instance: JoinChannelApi by lazy {
            JoinChannelApi()
        }
    }

}
