/*
 * Lets the user place a circular safe zone for one device on a map and returns it to the caller as
 * a GetFence. Launch extras give the device id and an optional existing fence. Once the map
 * reports ready, setMapData either draws that fence or asks the map for the current position. Map
 * taps and position callbacks update currentLatLng, redraw the zone and start address lookups: a
 * LocationAddressAsyTask whose callback fills the address field, and, for taps, a geocode request
 * whose parsed answer is kept as a fallback. The plus and minus buttons move radius in 100 m
 * steps, the time row opens AddSafeTimeActivity, and the toolbar action packs everything into the
 * result and finishes.
 */
package sun.brasavel.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.HandlerThread
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import org.json.JSONObject
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.database.bean.DeviceBean
import sun.umeox.base.databinding.PlaceholderBinding
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.umeoxinterface.GoogleMapView
import sun.umeox.base.map.umeoxinterface.MapInterface
import sun.brasavel.base.map.util.LocationAddressAsyTask
import sun.umeox.map.util.MapUtil
import sun.umeox.base.map.viewmodel.AddSafeViewModel
import sun.brasavel.base.setting.entity.FenceDetail
import sun.brasavel.base.setting.entity.GetFence
import sun.brasavel.base.util.AppUtil
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.map.AddSafeTimeActivity
import sun.brasavel.base.util.ToastUtil

/**
 * Acts as its own map click, map ready, current position and address listener, so every callback
 * writes into the same fields below.
 */
class AddSafeActivity :
    BaseActivity<PlaceholderBinding, AddSafeViewModel>() ,
    MapInterface.MapOnClickListener,
    MapInterface.OnMapReadyListener,
    MapInterface.CurrentPosition ,
    LocationAddressAsyTask.MapLocationAddress{

    companion object {
        const val TAG = "AddSafeActivity"
        /**
         * Request code used when opening AddSafeTimeActivity from the time row.
         */
        const val REQUEST_SAFE_DETAIL = 123
        const val ON_LOCATION_RESULT = 100
        const val UPDATE_INTERVAL_IN_MILLISECONDS = 1000 * 5
        const val FAST_INTERVAL_CEILING_IN_MILLISECONDS: Int = 1000
    }

    /**
     * Fence being edited; null means a new zone, which changes what setMapData draws and makes the
     * save action build a fence with default schedule values.
     */
    private var deviceFence: GetFence? = null
    /**
     * Looked up from deviceId in initParmas; several map calls below unwrap it with !!, so they
     * rely on that lookup having found the device.
     */
    private var deviceInfo: DeviceBean? = null
    private var deviceId: String? = null
    /**
     * Centre of the zone, set by map taps, the current position callback or an existing fence, and
     * copied into the fence on save only when not null.
     */
    private var currentLatLng: LatLng? = null
    /**
     * This schedule is applied only to a fence created on save, not to one passed in or returned
     * from the time screen.
     */
    var defaultSafeZoneStart = "10:00"
    var defaultSafeZoneEnd = "18:00"
    /**
     * Zone radius in metres, kept between 100 and 1000 by the buttons.
     */
    private var radius = 100
    private var mLocationClient: GoogleApiClient? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var googleLocationCallback: LocationCallback? = null
    private var mHandlerThread: HandlerThread? = null


    private lateinit var _address: AppCompatTextView
    /** The address the geocode request found for the tapped point. */
    private var googleAddress: String? = null
    private lateinit var _headImageView: ShapeableImageView
    private lateinit var _type: AppCompatTextView
    private lateinit var _reduce: AppCompatImageView
    private lateinit var _add: AppCompatImageView
    private lateinit var _currentRadius: AppCompatTextView
    private lateinit var mContentLayout: RelativeLayout
    /**
     * Created in addSafeInitView; the lifecycle overrides unwrap it with !!, so they rely on
     * onCreate having built it.
     */
    private var mMapView: MapInterface? = null

    /**
     * Builds the map, starts it with the saved state, asks it for a location, and registers this
     * activity for taps and for the ready callback, which later triggers setMapData.
     */
    private fun addSafeInitView(mSavedInstanceState: Bundle?) {
        mContentLayout = findViewById(R.id.addSafeMap)
        mMapView = GoogleMapView(this)
        mMapView!!.onMapCreate(mSavedInstanceState)
        mMapView!!.requestLocation()
        // Index 0 puts the map beneath the layout's other children, and -1 by -1 is MATCH_PARENT
        // in both directions.
        mContentLayout.addView(mMapView as View, 0, ViewGroup.LayoutParams(-1, -1))
        mMapView!!.setMapOnClickListener(this)
        mMapView!!.setOnMapReadyListener(this)


    }


    /**
     * Binds the views and wires the toolbar, time row and radius buttons; it runs after
     * addSafeInitView, so the map already exists when the buttons redraw the zone.
     */
    private fun addSafeInitData() {
        val title: AppCompatTextView = findViewById(R.id.toolbar_title)
        val back: AppCompatImageView = findViewById(R.id.back)
        val add: AppCompatTextView = findViewById(R.id.toolbar_right)
        _address = findViewById(R.id.address)
        _headImageView = findViewById(R.id.safeIco)
        _type = findViewById(R.id.type)
        _reduce = findViewById(R.id.reduce)
        _add = findViewById(R.id.add)
        _currentRadius = findViewById(R.id.currentRadius)
        title.text = getString(R.string.setting_safe)

        back.setOnClickListener {
            finish()
        }
        add.setOnClickListener {
            // The address and time texts act as the completeness check; if either is empty, the
            // incomplete toast shows and the screen stays open.
            if (_address.text.toString().isNotEmpty()
                && _type.text.toString().isNotEmpty()
            ) {
                if (deviceFence == null) {
                    deviceFence = GetFence()
                    val f = FenceDetail()
                    deviceFence!!.startTime = defaultSafeZoneStart
                    deviceFence!!.endTime = defaultSafeZoneEnd
                    deviceFence!!.repeatExpression = "0111110"
                    f.name = getString(R.string.home)
                    deviceFence!!.enterAlarm = 1
                    deviceFence!!.leaveAlarm = 1
                    deviceFence!!.status = 1
                    deviceFence!!.fence = f
                }
                // These fields are set on every save, whether the fence is new or was passed in.
                deviceFence!!.fence!!.type = 1
                deviceFence!!.fence!!.coordType = 1
                // Without a chosen point the fence keeps whatever coordinates it already had.
                if (currentLatLng != null) {
                    deviceFence!!.fence!!.longitude = currentLatLng!!.longitude
                    deviceFence!!.fence!!.latitude = currentLatLng?.latitude!!
                }
                deviceFence!!.fence!!.radius = radius
                deviceFence!!.fence!!.address = _address.text.toString()
                // The fence goes under "result" on one intent, and that intent's extras plus a
                // "deviceFence" entry are put on the intent actually returned, so the caller
                // receives both keys.
                val intent = Intent()
                intent.putExtra("result", deviceFence!!)
                val bd = Intent()
                val extras = intent.extras ?: Bundle()
                extras.putSerializable("deviceFence", deviceFence!!)
                bd.putExtras(extras)
                setResult(RESULT_OK, bd)
                finish()
            } else {
                ToastUtil.showLongToast(getString(R.string.incomplete))
            }
        }

        // The avatar is loaded only for a known device with a non-empty image, with the default
        // drawable as placeholder and error image.
        if (null != deviceInfo && !deviceInfo!!.holderAvatar.isNullOrEmpty()) {
            GlideUtils.loadImage(this,deviceInfo!!.holderAvatar,_headImageView,R.drawable.ic_amigo_default_avatar,R.drawable.ic_amigo_default_avatar)
        }
        // Passes the current fence, which is null for a new zone; the reply comes back through
        // onActivityResult.
        _type.setOnClickListener {
            startActivityForResult(
                Intent(
                    this,
                    AddSafeTimeActivity::class.java
                ).putExtra("deviceFence", deviceFence), REQUEST_SAFE_DETAIL
            )
        }
        _currentRadius.text = String.format(getString(R.string.unit_m), 300)

        _reduce.setOnClickListener {
            // Steps down only from 200 or more, so the smallest radius is 100: 200 becomes 100,
            // and a further tap does nothing.
            if (radius >= 200) {
                radius -= 100
                _currentRadius.text = String.format(getString(R.string.unit_m), radius)
                LogUtils.d(
                    "currentRadius ",
                    ("_reduce" + radius)
                )
                // The zone is redrawn only once a centre is known; otherwise only the label
                // changes.
                if (currentLatLng != null && mMapView != null) {
                    mMapView!!.showSecurityZone(
                        this, deviceInfo!!,
                        currentLatLng!!.latitude, currentLatLng!!.longitude, radius, false, true
                    )
                }
            }
        }

        _add.setOnClickListener {
            // Steps up only from 900 or less, so the largest radius is 1000: 900 becomes 1000, and
            // a further tap does nothing.
            if (radius <= 900) {
                radius += 100
                _currentRadius.text = String.format(getString(R.string.unit_m), radius)
                LogUtils.d(
                    "currentRadius ",
                    ("_add" + radius)
                )
                if (currentLatLng != null && mMapView != null) {
                    mMapView!!.showSecurityZone(
                        this, deviceInfo!!,
                        currentLatLng!!.latitude, currentLatLng!!.longitude, radius, false, true
                    )
                }
            }
        }

        // One step up and one back set the label from radius: 100 becomes 200, then returns to
        // 100, so the 300 written above is replaced with 100 m. With no centre yet, neither click
        // draws a zone.
        _add.performClick()
        _reduce.performClick()

    }


    /**
     * The layout must be set before views are found, and the map is built before the button
     * listeners that use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_safe_activity)
        addSafeInitView(savedInstanceState)
        addSafeInitData()
    }


    override fun onDestroy() {
        // The map gets its destroy call before super, in the same way pause and resume are
        // forwarded below.
        mMapView!!.onMapDestroy()
        super.onDestroy()
        if (mFusedLocationClient != null) {
            mFusedLocationClient!!.removeLocationUpdates(googleLocationCallback)
        }
        if (null != mHandlerThread) mHandlerThread?.quit()
        if (null != mLocationClient) mLocationClient!!.disconnect()
        mLocationClient = null

    }

    override fun onPause() {
        mMapView!!.onMapPause()
        super.onPause()
    }

    /**
     * Map clicks are switched on again each time the screen returns to the foreground.
     */
    override fun onResume() {
        mMapView!!.onMapResume()
        super.onResume()
        if (mMapView != null)
            mMapView!!.setMapClickAble(true)
    }

    /**
     *   控件中间显示的球面范围，设置中心坐标和半径
     */
    private fun setMapData() {
        // Called from onMapReady. The map is first centred on the device's stored position, when
        // MapUtil accepts it.
        if (MapUtil.latLngIsLegal(deviceInfo!!.latitude, deviceInfo!!.longitude)) {
            if (mMapView != null) {
                mMapView!!.moveToCenter(deviceInfo!!.latitude, deviceInfo!!.longitude)
            }
        }
        //如果第一次进入
        if (deviceFence == null) {
            // For a new zone the label shows the current radius, and the map is asked for the
            // current position, which arrives through currentPosition.
            _currentRadius.text = String.format(getString(R.string.unit_m), radius)
            if (mMapView != null) {
                mMapView!!.clearCenterLat()
                mMapView!!.setCurrentLocationPosition(this)
            }
            LogUtils.d(TAG, "address.text deviceFence == null ")
        }
        //围栏相关内容设置
        else {
            // For an existing fence, the zone, radius, centre, address and time text are all
            // restored from it, so a save without changes returns the same values.
            if (mMapView != null) {
                mMapView!!.showSecurityZone(
                    this,
                    deviceInfo!!,
                    deviceFence!!.fence!!.latitude,
                    deviceFence!!.fence!!.longitude,
                    deviceFence!!.fence!!.radius,
                    false,
                    true
                )
            }
            _currentRadius.text = String.format(getString(R.string.unit_m), deviceFence!!.fence!!.radius)
            radius = deviceFence!!.fence!!.radius
            currentLatLng = LatLng(deviceFence!!.fence!!.latitude, deviceFence!!.fence!!.longitude)
            _address.text = deviceFence!!.fence!!.address
            LogUtils.d(TAG, "address.text deviceFence != null ${deviceFence!!.fence!!.address}")
            // The time text is start, " - ", end, then whatever AppUtil.getWeekDay makes of the
            // repeat expression, e.g. "10:00 - 18:00" followed by the day text.
            _type.text = StringBuilder().append(deviceFence!!.startTime).append(" - ").append(deviceFence!!.endTime)
                .append(AppUtil.getWeekDay(deviceFence!!.repeatExpression)).toString()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // This runs after super, so the base context is already attached.
        language.LanguageContextHelper.attach(this)
    }


    /**
     * Stores the reported point, starts an address lookup that replies to currentLocationAddress,
     * and draws the zone at the current radius.
     */
    override fun currentPosition(location: LatLng?) {
        //当前位置
        currentLatLng = location
        val task = LocationAddressAsyTask()
        task.setCurrentAddressListener(this)
        task.execute(currentLatLng)
        if (mMapView != null)
        {
            mMapView!!.showSecurityZone(
                this,
                deviceInfo,
                location!!.latitude,
                location.longitude,
                radius,
                false,
                true
            )
        }
    }

    override fun currentLocationAddress(centerAddress: String) {
        // An empty lookup result shows the geocode request's address, else the failure string, so the
        // save check on the address still passes.
        _address.text = if (centerAddress.isEmpty()) googleAddress ?: getString(R.string.failed_address) else centerAddress
        LogUtils.d("移动到当前位置", "currentLocationAddress")
    }


    /**
     * Reads the fence and device id from the launch bundle; a missing fence casts to null and
     * selects the new-zone path.
     */
    override fun initParmas(parmas: Bundle?) {
        deviceFence = parmas?.getSerializable("deviceFence") as GetFence?
        LogUtils.d(TAG, "deviceFence = $deviceFence")
        deviceId = parmas?.getString("deviceId")
        // With no deviceId, finish() only schedules closing, so the method returns right away
        // instead of reading deviceId below.
        if (deviceId == null || deviceId!!.isEmpty()) {
            finish()
            return
        }
        // This device record drives the avatar and every zone drawing.
        deviceInfo = DeviceUtils.instance.queryNode(deviceId!!)
    }

    /**
     * No presenter is supplied; the geocode call goes through the view model instead.
     */
    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Keeps the first result's formatted_address from the geocode JSON; a null body, an empty
     * results array or any parse error leaves googleAddress null, so currentLocationAddress falls
     * back to the failure string.
     */
    override fun initData() {
        viewModel.getGoogleAddressResult.observe(this) { body ->
            googleAddress = runCatching {
                JSONObject(body!!).getJSONArray("results").getJSONObject(0).getString("formatted_address")
            }.getOrNull()
        }
    }

    /**
     * Any OK reply replaces the whole fence with the one read from the "deviceFence" extra and
     * refreshes the time text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            deviceFence = data?.getSerializableExtra("deviceFence") as GetFence
            _type.text = StringBuilder().append(deviceFence!!.startTime).append(" - ").append(deviceFence!!.endTime)
                .append(AppUtil.getWeekDay(deviceFence!!.repeatExpression)).toString()
        }
    }

    /**
     * Each tap moves the centre, redraws the zone at the current radius, and starts both address
     * lookups.
     */
    override fun onMapClick(latLng: LatLng?) {
        LogUtils.d(TAG, "latLng lat" + latLng?.latitude + " +  long" + latLng?.longitude)
        currentLatLng = latLng
        if (mMapView != null)
        {
            mMapView!!.showSecurityZone(
                this,
                deviceInfo!!,
                currentLatLng!!.latitude,
                currentLatLng!!.longitude,
                radius,
                false,
                true
            )
        }
        // The query puts latitude, then longitude, after latlng and ends with the app language,
        // e.g. a tap at 10.5, 20.25 gives latlng=10.5,20.25 on Constant.BASE_URL.
        val url =
            java.lang.String.format(
                "%smaps/api/geocode/json?latlng=%s,%s&sensor=true&language=%s",
                Constant.BASE_URL,
                latLng?.latitude,
                latLng?.longitude,
                AppUtil.getLanguage()
             )


        // The answer arrives later through getGoogleAddressResult, which initData observes.
        viewModel.getAddressFromGoogle(url)
        currentLatLng = latLng
        // Runs alongside the geocode request; if it reports an empty address,
        // currentLocationAddress uses whatever googleAddress holds at that moment.
        val task = LocationAddressAsyTask()
        task.setCurrentAddressListener(this)
        task.execute(currentLatLng)

    }


    override fun onStop() {
        super.onStop()

    }

    /**
     * setMapData runs here, after the map reports ready, not in onCreate.
     */
    override fun onMapReady() {
        setMapData()
    }




}
