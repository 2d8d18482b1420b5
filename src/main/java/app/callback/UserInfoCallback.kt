/*
 * Publishes fetched user information into a MutableLiveData, taken directly or from the userInfo
 * of an AmigoAccountModel or a WelcomeViewModel. A non-null payload replaces the value and an
 * error clears it to null. A missing payload is only logged and leaves the value as it was.
 */
package app.callback

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.entity.UserInfo
import sun.umeox.base.util.LogUtils

import androidx.lifecycle.MutableLiveData
import brasavel.mimo.viewmodel.WelcomeViewModel
import viewmodel.AmigoAccountModel

/**
 * The in projection lets a LiveData of UserInfo, or of any supertype, receive the value.
 */
class UserInfoCallback(private val userInfo: MutableLiveData<in UserInfo>) : IApiSubscriberCallBack<BaseApiResultData<UserInfo>> {
    constructor(model: AmigoAccountModel) : this(model.userInfo)

    constructor(model: WelcomeViewModel) : this(model.userInfo)

    override fun onError(response: ErrorResponse?) {
        userInfo.value = null
    }

    override fun onCompleted() {

    }

    override fun onNext(baseApiResultData: BaseApiResultData<UserInfo>?) {
        val data = baseApiResultData
        // A null result and a result with null data both arrive here as null.
        val userInfo = data?.data as UserInfo?
        if (userInfo == null) {
            LogUtils.d("BaseApiResultData is Null")
        } else {
            this.userInfo.value = userInfo
        }
    }
}
