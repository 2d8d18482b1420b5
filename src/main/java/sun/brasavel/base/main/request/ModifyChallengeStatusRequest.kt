package sun.brasavel.base.main.request

import sun.brasavel.base.http.base.BaseRequest
import com.google.gson.annotations.SerializedName as b_2

/**
 * Body of the challenge status PUT: only the status is sent, the other settings stay as they are.
 */
class ModifyChallengeStatusRequest : BaseRequest() {
    /**
     * 挑战设置状态
     */
    @b_2("status")
    var status = 0
}
