/*
 * Shows one day of a device's heart rate as a chart, plus average and min–max text, with buttons
 * to step between days up to today. The text of date_tv holds the selected date: the buttons
 * change it, and getHeartDetail reads it for the request. Each step first draws an empty chart
 * through setData(String) and requests that day's details through a presenter. A successful
 * callback then redraws through setData(List). Each redraw removes the previous chart view from
 * char_view_lt before adding a new one.
 */
package sun.umeox.home.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import sun.brasavel.base.http.base.BaseView
import sun.brasavel.base.main.entity.HeartRateDayInfo
import sun.brasavel.base.main.entity.HeartRateDetail
import sun.brasavel.base.main.entity.HeartRateDetailData
import sun.brasavel.base.main.request.GetStepDetailRequest
import sun.umeox.base.util.DensityUtils
import sun.umeox.base.util.ListUtil
import sun.umeox.base.util.LogUtils
import sun.umeox.home.R
import sun.umeox.home.ui.base.BaseFragment
import sun.umeox.home.ui.contract.HeartRateDayContract
import sun.brasavel.home.ui.presenter.HeartRateDayPresenter
import sun.brasavel.home.ui.utils.DateUtils
import sun.umeox.home.ui.widget.HeartRateDayCharView

class HeartRateDayFragment : BaseFragment(), HeartRateDayContract.View, BaseView,
    View.OnClickListener {
    private var macAddress = ""

    companion object {

        /**
         * Puts the device id into the arguments, where initParam reads it back. getHeartDetail
         * asserts it non-null.
         */
        fun newInstance(deviceId: String?): HeartRateDayFragment {
            val fragment =
                HeartRateDayFragment()
            val bundle = Bundle()
            bundle.putString("deviceId", deviceId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var deviceId: String? = null
    private var currentDate: String? = ""
    private var date_tv: TextView? = null
    private var char_view_lt: FrameLayout? = null
    private var charView: HeartRateDayCharView? = null
    private var average_heart_rate_tv: AppCompatTextView? = null
    private var heart_rate_tv: AppCompatTextView? = null

    //心率数据
    private val heartRateDayInfos = mutableListOf<HeartRateDayInfo>()
    /**
     * The isAdded check skips the redraw once the fragment is detached. data is asserted non-null.
     */
    override fun getHeartRateDetailSuccessful(data: HeartRateDetailData?) {
        if (isAdded){
            setData(data!!.details)
        }
    }

    /**
     * A failure leaves the empty placeholder chart from setData(String) in place.
     */
    override fun getHeartRateDetailFailure(msg: String) {

    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_heart_rate_day
    }

    override fun initParam() {

        deviceId = arguments?.getString("deviceId")
        LogUtils.d("deviceInfo", deviceId.toString())
    }

    override fun initView(rootView: View?) {
        currentDate = DateUtils.getFormatedDateYMD(System.currentTimeMillis())
        date_tv = rootView?.findViewById(R.id.date_tv)
        char_view_lt = rootView?.findViewById(R.id.char_view_lt)
        rootView?.findViewById<AppCompatImageView>(R.id.previous_date_btn)!!.setOnClickListener(this)
        rootView?.findViewById<AppCompatImageView>(R.id.next_date_btn)!!.setOnClickListener(this)
        average_heart_rate_tv = rootView?.findViewById(R.id.average_heart_rate_tv)
        heart_rate_tv = rootView?.findViewById(R.id.heart_rate_tv)

        date_tv!!.text = currentDate
        setData(date_tv!!.text.toString())

    }

    override fun initData() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.previous_date_btn -> {
                date_tv!!.text = DateUtils.getPastDate(1, date_tv!!.text.toString())
                //网络获取数据
                setData(date_tv!!.text.toString())
            }

            R.id.next_date_btn -> {
                // Compares midnight today with midnight of the day after the shown date, and moves
                // forward only when that day is not later than today. Showing yesterday, the next
                // day equals today and is allowed. Showing today, tomorrow is later and the tap is
                // ignored.
                var currentDateTimeStamp = DateUtils.convertTimeToLong(
                    DateUtils.getCurrentDate() + " 00:00:00",
                    DateUtils.formaterYMDHMS
                )
                var selectedDateTimeStamp = DateUtils.convertTimeToLong(
                    DateUtils.getFetureDate(1, date_tv!!.text.toString()) + " 00:00:00",
                    DateUtils.formaterYMDHMS
                )
                if (selectedDateTimeStamp <= currentDateTimeStamp) {
                    date_tv!!.text = DateUtils.getFetureDate(1, date_tv!!.text.toString())
                    setData(date_tv!!.text.toString())
                }
            }
        }
    }

    /**
     * Each call builds and attaches a new presenter, so every request goes through a fresh
     * instance.
     */
    override fun getPresenter():HeartRateDayPresenter {
        val presenter =
            HeartRateDayPresenter(requireActivity())
        presenter.attach(this)
        return presenter
    }

    /**
     * Placeholder pass for a date. It clears the field list and draws an empty chart, so the
     * average becomes 0 divided by the fallback divisor 1, giving "0". It then asks the server for
     * the day.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(selectedDate: String) {
        //这里获取服务器数据
        heartRateDayInfos.clear()
        var yValues = mutableListOf<Int>()
        var xValues = mutableListOf<String>()
        xValues.add("00:00")
        xValues.add("06:00")
        xValues.add("12:00")
        xValues.add("18:00")
        xValues.add("00:00")

        // Removing the old chart first keeps exactly one chart inside the frame.
        if (charView != null) char_view_lt!!.removeView(charView)
        // Y-axis labels from top to bottom, falling by 45 each step.
        var yValues2 = mutableListOf<String>("220", "175", "130", "85", "40")
        charView = HeartRateDayCharView(
            requireActivity(),
            R.drawable.heart_rate_red_rect,
            getResourcesColor(R.color.red_ff),
            xValues,
            yValues2,
            265,
            heartRateDayInfos
        )
        char_view_lt!!.addView(
            charView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(activity, 360f)
            )
        )
        val sum = yValues.sum()

        average_heart_rate_tv!!.text =
            (sum / (if (ListUtil.isNoEmpty(heartRateDayInfos)) heartRateDayInfos.size else 1)).toString()

        if (ListUtil.isNoEmpty(yValues)) {
            heart_rate_tv!!.text =
                getMin(yValues).toString() + "-" + getMax(yValues).toString()
            return
        } else {
            getHeartDetail()
        }
    }

    /**
     * Builds the chart from server details. The local heartRateDayInfos shadows the field, so the
     * field itself stays empty.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(list: List<HeartRateDetail>) {

        var yValues = mutableListOf<Int>()
        val heartRateDayInfos = mutableListOf<HeartRateDayInfo>()


        var xValues = mutableListOf<String>()
        xValues.add("00:00")
        xValues.add("06:00")
        xValues.add("12:00")
        xValues.add("18:00")
        xValues.add("00:00")


        if (ListUtil.isNoEmpty(list)) {

            list.sortedWith { o1, o2 ->
                if (DateUtils.convertTimeToLong(o2.startTime, DateUtils.formaterYMDHMS)
                    -DateUtils.convertTimeToLong(o1.startTime, DateUtils.formaterYMDHMS)>0L){
                    -1
                }else{
                    1
                }
            }

            list.forEach {
                // Zero readings are skipped, so they count toward none of the chart, the average
                // or the range.
                if (it.amount != 0) {
                    val stepDayInfo = HeartRateDayInfo().apply {
                        heartRate = it.amount.toFloat()
                        // startTime is split at the space, then its time part at the colons, and
                        // the hour and minute are rejoined. For example, "08:35:10" becomes
                        // "08:35".
                        val splits = it.startTime.split(" ")
                        time = splits.component2().split(":")
                            .component1() + ":" + splits.component2().split(":")
                            .component2()
                    }
                    heartRateDayInfos.add(stepDayInfo)
                    yValues.add(it.amount)
                }

            }

        }

        val sum = if (ListUtil.isNoEmpty(heartRateDayInfos)) {
            heartRateDayInfos.sumOf { it.heartRate.toInt() }
        } else {
            0
        }


        if (charView != null) char_view_lt!!.removeView(charView)
        var yValues2 = mutableListOf<String>("220", "175", "130", "85", "40")
        charView = HeartRateDayCharView(
            requireActivity(),
            R.drawable.heart_rate_red_rect,
            getResourcesColor(R.color.red_ff),
            xValues,
            yValues2,
            265,
            heartRateDayInfos
        )
        char_view_lt!!.addView(
            charView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(activity, 360f)
            )
        )


        // Integer division: readings 70, 75 and 81 sum to 226, and 226 / 3 shows "75". An empty
        // day divides 0 by 1.
        average_heart_rate_tv!!.text =
            (sum / (if (ListUtil.isNoEmpty(heartRateDayInfos)) heartRateDayInfos.size else 1)).toString()

        // A day without points shows the empty range.
        if (ListUtil.isNoEmpty(yValues)) {
            // For the readings above, this shows "70-81".
            heart_rate_tv!!.text =
            getMin(yValues).toString() + "-" + getMax(yValues).toString()
        } else {
            heart_rate_tv!!.text = "0-0"
        }

    }

    /**
     * Asks for a single day: the start and end are both the date shown in date_tv.
     */
    private fun getHeartDetail() {
        var getStepDetailRequest = GetStepDetailRequest().apply {
            startDate  = date_tv!!.text.toString()
            endDate =date_tv!!.text.toString()
            type = 1
        }

        getPresenter().getHeartRateDetail(deviceId!!, getStepDetailRequest)

    }

    /**
     * Linear scan seeded with the first element, so the list must not be empty. Callers check
     * isNoEmpty first.
     */
    private fun getMax(arr: List<Int>): Int {
        var max = arr[0]
        for (i in 1 until arr.size) {
            if (arr[i] > max) max = arr[i]
        }
        return max
    }

    private fun getMin(arr: List<Int>): Int {
        var min = arr[0]
        for (i in 1 until arr.size) {
            if (arr[i] < min) min = arr[i]
        }
        return min
    }

    /**
     * Maps the contract's argument order onto the base showLoading(messageId, cancelable).
     */
    override fun showLoading(cancleable: Boolean, messageId: Int) {
        showLoading(messageId, cancleable)
    }

}
