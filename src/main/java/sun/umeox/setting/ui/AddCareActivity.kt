/*
 * Lets the user set a care time window and return it to the calling screen. Four wheels pick the
 * start and end hour and minute, and two rows open sub-screens that pick repeat days and tracking
 * frequency. A GetLocation passed in the launch Bundle prefills every value; without it, defaults
 * are shown. The strings the wheels show are cached in startHour..endMin, which initData fills
 * once and onScrollingFinished refreshes. The confirm handler force-unwraps those fields, so it
 * needs initData to have run.
 */
package sun.umeox.setting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetLocation
import sun.brasavel.base.util.AppUtil
import sun.umeox.base.util.ScreenUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.base.widget.wheel.ArrayWheelAdapter
import sun.umeox.base.widget.wheel.OnWheelScrollListener
import sun.umeox.base.widget.wheel.WheelView
import sun.umeox.setting.R
import sun.umeox.setting.databinding.AddCareActivityBinding
import sun.brasavel.setting.viewmodel.AddCareViewModel

class AddCareActivity : BaseActivity<AddCareActivityBinding, AddCareViewModel>(), OnWheelScrollListener,
    View.OnClickListener {
    private val TAG = "AddCareActivity"

    private var locationInfo: GetLocation? = null
    /**
     * Shown through AppUtil.getWeekDay and returned unchanged as the "weekday" extra. It is
     * replaced by the prefilled repeat expression or by WeekActivity's result.
     */
    private var repeatDay = "1111111"
    /**
     * Frequency in seconds, shown as minutes via trackModel / 60; the default 1800 displays as 30.
     */
    private var trackModel = 30 * 60//默认30分钟

    /**
     * Zero-padded strings taken from the wheel adapters, such as "09". They stay null until
     * initData reads the wheels.
     */
    private var startHour: String? = null
    private var startMin: String? = null
    private var endHour: String? = null
    private var endMin: String? = null

    companion object {
        /**
         * Lets onActivityResult tell which sub-screen is answering.
         */
        const val weekRequestCode = 101
        const val trackRequestCode = 102
    }

    override fun initParmas(parms: Bundle?) {
        // The nullable cast leaves locationInfo null when the bundle or key is missing, which
        // selects the default branch in initData.
        locationInfo = parms?.getSerializable("locationInfo") as GetLocation?
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.addCareToolbar.toolbarTitle.text = getString(R.string.setting_care)
        binding.addCareToolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        binding.addCareToolbar.toolbarRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each Date starts from the current moment and only its hours and minutes are
                // overwritten, so seconds and milliseconds come from two separate Date() calls.
                val start = Date()
                start.hours = startHour!!.toInt()
                start.minutes = startMin!!.toInt()
                val mStartTime = SimpleDateFormat("HH:mm").format(start)
                val end = Date()
                end.hours = endHour!!.toInt()
                end.minutes = endMin!!.toInt()

                // Equality is checked on the strings because the two Dates can differ in seconds
                // even when the hour and minute match, so start.before(end) alone could accept
                // them.
                if (startHour == endHour && startMin == endMin) {
                    //开始和结束相等
                    ToastUtil.showLongToast(getString(R.string.end_and_start_equal))
                    return
                }


                val mEndTime = SimpleDateFormat("HH:mm").format(end)

                // Only windows within one day pass: 10:00–16:00 is accepted, while 22:00–06:00 is
                // rejected with a toast.
                if (start.before(end)) {
                    // The caller receives repeat days, frequency in seconds and both times as
                    // "HH:mm".
                    var intent = Intent()
                    intent.putExtra("weekday", repeatDay)
                    intent.putExtra("currentFreq", trackModel)
                    intent.putExtra("startTime", mStartTime)
                    intent.putExtra("endTime", mEndTime)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    ToastUtil.showLongToast(getString(R.string.time_is_unavailable))
                }
            }
        })

        binding.goDay.setOnClickListener(this)
        binding.goMode.setOnClickListener(this)


    }

    private fun setWheel() {
        val textSize = ScreenUtils.dpToPxInt(this, 25f)
        val textHeightSize = ScreenUtils.dpToPxInt(this, 20f)
        // hour wheels share one adapter, minute wheels share the other
        val hourAdapter = ArrayWheelAdapter(getHour())
        val minAdapter = ArrayWheelAdapter(getMin())
        // Cyclic wheels wrap from the last item back to the first. The tag is what
        // onScrollingFinished matches to decide which field to refresh.
        binding.starHour.apply {
            adapter = hourAdapter
            binding.starHour.setTextSize(textSize, textHeightSize)
            cyclic = true
            visibleItems = 5
            tag = "START_HOUR"
            addScrollingListener(this@AddCareActivity)
        }

        binding.starMin.apply {
            adapter = minAdapter
            binding.starMin.setTextSize(textSize, textHeightSize)
            cyclic = true
            visibleItems = 5
            tag = "START_MIN"
            addScrollingListener(this@AddCareActivity)
        }

        binding.endHour.apply {
            adapter = hourAdapter
            binding.endHour.setTextSize(textSize, textHeightSize)
            cyclic = true
            visibleItems = 5
            tag = "END_HOUR"
            addScrollingListener(this@AddCareActivity)
        }

        binding.endMin.apply {
            adapter = minAdapter
            binding.endMin.setTextSize(textSize, textHeightSize)
            cyclic = true
            visibleItems = 5
            tag = "END_MIN"
            addScrollingListener(this@AddCareActivity)
        }
    }


    /**
     * @Description 开始时间小时和结束时间小时
     */
    private fun getHour(): Array<String> {
        // Item index equals the hour, so setCurrentItem(10) shows "10" and index 5 holds "05".
        val array = Array(24) { "" }
        for (index in 0..23) {
            if (index < 10) {
                array[index] = "0$index"
            } else
                array[index] = "$index"

        }
        return array
    }

    /**
     * @Description 开始时间分钟和结束时间分钟
     */
    private fun getMin(): Array<String> {
        // Same layout as getHour for 0..59, so an index is also the minute value.
        val array = Array(60) { "" }
        for (index in 0..59) {
            if (index < 10) {
                array[index] = "0$index"
            } else
                array[index] = "$index"
        }
        return array
    }

    override fun initData() {
        //设置当前时间
        setWheel()
        if (locationInfo == null) {
            // Default window is 10:00 to 16:00 with repeatDay left at its initial value.
            binding.starHour.setCurrentItem(10, false)
            binding.starMin.setCurrentItem(0, false)
            binding.endHour.setCurrentItem(16, false)
            binding.endMin.setCurrentItem(0, false)
            trackModel = 30 * 60 //默认30分钟
            binding.goMode.setRightString(String.format(getString(R.string.tracking_placeholder), trackModel / 60))
            binding.goDay.setRightString(AppUtil.getWeekDay(repeatDay))
        } else {
            // Works because each adapter index equals its numeric value: "09:30" gives hour index
            // 9 and minute index 30.
            binding.starHour.setCurrentItem(getCurrentHour(locationInfo!!.startTime))
            binding.starMin.setCurrentItem(getCurrentMin(locationInfo!!.startTime))
            binding.endHour.setCurrentItem(getCurrentHour(locationInfo!!.endTime))
            binding.endMin.setCurrentItem(getCurrentMin(locationInfo!!.endTime))
            trackModel = locationInfo!!.freq
            //直接显示频率
            binding.goMode.setRightString(String.format(getString(R.string.tracking_placeholder), trackModel / 60))
            binding.goDay.setRightString(AppUtil.getWeekDay(locationInfo!!.repeatExpression))
            repeatDay = locationInfo!!.repeatExpression
        }
        // Reads back what the wheels now show so the cached strings match the display before any
        // scroll happens.
        startHour = binding.starHour.run { adapter.getItem(currentItem) }
        startMin = binding.starMin.run { adapter.getItem(currentItem) }
        endHour = binding.endHour.run { adapter.getItem(currentItem) }
        endMin = binding.endMin.run { adapter.getItem(currentItem) }

    }

    private fun getCurrentHour(time: String): Int {
        // Strips one leading zero and parses the rest, so "09" becomes 9 and "00" becomes 0.
        val startTime = if (time.split(":")[0].startsWith("0"))
            time.split(":")[0].substring(1).toInt()
        else
            time.split(":")[0].toInt()
        return startTime
    }

    private fun getCurrentMin(time: String): Int {
        // Reads the part after the colon. A string with no colon gives a one-element split, so
        // index 1 throws.
        val startTime = if (time.split(":")[1].startsWith("0"))
            time.split(":")[1].substring(1).toInt()
        else
            time.split(":")[1].toInt()
        return startTime
    }

    /**
     * Returns null, so no presenter is used for this screen.
     */
    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun onScrollingStarted(wheel: WheelView?) {
    }

    /**
     * Fields update only when a scroll ends. A null wheel gives a null tag, which matches no
     * branch.
     */
    override fun onScrollingFinished(wheel: WheelView?) {
        val tag = wheel?.tag
        when (tag) {
            "START_HOUR" -> startHour = binding.starHour.run { adapter.getItem(currentItem) }
            "START_MIN" -> startMin = binding.starMin.run { adapter.getItem(currentItem) }
            "END_HOUR" -> endHour = binding.endHour.run { adapter.getItem(currentItem) }
            "END_MIN" -> endMin = binding.endMin.run { adapter.getItem(currentItem) }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled sub-screens leave repeatDay and trackModel unchanged.
        if (resultCode == RESULT_OK)
            when (requestCode) {
                weekRequestCode -> {
                    // Stores the returned repeat value and refreshes the row label from it.
                    repeatDay = data?.getStringExtra("weekday").toString()
                    binding.goDay.setRightString(AppUtil.getWeekDay(repeatDay))
                }
                trackRequestCode -> {
                    // A result without the extra gives 0, which is then shown as 0 minutes.
                    trackModel = data?.getIntExtra("currentFreq", 0)!!
                    binding.goMode.setRightString(
                        String.format(
                            getString(R.string.tracking_placeholder),
                            trackModel / 60
                        )
                    )
                }
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.goDay -> {
                val intent = Intent(this, WeekActivity::class.java)
                // The current repeat value is sent only when editing an existing entry, so a new
                // entry opens WeekActivity without a preset.
                if (locationInfo != null) {
                    intent.putExtra("modifyRepeat", repeatDay)
                }
                startActivityForResult(intent, weekRequestCode)
            }
            R.id.goMode -> {
                val intent = Intent(this, SelectFreqActivity::class.java)
                // Passed even when null, so SelectFreqActivity receives the same entry this screen
                // was opened with.
                intent.putExtra("locationInfo", locationInfo)
                startActivityForResult(intent, trackRequestCode)
            }
        }
    }
}
