package sun.umeox.map

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.map.entity.History
import sun.umeox.base.map.umeoxinterface.GoogleMapView
import sun.umeox.base.map.umeoxinterface.MapInterface
import sun.umeox.base.map.viewmodel.HistoryViewModel
import sun.umeox.base.util.DeviceUtils
import sun.umeox.map.databinding.HistoryActivityBinding
import sun.umeox.map.util.MapUtil

/**
 * 历史轨迹 (location history)
 * The watch's positions of one day ("deviceId" extra; today first, the date row picks another
 * day) as start and end markers joined by a line. Play steps through the points once a second;
 * tapping a point or stepping to it shows its time and address.
 */
class HistoryLocActivity : BaseActivity<HistoryActivityBinding, HistoryViewModel>(),
    MapInterface.OnMapReadyListener, MapInterface.HistoryInterface {

    companion object {
        private const val PLAY_STEP_MS = 1000L
    }

    private var deviceId: String? = null
    private var deviceBean: DeviceBean? = null
    private var mMapView: MapInterface? = null
    private var mapReady = false
    private var histories: List<History> = listOf()
    private val day: Calendar = Calendar.getInstance()
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val playHandler = Handler(Looper.getMainLooper())
    private var playIndex = 0
    private var playing = false

    private val playStep = object : Runnable {
        override fun run() {
            if (!playing || histories.isEmpty()) {
                stopPlaying()
                return
            }
            mMapView?.setHistoryIndex(this@HistoryLocActivity, deviceBean, playIndex)
            showPoint(histories[playIndex])
            playIndex++
            if (playIndex < histories.size) {
                playHandler.postDelayed(this, PLAY_STEP_MS)
            } else {
                stopPlaying()
            }
        }
    }

    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        if (deviceId.isNullOrEmpty()) {
            finish()
            return
        }
        deviceBean = DeviceUtils.instance.queryNode(deviceId!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.historyToolbar.toolbarRight.visibility = View.GONE
        binding.historyToolbar.back.setOnClickListener { finish() }
        binding.historyToolbar.toolbarTitle.text = getString(R.string.setting_history)
        binding.dayInstance.text = dayFormat.format(day.time)
        binding.dayInstance.setOnClickListener { pickDay() }
        binding.playPause.setOnClickListener {
            if (playing) stopPlaying() else startPlaying()
        }
        mMapView = GoogleMapView(this)
        mMapView!!.onMapCreate(savedInstanceState)
        binding.historyMap.addView(
            mMapView as View, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        mMapView!!.setOnMapReadyListener(this)
    }

    override fun initData() {
        viewModel.getHistoryResult.observe(this, Observer {
            showLoading(0, false)
            stopPlaying()
            histories = it ?: listOf()
            showHistories()
        })
        viewModel.getLocalAddressResult.observe(this, Observer {
            binding.address.text = it
        })
    }

    override fun onMapReady() {
        mapReady = true
        loadDay()
    }

    private fun loadDay() {
        val id = deviceId ?: return
        binding.dayInstance.text = dayFormat.format(day.time)
        binding.time.text = ""
        binding.address.text = ""
        showLoading(R.string.loading, true)
        viewModel.getHistoryPosition(id, dayFormat.format(day.time))
    }

    private fun pickDay() {
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            day.set(year, month, dayOfMonth)
            loadDay()
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    private fun showHistories() {
        if (!mapReady) {
            return
        }
        mMapView?.clear()
        if (histories.isEmpty()) {
            return
        }
        mMapView?.setHistoryPositions(deviceBean, false, histories, true, this, 0)
        mMapView?.setHistoryPositionsLine(histories, true)
        showPoint(histories[histories.size - 1])
    }

    private fun showPoint(history: History) {
        binding.time.text = history.locTime
        if (history.address.isNotEmpty()) {
            binding.address.text = history.address
        } else if (MapUtil.latLngIsLegal(history.latitude, history.longitude)) {
            viewModel.getAddressFromLocal(history.latitude, history.longitude)
        }
    }

    override fun onClickPos(history: History?) {
        history?.let { showPoint(it) }
    }

    private fun startPlaying() {
        if (histories.isEmpty()) {
            return
        }
        playing = true
        playIndex = 0
        binding.playPause.isSelected = true
        playHandler.post(playStep)
    }

    private fun stopPlaying() {
        playing = false
        binding.playPause.isSelected = false
        playHandler.removeCallbacks(playStep)
    }

    override fun onResume() {
        mMapView?.onMapResume()
        super.onResume()
    }

    override fun onPause() {
        stopPlaying()
        mMapView?.onMapPause()
        super.onPause()
    }

    override fun onDestroy() {
        playHandler.removeCallbacks(playStep)
        mMapView?.onMapDestroy()
        super.onDestroy()
    }
}
