package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callback.ModifyPasswordCallback
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.ModifyPasswordRequest
import sun.umeox.base.BaseViewModel

/**
 * Change-password screen: ModifyPasswordCallback reports "success" or "fail" on status, which the
 * screen observes as modifyPasswordResult.
 */
class ModifyPasswordModel(application: Application) : BaseViewModel(application) {

    val loading = MutableLiveData<String>()

    val status = MutableLiveData<String>()

    val modifyPasswordResult: MutableLiveData<String>
        get() = status

    /**
     * Sends the old and the new password; the repeated entry stays on the screen.
     */
    fun modifyPassword(oldPassword: String, newPassword: String) {
        val request = ModifyPasswordRequest()
        request.oldPassword = oldPassword
        request.newPassword = newPassword
        LoginApi.instance.modifyPassword(getApplication(), request, ModifyPasswordCallback(this))
    }
}
