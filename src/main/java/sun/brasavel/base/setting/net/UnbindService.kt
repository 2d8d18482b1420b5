/*
 * Declares bodyless Retrofit POST calls that unbind, unfollow or erase data for one device. Each
 * fills the {deviceId} path segment and returns an Observable of BaseApiResultData<Any>. UnbindApi
 * wraps every method with baseObservableSetting. The unbind and unfollow routes come from
 * SettingUrl prefixes, while eraseData uses a literal path.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Path

import sun.brasavel.base.http.base.BaseApiResultData

/**
 * package :sun.brasavel.base.setting.net
 */
interface UnbindService {

    /**
     * 删除绑定指定设备
     */
    @POST(SettingUrl.BRASAVEL_UNBIND_DEVICE + "{deviceId}/unbind")
    fun brasavelUnbindDevice(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<Any>>

    /**
     * 删除取关指定设备
     */
    @POST(SettingUrl.HUBBLE_UNFOLLOW + "{deviceId}/unfollow")
    fun hubbleUnfollow(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<Any>>

    /**
     * Same action as hubbleUnfollow on the other prefix, giving
     * "ucenter/relation/devices/{deviceId}/unfollow".
     */
    @POST(SettingUrl.BRASAVEL_UNFOLLOW + "{deviceId}/unfollow")
    fun brasavelUnfollow(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<Any>>

    /**
     * 删除绑定
     */
    @POST(SettingUrl.HUBBLE_UNBIND_DEVICE + "{deviceId}/unbind")
    fun unbindDevice(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<Any>>


    /**
     * 删除绑定或者取关的时候，删除设备数据
     *
     */
    @POST("things/devices/{deviceId}/eraseData")
    fun deleteAllData(@Path("deviceId") deviceId: String): Observable<BaseApiResultData<Any>>
}
