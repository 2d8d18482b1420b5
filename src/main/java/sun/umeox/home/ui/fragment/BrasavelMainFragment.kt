/*
 * Drives the main screen: a swipeable banner of the account's devices sits above a bottom
 * navigation bar that switches among five child pages held in a ViewPager2. The device list comes
 * from the view model, is saved to and read back from the local store in DeviceUtils, and every
 * banner refresh rebuilds the list from that store. Selecting a device or pressing its refresh
 * button triggers two server requests, position and current status, whose replies are merged once
 * both arrive. EventBus carries tab, device and list-change events to other screens and brings
 * sticky location, list and notification events back in between onStart and onDestroyView.
 */
package sun.umeox.home.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sun.brasavel.base.database.bean.DeviceBean
import sun.umeox.base.dialog.EmptyDeviceDialog
import sun.brasavel.base.dialog.LoadingDialog
import sun.brasavel.base.event.BottomNavigationEvent
import sun.brasavel.base.event.LocationUpdateEvent
import sun.brasavel.base.event.MapFinishEvent
import sun.brasavel.base.event.NewFcmEvent
import sun.brasavel.base.event.SelectHomeEvent
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.fragment.FragmentAdapter
import sun.brasavel.base.fragment.FragmentCreator
import sun.brasavel.base.main.entity.DeviceCurrentStatus
import sun.brasavel.base.main.entity.LatestPosition
import sun.brasavel.base.main.viewmodel.FragmentBrasavelMainModel
import sun.brasavel.base.util.DateUtils
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.StartActivityUtil
import sun.brasavel.base.util.ToastUtil
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import sun.umeox.home.R
import sun.umeox.home.databinding.FragmentBrasavelMainBinding
import sun.umeox.home.ui.adapter.TopViewpagerAdapter
import sun.umeox.home.ui.event.DeviceListChangEvent
import sun.umeox.home.ui.event.ViewpageChangEvent
import sun.umeox.home.ui.holder.TopViewpagerHolder

class BrasavelMainFragment : Fragment(), View.OnClickListener, OnPageChangeListener {
    /**
     * Backing field for binding; set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentBrasavelMainBinding? = null

    /**
     * Data behind the banner, one entry per banner page. It is replaced, not edited in place, each
     * time it is reloaded from the local store, so the banner is handed the new list through
     * setDatas.
     */
    var deviceList: MutableList<DeviceBean?> = ArrayList()
    private var loadingDialog: LoadingDialog? = null
    lateinit var brasavelMainViewModel: FragmentBrasavelMainModel

    private lateinit var bottomNavi: BottomNavigationView

    private var messageRedCircle: AppCompatImageView? = null

    private var callRedCircle: AppCompatImageView? = null

    /**
     * Banner page index of the device shown; always reset to 0 when a new device list arrives.
     */
    private var currentSelectedPosition = 0

    private var latestPosition: LatestPosition? = null

    private var currentStatus: DeviceCurrentStatus? = null

    /**
     * Id of the device on the selected banner page; null or empty while only the placeholder entry
     * is shown.
     */
    var currentDeviceId: String? = null

    /**
     * This flag and the next record which of the two replies for the requested device have
     * arrived; setCurrentBattery merges only when both are true and then clears both.
     */
    private var getLatestPositionResultFlag = false

    private var getCurrentStatusResultFlag = false

    private lateinit var emptyDialog: EmptyDeviceDialog

    /**
     * Holds one of the companion's PAGE values; it is not changed by the location tab or the
     * sign-out page, so it still names the last ordinary tab when the map screen closes.
     */
    var currentTabPage = 0

    /**
     * Device whose refresh button was pressed; the two delayed refresh runnables below read it
     * when they fire.
     */
    private var tempDeviceId: String? = null

    /**
     * Device that the last position and status requests were sent for; the merge writes only to
     * the list entry with this id.
     */
    private var requestedDeviceId: String? = null

    lateinit var banner: Banner<DeviceBean, TopViewpagerAdapter<DeviceBean>>

    lateinit var viewPageChangeEvent: ViewpageChangEvent

    lateinit var listChangeEvent: DeviceListChangEvent

    /**
     * Last list-change event received, kept together with deviceListChangFlag so onStart can apply
     * it if it arrived while the fragment was not added.
     */
    private var updateDeviceListEvent: UpdateDeviceListEvent? = null

    private var deviceListChangFlag = false

    /**
     * Storage permissions checked by askPermission.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Filled by askPermission with only the permissions not yet granted, so just those are
     * requested.
     */
    var mPermissionList: MutableList<String> = ArrayList()
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST = 9

    /**
     * Clears the pending list, collects each storage permission still denied and requests only
     * those; when all are granted it only logs.
     */
    private fun askPermission() {
        mPermissionList.clear()
        //检测权限
        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permissions[i]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionList.add(permissions[i])
            }
        }
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            LogUtils.d("onCreate: 已经授权！！！！")
        } else {//请求权限方法
            val permissions: Array<String> = mPermissionList.toTypedArray()//将List转为数组
            requestPermissions(permissions, PERMISSION_REQUEST)
        }
    }

    /**
     * Main-thread handler used to debounce banner swipes through refreshRunnable.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())

    /**
     * Runs 2 seconds after the last page selection: it tells subscribers which device is now
     * current and asks for that device's position, status and alarm state, unless the page is the
     * placeholder.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            viewPageChangeEvent.currentDeviceId = deviceList[currentSelectedPosition]?.deviceId
            EventBus.getDefault().post(viewPageChangeEvent)
            if (!currentDeviceId.isNullOrEmpty()) {
                latestLocationAndStatus(currentDeviceId!!, false)
                brasavelMainViewModel.getAlarmStatus(currentDeviceId!!)
            }
        }
    }

    /**
     * Main-thread handler for the delayed position request started by the refresh button.
     */
    private val refreshLocationHandler = Handler(Looper.getMainLooper())

    /**
     * Asks for the refreshed device's position with needLocation set to true, unlike the swipe
     * refresh, which passes false.
     */
    private val refreshLocationRunnable = object : Runnable {
        override fun run() {
            tempDeviceId?.let { latestLocationAndStatus(it, true) }
        }
    }

    /**
     * Main-thread handler for the fallback that ends the refresh spinner.
     */
    private val stopAnimationHandler = Handler(Looper.getMainLooper())

    /**
     * Clears the spinner flag for the refreshed device; it runs 120000 ms (two minutes) after the
     * button press unless a LocationUpdateEvent has already cleared it.
     */
    private val stopAnimationRunnable = object : Runnable {
        override fun run() {
            tempDeviceId?.let {
                updateLocationAnimation(
                    it, false
                )
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Binds the view model's LiveData to this fragment. Observers use viewLifecycleOwner, so they
     * stop with the view, and a value set before observing is still delivered once.
     */
    private fun initDataObserver() {

        // Closes the loading dialog that showLoading opened before each request.
        brasavelMainViewModel.requestCompleted.observe(viewLifecycleOwner) {
            showLoading(0, false)
        }

        // Rebuilds the device list, the events and the banner each time a device list arrives.
        brasavelMainViewModel.deviceList.observe(viewLifecycleOwner) { deviceBeanList ->
            if (deviceBeanList.isNullOrEmpty()) {
                // An empty reply wipes the local store and leaves one entry named with the baby
                // string, so the banner still shows one page.
                DeviceUtils.instance.deleteAllNode()
                deviceList.clear()
                val deviceBean = DeviceBean()
                deviceBean.deviceName = this.getString(R.string.baby)
                deviceList.add(deviceBean)
            } else {
                // A non-empty reply is written to the local store first and read back, so the
                // banner shows stored fields such as position and alarm state merged into the
                // reply.
                deviceList.clear()
                //得到的设备信息保存在本地数据库中
                DeviceUtils.instance.saveDeviceInfo(deviceBeanList)
                //从本地数据库中获取设备列表
                deviceList = DeviceUtils.instance.queryAllNode()!!.toMutableList()
            }
            viewPageChangeEvent = ViewpageChangEvent()
            listChangeEvent = DeviceListChangEvent()
            // An empty current id marks the placeholder. Every handler below checks for it before
            // making requests or opening screens. The first device becomes current, and the
            // selected position follows.
            currentSelectedPosition = 0
            // If the store returned nothing, an empty DeviceBean is added so that deviceList[0]
            // below and the banner have an entry.
            currentDeviceId = if (deviceList.size > 0) {
                deviceList[0]!!.deviceId
            } else {
                val deviceBean = DeviceBean()
                deviceList.add(deviceBean)
                ""
            }
            viewPageChangeEvent.currentDeviceId = deviceList[0]?.deviceId
            if (!currentDeviceId.isNullOrEmpty()) {
                latestLocationAndStatus(currentDeviceId!!, false)
                brasavelMainViewModel.getAlarmStatus(currentDeviceId!!)
            }
            // Subscribers get the same list object, which later reloads replace rather than
            // change.
            listChangeEvent.deviceList = deviceList
            EventBus.getDefault().post(viewPageChangeEvent)
            EventBus.getDefault().post(listChangeEvent)
            //初始化 banner
            banner = binding.mainBanner as Banner<DeviceBean, TopViewpagerAdapter<DeviceBean>>
            // Ties the banner to this fragment's lifecycle.
            banner.addBannerLifecycleObserver(this@BrasavelMainFragment)
            banner.setBannerGalleryEffect(
                0, 0
            )
            banner.setIndicator(CircleIndicator(requireActivity()))
            // Auto-scrolling is off, so the page changes only when the user swipes or
            // setStartPosition is called.
            banner.isAutoLoop(false)
            // The adapter is created around the current list; later reloads pass the new list
            // through setDatas instead of replacing the adapter.
            banner.setAdapter(
                object : TopViewpagerAdapter<DeviceBean>(deviceList) {
                    override fun onBindView(
                        holder: TopViewpagerHolder,
                        data: DeviceBean?,
                        position: Int,
                        size: Int
                    ) {
                        // A missing nickname falls back to the baby string, which also covers the
                        // placeholder entry.
                        holder.name.text = if (data?.deviceNickname.isNullOrEmpty()) {
                            getString(R.string.baby)
                        } else {
                            data?.deviceNickname
                        }
                        // The address is resolved from the stored coordinates and written into
                        // holder.address by the view model.
                        brasavelMainViewModel.getAddressFromLocal(
                            data!!.latitude,
                            data.longitude,
                            holder.address
                        )
                        holder.details.text = getString(R.string.details)
                        // substring(5, 16) keeps characters 5 through 15 of the stored time
                        // string, so any non-empty value must be at least 16 characters long or
                        // substring throws.
                        holder.update.text = if (data.lastUpdateTime.isNullOrEmpty()) {
                            ""
                        } else {
                            String.format(getString(R.string.latest_update), data.lastUpdateTime.substring(5, 16))
                        }
                        // imageNeedAnimation is the spinner flag written by
                        // updateLocationAnimation: while true, the refresh icon is swapped for a
                        // progress bar and cannot be clicked again.
                        if (data.imageNeedAnimation) {
                            holder.updateImage.visibility = View.GONE
                            holder.mProgressBar.visibility = View.VISIBLE
                            holder.updateImage.isClickable = false
                        } else {
                            holder.updateImage.visibility = View.VISIBLE
                            holder.mProgressBar.visibility = View.GONE
                            holder.updateImage.isClickable = true
                        }
                        if (data.battery != 0) {
                            holder.batteryTextView.text =
                                String.format(getString(R.string.test_battery), data.battery)
                        } else {
                            holder.batteryTextView.text =
                                String.format(getString(R.string.test_battery), data.battery)
                        }
                        when {
                            data.battery >= 81 -> {
                                holder.batteryImageViw.setImageLevel(0)
                            }
                            data.battery in 61..80 -> {
                                holder.batteryImageViw.setImageLevel(1)
                            }
                            data.battery in 41..60 -> {
                                holder.batteryImageViw.setImageLevel(2)
                            }
                            data.battery in 21..40 -> {
                                holder.batteryImageViw.setImageLevel(3)
                            }
                            data.battery in 16..20 -> {
                                holder.batteryImageViw.setImageLevel(4)
                            }
                            else -> {
                                holder.batteryImageViw.setImageLevel(5)
                            }
                        }
                        // The safe image is shown only when the stored alarmStatus is exactly 1.
                        if (data.alarmStatus == 1) {
                            holder.safeImageView.visibility = View.VISIBLE
                        } else {
                            holder.safeImageView.visibility = View.GONE
                        }
                        GlideUtils.loadImage(
                            requireActivity(),
                            data.holderAvatar,
                            holder.imageView,
                            R.drawable.ic_amigo_default_avatar,
                            R.drawable.ic_amigo_default_avatar,
                        )
                        // All three clickable views route to onClick, which tells them apart by
                        // view id and acts on currentDeviceId, not on the bound item.
                        holder.updateImage.setOnClickListener(this@BrasavelMainFragment)
                        holder.imageView.setOnClickListener(this@BrasavelMainFragment)
                        holder.details.setOnClickListener(this@BrasavelMainFragment)
                    }
                }, false
            )
            // The fragment's onPageSelected keeps currentSelectedPosition and currentDeviceId in
            // step with the banner.
            banner.addOnPageChangeListener(this@BrasavelMainFragment)
        }

        brasavelMainViewModel.signOut.observe(viewLifecycleOwner) { result ->
            result?.let {
                // Only the exact string "success" counts as a successful logout; it clears the
                // stored token, member id and login flag and then opens the login screen by class
                // name.
                if (it == "success") {
                    ToastUtil.showShortToast(R.string.toast_success_logout)
                    MiMoPreferencesUtils.clear("access_token")
                    MiMoPreferencesUtils.clear("memberId")
                    MiMoPreferencesUtils.setParam(requireActivity(), "is login", false)
                    StartActivityUtil.runActivity(
                        requireActivity(),
                        "sun.brasavel.ui.LoginActivity"
                    )
                } else {
                    ToastUtil.showShortToast(getString(R.string.fail))
                }
            }
        }

        // Stores the position reply and marks it arrived; the merge waits for the status reply as
        // well.
        brasavelMainViewModel.getLatestPositionResult.observe(viewLifecycleOwner) {
            if (it != null) {
                latestPosition = LatestPosition()
                latestPosition = it
                getLatestPositionResultFlag = true
                setCurrentBattery(latestPosition, currentStatus)
            }
        }

        // Stores the status reply and marks it arrived; whichever of the two replies comes second
        // triggers the merge.
        brasavelMainViewModel.getCurrentStatusResult.observe(viewLifecycleOwner) {
            if (it != null) {
                LogUtils.d("getCurrentStatusResult observe ", it.toString())
                getCurrentStatusResultFlag = true
                currentStatus = it
                setCurrentBattery(latestPosition, currentStatus)
            }
        }

        // The alarm state is written only to the local store; the banner shows it the next time
        // the list is reloaded from the store.
        brasavelMainViewModel.getAlarmStatusResult.observe(viewLifecycleOwner) {
            LogUtils.d("获取围栏告警信息 getAlarmStatusResult")
            if (it != null) {
                DeviceUtils.instance.updateAlarmStatusNode(it)
            }
        }
    }

    /**
     * Adds a hidden red-dot view to the fourth and fifth bottom navigation items (indices 3 and 4,
     * the message and call tabs). Child 0 of the BottomNavigationView is taken as its menu view,
     * so the casts depend on the view's internal layout and on the menu having at least five
     * items.
     */
    private fun initReadCircle() {
        val navigationItemMenu = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView

        val type1 =
            navigationItemMenu.getChildAt(3) as BottomNavigationItemView    //获取第4个位置item
        val type2 =
            navigationItemMenu.getChildAt(4) as BottomNavigationItemView    //获取第5个位置item

        //使用layoutInflater把小红点的布局等到item中
        val circle1 =
            LayoutInflater.from(requireActivity()).inflate(R.layout.navigation_red_cricle_layout,
                type1,
                false)
        val circle2 =
            LayoutInflater.from(requireActivity()).inflate(R.layout.navigation_red_cricle_layout,
                type2,
                false)
        type1.addView(circle1)
        type2.addView(circle2)
        // Both inflated layouts use the same id, so each dot is found within its own inflated view
        // rather than in the whole layout.
        messageRedCircle = circle1.findViewById(R.id.newRedCircle)
        messageRedCircle!!.visibility = View.GONE
        callRedCircle = circle2.findViewById(R.id.newRedCircle)
        callRedCircle!!.visibility = View.GONE
    }

    /**
     * Records which device the pending replies belong to and sends both requests; deviceId must
     * not be null. needLocation is passed only to the position request.
     */
    internal fun latestLocationAndStatus(deviceId: String?, needLocation: Boolean) {
        requestedDeviceId = deviceId
        brasavelMainViewModel.getLatestPosition(deviceId!!, needLocation)
        brasavelMainViewModel.getCurrentStatus(deviceId)
    }

    /**
     * Ors the unread flags across every stored device: any unread chat lights the message dot, and
     * any unread video or call lights the call dot. A null query leaves both dots hidden.
     */
    private fun redCircleIsVisible() {
        var isMessage = false
        var isCall = false
        val queryAllNode = DeviceUtils.instance.queryAllNode()
        if (queryAllNode != null) {
            for (deviceBean in queryAllNode) {
                isMessage = deviceBean!!.isHaveUnreadChat || isMessage
                isCall = deviceBean.isHaveUnreadVideo || deviceBean.isHaveUnreadCall || isCall
            }
        }

        if (isMessage) {
            messageRedCircle?.visibility = View.VISIBLE
        } else {
            messageRedCircle?.visibility = View.GONE
        }

        if (isCall) {
            callRedCircle?.visibility = View.VISIBLE
        } else {
            callRedCircle?.visibility = View.GONE
        }
    }

    /**
     * Merges the two server replies for the device last requested. It runs the merge only once both
     * replies have arrived, whichever comes first. The arguments are not null once both flags are
     * set.
     */
    private fun setCurrentBattery(
        latestPosition: LatestPosition?,
        currentStatus: DeviceCurrentStatus?,
    ) {
        if (getLatestPositionResultFlag && getCurrentStatusResultFlag) {
            LogUtils.d(TAG, "getLatestPositionResult$latestPosition")
            LogUtils.d(TAG, "getCurrentStatusResult$currentStatus")
            // Compares the position's update time, converted to a timestamp, with the status
            // reply's currentTime and takes most fields from whichever is newer.
            if (DateUtils.stringTime2Timestamp(latestPosition!!.lastUpdateTime) > currentStatus!!.currentTime) {
                LogUtils.d("设置----->获取当前位置",
                    DateUtils.stringTime2Timestamp(latestPosition.lastUpdateTime))
                // The position reply is newer, so every copied field, including battery and online
                // status, comes from it.
                deviceList.firstOrNull { d -> d?.deviceId == requestedDeviceId }?.let {
                    it.lastUpdateTime = latestPosition.lastUpdateTime
                    it.longitude = latestPosition.longitude
                    it.latitude = latestPosition.latitude
                    it.battery = latestPosition.battery
                    it.onlineStatus = latestPosition.onlineStatus
                    DeviceUtils.instance.updateDeviceLocationInfo(it)
                }
            } else {
                LogUtils.d("设置----->获取当前状态", currentStatus.currentTime)
                // The status reply is newer or equal: coordinates and update time still come from
                // the position reply, battery comes from the status unless it is negative (for
                // example -1 falls back to the position battery), and online status becomes 1 for
                // online and 2 for offline.
                deviceList.firstOrNull { d -> d?.deviceId == requestedDeviceId }?.let {
                    it.lastUpdateTime = latestPosition.lastUpdateTime
                    it.longitude = latestPosition.longitude
                    it.latitude = latestPosition.latitude
                    it.battery = if (currentStatus.battery >= 0) {
                        currentStatus.battery
                    } else {
                        latestPosition.battery
                    }
                    it.onlineStatus = if (currentStatus.isOnline) 1 else 2
                    DeviceUtils.instance.updateDeviceLocationInfo(it)
                }
            }
            // Clearing both flags makes the next merge wait for a fresh pair of replies.
            getLatestPositionResultFlag = false
            getCurrentStatusResultFlag = false
            // Reloads from the store so the banner picks up the values just saved, keeping the
            // selected page.
            deviceList.clear()
            deviceList = DeviceUtils.instance.queryAllNode()!!.toMutableList()
            if (deviceList.isNotEmpty()) {
                banner.setStartPosition(currentSelectedPosition)
                banner.setDatas(deviceList)
            }
        }
    }

    /**
     * Applies a list change pushed by another screen. It does nothing until the fragment is added
     * and the view model exists; in that case deviceListChangFlag stays true and onStart runs it
     * again with the stored event.
     */
    private fun upDataDeviceListInfo(updateDeviceListEvent: UpdateDeviceListEvent) {
        if (isAdded && this::brasavelMainViewModel.isInitialized) {
            // Cleared only here, once the event is actually applied.
            deviceListChangFlag = false

            // Restores the normal layout (white background, bottom bar and PTT button visible) and
            // jumps to the home page and first tab, since the change may come while the map or
            // sign-out page is showing.
            binding.mainLayout.background = resources.getDrawable(R.drawable
                .bottom_navigation_white_background)
            binding.bottomNavigation.visibility = View.VISIBLE
            binding.ptt.visibility = View.VISIBLE
            binding.viewPager.setCurrentItem(0, false)
            val appNavigationItem = bottomNavi.menu.getItem(0)
            bottomNavi.selectedItemId = appNavigationItem.itemId
            when (updateDeviceListEvent.event) {
                "delete" -> {
                    //当前的设备正在被查看，解绑后更新viewpage2原来的状态
                    LogUtils.d("UpdateDeviceListEvent", "解绑了设备")
                    // Only unbinding the device now shown changes local state: its entry is
                    // removed and the selection goes back to the first device. Unbinding any other
                    // device waits for the reload below.
                    if (currentDeviceId == updateDeviceListEvent.deviceId) {
                        currentDeviceId = ""
                        deviceList.removeAt(currentSelectedPosition)
                        currentSelectedPosition = 0
                        binding.viewPager.setCurrentItem(0, false)
                        val navigationItem = bottomNavi.menu.getItem(0)
                        bottomNavi.selectedItemId = navigationItem.itemId
                    }
                }
                "modifyDevice" -> {
                    //修改了设备
                    LogUtils.d("UpdateDeviceListEvent", "修改了设备")
                }
                "add" -> {
                    //获取新添加设备的位置和状态
                    LogUtils.d("UpdateDeviceListEvent", "添加了新设备")
                    // A newly added device has its position requested with needLocation true; the
                    // reply merges only if that id is in deviceList by then.
                    latestLocationAndStatus(updateDeviceListEvent.deviceId, true)
                }
            }
            //重新获取设备列表
            showLoading(R.string.loading, true)
            brasavelMainViewModel.fetchDeviceList()
        }
    }

    /**
     * A title of 0 shows the dialog's default text. The dialog is created on first use and only if
     * the fragment is attached to an activity; hiding it when it was never created does nothing.
     */
    fun showLoading(title: Int, isShow: Boolean) {
        if (isShow) {
            if (loadingDialog == null) {
                loadingDialog = activity?.let { LoadingDialog(it) }
            }
            if (title != 0) {
                loadingDialog?.showLoading(title)
            } else {
                loadingDialog?.showLoading()
            }
        } else {
            if (null != loadingDialog) {
                loadingDialog?.closeLoading()
            }
        }
    }

    /**
     * Writes the spinner flag for the device into the local store and reloads the list, so the
     * banner rebinds and swaps the refresh icon for the progress bar or back. deviceId must not be
     * null.
     */
    private fun updateLocationAnimation(deviceId: String?, isShow: Boolean) {
        DeviceUtils.instance.updateImageViewAnimationStatus(deviceId!!, isShow)
        deviceList.clear()
        deviceList = DeviceUtils.instance.queryAllNode()!!.toMutableList()
        if (deviceList.isNotEmpty()) {
            banner.setStartPosition(currentSelectedPosition)
            banner.setDatas(deviceList)
        }
    }

    /**
     * Builds the view model, starts the first device list fetch with a loading dialog, and sets up
     * the red dots, the five child pages and the bottom navigation. It must run before
     * initDataObserver, which reads brasavelMainViewModel.
     */
    fun initView(view: View) {
        LogUtils.d("---------->", "initView")
        brasavelMainViewModel =
            ViewModelProvider(this).get(FragmentBrasavelMainModel::class.java)
        emptyDialog = EmptyDeviceDialog(requireActivity())
        showLoading(R.string.loading, true)
        brasavelMainViewModel.fetchDeviceList()
        binding.mainToolBar.appBar.visibility = View.GONE
        binding.ptt.setOnClickListener(this)
        bottomNavi = binding.bottomNavigation
        bottomNavi.labelVisibilityMode = LABEL_VISIBILITY_LABELED
        // The dots are created before redCircleIsVisible sets them from the stored unread flags.
        initReadCircle()
        redCircleIsVisible()
        // The order of this list fixes the page indices: HOME 0, PTT 1, MESSAGE 2, CALL 3 and
        // SIGN_OUT 4, matching the companion's FRAGMENT values.
        val fragmentCreators = listOf(
            object : FragmentCreator {
                override fun createFragment(): HomeFragment {
                    return HomeFragment()
                }
            },
            object : FragmentCreator {
                override fun createFragment(): PttFragment = PttFragment()
            },
            object : FragmentCreator {
                override fun createFragment(): MessageFragment = MessageFragment()
            },
            object : FragmentCreator {
                override fun createFragment(): CallFragment = CallFragment()
            },
            object : FragmentCreator {
                override fun createFragment(): BrasavelSignOutFragment = BrasavelSignOutFragment()
            }
        )
        binding.viewPager.apply {
            // Pages change only through the bottom bar and buttons, never by swiping, and all five
            // stay alive off screen.
            isUserInputEnabled = false
            offscreenPageLimit = fragmentCreators.size
            adapter = FragmentAdapter(
                childFragmentManager,
                lifecycle,
                fragmentCreators
            )
        }
        // Each tab adjusts the toolbar and banner, moves the pager, records currentTabPage and
        // posts a BottomNavigationEvent. The listener always returns true, so the tapped item
        // becomes selected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            val navigationEvent = BottomNavigationEvent()
            when (item.itemId) {
                R.id.navigation_home -> {
                    binding.mainNestedScrollView.scrollTo(0, 0)
                    binding.mainToolBar.appBar.visibility = View.GONE
                    binding.mainBanner.visibility = View.VISIBLE
                    binding.viewPager.setCurrentItem(HOME_FRAGMENT, false)
                    navigationEvent.currentPage = "home"
                    currentTabPage = HOME_PAGE
                }
                // The location tab leaves the pager and currentTabPage unchanged and opens the map
                // screen for the current device only after both location permissions are granted;
                // with no current device it does nothing.
                R.id.navigation_location -> {
                    LogUtils.d(TAG, "navigation_location$currentDeviceId")
                    if (!currentDeviceId.isNullOrEmpty()) {
                        XXPermissions.with(this).apply {
                            //定位权限
                            permission(Manifest.permission.ACCESS_FINE_LOCATION)
                            permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        }.request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                if (allGranted) {
                                    LogUtils.d(TAG, "permissions, all")
                                    navigationEvent.currentPage = "location"
                                    startActivity(
                                        Intent(
                                            requireActivity(),
                                            Class.forName("sun.umeox.map.MapsActivity")
                                        ).putExtra("deviceId", currentDeviceId!!)
                                    )
                                } else {
                                    ToastUtil.showLongToast(
                                        getString(R.string.did_not_grant)
                                    )
                                }
                            }

                            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            }
                        })
                    }
                }
                R.id.navigation_message -> {
                    binding.mainNestedScrollView.scrollTo(0, 0)
                    binding.mainBanner.visibility = View.GONE
                    binding.mainToolBar.appBar.visibility = View.VISIBLE
                    binding.mainToolBar.headPicture.visibility = View.GONE
                    binding.mainToolBar.toolbarBack.visibility = View.VISIBLE
                    binding.mainToolBar.toolbarRight.visibility = View.VISIBLE
                    binding.mainToolBar.toolbarTitle.text = getString(R.string.main_bottom_message)
                    binding.viewPager.setCurrentItem(MESSAGE_FRAGMENT, false)
                    navigationEvent.currentPage = "message"
                    currentTabPage = MESSAGE_PAGE
                }
                R.id.navigation_call -> {
                    binding.mainNestedScrollView.scrollTo(0, 0)
                    binding.mainBanner.visibility = View.GONE
                    binding.mainToolBar.headPicture.visibility = View.GONE
                    binding.mainToolBar.appBar.visibility = View.VISIBLE
                    binding.mainToolBar.toolbarTitle.text = getString(R.string.main_bottom_call)
                    binding.mainToolBar.toolbarBack.visibility = View.VISIBLE
                    binding.mainToolBar.toolbarRight.visibility = View.VISIBLE
                    binding.viewPager.setCurrentItem(CALL_FRAGMENT, false)
                    navigationEvent.currentPage = "call"
                    currentTabPage = CALL_PAGE
                }
            }
            //发送底部导航切换事件
            EventBus.getDefault().post(navigationEvent)
            true
        }
        binding.open.setOnClickListener(this)
        binding.newMessage.setOnClickListener(this)
    }

    /**
     * Selects the bottom menu item whose index equals currentTabPage. That works for the home,
     * message and call values (0, 3 and 4), which match their menu positions.
     */
    private val bottomNavigationRunnable = object : Runnable {
        override fun run() {
            LogUtils.d(TAG, "currentTabPage== $currentTabPage")
            val appNavigationItem = bottomNavi.menu.getItem(currentTabPage)
            bottomNavi.selectedItemId = appNavigationItem.itemId
        }
    }

    /**
     * Sent when the map screen closes. It restores the normal layout and the tab that was active
     * before; PTT is handled separately because its menu item is index 2, not PTT_PAGE. The other
     * tabs are reselected through bottomNavigationRunnable 50 ms later on the navigation view's
     * queue.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mapFinishEvent(event: MapFinishEvent) {
        binding.mainLayout.background = resources.getDrawable(R.drawable.bottom_navigation_white_background)
        binding.bottomNavigation.visibility = View.VISIBLE
        binding.ptt.visibility = View.VISIBLE
        if (currentTabPage == PTT_PAGE) {
            binding.viewPager.setCurrentItem(PTT_FRAGMENT, false)
            val appNavigationItem = bottomNavi.menu.getItem(2)
            bottomNavi.selectedItemId = appNavigationItem.itemId
        } else {
            bottomNavi.postDelayed(bottomNavigationRunnable, 50)
        }
    }

    /**
     * The sticky event is removed first, so it is not delivered again on the next register; the
     * dots are then recomputed from the local store.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun newChat(event: NewFcmEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        redCircleIsVisible()
    }

    /**
     * Handles the PTT and sign-out buttons, the message button and the three banner views. Every
     * device action first checks that currentDeviceId is not null or empty, so it does nothing on
     * the placeholder page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ptt -> {
                // Selects menu item 2 and then sets the PTT layout and pager page 1;
                // currentTabPage becomes PTT_PAGE so mapFinishEvent can return to PTT.
                val appNavigationItem = bottomNavi.menu.getItem(2)
                bottomNavi.selectedItemId = appNavigationItem.itemId
                binding.mainNestedScrollView.scrollTo(0, 0)
                binding.mainBanner.visibility = View.GONE
                binding.mainToolBar.appBar.visibility = View.VISIBLE
                binding.mainToolBar.toolbarRight.visibility = View.VISIBLE
                binding.mainToolBar.headPicture.visibility = View.GONE
                binding.mainToolBar.toolbarTitle.text = getString(R.string.ptt_title)
                binding.viewPager.setCurrentItem(PTT_FRAGMENT, false)
                val navigationEvent = BottomNavigationEvent()
                navigationEvent.currentPage = "ptt"
                EventBus.getDefault().post(navigationEvent)
                currentTabPage = PTT_PAGE
            }
            // The sign-out page hides the banner, toolbar and PTT button and makes the bottom bar
            // invisible. Tapping a tab cannot bring it back; mapFinishEvent, a device list change
            // or SelectHomeEvent restores the normal layout.
            R.id.open -> {
                binding.mainLayout.background =
                    resources.getDrawable(R.drawable.bottom_navigation_background)
                binding.mainBanner.visibility = View.GONE
                binding.mainToolBar.appBar.visibility = View.GONE
                binding.mainToolBar.toolbarRight.visibility = View.GONE
                binding.bottomNavigation.visibility = View.INVISIBLE
                binding.ptt.visibility = View.GONE
                binding.mainToolBar.headPicture.visibility = View.GONE
                binding.viewPager.setCurrentItem(SIGN_OUT_FRAGMENT, false)
                val navigationEvent = BottomNavigationEvent()
                navigationEvent.currentPage = "sign_out"
                EventBus.getDefault().post(navigationEvent)
            }
            R.id.newMessage -> {
                if (!currentDeviceId.isNullOrEmpty()) {
                    startActivity(Intent(requireActivity(),
                        Class.forName("sun.umeox.chat.MainTabActivity")).putExtra("deviceId",
                        currentDeviceId!!).putExtra("currentFragment", "1"))
                }
            }
            // Starts a manual refresh: the device is saved in tempDeviceId, the spinner is shown,
            // the position request follows 2 seconds later and the spinner fallback two minutes
            // later. Removing earlier callbacks first means repeated taps restart both timers
            // rather than stacking them.
            R.id.updateImage -> {
                if (!currentDeviceId.isNullOrEmpty()) {
                    LogUtils.d("currentSelectedPosition", currentSelectedPosition)
                    tempDeviceId = currentDeviceId
                    showLoading(R.string.loading, true)
                    updateLocationAnimation(tempDeviceId!!, true)
                    stopAnimationHandler.removeCallbacks(stopAnimationRunnable)
                    stopAnimationHandler.postDelayed(stopAnimationRunnable, 120000)
                    refreshLocationHandler.removeCallbacks(refreshLocationRunnable)
                    refreshLocationHandler.postDelayed(refreshLocationRunnable, 2000)
                }
            }
            // Opens the bind-info screen for the device's holder and passes isAdmin as true only
            // when the stored permission equals 1.
            R.id.imageView -> {
                if (!currentDeviceId.isNullOrEmpty()) {
                    val deviceBean = DeviceUtils.instance.queryNode(currentDeviceId!!)
                    startActivity(Intent(requireActivity(),
                        Class.forName("sun.umeox.setting.ui.BindInfoActivity")).putExtra("holderId",
                        deviceBean!!.holderId).putExtra("isAdmin", deviceBean.permission == 1))
                }
            }
            R.id.details -> {
                if (!currentDeviceId.isNullOrEmpty()) {
                    startActivity(Intent(requireActivity(),
                        Class.forName("sun.umeox.map.MapsActivity")).putExtra("deviceId",
                        currentDeviceId!!))
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.home, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBrasavelMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pending runnables are removed before the binding is cleared, since each of them reads the
     * binding or the banner. Unregistering here means sticky events posted while the view is gone
     * wait until onStart registers again.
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
        _binding = null
    }

    /**
     * Moves the current device along with the banner and restarts the 2-second timer, so several
     * quick swipes produce one refresh, for the last page only.
     */
    override fun onPageSelected(position: Int) {
        currentSelectedPosition = position
        currentDeviceId = deviceList[currentSelectedPosition]!!.deviceId
        LogUtils.d("onPageSelected", "name ${deviceList[currentSelectedPosition]!!.deviceNickname}")
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.postDelayed(refreshRunnable, 2000)
    }

    /**
     * 申请权限返回结果的回调，每个权限都有一个结果，结果在int[] grantResults中
     * @param requestCode 跟请求权限时传入的requestCode是一致的
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        // The result is only logged, and only for PERMISSION_REQUEST; just the first entry of
        // grantResults is checked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.d("onRequestPermissionsResult", "onRequestPermissionsResult: 返回申请权限结果")
        if (requestCode == PERMISSION_REQUEST) {
            // 判断权限是否授权成功
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.d("onRequestPermissionsResult", "onRequestPermissionsResult: 申请权限已经同意")
            } else {
                LogUtils.d("onRequestPermissionsResult", "onRequestPermissionsResult: 申请权限已拒绝")
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Registration here brings in any sticky events posted while the fragment was stopped. A list
     * change that could not be applied earlier is retried once its event is stored.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (deviceListChangFlag) {
            if (updateDeviceListEvent != null) {
                upDataDeviceListInfo(updateDeviceListEvent!!)
            }
        }
    }

    /**
     * The view model is created in initView before initDataObserver attaches to its LiveData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
        initDataObserver()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * A location update for a device ends its spinner and asks for its position and status again
     * with needLocation false. The sticky event is removed before anything else, so it is handled
     * once even when the banner is not ready.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshLocation(updateEvent: LocationUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(updateEvent)
        LogUtils.d("LocationUpdateEvent", "LocationUpdateEvent")
        if (!updateEvent.deviceId.isNullOrEmpty()) {
            // banner 在设备列表首次返回后才初始化
            if (this::banner.isInitialized) {
                updateLocationAnimation(updateEvent.deviceId, false)
                latestLocationAndStatus(updateEvent.deviceId, false)
            }
        }
    }

    /**
     * The event is stored and the flag set before it is applied, so onStart can replay it if
     * upDataDeviceListInfo returns early.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun updateDeviceList(event: UpdateDeviceListEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        updateDeviceListEvent = event
        LogUtils.d("---------->", "updateDeviceList11111")
        deviceListChangFlag = true
        upDataDeviceListInfo(event)
    }

    /**
     * Returns to the home page and the first tab; the sticky event is not removed here, so it is
     * handled again on each register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun selectHomeEvent(event: SelectHomeEvent) {
        binding.viewPager.setCurrentItem(0, false)
        val appNavigationItem = bottomNavi.menu.getItem(0)
        bottomNavi.selectedItemId = appNavigationItem.itemId
    }

    /**
     * Opens the following-selection screen from the toolbar's right button.
     */
    fun initData() {
        binding.mainToolBar.toolbarRight.setOnClickListener {
            StartActivityUtil.runActivity(requireActivity(),
                "sun.umeox.setting.ui.SelectFollowingActivity")
        }
        DeviceUtils.instance.queryAllNode()
    }

    /**
     * Shows the dialog created in initView, so it must not be called before initView.
     */
    fun showEmptyDialog() {
        emptyDialog.show()
    }

    /**
     * The FRAGMENT values are pager indices in the order of fragmentCreators. The PAGE values are
     * stored in currentTabPage; for home, message and call they equal the bottom menu index that
     * bottomNavigationRunnable selects.
     */
    companion object {
        //FRAGMENT;
        const val FRAGMENT_TAG = "ActivityFragment"
        const val HOME_FRAGMENT = 0
        const val PTT_FRAGMENT = 1
        const val MESSAGE_FRAGMENT = 2
        const val CALL_FRAGMENT = 3
        const val SIGN_OUT_FRAGMENT = 4

        //bottomNavigation PAGE;
        const val HOME_PAGE = 0
        const val PTT_PAGE = 5
        const val MESSAGE_PAGE = 3
        const val CALL_PAGE = 4
        const val SIGN_OUT_PAGE = 6
        const val TAG = "BrasavelMainFragment"

        fun getInstance() = BrasavelMainFragment()
    }
}
