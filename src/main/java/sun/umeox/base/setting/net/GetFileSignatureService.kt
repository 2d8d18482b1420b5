package sun.umeox.base.setting.net

import c6.d_2
import m8.f
import m8.u_2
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
