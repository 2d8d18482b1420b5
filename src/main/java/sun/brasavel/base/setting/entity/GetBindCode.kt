/*
 * Response model with a bindCode, a qrCode string and an expiredTime held as a Long.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class GetBindCode : BaseResponse(), Serializable {

    /**
     * Zero when the key is missing. The unit of the number is not set here.
     */
    @SerializedName("expiredTime")
    var expiredTime: Long = 0

    @SerializedName("qrCode")
    var qrCode: String = ""

    @SerializedName("bindCode")
    var bindCode: String = ""

}
