/*
 * Requests one page of a device's challenge journal from ChallengeApi and publishes it in
 * journalResult. The page position and page size are copied into a JournalRequest, and the
 * callback writes the returned Journal only when its data is non-null. requestCompleted is set to
 * "success" in onCompleted. An error clears journalResult only when it has a message and data.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.Journal
import sun.brasavel.base.main.net.ChallengeApi
import sun.brasavel.base.main.request.JournalRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class JournalViewModel(application: Application) :
    BaseViewModel(application) {
    var journalResult = MutableLiveData<Journal?>()
    var requestCompleted: MutableLiveData<String> = MutableLiveData()
    /**
     * Each call replaces journalResult with the page just loaded; pages are not merged here, so a
     * caller that lists several pages must keep them itself.
     */
    fun getChallengeJournal(deviceId: String, current: Int, size: Int) {
        val request = JournalRequest()
        request.current = current
        request.size = size
        ChallengeApi.instance
            .challengeJournal(getApplication<Application>(), deviceId, request,
                object : IApiSubscriberCallBack<BaseApiResultData<Journal>?> {
                    override fun onError(error: ErrorResponse?) {
                        // A null error, or one whose message StringUtils.isNoEmpty rejects, is
                        // only logged and leaves journalResult as it was.
                        if (error == null || !StringUtils.isNoEmpty(error.message)) {
                            LogUtils.d("onError error is Null")
                        } else {
                            if (error.data != null) {
                                journalResult.value = null
                            }
                            LogUtils.d("onError：" + error.message)
                        }
                    }

                    override fun onNext(model: BaseApiResultData<Journal>?) {
                        // A null payload posts nothing, so the previous page stays published.
                        if (model?.data != null) {
                            journalResult.value = model.data
                        }
                    }

                    override fun onCompleted() {
                        requestCompleted.value = "success"
                    }
                })

    }
}
