/*
 * Response model with profile fields (gender, height, weight, avatar, nickname, birthday, contact
 * phone), an id string and a selectedCurrentBabyInfo flag.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class GetDeviceInfo: BaseResponse(), Serializable {

    @SerializedName("gender")
    var gender: Int = 0

    /**
     * Height and weight are whole Ints, so a fractional JSON number makes Gson fail instead of
     * rounding.
     */
    @SerializedName("height")
    var height: Int = 0

    @SerializedName("selectedCurrentBabyInfo")
    var selectedCurrentBabyInfo: Boolean = false

    @SerializedName("weight")
    var weight: Int = 0

    @SerializedName("id")
    var id: String = ""

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("nickname")
    var nickname: String = ""

    @SerializedName("birthday")
    var birthday: String = ""

    @SerializedName("contactPhone")
    var contactPhone: String = ""
}
