/*
 * Retrofit declaration of the token POST, whose result wraps a VoipToken in an Observable.
 */
package sun.brasavel.base.call.net

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

import sun.brasavel.base.call.entity.VoipToken
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * The path has no placeholders, so every caller input travels in the body.
 */
interface VoipTokenService {

    //获取voipToken
    @POST(CallUrl.GET_VOIP_TOKEN)
    fun getToken(
        @Body body: RequestBody
    ): Observable<BaseApiResultData<VoipToken>>

}
