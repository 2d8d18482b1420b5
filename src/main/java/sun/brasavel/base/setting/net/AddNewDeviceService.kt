package sun.brasavel.base.setting.net

import m8.a_2
import m8.o_2
import q7.c0_2
import c6.d_2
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
