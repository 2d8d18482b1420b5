/*
 * Gson model holding the total reward as text, not a number.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class TotalReward {

    //奖励
    @SerializedName("totalRewardValue")
    var totalRewardValue: String = ""

}
