package sun.brasavel.base.main.net

import c6.d_2
import m8.Body
import m8.PUT
import m8.Path
import q7.RequestBody
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * A single PUT endpoint. memberId fills the {memberId} segment.
 */
interface ModifySportPlanService {

    @PUT("account/relation/child/{memberId}/healthPlan")
    fun modifyPlan(
        @Path("memberId") memberId: String,
        @Body body: RequestBody
    ): d_2<BaseApiResultData<Any>>

}
