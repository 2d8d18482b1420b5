/*
 * Sends a holder's child info to one of two PUT endpoints keyed by the same holder id.
 * modifyDeviceInfo gets a BabyProfileId result, while brasavelModifyDeviceInfo uses the account
 * relation endpoint and gets an untyped result, and both pass the service observable to
 * baseObservableSetting with the application and callback.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.BabyProfileId
import sun.brasavel.base.setting.request.ModifyInfoRequest

class ModifyInfoApi :
    RestClient(ModifyInfoService::class.java, Constant.BASE_URL) {
    /**
     * Must be assigned by initService before either method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: ModifyInfoService

    fun modifyDeviceInfo(
        activity: Application,
        holderId: String,
        request: ModifyInfoRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<BabyProfileId>>
    ) {
        baseObservableSetting(
            activity, service.modifyInfo(
                holderId, request.requestBody
            ), iApiSubscriberCallBack
        )
    }

    /**
     * Takes the same request body as modifyDeviceInfo but sends it through umoxModifyInfo, so the
     * callback receives BaseApiResultData<Any> rather than a BabyProfileId.
     */
    fun brasavelModifyDeviceInfo(
        activity: Application,
        holderId: String,
        request: ModifyInfoRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(
            activity, service.umoxModifyInfo(
                holderId, request.requestBody
            ), iApiSubscriberCallBack
        )
    }

    override fun initService(service: Any?) {
        this.service = service as ModifyInfoService
    }

    companion object {

        val instance: ModifyInfoApi by lazy {
            ModifyInfoApi()
        }
    }
}
