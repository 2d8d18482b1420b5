/*
 * Backs the daily challenge screen with three ChallengeApi calls for one device: delete a
 * challenge, change its status, and load its challenge settings. Each call reports through its own
 * LiveData: a "success" or "fail" string for the two changes, and the list for the settings. All
 * three post "success" to the shared requestCompleted when onCompleted runs. An error changes a
 * result only when it carries a message that StringUtils.isNoEmpty accepts.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.ChallengeSetting
import sun.brasavel.base.main.net.ChallengeApi
import sun.brasavel.base.main.request.ModifyChallengeStatusRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class DailyChallengeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the loaded list on success and null after a failed load with a message, so observers
     * must handle null.
     */
    var challengeSettingResult = MutableLiveData<List<ChallengeSetting>>()
    var modifyStatusResult = MutableLiveData<String>()
    var deleteResult = MutableLiveData<String>()
    /**
     * Shared by all three requests and always set to the same string, so an observer cannot tell
     * which call finished.
     */
    var requestCompleted = MutableLiveData<String>()
    var modifyHeartFreqResult = MutableLiveData<String>()

    //删除挑战
    fun deleteChallenge(deviceId: String, challengeId: Long) {
        ChallengeApi.instance.deleteChallenge(getApplication(), deviceId, challengeId, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onCompleted() {
                requestCompleted.value = "success"
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                // Only a response with non-null data counts as success; null data leaves
                // deleteResult unchanged.
                if (data?.data != null) {
                    deleteResult.value = "success"
                }
            }

            override fun onError(response: ErrorResponse?) {
                // An error counts as a failure only when StringUtils.isNoEmpty accepts its
                // message; any other error is just logged and deleteResult keeps its old value.
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    response?.let {
                        if (response.message != null) {
                            deleteResult.value = "fail"
                        }
                        LogUtils.e("onError：$it")
                    }
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

        })
    }

    /**
     * 修改挑战状态
     */
    fun modifyChallengeStatus(deviceId: String, challengeId: Long, status: Int) {
        // The new status goes in the request body, while the device and challenge ids are passed
        // as separate arguments to modifyChallengeStates.
        val request = ModifyChallengeStatusRequest()
        request.status = status
        ChallengeApi.instance.modifyChallengeStates(getApplication(), deviceId, challengeId, request, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onCompleted() {
                requestCompleted.value = "success"
            }

            override fun onNext(data: BaseApiResultData<Any>?) {
                if (data?.data != null) {
                    modifyStatusResult.value = "success"
                }
            }

            override fun onError(response: ErrorResponse?) {
                // Same rule as deleteChallenge: only an error whose message passes isNoEmpty posts
                // "fail" to modifyStatusResult.
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    //记录日志
                    response?.let {
                        if (response.message != null) {
                            modifyStatusResult.value = "fail"
                        }
                        LogUtils.e("onError：$it")
                    }
                } else {
                    LogUtils.d("onError error is Null")
                }

            }

        })
    }

    /**
     * 获取挑战设置
     */
    fun getChallengeSetting(deviceId: String) {
        // This callback is typed Any rather than BaseApiResultData, so onNext below must cast the
        // response itself.
        ChallengeApi.instance.challengeSetting(getApplication(), deviceId, object : IApiSubscriberCallBack<Any> {
            override fun onCompleted() {
                requestCompleted.value = "success"
            }

            override fun onNext(response: Any?) {
                // The nullable cast target lets a null response become null and fall through to
                // the data check below.
                val data = response as BaseApiResultData<MutableList<ChallengeSetting>>?
                if (data?.data != null) {
                    challengeSettingResult.value = data.data
                }
            }

            override fun onError(response: ErrorResponse?) {
                if (response != null && StringUtils.isNoEmpty(response.message)) {
                    //记录日志
                    response?.let {
                        if (response.message != null) {
                            // Posting null instead of an empty list lets observers tell a failed
                            // load apart from a device whose settings list is empty.
                            challengeSettingResult.value = null
                        }
                        LogUtils.e("onError：$it")
                    }
                } else {
                    LogUtils.d("onError error is Null")
                }

            }

        })
    }
}
