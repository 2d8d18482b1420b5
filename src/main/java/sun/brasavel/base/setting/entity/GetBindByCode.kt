/*
 * Response model with a first-bind flag and the holderId and deviceId strings, the same two ids
 * that BindDevice carries.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class GetBindByCode : BaseResponse(), Serializable {

    /**
     * False when the key is absent.
     */
    @SerializedName("isFirstBind")
    var isFirstBind: Boolean = false

    @SerializedName("holderId")
    var holderId: String = ""

    @SerializedName("deviceId")
    var deviceId: String = ""

}
