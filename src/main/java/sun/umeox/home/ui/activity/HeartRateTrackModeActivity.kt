/*
 * Shows and edits one device's heart-rate tracking schedule: a time window, an interval, the
 * weekdays it repeats on and an on/off switch. The launch bundle supplies the device id. initData
 * then asks the view model for the current schedule and registers observers that copy the reply
 * into the fields and views. The controls write straight into those fields: the checkboxes set
 * seven 0/1 day flags, the dialog sets freq, and the time window returns from
 * HeartRateTrackTimeActivity. The toolbar's right button sends the fields through the view model,
 * and a "success" reply closes the screen.
 */
package sun.umeox.home.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer

import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.InfoDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.viewmodel.HeartRateTrackFreqModel
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.home.R
import sun.umeox.home.databinding.ActivityHeartRateTrackModeBinding

class HeartRateTrackModeActivity :
    BaseActivity<ActivityHeartRateTrackModeBinding, HeartRateTrackFreqModel>(), CompoundButton.OnCheckedChangeListener {

    private var intervalDialog: InfoDialog? = null
    private var weekList: MutableList<AppCompatCheckBox> = mutableListOf()
    private var deviceId: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Interval in seconds, shown in minutes by dividing by 60, so 600 shows as 10.
     */
    private var freq = 600
    private var repeatExpression = "1111111"
    /**
     * One 0/1 flag per day; saving concatenates them Sunday to Saturday. They start at 1 to match
     * the checkboxes, which initView checks.
     */
    private var sundayFlag = 1
    private var mondayFlag = 1
    private var tuesdayFlag = 1
    private var wednesdayFlag = 1
    private var thursdayFlag = 1
    private var fridayFlag = 1
    private var saturdayFlag = 1
    /**
     * 1 means tracking is on and 0 off; it follows autoSwitch and is sent on save.
     */
    private var openFlag = 1

    companion object {
        const val TAG = "HeartRateTrackModeActivity"
        const val TRACKING_TIME_REQUEST_CODE = 0x77
    }

    /**
     * Registers handlers for the view model's three results: hide the loader, fill the screen from
     * the fetched schedule, and close after a successful save.
     */
    private fun dataResultObserver() {
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })

        viewModel.heartRateFreqResult.observe(this, Observer {
            if (it != null) {
                startTime = it.startTime
                endTime = it.endTime
                freq = it.freq
                repeatExpression = it.repeatExpression
                openFlag = it.status
                // Character i of the repeat string drives weekList[i], Sunday first. Changing a
                // checkbox here fires onCheckedChanged, so the day flags follow the server's days.
                val repeat = it.repeatExpression.toCharArray()
                binding.autoSwitch.isChecked = it.status == 1
                binding.trackModeTextViw.text = "${it.startTime} - ${it.endTime}"
                // For example, a freq of 900 is shown as 15 minutes.
                binding.intervalTextView.text = String.format(getString(R.string.every_mins), it.freq / 60)
                for (index in 0 until weekList.size) {
                    if (repeat[index].toString() == "1") {
                        weekList[index].isChecked = true
                    } else {
                        weekList[index].isChecked = false
                    }
                }
            }
        })

        viewModel.modifyHeartFreqResult.observe(this, Observer {
            // Any reply other than "success" leaves the screen open.
            if (it != null && it == "success") {
                finish()
            }
        })
    }

    private fun requestData() {
        showLoading(R.string.loading, true)
        // initData calls this only after confirming that deviceId is set.
        viewModel.getHeartRateFreq(deviceId!!)
    }

    override fun initData() {
        if (deviceId == null) return
        requestData()
        dataResultObserver()
    }

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        // finish() does not stop this launch, so initData still runs; it returns at once on a
        // missing id.
        if (deviceId == null) {
            finish()
        }
    }

    override fun initView(bundle: Bundle?) {
        intervalDialog = InfoDialog(this, 0x7)
        intervalDialog!!.setDialogListener(object : InfoDialog.DialogValue {
            override fun setValue(value: String, position: Int) {
                LogUtils.d(TAG, "value = $value")
                binding.intervalTextView.text = value
                // the first two characters hold the minutes; freq is kept in seconds
                freq = value.substring(0, 2).toInt() * 60
                // For a value beginning with "15", freq becomes 15 * 60 = 900.
                LogUtils.d(TAG, "freq = $freq")
            }
        })
        binding.toolbar.toolbarTitle.text = getString(R.string.tracking_mode)
        binding.toolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        binding.toolbar.toolbarRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A save needs both times. They come either from the fetched schedule or from the
                // time picker.
                if (startTime != null && endTime != null) {
                    showLoading(R.string.loading, true)
                    // This local shadows the field and is built from the day flags. For example,
                    // with Sunday and Saturday unchecked it is "0111110".
                    val repeatExpression: String =
                        "" + sundayFlag + mondayFlag + tuesdayFlag + wednesdayFlag + thursdayFlag + fridayFlag + saturdayFlag
                    viewModel.modifyHeartRateFreq(
                        deviceId!!,
                        startTime!!,
                        endTime!!,
                        freq,
                        repeatExpression,
                        openFlag
                    )
                } else {
                    ToastUtil.showShortToast(getString(R.string.check_time))
                }
            }
        })

        // The switch only updates openFlag. Nothing is sent until save.
        binding.autoSwitch.setOnCheckedChangeListener { _, isChecked ->
            openFlag = if (isChecked) 1 else 0
        }

        binding.intervalTextView.setOnClickListener {
            intervalDialog?.show()
        }

        binding.trackModeTextViw.setOnClickListener {
            // This reuses the activity's own launch intent, now retargeted, so its extras such as
            // deviceId also reach the time screen.
            startActivityForResult(
                intent.setClass(
                    this,
                    HeartRateTrackTimeActivity::class.java
                ), TRACKING_TIME_REQUEST_CODE
            )
        }

        weekList.add(binding.sundayCheckbox)
        weekList.add(binding.mondayCheckbox)
        weekList.add(binding.tuesdayCheckbox)
        weekList.add(binding.wednesdayCheckbox)
        weekList.add(binding.thursdayCheckbox)
        weekList.add(binding.fridayCheckbox)
        weekList.add(binding.saturdayCheckbox)
        // The listener is attached before checking, but the flags already default to 1, so the
        // state agrees either way.
        for (index in 0 until weekList.size) {
            weekList[index].setOnCheckedChangeListener(this)
            weekList[index].isChecked = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the earlier times in place.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            TRACKING_TIME_REQUEST_CODE -> {
                // A missing extra makes a time null, and a later save then shows the check_time
                // toast.
                startTime = data?.getStringExtra("startTime")
                endTime = data?.getStringExtra("endTime")
                LogUtils.d(TAG, "startTime = $startTime endTime = $endTime")
                binding.trackModeTextViw.text = "$startTime-$endTime"
            }
        }
    }

    /**
     * Maps each day checkbox, by view id, to its flag. Other views are ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.sundayCheckbox -> {
                sundayFlag = if (isChecked) 1 else 0
            }
            R.id.mondayCheckbox -> {
                mondayFlag = if (isChecked) 1 else 0
            }
            R.id.tuesdayCheckbox -> {
                tuesdayFlag = if (isChecked) 1 else 0
            }
            R.id.wednesdayCheckbox -> {
                wednesdayFlag = if (isChecked) 1 else 0
            }
            R.id.thursdayCheckbox -> {
                thursdayFlag = if (isChecked) 1 else 0
            }
            R.id.fridayCheckbox -> {
                fridayFlag = if (isChecked) 1 else 0
            }
            R.id.saturdayCheckbox -> {
                saturdayFlag = if (isChecked) 1 else 0
            }
        }
    }

    /**
     * No presenter is used; requests go through viewModel.
     */
    override fun getPresenter(): BasePresenter? = null
}
