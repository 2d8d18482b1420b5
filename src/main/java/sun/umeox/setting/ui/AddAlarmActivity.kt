/*
 * Lets the user pick an alarm time on hour and minute wheels, plus a repeat pattern and a label,
 * then returns them to the caller as "weekday", "label" and "alarmTime" ("HH:mm") extras. Scroll
 * callbacks from the wheels keep the hour, min and amPm fields in step with what is shown. Results
 * from WeekActivity and LabelActivity fill weekDay and label. When a "modifyAlarm" Alarm arrives
 * in params, initData restores its values after setWheel has set the defaults.
 */
package sun.umeox.setting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.Alarm
import sun.brasavel.base.util.AppUtil
import sun.umeox.base.util.LogUtils
import sun.umeox.base.util.ScreenUtils
import sun.umeox.base.widget.wheel.ArrayWheelAdapter
import sun.umeox.base.widget.wheel.OnWheelScrollListener
import sun.umeox.base.widget.wheel.WheelView
import sun.umeox.setting.R
import sun.umeox.setting.databinding.AddAlarmActicityBinding
import sun.brasavel.setting.viewmodel.AddAlarmViewModel

class AddAlarmActivity : BaseActivity<AddAlarmActicityBinding, AddAlarmViewModel>(), OnWheelScrollListener,
    View.OnClickListener {

    private val weekRequestCode = 102
    private val labRequestCode = 103
    private val TAG = "AddAlarmActivity"
    /**
     * Hour and minute are held as wheel indexes in string form, such as "8", not zero-padded;
     * padding happens only when the time is formatted on save.
     */
    private var hour = "00"
    private var min = "00"
    /**
     * Seven-character repeat pattern passed to AppUtil.getWeekDay and to WeekActivity; it starts
     * as "1111111".
     */
    private var weekDay = "1111111"
    private var label = ""
    private var amPm = 0
    private var alarm: Alarm? = null

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        binding.addAlarmToolbar.toolbarTitle.text = getString(R.string.add_alarm)
        binding.addAlarmToolbar.back.setOnClickListener {
            finish()
        }
        binding.addAlarmToolbar.toolbarRight.setOnClickListener {
            // Saving is ignored while label is empty, which it is for a new alarm until
            // LabelActivity returns one.
            if (weekDay.isNotEmpty() && label.isNotEmpty()) {
                val date = Date()
                // Example: the default hour "8" and min "1" become "08:01" after formatting with
                // HH:mm.
                date.hours = hour.toInt()
                date.minutes = min.toInt()
                val sdf = SimpleDateFormat("HH:mm")
                val format = sdf.format(date)
                val intent = Intent()
                intent.putExtra("weekday", weekDay)
                intent.putExtra("label", label)
                intent.putExtra("alarmTime", format)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        binding.repeat.setOnClickListener(this)
        binding.label.setOnClickListener(this)
        // setWheel must run first because it installs the adapters and overwrites hour and min
        // with its defaults, which the block below then replaces for an edited alarm.
        setWheel()
        alarm?.let {
            // Expects alarmTime to hold a colon; for example "07:05" gives hour "7" and min "5",
            // which are also the wheel indexes, and "00" becomes "0".
            var hour = it.alarmTime.split(":")[0]
            var min = it.alarmTime.split(":")[1]
            if (hour.startsWith("0")) {
                hour = hour.substring(1)
            }
            if (min.startsWith("0")) {
                min = min.substring(1)
            }
            binding.hour.setCurrentItem(hour.toInt(), false)
            binding.min.setCurrentItem(min.toInt(), false)
            binding.label.setRightString(it.alarmName)
            binding.repeat.setRightString(AppUtil.getWeekDay(it.repeatExpression))
            label = it.alarmName
            weekDay = it.repeatExpression
            // The fields get the unpadded values, matching what onScrollingFinished would store
            // for the same wheel position.
            this.hour = hour
            this.min = min
        }
    }

    override fun initParmas(params: Bundle?) {
        alarm = params?.getSerializable("modifyAlarm") as Alarm?
    }

    private fun setWheel() {
        val textSize = ScreenUtils.dpToPxInt(this, 22F)
        val textPadding = ScreenUtils.dpToPxInt(this, 16F)
        val hourAdapter = ArrayWheelAdapter(getHour())
        val minAdapter = ArrayWheelAdapter(getMin())
        val APMAdapter = ArrayWheelAdapter(getAPM())
        binding.hour.adapter = hourAdapter
        binding.hour.setTextSize(textSize, textPadding)
        binding.hour.isCyclic = true
        binding.hour.visibleItems = 5
        // Default hour index 8 shows "08"; minute index 1 below shows "01"; APM index 1 selects
        // the pm string.
        binding.hour.setCurrentItem(8, false)
        // onScrollingFinished reads these tags to decide which field to update.
        binding.hour.tag = "HOUR"
        binding.hour.addScrollingListener(this)
        binding.min.addScrollingListener(this)
        binding.min.setTextSize(textSize, textPadding)
        binding.min.isCyclic = true
        binding.min.visibleItems = 5
        binding.min.tag = "MIN"
        binding.min.adapter = minAdapter
        binding.min.setCurrentItem(1, false)
        binding.APM.setTextSize(textSize, textPadding)
        binding.APM.isCyclic = true
        binding.APM.visibleItems = 2
        binding.APM.addScrollingListener(this)
        binding.APM.clearAnimation()
        binding.APM.tag = "APM"
        binding.APM.adapter = APMAdapter
        binding.APM.setCurrentItem(1, false)
        // Seeds the fields from the wheels so saving without scrolling uses the defaults that are
        // shown.
        hour = binding.hour.currentItem.toString()
        min = binding.min.currentItem.toString()
        amPm = binding.APM.currentItem

    }

    private fun getHour(): Array<String> {
        // Each index equals its value, so a wheel's currentItem is the hour itself; values under
        // 10 are padded, for example "07".
        var charList = Array(24) { "" }
        for (i in 0..23) {
            if (i < 10)
                charList[i] = "0$i"
            else
                charList[i] = i.toString()
        }
        return charList
    }

    private fun getMin(): Array<String> {
        var charList = Array(60) { "" }
        for (i in 0..59) {
            if (i < 10)
                charList[i] = "0$i"
            else
                charList[i] = i.toString()
        }
        return charList
    }

    private fun getAPM(): Array<String> {
        return arrayOf(getString(R.string.am), getString(R.string.pm))
    }

    override fun onScrollingStarted(wheel: WheelView?) {
    }

    override fun onScrollingFinished(wheel: WheelView?) {
        // Fields change only when a scroll finishes, so positions passed through mid-scroll are
        // never stored.
        when (wheel?.tag) {
            "HOUR" -> {
                hour = binding.hour.currentItem.toString()
                LogUtils.d(TAG, "HOUR$hour")

            }
            "MIN" -> {
                LogUtils.d(TAG, "MIN")
                min = binding.min.currentItem.toString()
                LogUtils.d(TAG, "MIN$min")
            }
            "APM" -> {
                amPm = binding.APM.currentItem
                LogUtils.d(TAG, "APM")
            }
            else -> {

            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result leaves weekDay and label unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == weekRequestCode) {
                // The returned pattern replaces weekDay and is shown through AppUtil.getWeekDay.
                weekDay = data?.getStringExtra("weekday").toString()
                binding.repeat.setRightString(AppUtil.getWeekDay(weekDay))
            } else if (requestCode == labRequestCode) {
                label = data?.getStringExtra("label").toString()
                binding.label.setRightString(label)
            }

        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.repeat -> {
                val intent = Intent(this, WeekActivity::class.java)
                // The current pattern is sent as "modifyRepeat" so WeekActivity can start from it.
                if (weekDay != null) {
                    intent.putExtra("modifyRepeat", weekDay)
                }
                startActivityForResult(intent, weekRequestCode)
            }
            R.id.label -> {
                val intent = Intent(this, LabelActivity::class.java)
                // Only an edited alarm sends its original name; a label already chosen on this
                // screen is not sent back to LabelActivity.
                alarm?.let { intent.putExtra("modifyLabel", it.alarmName) }
                startActivityForResult(intent, labRequestCode)
            }
        }
    }
}
