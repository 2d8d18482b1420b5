/*
 * Confirms a successful bind. On opening it shows a loading indicator and asks
 * WelcomeBindSuccessModel for the device list; when the list arrives it hides the indicator, makes
 * the next button clickable and saves the list through DeviceUtils. The next button opens
 * WelcomeSettingPageActivity with the deviceId read in initParmas.
 */
package sun.umeox.setting.ui

import android.content.Intent
import android.os.Bundle
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.setting.R
import sun.umeox.setting.databinding.BindBabySuccessActivityBinding
import sun.brasavel.setting.viewmodel.WelcomeBindSuccessModel

class BindBabySuccessActivity :
    BaseActivity<BindBabySuccessActivityBinding, WelcomeBindSuccessModel>() {
    private var deviceId: String? = null
    override fun initData() {
        deviceDataObserver()
        binding.nextStepButton.setOnClickListener {
            startActivity(
                Intent(
                    this@BindBabySuccessActivity,
                    WelcomeSettingPageActivity::class.java
                ).putExtra("deviceId", deviceId)
            )
        }
    }

    override fun initParmas(parmasBundle: Bundle?) {
        deviceId = parmasBundle?.getString("deviceId")
        if (deviceId == null)
            finish()
        LogUtils.i("BindBabySuccessActivity", "deviceId = $deviceId")
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        showLoading(R.string.loading, true)
        viewModel.fetchDeviceList()
    }

    private fun deviceDataObserver() {
        viewModel.deviceList.observe(this, {
            showLoading(R.string.loading, false)
            // The button becomes clickable even when the list is null, so the user can go on
            // without saved device data.
            binding.nextStepButton.isClickable = true
            if (it != null) {
                DeviceUtils.instance.saveDeviceInfo(it)
            }
        })
    }
}
