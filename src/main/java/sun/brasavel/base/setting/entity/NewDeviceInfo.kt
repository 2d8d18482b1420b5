/*
 * Response entity that adds one string id to the inherited BaseResponse fields; the id stays empty
 * when the JSON has no such key.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class NewDeviceInfo : BaseResponse(), Serializable {

    @SerializedName("id")
    var id : String = ""
}
