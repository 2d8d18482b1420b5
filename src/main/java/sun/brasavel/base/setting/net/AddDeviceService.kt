/*
 * Retrofit GET declarations for status-by-code lookups on two paths, ucenter/fusion and
 * ucenter/relation, each turning every map entry into a query parameter.
 */
package sun.brasavel.base.setting.net

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.AddDevice

interface AddDeviceService {

    /**
     * An empty map sends the request with no query string.
     */
    @GET("ucenter/fusion/devices/getStatusByCode")
    fun getStatusByCode(@QueryMap map: @JvmSuppressWildcards Map<String, String>): Observable<BaseApiResultData<AddDevice>>

    @GET("ucenter/relation/devices/getStatusByCode")
    fun brasavelGetStatusByCode(@QueryMap map: @JvmSuppressWildcards Map<String, String>): Observable<BaseApiResultData<AddDevice>>
}
