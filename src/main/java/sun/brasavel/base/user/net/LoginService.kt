/*
 * Declares the account HTTP endpoints as a Retrofit interface, and each method returns an RxJava
 * Observable of BaseApiResultData wrapping its result type. Paths come either from LoginUrl
 * constants or from string literals, and both must be compile-time constants because they sit
 * inside annotations. No path starts with a slash, so Retrofit resolves each one relative to the
 * base URL's path. Bodies are RequestBody objects, so Retrofit sends them without running a
 * converter.
 */
package sun.brasavel.base.user.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.entity.AccountExist
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.PrivacyPolicy
import sun.brasavel.base.user.entity.UserFeedBackType
import sun.brasavel.base.user.entity.UserInfo

interface LoginService {

    //修改用户信息
    @PUT(LoginUrl.UPDATE_INFO)
    fun updateUserInfo(
        @Body body: RequestBody
    ): Observable<BaseApiResultData<UserInfo>>

    //获取用户信息
    @GET(LoginUrl.GET_USERINFO)
    fun getUserInfo(): Observable<BaseApiResultData<UserInfo>>

    @GET("ucenter/common/listUrl")
    fun getPrivacyPolicyUrl(
        @QueryMap map: Map<String, String>
    ): Observable<BaseApiResultData<List<PrivacyPolicy>>>

    //登录
    @POST(LoginUrl.LOGIN)
    fun login(
        @Body body: RequestBody
    ): Observable<BaseApiResultData<LoginInfo>>

    //是否已存在 注册
    @POST("account/member/regCheck")
    fun isAccountExist(
        @Body body: RequestBody
    ): Observable<BaseApiResultData<AccountExist>>

    //发送验证码
    @POST(LoginUrl.SEND_VERIFICATE)
    fun sendVeriﬁcationCode(
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>

    //登出
    @POST(LoginUrl.LOGOUT)
    fun logout(): Observable<BaseApiResultData<Any>>

    /**
     * Literal paths such as this one and those of the avatar, feedback and app-config calls bypass
     * LoginUrl. Changing a constant there leaves these requests unchanged.
     */
    @POST("account/member/unregister")
    fun logoutAccount(): Observable<BaseApiResultData<Any>>

    //注册
    @POST(LoginUrl.REGISTER)
    fun register(@Body body: RequestBody): Observable<BaseApiResultData<UserInfo>>

    //修改密码
    @POST(LoginUrl.MODIFY_PASSWORD)
    fun modifyPassword(@Body body: RequestBody): Observable<BaseApiResultData<Any>>

    //忘记密码
    @POST(LoginUrl.FORGET_PASSWORD)
    fun forgetPassword(@Body body: RequestBody): Observable<BaseApiResultData<UserInfo>>

    //重置密码
    @POST(LoginUrl.FIND_PASSWORD)
    fun findPassword(@Body body: RequestBody): Observable<BaseApiResultData<Any>>

    //上传推送信息
    @PUT(LoginUrl.UPDATE_PUSH_INFO)
    fun uploadPushInfo(@Body body: RequestBody): Observable<BaseApiResultData<Any>>

    //反馈类型
    @GET("ucenter/feedback/type")
    fun getFeedbackType(): Observable<BaseApiResultData<List<UserFeedBackType>>>

    //反馈
    @POST("ucenter/feedback")
    fun feedback(
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>

    @PUT("ucenter/fusion/member/avatar")
    fun hubbleModifyAvatar(): Observable<BaseApiResultData<Any>>

    //设备信息更新
    @PUT(LoginUrl.DEVICE_INFO_UPDATE)
    fun deviceInfoUpdate(
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>

    @PUT("ucenter/fusion/member/setAppConfig")
    fun uploadAppConfig(
        @Body body: RequestBody
    ): Observable<BaseApiResultData<Any>>
}
