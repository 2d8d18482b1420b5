/*
 * Declares two follow-by-code POST endpoints that take only a body and put no device id in the
 * path.
 */
package sun.brasavel.base.setting.net

import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody
import io.reactivex.Observable
import sun.brasavel.base.http.base.BaseApiResultData

interface AddFollowerService {

    @POST("ucenter/relation/devices/followByCode")
    fun addFollower(
        @Body request: RequestBody
    ): Observable<BaseApiResultData<Any>>

    /**
     * The leading slash makes Retrofit resolve this from the host root and drop any path part of
     * the base URL, unlike addFollower's relative path.
     */
    @POST("/ucenter/fusion/relation/devices/followByCode")
    fun addHubbleFollower(
        @Body request: RequestBody
    ): Observable<BaseApiResultData<Any>>

}
