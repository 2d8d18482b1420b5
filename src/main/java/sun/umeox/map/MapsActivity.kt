package sun.umeox.map

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.maps.model.LatLng
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import org.json.JSONObject

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.LatestPosition
import sun.brasavel.base.setting.entity.GetFence
import sun.umeox.base.map.umeoxinterface.GoogleMapView
import sun.umeox.base.map.umeoxinterface.MapInterface
import sun.umeox.base.map.viewmodel.MapViewModel
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.map.adapter.BannerImageAdapter
import sun.umeox.map.adapter.MapPopViewAdapter
import sun.umeox.map.databinding.MapActivityBinding
import sun.umeox.map.holder.BannerImageHolder
import sun.umeox.map.util.DirectionsJSONParser
import sun.umeox.map.util.MapUtil

/**
 * 定位页面 (the location map)
 * Shows the watch's latest position with its info window, its safe zones as circles, and on the
 * route button the walking route from the watch to its nearest safe zone with the travel time.
 * The banner pages through the bound watches; refresh asks the watch for a new position; the
 * toolbar button switches between the normal and the satellite map. Opened with "deviceId"; with
 * none (the guest map) it only centres on the phone's own position.
 */
@Route(path = "/map/AmigoMapActivity")
class MapsActivity : BaseActivity<MapActivityBinding, MapViewModel>(), View.OnClickListener,
    MapInterface.MapOnClickListener, MapInterface.OnMapReadyListener {

    private val TAG = "MapsActivity"
    private var deviceId: String? = null
    private var deviceBean: DeviceBean? = null
    private var deviceList: List<DeviceBean> = listOf()
    private var latestPosition: LatestPosition? = null
    private var fenceList: List<GetFence> = listOf()
    private var mapReady = false
    private var mMapView: MapInterface? = null

    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.back.setOnClickListener { finish() }
        binding.toolbar.toolbarTitle.text = getString(R.string.main_bottom_location)
        binding.toolbar.toolbarRight.text = getString(R.string.map_type)
        binding.toolbar.toolbarRight.setOnClickListener(this)
        binding.refreshImage.setOnClickListener(this)
        binding.line.setOnClickListener(this)
        binding.chat.setOnClickListener(this)
        binding.phone.setOnClickListener(this)
        binding.ptt.setOnClickListener(this)
        binding.refreshAnimation.visibility = View.GONE

        mMapView = GoogleMapView(this)
        mMapView!!.onMapCreate(savedInstanceState)
        mMapView!!.requestLocation()
        binding.layoutMap.addView(
            mMapView as View, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        mMapView!!.setMapOnClickListener(this)
        mMapView!!.setOnMapReadyListener(this)
        initBanner()
    }

    /**
     * One banner page per bound watch; the page shown is the watch the map follows.
     */
    private fun initBanner() {
        deviceList = DeviceUtils.instance.queryAllNode() ?: listOf()
        if (deviceList.isEmpty()) {
            binding.banner.visibility = View.GONE
            binding.mapBottomView.visibility = View.GONE
            return
        }
        if (deviceId.isNullOrEmpty()) {
            deviceId = deviceList[0].deviceId
        }
        val adapter = object : BannerImageAdapter<DeviceBean>(deviceList) {
            override fun onBindView(holder: BannerImageHolder, data: DeviceBean, position: Int, size: Int) {
                holder.name.text = if (data.deviceNickname.isEmpty()) getString(R.string.baby) else data.deviceNickname
                holder.battery.text = "${data.battery}%"
                holder.heart.text = data.heartRate.toString()
                holder.steps.text = data.stepValue.toString()
                holder.status.text = getString(if (data.onlineStatus == 1) R.string.online else R.string.offline)
                GlideUtils.loadImage(
                    this@MapsActivity, data.holderAvatar, holder.imageView,
                    R.mipmap.ptt_default_pic, R.mipmap.ptt_default_pic
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        val banner = binding.banner as Banner<DeviceBean, BannerImageAdapter<DeviceBean>>
        banner.isAutoLoop(false)
        banner.setAdapter(adapter, false)
        val start = deviceList.indexOfFirst { it.deviceId == deviceId }
        if (start > 0) {
            banner.setCurrentItem(start, false)
        }
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (position in deviceList.indices && deviceList[position].deviceId != deviceId) {
                    deviceId = deviceList[position].deviceId
                    loadDevice()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initData() {
        viewModel.getLatestPositionResult.observe(this, Observer {
            binding.refreshAnimation.visibility = View.GONE
            binding.refreshImage.visibility = View.VISIBLE
            if (it != null) {
                latestPosition = it
                showWatch()
            }
        })
        viewModel.getCurrentStatusResult.observe(this, Observer {
            if (it != null && it.battery >= 0) {
                deviceBean?.battery = it.battery
            }
        })
        viewModel.getSafeResult.observe(this, Observer {
            fenceList = it ?: listOf()
            showFences()
        })
        viewModel.getDirectionsDeviceToFenResult.observe(this, Observer { result ->
            if (result.isNullOrEmpty() || latestPosition == null) {
                return@Observer
            }
            try {
                val json = JSONObject(result)
                val totalTime = DirectionsJSONParser().totalTime(json)
                mMapView?.setInfoWindowAdapter(MapPopViewAdapter(this, totalTime))
                mMapView?.showDirectionsTime(
                    this, deviceBean, latestPosition!!.latitude, latestPosition!!.longitude,
                    0, false, true, totalTime
                )
                mMapView?.directionsLine(DirectionsJSONParser().parse(json))
            } catch (e: Exception) {
                LogUtils.e(TAG, "directions: $e")
            }
        })
    }

    override fun onMapReady() {
        mapReady = true
        loadDevice()
    }

    /**
     * Shows the stored state of the followed watch at once, then asks the server for its latest
     * position, status and safe zones.
     */
    private fun loadDevice() {
        val id = deviceId
        if (id.isNullOrEmpty()) {
            return
        }
        deviceBean = DeviceUtils.instance.queryNode(id)
        latestPosition = null
        fenceList = listOf()
        mMapView?.clear()
        binding.title.text = deviceBean?.deviceNickname?.ifEmpty { getString(R.string.baby) }
        binding.subtitle.text = ""
        val bean = deviceBean
        if (bean != null && MapUtil.latLngIsLegal(bean.latitude, bean.longitude)) {
            mMapView?.moveToCenter(bean.latitude, bean.longitude)
        }
        viewModel.getLatestPosition(id, false)
        viewModel.getCurrentStatus(id)
        viewModel.getFence(id)
    }

    private fun showWatch() {
        val position = latestPosition ?: return
        if (!mapReady) {
            return
        }
        mMapView?.showSecurityZone(this, deviceBean, position.latitude, position.longitude, 0, false, true)
        if (MapUtil.latLngIsLegal(position.latitude, position.longitude)) {
            viewModel.getAddressFromLocal(position.latitude, position.longitude, binding.subtitle)
        }
        showFences()
    }

    private fun showFences() {
        if (!mapReady) {
            return
        }
        for (getFence in fenceList) {
            mMapView?.showSecurityZoneNoAvatar(
                this, getFence.fence.radius, getFence.fence.latitude, getFence.fence.longitude,
                false, false
            )
        }
    }

    /**
     * The walking route from the watch to the nearest safe zone.
     */
    private fun showRouteToNearestFence() {
        val position = latestPosition
        if (position == null || !MapUtil.latLngIsLegal(position.latitude, position.longitude) || fenceList.isEmpty()) {
            return
        }
        val results = FloatArray(1)
        val nearest = fenceList.minByOrNull {
            android.location.Location.distanceBetween(
                position.latitude, position.longitude, it.fence.latitude, it.fence.longitude, results
            )
            results[0]
        } ?: return
        viewModel.getDirectionsDeviceToFen(
            "${position.latitude},${position.longitude}",
            "${nearest.fence.latitude},${nearest.fence.longitude}", "walking"
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_right -> mMapView?.let { it.setMapType(!it.isSatelliteMap()) }
            R.id.refreshImage -> {
                val id = deviceId ?: return
                binding.refreshImage.visibility = View.GONE
                binding.refreshAnimation.visibility = View.VISIBLE
                viewModel.getLatestPosition(id, true)
                viewModel.getCurrentStatus(id)
            }
            R.id.line -> showRouteToNearestFence()
            R.id.chat -> openWithPermissions(
                arrayOf(Manifest.permission.RECORD_AUDIO), "sun.umeox.chat.MainTabActivity", "2"
            )
            R.id.phone -> openWithPermissions(
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                "sun.umeox.call.ui.OutActivity", null, "1"
            )
            R.id.ptt -> openWithPermissions(
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                "sun.umeox.call.ui.PttActivity", null
            )
        }
    }

    /**
     * Opens the chat, call or talk screen for the followed watch once every permission is granted.
     */
    private fun openWithPermissions(permissions: Array<String>, target: String, currentFragment: String?, type: String? = null) {
        val id = deviceId ?: return
        XXPermissions.with(this).permission(*permissions).request(object : OnPermissionCallback {
            override fun onGranted(granted: MutableList<String>, all: Boolean) {
                if (all) {
                    val intent = Intent(this@MapsActivity, Class.forName(target)).putExtra("deviceId", id)
                    if (currentFragment != null) {
                        intent.putExtra("currentFragment", currentFragment)
                    }
                    type?.let { intent.putExtra("type", it) }
                    startActivity(intent)
                }
            }

            override fun onDenied(denied: MutableList<String>, never: Boolean) {
            }
        })
    }

    override fun onMapClick(latLng: LatLng?) {
        LogUtils.d(TAG, "onMapClick " + latLng?.latitude + "," + latLng?.longitude)
    }

    override fun onResume() {
        mMapView?.onMapResume()
        super.onResume()
        mMapView?.setMapClickAble(true)
    }

    override fun onPause() {
        mMapView?.onMapPause()
        super.onPause()
    }

    override fun onDestroy() {
        mMapView?.onMapDestroy()
        super.onDestroy()
    }
}
