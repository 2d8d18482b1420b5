/*
 * Lets the user choose a start and end time on four cyclic wheels, a repeat-day pattern and a
 * label, then returns them to the caller as a GetFence result. If a GetFence arrives in the launch
 * bundle under "deviceFence", it fills in the screen. Without one, the wheels start at the current
 * time. Wheel positions are copied into the startHour/startMin/endHour/endMin strings once in
 * initData and again each time a wheel stops scrolling, and the save button reads only those
 * strings. Repeat days and the label come back from SafeWeekActivity and SafeLabelActivity through
 * onActivityResult, told apart by the two request codes.
 */
package sun.umeox.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import java.text.SimpleDateFormat
import java.util.Date

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.brasavel.base.setting.entity.FenceDetail
import sun.brasavel.base.setting.entity.GetFence
import sun.brasavel.base.util.AppUtil
import sun.umeox.base.util.ScreenUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.base.widget.wheel.ArrayWheelAdapter
import sun.umeox.base.widget.wheel.OnWheelScrollListener
import sun.umeox.base.widget.wheel.WheelView
import sun.umeox.map.databinding.AddSafeTimeActivityBinding
import sun.brasavel.map.SafeLabelActivity
import sun.brasavel.map.SafeWeekActivity

class AddSafeTimeActivity :
    BaseActivity<AddSafeTimeActivityBinding, PlaceHolderViewModel>(
    ),
    OnWheelScrollListener,
    View.OnClickListener {
    private val TAG = "AddSafeTimeActivity"
    private var getFence: GetFence? = null
    /**
     * Seven-character repeat pattern. It is shown through AppUtil.getWeekDay and saved as
     * repeatExpression, and it is replaced by the "weekday" extra returned from SafeWeekActivity.
     */
    private var repeatDay: String = "1111111"
    /**
     * Must be non-empty for save to go ahead. It is set from the loaded fence or from the "label"
     * extra returned by SafeLabelActivity.
     */
    private var labelName: String? = null
    /**
     * 1 while the matching switch is checked and 0 otherwise. These values are copied into
     * leaveAlarm and enterAlarm on save.
     */
    private var leaveStatues = 1
    private var enterStatues = 1


    /**
     * Wheel indices stored as unpadded decimal strings. They stay null until initData fills them,
     * and save unwraps them with !!.
     */
    private var startHour: String? = null
    private var startMin: String? = null
    private var endHour: String? = null
    private var endMin: String? = null


    companion object {
        const val weekRequestCode = 101
        const val labelRequestCode = 102
    }

    /**
     * Takes the text before the first colon, drops one leading zero and parses the rest. For
     * example, "08:30" becomes "8" and then 8, and "00:15" becomes "0" and then 0.
     */
    private fun getCurrentHour(time: String): Int {
        return if (time.split(":")[0].startsWith("0")) {
            val s: String = time.split(":")[0]
            s.substring(1).toInt()
        } else {
            time.split(":")[0].toInt()
        }
    }

    /**
     * Same as getCurrentHour but uses the text after the colon. For example, "09:05" gives 5.
     */
    private fun getCurrentMin(time: String): Int {
        return if (time.split(":")[1].startsWith("0")) {
            val s: String = time.split(":")[1]
            s.substring(1).toInt()
        } else {
            time.split(":")[1].toInt()
        }
    }

    /**
     * Labels are zero-padded "00" to "23" so that index i shows hour i. This lets a wheel's
     * currentItem be used directly as the hour value.
     */
    private fun getHour(): Array<String> {
        //小时
        val hours = Array(24) { "" }
        for (i in 0..23) {
            if (i < 10) {
                hours[i] = "0$i"
            } else {
                hours[i] = "$i"
            }

        }
        return hours
    }

    /**
     * Sixty labels "00" to "59", where the index equals the minute.
     */
    private fun getMin(): Array<String> {
        val mins = Array(60) { "" }
        for (i in 0..59) {
            if (i < 10) {
                mins[i] = "0$i"
            } else {
                mins[i] = "$i"
            }

        }
        return mins

    }

    /**
     * Hour wheels share one adapter and minute wheels share the other. Text size and item height
     * are given in dp and converted to pixels here.
     */
    private fun setWheel() {
        val textSizePx = ScreenUtils.dpToPxInt(this, 25f)
        val itemHeightPx = ScreenUtils.dpToPxInt(this, 20f)
        val hourAdapter = ArrayWheelAdapter(getHour())
        val minAdapter = ArrayWheelAdapter(getMin())

        binding.starHour.apply {
            adapter = hourAdapter
            setTextSize(textSizePx, itemHeightPx)
            isCyclic = true
            visibleItems = 5
            // onScrollingFinished compares this tag to decide which time field to refresh.
            tag = "START_HOUR"
            addScrollingListener(this@AddSafeTimeActivity)
        }
        binding.starMin.apply {
            adapter = minAdapter
            setTextSize(textSizePx, itemHeightPx)
            isCyclic = true
            visibleItems = 5
            tag = "START_MIN"
            addScrollingListener(this@AddSafeTimeActivity)
        }
        binding.endHour.apply {
            adapter = hourAdapter
            setTextSize(textSizePx, itemHeightPx)
            isCyclic = true
            visibleItems = 5
            tag = "END_HOUR"
            addScrollingListener(this@AddSafeTimeActivity)
        }
        binding.endMin.apply {
            adapter = minAdapter
            setTextSize(textSizePx, itemHeightPx)
            isCyclic = true
            visibleItems = 5
            tag = "END_MIN"
            addScrollingListener(this@AddSafeTimeActivity)
        }
    }


    override fun initData() {
        setWheel()
        // Keeps leaveStatues in step with the switch, including when the edit branch below sets
        // isChecked.
        binding.leaveSwitch.setOnCheckedChangeListener { _, isChecked ->
            leaveStatues = if (isChecked) {
                1
            } else {
                0
            }
        }
        binding.enterSwitch.setOnCheckedChangeListener { _, isChecked ->
            enterStatues = if (isChecked) {
                1
            } else {
                0
            }
        }
        // Create mode uses the current time from StringUtils.getCurrentTime, split on the colon.
        // For example, "09:07" puts the start wheels at 9 and 7 and the end wheels at 10 and 8.
        if (getFence == null) {
            val hour: Int
            val mins: Int
            if (StringUtils.getCurrentTime().split(":")[0].startsWith("0")) {
                var hours = StringUtils.getCurrentTime().split(":")[0]
                hours = hours.substring(1)
                hour = hours.toInt()
            } else {
                hour = StringUtils.getCurrentTime().split(":")[0].toInt()
            }
            if (StringUtils.getCurrentTime().split(":")[1].startsWith("0")) {
                var min = StringUtils.getCurrentTime().split(":")[1]
                min = min.substring(1)
                mins = min.toInt()
            } else {
                mins = StringUtils.getCurrentTime().split(":")[1].toInt()
            }
            binding.starHour.setCurrentItem(hour, false)
            binding.starMin.setCurrentItem(mins, false)
            binding.endHour.setCurrentItem(hour + 1, false)
            binding.endMin.setCurrentItem(mins + 1, false)
            binding.goDay.rightString = AppUtil.getWeekDay(repeatDay)
            // labelName is left null here, so save is refused until a label is picked.
            binding.goLabel.rightString = getString(R.string.label_hint)
        } else {
            // Edit mode restores the wheels, repeat days, label and alarm switches from the loaded
            // fence. Setting labelName here lets save succeed without reopening the label screen.
            binding.starHour.setCurrentItem(getCurrentHour(getFence!!.startTime))
            binding.starMin.setCurrentItem(getCurrentMin(getFence!!.startTime))
            binding.endHour.setCurrentItem(getCurrentHour(getFence!!.endTime))
            binding.endMin.setCurrentItem(getCurrentMin(getFence!!.endTime))
            binding.goDay.rightString = AppUtil.getWeekDay(getFence!!.repeatExpression)
            binding.goLabel.rightString = getFence!!.fence!!.name
            repeatDay = getFence!!.repeatExpression
            labelName = getFence!!.fence!!.name
            binding.leaveSwitch.isChecked = getFence!!.leaveAlarm == 1
            binding.enterSwitch.isChecked = getFence!!.enterAlarm == 1
        }

        // Snapshots the starting positions, because onScrollingFinished only runs after a scroll.
        // Without this, saving before touching a wheel would unwrap nulls.
        startHour = binding.starHour.currentItem.toString()
        startMin = binding.starMin.currentItem.toString()
        endHour = binding.endHour.currentItem.toString()
        endMin = binding.endMin.currentItem.toString()
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.toolbarTitle.text = getString(R.string.setting_care)
        binding.toolbar.back.setOnClickListener {
            finish()
        }
        // Save builds two Date values for today with only the hour and minute changed, then
        // formats them as "HH:mm". For example, startHour "9" and startMin "5" give "09:05".
        binding.toolbar.toolbarRight.setOnClickListener {
            val startDate = Date()
            startDate.hours = startHour?.toInt()!!
            startDate.minutes = startMin?.toInt()!!
            val startTime = SimpleDateFormat("HH:mm").format(startDate)

            val endDate = Date()
            endDate.hours = endHour?.toInt()!!
            endDate.minutes = endMin?.toInt()!!
            val endTime = SimpleDateFormat("HH:mm").format(endDate)

            // Both times fall on the same day, so an end earlier than the start shows the
            // time_is_unavailable toast. An overnight range such as 22:00 to 06:00 is also
            // rejected.
            if (startDate.before(endDate)) {
                if (labelName.isNullOrEmpty()) {
                    ToastUtil.showLongToast(getString(R.string.incomplete))
                    return@setOnClickListener
                }

                val intent = Intent()
                val mGetFence = GetFence()
                val mFenceDetail = FenceDetail()
                mGetFence.startTime = startTime
                mGetFence.endTime = endTime
                mGetFence.repeatExpression = repeatDay
                // The name is read back from the goLabel row text, which holds labelName once a
                // label is loaded or chosen.
                mFenceDetail.name = binding.goLabel.rightString
                // ownerType and status are always sent as 1.
                mGetFence.ownerType = 1
                mGetFence.enterAlarm = enterStatues
                mGetFence.leaveAlarm = leaveStatues
                mGetFence.status = 1
                mGetFence.fence = mFenceDetail
                // Uses the same "deviceFence" key that initParmas reads, so the caller can pass
                // the result back in for editing.
                intent.putExtra("deviceFence", mGetFence)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                ToastUtil.showLongToast(getString(R.string.time_is_unavailable))
            }


        }
        binding.goDay.setOnClickListener(this)
        binding.goLabel.setOnClickListener(this)
    }


    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(bundle: Bundle?) {
        // The fence is optional, and null means create mode. initData branches on this value, so
        // it has to be set before initData runs.
        getFence = bundle?.getSerializable("deviceFence") as GetFence?
    }

    //--------------------------------跳转----------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the current repeat days and label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                weekRequestCode -> {
                    repeatDay = "${data?.getStringExtra("weekday")}"
                    binding.goDay.rightString = AppUtil.getWeekDay(repeatDay)
                }
                labelRequestCode -> {
                    // The label screen is expected to always return a "label" extra on RESULT_OK;
                    // the !! throws if it is missing.
                    labelName = data?.getStringExtra("label")!!
                    binding.goLabel.rightString = labelName
                }
                else -> {
                }
            }
        }
    }

    /**
     * The week screen receives the current repeatDay. The label screen receives the loaded fence's
     * name, which is null in create mode.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.goDay -> {
                val intent = Intent(this, SafeWeekActivity::class.java).apply {
                    putExtra("modifyRepeat", repeatDay)
                }
                startActivityForResult(intent, weekRequestCode)
            }
            R.id.goLabel -> {
                val intent = Intent(this, SafeLabelActivity::class.java).apply {
                    putExtra("modifyLabel", getFence?.fence?.name)
                }
                startActivityForResult(intent, labelRequestCode)
            }
            else -> {
            }
        }
    }

    /**
     * Scrolling start needs no action; values are read only when a wheel stops.
     */
    override fun onScrollingStarted(wheel: WheelView?) {
    }

    /**
     * Matches the stopped wheel's tag and stores that wheel's index as a string. For example, the
     * start-hour wheel resting on "07" stores "7" in startHour. Unknown tags and a null wheel
     * change nothing.
     */
    override fun onScrollingFinished(wheel: WheelView?) {
        val s = wheel?.tag
        when {
            s == "START_HOUR" -> {
                startHour = binding.starHour.currentItem.toString()
            }
            s == "START_MIN" -> {
                startMin = binding.starMin.currentItem.toString()
            }
            s == "END_HOUR" -> {
                endHour = binding.endHour.currentItem.toString()
            }
            s == "END_MIN" -> {
                endMin = binding.endMin.currentItem.toString()
            }
        }
    }

}
