/*
 * Shows one device's heart-rate screen: today's readings as a chart, the average and min–max
 * range, and the latest single reading, with a button that asks the device for a new measurement.
 * The id from the launch bundle is resolved to a DeviceBean in initParmas, and initView and
 * initData then return early when none was found. initData fires both view-model requests, builds
 * the settings menu and subscribes to the results, which repaint the header and rebuild the chart.
 * A sticky HeartAndStepUpdateEvent re-runs both requests, and the one-minute countdown started by
 * the update button keeps the button disabled while a measurement is pending.
 */
package sun.umeox.home.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.event.HeartAndStepUpdateEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.HeartRateDayInfo
import sun.brasavel.base.main.entity.HeartRateDetail
import sun.brasavel.base.main.viewmodel.HeartRateModel
import sun.umeox.base.util.CommonUtils
import sun.brasavel.base.util.DateUtils
import sun.umeox.base.util.DensityUtils
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.ListUtil
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.base.widget.popupmenu.OptionMenu
import sun.umeox.base.widget.popupmenu.OptionMenuView
import sun.umeox.base.widget.popupmenu.PopupMenuView
import sun.umeox.home.R
import sun.umeox.home.databinding.ActHeartRateBinding
import sun.umeox.home.ui.widget.HeartRateDayCharView

/**
 * Clicks for the update button, the see-more link and the toolbar settings icon all go through
 * onClick.
 */
class HeartRateActivity :
    BaseActivity<ActHeartRateBinding, HeartRateModel>(), View.OnClickListener {

    /**
     * At most one countdown runs, because every path that starts or resets it cancels the old one
     * first.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null unless the device's permission is 1, so every use goes through a null-safe call.
     */
    private var menuView: PopupMenuView? = null
    /**
     * Set in initParmas; the later non-null assertions rely on initData and initView returning
     * early when it is null.
     */
    private var deviceInfo: DeviceBean? = null

    lateinit var charViewLayout: FrameLayout
    /**
     * Held so that the previous chart can be removed before a new one is added.
     */
    var charView: HeartRateDayCharView? = null


    @SuppressLint("RestrictedApi")
    private fun initMenu() {
        // With any other permission value no menu exists and the listener setup below does
        // nothing.
        if (deviceInfo!!.permission == 1) {
            menuView = PopupMenuView(this,
                    R.menu.heare_settting_menu, MenuBuilder(this))
        }

        menuView?.orientation = 1
        menuView?.setOnMenuClickListener(object : OptionMenuView.OnOptionMenuClickListener {
            override fun onOptionMenuClick(position: Int, menu: OptionMenu?): Boolean {
                // The activity's own launch intent is retargeted, so its existing extras travel
                // along with the device id and the shown average text.
                if (menu!!.id == R.id.heartAlert) {
                    startActivity(
                            intent.setClass(
                                    this@HeartRateActivity, HeartRateAlertActivity::class.java
                            ).putExtra("deviceId", deviceInfo!!.deviceId).putExtra(
                                    "average", binding.rateToplayout.averageValue.text
                            )
                    )
                }
                return true
            }
        })
    }

    private fun requestResultTask() {
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })
        // An average of 0 is treated as no data, so the placeholders stay visible and only the
        // chart is refreshed.
        viewModel.heartRateResult.observe(this, Observer {
            if (it != null) {
                setData(it.details)
                if (it.average != 0) {
                    binding.rateToplayout.averagePlaceHolder.visibility = View.GONE
                    binding.rateToplayout.rangePlaceHolder.visibility = View.GONE
                    binding.rateToplayout.heartRange.visibility = View.VISIBLE
                    binding.rateToplayout.averageValue.visibility = View.VISIBLE
                    binding.rateToplayout.averageValue.text = it.average.toString()
                    val start = it.minHeartRate
                    val end = it.maxHeartRate
                    // For example, a minimum of 60 and a maximum of 110 show as "60 - 110".
                    binding.rateToplayout.heartRange.text = "$start - $end"
                }

            }
        })

        viewModel.testResult.observe(this, Observer {
            if (it == "success") {
                ToastUtil.showShortToast(getString(R.string.sucess))
            } else {
                ToastUtil.showShortToast(getString(R.string.fail))
            }
        })

        viewModel.latestResult.observe(this, Observer {
            // A reading of 0 counts as no measurement and leaves the "no data" view in place.
            if (it != null && it.heartRate != 0) {
                binding.rateToplayout.noData?.setVisibility(android.view.View.GONE)
                binding.rateToplayout.rateMinoHeartText?.setVisibility(android.view.View.VISIBLE)
                binding.rateToplayout.rateMinoHeartText?.setText(it.heartRate.toString())
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun setData(list: MutableList<HeartRateDetail>) {
        val valueList = ArrayList<Int>()
        val list_data = ArrayList<HeartRateDayInfo>()
        val timelist = mutableListOf("00:00", "06:00", "12:00", "18:00", "00:00")
        if (ListUtil.isNoEmpty(list)) {
            // order by start time, earliest first
            list.sortWith(Comparator { first, second ->
                if (DateUtils.convertTimeToLong(
                                second.startTime, DateUtils.formaterYMDHMS
                        ) - DateUtils.convertTimeToLong(
                                first.startTime, DateUtils.formaterYMDHMS
                        ) > 0
                ) -1 else 1
            })
            for (i in list.indices) {
                // Zero amounts are dropped, so they do not appear as points at the bottom of the
                // chart.
                if (list[i].amount == 0) {
                    continue
                }
                val info = HeartRateDayInfo()
                info.heartRate = list[i].amount.toFloat()
                // Assumes startTime holds a date and a time separated by a space; for a time part
                // "08:15:30", only hours and minutes are kept as "08:15".
                val split =
                        list[i].startTime.split(" ")
                val todayTime = split[1]
                val times =
                        todayTime.split(":")
                info.time = "${times[0]}:${times[1]}"
                list_data.add(info)
                valueList.add(list[i].amount)
            }
        }
        if (ListUtil.isNoEmpty(list_data)) {
            for (info in list_data) {
                info.heartRate
            }
        }
        // Removing the old view first keeps repeated results from stacking charts on top of each
        // other.
        if (charView != null) binding.charViewLayout?.removeView(charView)


        // Axis labels from top to bottom, 45 apart.
        val wayList = mutableListOf("220", "175", "130", "85", "40")
        charView = HeartRateDayCharView(
                this, R.drawable.heart_rate_red_rect, getResourcesColor(R.color.heart_yellow),
                timelist, wayList, 265, list_data
        )
        binding.charViewLayout?.addView(
                charView,
                FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dip2px(this, 360f)
                )
        )
        if (ListUtil.isNoEmpty(list_data) && list_data.size > 0) {
        } else {
        }
    }

    /**
     * Sticky delivery means an event posted before registration still arrives once initData
     * registers this activity.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun heartStepUpdate(event: HeartAndStepUpdateEvent) {
        LogUtils.d(TAG, "heartStepUpdate event = ${event.event}")
        // Removing the sticky copy stops the same event from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
        showLoading(R.string.loading, true)
        binding.rateToplayout.updateRate?.setBackgroundResource(R.drawable.rate_unchecked_background)
        binding.rateToplayout.updateRate?.setClickable(true)
        // Ends any pending countdown display: the ring is filled, the button is clickable again
        // and the timer is cancelled before the data is reloaded.
        binding.rateToplayout.minoStepProgress.setProgressWithAnimation(100f, 0)
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        viewModel.getHeartRateLatest(deviceInfo!!.deviceId)
        viewModel.getHeartRate(deviceInfo!!.deviceId)
    }

    override fun initData() {
        if (deviceInfo == null) return
        // The guard keeps a second call from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        showLoading(R.string.loading, true)

        viewModel.getHeartRate(deviceInfo!!.deviceId)

        viewModel.getHeartRateLatest(deviceInfo!!.deviceId)

        initMenu()

        // Observers are attached after the requests are sent; LiveData passes its latest value to
        // a new observer, so results that arrive first are still shown.
        requestResultTask()
    }

    override fun initParmas(params: Bundle?) {
        val deviceId = params?.getString("deviceId")
        // A missing or empty id closes the screen before any lookup.
        if (deviceId == null || deviceId.isEmpty()) {
            finish()
            return
        }
        // finish() only schedules the close, so the method returns right after it.
        deviceInfo = DeviceUtils.instance.queryNode(deviceId!!)
        // If no stored device matches the id, the user is told and the screen closes; initView and
        // initData then return early.
        if (deviceInfo == null) {
            ToastUtil.showShortToast(R.string.deviceInfo)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (deviceInfo == null) return
        binding.headerLt.toolbarTitle.text = getString(R.string.cardTitle_hr)
        binding.headerLt.toolbarRight.setImageResource(R.drawable.ic_heart_rate_settting)
        // The settings icon is shown and made clickable only for permission 1, the same case in
        // which initMenu builds the menu.
        if (deviceInfo!!.permission == 1) {
            binding.headerLt.toolbarRight.visibility = View.VISIBLE
            binding.headerLt.toolbarRight.setOnClickListener(this)
        } else {
            binding.headerLt.toolbarRight.visibility = View.GONE
        }
        binding.rateToplayout.updateRate.setOnClickListener(this)
        binding.rateToplayout.seeMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }

        })
        binding.headerLt.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        // These calls replace the listeners set above, so both views end up routed to onClick.
        binding.rateToplayout.updateRate.setOnClickListener(this)
        binding.rateToplayout.seeMore.setOnClickListener(this)
        binding.rateToplayout.currentTime.text = CommonUtils.getTodayYMD()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.updateRate) {
            binding.rateToplayout.updateRate?.setBackgroundResource(R.drawable.rate_checked_background)
            // Captured by the timer and reset to 0 on each click, so every countdown starts from
            // an empty ring.
            var percent = 0f
            if (countDownTimer != null) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
            // 61 seconds with one tick per second: tick n shows n × 100/60 percent, so the 61st
            // tick reaches 100, and onFinish sets it to 100 again.
            countDownTimer = object : CountDownTimer((60 + 1) * 1000.toLong(), 1000) {

                override fun onFinish() {
                    binding.rateToplayout.updateRate?.setClickable(true)
                    binding.rateToplayout.minoStepProgress.setProgressWithAnimation(100f, 0)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // The button stays disabled while ticks arrive and is enabled again in
                    // onFinish or by heartStepUpdate.
                    binding.rateToplayout.updateRate?.setClickable(false)
                    val progress = 100.0f / 60.0f
                    binding.rateToplayout.minoStepProgress.setProgressWithAnimation(percent * progress, 0)
                    percent++
                }
            }
            countDownTimer?.start()
            // Sent right after the countdown starts; the outcome comes back through testResult as
            // a toast.
            viewModel.sendHeartRateTest(deviceInfo!!.deviceId)
        } else if (view.id == R.id.seeMore) {
            startActivity(
                    intent.setClass(
                            this@HeartRateActivity, HeartDetailActivity::class.java
                    ).putExtra("deviceId", deviceInfo?.deviceId)
            )
        } else if (view.id == R.id.toolbar_right) {
            // Does nothing when the device's permission is not 1, because no menu was built.
            menuView?.show(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns no presenter; this screen works through its view model.
     */
    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private const val TAG = "HeartRateActivity"
        const val HEART_REQUEST_CODE = 114
    }
}
