package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

/**
 * 运动信息
 */
class Sport {
    //步数
    @SerializedName("step")
    var step: Int = 0

    //卡路理
    @SerializedName("calorie")
    var calorie: Int = 0

    //距离
    @SerializedName("distance")
    var distance: Int = 0

    //总步数
    @SerializedName("stepSumValue")
    var stepSumValue: Int = 0

    //目标步数
    @SerializedName("stepPlanValue")
    var stepPlanValue: Int = 0


}
