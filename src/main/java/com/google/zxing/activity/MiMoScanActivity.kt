/*
 * Scans a QR code, either from the live camera preview or from an image returned to
 * onActivityResult, and treats the decoded text as a bind code for a device-status lookup on the
 * server. The camera opens only once a preview surface exists. onResume opens it directly when
 * hasSurface is already true, and otherwise registers for surfaceCreated. onPause stops the
 * CaptureActivityHandler and closes the driver. handleDecode trims the text and sends it to
 * umoxGetDeviceStatus, whose callbacks either open WaitActivity for a status of 0 or add a
 * follower and finish, hiding the loading indicator in onCompleted.
 */
package com.google.zxing.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.R
import com.google.zxing.Result
import com.google.zxing.camera.CameraManager
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.databinding.MimoScanActivityBinding
import com.google.zxing.decoding.CaptureActivityHandler
import com.google.zxing.decoding.InactivityTimer
import com.google.zxing.decoding.RGBLuminanceSource
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.util.BitmapUtil
import com.google.zxing.view.WelcomeViewfinderView

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

import org.greenrobot.eventbus.EventBus

import language.LanguageContextHelper

import java.io.IOException
import java.util.Hashtable
import java.util.Vector

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.dialog.LoadingDialog
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.brasavel.base.setting.entity.AddDevice
import sun.brasavel.base.setting.net.AddDeviceApi
import sun.brasavel.base.setting.net.AddFollowerApi
import sun.brasavel.base.setting.request.AddDeviceRequest
import sun.brasavel.base.setting.request.BindDeviceRequest
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil

class MiMoScanActivity : BaseActivity<MimoScanActivityBinding, PlaceHolderViewModel>(), SurfaceHolder.Callback {


    /**
     * Assigned in initView from R.id.viewfinder_content; drawViewfinder dereferences it with !!,
     * so that method must not run before initView.
     */
    var viewfinderView: WelcomeViewfinderView? = null
    /**
     * Created by initCamera only while null and cleared in onPause after quitSynchronously, so
     * each resume that reopens the camera builds a fresh handler.
     */
    private var handler: CaptureActivityHandler? = null
    /**
     * True while the preview surface exists: set in surfaceCreated, cleared in surfaceDestroyed.
     * onResume uses it to choose between opening the camera at once and waiting for the callback.
     */
    private var hasSurface = false
    /**
     * Reset to null in every onResume and passed as is to the CaptureActivityHandler constructor,
     * together with characterSet.
     */
    private var decodeFormats: Vector<BarcodeFormat>? = null
    private var characterSet: String? = null
    /**
     * Created in initView, told of activity on each decode, and shut down with !! in onDestroy, so
     * initView must have run before the activity is destroyed.
     */
    private var inactivityTimer: InactivityTimer? = null
    /**
     * Prepared lazily by initBeepSound and reused across resumes; stays null when the beep is off
     * or when loading the sound throws IOException.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Recomputed in every onResume from the ringer mode; false whenever the ringer is not in
     * normal mode.
     */
    private var playBeep = false
    private var vibrate = false
    private var back: AppCompatImageView? = null
    private var loadingDialog: LoadingDialog? = null

    companion object {
        private const val TAG = "ScanQRActivity"
        /**
         * Request code that onActivityResult matches to send a picked image to handleAlbumPic.
         */
        private const val REQUEST_CODE_SCAN_GALLERY = 100
        private const val RC_CAMERA_PERM = 123
        /**
         * Duration in milliseconds passed to Vibrator.vibrate on each successful camera decode.
         */
        private const val VIBRATE_DURATION = 200L
        /**
         * Applied to both the left and right channels through MediaPlayer.setVolume, where 1.0
         * means full stream volume.
         */
        private const val BEEP_VOLUME = 0.10f
    }

    //外部包进来
    var type: String? = null
    /**
     * Reads "addType" from the launch bundle; with a null bundle type stays null. The value is
     * forwarded to WaitActivity and the manual-input screen, and "addPhone" changes the bottom
     * hint text.
     */
    override fun initParmas(bundle: Bundle?) {
        bundle?.apply {
            type = getString("addType")
        }
    }

    /**
     * Requests the CAMERA runtime permission through XXPermissions when the view is set up.
     */
    fun cameraTask() {
        XXPermissions.with(this).apply {
            permission("android.permission.CAMERA")
            request(object : OnPermissionCallback {
                override fun onGranted(permissionList: MutableList<String>, isAllGranted: Boolean) {

                }

                override fun onDenied(permissionList: MutableList<String>, doNotAskAgain: Boolean) {

                }

            })
        }
    }


    /**
     * super must run first so the activity has a base context before LanguageContextHelper.attach
     * is applied to it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        cameraTask()
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener {
            finish()
        }
        binding.manualInput.setOnClickListener {
            startActivity(Intent(this@MiMoScanActivity, MiMoScanActivity::class.java))
        }
        binding.toolbar.toolbarTitle.text = getString(R.string.scan_qr_code_title)
        // CameraManager.init must come before any CameraManager.get() call, which happens in
        // initCamera and onPause.
        CameraManager.init(application)
        viewfinderView = findViewById<View>(R.id.viewfinder_content) as WelcomeViewfinderView
        hasSurface = false
        inactivityTimer = InactivityTimer(this)
    }

    override fun initData() {
        // Opens the manual-input screen and passes type through under the same "addType" key it
        // was read from.
        binding.manualInput.setOnClickListener { startActivity(Intent(this@MiMoScanActivity, MiMoManualInputActivity::class.java).putExtra("addType", type)) }
       // Only the exact string "addPhone" swaps the bottom hint; null or any other type keeps the
       // layout's default text.
       if(type=="addPhone"){
           binding.scanBottomTextView.text=getString(R.string.pair_by_phone)
       }
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Only a RESULT_OK result for REQUEST_CODE_SCAN_GALLERY is handled here; every other result
     * goes straight to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_GALLERY) {
            //处理选择的图片
            handleAlbumPic(data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 处理选择的图片
     */
    private fun handleAlbumPic(data: Intent?) {
        // Assumes a RESULT_OK gallery result carries an Intent; its data Uri may still be null, in
        // which case scanningImage returns null and the failure toast is shown.
        val uri = data!!.data
        mProgress = ProgressDialog(this@MiMoScanActivity)
        mProgress!!.setMessage(getString(R.string.layout_scan))
        mProgress!!.setCancelable(false)
        mProgress!!.show()
        // onActivityResult runs on the main thread, and runOnUiThread runs its block at once when
        // called from that thread, so decoding happens synchronously while the progress dialog is
        // up.
        runOnUiThread {
            val result =
                scanningImage(uri)
            mProgress!!.dismiss()
            if (result != null) {
                val resultIntent = Intent()
                // Starts from the activity's own launch extras, or an empty Bundle when there are
                // none, so the returned result keeps those extras plus "qr_scan_result".
                val bundle =
                    intent.extras ?: Bundle()
                // 保存扫描到的内容
                bundle.putString("qr_scan_result", result.text)
                resultIntent.putExtras(bundle)
                this@MiMoScanActivity.setResult(RESULT_OK, resultIntent)
                this@MiMoScanActivity.finish()
            } else {
                Toast.makeText(
                    this@MiMoScanActivity,
                    R.string.note_identify_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private var mProgress: ProgressDialog? = null
    private var scanBitmap: Bitmap? = null

    /**
     * 扫描二维码图片的方法
     *
     * @param uri
     * @return
     */
    private fun scanningImage(uri: Uri?): Result? {
        // A missing image Uri yields null, the same outcome as a failed decode.
        if (uri == null) {
            return null
        }
        val hints =
            Hashtable<DecodeHintType, Any>()
        // The character-set hint tells the QR reader how to turn the decoded bytes into result
        // text.
        hints[DecodeHintType.CHARACTER_SET] = "UTF8" //设置二维码内容的编码
        // The decoded bitmap is kept in the scanBitmap field, and RGBLuminanceSource is built from
        // it on the next line.
        scanBitmap =
            BitmapUtil.decodeUri(this, uri, 500, 500)
        val source: RGBLuminanceSource = RGBLuminanceSource(scanBitmap)
        val bitmap1 = BinaryBitmap(HybridBinarizer(source))
        // The path runs luminance source, then HybridBinarizer, then QRCodeReader, so only QR
        // codes are recognised in picked images, whatever barcode formats the camera path accepts.
        val reader = QRCodeReader()
        // Only the three ZXing decode exceptions are caught and turned into a null result; any
        // other exception propagates to the caller.
        try {
            return reader.decode(bitmap1, hints)
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: ChecksumException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The handler is quit and nulled so the next initCamera creates a new one. The driver is
     * closed on every pause, even when the camera never opened.
     */
    override fun onPause() {
        super.onPause()
        if (handler != null) {
            handler!!.quitSynchronously()
            handler = null
        }
        CameraManager.get().closeDriver()
    }

    /**
     * Shuts down the inactivity timer and closes the loading dialog, when one is set, before the
     * base class tears the activity down.
     */
    override fun onDestroy() {
        inactivityTimer!!.shutdown()
        if (loadingDialog != null) {
            loadingDialog!!.closeLoading()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val surfaceView =
            findViewById<View>(R.id.scanner_view) as SurfaceView
        val surfaceHolder = surfaceView.holder
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder)
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this)
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }
        decodeFormats = null
        characterSet = null
        playBeep = true
        val audioService =
            getSystemService(AUDIO_SERVICE) as AudioManager
        // Silent and vibrate ringer modes both disable the beep for this resume, so initBeepSound
        // then skips creating the player.
        if (audioService.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false
        }
        initBeepSound()
        vibrate = true
    }

    /**
     * Order matters: the activity is reported to the timer, feedback is given, and loading is
     * shown. The loading is hidden later in onCompleted of the status request, not here.
     */
    fun handleDecode(rawResult: Result, barcode: Bitmap?) {
        inactivityTimer!!.onActivity()
        playBeepSoundAndVibrate()
        val code = rawResult.text

        showLoading(R.string.loading, true)
        // 截取 "code=" 后面的31位绑定码
        if (code.contains("code=")) {
            // Keeps at most the 31 characters that follow the first "code=". If fewer follow
            // it, all of them are kept. For "x?code=" plus a 40-character tail, indexOf gives 2,
            // so the slice runs from 7 to 38 and the last 9 characters are dropped. Text without
            // "code=" is sent on whole.
            val newQR = code.substring(code.indexOf("code=") + 5).take(31)
            umoxGetDeviceStatus(newQR)
        } else {
            umoxGetDeviceStatus(code)
        }
    }


    fun isIMEI(imei: String?): Boolean {
        return true
    }

    fun isBindCode(code: String?): Boolean {

        return if (isIMEI(code)) {
            true
        } else code != null && code.length == 16
    }

    /**
     * If openDriver throws IOException or RuntimeException, the method logs it and returns without
     * a handler, so no camera decoding happens until a later resume opens the camera.
     */
    private fun initCamera(surfaceHolder: SurfaceHolder) {
        LogUtils.d("mMiMoScanActivity.getHandler", "initCamera")
        try {
            CameraManager.get().openDriver(surfaceHolder)
        } catch (ioe: IOException) {
            LogUtils.d("mMiMoScanActivity.getHandler", "IOException")
            return
        } catch (e: RuntimeException) {
            LogUtils.d("mMiMoScanActivity.getHandler", "RuntimeException")
            return
        }
        // Keeps an existing handler rather than replacing it when the camera is reinitialised
        // while one is still alive.
        if (handler == null) {
            handler = CaptureActivityHandler(this, decodeFormats, characterSet)
            LogUtils.d("mMiMoScanActivity.getHandler", "CaptureActivityHandler != null")
        }
    }


    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * The hasSurface guard makes repeated surfaceCreated calls open the camera only once per
     * surface.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!hasSurface) {
            LogUtils.d("mMiMoScanActivity.getHandler", "surfaceCreated")
            hasSurface = true
            initCamera(holder)
        }
    }

    /**
     * Clearing the flag makes the next onResume register the callback and wait for a new surface
     * instead of opening the camera on a stale holder.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }

    fun drawViewfinder() {
        viewfinderView!!.drawViewfinder()
    }

    /**
     * Builds the player only when the beep is enabled and none exists yet. Setting the
     * volume-control stream to STREAM_MUSIC makes the hardware volume keys adjust the same stream
     * the beep plays on.
     */
    private fun initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC)
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer!!.setOnCompletionListener(beepListener)
            val file = resources.openRawResourceFd(R.raw.beep)
            try {
                mediaPlayer!!.setDataSource(
                    file.fileDescriptor,
                    file.startOffset,
                    file.length
                )
                // The raw-resource descriptor is closed once setDataSource has taken it, before
                // the player is prepared.
                file.close()
                mediaPlayer!!.setVolume(BEEP_VOLUME, BEEP_VOLUME)
                mediaPlayer!!.prepare()
            } catch (e: IOException) {
                // A failed load leaves mediaPlayer null, so playBeepSoundAndVibrate silently skips
                // the sound.
                mediaPlayer = null
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private val beepListener = MediaPlayer.OnCompletionListener { mediaPlayer -> mediaPlayer.seekTo(0) }
    /**
     * The beep plays only when it is allowed and a prepared player exists; vibration depends only
     * on the vibrate flag set in onResume.
     */
    private fun playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer!!.start()
        }
        if (vibrate) {
            val vibrator =
                getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VIBRATE_DURATION)
        }
    }

    /**
     * Returns null between onPause and the next successful initCamera.
     */
    fun getHandler(): Handler? {
        return handler
    }

    /**
     * 添加已有的设备,添加待激活的mimo手表
     */


    private fun getDeviceStatus(bindCode: String) {
        // Looks up the device status through getStatusByCode. On a status other than 0 it
        // continues with addHubbleFollower, while umoxGetDeviceStatus uses brasavelGetStatusByCode
        // and addFollower.
        val mAddDeviceRequest = AddDeviceRequest()
        mAddDeviceRequest.code = bindCode
        AddDeviceApi.instance.getStatusByCode(
            this, mAddDeviceRequest,
            object : IApiSubscriberCallBack<BaseApiResultData<AddDevice>> {

                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        ToastUtil.showShortToast(error.message)
                        LogUtils.d("onError：${error.message}")
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(data: BaseApiResultData<AddDevice>?) {

                    if (data?.data != null) {
                        //mimo的激活状态，是否为待激活状态，0:待激活
                        val deviceStatus: Int = data.data!!.deviceStatus
                        if (deviceStatus == 0) {
                            //待激活，进入等待界面
                            try {
                                // WaitActivity is found by class name at run time; if that lookup
                                // or the launch throws, the exception is printed and the activity
                                // still finishes on the next step.
                                startActivity(
                                    Intent(
                                        this@MiMoScanActivity,
                                        Class.forName("com.google.zxing.activity.WaitActivity")
                                    ).putExtra("bindCode", bindCode)
                                        .putExtra("addType", type)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            finish()
                        } else {
                            //已激活，添加手表
                            ToastUtil.showShortToast(R.string.device_activated)
                            // The toast is shown before the follower request is sent, so the user
                            // sees it whether or not that request succeeds.
                            addHubbleFollower(bindCode)
                        }
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }

                // Hides the loading indicator that handleDecode showed; onError only toasts or
                // logs, so the activity stays open after an error.
                override fun onCompleted() {
                    showLoading(0, false)
                }
            })
    }


    /**
     * On success, notifies others twice: it posts an UpdateDeviceListEvent with event
     * "addFollower" on the default EventBus, and it sends a broadcast with action
     * "action_mimo_add_device_event" carrying 65541 under "mimo_broadcast_key". Then it finishes.
     */
    private fun addHubbleFollower(bindCode: String) {
        val mBindDeviceRequest =
            BindDeviceRequest()
        mBindDeviceRequest.code = bindCode
        AddFollowerApi.instance.addHubbleFollower(
            this,
            mBindDeviceRequest,
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        ToastUtil.showShortToast(error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(data: BaseApiResultData<Any>?) {
                    val addDeviceSuccess =
                        UpdateDeviceListEvent()
                    addDeviceSuccess.event = "addFollower"
                    EventBus.getDefault().post(addDeviceSuccess)
                    val intent = Intent()
                    intent.action = "action_mimo_add_device_event"
                    intent.putExtra("mimo_broadcast_key", 65541)
                    sendBroadcast(intent)
                    finish()
                }

                override fun onCompleted() {
                    showLoading(0, false)
                }
            })
    }

    /**
     * Sets a RESULT_OK result holding the launch extras plus "qr", without finishing. The gallery
     * path instead uses the key "qr_scan_result" and finishes.
     */
    fun getScanResult(scanResult: String?) {
        val intent = Intent()
        val bundle = this@MiMoScanActivity.intent.extras
            ?: Bundle()
        // 保存扫描到的内容
        bundle.putString("qr", scanResult)
        intent.putExtras(bundle)
        this@MiMoScanActivity.setResult(RESULT_OK, intent)
    }


    /**
     * 根据绑定码查询设备状态(0-待激活)
     */
    private fun umoxGetDeviceStatus(bindCode: String) {
        // Receives either the trimmed code from handleDecode or the whole scanned text. A response
        // with null data is only logged, so the activity stays open with the loading then hidden
        // in onCompleted.
        val mAddDeviceRequest =
            AddDeviceRequest()
        mAddDeviceRequest.code = bindCode
        AddDeviceApi.instance.brasavelGetStatusByCode(this, mAddDeviceRequest, object :
            IApiSubscriberCallBack<BaseApiResultData<AddDevice>> {
            override fun onError(error: ErrorResponse?) {
                if (error != null && StringUtils.isNoEmpty(error.message)) {
                    ToastUtil.showShortToast(error.message)
                    LogUtils.d("onError：" + error.message)
                } else {
                    LogUtils.d("onError error is Null")
                }
            }

            override fun onNext(data: BaseApiResultData<AddDevice>?) {
                if (data?.data != null) {
                    //mimo的激活状态，是否为待激活状态，0:待激活
                    val deviceStatus: Int = data.data!!.deviceStatus
                    // Status 0 opens WaitActivity with bindCode and addType and then finishes; any
                    // other status shows the activated toast and adds this user as a follower.
                    if (deviceStatus == 0) {
                        val intent = Intent()
                        try {
                            intent.setClass(this@MiMoScanActivity, Class.forName("com.google.zxing.activity.WaitActivity"))
                            intent.putExtra("bindCode", bindCode)
                            intent.putExtra("addType", type)
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                        startActivity(intent)
                        finish()
                    } else {
                        ToastUtil.showShortToast(R.string.device_activated)
                        addFollower(bindCode)
                    }
                } else {
                    LogUtils.d("BaseApiResultData is Null")
                }
            }

            // Runs after the request ends and hides the loading that handleDecode showed.
            override fun onCompleted() {
                showLoading(0, false)
            }
        })
    }

    /**
     * Same success handling as addHubbleFollower, with the same EventBus event, broadcast action
     * and extra, but it sends the request through AddFollowerApi.addFollower.
     */
    private fun addFollower(bindCode: String){
        val mBindDeviceRequest =  BindDeviceRequest()
        mBindDeviceRequest.code = bindCode
        AddFollowerApi.instance.addFollower(
            this,
            mBindDeviceRequest,
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onError(error: ErrorResponse?) {
                    if (error != null && StringUtils.isNoEmpty(error.message)) {
                        ToastUtil.showShortToast(error.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(data: BaseApiResultData<Any>?) {
                    val addDeviceSuccess =
                        UpdateDeviceListEvent()
                    addDeviceSuccess.event = "addFollower"
                    EventBus.getDefault().post(addDeviceSuccess)
                    val intent = Intent()
                    intent.action = "action_mimo_add_device_event"
                    intent.putExtra("mimo_broadcast_key", 65541)
                    sendBroadcast(intent)
                    finish()
                }
                // Hides the loading indicator once the follower request ends.
                override fun onCompleted() {
                    showLoading(0, false)
                }
            })
    }

}
