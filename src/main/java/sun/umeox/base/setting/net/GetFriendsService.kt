package sun.umeox.base.setting.net

import c6.d_2
import m8.f
import m8.s_2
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
