package sun.brasavel.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
import retrofit2.http.QueryMap as u_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetDeviceInfo

/**
 * The path parameter name memberId must match the placeholder in the path string exactly.
 */
interface GetDeviceInfoService {
    @f("account/relation/child/{memberId}/info")
    fun getInfo(@s_2("memberId") memberId: String, @u_2 options: Map<String, String>): d_2<BaseApiResultData<GetDeviceInfo>>
}
