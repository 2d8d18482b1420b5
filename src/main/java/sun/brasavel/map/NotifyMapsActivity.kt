/*
 * Shows one device's location on a map. The launch bundle supplies a device id and coordinates.
 * Without an id the screen closes; with one, the device record is looked up. A GoogleMapView is
 * built in code, placed in the layout, and given this activity as its click and ready listener, so
 * the drawing in onMapReady uses the coordinates and record stored earlier. Pause, resume and
 * destroy are forwarded to the map view. The permission helpers each open another screen by class
 * name, but only when every requested permission is granted.
 */
package sun.brasavel.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.model.LatLng

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.umeoxinterface.GoogleMapView
import sun.umeox.base.map.umeoxinterface.MapInterface
import sun.umeox.base.map.viewmodel.NotifyMapViewModel
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.map.databinding.NotifyMapActivityBinding

import language.LanguageContextHelper

/**
 * 跳转到Map地图 ，页面只需位置信息
 */

class NotifyMapsActivity : BaseActivity<NotifyMapActivityBinding, NotifyMapViewModel>(),
    View.OnClickListener,
    MapInterface.MapOnClickListener, MapInterface.OnMapReadyListener {
    private val TAG = "NotifyMapsActivity"
    /**
     * Read from the "deviceId" extra. A null or empty value makes initParmas finish the activity
     * before any device lookup.
     */
    private var currentDeviceId: String? = null

    private var startLat: LatLng? = null
    private var endLat: LatLng? = null
    private var deviceBean: DeviceBean? = null
    private var latitude: Double? = null
    private var longitude: Double? = null

    /**
     * Created in initView. onPause and onResume dereference it with !!, so it must be set before
     * those callbacks run.
     */
    private var mMapView: MapInterface? = null


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Runs after super, so the activity already has its base context when the helper receives
        // it.
        LanguageContextHelper.attach(this)
    }

    override fun initData() {

    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(intent: Bundle?) {
        currentDeviceId = intent?.getString("deviceId")
        // Bundle.getDouble returns 0.0 for a missing key, so these values stay null only when the
        // whole bundle is null.
        latitude = intent?.getDouble("latitude")
        longitude = intent?.getDouble("longitude")
        if (currentDeviceId.isNullOrEmpty()) {
            finish()
            return
        }
        // The id is non-empty here, so the !! cannot fail.
        deviceBean = DeviceUtils.instance.queryNode(currentDeviceId!!)

    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.toolbar.back.setOnClickListener {
            finish()
        }
        binding.toolbar.toolbarRight.text = getString(R.string.map_navigation)
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.toolbarTitle.text = getString(R.string.main_bottom_location)
        mMapView = GoogleMapView(this)
        // The saved state reaches the map view before location is requested or any listener is
        // attached.
        mMapView!!.onMapCreate(savedInstanceState)

        mMapView!!.requestLocation()
        // Index 0 makes the map the first child, so views declared in the layout draw above it.
        binding.layoutMap.addView(
            mMapView as View?,
            0,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mMapView!!.setMapOnClickListener(this)
        // Drawing waits for this callback instead of running in initView, because the map may not
        // be usable yet.
        mMapView!!.setOnMapReadyListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {

            else -> {
            }
        }
    }

    override fun onDestroy() {
        mMapView?.onMapDestroy()
        super.onDestroy()
    }


    override fun onMapReady() {
        //加载围栏
        mMapView?.let {
            // The !! on both coordinates relies on initParmas having received a bundle, since a
            // missing key gives 0.0 rather than null.
            it.showSecurityZone(this, deviceBean, latitude!!, longitude!!, 0, false, false)
        }

    }


    override fun onMapClick(latLng: LatLng?) {
        // Only logs the tap. For example, LatLng(22.5, 113.9) logs "onMapClick+22.5 + 113.9", and
        // a null latLng prints "null" for both parts.
        LogUtils.d(
            TAG,
            "onMapClick+" + latLng?.latitude.toString() + " + " + latLng?.longitude.toString()
        )
        //点击Map
    }

    override fun onPause() {
        // The map pauses before the activity's own pause handling.
        mMapView!!.onMapPause()

        super.onPause()
    }

    override fun onStop() {

        super.onStop()
    }

    override fun onResume() {
        // The map resumes before super.onResume, and taps are re-enabled after it.
        mMapView!!.onMapResume()
        super.onResume()
        mMapView?.setMapClickAble(true)
    }

    /**
     * Asks for camera and microphone together. The next screen opens only when all are granted, so
     * a partial grant or a denial leaves the user here.
     */
    private fun requestAppPermissions(info: DeviceBean) {
        val group = XXPermissions.with(this)
        group.permission(Manifest.permission.CAMERA)
        group.permission(Manifest.permission.RECORD_AUDIO)
        group.request(object : OnPermissionCallback {
            override fun onGranted(requestedList: MutableList<String>, all: Boolean) {
                if (all) {
                    // Class.forName resolves the target screen at runtime from its name and throws
                    // if that class cannot be loaded.
                    startActivity(
                        Intent(
                            this@NotifyMapsActivity,
                            Class.forName("sun.umeox.call.ui.PttActivity")
                        ).putExtra("deviceId", info.deviceId)
                    )
                }
            }

            override fun onDenied(deniedList: MutableList<String>, never: Boolean) {

            }

        })
    }

    /**
     * Follows the same flow as the one-argument version, and also passes callType as the "type"
     * extra.
     */
    private fun requestAppPermissions(info: DeviceBean, callType: String) {
        val group = XXPermissions.with(this)
        group.permission(Manifest.permission.CAMERA)
        group.permission(Manifest.permission.RECORD_AUDIO)
        group.request(object : OnPermissionCallback {
            override fun onGranted(requestedList: MutableList<String>, all: Boolean) {
                if (all) {
                    startActivity(
                        Intent(
                            this@NotifyMapsActivity,
                            Class.forName("sun.umeox.call.ui.OutActivity")
                        ).putExtra("deviceId", info.deviceId)
                            .putExtra("type", callType)
                    )
                }
            }

            override fun onDenied(deniedList: MutableList<String>, never: Boolean) {

            }

        })
    }

    /**
     * Needs only the microphone. After a full grant it opens the chat screen with currentFragment
     * "2"; it does nothing when deviceBean is null.
     */
    private fun requestChatPermissions(deviceBean: DeviceBean?) {
        val group = XXPermissions.with(this)
        group.permission(Manifest.permission.RECORD_AUDIO)
        group.request(object : OnPermissionCallback {
            override fun onGranted(requestedList: MutableList<String>, all: Boolean) {
                if (all) {
                    if (deviceBean != null) {
                        startActivity(
                            Intent(
                                this@NotifyMapsActivity,
                                Class.forName("sun.umeox.chat.MainTabActivity")
                            ).putExtra("deviceId", deviceBean.deviceId)
                                .putExtra("currentFragment", "2")
                        )
                    }
                }
            }

            override fun onDenied(deniedList: MutableList<String>, never: Boolean) {

            }

        })
    }

}
