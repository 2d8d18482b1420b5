/*
 * Shows the home screen for the bound devices: a swipeable banner card per device with name,
 * address, last update time, battery and fence flag, plus a step dashboard, up to three challenges
 * and up to four photo thumbnails for the device on the current page. Data flows from
 * FragmentBrasavelMainModel LiveData into observers set up in initDataObserver, which write device
 * changes through DeviceUtils and then rebuild deviceList from that store before rebinding the
 * banner. currentDeviceId is set to the first device on each list load and to the swiped-to device
 * in onPageSelected, and it drives every section request, click target and outgoing EventBus
 * event. Position and status results for one device are paired by two flags and merged in
 * setCurrentBattery, while delayed refreshes run through three main-thread Handlers that
 * onDestroyView cancels. Sticky EventBus events, delivered once the fragment registers in onStart,
 * trigger list reloads and location refreshes.
 */
package sun.umeox.home.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.event.LocationUpdateEvent
import sun.brasavel.base.event.NewNotifyEvent
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.event.UploadNewPhotoEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.ChallengeSetting
import sun.brasavel.base.main.entity.Dashboard
import sun.brasavel.base.main.entity.DeviceCurrentStatus
import sun.brasavel.base.main.entity.LatestPosition
import sun.brasavel.base.main.viewmodel.FragmentBrasavelMainModel
import sun.brasavel.base.setting.entity.Photo
import sun.brasavel.base.setting.entity.PhotoDetail
import sun.brasavel.base.util.DateUtils
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.StringUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import sun.umeox.home.R
import sun.umeox.home.databinding.FragmentAmigoHomeBinding
import sun.umeox.home.ui.activity.AmigoDailyChallengeActivity
import sun.umeox.home.ui.activity.JournalActivity
import sun.umeox.home.ui.activity.SportActivity
import sun.umeox.home.ui.adapter.AmigoHomeChallengeAdapter
import sun.umeox.home.ui.adapter.AmigoTopViewpagerAdapter
import sun.umeox.home.ui.event.DeviceListChangEvent
import sun.umeox.home.ui.event.NavigationSettingsEvent
import sun.umeox.home.ui.event.ViewpageChangEvent
import sun.umeox.home.ui.holder.AmigoTopViewpagerHolder
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Acts as the banner's page-change listener and as the single click listener for the static cards
 * and for each banner page's refresh and avatar views, dispatching on view id in onClick.
 */
class AmigoHomeFragment : BaseFragment<FragmentAmigoHomeBinding>(), View.OnClickListener,
    OnPageChangeListener {
    private val TAG = "AmigoHomeFragment"
    /**
     * Assigned in initView; upDataDeviceListInfo checks isInitialized because a sticky event can
     * be delivered before that assignment.
     */
    private lateinit var viewModel: FragmentBrasavelMainModel
    /**
     * Device whose data the lower sections show; null or empty makes every click handler and
     * refresh path return without doing anything.
     */
    private var currentDeviceId: String? = null
    /**
     * Device whose manual refresh was last tapped; the two delayed runnables below read it, so
     * they act on that device even if the page changes before they run.
     */
    private var tempDeviceId: String? = null
    /**
     * The adapter is built over this same list instance, so the challenge observer clears and
     * refills it rather than replacing it.
     */
    private val challengeList = arrayListOf<ChallengeSetting>()
    private lateinit var challengeAdapter: AmigoHomeChallengeAdapter
    /**
     * Each flag is set when its result arrives; setCurrentBattery merges only once both are true,
     * whichever came first.
     */
    private var getLatestPositionResultFlag = false
    private var getCurrentStatusResultFlag = false
    private var currentStatus: DeviceCurrentStatus? = null
    private var latestPosition: LatestPosition? = null
    private var currentSelectedPosition: Int = 0;

    /**
     * Id passed to the last latestLocationAndStatus call; setCurrentBattery uses it to find the
     * entry to write, not the current page.
     */
    private var requestedDeviceId: String? = null

    /**
     * These three codes route onActivityResult to refresh only the section whose screen was
     * closed.
     */
    private val walkRequestCode = 100
    private val challengeRequestCode = 101
    private val photoRequestCode = 102
    /**
     * When a list-update event arrives before the view model exists, it stays here with the flag
     * set so onStart can apply it later.
     */
    private var deviceListChangFlag = false
    private var updateDeviceListEvent: UpdateDeviceListEvent? = null
    /**
     * Replaced, not only mutated, after each store write by a fresh queryAllNode result; banner
     * page positions index into it.
     */
    var deviceList: MutableList<DeviceBean> = arrayListOf();
    /**
     * Debounces the full refresh after a page swipe; onPageSelected removes and reposts it.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            // Runs 2000 ms after the last page selection and reloads position, status, dashboard,
            // challenges, photos and alarm status for the device then current.
            if (!currentDeviceId.isNullOrEmpty()
            ) {
                latestLocationAndStatus(currentDeviceId!!, false)
                latestDeviceInfo(currentDeviceId)
                showLoading(R.string.loading, true)
                viewModel.getAlarmStatus(currentDeviceId!!)
            }
        }
    }
    /**
     * Posted 120000 ms after a manual refresh tap, so the card's progress indicator is switched
     * off even if no LocationUpdateEvent arrives.
     */
    private val stopAnimationHandler = Handler(Looper.getMainLooper())
    private val stopAnimationRunnable: Runnable = object : Runnable {
        override fun run() {
            tempDeviceId?.let { updateLocationAnimation(it, false) }
        }
    }

    /**
     * Posted 2000 ms after a manual refresh tap; isRefresh true keeps latestLocationAndStatus from
     * showing its own loading dialog.
     */
    private val refreshLocationHandler = Handler(Looper.getMainLooper())
    private val refreshLocationRunnable: Runnable = object : Runnable {
        override fun run() {
            tempDeviceId?.let { latestLocationAndStatus(it, isRefresh = true) }
        }
    }


    /**
     * Registers every LiveData observer; it reads viewModel and challengeAdapter, so initView runs
     * it after both are created.
     */
    private fun initDataObserver() {
        MiMoPreferencesUtils.getParam(requireActivity(), "access_token", "accessToken == null")
        // Every showLoading(..., true) in this class relies on this signal from the view model to
        // hide the dialog again.
        viewModel.requestCompleted.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(value: String?) {
                showLoading(0, false)
            }
        })
        // A null or empty result also deletes all stored device nodes, so later queryAllNode calls
        // return nothing.
        viewModel.deviceList.observe(viewLifecycleOwner, object : Observer<List<DeviceBean?>> {
            override fun onChanged(value: List<DeviceBean?>?) {
                if (value == null || value.isEmpty()) {
                    DeviceUtils.instance.deleteAllNode()
                    deviceList.clear()
                } else {
                    deviceList.clear()
                    // Saving first and re-reading means deviceList holds what the store returns,
                    // not the raw response.
                    DeviceUtils.instance.saveDeviceInfo(value)
                    deviceList = DeviceUtils.instance.queryAllNode()!!.toMutableList()
                }

                // Fresh event objects are made on every list emission; sendLocationEventBus reuses
                // viewPageChangeEvent afterwards.
                viewPageChangeEvent = ViewpageChangEvent()
                listChangeEvent = DeviceListChangEvent()

                // A reload always makes the first device current and fetches its position, status,
                // alarm status and section data.
                if (deviceList.size > 0) {
                    binding.emptyDeviceCardView.visibility = View.GONE
                    binding.amigoBanner.visibility = View.VISIBLE
                    // The first device becomes current whenever the list reloads.
                    // currentSelectedPosition is reset to match.
                    currentSelectedPosition = 0
                    currentDeviceId = deviceList.get(0).deviceId
                    if (!currentDeviceId.isNullOrEmpty()
                    ) {
                        latestLocationAndStatus(currentDeviceId!!, isRefresh = false)
                        viewModel.getAlarmStatus(currentDeviceId!!)
                        latestDeviceInfo(currentDeviceId)
                    }
                    // Other screens are told about the new list only when it has at least one
                    // device.
                    listChangeEvent.deviceList = deviceList
                    EventBus.getDefault()
                        .post(listChangeEvent)
                }

                if (deviceList.isEmpty()) {
                    binding.emptyDeviceCardView.visibility = View.VISIBLE
                    binding.amigoBanner.visibility = View.GONE
                } else {
                    binding.emptyDeviceCardView.visibility = View.GONE
                    binding.amigoBanner.visibility = View.VISIBLE
                    (binding.amigoBanner as Banner<DeviceBean, AmigoTopViewpagerAdapter<DeviceBean>>).apply {
                        addBannerLifecycleObserver(this@AmigoHomeFragment)
                        setBannerGalleryEffect(0, 0)
                        setIndicator(CircleIndicator(requireActivity()));
                        isAutoLoop(false)
                        setAdapter(object :
                            AmigoTopViewpagerAdapter<DeviceBean>(deviceList) {
                            // lastUpdateTime is cut to characters 5 through 15, so a value shaped
                            // yyyy-MM-dd HH:mm:ss shows as MM-dd HH:mm; a value shorter than 16
                            // characters throws.
                            override fun onBindView(
                                holder: AmigoTopViewpagerHolder,
                                bean: DeviceBean?,
                                position: Int,
                                pageSize: Int
                            ) {
                                holder.deviceName.text =
                                    if (bean?.deviceNickname.isNullOrEmpty()) getString(
                                        R.string.baby
                                    ) else bean?.deviceNickname
                                // The view model resolves the device's coordinates to an address
                                // and writes it into this TextView itself.
                                viewModel.getAddressFromLocal(
                                    bean!!.latitude,
                                    bean.longitude,
                                    holder.deviceAddress
                                )
                                //时间
                                holder.updateTime.text = if (bean.lastUpdateTime.isNullOrEmpty())
                                    ""
                                else
                                    String.format(
                                        getString(R.string.latest_update),
                                        bean.lastUpdateTime!!.substring(5, 16)
                                    )

                                // imageNeedAnimation is set in the store by
                                // updateLocationAnimation; while it is true the refresh icon is
                                // replaced by a progress bar and cannot be tapped again.
                                if (bean.imageNeedAnimation) {
                                    holder.updateImage.visibility = View.GONE
                                    holder.refreshProgressBar.visibility = View.VISIBLE
                                    holder.updateImage.isClickable = false;
                                } else {
                                    holder.updateImage.visibility = View.VISIBLE
                                    holder.refreshProgressBar.visibility = View.GONE
                                    holder.updateImage.isClickable = true;
                                }

                                //电池信息
                                holder.batteryTextView.text =
                                    String.format(getString(R.string.test_battery), bean.battery)
                                // Battery maps to five drawable levels, e.g. 80 gives level 0, 60
                                // gives 1, 30 gives 2, 12 gives 3, and 9 or any negative value
                                // gives 4.
                                if (bean.battery >= 76) {
                                    holder.batteryImageViw.setImageLevel(0)
                                } else if (bean.battery >= 51 && bean.battery <= 75) {
                                    holder.batteryImageViw.setImageLevel(1)
                                } else if (bean.battery >= 26 && bean.battery <= 50) {
                                    holder.batteryImageViw.setImageLevel(2)
                                } else if (bean.battery >= 10 && bean.battery <= 25) {
                                    holder.batteryImageViw.setImageLevel(3)
                                } else {
                                    holder.batteryImageViw.setImageLevel(4)
                                }

                                //是否显示安全区域标志
                                holder.safeIco.visibility =
                                    if (bean.alarmStatus == 1) View.VISIBLE else View.GONE

                                // The default avatar is passed for both the placeholder and the
                                // error image.
                                GlideUtils.loadImage(
                                    requireActivity(),
                                    bean.holderAvatar,
                                    holder.deviceAvatar,
                                    R.drawable.ic_amigo_default_avatar,
                                    R.drawable.ic_amigo_default_avatar
                                )

                                // Every page shares the fragment as listener, so onClick acts on
                                // currentDeviceId rather than this page's bean.
                                holder.updateImage.setOnClickListener(this@AmigoHomeFragment)
                                holder.deviceAvatar.setOnClickListener(this@AmigoHomeFragment)
                            }
                        }, false)
                        addOnPageChangeListener(this@AmigoHomeFragment)
                        setIndicatorNormalColor(getResourcesColor(R.color.amigo_theme_color))
                        setIndicatorSelectedColor(getResourcesColor( R.color.amigo_4F7795))
                    }
                }
            }
        })

        // Stores the position result and marks it arrived; setCurrentBattery does nothing until
        // the status result has arrived too.
        viewModel.getLatestPositionResult.observe(viewLifecycleOwner, Observer { bean ->
            bean?.let {
                latestPosition = LatestPosition()
                latestPosition = bean
                getLatestPositionResultFlag = true
                setCurrentBattery(latestPosition, currentStatus)
            }

        })
        // Counterpart of the position observer; either may arrive first.
        viewModel.getCurrentStatusResult.observe(viewLifecycleOwner, Observer { bean ->
            bean?.let {
                LogUtils.d("getCurrentStatusResult observe ", bean.toString())
                getCurrentStatusResultFlag = true
                currentStatus = bean
                setCurrentBattery(latestPosition, currentStatus)
            }
        })
        // The alarm flag is saved in the store only; safeIco reflects it on the next banner rebind
        // from queryAllNode.
        viewModel.getAlarmStatusResult.observe(viewLifecycleOwner, Observer<DeviceBean?> { bean ->
            LogUtils.d("获取围栏告警信息 getAlarmStatusResult")
            bean?.let {
                DeviceUtils.instance.updateAlarmStatusNode(bean)
            }
        })
        // A null or empty list hides the thumbnails and shows the placeholder image instead.
        viewModel.photoResult.observe(this, Observer<List<Photo?>?> { photoList ->
            if (photoList == null || photoList.isEmpty()) {
                binding.defaultOne.visibility = View.GONE
                binding.defaultTwo.visibility = View.GONE
                binding.smallPhotoLayout.visibility = View.GONE
                binding.noPhotoImage.visibility = View.VISIBLE
            } else {
                binding.noPhotoImage.visibility = View.GONE
                binding.smallPhotoLayout.visibility = View.VISIBLE
                var tempList: ArrayList<String> = arrayListOf()
                // Collects at most four URLs across photo groups, e.g. groups with three and two
                // files give three from the first and one from the second, then the labelled break
                // leaves both loops.
                loop@ for (i in photoList.indices) {
                    for (j in 0 until photoList[i]!!.fileList.size) {
                        tempList.add((photoList[i]!!.fileList[j] as PhotoDetail).url)
                        if (tempList.size == 4) {
                            break@loop
                        }
                    }
                }

                // Unfilled slots become INVISIBLE so the row keeps its width; if every group has
                // an empty file list, no branch matches and the thumbnails keep their previous
                // visibility.
                when (tempList.size) {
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

                LogUtils.d("tempList" + tempList.size)
                // Slot i shows tempList[i], so only as many images load as URLs were collected.
                for (i in 0 until tempList.size) {
                    when (i) {
                        0 -> {
                            GlideUtils.loadImage(requireActivity(), tempList[0], binding.defaultOne)
                        }
                        1 -> {
                            GlideUtils.loadImage(requireActivity(), tempList[1], binding.defaultTwo)
                        }
                        2 -> {
                            GlideUtils.loadImage(
                                requireActivity(),
                                tempList[2],
                                binding.defaultThree
                            )
                        }
                        3 -> {
                            GlideUtils.loadImage(
                                requireActivity(),
                                tempList[3],
                                binding.defaultFour
                            )
                        }
                    }
                }
            }
        })
        // Step count and goal are formatted into one string, then styled in two ranges.
        viewModel.dashboardResult.observe(this, Observer<Dashboard?> { dashboard ->
            if (dashboard == null) return@Observer
            val content = String.format(
                getString(R.string.step_and_goal),
                dashboard.step.stepValue, dashboard.step.planValue
            )

            val spannableString = SpannableString(content)
            // The first span covers the step value's digits and assumes the formatted text begins
            // with them, e.g. a stepValue of 1234 styles characters 0 to 4.
            spannableString.setSpan(
                TextAppearanceSpan(
                    requireActivity(),
                    R.style.amigoThemeColor20sp
                ), 0, dashboard.step.stepValue.toString().length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The rest of the text gets the second style, ending one character before the end of
            // the string.
            spannableString.setSpan(
                TextAppearanceSpan(
                    requireActivity(),
                    R.style.walkInfoStyle
                ), dashboard.step.stepValue.toString().length, content.length - 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // An update time of zero or less shows no time at all.
            binding.walkUpdateTime.text = if (dashboard.step.updateTime > 0)
                DateUtils.getFormatedDataHM(dashboard.step.updateTime)
            else
                ""
            binding.walkStep.text = spannableString
            binding.walkOther.text =
                String.format(
                    getString(R.string.meter_kcal),
                    dashboard.step.distance,
                    dashboard.step.calorie
                )
        })
        // A non-empty list shows the recycler view with at most three entries; an empty or null
        // list shows the challenge card instead.
        viewModel.challengeListResult.observe(
            this,
            Observer<List<ChallengeSetting>?> { settingList ->
                if (settingList != null && !settingList.isEmpty()) {
                    binding.challengeRecyclerView.visibility = View.VISIBLE
                    binding.challengeCard.visibility = View.GONE
                    challengeList.clear()
                    for (item in settingList) {
                        // Keeps only the first three settings in their given order.
                        if (challengeList.size < 3) {
                            challengeList.add(item)
                        } else {
                            break
                        }
                    }
                    LogUtils.d("获取挑战结果" + challengeList.size)
                    challengeAdapter.setList(challengeList)
                } else {
                    binding.challengeRecyclerView.visibility = View.GONE
                    binding.challengeCard.visibility = View.VISIBLE
                }
        })
    }


    /**
     * The banner's own views get their listeners in onBindView; these are the fixed cards.
     */
    private fun initOnclick() {
        binding.challengeCard.setOnClickListener(this)
        binding.journalTextView.setOnClickListener(this)
        binding.walkLayout.setOnClickListener(this)
        binding.photoLayout.setOnClickListener(this)
    }

    /**
     * Must run before initDataObserver, since the challenge observer calls the lateinit
     * challengeAdapter.
     */
    private fun initRecyclerView() {
        challengeAdapter = AmigoHomeChallengeAdapter(challengeList)
        binding.challengeRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.challengeRecyclerView.adapter = challengeAdapter
        // Any row opens the same challenge screen for the current device; the clicked position is
        // not used.
        challengeAdapter.setOnItemClickListener { adapter, view, i ->
            if (!currentDeviceId.isNullOrEmpty()
            ) {
                val intent: Intent =
                    Intent(requireActivity(), AmigoDailyChallengeActivity::class.java)
                intent.putExtra("deviceId", currentDeviceId)
                startActivityForResult(intent, challengeRequestCode)
            }
        }
    }


    /**
     * This fragment uses the view model instead of a presenter.
     */
    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Checks Google Play services availability and, for the listed codes, lets the library show
     * its own resolution dialog.
     */
    override fun initData() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status: Int = googleApiAvailability.isGooglePlayServicesAvailable(requireActivity())
        if (status != 0) {
            // only these error codes get an error dialog
            if (status == 1 || status == 2 || status == 3 || status == 9) {
                // getErrorDialog can return null, in which case nothing is shown.
                val errorDialog: Dialog? = googleApiAvailability.getErrorDialog(this, status, 0)
                errorDialog?.show()
            }
            LogUtils.d("googleApiAvailability", "unAvailability")
        } else {
            LogUtils.d("googleApiAvailability", "Availability")
        }
    }

    /**
     * Order matters: the view model must exist before the recycler view and observers use it, and
     * the observers are registered before the first device-list request is sent.
     */
    override fun initView() {
        initOnclick()
        viewModel = ViewModelProvider(this).get(FragmentBrasavelMainModel::class.java)
        initRecyclerView()
        initDataObserver()
        initNetRequest()
    }

    private fun initNetRequest() {
        viewModel.fetchDeviceList()
    }

    /**
     * Requests position and status for one device; the two results meet again in
     * setCurrentBattery.
     */
    fun latestLocationAndStatus(deviceId: String, isRefresh: Boolean) {
        // Recorded before the requests go out so the merge writes to this device even if the page
        // changes meanwhile.
        requestedDeviceId = deviceId
        if (!isRefresh) {
            showLoading(R.string.loading, true)
        }
        viewModel.getLatestPosition(deviceId, isRefresh)
        viewModel.getCurrentStatus(deviceId)
    }

    /**
     * Reloads the dashboard, challenge and photo sections; the dashboard is asked for today's date
     * formatted yyyy-MM-dd in the device's default time zone.
     */
    fun latestDeviceInfo(deviceId: String?) {
        showLoading(R.string.loading, true)
        val milliseconds = System.currentTimeMillis()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date(milliseconds))
        viewModel.getDashboard(deviceId, today)
        viewModel.getChallengeList(deviceId)
        viewModel.getPhoto(deviceId, StringUtils.getTomorrowDate())
    }

    /**
     * Merges the paired position and status results into the stored device record, then rebinds
     * the banner from the store.
     */
    private fun setCurrentBattery(latestPosition: LatestPosition?, currentStatus: DeviceCurrentStatus?) {
            if (getLatestPositionResultFlag && getCurrentStatusResultFlag) {
                LogUtils.d("BrasavelMainFragment", "getLatestPositionResult" + latestPosition.toString())
                LogUtils.d("BrasavelMainFragment", "getCurrentStatusResult" + currentStatus.toString())
                val device = deviceList.firstOrNull { it.deviceId == requestedDeviceId }
                if (device == null) {
                    // The device left the list while its requests were in flight; nothing is written.
                } else if (DateUtils.stringTime2Timestamp(latestPosition!!.lastUpdateTime) >currentStatus!!.currentTime) {
                    // The position is newer than the status time, so every written field comes
                    // from the position.
                    LogUtils.d(
                        "设置----->获取当前位置",
                        DateUtils.stringTime2Timestamp(latestPosition.lastUpdateTime)
                    )
                    // This writes to the entry of the device the request was made for, found by
                    // its id, even if the page changed while the requests were in flight.
                    device.lastUpdateTime =
                        latestPosition.lastUpdateTime
                    device.longitude = latestPosition.longitude
                    device.latitude = latestPosition.latitude
                    device.battery = latestPosition.battery
                    device.onlineStatus = latestPosition.onlineStatus
                    DeviceUtils.instance
                        .updateDeviceLocationInfo(device)
                } else {
                    // The status is at least as new: location and time still come from the
                    // position, while battery and online state come from the status.
                    LogUtils.d("设置----->获取当前状态", currentStatus.currentTime)
                    device.lastUpdateTime =
                        latestPosition.lastUpdateTime
                    device.longitude = latestPosition.longitude
                    device.latitude = latestPosition.latitude
                    // A negative status battery, e.g. -1, falls back to the position's battery
                    // value.
                    device.battery =
                        if (currentStatus.battery >= 0) currentStatus.battery else latestPosition.battery
                    // Online state is stored as 1 for online and 2 for offline.
                    device.onlineStatus =
                        if (currentStatus.isOnline) 1 else 2
                    DeviceUtils.instance
                        .updateDeviceLocationInfo(device)
                }

                // Both flags are reset so the next merge waits for a fresh pair of results.
                getCurrentStatusResultFlag = false
                getLatestPositionResultFlag = false
                deviceList.clear()
                // Rebinding at currentSelectedPosition keeps the banner on the page the user is
                // viewing.
                deviceList = DeviceUtils.instance.queryAllNode()!!.toMutableList()
                if (!deviceList.isEmpty()) {
                    binding.amigoBanner.setStartPosition(currentSelectedPosition)
                    binding.amigoBanner.setDatas(deviceList)
                }
            }
    }

    /**
     * Registers for events and applies a list update that arrived while the fragment could not yet
     * handle it.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (deviceListChangFlag && updateDeviceListEvent != null) {
            upDataDeviceListInfo(updateDeviceListEvent!!)
        }
    }

    /**
     * Sticky, so an update posted while this fragment was not registered is delivered on
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun updateDeviceList(event: UpdateDeviceListEvent) {
        // The sticky copy is removed so the same update is not delivered again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
        updateDeviceListEvent = event
        LogUtils.d("---------->", "updateDeviceList11111")
        deviceListChangFlag = true
        upDataDeviceListInfo(event)
    }

    /**
     * Returns early, leaving deviceListChangFlag set, when the fragment is not added or the view
     * model is missing.
     */
    private fun upDataDeviceListInfo(event: UpdateDeviceListEvent) {
        if (!isAdded || !this::viewModel.isInitialized) {
            return
        }
        // Cleared only after the guard passes, so an early return keeps the event pending for
        // onStart.
        deviceListChangFlag = false
        when (event.event) {
            "delete" -> LogUtils.d("UpdateDeviceListEvent", "解绑了设备")
            "modifyDevice" -> LogUtils.d("UpdateDeviceListEvent", "修改了设备")
            "add" -> {
                LogUtils.d("UpdateDeviceListEvent", "添加了新设备")
                val deviceId = event.deviceId
                // A newly added device that is also the current one is refreshed without the
                // blocking loading dialog for the position call. A full list reload still follows below.
                if (deviceId == currentDeviceId) {
                    latestLocationAndStatus(deviceId, true)
                }
                latestDeviceInfo(deviceId)
            }
            "changePer" -> LogUtils.d("UpdateDeviceListEvent", "转移管理员")
            else -> {
            }
        }
        // Every event kind ends in a full list reload, which makes the first device current again.
        showLoading(R.string.loading, true)
        viewModel.fetchDeviceList()
    }

    fun getCurrentDeviceId() : String? {
        return currentDeviceId
    }

    /**
     * Changes only the id; the banner page and currentSelectedPosition are left as they are.
     */
    fun setCurrentDeviceId(deviceId: String?) {
        currentDeviceId  = deviceId
    }

    /**
     * Handles a pushed location update: removes the sticky copy, ignores events without a device
     * id, and refreshes that device.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshLocation(updateEvent: LocationUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(updateEvent)
        LogUtils.d("LocationUpdateEvent", "LocationUpdateEvent")
        if (updateEvent.deviceId.isNullOrEmpty()) {
            return
        }
        // The refresh spinner is stopped first, then position and status are reloaded with the
        // loading dialog shown.
        updateLocationAnimation(updateEvent.deviceId, false)
        latestLocationAndStatus(updateEvent.deviceId, false)
    }

    /**
     * Writes the animation flag into the store, rebuilds deviceList and rebinds the banner on the
     * current page; deviceId must not be null.
     */
    private fun updateLocationAnimation(deviceId: String?, isAnimation: Boolean) {
        DeviceUtils.instance.updateImageViewAnimationStatus(deviceId!!, isAnimation)
        deviceList.clear()
        deviceList = DeviceUtils.instance.queryAllNode()!!.toMutableList()
        if (!deviceList.isEmpty()) {
            binding.amigoBanner.setStartPosition(currentSelectedPosition)
            binding.amigoBanner.setDatas(deviceList)
        }
    }

    /**
     * Reloads only the photo section of the current device when a new photo is uploaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun freshPhotoEvent(event: UploadNewPhotoEvent) {
        if (!currentDeviceId.isNullOrEmpty()) {
            LogUtils.d("刷新相册")
            viewModel.getPhoto(currentDeviceId, StringUtils.getTomorrowDate()!!)
        }
    }

    /**
     * resultCode is not checked; returning from the walk, challenge or photo screen reloads just
     * that section for the current device.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("onActivityResult requestCode =$requestCode")
        if (requestCode == walkRequestCode) {
            LogUtils.d("onActivityResult walkRequestCode")
            if (currentDeviceId != null) {
                showLoading(R.string.loading, true)
                val milliseconds = System.currentTimeMillis()
                val today = SimpleDateFormat("yyyy-MM-dd").format(Date(milliseconds))
                viewModel.getDashboard(currentDeviceId, today)
            }
        } else if (requestCode == challengeRequestCode) {
            LogUtils.d("onActivityResult challengeRequestCode")
            if (currentDeviceId != null) {
                showLoading(R.string.loading, true)
                viewModel.getChallengeList(currentDeviceId)
            }
        } else if (requestCode == photoRequestCode) {
            if (currentDeviceId != null) {
                showLoading(R.string.loading, true)
                viewModel.getPhoto(currentDeviceId, StringUtils.getTomorrowDate())
            }
        }
    }


    /**
     * One instance is created lazily and reused, with its deviceId overwritten before each post.
     */
    private var settingsEvent: NavigationSettingsEvent? = null

    fun sendSettingsEventBus() {
        if (!currentDeviceId.isNullOrEmpty()) {
            if (settingsEvent == null) {
                settingsEvent = NavigationSettingsEvent()
            }
            settingsEvent!!.deviceId = currentDeviceId
            EventBus.getDefault().post(settingsEvent)
            LogUtils.d("==============sendSettingsEventBus==============")
        }
    }

    lateinit var viewPageChangeEvent: ViewpageChangEvent
    /**
     * Posts the last event object made by the device-list observer, with the current device id
     * written into it.
     */
    fun sendLocationEventBus() {
        if (!currentDeviceId.isNullOrEmpty()) {
            viewPageChangeEvent.currentDeviceId = currentDeviceId
            EventBus.getDefault().post(viewPageChangeEvent)
            LogUtils.d("==============sendLocationEventBus==============")
        }
    }

    lateinit var listChangeEvent: DeviceListChangEvent

    /**
     * Every branch returns early when no device is current.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.amigoUpdateImage -> {
                if (currentDeviceId.isNullOrEmpty()) {
                    return
                }
                LogUtils.d("currentSelectedPosition", currentSelectedPosition)
                // The device is captured here so the two delayed runnables keep targeting it.
                tempDeviceId = currentDeviceId
                showLoading(R.string.loading, true)
                updateLocationAnimation(tempDeviceId, true)
                // Removing before posting means repeated taps restart both timers instead of
                // stacking them.
                stopAnimationHandler.removeCallbacks(stopAnimationRunnable)
                stopAnimationHandler.postDelayed(stopAnimationRunnable, 120000)
                refreshLocationHandler.removeCallbacks(refreshLocationRunnable)
                refreshLocationHandler.postDelayed(refreshLocationRunnable, 2000)
            }
            R.id.amigoHeadImageView -> {
                if (currentDeviceId.isNullOrEmpty()) {
                    return
                }
                // The stored record supplies holderId and the admin flag, which is true only when
                // permission equals 1.
                val deviceBean = DeviceUtils.instance.queryNode(currentDeviceId!!)
                val intent =
                    Intent(requireActivity(), Class.forName("sun.umeox.setting.ui.BindInfoActivity"))
                // The activity is looked up by class name at runtime, so a missing class throws
                // ClassNotFoundException.
                startActivity(
                    intent.putExtra("holderId", deviceBean!!.holderId)
                        .putExtra("isAdmin", deviceBean.permission == 1)
                )
            }
            R.id.challengeCard -> {
                if (currentDeviceId.isNullOrEmpty()) {
                    return
                }
                val intent: Intent =
                    Intent(requireActivity(), AmigoDailyChallengeActivity::class.java)
                intent.putExtra("deviceId", currentDeviceId)
                startActivityForResult(intent, challengeRequestCode)

            }
            R.id.journalTextView -> {
                if (currentDeviceId.isNullOrEmpty()) {
                    return
                }
                startActivity(
                    Intent()
                        .setClass(requireActivity(), JournalActivity::class.java)
                        .putExtra("deviceId", currentDeviceId)
                )
            }
            R.id.walkLayout -> {
                if (currentDeviceId.isNullOrEmpty()) {
                    return
                }
                val intent = Intent(requireActivity(), SportActivity::class.java)
                intent.putExtra("deviceId", currentDeviceId)
                startActivityForResult(intent, walkRequestCode)
            }
            // The photo screen is also resolved by name and started through the base class helper
            // with a bundle carrying the device id.
            R.id.photoLayout -> {
                if (currentDeviceId.isNullOrEmpty()) {
                    return
                }
                val bundle = Bundle()
                bundle.putString("deviceId", currentDeviceId)
                startActivityForResult(
                    Class.forName("sun.umeox.setting.ui.PhotoActivity"),
                    bundle, photoRequestCode
                )
            }
            else -> {
            }
        }
    }

    /**
     * Pending refresh and animation runnables are cancelled so none of them touches the binding
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.d("---------->", "onDestroyView")
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshLocationHandler.removeCallbacks(refreshLocationRunnable)
        stopAnimationHandler.removeCallbacks(stopAnimationRunnable)
        showLoading(0, false)
        deviceList.clear()
        EventBus.getDefault().post(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Makes the swiped-to device current, announces it for notifications, and schedules a
     * debounced full refresh.
     */
    override fun onPageSelected(position: Int) {
        this.currentSelectedPosition = position;
        // The position indexes deviceList directly, so the banner's data must match this list.
        currentDeviceId = deviceList.get(position).deviceId
        updateNotifyState(currentDeviceId)
        LogUtils.d("onPageSelected", "name ${deviceList.get(this.currentSelectedPosition).deviceNickname}")
        // Swiping across two pages within 2000 ms cancels the first refresh, and only the final
        // page is reloaded.
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.postDelayed(refreshRunnable, 2000)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Posts a notification event for the given device; a null or empty id is only logged.
     */
    private fun updateNotifyState(deviceId: String?) {
        if (deviceId.isNullOrEmpty()) {
            LogUtils.d("updateNotifyState", "更新notify时deviceId为空")
        } else {
            val notifyEvent = NewNotifyEvent()
            notifyEvent.eventDeviceId = deviceId
            EventBus.getDefault().post(notifyEvent)
        }
    }
}
