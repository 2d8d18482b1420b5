/*
 * Adapts an RxJava observer to IApiSubscriberCallBack, turning each API result or stream failure
 * into a success callback or an ErrorResponse. onSubscribe stores the Disposable, which onComplete
 * later disposes. onNext branches on the result's code: zero is forwarded as success, login codes
 * clear the stored access token and start re-login, and other codes become an ErrorResponse.
 * onError maps the exception to a generic network-failure message and then runs onComplete.
 */
package sun.brasavel.base.http

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ParseException
import android.text.TextUtils
import io.reactivex.Observer
import com.google.gson.JsonParseException
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException
import sun.brasavel.base.R
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.ToastUtil

class ApiSubscriber<T> : Observer<T> {
    private lateinit var iApiSubscriberCallBack: IApiSubscriberCallBack<T>
    private var disposable: Disposable? = null
    /**
     * Context used to launch the welcome screen; onComplete clears it, so re-login navigation can
     * only happen before completion.
     */
    private var mActivity: Context? = null
    private var databaseKeyName: String? = null

    constructor(mActivity: Activity?, iApiSubscriberCallBack: IApiSubscriberCallBack<T>) {
        this.mActivity = mActivity
        this.iApiSubscriberCallBack = iApiSubscriberCallBack
        this.databaseKeyName = databaseKeyName
    }

    constructor(mActivity: Context?, iApiSubscriberCallBack: IApiSubscriberCallBack<T>) {
        this.mActivity = mActivity
        this.iApiSubscriberCallBack = iApiSubscriberCallBack
    }

    /**
     * Per-instance guard so the token-expired broadcast is sent at most once, even if several 4003
     * results arrive.
     */
    private var tokenIsUnExpired = true

    override fun onComplete() {
        LogUtils.d("Subscriber onComplete")
        iApiSubscriberCallBack.onCompleted()
        // The non-null assertion requires onSubscribe to have run first; disposing releases the
        // upstream after completion.
        if (!disposable!!.isDisposed) {
            disposable?.dispose()
        }
        if (mActivity != null) {
            mActivity = null
        }

    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onError(e: Throwable) {
        LogUtils.d("Subscriber onError" + e.cause)
        val response = ErrorResponse()
        // Every error from this path carries code -3. Status is filled only for HTTP errors, and
        // exceptions not listed below leave the message at ErrorResponse's default.
        response.code = -3
        when (e) {
            is HttpException -> {
                response.status = e.code()
                response.message =
                    ContextHolder.getContext().resources.getString(R.string.network_failure)

            }
            is JsonParseException, is JSONException, is ParseException -> {
                response.message =
                    ContextHolder.getContext().resources.getString(R.string.network_failure)

            }

            is ConnectException -> {
                response.message =
                    ContextHolder.getContext().resources.getString(R.string.network_failure)

            }
            is SSLHandshakeException -> {
                response.message =
                    ContextHolder.getContext().resources.getString(R.string.network_failure)

            }
        }
        iApiSubscriberCallBack.onError(response)
        // Also runs the completion path, so the callback receives onCompleted right after onError
        // and the disposable is released.
        onComplete()
    }

    override fun onNext(t: T & Any) {
        LogUtils.d("Subscriber onNext")

        // T must be a BaseApiResultData; any other item makes this cast throw.
        val baseApiResultData = t as BaseApiResultData<*>
        when (baseApiResultData.code) {
            0 -> {
                iApiSubscriberCallBack.onNext(t)
                return
            }
            // Clears the token and may broadcast, then falls through to build an ErrorResponse
            // below, so the callback still gets onError.
            4003 -> {
                val time = System.currentTimeMillis()
                LogUtils.d("ApiSubscriber ", "4003 error time$time")
                MiMoPreferencesUtils.clear("access_token")
                if (tokenIsUnExpired) {
                    val intent = Intent()
                    intent.action = "action_mimo_token_expired_event"
                    intent.putExtra("mimo_broadcast_key", 65542)
                    ContextHolder.getContext().sendBroadcast(intent)
                    tokenIsUnExpired = false
                }

            }
            // These codes return early: the callback gets neither onNext nor onError, and the user
            // only sees a toast.
            401, 1005, 1006, 1001, 1002, 1003 -> {
                val time = System.currentTimeMillis()
                LogUtils.d("ApiSubscriber ", "error time$time")
                // 未授权，登录状态失效，要求重新登陆
                val userInfo: UserInfo? = LoginUtils.instance.getUserInfo()
                MiMoPreferencesUtils.clear("access_token")
                LogUtils.d("accessToken ==========异常 ", "iApiSubscriberCallBack")
                if (mActivity != null) {
                    MiMoPreferencesUtils.setParam(
                        ContextHolder.getContext(),
                        "is login",
                        false
                    )

                    // The screen class is looked up by name at runtime. If it can't be found or
                    // started, the exception is only printed and the toast still shows. The flags
                    // clear the existing task.
                    try {
                        mActivity?.startActivity(
                            Intent(mActivity, Class.forName("brasavel.mimo.activity.AmigoWelcomeActivity"))
                                .putExtra("userEmail", userInfo?.email)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }

                ToastUtil.showShortToast(R.string.login_expired)
                return
            }

        }
        // Reached for 4003 and for any code not matched above. Uses the server's msg when it is
        // non-empty, otherwise the generic network-failure text.
        val errorResponse = ErrorResponse()
        errorResponse.code = t.code
        errorResponse.data = t.data
        if (!TextUtils.isEmpty(t.msg)) {
            errorResponse.message = t.msg
        } else {
            errorResponse.message =
                ContextHolder.getContext().resources.getString(R.string.network_failure)

        }
        iApiSubscriberCallBack.onError(errorResponse)
    }
}
