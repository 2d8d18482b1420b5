/*
 * Response model carrying only the babyProfileId string that Gson reads from JSON.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class BabyProfileId : BaseResponse(), Serializable {

    /**
     * Empty string when the key is missing.
     */
    @SerializedName("babyProfileId")
    var babyProfileId: String = ""

}
