/*
 * Wraps the account endpoints of LoginService in methods that a screen calls with a context, an
 * optional request object and a typed callback. Each method asks the Retrofit service for an
 * Observable and passes that Observable, the context and the callback to baseObservableSetting
 * from RestClient. Request objects supply either a request body or, for the privacy-policy lookup,
 * a map of query parameters. The service field must be filled by initService before any request
 * method runs.
 */
package sun.brasavel.base.user.net

import android.app.Activity
import android.app.Application
import android.content.Context
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.entity.AccountExist
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.PrivacyPolicy
import sun.brasavel.base.user.entity.UserFeedBackType
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.request.AppConfigRequest
import sun.brasavel.base.user.request.DeviceInfoUpdateRequest
import sun.brasavel.base.user.request.FeedBackRequest
import sun.brasavel.base.user.request.LoginRequest
import sun.brasavel.base.user.request.ModifyPasswordRequest
import sun.brasavel.base.user.request.PrivacyPolicyRequest
import sun.brasavel.base.user.request.RegisterRequest
import sun.brasavel.base.user.request.ResetPasswordRequest
import sun.brasavel.base.user.request.SendCodeRequest
import sun.brasavel.base.user.request.UpdateUserInfoEmptyHeaderRequest
import sun.brasavel.base.user.request.UpdateUserInfoRequest
import sun.brasavel.base.user.request.UploadPushInfoRequest

class LoginApi : RestClient(LoginService::class.java, Constant.BASE_URL) {

    companion object {
        /**
         * Created on the first read of instance. SYNCHRONIZED lets only one thread run the
         * constructor, and every later read returns that same object, so all callers share one
         * client.
         */
        val instance: LoginApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LoginApi() }
    }

    /**
     * Because this is lateinit, reading it before initService has assigned it throws
     * UninitializedPropertyAccessException, so every request method below depends on that hook
     * having run.
     */
    private lateinit var service: LoginService

    override fun initService(service: Any?) {
        // Casts the untyped object handed to the RestClient hook. An object of another type throws
        // ClassCastException, and null also throws because the cast target is non-null.
        this.service = service as LoginService
    }

    //查询getPrivacyPolicy隐私政策地址
    fun getPrivacyPolicyUrl(
        context: Context?,
        request: PrivacyPolicyRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<PrivacyPolicy>>>
    ) {
        // This call passes request.map instead of a body, and LoginService sends each entry as a
        // query parameter of a GET. An empty map sends the request with no extra parameters.
        baseObservableSetting(context, service.getPrivacyPolicyUrl(request.map), iApiSubscriberCallBack)
    }


    //login  登录
    fun login(
        context: Context?,
        request: LoginRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<LoginInfo>>
    ) {
        // The other methods that take a request pass request.requestBody, which the service sends
        // unchanged as the body. The callback's type has to match the Observable's result type,
        // which is LoginInfo here.
        baseObservableSetting(context, service.login(request.requestBody), iApiSubscriberCallBack)
    }

    //是否已存在注册
    fun isAccountExist(
        context: Context?,
        request: RegisterRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<AccountExist>>
    ) {
        // Takes the same RegisterRequest type as register, so one filled-in request object can be
        // checked here first and then submitted to register.
        baseObservableSetting(context, service.isAccountExist(request.requestBody), iApiSubscriberCallBack)
    }

    //验证码
    fun sendVerifyCode(
        context: Context?,
        request: SendCodeRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        // The service method's name is spelled with a single ligature character for "fi". A name
        // typed with the plain letters f and i will not resolve.
        baseObservableSetting(context, service.sendVeriﬁcationCode(request.requestBody), iApiSubscriberCallBack)
    }

    //修改用户信息
    fun updateUserInfo(
        activity: Context,
        request: UpdateUserInfoRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<UserInfo>>
    ) {
        // Both updateUserInfo overloads send a PUT to the same path. They differ only in the
        // request type and in whether the context may be null, and this overload requires a
        // non-null context.
        baseObservableSetting(activity, service.updateUserInfo(request.requestBody), iApiSubscriberCallBack)
    }

    //修改用户信息
    fun updateUserInfo(
        context: Context?,
        request: UpdateUserInfoEmptyHeaderRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<UserInfo>>
    ) {
        baseObservableSetting(context, service.updateUserInfo(request.requestBody), iApiSubscriberCallBack)
    }

    //获取用户信息
    fun getUserInfo(
        context: Context?,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<UserInfo>>
    ) {
        baseObservableSetting(context, service.getUserInfo(), iApiSubscriberCallBack)
    }

    //获取用户信息
    fun getUserInfo(
        application: Application?,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<UserInfo>>
    ) {
        // This overload and the Context? one send the identical GET. Because Application is a
        // Context, an argument typed Application, or a bare null, resolves to this more specific
        // Application? overload.
        baseObservableSetting(application, service.getUserInfo(), iApiSubscriberCallBack)
    }

    //获取反馈类型
    fun getFeedBackType(
        context: Context?,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<UserFeedBackType>>>
    ) {
        baseObservableSetting(context, service.getFeedbackType(), iApiSubscriberCallBack)
    }

    //反馈
    fun feedBack(context: Context?, request: FeedBackRequest, iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>) {
        baseObservableSetting(context, service.feedback(request.requestBody), iApiSubscriberCallBack)
    }

    //注册
    fun register(
        context: Context?,
        request: RegisterRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<UserInfo>>
    ) {
        baseObservableSetting(context, service.register(request.requestBody), iApiSubscriberCallBack)
    }

    //修改密码
    fun modifyPassword(
        context: Context?,
        request: ModifyPasswordRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(context, service.modifyPassword(request.requestBody), iApiSubscriberCallBack)
    }

    //忘记密码
    fun forgetPassword(
        activity: Activity?,
        request: ResetPasswordRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<UserInfo>>
    ) {
        // forgetPassword and findPassword take the same request type and reach the same path,
        // because FORGET_PASSWORD and FIND_PASSWORD hold one string. They differ only in whether
        // the result is read as UserInfo or as Any.
        baseObservableSetting(activity, service.forgetPassword(request.requestBody), iApiSubscriberCallBack)
    }

    //重置密码
    fun findPassword(
        context: Context?,
        request: ResetPasswordRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(context, service.findPassword(request.requestBody), iApiSubscriberCallBack)
    }

    //登出
    fun logout(context: Context?, iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>) {
        // Neither logout nor logoutAccount sends a body. logout posts to LoginUrl.LOGOUT, and
        // logoutAccount posts to account/member/unregister.
        baseObservableSetting(context, service.logout(), iApiSubscriberCallBack)
    }

    //注销账号
    fun logoutAccount(activity: Activity?, iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>) {
        baseObservableSetting(activity, service.logoutAccount(), iApiSubscriberCallBack)
    }

    //上传推送信息
    fun uploadPushInfo(
        context: Context?,
        request: UploadPushInfoRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        baseObservableSetting(context, service.uploadPushInfo(request.requestBody), iApiSubscriberCallBack)
    }

    fun hubbleModifyAvatar(context: Context?, iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>) {
        // Sends a PUT with no body or parameters, so only the context and the callback come from
        // the caller.
        baseObservableSetting(context, service.hubbleModifyAvatar(), iApiSubscriberCallBack)
    }

    //上传应用配置
    fun setAppConfig(
        context: Context?,
        request: AppConfigRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        // The service method behind this call uses a literal path equal to
        // LoginUrl.UPDATE_APP_CONFIG. Editing that constant alone does not change where this
        // request goes.
        baseObservableSetting(context, service.uploadAppConfig(request.requestBody), iApiSubscriberCallBack)
    }

    //设备信息更新
    fun deviceInfoUpdate(
        context: Context?,
        request: DeviceInfoUpdateRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        // Sends the body with PUT to LoginUrl.DEVICE_INFO_UPDATE. As with the other Any-typed
        // results, the callback receives no typed payload to read.
        baseObservableSetting(context, service.deviceInfoUpdate(request.requestBody), iApiSubscriberCallBack)
    }
}
