/*
 * Response model whose only own field is deviceStatus, read by Gson from the JSON.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class AddDevice : BaseResponse(), Serializable {

    /**
     * Stays -1 when the key is absent, so it differs from a 0 sent by the server.
     */
    @SerializedName("deviceStatus")
    var deviceStatus: Int = -1

}
