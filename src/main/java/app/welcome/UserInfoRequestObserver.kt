/*
 * Reacts to a String result by always hiding loading. Only on exactly "success" does it show
 * loading again and ask LoginApi for user info with a UserInfoCallback bound to the view model;
 * any other value, including null, ends there.
 */
package app.welcome

import androidx.lifecycle.Observer
import app.callback.UserInfoCallback
import sun.brasavel.base.user.net.LoginApi
import sun.umeox.call.R
import brasavel.mimo.activity.AmigoWelcomeActivity

class UserInfoRequestObserver<T>(private val activity: AmigoWelcomeActivity): Observer<T> {
    override fun onChanged(result: T?) {
        val userResult = result as String?
        activity.showLoading(0, false)
        if (userResult == "success") {
            activity.showLoading(R.string.loading, true)
            val viewModel = activity.viewModel
            LoginApi.instance.getUserInfo(viewModel.getApplication(), UserInfoCallback(viewModel))
        }
    }

}
