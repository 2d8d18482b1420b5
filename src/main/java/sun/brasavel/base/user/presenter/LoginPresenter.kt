/*
 * Sends the login screen's network requests and reports their results to the view. Each public
 * method first checks that a view is attached, then shows a loading indicator and starts one
 * LoginApi request with the activity. An anonymous callback sends the request's error, result and
 * completion to the matching LoginContract view methods. No state is kept between calls. The view
 * is fetched from BasePresenter's getView() each time it is used, so results reach whatever view
 * is attached when they arrive.
 */
package sun.brasavel.base.user.presenter

import android.app.Activity

import sun.brasavel.base.R
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.user.contract.LoginContract
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.LoginRequest
import sun.brasavel.base.user.request.UploadPushInfoRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

/**
 * mActivity is passed to every LoginApi call; the presenter does nothing else with it.
 */
class LoginPresenter(private var mActivity: Activity) : BasePresenter(), LoginContract.Presenter {

    /**
     * When no view is attached, this returns without showing loading or calling the API. Otherwise
     * the indicator stays visible until onCompleted hides it.
     */
    override fun getUserInfo() {
        if (localView == null){
            return
        }
        localView?.showLoading(true, 0)
        LoginApi.instance.getUserInfo(mActivity, object: IApiSubscriberCallBack<BaseApiResultData<UserInfo>>{

            override fun onError(error: ErrorResponse?) {
                // A non-null error whose message passes StringUtils.isNoEmpty gives the view that
                // message. A null error, or one that fails the check, gives an empty string
                // instead, so the failure callback receives a String rather than null.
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
                // A null wrapper or null data is still reported as success, with null as the
                // argument, so the view must handle a missing UserInfo.
                if (t?.data != null) {
                    localView?.getUserInfoSuccessful(t.data)
                }else{
                    localView?.getUserInfoSuccessful(null)
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            // Loading is hidden only here; neither onError nor onNext turns it off.
            override fun onCompleted() {
                localView?.showLoading(false, 0)
            }

        })

    }

    override fun login(request: LoginRequest) {
        if (localView == null){
            return
        }
        // Login passes the loading_login string resource to showLoading, both when showing and
        // when hiding, where the other requests pass 0.
        localView?.showLoading(true, R.string.loading_login)
        LoginApi.instance.login(mActivity, request, object: IApiSubscriberCallBack<BaseApiResultData<LoginInfo>>{

            override fun onError(error: ErrorResponse?) {
                if (error != null && StringUtils.isNoEmpty(error.message)) {
                    val message = error.message
                    message?.let { localView?.loginFailure(it) }
                    LogUtils.d("onError：$error")
                }else{
                    localView?.loginFailure("")
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(t: BaseApiResultData<LoginInfo>?) {
                if (t?.data != null) {
                    localView?.loginSuccessful(t.data)
                }else{
                    localView?.loginSuccessful(null)
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
                localView?.showLoading(false, R.string.loading_login)
            }

        })
    }

    override fun uploadPushInfo(request: UploadPushInfoRequest) {
        if (localView == null){
            return
        }
        localView?.showLoading(true, 0)
        LoginApi.instance.uploadPushInfo(mActivity, request, object: IApiSubscriberCallBack<BaseApiResultData<Any>>{

            override fun onError(error: ErrorResponse?) {
                if (error != null && StringUtils.isNoEmpty(error.message)) {
                    val errorMessage = error.message
                    errorMessage?.let { localView?.uploadPushInfoFailure(it) }
                    LogUtils.d("onError：$error")
                }else{
                    localView?.uploadPushInfoFailure("")
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(t: BaseApiResultData<Any>?) {
                // Unlike getUserInfo and login, a missing payload here is reported as success with
                // an empty string rather than null.
                if (t?.data != null) {
                    localView?.uploadPushInfoSuccessful(t.data!!)
                }else{
                    localView?.uploadPushInfoSuccessful("")
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
                localView?.showLoading(false, 0)
            }

        })
    }
    /**
     * Recomputed on every access by casting getView(). A null view yields null, which turns each
     * ?. call into a no-op. A non-null view of another type would make the cast throw.
     */
    private val localView: LoginContract.View?
        get() = getView() as LoginContract.View?
}
