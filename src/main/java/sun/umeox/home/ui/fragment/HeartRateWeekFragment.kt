/*
 * Shows a seven-day heart-rate chart for one device, starting with the week that contains today.
 * initView works out the week's first and last dates and fills weekDate, then calls setData.
 * setData draws an all-zero chart and asks the presenter for that range. The success callback
 * hands the records to setData2, which fills heartData and weekHeartValList day by day, redraws
 * the chart and writes the range and average. The previous and next buttons move both date labels
 * by seven days and run the cycle again. The date text views hold the selected week, and heartData
 * and weekHeartValList must stay index-aligned with weekDate.
 */
package sun.umeox.home.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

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
import sun.umeox.home.ui.widget.HeartRateWeekCharView

class HeartRateWeekFragment : BaseFragment(), HeartRateDayContract.View,
    View.OnClickListener {
    /**
     * Read from the arguments in initParam; getHeartDetail applies !! to it, so a fragment created
     * with a null id throws when it fetches.
     */
    private var deviceID: String? = null
    private var macAddress: String = ""
    private var start_date_tv: AppCompatTextView? = null
    private var end_date_tv: AppCompatTextView? = null
    private var heart_rate_tv: AppCompatTextView? = null
    private var average_heart_rate_tv: AppCompatTextView? = null
    private var char_view_lt: FrameLayout? = null
    /**
     * Replaced on every draw; the previous instance is removed from char_view_lt first.
     */
    private var charView: HeartRateWeekCharView? = null
    private var currentDate = ""//当前日期时间
    /**
     * Seven consecutive date strings starting at the week's first day; setData2 matches them
     * against the date part of each record's startTime.
     */
    private var weekDate = mutableListOf<String>()//一周的日期
    /**
     * One point per entry of weekDate at the same index, with positions numbered 1 to 7; an
     * all-zero point means that day has no data yet.
     */
    private val heartData: MutableList<HeartMonthPoint> = ArrayList()
    /**
     * Per-day amount at the same index as weekDate; zero counts as no data when setData2 averages.
     */
    private val weekHeartValList :MutableList<Int> = ArrayList<Int>()
    /**
     * Epoch millis of midnight on the last day of the current week; the next button may not move
     * the week start to this instant or later.
     */
    private var fetureEndDateLong=0L//未来的结束日期的long值

    private fun deleteRepeat(list:List<Int>):List<Int>{
        var newList = ArrayList<Int>()
        var size=list.size
       for(i in 0..< size){
            if(!newList.contains(list[i])){
                newList.add(list[i])
            }
        }
        return  newList
    }

    companion object {
        /**
         * Stores the id under the "deviceId" key that initParam reads back.
         */
        fun newInstance(deviceId: String?): HeartRateWeekFragment {
            val fragment = HeartRateWeekFragment()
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

    override fun initView(parentView: View?) {
        // Start is today minus weekPosition days and end is today plus 6 - weekPosition days. If
        // weekPosition is 2, the start is two days ago and the end four days ahead, which makes a
        // seven-day span.
        var weekPosition = DateUtils.getWeekPosition()
        currentDate =
            DateUtils.getFormatedDateYMD(System.currentTimeMillis())
        start_date_tv = parentView?.findViewById(R.id.start_date_tv)
        end_date_tv = parentView?.findViewById(R.id.end_date_tv)
        char_view_lt = parentView?.findViewById(R.id.char_view_lt)
        average_heart_rate_tv=parentView?.findViewById(R.id.average_heart_rate_tv)
        heart_rate_tv=parentView?.findViewById(R.id.heart_rate_tv)
        parentView?.findViewById<AppCompatImageView>(R.id.previous_date_btn)!!
            .setOnClickListener(this)
        parentView?.findViewById<AppCompatImageView>(R.id.next_date_btn)!!.setOnClickListener(this)
        start_date_tv!!.text =
            DateUtils.getPastDate(weekPosition, currentDate)
        end_date_tv!!.text =
            DateUtils.getFetureDate(7 - weekPosition - 1, currentDate)
        // The end date gets midnight appended so it parses with the full date-time pattern used by
        // the next-button check.
        fetureEndDateLong= DateUtils.convertTimeToLong(end_date_tv!!.text.toString()+" 00:00:00",
            DateUtils.formaterYMDHMS)
        getWeekDateList(start_date_tv!!.text.toString())
        setData()
    }

    private fun getWeekDateList(dateStr: String ) {
        // Cleared first so that repeated navigation replaces the seven dates instead of appending
        // to them.
        weekDate?.clear()
        for (i in 0..6) {
            weekDate?.add(DateUtils.getFetureDate(i, dateStr))
        }
        LogUtils.d("week: $weekDate")
    }

    @SuppressLint("SetTextI18n")
    private fun setData(){
        // requireActivity below would throw once the fragment is detached.
        if (!isAdded) {
            return
        }
        // Rebuilds a zero placeholder per date so that setData2 can index heartData and
        // weekHeartValList by the position of weekDate.
        heartData.clear()
        weekHeartValList.clear()
        for(date in weekDate){
            heartData?.add(HeartMonthPoint(0f,0f, heartData.size + 1))
            weekHeartValList.add(0)
        }
        LogUtils.d("周心率heartData："+heartData)
        // Without removal, each redraw would stack another chart inside the FrameLayout.
        if (charView != null) {
            char_view_lt!!.removeView(charView)
        }
        val leftLabels =
            arrayOf("220", "175", "130", "85", "40")
        charView = HeartRateWeekCharView(
            requireActivity(),
            R.drawable.month_heart_red_char_bar,
            R.drawable.month_heart_red_char_bar_click,
            R.drawable.heart_rate_red_rect,
            getResourcesColor(R.color.red_ff),
            leftLabels,
            265,
            heartData,
            weekDate
        )
        char_view_lt!!.addView(
            charView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getActivity(), 360f)
            )
        )
        // Every value is still zero here, so the average shows 0. getMin and getMax skip all-zero
        // points, so the range shows "0-0".
        var totalVal=0
        for(int in weekHeartValList){
            totalVal += int
        }
        average_heart_rate_tv!!.text=(totalVal/1).toString()
        if(ListUtil.isNoEmpty(heartData)){
            heart_rate_tv!!.text=getMin(heartData).toString()+"-"+getMax(heartData).toString()
        }else{
            heart_rate_tv!!.text="0-0"
        }
        // The placeholder chart stays until getHeartRateDetailSuccessful delivers data for the
        // displayed start and end dates.
        getHeartDetail()

    }

    /**
     * Drops points where both values are zero or where min equals max, then returns the largest
     * maxHeart truncated to Int, or 0 when nothing remains. For points (60,90), (0,0), (70,70) and
     * (65,110) it returns 110.
     */
    private fun getMax(list: List<HeartMonthPoint>?): Int {

        var maxNum = 0
        if (ListUtil.isNoEmpty(list)) {
            val newList:MutableList<HeartMonthPoint> = ArrayList<HeartMonthPoint>()
            newList.addAll(list!!)
            // iterate over a copy so that points can be removed from newList
            val newListMutableIterator = newList.toList().iterator()

            while (newListMutableIterator.hasNext()) {
                val num = newListMutableIterator.next()

                if ((num.minHeart == 0F && num.maxHeart == 0F) || num.minHeart == num.maxHeart) {
                    newList.remove(num)
                }
            }
            if (ListUtil.isNoEmpty(newList)) {
                maxNum = newList[0].maxHeart.toInt()
                var size =newList.size
                for (i in 1..< size) {
                    if (newList[i].maxHeart.toInt() > maxNum) {
                        maxNum = newList[i].maxHeart.toInt()
                    }
                }
            }

        }
        return maxNum

    }

    private fun getMax2(list: List<Int>?): Int {
        var maxNum = 0
        if (ListUtil.isNoEmpty(list)) {
            maxNum=list!![0]
            var size =list.size
            for (i in 1..< size) {
                if (list[i] > maxNum) {
                    maxNum = list[i]
                }
            }
        }
        return maxNum

    }

    /**
     * Uses the same filter as getMax but returns the smallest minHeart; for the getMax example it
     * returns 60.
     */
    private fun getMin(list: List<HeartMonthPoint>?): Int {
        var minNum = 0
        if (ListUtil.isNoEmpty(list)) {
            val newList:MutableList<HeartMonthPoint> = ArrayList<HeartMonthPoint>()
            newList.addAll(list!!)
            // iterate over a copy so that points can be removed from newList
            val newListMutableIterator = newList.toList().iterator()

            while (newListMutableIterator.hasNext()) {
                val num = newListMutableIterator.next()

                if ((num.minHeart == 0F && num.maxHeart == 0F) || num.minHeart == num.maxHeart) {
                    newList.remove(num)
                }
            }
            if (ListUtil.isNoEmpty(newList)) {
                minNum = newList[0].minHeart.toInt()
                var size =newList.size
                for (i in 1..< size) {
                    if (newList[i].minHeart.toInt() < minNum) {
                        minNum = newList[i].minHeart.toInt()
                    }
                }
            }

        }
        return minNum

    }
    private fun getMin2(list: List<Int>?): Int {
        var minNum = 0
        if (ListUtil.isNoEmpty(list)) {
            minNum=list!![0]
            var size =list.size
            for (i in 1..< size) {
                if (list[i] < minNum) {
                    minNum = list[i]
                }
            }

        }
        return minNum

    }

    private fun addZero(value: Int): String {
        return if (value < 10) "0$value" else value.toString()
    }

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            // Going back is never limited; both labels move by seven days and the week is rebuilt
            // from the new start.
            R.id.previous_date_btn -> {
                start_date_tv!!.text =
                    DateUtils.getPastDate(7, start_date_tv!!.text.toString())
                end_date_tv!!.text =
                    DateUtils.getPastDate(7, end_date_tv!!.text.toString())
                getWeekDateList(start_date_tv!!.text.toString())
                setData()
            }

            R.id.next_date_btn ->{
                // Moves ahead only if the start seven days later is before fetureEndDateLong. In
                // the current week the next start lies after that end, so the button does nothing.
                // One week back, the next start is this week's start, which is earlier, so the
                // move is allowed.
                if(DateUtils.convertTimeToLong(
                        DateUtils.getFetureDate(7, start_date_tv!!.text.toString())+" 00:00:00",DateUtils.formaterYMDHMS) < fetureEndDateLong) {
                    start_date_tv!!.text =
                        DateUtils.getFetureDate(7, start_date_tv!!.text.toString())
                    end_date_tv!!.text =
                        DateUtils.getFetureDate(7, end_date_tv!!.text.toString())
                    getWeekDateList(start_date_tv!!.text.toString())
                    setData()
                }
            }
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_heart_rate_week
    }

    /**
     * Builds and attaches a new presenter on each call, so every getHeartDetail request goes
     * through a fresh instance.
     */
    override fun getPresenter(): HeartRateDayPresenter {
        val mPresenter = HeartRateDayPresenter(requireActivity())
        mPresenter.attach(this)
        return mPresenter
    }

    override fun showLoading(loading: Boolean, type: Int) {
        // Forwards to the base class overload, whose arguments come in the reverse order.
        showLoading(type, loading)
    }

    private fun getHeartDetail() {
        val params = GetStepDetailRequest()
        params.startDate = start_date_tv!!.text.toString()
        params.endDate = end_date_tv!!.text.toString()
        params.type = 2
        // Each click and the initial view trigger a separate request; nothing cancels an earlier
        // one still in flight.
        getPresenter().getHeartRateDetail(deviceID!!, params)
    }

    override fun getHeartRateDetailSuccessful(data: HeartRateDetailData?) {
        // A null payload throws here.
        val list=data!!.details
        setData2(list)
    }

    override fun getHeartRateDetailFailure(msg: String) {
    }
    @SuppressLint("SetTextI18n")
    private fun setData2(list:MutableList<HeartRateDetail>) {
        if (!isAdded) {
            return
        }
        // When the response list is empty, nothing is redrawn and the zero placeholder chart from
        // setData stays visible.
        if(ListUtil.isNoEmpty(heartData)&&ListUtil.isNoEmpty(list)){
            // The comparator returns -1 when t1 started before t2, so the list is sorted by
            // startTime ascending. Equal times return 1, never 0.
            list.sortWith { t1, t2 ->
                val time1 = DateUtils.convertTimeToLong(t2.startTime, DateUtils.formaterYMDHMS)
                val time2 = DateUtils.convertTimeToLong(t1.startTime, DateUtils.formaterYMDHMS)
                val timeDifference = time1  - time2
                if(timeDifference>0){
                    -1
                }else{
                    1
                }
            }
            var size= weekDate.size
            var validNum=0
                for(i in 0..< size){
                    val date=weekDate[i]
                    val heart=heartData[i]
                // Only placeholder days are filled. Because the list is ascending and every match
                // overwrites, the latest record of a day wins.
                if(heart.minHeart==0F&&heart.maxHeart==0F){
                    list.forEach {
                        // Takes the text before the first space of startTime as the day to match
                        // against weekDate.
                        val createDay=it.startTime.split(" ")[0]
                        if(date==createDay){
                            heart.minHeart=it.min.toFloat()
                            heart.maxHeart=it.max.toFloat()
                            weekHeartValList[i]=it.amount
                        }
                    }
                }
                // Counts days with a nonzero amount; these are the divisor for the average.
                if(weekHeartValList[i]!=0){
                    validNum += 1
                }

            }
            if (charView != null) {
                char_view_lt!!.removeView(charView)
            }
            val leftLabels =
                arrayOf("220", "175", "130", "85", "40")
            charView = HeartRateWeekCharView(
                requireActivity(),
                R.drawable.month_heart_red_char_bar,
                R.drawable.month_heart_red_char_bar_click,
                R.drawable.heart_rate_red_rect,
                getResourcesColor(R.color.red_ff),
                leftLabels,
                265,
                heartData,
                weekDate
            )
            char_view_lt!!.addView(
                charView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getActivity(), 360f)
                )
            )
            var totalVal=0
            for(int in weekHeartValList){
                totalVal += int
            }
            // A week with no data divides by 1 and shows 0. Integer division truncates: amounts 70
            // and 73 on two days give 143 / 2 = 71.
            var validNum2=validNum
            if(validNum2==0){
                validNum2 = 1
            }
            average_heart_rate_tv!!.text=(totalVal/validNum2).toString()
            // The range ignores days with no data and days where min equals max, as getMin and
            // getMax filter them.
            if(ListUtil.isNoEmpty(heartData)){
                heart_rate_tv!!.text=getMin(heartData).toString()+"-"+getMax(heartData).toString()
            }else{
                heart_rate_tv!!.text="0-0"
            }
        }
    }
}
