/*
 * Fetches the list of devices bound to the user through a lazily created RestClient singleton.
 * Each public method asks the service stored by initService for an Observable and hands it with
 * the caller's callback to baseObservableSetting. The methods differ only in which endpoint they
 * call and whether they take an Application or an Activity. brasavelGetChildList has one overload
 * for each context type, while the deprecated getChildList uses a different path.
 */
package sun.brasavel.base.setting.net

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceInfo

@SuppressLint("StaticFieldLeak")
class GetChildListApi :
    RestClient(GetChildListService::class.java, Constant.BASE_URL) {

    companion object {
        /**
         * The SYNCHRONIZED lazy runs the constructor once, under a lock, even when several threads
         * reach instance together.
         */
        val instance: GetChildListApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GetChildListApi() }
    }

    /**
     * The Service.
     */
    private lateinit var service: GetChildListService

    /**
     * Any call made before this assignment throws UninitializedPropertyAccessException, and the
     * cast throws if the object is null or of another type.
     */
    override fun initService(baseService: Any?) {
        service = baseService as GetChildListService
    }

    /**
     * @Description:
     * （运营中心鉴权请求）获取用户绑定设备列表
     */
    fun brasavelGetChildList(
        activity: Application,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<GetDeviceInfo>>>
    ) {
        val baseApiData = service.brasavelGetChildList()
        baseObservableSetting(activity, baseApiData, iApiSubscriberCallBack)
    }

    /**
     * @Description:
     * （运营中心鉴权请求）获取用户绑定设备列表
     */
    fun brasavelGetChildList(
        activity: Activity,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<GetDeviceInfo>>>
    ) {
        // This sends the same request as the Application overload; only the context handed to
        // baseObservableSetting differs.
        val baseApiData = service.brasavelGetChildList()
        baseObservableSetting(activity, baseApiData, iApiSubscriberCallBack)
    }

    /**
     * @Description:
     * （UBS鉴权请求）获取用户绑定设备列表
     */
    @Deprecated("弃用本接口，调用umeoxGetChildList()")
    fun getChildList(
        activity: Application,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<GetDeviceInfo>>>
    ) {
        // This still calls the older ucenter path; new callers are pointed to brasavelGetChildList.
        val baseApiData = service.getChildList()
        // Both endpoints return the same BaseApiResultData<List<GetDeviceInfo>> shape, so one
        // callback type serves either path.
        baseObservableSetting(activity, baseApiData, iApiSubscriberCallBack)
    }

}
