/*
 * Creates and edits challenge settings for a device through ChallengeApi, building an
 * AddChallengeRequest or a ModifyChallengeRequest from the caller's values. Outcomes reach
 * observers as plain strings: each operation posts "success" or "fail" to its own result LiveData.
 * Both operations share requestCompleted, so a completion alone does not tell which call finished.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.net.ChallengeApi
import sun.brasavel.base.main.request.AddChallengeRequest
import sun.brasavel.base.main.request.ModifyChallengeRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class AddChallengeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * These are declared var, so assigning a new instance would leave observers attached to the
     * old one with no further updates.
     */
    var  addChallengeResult = MutableLiveData<String>()
    var  requestCompleted = MutableLiveData<String>()
    var  modifyChallengeResult = MutableLiveData<String>()


    /**
     * sportType, status, duration and reminderTime are copied into the request unchanged; no value
     * is checked here.
     */
    fun addChallengeSetting(
        deviceId: String,
        sportType: Int,
        status: Int,
        duration: String,
        reminderTime: String
    ) {
        // A fresh request object is built for each call, so no values carry over from an earlier
        // call.
        val addChallengeRequest = AddChallengeRequest()
        addChallengeRequest.sportType = sportType
        addChallengeRequest.status = status
        addChallengeRequest.duration = duration
        addChallengeRequest.reminderTime = reminderTime
        ChallengeApi.instance.addChallengeSetting(
            getApplication(),
            deviceId = deviceId,
            addChallengeRequest,
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {

                override fun onNext(data: BaseApiResultData<Any>?) {
                    // Success is judged by a non-null data payload. A response whose data is null
                    // posts nothing and leaves addChallengeResult unchanged.
                    if (data?.data != null) {
                        addChallengeResult.value = "success"
                    }
                }

                override fun onError(response: ErrorResponse?) {
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        // "fail" is posted for any such error.
                        if (response.message != null) {
                            addChallengeResult.value = "fail"
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        LogUtils.d("onError error is Null");
                    }
                }

                override fun onCompleted() {
                    // This text is the same for add and modify and does not reflect the result;
                    // the outcome is read from addChallengeResult.
                    requestCompleted.value = "success"
                }
            })
    }

    /**
     * challengeId is handed to ChallengeApi beside the request instead of being stored in
     * ModifyChallengeRequest, whose getMap has no id key.
     */
    fun modifyChallengeSetting(
        deviceId: String,
        challengeId: Long,
        sportType: Int,
        status: Int,
        duration: String,
        reminderTime: String
    ) {
        val modifyChallengeRequest = ModifyChallengeRequest()
        modifyChallengeRequest.sportType = sportType
        modifyChallengeRequest.status = status
        modifyChallengeRequest.duration = duration
        modifyChallengeRequest.reminderTime = reminderTime
        ChallengeApi.instance.modifyChallengeSetting(
            getApplication(),
            deviceId = deviceId,
            challengeId,
            modifyChallengeRequest,
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {

                override fun onNext(data: BaseApiResultData<Any>?) {
                    // As with add, a null data payload posts nothing here.
                    if (data?.data != null) {
                        modifyChallengeResult.value = "success"
                    }
                }

                override fun onError(response: ErrorResponse?) {
                    // Same rule as add: only an error with a message posts "fail".
                    if (response != null && StringUtils.isNoEmpty(response.message)) {
                        if (response.message != null) {
                            modifyChallengeResult.value = "fail"
                        }
                        LogUtils.d("onError：" + response.message)
                    } else {
                        LogUtils.d("onError error is Null");
                    }
                }

                override fun onCompleted() {
                    // Shares requestCompleted with addChallengeSetting, so an observer that must
                    // tell the two apart also needs to watch the result fields.
                    requestCompleted.value = "success"

                }
            })
    }
}
