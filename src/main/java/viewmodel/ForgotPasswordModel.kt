package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel

/**
 * Forgot-password screen: the send-code callback reports on status, ResetPasswordCallback on
 * resetResult, and both mark the end of a request on loading. The screen reads the same three
 * LiveData as loadingLiveData, sendCodeLiveData and resetPasswordLiveData.
 */
class ForgotPasswordModel(application: Application) : BaseViewModel(application) {

    val loading = MutableLiveData<String>()

    val status = MutableLiveData<String>()

    val resetResult = MutableLiveData<String>()

    val loadingLiveData: MutableLiveData<String>
        get() = loading

    val sendCodeLiveData: MutableLiveData<String>
        get() = status

    val resetPasswordLiveData: MutableLiveData<String>
        get() = resetResult
}
