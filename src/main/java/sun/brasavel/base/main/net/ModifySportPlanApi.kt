/*
 * Sends a member's sport plan change. modifyPlan takes the RequestBody the request object builds
 * and passes the PUT Observable, with the Application and callback, to the inherited
 * baseObservableSetting. The service field is set only by initService, and one shared client is
 * reached through instance.
 */
package sun.brasavel.base.main.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.request.ModifySportRequest

class ModifySportPlanApi :
    RestClient(ModifySportPlanService::class.java, Constant.BASE_URL) {

    /**
     * lateinit, so modifyPlan throws if it is called before initService has assigned it.
     */
    private lateinit var service: ModifySportPlanService

    fun modifyPlan(
        activity: Application,
        memberId: String,
        request: ModifySportRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity,
            service.modifyPlan(memberId, request.requestBody),
            iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        this.service = service as ModifySportPlanService
    }

    companion object {
        val instance: ModifySportPlanApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ModifySportPlanApi() }
    }
}
