package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * Body of the challenge status PUT: only the status is sent, the other settings stay as they are.
 */
class ModifyChallengeStatusRequest : BaseRequest() {
    /**
     * 挑战设置状态
     */
    @SerializedName("status")
    var status = 0
}
