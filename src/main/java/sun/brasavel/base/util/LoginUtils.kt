package sun.brasavel.base.util

import sun.brasavel.base.database.bean.LoginBean
import sun.brasavel.base.database.bean.UserBean
import sun.brasavel.base.database.model.LoginInfoModel
import sun.brasavel.base.database.model.UserInfoModel
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.UserInfo
import sun.umeox.base.util.LogUtils
import com.orhanobut.hawk.Hawk

/**
 * Single shared instance through the companion's lazy property; both model singletons are fetched
 * once, when it is first built.
 */
class LoginUtils {
    private var loginInfoModel: LoginInfoModel = LoginInfoModel.instance
    private var userInfoModel: UserInfoModel = UserInfoModel.instance

    companion object {
        val instance: LoginUtils by lazy { LoginUtils() }
    }

    fun saveLoginInfo(loginInfo: LoginInfo) {
        val loginBean = LoginBean()
        loginBean.accessToken = loginInfo.accessToken
        loginBean.setLoginInfo(loginInfo)
        loginBean.timetramp = System.currentTimeMillis()
        // The record is keyed by the access token, so saving again with the same token goes to the
        // same key.
        loginInfoModel.insertNode(loginInfo.accessToken, loginBean)
    }

    fun saveUserInfo(userInfo: UserInfo) {
        var userBean = UserBean()
        userBean.memberId = userInfo.memberId
        LogUtils.d("saveUserInfo", userBean.memberId)
        // The Hawk store is initialised on first use whenever Hawk.isBuilt() is false; every read, write
        // or clear below repeats this check first.
        if (!Hawk.isBuilt()) {
            Hawk.init(ContextHolder.getContext()).build()
        }
        Hawk.put("userInfo", userInfo)
        // memberId is also written to preferences so getMemberId can read it without touching the
        // Hawk store.
        MiMoPreferencesUtils.setParam(ContextHolder.getContext(), "memberId", userInfo.memberId)
    }

    fun updateUserInfo(userInfo: UserInfo) {
        if (!Hawk.isBuilt()) {
            Hawk.init(ContextHolder.getContext()).build()
        }
        Hawk.put("userInfo", userInfo)
        MiMoPreferencesUtils.setParam(ContextHolder.getContext(), "memberId", userInfo.memberId)
    }

    fun getUserInfo(): UserInfo? {
        // memberId is read but never used; the result comes from the Hawk store alone.
        var memberId = MiMoPreferencesUtils.getParam(ContextHolder.getContext(), "memberId", "") as String
        if (!Hawk.isBuilt()) {
            Hawk.init(ContextHolder.getContext()).build()
        }
        // Returns null when nothing was saved under "userInfo".
        return Hawk.get<UserInfo?>("userInfo", null)
    }

    fun clearUserInfo() {
        if (!Hawk.isBuilt()) {
            Hawk.init(ContextHolder.getContext()).build()
        }
        Hawk.deleteAll()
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
