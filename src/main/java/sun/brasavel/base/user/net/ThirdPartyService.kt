/*
 * Declares the single Retrofit endpoint for social login, which posts an unconverted RequestBody
 * and emits a LoginInfo result through an Observable.
 */
package sun.brasavel.base.user.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.entity.LoginInfo

interface ThirdPartyService {

    @POST("auth/member/socialLogin")
    fun getThirdPartyInfo(
        @Body body: RequestBody
    ): Observable<BaseApiResultData<LoginInfo>>
}
