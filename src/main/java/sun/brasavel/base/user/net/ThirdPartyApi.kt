/*
 * Exposes the social-login endpoint through a lazily created singleton client built on RestClient.
 * The client passes a request body to ThirdPartyService and hands the resulting Observable and the
 * callback to baseObservableSetting. initService must have set the service first.
 */
package sun.brasavel.base.user.net

import android.content.Context
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.request.ThirdPartyLoginRequest

/**
 * 第三方登录 CLIENT
 */
class ThirdPartyApi : RestClient(ThirdPartyService::class.java, Constant.BASE_URL) {
    companion object {
        val instance: ThirdPartyApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ThirdPartyApi() }
    }

    private lateinit var service: ThirdPartyService

    override fun initService(service: Any?) {
        this.service = service as ThirdPartyService
    }

    /**
     * Unlike most LoginApi methods, this one needs a non-null context. Its result is read as the
     * same LoginInfo type that a normal login returns.
     */
    fun getThirdPartyInfo(
        activity: Context,
        request: ThirdPartyLoginRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<LoginInfo>>
    ) {
        baseObservableSetting(activity, service.getThirdPartyInfo(request.requestBody), iApiSubscriberCallBack)
    }
}
