/*
 * Four device switches, each an Int read by Gson: forbiddenShutdown, forbiddenVideoCall, offAlarm
 * and whiteList.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class GetDeviceParams: BaseResponse(), Serializable {

    /**
     * Each switch defaults to 0 when its key is absent from the JSON.
     */
    @SerializedName("forbiddenShutdown")
    var forbiddenShutdown: Int = 0

    @SerializedName("forbiddenVideoCall")
    var forbiddenVideoCall: Int = 0

    @SerializedName("offAlarm")
    var offAlarm: Int = 0

    @SerializedName("whiteList")
    var whiteList: Int = 0

}
