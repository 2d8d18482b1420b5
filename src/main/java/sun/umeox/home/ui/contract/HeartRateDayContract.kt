/*
 * Declares the view callbacks for the success or failure of a heart rate detail request, and the
 * presenter call that starts that request for one device id.
 */
package sun.umeox.home.ui.contract

import sun.brasavel.base.http.base.BaseView
import sun.brasavel.base.main.entity.HeartRateDetailData
import sun.brasavel.base.main.request.GetStepDetailRequest

class HeartRateDayContract {

    interface View : BaseView {
        //获取心率详情成功
        fun getHeartRateDetailSuccessful(bean: HeartRateDetailData?)

        //获取心率详情失败
        fun getHeartRateDetailFailure(message: String)
    }

    interface Presenter {
        //获取心率详情
        fun getHeartRateDetail(deviceId: String, request: GetStepDetailRequest)
    }
}
