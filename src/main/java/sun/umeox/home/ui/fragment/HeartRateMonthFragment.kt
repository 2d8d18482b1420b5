/*
 * Shows one calendar month of heart-rate readings as a per-day bar chart, with a min–max range and
 * an average, and lets the user step back through months or forward as far as the month fixed at
 * start-up. initView and the previous/next clicks set switchYear and switchMonth and the two date
 * labels, rebuild monthDate and xTimes, then call setData. setData resets every day to an empty
 * point, draws a blank chart and asks the presenter for the month's details. The presenter answers
 * through getHeartRateDetailSuccessful, and setData2 fills the same heartData points in place,
 * then redraws the chart and the two summary labels. The date-label text is also the request
 * range, so the labels must be set before setData runs.
 */
package sun.umeox.home.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import sun.brasavel.base.main.entity.HeartMonthPoint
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
import sun.umeox.home.ui.widget.HeartRateMonthCharView

class HeartRateMonthFragment : BaseFragment(), HeartRateDayContract.View, View.OnClickListener {

    /**
     * Its text is sent as the request startDate in getHeartDetail, so this label holds state as
     * well as display.
     */
    private var start_date_tv: TextView? = null
    private var end_date_tv: TextView? = null
    /**
     * Read from the arguments in initParam; getHeartDetail uses deviceID!!, so a null id throws as
     * soon as data is requested.
     */
    private var deviceID: String? = null
    private var macAddress: String = ""
    private var charView: HeartRateMonthCharView? = null
    private var char_view_lt: FrameLayout? = null
    private var currentDate: String = ""
    /**
     * One yyyy-MM-dd string per day of the switched month. Its size sets how many points heartData
     * gets, and setData2 matches response dates against it by index.
     */
    private var monthDate: MutableList<String> = mutableListOf()
    /**
     * Three x-axis labels: the first, middle and last day of the switched month.
     */
    private var xTimes: List<String> = mutableListOf()

    //当前切换到的 年
    private var switchYear: Int = 2020

    //当前切换到的 月
    private var switchMonth: Int = 12
    /**
     * Epoch millis of the end label set in initView, at 00:00:00. The next button refuses any
     * month whose first day is not earlier than this.
     */
    private var fetureEndDateLong = 0L

    /**
     * Index i holds day i + 1. A point whose minHeart equals maxHeart, including 0 and 0, is
     * treated as having no reading.
     */
    private val heartData: MutableList<HeartMonthPoint> = mutableListOf()
    /**
     * Per-day amounts. setData refills it with zeros, and setData2 works on an array copy of it.
     */
    private val monthHeartValList: MutableList<Int> = mutableListOf()
    private var heart_rate_tv: TextView? = null
    private var average_heart_rate_tv: TextView? = null


    companion object {
        /**
         * Stores the id under "deviceId", the key initParam reads back.
         */
        fun newInstance(deviceId: String?): HeartRateMonthFragment {
            val fragment = HeartRateMonthFragment()
            val args = Bundle()
            args.putString("deviceId", deviceId)
            fragment.arguments = args
            return fragment
        }
    }


    override fun initParam() {
        deviceID = arguments?.getString("deviceId")
    }

    override fun initData() {
    }

    override fun initView(mContentView: View?) {
        switchYear = DateUtils.getCurrentYear()
        switchMonth = DateUtils.getCurrentMonth()
        var dayPosition = DateUtils.getMonthDayPosition()
        currentDate = DateUtils.getFormatedDateYMD(System.currentTimeMillis()) //当前年月日
        mContentView!!.let {
            start_date_tv = it.findViewById(R.id.start_date_tv)
            end_date_tv = it.findViewById(R.id.end_date_tv)

            char_view_lt = it.findViewById(R.id.char_view_lt)

            heart_rate_tv = it.findViewById(R.id.heart_rate_tv)
            average_heart_rate_tv = it.findViewById(R.id.average_heart_rate_tv)

            val previous_date_btn: AppCompatImageView = it.findViewById<AppCompatImageView>(R.id.previous_date_btn)!!
            previous_date_btn.setOnClickListener(this)
            val next_date_btn: AppCompatImageView = it.findViewById<AppCompatImageView>(R.id.next_date_btn)!!
            next_date_btn.setOnClickListener(this)

            // The offsets dayPosition - 1 and monthDays - dayPosition add up to monthDays - 1, so
            // the two labels span a whole month of days.
            start_date_tv!!.text = DateUtils.getPastDate(dayPosition - 1, currentDate);
            var monthDays = getMonthDays(DateUtils.getCurrentYear(), switchMonth);
            end_date_tv!!.text = DateUtils.getFetureDate(monthDays - dayPosition, currentDate);
            // The end label plus a midnight time is parsed, so the bound is the start of that last
            // day.
            fetureEndDateLong = DateUtils.convertTimeToLong(end_date_tv!!.text.toString() + " 00:00:00", DateUtils.formaterYMDHMS)

            var monthDaysOfMonth = getMonthDays(switchYear, switchMonth)
            getMonthDateList(switchYear, switchMonth, monthDaysOfMonth)
            getXMonthList(switchMonth)
            // setData calls requireActivity, which throws when the fragment is not attached.
            if (isAdded) {
                setData()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.previous_date_btn -> {
                // Stepping back from January gives 0, which wraps to December of the previous
                // year.
                switchMonth--
                if (switchMonth == 0) {
                    switchMonth = 12
                    switchYear--
                }
                var monthDaysOfMonth = getMonthDays(switchYear, switchMonth)
                // For 2023 and month 4 the labels become 2023-04-01 and 2023-04-30.
                start_date_tv!!.text = "${switchYear}-${addZero(switchMonth)}-${addZero(1)}"
                end_date_tv!!.text = "${switchYear}-${addZero(switchMonth)}-${addZero(monthDaysOfMonth)}"
                getMonthDateList(switchYear, switchMonth, monthDaysOfMonth)
                getXMonthList(switchMonth)
                if (isAdded) {
                    setData()
                }
            }

            R.id.next_date_btn -> {
                // When switchMonth is 12 the target is January of the following year.
                val currentDateTimeLong = if (switchMonth + 1 == 13) {
                    DateUtils.convertTimeToLong("${switchYear + 1}-${addZero(1)}-${addZero(1)} 00:00:00", DateUtils.formaterYMDHMS)
                } else {
                    DateUtils.convertTimeToLong("$switchYear-${addZero(switchMonth + 1)}-${addZero(1)} 00:00:00", DateUtils.formaterYMDHMS)
                }

                // If the end label reads 2024-05-31, then from April the candidate 2024-05-01 is
                // earlier and the switch is allowed. From May the candidate 2024-06-01 is not
                // earlier, so the click does nothing.
                if (currentDateTimeLong < fetureEndDateLong) { //下个月的第一天早于当前月末，才允许切换
                    switchMonth++
                    if (switchMonth == 13) {
                        switchMonth = 1
                        switchYear++
                    }
                    var monthDaysOfMonth = getMonthDays(switchYear, switchMonth)
                    start_date_tv!!.text = "${switchYear}-${addZero(switchMonth)}-${addZero(1)}"
                    end_date_tv!!.text = "${switchYear}-${addZero(switchMonth)}-${addZero(monthDaysOfMonth)}"
                    getMonthDateList(switchYear, switchMonth, monthDaysOfMonth)
                    getXMonthList(switchMonth)
                    if (isAdded) {
                        setData()
                    }
                }
            }
        }
    }

    /**
     * Builds a presenter and attaches this fragment as its view, so results come back through the
     * getHeartRateDetail callbacks. getHeartDetail calls this for each request.
     */
    override fun getPresenter(): HeartRateDayPresenter {
        return HeartRateDayPresenter(requireActivity()).apply {
            attach(this@HeartRateMonthFragment)
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_heart_rate_month;
    }

    /**
     * On failure the blank chart drawn by setData stays on screen.
     */
    override fun getHeartRateDetailFailure(msg: String) {

    }

    override fun getHeartRateDetailSuccessful(data: HeartRateDetailData?) {
        // A null response throws here.
        setData2(data!!.details)
    }

    override fun showLoading(show: Boolean, resId: Int) {
        // Forwards to the base-class overload, which takes the arguments in the opposite order.
        showLoading(resId, show)
    }

    //获取某个月的日期集 ，用来横坐标使用
    private fun getMonthDateList(year: Int, month: Int, day: Int) {

        // Cleared first, so the list only ever holds the current month. A day count of 0 leaves it
        // empty.
        monthDate.clear();
        for (i in 1..day) {
            // addZero leaves a four-digit year unchanged, so (2024, 2, 29) gives 2024-02-01
            // through 2024-02-29.
            monthDate.add("${addZero(year)}-${addZero(month)}-${addZero(i)}")
        }
        LogUtils.d("month: $monthDate")
    }


    //获取某个年月拥有多少天
    private fun getMonthDays(year: Int, month: Int): Int {
        LogUtils.d("日期 year: $year，month: $month");
        return when (month) {
            1 -> 31
            3 -> 31
            5 -> 31
            7 -> 31
            8 -> 31
            10 -> 31
            12 -> 31
            4 -> 30
            6 -> 30
            9 -> 30
            11 -> 30
            // Gregorian leap rule: 2024 and 2000 give 29, 1900 gives 28.
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                29
            } else {
                28
            }
            else -> {
                // Any month outside 1 to 12 yields 0 days, and the caller then builds an empty
                // month.
                0
            }
        }
    }

    //获取现实月份对应的x坐标值
    private fun getXMonthList(realMonth: Int) {
        // Leap years are judged by switchYear, not by any year passed in, so switchYear must
        // already hold the target year.
        val year: Int = switchYear

        // A month outside 1 to 12 matches no branch and leaves the previous xTimes in place.
        when (realMonth) {
            1 -> xTimes = arrayOf("1", "16", "31").asList()

            3 -> xTimes = arrayOf("1", "16", "31").asList()

            5 -> xTimes = arrayOf("1", "16", "31").asList()

            7 -> xTimes = arrayOf("1", "16", "31").asList()
            8 -> xTimes = arrayOf("1", "16", "31").asList()

            10 -> xTimes = arrayOf("1", "16", "31").asList()

            12 -> xTimes = arrayOf("1", "16", "31").asList()

            //30天
            4 -> xTimes = arrayOf("1", "15", "30").asList()

            6 -> xTimes = arrayOf("1", "15", "30").asList()

            9 -> xTimes = arrayOf("1", "15", "30").asList()

            11 -> xTimes = arrayOf("1", "15", "30").asList()

            2 ->
                //闰年
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    xTimes = arrayOf("1", "15", "29").asList()
                } else {
                    xTimes = arrayOf("1", "15", "28").asList()
                }
        }
    }

    private fun addZero(int: Int): String {
        // Pads values under 10 to two digits, for example 7 becomes "07" and 12 stays "12".
        return if (int < 10) {
            "0" + int.toString();
        } else {
            int.toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {

        //初始化数据
        heartData.clear();
        monthHeartValList.clear();
        for (index in monthDate.indices) {
            heartData.add(HeartMonthPoint(0f, 0f, index + 1))
            monthHeartValList.add(0)
        }

        LogUtils.d("月心率heartData：$heartData")

        // The old chart is removed before a new one is added, so the frame holds a single chart.
        if (charView != null) {
            char_view_lt!!.removeView(charView)
        }

        // Y-axis labels from 220 down to 40 in steps of 45.
        var aud = arrayOf("220", "175", "130", "85", "40")

        charView = HeartRateMonthCharView(
                requireActivity(),
                R.drawable.month_heart_red_char_bar,
                R.drawable.month_heart_red_char_bar_click,
                R.drawable.heart_rate_red_rect,
                getResourcesColor(R.color.red_ff),
                aud,
                265,
                heartData,
                monthDate,
                xTimes)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(activity, 360f))
        char_view_lt!!.addView(charView, layoutParams)

        // After the reset every entry is 0, so the average label reads 0 until setData2 fills
        // data.
        var averageHeartRate = 0
        for (hr in monthHeartValList) {
            averageHeartRate += hr
        }

        average_heart_rate_tv!!.text = (averageHeartRate / 1).toString();

        //如果获取到 心率数据
        if (ListUtil.isNoEmpty(heartData)) {
            var min = 0
            var max = 0
            val minList = mutableListOf<Int>()
            val maxList = mutableListOf<Int>()
            for (point in heartData) {
                if (point.minHeart != point.maxHeart) {
                    minList.add(point.minHeart.toInt())
                    maxList.add(point.maxHeart.toInt())
                }
            }
            min = getMin2(minList)
            max = getMax2(maxList)


            heart_rate_tv!!.text = "${min}-${max}"

        }
        //开始加载该月的心率数据
        getHeartDetail()
    }


    private fun getHeartDetail() {
        //开始加载心率
        var request = GetStepDetailRequest()
        // The request range is whatever the labels show, which is the switched month after a
        // click.
        request.startDate = start_date_tv!!.text.toString()
        request.endDate = end_date_tv!!.text.toString()
        request.type = 3
        getPresenter().getHeartRateDetail(deviceID!!, request)
    }


    @SuppressLint("SetTextI18n")
    private fun setData2(heartResources: MutableList<HeartRateDetail>) {
        // The response can arrive after the fragment has been detached. requireActivity below
        // would then throw.
        if (!isAdded) {
            return
        }
        // An empty response leaves the blank chart from setData unchanged.
        if (ListUtil.isNoEmpty(heartData) && ListUtil.isNoEmpty(heartResources)) {

            //按照时间从远到近
            heartResources.sortWith(Comparator<HeartRateDetail> { o1, o2 ->
                run {
                    return@Comparator if (DateUtils.convertTimeToLong(o2.startTime, DateUtils.formaterYMDHMS) -
                            DateUtils.convertTimeToLong(o1.startTime, DateUtils.formaterYMDHMS) > 0) -1 else 1
                }
            })

            var date = ""
            //循环数据集
            var heartValList : Array<Int> = monthHeartValList.toTypedArray()
            var averageCount = 0
            for ((index, day) in monthDate.withIndex()) {
                var monthHeartPoint = heartData[index]
                // Only points still at zero are filled. Within one day, each matching record
                // overwrites the values in turn, so after sorting the latest record's min and max
                // remain.
                if (monthHeartPoint.minHeart == 0f && monthHeartPoint.maxHeart == 0f) {
                    //当前点从来没有设置过
                    //如果是当天的日期
                    date = day
                    for (heart in heartResources) {
                        // The date part before the first space of startTime is compared with the
                        // yyyy-MM-dd strings in monthDate.
                        var eachD = heart.startTime.split(" ")[0]
                        if (date == eachD) {
                            monthHeartPoint.minHeart = heart.min.toFloat()
                            monthHeartPoint.maxHeart = heart.max.toFloat()

                            //如果该点的值不一样，那么缓存该点心率平均值记录
                            if (monthHeartPoint.minHeart != monthHeartPoint.maxHeart) {
                                // Only records whose min and max differ store their amount for
                                // that day.
                                heartValList[index] = heart.amount
                            }
                        }
                    }
                }

                // Counts the days that have a range and a nonzero amount. Amounts 70 and 80 give a
                // count of 2, and the label shows 150 / 2 = 75.
                if (monthHeartPoint.minHeart != monthHeartPoint.maxHeart) {
                    if (heartValList[index] != 0) {
                        averageCount ++
                    }
                }
            }

            if (charView != null) {
                char_view_lt!!.removeView(charView)
            }

            var aud = arrayOf("220", "175", "130", "85", "40")

            charView = HeartRateMonthCharView(
                    requireActivity(),
                    R.drawable.month_heart_red_char_bar,
                    R.drawable.month_heart_red_char_bar_click,
                    R.drawable.heart_rate_red_rect,
                    getResourcesColor(R.color.red_ff),
                    aud,
                    265,
                    heartData,
                    monthDate,
                    xTimes)
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dip2px(activity, 360f))
            char_view_lt!!.addView(charView, layoutParams)

            var averageHeartRate = 0
            for (hr in heartValList) {
                averageHeartRate += hr
            }

            // Integer division truncates the result. A count of 0 divides by 1, so a month without
            // readings shows 0.
            average_heart_rate_tv!!.text = (averageHeartRate / (if (averageCount == 0) 1 else averageCount)).toString();

            //如果获取到 心率数据
            if (ListUtil.isNoEmpty(heartData)) {
                var min = 0
                var max = 0
                val minList = mutableListOf<Int>()
                val maxList = mutableListOf<Int>()
                // The range spans only days that have readings: days (60, 90) and (55, 100) give
                // "55-100".
                for (point in heartData) {
                    if (point.minHeart != point.maxHeart) {
                        minList.add(point.minHeart.toInt())
                        maxList.add(point.maxHeart.toInt())
                    }
                }
                min = getMin2(minList)
                max = getMax2(maxList)

                heart_rate_tv!!.text = "${min}-${max}"
            }
        }
    }

    //获取一个月内的最大心率
    private fun getMax(heartResources: MutableList<HeartMonthPoint>): Int {
        var max = 0
        if (ListUtil.isNoEmpty(heartResources)) {
            val dupstepResources = mutableListOf<HeartMonthPoint>() //浅复制
            dupstepResources.addAll(heartResources)


            for (point in dupstepResources.toList()) { //浅复制一份，防止删除元素报错
                //没有数据或最大最小心率一样的点，删除
                if (point.minHeart == 0f && point.maxHeart == 0f || point.minHeart == point.maxHeart) {
                    dupstepResources.remove(point)
                }
            }


            //如果有效点剩余
            if (ListUtil.isNoEmpty(dupstepResources)) {
                max = dupstepResources[0].maxHeart.toInt()
                //从第二个元素向后遍历
                for (i in 1 until dupstepResources.size) {
                    if (dupstepResources[i].maxHeart.toInt() > max) {
                        max = dupstepResources[i].maxHeart.toInt()
                    }
                }
            }
        }
        return max
    }

    //获取一个月内的最大心率
    private fun getMax2(heartResources: MutableList<Int>): Int {
        var max = 0
        if (ListUtil.isNoEmpty(heartResources)) {
            max = heartResources[0]
            //从第二个元素向后遍历
            for (i in 1 until heartResources.size) {
                if (heartResources[i] > max) {
                    max = heartResources[i]
                }
            }
        }
        return max
    }

    //获取一个月内的最小心率
    private fun getMin2(heartResources: MutableList<Int>): Int {
        var min = 0
        if (ListUtil.isNoEmpty(heartResources)) {
            min = heartResources[0]
            //从第二个元素向后遍历
            for (i in 1 until heartResources.size) {
                if (heartResources[i] < min) {
                    min = heartResources[i]
                }
            }
        }
        return min
    }

    //获取一个月内的最小心率
    private fun getMin(heartResources: MutableList<HeartMonthPoint>): Int {
        var min = 0
        if (ListUtil.isNoEmpty(heartResources)) {
            val dupstepResources = mutableListOf<HeartMonthPoint>() //浅复制
            dupstepResources.addAll(heartResources)


            for (point in dupstepResources.toList()) { //浅复制一份，防止删除元素报错
                //没有数据或最大最小心率一样的点，删除
                if (point.minHeart == 0f && point.maxHeart == 0f || point.minHeart == point.maxHeart) {
                    dupstepResources.remove(point)
                }
            }


            //如果有效点剩余
            if (ListUtil.isNoEmpty(dupstepResources)) {
                min = dupstepResources[0].minHeart.toInt()
                //从第二个元素向后遍历
                for (i in 1 until dupstepResources.size) {
                    if (dupstepResources[i].minHeart.toInt() < min) {
                        min = dupstepResources[i].minHeart.toInt()
                    }
                }
            }
        }
        return min
    }

    /*
    *去重
    * */
    private fun deleteRepeat(list: List<Int>): List<Int> {
        // Keeps the first occurrence of each value in order, for example [3, 1, 3, 2] gives [3, 1,
        // 2]. The contains check makes each step a linear scan of the kept values.
        val newList = mutableListOf<Int>()
        for (cd in list) {
            if (!newList.contains(cd)) { //不包含，才添加
                newList.add(cd)
            }
        }
        return newList;
    }

}
