package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Same fields as UpdateUserInfoRequest except avatar; numeric fields default to 0 and strings to
 * empty.
 */
class UpdateUserInfoEmptyHeaderRequest : BaseRequest() {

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

    @FieldName("birthday")
    var birthday: String = ""

    @FieldName("nickname")
    var nickname: String = ""
}
