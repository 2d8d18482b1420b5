/*
 * Shows the total reward star count for the selected device and opens the challenge and journal
 * screens for it. A sticky ViewpageChangEvent on EventBus supplies the device id. After a 2000 ms
 * delay the runnable asks ActivityViewModel for that device's total reward. Observers on the view
 * model's LiveData fill the star text, store starNumber and turn loading off when requestCompleted
 * fires. Registration happens in onStart, and unregistering plus cancelling any pending refresh
 * happen in onDestroyView.
 */
package sun.umeox.home.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.TotalReward
import sun.brasavel.base.main.viewmodel.ActivityViewModel
import sun.umeox.home.R
import sun.umeox.home.databinding.TabActivityFragmentBinding
import sun.umeox.home.ui.activity.DailyChallengeActivity
import sun.umeox.home.ui.activity.JournalActivity
import sun.umeox.home.ui.event.ViewpageChangEvent

class TabActivityFragment : BaseFragment<TabActivityFragmentBinding>(), View.OnClickListener {

    /**
     * This is null until the first event with a non-empty id arrives, and the click handlers do
     * nothing while it is null or empty.
     */
    private var deviceId: String? = null
    private val refreshHandler = Handler(Looper.getMainLooper())
    private lateinit var viewModel: ActivityViewModel
    private var starNumber: Int = 0
    /**
     * This is posted only after deviceId has been set to a non-empty value, which is what the !!
     * relies on.
     */
    private val refreshRunnable = Runnable {
        viewModel.getTotalReward(deviceId!!)
    }

    /**
     * Because the subscription is sticky, the last posted device change is delivered as soon as
     * the fragment registers in onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun currentDevice(event: ViewpageChangEvent) {
        showLoading(0, false)
        // Cancelling before posting collapses rapid switches into one request: changes at 0 ms and
        // 1500 ms give a single fetch at 3500 ms for the second device.
        refreshHandler.removeCallbacks(refreshRunnable)
        if (!event.currentDeviceId.isNullOrEmpty()) {
            deviceId = event.currentDeviceId
            showLoading(R.string.loading, true)
            refreshHandler.postDelayed(refreshRunnable, 2000)
        }
    }

    override fun initData() {
        viewModel.totalRewardResult.observe(this, Observer<TotalReward> { totalReward ->
            if (totalReward != null && !totalReward.totalRewardValue.isNullOrEmpty()) {
                binding.dailyStar.text = String.format(
                    getString(R.string.add_star), totalReward.totalRewardValue.toInt()
                )
                starNumber = totalReward.totalRewardValue.toInt()
            } else {
                binding.dailyStar.text = String.format(getString(R.string.add_star), 0)
            }
        })
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })
        binding.dailyCardView.setOnClickListener(this)
        binding.easyCardView.setOnClickListener(this)
        binding.mediumCardView.setOnClickListener(this)
        binding.hardCardView.setOnClickListener(this)
        binding.journalTextView.setOnClickListener(this)
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dailyCardView, R.id.easyCardView, R.id.mediumCardView, R.id.hardCardView -> {
                if (!deviceId.isNullOrEmpty())
                    startActivity(Intent().setClass(requireActivity(), DailyChallengeActivity::class.java)
                        .putExtra("deviceId", deviceId).putExtra("star_number", starNumber))
            }
            R.id.journalTextView -> {
                if (!deviceId.isNullOrEmpty())
                    startActivity(Intent().setClass(requireActivity(), JournalActivity::class.java)
                        .putExtra("deviceId", deviceId).putExtra("star_number", starNumber))
            }
        }
    }

    override fun initView() {
        // viewModel is lateinit, so it must be assigned here before initData observes it or the
        // runnable fires.
        viewModel = ViewModelProvider(this).get(ActivityViewModel::class.java)
    }

    companion object {
        fun instance(): TabActivityFragment {
            val args = Bundle()
            val fragment = TabActivityFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run again without the view being destroyed, so this check prevents
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }
}
