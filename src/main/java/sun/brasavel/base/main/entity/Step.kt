/*
 * Gson model of step progress against a target, with calorie, distance and an update stamp; JSON
 * keys that are missing keep zero.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class Step {

    //当前步数
    @SerializedName("stepValue")
    var stepValue: Int = 0

    //目标步数
    @SerializedName("planValue")
    var planValue: Int = 0

    //卡路里
    @SerializedName("calorie")
    var calorie: Int = 0

    //距离
    @SerializedName("distance")
    var distance: Int = 0

    //更新时间
    @SerializedName("updateTime")
    var updateTime: Long = 0

}
