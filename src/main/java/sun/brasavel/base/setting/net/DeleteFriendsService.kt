/*
 * Retrofit declarations for removing a friend, a contact or a follower of a device. Friends are
 * identified by a query parameter; contacts and followers by a path segment.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.Query
import sun.brasavel.base.http.base.BaseApiResultData

interface DeleteFriendsService {

    @HTTP(path = "things/devices/{deviceId}/contact/friends", method = "DELETE", hasBody = true)
    fun deleteFriends(
        @Path("deviceId") deviceId: String,
        @Query("memberId") memberId: String
    ): Observable<BaseApiResultData<Any?>>

    /**
     * hasBody is false, so this DELETE carries no body at all.
     */
    @HTTP(path = "things/devices/{deviceId}/contact/{id}", method = "DELETE", hasBody = false)
    fun deleteContact(
        @Path("deviceId") deviceId: String,
        @Path("id") id:String
    ): Observable<BaseApiResultData<Any?>>

    //删除关注者
    @HTTP(
        path = "ucenter/relation/devices/{deviceId}/followers/{followerId}",
        method = "DELETE",
        hasBody = false
    )
    fun deleteFollower(@Path("deviceId") deviceId: String,@Path("followerId") followerId:String):Observable<BaseApiResultData<Any?>>

    //hubble删除关注者
    @HTTP(
        path = "ucenter/fusion/relation/devices/{deviceId}/followers/{followerId}",
        method = "DELETE",
        hasBody = false
    )
    fun hubbleDeleteFollower(@Path("deviceId") deviceId: String,@Path("followerId") followerId:String):Observable<BaseApiResultData<Any?>>
}
