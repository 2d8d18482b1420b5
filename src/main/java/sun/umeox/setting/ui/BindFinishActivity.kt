/*
 * Final screen of device binding, which back cannot leave: dispatchKeyEvent drops back key events,
 * and the toolbar back and right buttons are hidden. initParmas reads isFirstBind and deviceId.
 * When isFirstBind is true, initView swaps in the first-bind title, hint and button text. The
 * enter button opens the home activity by class name, notifies other parts of the app through
 * EventBus and a broadcast, then finishes.
 */
package sun.umeox.setting.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import org.greenrobot.eventbus.EventBus
import sun.umeox.base.BaseNoViewModelActivity
import sun.brasavel.base.event.BindDeviceSuccessEvent
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.util.StartActivityUtil
import sun.umeox.setting.R
import sun.umeox.setting.databinding.ActivityBindFinishBinding

class BindFinishActivity : BaseNoViewModelActivity<ActivityBindFinishBinding>() {
    private var isFirstBind: Boolean = false
    private var deviceId: String? = null
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the back key from reaching the activity,
            // so it cannot close this screen.
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initParmas(parmasBundle: Bundle?) {
        isFirstBind = parmasBundle?.getBoolean("isFirstBind", false) as Boolean
        deviceId = parmasBundle?.getString("deviceId")
    }

    override fun initData() {

    }

    override fun initView() {
        binding.toolbar.back.visibility = View.GONE
        binding.toolbar.toolbarRight.visibility = View.GONE
        if (isFirstBind) {
            binding.bingTitle.text = getString(R.string.isFirstBind_title)
            binding.bindHint.text = getString(R.string.isFirstBind_content)
            binding.enter.text = getString(R.string.isFirstBind_enter)
        }
        binding.enter.setOnClickListener {
            StartActivityUtil.runActivity(
                this,
                "sun.umeox.home.ui.activity.AmigoMainActivity"
            )
            // Two events go to the default EventBus: an add carrying this deviceId for the device
            // list, and a bindSuccess notice. deviceId must be non-null by this point.
            val updateDeviceList = UpdateDeviceListEvent()
            val bindDeviceSuccess = BindDeviceSuccessEvent()
            updateDeviceList.event = "add"
            updateDeviceList.deviceId = deviceId!!
            bindDeviceSuccess.event = "bindSuccess"
            EventBus.getDefault().post(updateDeviceList)
            EventBus.getDefault().post(bindDeviceSuccess)
            // The same news also goes out as a system broadcast with action_mimo_add_device_event
            // and a fixed integer under mimo_broadcast_key.
            val mmiDeviceInfoIntent = Intent()
            mmiDeviceInfoIntent.action = "action_mimo_add_device_event"
            mmiDeviceInfoIntent.putExtra("mimo_broadcast_key", 65541)
            sendBroadcast(mmiDeviceInfoIntent)
            // finish runs after the start request, so this screen does not stay behind the home
            // activity.
            finish()
        }
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }
}
