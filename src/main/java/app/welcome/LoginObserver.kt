/*
 * Handles the login result. It always hides the loading indicator first. When a LoginInfo arrives,
 * it stores the email and access token in preferences, saves the login info and registers for push
 * messages. The push request carries the app version, device ID, fcmToken, time zone ID, language
 * and access token, and LoginApi sends it with an UploadPushInfoCallback bound to the activity's
 * view model. A null result stops after loading is hidden.
 */
package app.welcome

import androidx.lifecycle.Observer
import app.callback.UploadPushInfoCallback
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.UploadPushInfoRequest
import sun.brasavel.base.util.AppUtil
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.umeox.call.R
import brasavel.mimo.activity.AmigoWelcomeActivity
import java.util.TimeZone

class LoginObserver<T>(private val activity: AmigoWelcomeActivity): Observer<T> {

    override fun onChanged(result: T?) {
        // The observed value is cast to LoginInfo, so T must be LoginInfo or a null value.
        val loginInfo = result as LoginInfo?
        activity.showLoading(0, false)
        if (loginInfo != null) {
            MiMoPreferencesUtils.setParam(activity, "login_email", activity.binding.loginEmailEdit.text.toString())
            MiMoPreferencesUtils.setParam(activity, "access_token", loginInfo.accessToken)
            // Loading is shown again before the push upload starts.
            activity.showLoading(R.string.loading, true)

            LoginUtils.instance.saveLoginInfo(loginInfo)
            val viewModel = activity.viewModel
            val token = activity.fcmToken
            val uploadPushInfoRequest = UploadPushInfoRequest()
            uploadPushInfoRequest.clientId = "YOUR_CLIENT_ID"

            val appUtil=AppUtil

            uploadPushInfoRequest.clientVersion=appUtil.getVersionName(ContextHolder.getContext())
            LogUtils.d("uploadPushInfo clientVersion",  uploadPushInfoRequest.clientVersion)
            uploadPushInfoRequest.clientRegId =
                AppUtil.uniquePsuedoID

            uploadPushInfoRequest.pushType=2
            uploadPushInfoRequest.pushRegId=token
            LogUtils.d("uploadPushInfo fcmToken",  token)
            val timeZone= TimeZone.getDefault().id
            uploadPushInfoRequest.timeZone =timeZone
            uploadPushInfoRequest.locale = appUtil.getLanguage()
            uploadPushInfoRequest.accessToken=loginInfo.accessToken
            LoginApi.instance
                .uploadPushInfo(viewModel.getApplication(), uploadPushInfoRequest, UploadPushInfoCallback(viewModel))
        }
    }

}
