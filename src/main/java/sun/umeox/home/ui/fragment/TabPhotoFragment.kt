/*
 * Shows a preview of up to four photos for the selected device and opens the full photo screen
 * when the card is tapped. A sticky device-change event looks up the device and schedules a
 * delayed fetch through the view model, while a sticky upload event fetches at once. The view
 * model's photo result sets the visibility of the preview slots and the empty-state image, and its
 * completion signal hides the loading indicator. Event bus registration starts in onStart and ends
 * in onDestroyView, which also cancels any pending fetch.
 */
package sun.umeox.home.ui.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.event.UploadNewPhotoEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.viewmodel.TabPhotoViewModel
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.umeox.home.R
import sun.umeox.home.databinding.TabPhotoFragmentBinding
import sun.umeox.home.ui.event.ViewpageChangEvent
import com.orhanobut.hawk.Hawk

class TabPhotoFragment : BaseFragment<TabPhotoFragmentBinding>() {

    private lateinit var viewModel: TabPhotoViewModel
    private var currentDevice: DeviceBean? = null
    /**
     * Posts to the main looper, so the fetch runs on the UI thread and can be cancelled by
     * removing its callbacks.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable {
        showLoading(R.string.loading, true)
        // The non-null assertion holds only because the runnable is posted after currentDevice was
        // set with a non-empty id.
        viewModel.getPhoto(currentDevice!!.deviceId, StringUtils.getTomorrowDate()!!)
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(TabPhotoViewModel::class.java)
    }

    private fun dataObserver() {
        // Builds Hawk storage only if it has not been built yet.
        if (!Hawk.isBuilt()) {
            Hawk.init(requireActivity()).build()
        }

        // Hides the loading indicator whenever a request finishes, whatever the result.
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })

        viewModel.photoResult.observe(this, Observer {
            // A null or empty group list falls through to the empty-state branch.
            if (it?.isNotEmpty() == true) {
                binding.noPhotoImage.visibility = View.GONE
                binding.smallPhotoLayout.visibility = View.VISIBLE
                var photoUrl = mutableListOf<String>()
                // Collect at most four photo URLs across all photo groups
                it@ for (i in it.indices) {
                    for (j in it[i]!!.fileList.indices) {
                        photoUrl.add(it[i]!!.fileList[j].url)
                        // Example: groups holding 3 and 2 files give the first group's 3 URLs plus
                        // the second group's first, then the labelled break stops both loops at 4.
                        if (photoUrl.size == 4) {
                            break@it
                        }
                    }
                }
                // If every group has an empty file list, the size is 0, no branch matches and the
                // slot visibility stays as it was.
                when (photoUrl.size) {
                    1 -> {
                        binding.defaultOne.visibility = View.VISIBLE
                        binding.defaultTwo.visibility = View.INVISIBLE
                        binding.defaultThree.visibility = View.INVISIBLE
                        binding.defaultFour.visibility = View.INVISIBLE
                    }
                    2 -> {
                        binding.defaultOne.visibility = View.VISIBLE
                        binding.defaultTwo.visibility = View.VISIBLE
                        binding.defaultThree.visibility = View.INVISIBLE
                        binding.defaultFour.visibility = View.INVISIBLE
                    }
                    3 -> {
                        binding.defaultOne.visibility = View.VISIBLE
                        binding.defaultTwo.visibility = View.VISIBLE
                        binding.defaultThree.visibility = View.VISIBLE
                        binding.defaultFour.visibility = View.INVISIBLE
                    }
                    4 -> {
                        binding.defaultOne.visibility = View.VISIBLE
                        binding.defaultTwo.visibility = View.VISIBLE
                        binding.defaultThree.visibility = View.VISIBLE
                        binding.defaultFour.visibility = View.VISIBLE
                    }
                }

                // Each collected URL is loaded into the slot matching its index, so slots beyond
                // the count keep their earlier image but stay invisible.
                for (i in photoUrl.indices) {
                    when (i) {
                        0 -> {
                            GlideUtils.loadImage(requireActivity(), photoUrl[0], binding.defaultOne)
                        }
                        1 -> {
                            GlideUtils.loadImage(requireActivity(), photoUrl[1], binding.defaultTwo)
                        }
                        2 -> {
                            GlideUtils.loadImage(requireActivity(), photoUrl[2], binding.defaultThree)
                        }
                        3 -> {
                            GlideUtils.loadImage(requireActivity(), photoUrl[3], binding.defaultFour)
                        }
                    }
                }
            } else {
                // Slots three and four are not changed here; hiding smallPhotoLayout hides them
                // with their container.
                binding.defaultOne.visibility = View.GONE
                binding.defaultTwo.visibility = View.GONE
                binding.smallPhotoLayout.visibility = View.GONE
                binding.noPhotoImage.visibility = View.VISIBLE
            }
        })
    }


    /**
     * Being sticky, the last device-change event is delivered again as soon as the fragment
     * registers in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun currentDevice(event: ViewpageChangEvent) {
        showLoading(0, false)
        // Cancelling the pending fetch first means quick device switches only fetch for the last
        // device, 2000 ms after that switch.
        refreshHandler.removeCallbacks(refreshRunnable)
        val currentDeviceId = event.currentDeviceId
        if (currentDeviceId != null) {
            currentDevice = DeviceUtils.instance.queryNode(currentDeviceId)
            if (currentDevice?.deviceId?.isNotEmpty() == true) {
                refreshHandler.postDelayed(refreshRunnable, 2000)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun freshPhotoEvent(event: UploadNewPhotoEvent) {
        // Does nothing until a device with a non-empty id has been selected.
        if (currentDevice?.deviceId?.isNotEmpty() == true) {
            LogUtils.d("刷新相册")
            viewModel.getPhoto(currentDevice?.deviceId, StringUtils.getTomorrowDate()!!)
        }
    }

    override fun initData() {
        binding.photoCard.setOnClickListener {
            if (currentDevice?.deviceId?.isNotEmpty() == true) {
                // Resolves the activity by name at runtime; Class.forName throws
                // ClassNotFoundException if that class is absent.
                val photoClass = Class.forName("sun.umeox.setting.ui.PhotoActivity")
                startActivity(Intent(requireActivity(), photoClass)
                    .putExtra("deviceId", currentDevice?.deviceId))
            }
        }

        dataObserver()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters here, and the isRegistered check in onStart keeps a repeated onStart from
        // registering twice.
        EventBus.getDefault().unregister(this)
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    override fun onStart() {
        super.onStart()
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

}
