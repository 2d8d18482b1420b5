package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.brasavel.base.user.entity.AccountExist
import sun.umeox.base.BaseViewModel

/**
 * Registration screens: RegisterCallback puts "success" or the server's error text on message
 * (observed as registerResult), the send-code callback puts "success" or "fail" on status
 * (observed as sendCodeResult); both mark the end of a request on loading.
 */
class RegisterViewModel(application: Application) : BaseViewModel(application) {

    val loading = MutableLiveData<String>()

    val message = MutableLiveData<String>()

    val status = MutableLiveData<String>()

    val accountExistResult = MutableLiveData<AccountExist>()

    val registerResult: MutableLiveData<String>
        get() = message

    val sendCodeResult: MutableLiveData<String>
        get() = status
}
