/*
 * Follower entry with the same six fields and keys as GetFamily and GetFriends, so JSON for one
 * parses into the others.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class GetFollower: BaseResponse(), Serializable {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("memberId")
    var memberId: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("phone")
    var phone: String = ""

    /**
     * Empty string when the avatar key is missing.
     */
    @SerializedName("avatar")
    var avatar: String = ""
}
