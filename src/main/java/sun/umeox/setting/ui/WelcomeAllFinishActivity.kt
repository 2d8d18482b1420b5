/*
 * Waits for a newly bound device to come online by polling its status through the view model.
 * initData shows loading and makes the first request. Each result cancels any pending retry, and a
 * null or offline result schedules another request 5000 ms later, up to five retries. An online
 * result opens the home activity, posts two sticky EventBus events, sends an add-device broadcast
 * and finishes. failHandler and failRunnable are shared by the observer and onDestroy, which drops
 * a pending retry.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import org.greenrobot.eventbus.EventBus
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.event.BindDeviceSuccessEvent
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StartActivityUtil
import sun.brasavel.base.util.ToastUtil
import sun.umeox.setting.R
import sun.umeox.setting.databinding.ActivityWelcomeAllFinishBinding
import sun.brasavel.setting.viewmodel.WelcomeAllFinishModel
import language.LanguageContextHelper

class WelcomeAllFinishActivity :
    BaseActivity<ActivityWelcomeAllFinishBinding, WelcomeAllFinishModel>() {

    var deviceId: String? = null
    var failHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Retries made so far. With the cap of 5, one initial request plus five retries gives at most
     * six requests.
     */
    private var requestCountTimes = 0
    /**
     * Needs deviceId set by initParmas; !! throws otherwise.
     */
    var failRunnable = Runnable { viewModel.getCurrentStatus(deviceId!!) }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.onAttach(this)
    }

    override fun initParmas(parmas: Bundle?) {
        // The caller must pass a Bundle; a missing one throws here.
        deviceId = parmas!!.getString("deviceId")
        LogUtils.d("WelcomeAllFinishActivity", "deviceId = $deviceId")
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        showLoading(R.string.loading, true)
        viewModel.getCurrentStatus(deviceId!!)

        viewModel.getCurrentStatusResult.observe(this) {
            showLoading(0, false)
            // Clears any queued retry first, so at most one is ever pending.
            failHandler.removeCallbacks(failRunnable)
            if (it == null) {
                // Once retries run out, a null result ends polling silently, while an offline
                // result shows the network toast.
                if (requestCountTimes < 5) {
                    requestCountTimes++
                    failHandler.postDelayed(failRunnable, 5000)
                }
            } else {
                if (it.isOnline) {
                    binding.refreshAnimation.visibility = View.GONE
                    binding.waitImageView.visibility = View.VISIBLE
                    StartActivityUtil.runActivity(this, "sun.umeox.home.ui.activity.MiMoMainActivity")
                    val event = UpdateDeviceListEvent()
                    val event1 = BindDeviceSuccessEvent()
                    event.event = "add"
                    event.deviceId = deviceId!!
                    event1.event = "bindSuccess"
                    // Sticky posts let subscribers that register later still receive these events.
                    EventBus.getDefault().postSticky(event)
                    EventBus.getDefault().postSticky(event1)
                    val intent = Intent().apply {
                        action = "action_mimo_add_device_event"
                        putExtra("mimo_broadcast_key", 0x00010005)
                    }
                    sendBroadcast(intent)
                    finish()
                } else {
                    if (requestCountTimes < 5) {
                        requestCountTimes++
                        failHandler.postDelayed(failRunnable, 5000)
                    } else {
                        ToastUtil.showLongToast(R.string.network_is_abnormal)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a queued retry from firing a request after the activity is gone.
        failHandler.removeCallbacks(failRunnable)
    }
}
