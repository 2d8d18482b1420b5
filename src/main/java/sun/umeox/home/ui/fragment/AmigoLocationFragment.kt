/*
 * Shows one watch's position on a Google map, with its name, battery, last update time, address
 * and safe zones, and draws walking routes between zones and from the watch to a chosen zone. A
 * ViewpageChangEvent sets the current device id. refreshDeviceInfo then fills the header from the
 * stored DeviceBean and asks for fences, and a delayed runnable asks MapViewModel for the latest
 * position and current status. The LiveData observers registered in initData take the results.
 * setCurrentBattery merges the two results into deviceBean and saves it, and the position result
 * also triggers the map drawing. viewModel is assigned in initView() and must exist before
 * initData registers its observers. A per-device Hawk flag, set once a route end is picked, makes
 * later position results draw a route instead of the plain zone view.
 */
package sun.umeox.home.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.orhanobut.hawk.Hawk
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.databinding.FragmentAmigoLocationBinding
import sun.brasavel.base.event.LocationUpdateEvent
import sun.brasavel.base.event.MapFinishEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.DeviceCurrentStatus
import sun.brasavel.base.main.entity.LatestPosition
import sun.brasavel.base.map.entity.PopEntity
import sun.umeox.base.map.umeoxinterface.GoogleMapView
import sun.umeox.base.map.umeoxinterface.MapInterface
import sun.umeox.map.util.MapUtil
import sun.umeox.base.map.viewmodel.MapViewModel
import sun.brasavel.base.setting.entity.GetFence
import sun.brasavel.base.util.DateUtils
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.PopWindowUtil
import sun.umeox.home.R
import sun.umeox.home.ui.event.ViewpageChangEvent
import sun.umeox.map.adapter.MapPopViewAdapter
import sun.umeox.map.util.DirectionsJSONParser
import java.util.Timer
import java.util.TimerTask

/**
 * Map screen fragment that acts as its own map-ready, click, map-click and fence-popup item
 * listener.
 */
class AmigoLocationFragment :
    BaseFragment<FragmentAmigoLocationBinding>(), OnMapReadyCallback,
    View.OnClickListener, MapInterface.MapOnClickListener,
    PopWindowUtil.Companion.PopOnItemClickListener {

    /**
     * Obtained with the activity as owner, so every fragment of the same activity that does the
     * same shares this instance; being lateinit, any use before initView() throws.
     */
    private lateinit var viewModel: MapViewModel
    private val TAG = "AmigoLocationFragment"
    private var currentDeviceId: String? = null
    private var deviceBean: DeviceBean? = null
    private var currentFenceList: List<GetFence>? = null
    private var settingView: View? = null
    private var isOpen = true
    /**
     * Rebuilt from currentFenceList on each popup open; the entry picked as start is removed so it
     * cannot also be picked as end.
     */
    private var popEntityList = mutableListOf<PopEntity>()
    private var currentSelectPosition = 0
    /**
     * startLat is set by the first popup pick and endLat by the second; endLat is also the
     * destination of the watch-to-zone route.
     */
    private var startLat: LatLng? = null
    private var endLat: LatLng? = null
    private var latestPosition: LatestPosition? = null
    /**
     * setCurrentBattery runs only when both flags are true. The position flag starts false and is
     * cleared whenever the selected device changes, so no merge happens until that device's own
     * position arrives.
     */
    private var getLatestPositionResultFlag: Boolean = false
    private var getCurrentStatusResultFlag: Boolean = true
    private var currentStatus: DeviceCurrentStatus? = null
    private var lastSelectedDeviceId: String? = null
    /**
     * Passed to the map drawing calls as their clear request and reset to false after each
     * latest-position result.
     */
    private var isNeedClearMap = false
    private var mMapView: MapInterface? = null
    private var mTimer: Timer? = null
    private var mTask: TimerTask? = null
    /**
     * Device id carried by the last LocationUpdateEvent; only a match with currentDeviceId ends
     * the refresh animation early.
     */
    private var receiveRefreshEventId: String? = null

    /**
     * Both handlers post to the main thread, and every post is preceded by removeCallbacks, so at
     * most one instance of each runnable is pending.
     */
    private val imageRefreshHandler = Handler(Looper.getMainLooper())
    private val stopAnimationHandler = Handler(Looper.getMainLooper())
    private var mDeviceToEndFenTime = false

    /**
     * Runs 500 ms after refreshLatestPosition. It swaps the refresh button for the progress view
     * and requests data with normal set to true.
     */
    private val imageRefreshRunnable = Runnable {
        LogUtils.d("refreshDevicePosition", "手动刷新手表位置")
        binding.amigoUpdateImage.visibility = View.GONE
        binding.amigoLocationRefresh.visibility = View.VISIBLE
        getPositionAndBattery(true)

    }
    /**
     * Undoes the swap and requests data again with normal set to false. It fires 120000 ms (3 * 40
     * * 1000) after a tap or page change, or earlier via autoRefreshLocation.
     */
    private val stopAnimationRunnable = Runnable {
        stopAutoRefreshLocation()
    }

    override fun getPresenter(): BasePresenter? = null


    override fun onMapReady(googleMap: GoogleMap) {
        LogUtils.d(TAG, "onMapReady")
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.amigoUpdateImage -> {
                // A tap schedules a refresh and restarts the two-minute countdown; removing first
                // means repeated taps push the countdown back instead of stacking several runs.
                refreshLatestPosition()
                stopAnimationHandler.removeCallbacks(stopAnimationRunnable)
                stopAnimationHandler.postDelayed(stopAnimationRunnable, 3 * 40 * 1000)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Releases the map and timers and dismisses the popup. It removes both pending runnables so
     * they cannot reach binding after the view is gone, then posts MapFinishEvent with "success"
     * before leaving EventBus.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mMapView!!.onMapDestroy()
        super.onDestroy()

        mTask?.cancel()
        mTimer?.cancel()
        LogUtils.d(TAG, "mapFinishEvent")
        val mapFinishEvent = MapFinishEvent()
        mapFinishEvent.event = "success"
        PopWindowUtil.disMiss()
        imageRefreshHandler.removeCallbacks(imageRefreshRunnable)
        stopAnimationHandler.removeCallbacks(stopAnimationRunnable)
        EventBus.getDefault().post(mapFinishEvent)
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        // Lifecycle calls are forwarded to the map view; on resume the map is made clickable
        // again.
        mMapView!!.onMapPause()
        super.onPause()
    }

    override fun onResume() {
        mMapView!!.onMapResume()
        super.onResume()
        mMapView?.setMapClickAble(true)
    }


    override fun onMapClick(lng: LatLng?) {
        LogUtils.d(TAG, "onMapClick+" + lng?.latitude + " + " + lng?.longitude)
    }

    /**
     * Two-step route selection keyed on the popup title. While the title reads map_from, the pick
     * becomes the start, is removed from the list and the title switches to map_to. The next pick
     * becomes the end: the title is reset for the next round, the popup closes, and a walking
     * route is requested.
     */
    override fun setOnItemPopClickListener(
        radius: Int,
        position: Int,
        itemLat: Double,
        itemLon: Double
    ) {
        if (PopWindowUtil.getPopWindowTitle() == getString(R.string.map_from)) {   //选择起点
            // position indexes popEntityList as currently shown, which after the first pick is one
            // entry shorter than the fence list.
            popEntityList.removeAt(position)
            PopWindowUtil.setPopTitle(getString(R.string.map_to))
            PopWindowUtil.notifyData(popEntityList)
            startLat = LatLng(itemLat, itemLon)
            mMapView?.showSecurityZoneNoAvatar(
                requireActivity(),
                radius,
                itemLat, itemLon, false, false
            )
        } else {//   选择终点
            PopWindowUtil.setPopTitle(getString(R.string.map_from))
            PopWindowUtil.disMiss()
            endLat = LatLng(itemLat, itemLon)
            mMapView?.showSecurityZoneNoAvatar(
                requireActivity(),
                radius, itemLat, itemLon, false, false
            )
            // Coordinates are sent as "lat,lng" text, so a start of 22.5, 114.0 becomes
            // "22.5,114.0".
            viewModel.getDirections(
                "${startLat!!.latitude},${startLat!!.longitude}", "${endLat!!.latitude},${endLat!!.longitude}",
                "walking"
            )
            // The key is per device: device id "123" gives "pinkRedIco123". Hawk stores it
            // persistently, so later position results for that device take the route branch in the
            // position observer, even in a new fragment instance.
            Hawk.put("pinkRedIco$currentDeviceId", true)
            getDirectionsDeviceToFen()
        }
    }

    /**
     * 从手表到安全区域的路径规划
     */
    private fun getDirectionsDeviceToFen() {
        // Leaves without a request when there is no position or MapUtil rejects its coordinates.
        if (latestPosition != null) {
            if (!MapUtil.latLngIsLegal(latestPosition!!.latitude, latestPosition!!.longitude)) {
                return@getDirectionsDeviceToFen
            }
        } else {
            return@getDirectionsDeviceToFen
        }
        // endLat lives only in this instance. When the stored flag is true but no end was picked
        // here, no route request is made.
        if (endLat != null) {
            viewModel.getDirectionsDeviceToFen(
                "${latestPosition!!.latitude},${latestPosition!!.longitude}",
                "${endLat!!.latitude},${endLat!!.longitude}", "walking"
            )
        }
    }

    /**
     * The host hands over its settings icon. The icon is shown only while currentFenceList holds
     * fences, which the fence observer allows only for two or more. This must run before
     * showRightPopWindow, which dereferences settingView.
     */
    fun setRightSettingIco(view: View) {
        settingView = view
        if (currentFenceList != null && !currentFenceList.isNullOrEmpty()) {
            settingView!!.visibility = View.VISIBLE
        } else {
            settingView!!.visibility = View.GONE
        }
    }

    /**
     * Does nothing with zero or one fence. Otherwise it rebuilds one popup entry per fence (name,
     * centre, radius) and toggles the popup anchored at the settings icon.
     */
    fun showRightPopWindow(view: View) {
        if (currentFenceList != null && !currentFenceList.isNullOrEmpty()) {
            popEntityList.clear()
            for (getFence in currentFenceList!!) {
                val popEntity = PopEntity()
                popEntity.itemString = getFence.fence.name
                popEntity.itemLat = getFence.fence.latitude
                popEntity.itemLon = getFence.fence.longitude
                popEntity.radius = getFence.fence.radius
                popEntityList.add(popEntity)
            }
            PopWindowUtil.showOrDisMissPop(requireActivity(), settingView!!, popEntityList)
        }

    }





    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are re-registered
     * for a new one.
     */
    override fun initData() {
        viewModel.getResult.observe(viewLifecycleOwner) {
        }
        // Null or empty results are ignored. A parse failure prints the stack trace and draws no
        // line.
        viewModel.getDirectionsResult.observe(viewLifecycleOwner, Observer<String?> { result ->
            if (result != null && result.isNotEmpty()) {
                try {
                    val jObject = JSONObject(result)
                    val directionsList = DirectionsJSONParser().parse(jObject)
                    mMapView?.directionsLine(directionsList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        // The total time from the parsed route feeds a MapPopViewAdapter installed as the info
        // window adapter. showDirectionsTime then draws the watch at latestPosition with that
        // time, so latestPosition must be non-null.
        viewModel.getDirectionsDeviceToFenResult.observe(viewLifecycleOwner) { result ->
            LogUtils.d("手表到安全区域的路径规划结果", result)
            if (!result.isNullOrEmpty()) {
                LogUtils.d("directionsSuccess Device to fen", result)

                try {
                    val jObject = JSONObject(result)
                    val fromDeviceToFenTotalTime =
                        DirectionsJSONParser().totalTime(jObject)
                    LogUtils.d("fromDeviceToFenTotalTime", fromDeviceToFenTotalTime)
                    mMapView!!.setInfoWindowAdapter(
                        MapPopViewAdapter(
                            requireActivity(),
                            fromDeviceToFenTotalTime
                        )
                    )
                    // This draw clears the map, so the route line and zone circles go only when the
                    // fragment asks for a clear; showDirectionsTime below draws the watch's marker.
                    if (isNeedClearMap) mMapView!!.showTrackPosistionWithoutRadius(
                        LatLng(
                            latestPosition!!.latitude,
                            latestPosition!!.longitude
                        )
                    )
                    mMapView?.showDirectionsTime(
                        requireActivity(),
                        deviceBean,
                        latestPosition!!.latitude,
                        latestPosition!!.longitude,
                        0,
                        false,
                        isNeedClearMap,
                        fromDeviceToFenTotalTime
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        viewModel.getAlarmStatusResult.observe(viewLifecycleOwner,
            Observer<DeviceBean> {
                LogUtils.d("获取围栏告警信息 getAlarmStatusResult")
                // A non-null alarm status is written to local storage through DeviceUtils.
                if (it != null) {
                    DeviceUtils.instance.updateAlarmStatusNode(it)
                }
            })
        viewModel.getSafeResult.observe(viewLifecycleOwner, Observer {
            // With more than one fence, the list is kept for the selection popup and nothing is
            // drawn here. With exactly one, it is drawn directly and currentFenceList is
            // cleared.
            currentFenceList = null
            if (!(it.isNullOrEmpty()) && it.size > 1) {
                currentFenceList = mutableListOf()
                PopWindowUtil.setPopOnItemClickListener(this)
                currentFenceList = it

            } else if (!it.isNullOrEmpty()) {
                for (getFence in it) {
                    mMapView?.showSecurityZoneNoAvatar(
                        requireActivity(),
                        getFence.fence.radius,
                        getFence.fence.latitude,
                        getFence.fence.longitude,
                        false,
                        false
                    )
                }
            }
            // Re-syncs the settings icon after every fence result; zero or one fence hides it.
            setRightSettingIcoIsVisible()
        })
        // Stores the position, raises its flag and tries the merge. It then routes to the chosen
        // zone or draws watch and zones, and finally clears isNeedClearMap.
        viewModel.getLatestPositionResult.observe(viewLifecycleOwner) {
            if (it != null) {
                latestPosition = LatestPosition()
                latestPosition = it
                getLatestPositionResultFlag = true
                setCurrentBattery(latestPosition, currentStatus)
                // With false as the default, a device that never had a route end picked takes the
                // zone-drawing branch.
                if (Hawk.get(
                        "pinkRedIco$currentDeviceId",
                        false
                    ) as Boolean
                ) {
                    getDirectionsDeviceToFen()
                } else {
                    //显示宝贝位置和安全区域
                    mMapView?.showSecurityZone(
                        requireActivity(),
                        deviceBean,
                        latestPosition!!.latitude,
                        latestPosition!!.longitude,
                        0, false, isNeedClearMap
                    )
                }
                isNeedClearMap = false
            }
        }
        // Status and position each try the merge after storing their result, so whichever of the
        // pair arrives second performs it.
        viewModel.getCurrentStatusResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                LogUtils.d(
                    "getCurrentStatusResult observe ",
                    it.toString()
                )
                currentStatus = it
                getCurrentStatusResultFlag = true
                setCurrentBattery(latestPosition, currentStatus)
            }
        })
    }


    override fun initView() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.amigoUpdateImage.setOnClickListener(this)
        viewModel = ViewModelProvider(requireActivity()).get(MapViewModel::class.java)

    }

    /**
     * 从手表获取定位
     */
    private fun getPositionAndBattery(normal: Boolean) {
        // Position and status are always requested as a pair; normal is true from the delayed
        // refresh and false from the stop path.
        viewModel.getLatestPosition(currentDeviceId, normal)
        viewModel.getCurrentStatus(currentDeviceId)
    }

    private fun refreshDeviceInfo() {
        // Does nothing while no device is selected; otherwise it reads the stored DeviceBean and
        // fills the header from it.
        currentDeviceId?.let { deviceId ->
            deviceBean = DeviceUtils.instance.queryNode(deviceId)
            binding.amigoBatteryText.text =
                String.format(getString(R.string.test_battery), deviceBean!!.battery)
            if (deviceBean!!.deviceNickname.isNullOrEmpty()) {
                binding.amigoName.text = getString(R.string.baby)
            } else {
                binding.amigoName.text = deviceBean!!.deviceNickname
            }
            if (deviceBean!!.lastUpdateTime.isNullOrEmpty()) {
                binding.amigoUpdateTime.text = ""
            } else {
                // Shows characters at indices 5 through 15 of the stored time, so the string needs
                // at least 16 characters.
                binding.amigoUpdateTime.text = String.format(
                    getString(R.string.latest_update),
                    deviceBean?.lastUpdateTime?.substring(5, 16)
                )
            }

            // The address comes from the stored coordinates and is written straight into the
            // address text view.
            viewModel.getAddressFromLocal(
                deviceBean!!.latitude,
                deviceBean!!.longitude,
                binding.amigoAddress
            )  //这里更新本地的地址信息
            GlideUtils.loadImage(requireActivity(), deviceBean!!.holderAvatar, binding.amigoHeadImageView,R.mipmap.ptt_default_pic,R.mipmap.ptt_default_pic)
            val battery = deviceBean!!.battery
            // Battery maps to five image levels: 76 and above is 0, 60 is 1, 40 is 2, 10 is 3, and
            // 9 or any negative value is 4.
            if (battery >= 76) {
                binding.amigoBatteryImage.setImageLevel(0)
            } else if (battery in 51..75) {
                binding.amigoBatteryImage.setImageLevel(1)
            } else if (battery in 26..50) {
                binding.amigoBatteryImage.setImageLevel(2)
            } else if (battery in 10..25) {
                binding.amigoBatteryImage.setImageLevel(3)
            } else {
                binding.amigoBatteryImage.setImageLevel(4)
            }
            //更新围栏信息
            viewModel.getFence(currentDeviceId)
        }
    }

    /**
     * Debounces refreshes: calls within 500 ms of each other collapse into a single run of
     * imageRefreshRunnable.
     */
    private fun refreshLatestPosition() {
        imageRefreshHandler.removeCallbacks(imageRefreshRunnable)
        imageRefreshHandler.postDelayed(imageRefreshRunnable, 500)
    }


    /**
     * 收到推送刷新位置
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun autoRefreshLocation(event: LocationUpdateEvent) {
        // Sticky delivery lets an event posted before registration still arrive. Removing it
        // afterwards stops it being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event)
        receiveRefreshEventId = event.deviceId
        LogUtils.d("refreshDevicePosition", "收到cmd = 12,需要刷新位置 deviceId =${receiveRefreshEventId}")
        if (receiveRefreshEventId == currentDeviceId) {
            stopAutoRefreshLocation()
        }
    }

    /**
     * Shared end of the refresh cycle for the timeout, the push event and the two-minute runnable.
     */
    private fun stopAutoRefreshLocation() {
        binding.amigoUpdateImage.visibility = View.VISIBLE
        binding.amigoLocationRefresh.visibility = View.GONE
        getPositionAndBattery(false)
    }

    /**
     * 实时刷新当前宝贝位置
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getLocationEvent(event: ViewpageChangEvent) {
        // Switching devices invalidates the old position, so the merge waits for the new device's
        // position.
        if (event.currentDeviceId != currentDeviceId) getLatestPositionResultFlag = false
        currentDeviceId = event.currentDeviceId
        if (latestPosition == null) {
            lastSelectedDeviceId = event.currentDeviceId
        }
        // Refreshes the header and fences now, schedules the position request in 500 ms and
        // restarts the two-minute countdown.
        refreshDeviceInfo()
        refreshLatestPosition()
        //两分钟后停止刷新动画
        stopAnimationHandler.removeCallbacks(stopAnimationRunnable)
        stopAnimationHandler.postDelayed(stopAnimationRunnable, 3 * 40 * 1000)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hawk is built once per process, so the flag reads and writes above can rely on it.
        if (!Hawk.isBuilt()) {
            Hawk.init(requireActivity()).build()
        }
        // Empty placeholders keep the two fields non-null before the first results arrive.
        currentStatus = DeviceCurrentStatus()
        latestPosition = LatestPosition()
        mMapView = GoogleMapView(requireActivity())
        mMapView!!.onMapCreate(savedInstanceState)
        mMapView!!.requestLocation()
        // The map goes in at index 0, beneath the overlay children, and -1 is MATCH_PARENT for
        // both width and height.
        binding.layoutMap.addView(
            mMapView as View, 0, ViewGroup.LayoutParams(
            -1, -1))
        mMapView!!.setMapOnClickListener(this)

    }

    /**
     * 对比latestPosition和currentStatus 哪个时间更新
     */
    private fun setCurrentBattery(
        latestPosition: LatestPosition?, currentStatus: DeviceCurrentStatus?
    ) {
        // If the position's parsed time is later than currentTime, all five fields come from the
        // position. Otherwise coordinates and update time still come from the position, battery
        // comes from status unless negative (-1 falls back to the position's battery), and online
        // status becomes 1 or 2. Either way the bean is saved.
        if (getLatestPositionResultFlag && getCurrentStatusResultFlag) {
            val latestPositionDate =
                DateUtils.stringTime2Timestamp(latestPosition!!.lastUpdateTime)
            val currentStatusDate = currentStatus!!.currentTime

            if (latestPositionDate > currentStatusDate) {
                deviceBean!!.lastUpdateTime = latestPosition.lastUpdateTime
                deviceBean!!.longitude = latestPosition.longitude
                deviceBean!!.latitude = latestPosition.latitude
                deviceBean!!.battery = latestPosition.battery
                deviceBean!!.onlineStatus = latestPosition.onlineStatus
                //更新数据库
                DeviceUtils.instance.updateDeviceLocationInfo(deviceBean!!)
            } else {
                LogUtils.d("设置----->获取当前状态", currentStatus.currentTime)
                //设置当前宝贝的位置
                deviceBean!!.lastUpdateTime = latestPosition.lastUpdateTime
                deviceBean!!.longitude = latestPosition.longitude
                deviceBean!!.latitude = latestPosition.latitude

                deviceBean!!.battery =
                    if (currentStatus.battery >= 0) currentStatus.battery else latestPosition.battery
                deviceBean!!.onlineStatus = if (currentStatus.isOnline) 1 else 2
                //更新数据库
                DeviceUtils.instance.updateDeviceLocationInfo(deviceBean!!)
            }
        }
    }

    /**
     * Like setRightSettingIco but null-safe, because a fence result can arrive before the host has
     * handed over the icon.
     */
    private fun setRightSettingIcoIsVisible() {
        if (currentFenceList != null && !currentFenceList.isNullOrEmpty()) {
            if (settingView != null)
                settingView!!.visibility = View.VISIBLE
        } else {
            if (settingView != null)
                settingView!!.visibility = View.GONE
        }
    }


    /**
     * Asks for camera and microphone and opens the PTT screen by class name with the device id.
     * Only a success flag of true opens it, and denial does nothing.
     */
    private fun requestAppPermissions(info: DeviceBean) {
        XXPermissions.with(requireActivity()).apply {
            permission(Manifest.permission.CAMERA)
            permission(Manifest.permission.RECORD_AUDIO)
            request(object :
                OnPermissionCallback {
                override fun onGranted(
                    permission: MutableList<String>,
                    success: Boolean
                ) {
                    if (success) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                Class.forName("sun.umeox.call.ui.PttActivity")
                            )
                                .putExtra("deviceId", info.deviceId)
                        )
                    }
                }

                override fun onDenied(permission: MutableList<String>, noAsk: Boolean) {
                }
            })
        }
    }

    /**
     * Asks only for the microphone and opens the chat screen on tab "2"; a null device bean opens
     * nothing.
     */
    private fun requestChatPermissions(deviceBean: DeviceBean?) {
        XXPermissions.with(requireActivity()).apply {
            permission(Manifest.permission.RECORD_AUDIO)
            request(object :
                OnPermissionCallback {
                override fun onGranted(
                    permission: MutableList<String>,
                    success: Boolean
                ) {
                    if (success) {
                        if (deviceBean != null) {
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    Class.forName("sun.umeox.chat.MainTabActivity")
                                )
                                    .putExtra("deviceId", deviceBean.deviceId)
                                    .putExtra("currentFragment", "2")
                            )
                        }
                    }
                }

                override fun onDenied(permission: MutableList<String>, noAsk: Boolean) {
                }
            })
        }
    }

    /**
     * Like the PTT overload, but opens the outgoing call screen and also passes callType under
     * "type".
     */
    private fun requestAppPermissions(info: DeviceBean, callType: String) {
        XXPermissions.with(requireActivity()).apply {
            permission(Manifest.permission.CAMERA)
            permission(Manifest.permission.RECORD_AUDIO)
            request(object :
                OnPermissionCallback {
                override fun onGranted(
                    permission: MutableList<String>,
                    success: Boolean
                ) {
                    if (success) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                Class.forName("sun.umeox.call.ui.OutActivity")
                            )
                                .putExtra("deviceId", info.deviceId).putExtra("type", callType)
                        )
                    }
                }

                override fun onDenied(permission: MutableList<String>, noAsk: Boolean) {
                }
            })
        }
    }

}
