package sun.brasavel.base.setting.net

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import okhttp3.RequestBody as c0_2
import io.reactivex.Observable as d_2
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.entity.NewDeviceInfo

/**
 * Two paths that accept the same body type and return the same entity.
 */
interface AddNewDeviceService {
    @o_2("ucenter/fusion/member/child")
    fun addNewDevice(@a_2 request: c0_2): d_2<BaseApiResultData<NewDeviceInfo>>

    @o_2("account/relation/child/info")
    fun brasavelAddNewDevice(@a_2 request: c0_2): d_2<BaseApiResultData<NewDeviceInfo>>
}
