/*
 * Retrofit interface with one GET call that returns a file signature. Every parameter is supplied
 * as a query pair.
 */
package sun.umeox.base.setting.net

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.FileSignature

interface GetFileSignatureService {
    @GET("ucenter/common/getFileSignature")
    fun getFileSign(
        @QueryMap request: Map<String, String>
    ): Observable<BaseApiResultData<FileSignature>>
}
