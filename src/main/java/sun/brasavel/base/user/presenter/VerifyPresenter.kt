/*
 * Runs the account verification flows through LoginApi, one request per call: login, registration,
 * password reset, sending a code and uploading push info. Each method returns early when no view
 * is attached, shows loading, and registers an anonymous callback. The callback's onError, onNext
 * and onCompleted map onto the view's failure method, success method and hiding of the loading
 * indicator. Error messages fall back to an empty string and missing payloads to null. The
 * exception is uploadPushInfo, which reports an empty string. The view is looked up afresh on
 * every use.
 */
package sun.brasavel.base.user.presenter

import android.app.Activity

import sun.brasavel.base.R
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.user.contract.VerifyContract
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.LoginRequest
import sun.brasavel.base.user.request.RegisterRequest
import sun.brasavel.base.user.request.ResetPasswordRequest
import sun.brasavel.base.user.request.SendCodeRequest
import sun.brasavel.base.user.request.UploadPushInfoRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

/**
 * mActivity is handed to every LoginApi request and is not otherwise used.
 */
class VerifyPresenter(private var mActivity: Activity) : BasePresenter(), VerifyContract.Presenter {

    override fun login(request: LoginRequest) {
        if (localView == null){
            return
        }
        // Login is the only flow here that passes the loading_login string resource to
        // showLoading; the others pass 0.
        localView?.showLoading(true, R.string.loading_login)
        LoginApi.instance.login(mActivity, request, object: IApiSubscriberCallBack<BaseApiResultData<LoginInfo>>{

            override fun onError(error: ErrorResponse?) {
                // A non-null error with a message accepted by StringUtils.isNoEmpty forwards that
                // message. Any other error sends an empty string.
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
                // A null wrapper or null data still counts as success, and loginSuccessful
                // receives null.
                if (t?.data != null) {
                    localView?.loginSuccessful(t.data)
                }else{
                    localView?.loginSuccessful(null)
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            // The indicator is hidden only in onCompleted, using the same resource that showed it.
            override fun onCompleted() {
                localView?.showLoading(false, R.string.loading_login)
            }

        })
    }

    override fun register(request: RegisterRequest) {
        if (localView == null){
            return
        }
        localView?.showLoading(true, 0)
        // The registration result is typed as UserInfo, not LoginInfo, so registerSuccessful
        // receives the user record or null.
        LoginApi.instance.register(mActivity, request, object: IApiSubscriberCallBack<BaseApiResultData<UserInfo>>{


            override fun onError(error: ErrorResponse?) {
                if (error != null && StringUtils.isNoEmpty(error.message)) {
                    val message = error.message
                    message?.let { localView?.registerFailure(it) }
                    LogUtils.d("onError：$error")
                }else{
                    localView?.registerFailure("")
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(t: BaseApiResultData<UserInfo>?) {
                if (t?.data != null) {
                    localView?.registerSuccessful(t.data)
                }else{
                    localView?.registerSuccessful(null)
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
                localView?.showLoading(false, 0)
            }

        })
    }

    override fun resetPassword(request: ResetPasswordRequest) {
        if (localView == null){
            return
        }
        localView?.showLoading(true, 0)
        // Password reset goes through LoginApi.forgetPassword and, like register, expects a
        // UserInfo payload.
        LoginApi.instance.forgetPassword(mActivity, request, object: IApiSubscriberCallBack<BaseApiResultData<UserInfo>>{

            override fun onError(error: ErrorResponse?) {
                if (error != null && StringUtils.isNoEmpty(error.message)) {
                    val errorMessage = error.message
                    errorMessage?.let { localView?.resetPasswordFailure(it) }
                    LogUtils.d("onError：$error")
                }else{
                    localView?.resetPasswordFailure("")
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(t: BaseApiResultData<UserInfo>?) {
                // A missing payload is passed on as null to resetPasswordSuccessful.
                if (t?.data != null) {
                    localView?.resetPasswordSuccessful(t.data)
                }else{
                    localView?.resetPasswordSuccessful(null)
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
                localView?.showLoading(false, 0)
            }

        })
    }

    override fun sendVeriﬁcationCode(request: SendCodeRequest) {
        if (localView == null){
            return
        }
        localView?.showLoading(true, 0)
        // The payload is untyped (Any), so the view receives whatever the response's data holds.
        LoginApi.instance.sendVerifyCode(mActivity, request, object: IApiSubscriberCallBack<BaseApiResultData<Any>>{
            override fun onError(error: ErrorResponse?) {
                if (error != null && StringUtils.isNoEmpty(error.message)) {
                    val message = error.message
                    message?.let { localView?.sendVeriﬁcationCodeFailure(it) }
                    LogUtils.d("onError：$error")
                }else{
                    localView?.sendVeriﬁcationCodeFailure("")
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(t: BaseApiResultData<Any>?) {
                if (t?.data != null) {
                    // Unlike uploadPushInfo below, a missing payload here is forwarded as null
                    // rather than an empty string.
                    localView?.sendVeriﬁcationCodeSuccessful(t.data)
                }else{
                    localView?.sendVeriﬁcationCodeSuccessful(null)
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            override fun onCompleted() {
                localView?.showLoading(false, 0)
            }

        })
    }

    override fun uploadPushInfo(request: UploadPushInfoRequest) {
        if (localView == null){
            return
        }
        localView?.showLoading(true, 0)
        // Sends the same upload as LoginPresenter.uploadPushInfo, with identical fallbacks.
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
                // When data is missing, the view is told of success with an empty string, so
                // uploadPushInfoSuccessful never receives null.
                if (t?.data != null) {
                    localView?.uploadPushInfoSuccessful(t.data!!)
                }else{
                    localView?.uploadPushInfoSuccessful("")
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            // As in every flow here, loading is turned off only on completion.
            override fun onCompleted() {
                localView?.showLoading(false, 0)
            }

        })
    }

    /**
     * Cast from getView() on each access. A null view makes every ?. call a no-op, and a view of
     * another type would make the cast throw.
     */
    private val localView: VerifyContract.View?
        get() = getView() as VerifyContract.View?
}
