package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Numeric fields left unset are sent as 0 or 0.0; avatar, birthday and nickname are sent as empty
 * strings.
 */
class UpdateUserInfoRequest : BaseRequest() {

    @FieldName("gender")
    var gender: Int = 0

    @FieldName("height")
    var height: Double = 0.0

    @FieldName("skinColor")
    var skinColor: Int = 0

    @FieldName("unit")
    var unit: Int = 0

    @FieldName("weight")
    var weight: Double = 0.0

    @FieldName("avatar")
    var avatar: String = ""

    @FieldName("birthday")
    var birthday: String = ""

    @FieldName("nickname")
    var nickname: String = ""
}
