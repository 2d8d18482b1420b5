/*
 * Wraps the voip-token Retrofit service in a lazily created singleton. The RestClient superclass
 * is given the service interface and base URL, and initService receives the service object as Any
 * and stores it. getVoipToken takes the request's serialized body and passes the resulting call,
 * with the caller's callback, to baseObservableSetting.
 */
package sun.brasavel.base.call.net

import android.content.Context

import sun.brasavel.base.call.entity.VoipToken
import sun.brasavel.base.call.request.TokenRequest
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData

class VoipTokenApi : RestClient(
    VoipTokenService::class.java,
    Constant.BASE_URL
) {
    /**
     * Being lateinit, reading it before initService has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: VoipTokenService

    public override fun initService(obj: Any?) {
        // Unchecked cast; an object that is not a VoipTokenService throws ClassCastException.
        service = obj as VoipTokenService
    }


    fun getVoipToken(
        activity: Context,
        request: TokenRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<VoipToken>>
    ) {
        baseObservableSetting(
            activity,
            service.getToken(request.requestBody),
            iApiSubscriberCallBack
        )
    }


    companion object {

        /**
         * Created on first access and shared afterwards; lazy's default mode synchronizes that
         * creation.
         */
        val instance: VoipTokenApi by lazy {
            VoipTokenApi()
        }
    }

}
