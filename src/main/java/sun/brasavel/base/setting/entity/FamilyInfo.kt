/*
 * Profile fields without SerializedName, so Gson matches JSON keys by field name under its default
 * naming policy.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

class FamilyInfo : BaseResponse(), Serializable {

    var gender: Int = 0
    var avatar: String = ""
    var nickname: String = ""
    var birthday: String = ""

}
