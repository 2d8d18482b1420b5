package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import sun.brasavel.base.user.entity.UserFeedBackType
import sun.umeox.base.BaseViewModel

/**
 * Feedback screen: FeedBackDataCallback puts the feedback types on data, FeedBackCallback puts the
 * submit outcome ("success" or "fail") on status; both mark the end of a request on loading.
 */
class FeedBackModel(application: Application) : BaseViewModel(application) {

    val loading = MutableLiveData<String>()

    val status = MutableLiveData<String>()

    val data = MutableLiveData<List<UserFeedBackType>>()
}
