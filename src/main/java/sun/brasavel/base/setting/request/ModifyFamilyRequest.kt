package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string, so any member not set is still sent, with an empty
 * value rather than being left out.
 */
class ModifyFamilyRequest : BaseRequest() {
    @b_2("deviceId")
    var deviceId: String = ""
    @b_2("memberId")
    var memberId: String = ""
    @b_2("name")
    var name: String = ""
    @b_2("nickname")
    var nickname: String = ""
    @b_2("avatar")
    var avatar: String = ""
    @b_2("phone")
    var phone: String = ""
    @b_2("contactPhone")
    var contactPhone: String = ""
    @b_2("id")
    var id: String = ""
}
