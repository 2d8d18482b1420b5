/*
 * Shows today's step progress for the selected device, and for one product key also its latest
 * heart rate. A sticky ViewpageChangEvent gives a device id, which DeviceUtils resolves to a
 * DeviceBean. After 2000 ms the runnable asks DashboardViewModel for that device's dashboard for
 * the current date, and a sticky HeartAndStepUpdateEvent schedules the same refresh. Results
 * arrive through requestResult and are drawn by setDashData, while requestCompleted turns loading
 * off. The heart and walk sections open detail screens once a device is known.
 */
package sun.umeox.home.ui.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.database.bean.DeviceBean
import sun.umeox.base.dialog.EmptyDeviceDialog
import sun.brasavel.base.event.HeartAndStepUpdateEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.Dashboard
import sun.brasavel.base.main.viewmodel.DashboardViewModel
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.home.R
import sun.umeox.home.databinding.TabDashFragmentBinding
import sun.umeox.home.ui.activity.HeartRateActivity
import sun.umeox.home.ui.activity.SportActivity
import sun.umeox.home.ui.event.ViewpageChangEvent

class TabDashFragment : BaseFragment<TabDashFragmentBinding>() {
    private var emptyDialog: EmptyDeviceDialog? = null
    /**
     * This is set from queryNode on each device change. It is null when no node matches, which
     * blocks refreshes, drawing and the detail screens.
     */
    private var deviceInfo: DeviceBean? = null
    private lateinit var viewModel: DashboardViewModel
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable {
        val currentTimeMillis = System.currentTimeMillis()
        // The current time is formatted in the default time zone as year-month-day, and that
        // string is the date sent with the request.
        val queryDate = SimpleDateFormat("yyyy-MM-dd").format(Date(currentTimeMillis))
        viewModel.getDashboard(deviceInfo!!.deviceId, queryDate)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun currentDevice(event: ViewpageChangEvent) {
        showLoading(0, false)
        // Cancelling first keeps only the newest device change pending, so quick switches lead to
        // a single request.
        refreshHandler.removeCallbacks(refreshRunnable)
        if (!event.currentDeviceId.isNullOrEmpty()) {
            // queryNode may find no node. In that case, no refresh is posted.
            deviceInfo = DeviceUtils.instance.queryNode(event.currentDeviceId!!)
            if (deviceInfo != null) {
                showLoading(R.string.loading, true)
                refreshHandler.postDelayed(refreshRunnable, 2000)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun heartStepUpdate(event: HeartAndStepUpdateEvent) {
        LogUtils.d("TabDashFragment", "heartUpdate")
        // A refresh is scheduled only once a device has been resolved. The request uses whatever
        // deviceInfo holds when the delay runs out.
        if (refreshHandler != null && deviceInfo != null && !deviceInfo!!.deviceId.isNullOrEmpty()) {
            showLoading(R.string.loading, true)
            refreshHandler.postDelayed(refreshRunnable, 2000)
        }
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }


    override fun initData() {
        // This draws an empty Dashboard first. setDashData changes nothing while deviceInfo is
        // still null.
        setDashData(Dashboard())
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })
        viewModel.requestResult.observe(this, Observer {
            it?.let { setDashData(it) }
        })
        binding.heartLayout.setOnClickListener {
            if (deviceInfo != null && !deviceInfo!!.deviceId.isNullOrEmpty()) {
                startActivity(
                    Intent(requireActivity(), HeartRateActivity::class.java).putExtra("deviceId", deviceInfo?.deviceId)
                )
            }
        }
        binding.walkLayout.setOnClickListener {
            if (deviceInfo != null && !deviceInfo!!.deviceId.isNullOrEmpty()) {
                startActivity(
                    Intent(requireActivity(), SportActivity::class.java).putExtra("deviceId", deviceInfo?.deviceId)
                )
            }
        }
    }


    /**
     * Both branches read dashboard.step with !!, so any dashboard drawn while a device is set must
     * carry step data.
     */
    private fun setDashData(dashboard: Dashboard?) {
        var walk = ""
        val step = dashboard?.step
        if (deviceInfo != null) {
            // Only devices with exactly this product key show the heart section and keep-going
            // text; every other device hides them.
            if (deviceInfo!!.productKey == "M38juteLccO") {
                binding.keepGoing.visibility=View.VISIBLE
                binding.partHeart.visibility=View.VISIBLE
                val set = ConstraintSet()
                set.clone(binding.dashLayout)
                // When the heart section is shown, the walk section takes half the layout width;
                // in the other branch it takes the full width.
                set.constrainPercentWidth(R.id.part_walk, 0.5f)
                set.applyTo(binding.dashLayout)
                walk = String.format(getString(R.string.walk_step_today), step!!.stepValue, step.planValue)
                val heart = dashboard?.heartRate
                binding.currentHeart.text = heart!!.lastVal.toString()
                binding.startText.text = heart.min.toString()
                // The heart bar shows lastVal on a fixed 0 to 170 scale, and it shows empty when
                // heart.max is 0.
                binding.progressbar.max = 170
                if (heart.max != 0)
                    binding.progressbar.progress = heart.lastVal
                else
                    binding.progressbar.progress = 0
            } else {
                binding.keepGoing.visibility=View.GONE
                binding.partHeart.visibility=View.GONE
                val set = ConstraintSet()
                set.clone(binding.dashLayout)
                set.constrainPercentWidth(R.id.part_walk, 1f)
                set.applyTo(binding.dashLayout)
                walk = String.format(getString(R.string.phone_walk_step_today), step!!.stepValue, step.planValue)
            }
            binding.walkProgressbar.max = step!!.planValue
            binding.startWalk.text = walk
            binding.walkProgressbar.max = step.planValue
            // A zero plan leaves the bar with max 0, so progress is set to 0. With 4000 steps of
            // an 8000 plan, the bar is half full.
            if (step.planValue != 0)
                binding.walkProgressbar.progress = step.stepValue
            else
                binding.walkProgressbar.progress = 0
        }
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        emptyDialog = EmptyDeviceDialog(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Removing the pending refresh here means no dashboard request starts after the view is
        // gone.
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    override fun onStart() {
        super.onStart()
        // onStart can repeat while the view still exists, so this check avoids a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

}
