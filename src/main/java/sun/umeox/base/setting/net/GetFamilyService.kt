package sun.umeox.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
import retrofit2.http.QueryMap as u_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFamily
import sun.brasavel.base.user.entity.UserInfo

/**
 * Device contacts and the signed-in member's profile share this interface because both are read
 * through GetFamilyApi.
 */
interface GetFamilyService {
    /**
     * The annotated map is sent as query parameters, so each entry becomes a name=value pair on
     * the URL.
     */
    @f("things/devices/{deviceId}/contact")
    fun getFamilyMember(@s_2("deviceId") deviceId: String, @u_2 request: Map<String, String>):
            d_2<BaseApiResultData<List<GetFamily>>>

    @f("account/member/me")
    fun getUserInfo(): d_2<BaseApiResultData<List<UserInfo>>>
}
