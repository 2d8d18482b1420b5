package sun.umeox.base.setting.net

import io.reactivex.Observable as d_2
import retrofit2.http.GET as f
import retrofit2.http.QueryMap as u_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.FileSignature

interface GetFileSignatureService {
    /**
     * Only query parameters are sent, so everything needed to sign must be in the map.
     */
    @f("ucenter/common/getFileSignature")
    fun getFileSign(
        @u_2 request: Map<String, String>
    ): d_2<BaseApiResultData<FileSignature>>
}
