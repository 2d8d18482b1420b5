package sun.brasavel.base.setting.net

import android.app.Application

import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * package :sun.brasavel.base.setting.net
 */
class UnbindApi : RestClient(UnbindService::class.java, Constant.BASE_URL) {

    companion object {
        /**
         * One shared instance is created lazily on first use.
         */
        val instance: UnbindApi by lazy { UnbindApi() }
    }


    /**
     * This must be assigned through initService before any method below runs, otherwise access
     * throws.
     */
    private lateinit var service: UnbindService

    /**
     * 删除取关指定设备
     */
    fun hubbleUnfollowDevice(
        activity: Application,
        deviceId: String,
        back: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        // The hubble and brasavel methods call different server routes for the same action, so the
        // caller has to choose the one that matches the account type.
        baseObservableSetting(activity, service.hubbleUnfollow(deviceId), back)
    }


    /**
     * 删除绑定指定设备
     */
    fun brasavelUnbindDevice(
        activity: Application,
        deviceId: String,
        back: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(activity, service.brasavelUnbindDevice(deviceId), back)
    }

    /**
     * 删除取关指定设备
     */
    fun brasavelUnfollowDevice(
        activity: Application,
        deviceId: String,
        back: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(activity, service.brasavelUnfollow(deviceId), back)
    }


    /**
     * 删除绑定
     */
    fun unbindDevice(
        activity: Application,
        deviceId: String,
        back: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        // This uses the HUBBLE prefix, so it differs from brasavelUnbindDevice only in the route it
        // calls.
        baseObservableSetting(activity, service.unbindDevice(deviceId), back)
    }


    /**
     * 删除绑定或者取关的时候，删除设备数据
     *
     */
    fun deleteAllData(
        activity: Application,
        deviceId: String,
        back: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        // This is a separate request from unbinding or unfollowing. Each callback reports one
        // request, so the order between the two is up to the caller.
        baseObservableSetting(activity, service.deleteAllData(deviceId), back)
    }

    override fun initService(o: Any?) {
        // The cast throws ClassCastException if the object passed in is not an UnbindService.
        service = o as UnbindService
    }

}
