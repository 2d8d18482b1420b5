package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.brasavel.base.user.entity.UserInfo
import sun.umeox.base.BaseViewModel

/**
 * Account screen: AmigoAccountCallback reports the logout as "success" or "fail" on status, which
 * the screen observes as logoutResult; UserInfoCallback fills userInfo (null after an error).
 */
class AmigoAccountModel(application: Application) : BaseViewModel(application) {

    val status = MutableLiveData<String>()

    val userInfo = MutableLiveData<UserInfo?>()

    /**
     * The same LiveData as status, under the name the screen observes.
     */
    val logoutResult: MutableLiveData<String>
        get() = status
}
