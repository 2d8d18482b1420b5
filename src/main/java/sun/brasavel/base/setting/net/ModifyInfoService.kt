/*
 * Declares two Retrofit PUT calls that both place the given id in the {memberId} segment and send
 * the body unchanged; they differ in path and result type.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.BabyProfileId

interface ModifyInfoService {

    @PUT("ucenter/fusion/member/{memberId}/child")
    fun modifyInfo(
        @Path("memberId") memberId: String,
        @Body body: RequestBody
    ): Observable<BaseApiResultData<BabyProfileId>>

    /**
     * The argument named deviceId still fills the {memberId} segment, so "m1" gives
     * account/relation/child/m1/info.
     */
    @PUT("account/relation/child/{memberId}/info")
    fun umoxModifyInfo(@Path("memberId") deviceId: String, @Body body: RequestBody):
            Observable<BaseApiResultData<Any>>
}
