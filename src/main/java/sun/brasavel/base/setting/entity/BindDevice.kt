/*
 * Response model pairing a holderId with a deviceId, both read as strings by Gson. Missing keys
 * leave them empty.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class BindDevice: BaseResponse(), Serializable {

    @SerializedName("holderId")
    var holderId: String = ""

    @SerializedName("deviceId")
    var deviceId: String = ""
}
