/*
 * Loads the current user's profile for the settings screen. getUserInfo checks for an attached
 * view, shows loading, and asks LoginApi for the user info. It then forwards the outcome to the
 * SettingContract view, and onCompleted hides the indicator.
 */
package sun.brasavel.base.user.presenter

import android.app.Activity

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.user.contract.SettingContract
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.net.LoginApi
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class SettingPresenter(private var mActivity: Activity) : BasePresenter(), SettingContract.Presenter {

    override fun getUserInfo() {
        // With no view attached, nothing is shown and no request starts.
        if (localView == null){
            return
        }
        localView?.showLoading(true, 0)
        LoginApi.instance.getUserInfo(mActivity, object:
            IApiSubscriberCallBack<BaseApiResultData<UserInfo>>{
            override fun onError(error: ErrorResponse?) {
                // Falls back to an empty string when the error is null or its message fails
                // StringUtils.isNoEmpty.
                if (error != null && StringUtils.isNoEmpty(error.message)) {
                    val errorMessage = error.message
                    errorMessage?.let { localView?.getUserInfoFailure(it) }
                    LogUtils.d("onError：$error")
                }else{
                    localView?.getUserInfoFailure("")
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(t: BaseApiResultData<UserInfo>?) {
                // A missing payload is still reported through getUserInfoSuccessful, as null.
                if (t?.data != null) {
                    localView?.getUserInfoSuccessful(t.data)
                }else{
                    localView?.getUserInfoSuccessful(null)
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
                localView?.showLoading(false, 0)
            }

        })
    }

    override fun logout() {
    }

    /**
     * Re-read from getView() on each use, so callbacks arriving while no view is attached are
     * skipped.
     */
    private val localView: SettingContract.View?
        get() = getView() as SettingContract.View?
}
