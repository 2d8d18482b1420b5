/*
 * Response model for one alarm, filled by Gson through the SerializedName keys, with a toString
 * that prints every field.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class Alarm: BaseResponse(), Serializable {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("repeatFlag")
    var repeatFlag: Int = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("alarmName")
    var alarmName: String = ""

    @SerializedName("alarmTime")
    var alarmTime: String = ""

    @SerializedName("repeatExpression")
    var repeatExpression: String = ""

    /**
     * Puts quotes around the string fields, so an empty name or time shows as '' instead of
     * vanishing from the output.
     */
    override fun toString(): String {
        return "Alarm(id=$id, alarmName='$alarmName', status=$status, alarmTime='$alarmTime', " +
                "repeatFlag=$repeatFlag, repeatExpression='$repeatExpression')"
    }

}
