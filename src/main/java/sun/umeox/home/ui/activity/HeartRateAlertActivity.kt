package sun.umeox.home.ui.activity

import android.os.Bundle
import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.HeartRateAlertDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.viewmodel.HeartRateAlertViewModel
import sun.umeox.base.util.LogUtils
import sun.umeox.home.R
import sun.umeox.home.databinding.ActivityHeartRateAlertBinding

class HeartRateAlertActivity :
    BaseActivity<ActivityHeartRateAlertBinding, HeartRateAlertViewModel>(),
    HeartRateAlertDialog.SaveOnclickListener {
    private var deviceId: String? = null
    private var averageHR: String? = null
    /**
     * Defaults to 1 (on) until the switch or the server result says otherwise.
     */
    private var isOpenedFlag = 1
    private var currentHeartRate = 0

    private fun requestData() {
        showLoading(R.string.loading, true)
        viewModel.getHeartRateAlert(deviceId!!)
    }

    private fun dataResultObserver() {
        viewModel.requestCompleted.observe(this) {
            showLoading(0, false)
        }

        viewModel.modifyHeartFreqResult.observe(this) {
            if ("success" == it) {
                finish()
            }
        }

        viewModel.heartRateAlertResult.observe(this) {
            it?.let {
                // Status 1 maps to switch on; any other status leaves it off. Setting isChecked
                // here also fires the listener, keeping isOpenedFlag in step with the server.
                binding.autoSwitch.isChecked = it.status == 1
                binding.fastHRTextView.text = it.maxValue.toString()
                it.maxValue.toString().toIntOrNull()?.let { max -> currentHeartRate = max }
            }
        }
    }

    override fun initData() {
        val dialog = HeartRateAlertDialog(this).also {
            it.saveOnclickListener = this
        }

        if (!averageHR.isNullOrEmpty()) {
            // Throws NumberFormatException if "average" is not a plain integer string, such as
            // "72.5".
            binding.suggestedTextView.text = String.format(getString(R.string.suggested_heart_rate), averageHR!!.toInt())
        } else {
            binding.suggestedTextView.text = String.format(getString(R.string.suggested_heart_rate), 0)
        }
        binding.autoSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            isOpenedFlag = if (isChecked) 1 else 0
        }
        binding.fastHRTextView.setOnClickListener {
            dialog.show()
        }

        binding.toolbar.toolbarRight.setOnClickListener {
            // Holds the save until a value is known from the server or the dialog, so the server
            // value is never overwritten with 0.
            if (currentHeartRate > 0) {
                showLoading(R.string.loading, true)
                // The lower bound is always sent as 0; only the upper threshold and the switch
                // state come from this screen.
                viewModel.modifyHeartRateRange(deviceId!!, 0, currentHeartRate, isOpenedFlag)
            }
        }

    }

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        averageHR = bundle?.getString("average")
        // Without a device id no request can be made; initView then returns before requestData.
        if (deviceId == null) {
            finish()
        }
    }

    override fun initView(bundle: Bundle?) {
        if (deviceId == null) return
        binding.toolbar.back.setOnClickListener {
            finish()
        }
        binding.toolbar.toolbarTitle.text = getString(R.string.heart_rate_alert)
        requestData()
        dataResultObserver()
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }


    /**
     * Dialog callback: stores the chosen alert threshold. The toolbar save only sends it once it
     * is above zero, so without a dialog pick the server value is sent.
     */
    override fun saveValue(value: Int) {
        LogUtils.d(TAG, "value $value")
        // The dialog reports an offset from the 60 bpm minimum
        currentHeartRate = value + 60
        binding.fastHRTextView.text = currentHeartRate.toString()
    }

    companion object {
        const val TAG = "HeartRateAlertActivity"
    }


}
