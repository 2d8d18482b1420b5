/*
 * Declares one Retrofit PUT that sends a RequestBody unchanged to the healthPlan path of the
 * member named by memberId.
 */
package sun.brasavel.base.main.net

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import okhttp3.RequestBody
import sun.brasavel.base.http.base.BaseApiResultData

interface ModifySportPlanService {

    @PUT("account/relation/child/{memberId}/healthPlan")
    fun modifyPlan(
        @Path("memberId") memberId: String,
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>

}
