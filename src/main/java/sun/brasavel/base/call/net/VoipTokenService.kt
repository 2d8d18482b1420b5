package sun.brasavel.base.call.net

import c6.d_2

import m8.Body
import m8.POST

import q7.RequestBody

import sun.brasavel.base.call.entity.VoipToken
import sun.brasavel.base.http.base.BaseApiResultData

/**
 * Posts the token request body and returns the wrapped VoipToken result.
 */
interface VoipTokenService {

    //获取voipToken
    @POST(CallUrl.GET_VOIP_TOKEN)
    fun getToken(
        @Body body: RequestBody
    ): d_2<BaseApiResultData<VoipToken>>

}
