/*
 * Singleton client that asks the server for a file signature. getFileSign turns the request's map
 * into query parameters through GetFileSignatureService. It then passes the Observable and
 * callback to the inherited baseObservableSetting.
 */
package sun.umeox.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.FileSignature
import sun.brasavel.base.setting.request.FileSignatureRequest

class GetFileSignApi : RestClient(GetFileSignatureService::class.java, Constant.BASE_URL) {
    companion object {
        val instance: GetFileSignApi by lazy { GetFileSignApi() }
    }

    private lateinit var service: GetFileSignatureService
    /**
     * The cast throws ClassCastException if an object of any other type is passed in.
     */
    override fun initService(any: Any?) {
        service = any as GetFileSignatureService
    }

    fun getFileSign(
        activity: Application,
        request: FileSignatureRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<FileSignature>>
    ) {
        baseObservableSetting(activity, service.getFileSign(request.map), iApiSubscriberCallBack)
    }

}
