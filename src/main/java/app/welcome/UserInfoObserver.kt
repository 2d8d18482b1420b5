/*
 * Completes login once user info arrives. It always hides loading first. For a non-null UserInfo,
 * it saves the info, sets the "is login" preference to true, starts the main activity by its class
 * name and finishes the welcome activity.
 */
package app.welcome

import androidx.lifecycle.Observer
import sun.brasavel.base.user.entity.UserInfo
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.StartActivityUtil
import brasavel.mimo.activity.AmigoWelcomeActivity

class UserInfoObserver<T>(private val activity: AmigoWelcomeActivity): Observer<T> {
    override fun onChanged(result: T?) {
        val userInfoResult = result as UserInfo?
        activity.showLoading(0, false)
        if (userInfoResult != null) {
            LogUtils.d("-----------userInfoResult---------")
            LoginUtils.instance.saveUserInfo(userInfoResult)
            MiMoPreferencesUtils.setParam(activity, "is login", true)
            StartActivityUtil.runActivity(
                activity,
                "sun.umeox.home.ui.activity.AmigoMainActivity"
            )
            // Finishing keeps the welcome screen off the back stack.
            activity.finish()
        }
    }
}
