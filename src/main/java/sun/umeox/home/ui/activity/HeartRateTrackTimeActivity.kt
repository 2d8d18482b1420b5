/*
 * An Android screen where the user picks a start and end time of day on four cyclic wheels (hour
 * and minute for each) and returns them to the calling activity. All four wheels report to this
 * activity as scroll listener, and each wheel's tag chooses which of four string fields is
 * refreshed when its scroll stops. initData builds the wheels before setting default positions and
 * reading them back into those fields. On confirm, the times are formatted as HH:mm and returned
 * with RESULT_OK when start is before end; otherwise a toast is shown and the screen stays open.
 */
package sun.umeox.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.umeox.base.util.ScreenUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.base.widget.wheel.ArrayWheelAdapter
import sun.umeox.base.widget.wheel.OnWheelScrollListener
import sun.umeox.base.widget.wheel.WheelView
import sun.umeox.home.R
import sun.umeox.home.databinding.ActivityHeartRateTrackTimeBinding

class HeartRateTrackTimeActivity : BaseActivity<ActivityHeartRateTrackTimeBinding, PlaceHolderViewModel>(),
        OnWheelScrollListener {
    private var repeatDay = "1111111"
    private var startHour: String? = null
    private var startMin: String? = null
    private var endHour: String? = null
    private var endMin: String? = null

    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Parses the text before the first colon after stripping one leading zero, so "08:30" gives 8
     * and "00:15" gives 0.
     */
    private fun getCurrentHour(s: String): Int {
        return if (s.split(":")[0]
                    .startsWith("0")) {
            s.split(":")[0].substring(1)
                .toInt()
        } else {
            s.split(":")[0].toInt()
        }
    }

    /**
     * Parses the text after the first colon the same way, so "9:05" gives 5; input without a colon
     * throws.
     */
    private fun getCurrentMin(s: String): Int {
        return if (s.split(":")[1]
                    .startsWith("0")) {
            s.split(":")[1].substring(1)
                .toInt()
        } else {
            s.split(":")[1].toInt()
        }
    }

    /**
     * Labels are zero-padded to two digits, so each index equals its hour value, for example index
     * 7 holds "07".
     */
    private fun getHour(): Array<String?> {
        val hour = arrayOfNulls<String>(24)

        for (i in 0..23) {
            if (i < 10) {
                hour[i] = "0$i"
            } else {
                hour[i] = i.toString()
            }
        }

        return hour
    }

    /**
     * Same scheme for minutes: 60 labels where index 5 holds "05".
     */
    private fun getMin(): Array<String?> {
        val min = arrayOfNulls<String>(60)

        for (i in 0..59) {
            if (i < 10) {
                min[i] = "0$i"
            } else {
                min[i] = i.toString()
            }
        }

        return min
    }

    /**
     * Each position in s holding '1' appends the weekday shorthand at the same index, with no
     * separator, so "1010000" yields entries 0 and 2; a null s throws.
     */
    private fun getWeekDay(s: String?): String {
        val builder = StringBuilder()
        val week = resources.getStringArray(R.array.weekday_shorthand)

        for ((index, day) in s!!.toCharArray().withIndex()) {
            if (day == '1') {
                builder.append(week[index])
            }
        }

        return builder.toString()
    }

    private fun setWheel() {
        val txtH = ScreenUtils.dpToPxInt(this, 25f)
        val txt = ScreenUtils.dpToPxInt(this, 20f)
        // One hour adapter and one minute adapter are shared by the start and end wheels.
        val hAdapter: ArrayWheelAdapter<String?> = ArrayWheelAdapter(getHour())
        val mAdapter: ArrayWheelAdapter<String?> = ArrayWheelAdapter(getMin())
        binding.starHour.adapter = hAdapter
        binding.starHour.setTextSize(txtH, txt)
        binding.starHour.isCyclic = true
        binding.starHour.setVisibleItems(5)
        // The tag strings must match the branches in onScrollingFinished, or scrolls on this wheel
        // update no field.
        binding.starHour.tag = "START_HOUR"
        binding.starHour.addScrollingListener(this)
        binding.starMin.adapter = mAdapter
        binding.starMin.setTextSize(txtH, txt)
        binding.starMin.isCyclic = true
        binding.starMin.setVisibleItems(5)
        binding.starMin.tag = "START_MIN"
        binding.starMin.addScrollingListener(this)
        binding.endHour.adapter = hAdapter
        binding.endHour.setTextSize(txtH, txt)
        binding.endHour.isCyclic = true
        binding.endHour.setVisibleItems(5)
        binding.endHour.tag = "END_HOUR"
        binding.endHour.addScrollingListener(this)
        binding.endMin.adapter = mAdapter
        binding.endMin.setTextSize(txtH, txt)
        binding.endMin.isCyclic = true
        binding.endMin.setVisibleItems(5)
        binding.endMin.tag = "END_MIN"
        binding.endMin.addScrollingListener(this)
    }

    override fun initData() {
        setWheel()
        // Since index equals label value, these defaults select 10:10 as start and 10:15 as end.
        binding.starHour.setCurrentItem(10, false)
        binding.starMin.setCurrentItem(10, false)
        binding.endHour.setCurrentItem(10, false)
        binding.endMin.setCurrentItem(15, false)
        // Seeding the fields from the wheels means confirming without scrolling still has values
        // for the non-null assertions in the click handler.
        startHour = binding.starHour.adapter.getItem(binding.starHour.currentItem)
        startMin = binding.starMin.adapter.getItem(binding.starMin.currentItem)
        endHour = binding.endHour.adapter.getItem(binding.endHour.currentItem)
        endMin = binding.endMin.adapter.getItem(binding.endMin.currentItem)

        binding.toolbar.toolbarRight.setOnClickListener {
            val smdf = SimpleDateFormat("HH:mm")
            // Each Date starts from the current moment and only hours and minutes are replaced, so
            // the comparison below is between times on the same day.
            val sDate: Date = Date()
            sDate.hours = startHour!!.toInt()
            sDate.minutes = startMin!!.toInt()
            val rstartTime: String = smdf.format(sDate)
            val endDate: Date = Date()
            endDate.hours = endHour!!.toInt()
            endDate.minutes = endMin!!.toInt()
            val rendTime: String = smdf.format(endDate)
            // An end earlier than the start, such as 22:00 to 06:00, is rejected because no
            // overnight span is handled.
            if (sDate.before(endDate)) {
                val mIntent = Intent()
                // Callers read these extras as zero-padded HH:mm strings.
                mIntent.putExtra("startTime", rstartTime)
                mIntent.putExtra("endTime", rendTime)
                setResult(Activity.RESULT_OK, mIntent)
                finish()
            } else {
                ToastUtil.showLongToast(getString(R.string.time_is_unavailable))
            }
        }
    }

    override fun initParmas(params: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.back.setOnClickListener {
            finish()
        }
        binding.toolbar.toolbarTitle.text = getString(R.string.tracking_time)
    }

    override fun onScrollingStarted(wheel: WheelView?) {}
    /**
     * Fields change only when a scroll ends, so a selection seen mid-scroll is not yet stored.
     */
    override fun onScrollingFinished(wheel: WheelView?) {
        // A null wheel gives a null tag, which matches no branch and leaves every field unchanged.
        val pid: Any? = wheel?.tag
        when (pid) {
            "START_HOUR" -> {
                startHour = binding.starHour.adapter.getItem(binding.starHour.currentItem)
            }
            "START_MIN" -> {
                startMin = binding.starMin.adapter.getItem(binding.starMin.currentItem)
            }
            "END_HOUR" -> {
                endHour = binding.endHour.adapter.getItem(binding.endHour.currentItem)
            }
            "END_MIN" -> {
                endMin = binding.endMin.adapter.getItem(binding.endMin.currentItem)
            }
        }
    }
}
