package sun.brasavel.base.setting.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as b_2

class ModifyInfoRequest : BaseRequest() {
    @b_2("height")
    var height: Int = 0
    @b_2("weight")
    var weight: Double = 0.0
    @b_2("memberId")
    var memberId: String = ""
    @b_2("avatar")
    var avatar: String = ""
    @b_2("nickname")
    var nickname: String = ""
    /**
     * Gender defaults to 1, not 0, so a request built without setting it still sends gender 1.
     */
    @b_2("gender")
    var gender: Int = 1
    @b_2("birthday")
    var birthday: String = ""
    @b_2("contactPhone")
    var contactPhone: String = ""
}
