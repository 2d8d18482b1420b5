package sun.umeox.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.Path as s_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.GetFriends

interface GetFriendsService {
    /**
     * Nested under the contact path used for family members, with friends as a sub-resource.
     */
    @f("things/devices/{deviceId}/contact/friends")
    fun getFriends(
        @s_2("deviceId") deviceId: String
    ): d_2<BaseApiResultData<List<GetFriends>>>
}
