/*
 * Loads the list of feedback types into FeedBackModel.data and signals the end of the request
 * through loading. Errors only show a toast and leave data unchanged, so observers of data hear
 * nothing on failure.
 */
package app.callback

import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.entity.UserFeedBackType
import sun.brasavel.base.util.ToastUtil

import viewmodel.FeedBackModel

class FeedBackDataCallback(private val model: FeedBackModel) : IApiSubscriberCallBack<BaseApiResultData<List<UserFeedBackType>>> {
    override fun onCompleted() {
        model.loading.value = "requestCompleted"
    }

    override fun onNext(baseApiResultData: BaseApiResultData<List<UserFeedBackType>>?) {
        val data = baseApiResultData
        // A null result is skipped, but a result whose list is null still posts null to data.
        data?.let {
            model.data.value = data.data
        }
    }

    override fun onError(response: ErrorResponse?) {
        if (response != null) {
            ToastUtil.showShortToast(response.message)
        }
    }

}
