package sun.brasavel.base.util

import sun.brasavel.base.database.bean.LoginBean
import sun.brasavel.base.database.bean.UserBean
import sun.brasavel.base.database.model.LoginInfoModel
import sun.brasavel.base.database.model.UserInfoModel
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.UserInfo
import v5.d_2

/**
 * Single shared instance through the companion's lazy property; both model singletons are fetched
 * once, when it is first built.
 */
class LoginUtils {
    private var loginInfoModel: LoginInfoModel = LoginInfoModel.getInstance()
    private var userInfoModel: UserInfoModel = UserInfoModel.getInstance()

    companion object {
        val instance: LoginUtils by lazy { LoginUtils() }
    }

    fun saveLoginInfo(loginInfo: LoginInfo) {
        val loginBean = LoginBean()
        loginBean.accessToken = loginInfo.accessToken
        loginBean.loginInfo = loginInfo
        loginBean.timetramp = System.currentTimeMillis()
        // The record is keyed by the access token, so saving again with the same token goes to the
        // same key.
        loginInfoModel.insertNode(loginInfo.accessToken, loginBean)
    }

    fun saveUserInfo(userInfo: UserInfo) {
        var userBean = UserBean()
        userBean.memberId = userInfo.memberId
        LogUtils.d("saveUserInfo", userBean.memberId)
        // The d_2 store is initialised on first use whenever d_2.c() is false; every read, write
        // or clear below repeats this check first.
        if (!d_2.c()) {
            d_2.b(ContextHolder.getContext()).a()
        }
        d_2.d("userInfo", userInfo)
        // memberId is also written to preferences so getMemberId can read it without touching the
        // d_2 store.
        MiMoPreferencesUtils.setParam(ContextHolder.getContext(), "memberId", userInfo.memberId)
    }

    fun updateUserInfo(userInfo: UserInfo) {
        if (!d_2.c()) {
            d_2.b(ContextHolder.getContext()).a()
        }
        d_2.d("userInfo", userInfo)
        MiMoPreferencesUtils.setParam(ContextHolder.getContext(), "memberId", userInfo.memberId)
    }

    fun getUserInfo(): UserInfo? {
        // memberId is read but never used; the result comes from the d_2 store alone.
        var memberId = MiMoPreferencesUtils.getParam(ContextHolder.getContext(), "memberId", "") as String
        if (!d_2.c()) {
            d_2.b(ContextHolder.getContext()).a()
        }
        // Returns null when nothing was saved under "userInfo".
        return d_2.a("userInfo", null)
    }

    fun clearUserInfo() {
        if (!d_2.c()) {
            d_2.b(ContextHolder.getContext()).a()
        }
        d_2.a.d()
    }

    fun getAccessToken(): String? {
        // Never null in practice: the default is an empty string, so a missing token comes back as
        // "".
        return MiMoPreferencesUtils.getParam(
            ContextHolder.getContext(),
            "access_token",
            "",
        ) as String
    }

    fun getMemberId(): String? {
        var memberId = MiMoPreferencesUtils.getParam(ContextHolder.getContext(), "memberId", "")
        return memberId as String
    }
}
