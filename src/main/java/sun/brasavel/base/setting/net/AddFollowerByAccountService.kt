package sun.brasavel.base.setting.net

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import okhttp3.RequestBody as c0_2
import io.reactivex.Observable as d_2
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * The deviceId argument fills the {deviceId} path segment. The request body is passed through
 * unchanged.
 */
interface AddFollowerByAccountService {

    @o_2("ucenter/relation/devices/{deviceId}/followers/addByAccount")
    fun addFollowerByAccount(
        @s_2("deviceId") deviceId: String,
        @a_2 request: c0_2
    ): d_2<BaseApiResultData<Any>>

    /**
     * Differs from addFollowerByAccount only by the fusion segment in the path.
     */
    @o_2("ucenter/fusion/relation/devices/{deviceId}/followers/addByAccount")
    fun hubbleAddFollowerByAccount(
        @s_2("deviceId") deviceId: String,
        @a_2 request: c0_2
    ): d_2<BaseApiResultData<Any>>

    @o_2("things/devices/{deviceId}/contact")
    fun addContact(
        @s_2("deviceId") deviceId: String,
        @a_2 request: c0_2
    ): d_2<BaseApiResultData<Any>>

}
