package com.google.zxing.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.View

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.R
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.camera.CameraManager
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.databinding.ActivityScannerBinding
import com.google.zxing.databinding.ToolbarScannerBinding
import com.google.zxing.decoding.CaptureActivityHandler
import com.google.zxing.decoding.InactivityTimer
import com.google.zxing.decoding.RGBLuminanceSource
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.util.BitmapUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import java.io.IOException
import java.util.Hashtable


import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.AddDevice
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.setting.net.AddDeviceApi
import sun.brasavel.base.setting.net.GetChildListApi
import sun.brasavel.base.setting.request.AddDeviceRequest
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.umeox.base.util.LogUtils

/**
 * 扫描二维码添加设备 (Amigo)
 * Scans a watch's bind-code QR with the camera, or from a picture picked with the album button,
 * then binds or follows the watch as NextActivity does with a typed code: a watch waiting for
 * activation goes to BindInfoActivity (no children yet) or AccountTypeActivity, an active one is
 * followed. The scanned text is also set as the result under "qr".
 */
class ScanQRActivity : BaseActivity<ActivityScannerBinding, PlaceHolderViewModel>(),
    SurfaceHolder.Callback, View.OnClickListener {

    companion object {
        private const val TAG = "ScanQRActivity"
        private const val REQUEST_CODE_SCAN_GALLERY = 100
        private const val VIBRATE_DURATION = 200L
        private const val BEEP_VOLUME = 0.10f
        private const val BIND_CODE_LENGTH = 31
    }

    private lateinit var toolbar: ToolbarScannerBinding
    private var handler: CaptureActivityHandler? = null
    private var hasSurface = false
    private var inactivityTimer: InactivityTimer? = null
    private var mediaPlayer: MediaPlayer? = null
    private var playBeep = false
    private var vibrate = false
    private var flashOn = false

    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar = ToolbarScannerBinding.bind(findViewById<View>(R.id.toolbar)!!)
        toolbar.txtTitle.text = getString(R.string.scan_qr_code_title)
        toolbar.btnBack.setOnClickListener(this)
        toolbar.btnAlbum.setOnClickListener(this)
        binding.btnFlash.setOnClickListener(this)
        CameraManager.init(application)
        hasSurface = false
        inactivityTimer = InactivityTimer(this)
    }

    override fun initData() {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The surface may have come up before the grant; open the camera now.
                    if (all && hasSurface && handler == null) {
                        initCamera(binding.scannerView.holder)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    ToastUtil.showShortToast(R.string.did_not_grant)
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            R.id.btn_album -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                startActivityForResult(intent, REQUEST_CODE_SCAN_GALLERY)
            }
            R.id.btn_flash -> {
                flashOn = !flashOn
                CameraManager.get().setTorch(flashOn)
                binding.btnFlash.isSelected = flashOn
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val surfaceHolder = binding.scannerView.holder
        if (hasSurface) {
            // Paused but not stopped: the surface still exists and surfaceCreated won't come.
            initCamera(surfaceHolder)
        } else {
            surfaceHolder.addCallback(this)
        }
        playBeep = true
        val audioService = getSystemService(AUDIO_SERVICE) as AudioManager
        if (audioService.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false
        }
        initBeepSound()
        vibrate = true
    }

    override fun onPause() {
        super.onPause()
        if (handler != null) {
            handler!!.quitSynchronously()
            handler = null
        }
        flashOn = false
        CameraManager.get().closeDriver()
    }

    override fun onDestroy() {
        inactivityTimer!!.shutdown()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    private fun initCamera(surfaceHolder: SurfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder)
        } catch (ioe: IOException) {
            LogUtils.d(TAG, "initCamera IOException")
            return
        } catch (e: RuntimeException) {
            // No camera permission yet: the grant callback opens it.
            LogUtils.d(TAG, "initCamera RuntimeException")
            return
        }
        if (handler == null) {
            handler = CaptureActivityHandler(this, null, null)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }

    fun getHandler(): Handler? {
        return handler
    }

    fun drawViewfinder() {
        binding.viewfinderContent.drawViewfinder()
    }

    /**
     * A code was read from the camera.
     */
    fun handleDecode(rawResult: Result, barcode: Bitmap?) {
        inactivityTimer!!.onActivity()
        playBeepSoundAndVibrate()
        onScanned(rawResult.text)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_GALLERY) {
            val result = scanningImage(data?.data)
            if (result != null) {
                onScanned(result.text)
            } else {
                ToastUtil.showShortToast(R.string.note_identify_failed)
            }
        }
    }

    /**
     * Decodes a QR code from a picked picture, read at most 500 by 500.
     */
    private fun scanningImage(uri: Uri?): Result? {
        if (uri == null) {
            return null
        }
        val bitmap = BitmapUtil.decodeUri(this, uri, 500, 500) ?: return null
        val hints = Hashtable<DecodeHintType, Any>()
        hints[DecodeHintType.CHARACTER_SET] = "UTF8"
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap))), hints)
        } catch (e: ReaderException) {
            null
        }
    }

    /**
     * Sets the text as the result under "qr", then looks the bind code up: the 31 characters after
     * "code=" when the text has it, else the whole text.
     */
    private fun onScanned(text: String?) {
        if (text.isNullOrEmpty()) {
            ToastUtil.showShortToast(R.string.no_binding_code)
            handler?.restartPreviewAndDecode()
            return
        }
        getScanResult(text)
        val bindCode = if (text.contains("code=")) {
            val start = text.indexOf("code=") + 5
            text.substring(start, minOf(text.length, start + BIND_CODE_LENGTH))
        } else {
            text
        }
        if (bindCode.isEmpty()) {
            ToastUtil.showShortToast(R.string.no_binding_code)
            handler?.restartPreviewAndDecode()
            return
        }
        showLoading(R.string.loading, true)
        getDeviceStatus(bindCode)
    }

    private fun getScanResult(scanResult: String) {
        val intent = Intent()
        val bundle = this.intent.extras ?: Bundle()
        bundle.putString("qr", scanResult)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
    }

    private fun showError(error: ErrorResponse?) {
        if (error != null && StringUtils.isNoEmpty(error.message)) {
            ToastUtil.showShortToast(error.message)
            LogUtils.d(TAG, "onError：" + error.message)
        } else {
            LogUtils.d(TAG, "onError error is Null")
        }
        // Let the user scan another code.
        handler?.restartPreviewAndDecode()
    }

    /**
     * 根据绑定码查询设备状态(0-待激活)
     * A watch waiting for activation is bound (through the child list); an active one is followed.
     */
    private fun getDeviceStatus(bindCode: String) {
        val request = AddDeviceRequest()
        request.code = bindCode
        AddDeviceApi.instance.brasavelGetStatusByCode(this, request,
            object : IApiSubscriberCallBack<BaseApiResultData<AddDevice>> {
                override fun onError(response: ErrorResponse?) {
                    showLoading(0, false)
                    showError(response)
                }

                override fun onNext(t: BaseApiResultData<AddDevice>?) {
                    val device = t?.data
                    if (device == null) {
                        showLoading(0, false)
                        LogUtils.d(TAG, "BaseApiResultData is Null")
                        handler?.restartPreviewAndDecode()
                        return
                    }
                    if (device.deviceStatus == 0) {
                        getChildList(bindCode)
                    } else {
                        ToastUtil.showShortToast(R.string.device_activated)
                        addFollower(this@ScanQRActivity, bindCode, ::showError)
                    }
                }

                override fun onCompleted() {
                }
            })
    }

    /**
     * No children yet: BindInfoActivity creates the first profile; otherwise AccountTypeActivity
     * lets the user pick. Both get the bind code.
     */
    private fun getChildList(bindCode: String) {
        GetChildListApi.instance.brasavelGetChildList(this,
            object : IApiSubscriberCallBack<BaseApiResultData<List<GetDeviceInfo>>> {
                override fun onError(response: ErrorResponse?) {
                    showLoading(0, false)
                    showError(response)
                }

                override fun onNext(t: BaseApiResultData<List<GetDeviceInfo>>?) {
                    val target = if (t?.data.isNullOrEmpty()) {
                        "sun.umeox.setting.ui.BindInfoActivity"
                    } else {
                        "sun.umeox.setting.ui.AccountTypeActivity"
                    }
                    try {
                        startActivity(
                            Intent(this@ScanQRActivity, Class.forName(target))
                                .putExtra("bindCode", bindCode)
                        )
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                    finish()
                }

                override fun onCompleted() {
                    showLoading(0, false)
                }
            })
    }

    private fun initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer!!.setOnCompletionListener { it.seekTo(0) }
            val file = resources.openRawResourceFd(R.raw.beep)
            try {
                mediaPlayer!!.setDataSource(file.fileDescriptor, file.startOffset, file.length)
                file.close()
                mediaPlayer!!.setVolume(BEEP_VOLUME, BEEP_VOLUME)
                mediaPlayer!!.prepare()
            } catch (e: IOException) {
                mediaPlayer = null
            }
        }
    }

    private fun playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer!!.start()
        }
        if (vibrate) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VIBRATE_DURATION)
        }
    }
}
