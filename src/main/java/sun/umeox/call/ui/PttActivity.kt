/*
 * Runs a push-to-talk call from the phone to a device's holder by chaining signalling and media
 * steps through callbacks. initData asks the view model for a token. When the token arrives the
 * activity logs into signalling, and a successful login reports a join to the server. The server's
 * success reply joins the signalling channel, that join starts the media channel, and the media
 * join invites the holder. Each signalling or media event is checked against the token's channel
 * by isSameChannel. exitActivity reverses every step and is reached from back presses, failures,
 * hang-ups, the one-minute timeout and onDestroy.
 */
package sun.umeox.call.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.Toast

import androidx.lifecycle.Observer

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoEncoderConfiguration

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.ThreadMode

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.call.viewmodel.PttActivityViewModel
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.event.CancelCallEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.user.entity.UserInfo
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.base.widget.chrono.ChronometerTime
import sun.umeox.call.R
import sun.umeox.call.databinding.PttActivityBinding
import sun.brasavel.call.ui.rtm.AgoraManager
import sun.brasavel.call.ui.rtm.MediaManager
import sun.umeox.call.ui.rtm.RingModelManager
import sun.umeox.call.ui.rtm.RtmManager

class PttActivity :
    BaseActivity<PttActivityBinding, PttActivityViewModel>(), AgoraManager.AgoraCallBack,
    MediaManager.MediaCallback {

    companion object {
        /**
         * Delay in milliseconds before joining the signalling channel after the server's success
         * reply, and before exiting after a failed login or a failed invite.
         */
        const val ANIM_DELAY = 500L
        const val CALLING = 100
    }

    private val TAG = PttActivity::class.java.simpleName

    lateinit var chronometer: Chronometer
    /**
     * Created in initData from the shared preferences file "ChronometerSample" under the key
     * "mainChronometer". The !! uses in setupTime, startTimer, the back button and onDestroy rely
     * on initData having run.
     */
    private var chronometerPersist: ChronometerTime? = null
    internal var deviceInfo: DeviceBean? = null
    /**
     * Becomes true only when the peer accepts (signal event 3).
     */
    internal var connectedFlag = false
    var channel: String? = null
    private var callType = 0
    private var count = 0
    internal var user: UserInfo? = null
    private var account: String? = null
    internal var agoraManager: AgoraManager? = null
    internal var mediaManager: MediaManager? = null

    private var isLogOn = false
    /**
     * Is 1 while reporting a join and 2 while reporting a leave. The channelResult observer joins
     * the signalling channel only when this is 1, so a "success" reply to a leave report does
     * nothing.
     */
    internal var requestType = 1

    private var remoteView: SurfaceView? = null
    private var localView: SurfaceView? = null
    internal var rtcEngine: RtcEngine? = null
    private var handler: CallHandler? = null
    private var peerUid = -1
    /**
     * Set when the remote user joins the media channel. The one-minute timeout in initData exits
     * only while this is still false.
     */
    private var isAnswer = false
    private var joinMediaCount = 1
    private var loginCount = 1
    private var joinSignalCount = 1
    private var sendCount = 1
    private var hungUpHandler: Handler? = null
    private var mTask: TimerTask? = null
    private var mDownTimer: Timer? = null
    private var headReceiver: HeadReceiver? = null
    /**
     * Set only when every requested permission is granted. A denial leaves it false, and the talk
     * button then shows a toast on each press.
     */
    private var hasRecordAudioPermission = false

    /**
     * The event is sticky, so a cancel posted before initView registers with EventBus is still
     * delivered. Before the token loads, the compared channel is null, so only an event with a
     * null channel would match.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun cancelCall(event: CancelCallEvent) {
        if (event.callChannel == viewModel.pttToken.value?.channel) {
            exitActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // The safe call covers a resume before initData has created the persisted chronometer.
        chronometerPersist?.resumeState()
    }

    /**
     * Main-looper handler that holds the activity only through a weak reference. The activity uses
     * it just to clear pending callbacks and messages.
     */
    class CallHandler(val wrActivity: WeakReference<PttActivity>) :
        Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = wrActivity.get()
        }
    }

    /**
     * Seconds since the remote user joined. It is only changed on the UI thread by the task in
     * setupTime.
     */
    internal var timeCount = 0

    /**
     * Runs when the remote user joins the media channel. It swaps the connecting view for the talk
     * button, fills the progress bar and starts a one-second count shown in callTime. Example:
     * timeCount 3725 uses the hours format with 1, 2, 5; timeCount 125 uses the minutes format
     * with 2, 5.
     */
    private fun setupTime() {
        chronometerPersist!!.stopChronometer()
        binding.connectingLayout.visibility = View.GONE
        binding.pushTalk.visibility = View.VISIBLE
        binding.progressBar.setProgressWithAnimation(
            binding.progressBar.progressMax,
            300
        )
        binding.callTime.visibility = View.VISIBLE
        // A repeated join event replaces the running count instead of adding a second one.
        mTask?.cancel()
        mTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    timeCount++
                    if (timeCount >= 3600) {
                        binding.callTime.text = String.format(
                            getString(R.string.connected_hh_mm),
                            timeCount / 3600,
                            timeCount % 3600 / 60,
                            timeCount % 60
                        )
                    } else {
                        binding.callTime.text = String.format(
                            getString(R.string.connected_mm_ss),
                            timeCount % 3600 / 60,
                            timeCount % 60
                        )
                    }
                }
            }
        }
        // The Timer itself is not kept. Cancelling mTask in exitActivity is what stops further
        // ticks. The first tick comes after one second, then one every second.
        Timer().schedule(mTask, 1000, 1000)
    }

    /**
     * Toggles the persisted chronometer, pausing it if it reports running and starting it
     * otherwise. The tick listener maps the displayed seconds onto the progress bar.
     */
    private fun startTimer() {
        if (chronometerPersist!!.isRunning) {
            chronometerPersist!!.pauseChronometer()
        } else {
            chronometerPersist!!.startChronometer()
        }
        chronometer.onChronometerTickListener =
            Chronometer.OnChronometerTickListener { chronometer ->
                chronometer.format = "%s"
                val time = chronometer.text.toString()
                // With text such as "00:15", dropping the first three characters leaves "15",
                // which gives progress 15.0. "00:07" leaves "07", and the next step strips the
                // zero to give 7.0.
                val timeDouble = time.substring(3)
                val currentTime = if (timeDouble.startsWith("0")) {
                    timeDouble.substring(1).toFloat()
                } else {
                    timeDouble.toFloat()
                }
                //滚动动画
                binding.progressBar.setProgressWithAnimation(
                    currentTime,
                    300
                )
            }
    }

    /**
     * Routes audio by headset state. An extra "state" of 1 (plugged) turns the speakerphone off.
     * Any other value, including a missing extra that defaults to 0, turns it on.
     */
    class HeadReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == Intent.ACTION_HEADSET_PLUG) {
                val state = intent.getIntExtra("state", 0);
                if (state == 1) {
                    MediaManager.getInstance()!!.rtcEngine.setEnableSpeakerphone(false)
                } else {
                    MediaManager.getInstance()!!.rtcEngine.setEnableSpeakerphone(true)
                }
            }
        }
    }


    /**
     * exitActivity runs here as well, so its teardown and server report can repeat after an
     * earlier exit. Its delayed finish is only posted when the activity is not already finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        chronometerPersist!!.stopChronometer()
        headReceiver?.let { unregisterReceiver(it) }
        EventBus.getDefault().unregister(this)
        exitActivity()
    }

    private fun initVideoData() {
        // Leaves account null when no user is logged in.
        if (user != null) {
            account = user!!.memberId
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // No key action is checked, so both the down and up events of one back press call
        // exitActivity. Returning false keeps the key from reaching the default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity()
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    internal fun log(logText: String) {
        LogUtils.d("TAG ----->$logText")
    }

    /**
     * Requires the token to be loaded, because of the !!. It returns true only for a non-null id
     * equal to the token's channel, which filters out events belonging to other calls.
     */
    internal fun isSameChannel(channelId: String?): Boolean {
        log("应该的channel为：" + viewModel.pttToken.value!!.channel)
        log("实际的channel为：$channelId")
        if (channelId != null && viewModel.pttToken.value!!.channel == channelId) {
            return true
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun pttSpeakTouchTask() {
        binding.speak.isClickable = true
        binding.speak.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Masking the action leaves out the pointer index, so only the first-finger down
                // and up or cancel toggle talking. A move leaves the state unchanged.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // Without the permission the toast is shown, but the unmute below still
                        // runs.
                        if (!hasRecordAudioPermission) {
                            ToastUtil.showLongToast(getString(R.string.need_microphone_permission))
                        }
                        rtcEngine?.muteLocalAudioStream(false)
                        binding.speak.setImageResource(R.drawable.ic_ptt_selected)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        binding.speak.setImageResource(R.drawable.ic_ptt_green)
                        rtcEngine?.muteLocalAudioStream(true)
                    }
                }
                return true
            }
        })
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(intent: Bundle?) {
        // A missing or empty deviceId returns early, leaving deviceInfo and channel null and the
        // screen flag unset. initData then finishes the activity because the device id is empty.
        val deviceId = intent!!.getString("deviceId")
        if (null == deviceId || deviceId.isEmpty()) {
            return
        } else {
            deviceInfo = DeviceUtils.instance.queryNode(deviceId)
        }
        channel = intent.getString("channelId")
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        // The receiver is kept so onDestroy can unregister it.
        headReceiver = HeadReceiver()
        registerReceiver(headReceiver, intentFilter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration with EventBus happens here, which is when a sticky CancelCallEvent gets
        // delivered. The talk button stays unclickable until the peer accepts.
        binding.pttToolbar.toolbarRight.visibility = View.GONE
        binding.pttToolbar.toolbarTitle.text = getText(R.string.push_talk)
        binding.pttToolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                chronometerPersist!!.stopChronometer()
                exitActivity()
            }
        })
        EventBus.getDefault().register(this)
        deviceInfo?.holderAvatar?.let {
            GlideUtils.loadImage(this, it, binding.headImageView)
        }
        agoraManager = RtmManager.getInstance()
        mediaManager = MediaManager.getInstance()
        agoraManager!!.setAgoraCallBackListener(this)
        // The engine is taken from the shared MediaManager instance. Calls on rtcEngine and on
        // mediaManager therefore act on the same engine.
        rtcEngine = mediaManager!!.rtcEngine
        mediaManager?.enableVideo("2")
        mediaManager?.setMediaListener(this)
        binding.speak.isClickable = false
        requestAppPermissions()

    }

    private fun requestAppPermissions() {
        // Asks only for the microphone permission. The result just sets hasRecordAudioPermission.
        val helper = XXPermissions.with(this)
        helper.permission(Manifest.permission.RECORD_AUDIO)
        helper.request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, isAll: Boolean) {
                if (isAll) {
                    hasRecordAudioPermission = true
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {

            }
        })
    }

    /**
     * Sets up the call in order. A token observer logs into signalling once a non-null token
     * arrives. The chronometer is created before startTimer uses it, and the activity finishes if
     * there is no device id or user. A channelResult observer continues the chain, the token
     * request is started, and a 60-second unanswered timeout is posted.
     */
    override fun initData() {
        viewModel.pttToken.observe(this, Observer {
            if (it != null) {
                agoraManager!!.login(
                    it.rtmToken,
                    it.rtmFromMemberId,
                    it.channel,
                    false
                )
            }
        })
        binding.name.text = deviceInfo?.deviceNickname
        chronometer = binding.chronometer
        val pref = getSharedPreferences("ChronometerSample", MODE_PRIVATE)
        chronometerPersist =
            ChronometerTime.getInstance(chronometer, "mainChronometer", pref)
        chronometerPersist!!.hourFormat(false)
        startTimer()
        user = LoginUtils.instance.getUserInfo()
        // This exit happens after the token observer is registered and the chronometer has
        // started, but before the ringtone and the token request begin.
        if (StringUtils.isEmpty(deviceInfo?.deviceId) || user == null) {
            finish()
            return
        }

        RingModelManager.getInstance().starPlayMusic(this)


        viewModel.channelResult.observe(this, Observer {
            // Only a "success" reply while a join is being reported (requestType 1) joins the
            // signalling channel, and it does so after ANIM_DELAY. The result comes back as signal
            // event 2.
            if (it == "success" && requestType == 1) {
                setLogText("服务器已响应，3秒后加入信令频道")
                Handler(Looper.getMainLooper()).postDelayed({
                    setLogText("APP开始加入信令频道...")
                    agoraManager!!.joinChannelAsCreator(viewModel.pttToken.value!!.channel)
                }, ANIM_DELAY)
            }
        })
        // channel comes from the intent and may be null here. The token's channel is what every
        // later step compares against.
        val channel = channel
        val userInfo = user!!
        val deviceBean = deviceInfo!!
        viewModel.getPttToken(channel, userInfo.memberId, deviceBean.holderId)
        handler = CallHandler(WeakReference(this))


        initVideoData()
        registerReceiver()
        hungUpHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }
        // leave if the call is not answered within a minute
        hungUpHandler!!.postDelayed({
            if (!isAnswer) {
                exitActivity()
            }
        }, 60000)
        LogUtils.d("当前版本 ------>" + agoraManager?.sdkVersion)

        // The engine returns 0 on success. The call asks for 240x240 video at 7 frames per second
        // with adaptive orientation.
        if (rtcEngine!!.setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_240x240,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7,
                    VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                )
            ) == 0
        ) {
            log(
                "设置VideoProfile成功"
            )
        } else {
            log("设置VideoProfile失败")
        }
    }

    override fun onSignalEvent(signalEventType: Int, vararg objects: Any) {
        // Callbacks may arrive on another thread, so all handling is posted to the UI thread.
        // objects holds event-specific values: usually the channel first, and for login and join
        // events the success flag first.
        log("onSignalEvent：event = $signalEventType, data = ${objects.contentToString()}")
        runOnUiThread(object : Runnable {
            override fun run() {
                when (signalEventType) {
                    // login result
                    1 -> {
                        // On success it reports a join to the server with type 1, and the server's
                        // reply drives the channelResult observer. On failure it exits after
                        // ANIM_DELAY.
                        val res = objects[0] as Boolean
                        LogUtils.d("onSignalEvent -- > $res")
                        if (res) {
                            //信令加入后调用视频的互联待口，向手表发送互联通知
                            setLogText("登录声网成功，向手表发送视频通知")
                            requestType = 1
                            viewModel.pttJoinChannel(
                                deviceInfo!!.deviceId, user!!.memberId,
                                deviceInfo!!.holderId,
                                viewModel.pttToken.value!!.channel,
                                1, 3
                            )
                        } else {
                            log("登陆失败")
                            Handler(Looper.getMainLooper()).postDelayed({
                                run {
                                    exitActivity()
                                }
                            }, ANIM_DELAY)

                        }
                    }

                    // channel left
                    11 -> {
                        val channel = objects[0] as String
                        if (isSameChannel(channel)) {
                            exitActivity()
                        } else {
                            setLogText("CHANNEL_LEAVE：忽略状态，继续进行下一步")
                        }
                    }

                    // signal channel joined
                    2 -> {
                        val channelId = objects[1] as String
                        // Needs both a matching channel in objects[1] and a true success flag in
                        // objects[0]. It then joins the media channel with the token's channel
                        // token, channel and media member id, and the result arrives as media
                        // event 1.
                        if (isSameChannel(channelId) && (objects[0] as Boolean)) {

                            rtcEngine?.setEnableSpeakerphone(true)
                            setLogText("加入信令频道成功，开始加入媒体频道...")
                            mediaManager!!.joinChannel(
                                viewModel.pttToken.value!!.channelToken, viewModel.pttToken.value!!.channel,
                                viewModel.pttToken.value!!.rtcMemberId
                            )
                        }
                    }

                    // invitation received by the peer
                    9 -> {
                        val channel = objects[0] as String
                        if (isSameChannel(channel)) {
                            setLogText("视频电话已拨通！等待对方接听...")
                        } else {
                            setLogText("PEER_RECEIVED：忽略状态，继续进行下一步")
                        }
                    }

                    3 -> {
                        //信令peer接受对端通话
                        val channel = objects[0] as String
                        if (isSameChannel(channel)) {
                            // Once the peer accepts, the ringtone stops and the view switches to
                            // its connected colours. The microphone starts muted with the
                            // speakerphone off, and talking happens only while the button is held.
                            connectedFlag = true
                            binding.Image.alpha = 1.0F
                            binding.Image.setBackgroundResource(R.color.info_dialog_back)
                            binding.progressBar.backgroundProgressBarColor = resources.getColor(R.color.statue_bar)
                            binding.progressBar.progressBarColor = resources.getColor(R.color.statue_bar)
                            RingModelManager.getInstance().stopRingtone()
                            setLogText("对方已接听！")
                            rtcEngine?.muteLocalAudioStream(true)
                            rtcEngine?.setEnableSpeakerphone(false)
                            pttSpeakTouchTask()
                        } else {
                            setLogText("PEER_ACCEPT：忽略状态，继续进行下一步")
                        }
                    }

                    // peer rejected
                    4 -> {
                        val channel = objects[0] as String
                        val resultMsg = objects[1] as String
                        if (isSameChannel(channel)) {
                            setLogText("对方拒绝接听，即将退出。")
                            // A non-empty result message shows the busy toast; an empty one shows
                            // the hung-up toast.
                            if (!TextUtils.isEmpty(resultMsg)) {
                                Toast.makeText(this@PttActivity, R.string.callBusy, Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                Toast.makeText(this@PttActivity, R.string.userHangUp, Toast.LENGTH_SHORT)
                                    .show()
                            }
                            exitActivity()
                        } else {
                            setLogText("PEER_REJECT：忽略状态，继续进行下一步")
                        }
                    }

                    // invitation failed
                    10 -> {
                        val channel = objects[0] as String
                        if (isSameChannel(channel)) {
                            setLogText("已尝试邀请，均失败。即将退出。")
                            // If mainLooper were null, the return would leave run() without
                            // scheduling the exit.
                            Handler(mainLooper ?: return).postDelayed({
                                run {
                                    exitActivity()
                                }
                            }, ANIM_DELAY)
                        } else {
                            setLogText("INVITE_FAIL：忽略状态，继续进行下一步")
                        }
                    }

                    // invitation ended
                    7 -> {
                        val channel = objects[0] as String
                        if (isSameChannel(channel)) {
                            exitActivity()
                        } else {
                            setLogText("INVITE_END：忽略状态，继续进行下一步")
                        }
                    }

                    // peer hung up
                    6 -> {
                        // Unlike the other cases, there is no channel check here, so a hang-up
                        // from any channel exits.
                        Toast.makeText(this@PttActivity, R.string.userHangUp, Toast.LENGTH_SHORT).show()
                        exitActivity()
                    }
                }
            }

        })
    }

    override fun onMediaEvent(mediaEventType: Int, vararg objects: Any) {
        log("onMediaEvent：event = $mediaEventType, data = ${objects.contentToString()}")
        runOnUiThread(object : Runnable {
            override fun run() {
                when (mediaEventType) {
                    // media channel joined
                    1 -> {
                        val channelId = objects[1] as String
                        if (isSameChannel(channelId) && (objects[0] as Boolean)) {
                            setLogText("加入媒体频道成功，开始邀请手表加入频道")
                            agoraManager!!.inviteUser(objects[1] as String, deviceInfo?.holderId)
                        }
                    }

                    // remote user joined
                    4 -> {
                        // Setting isAnswer makes the one-minute timeout do nothing when it fires.
                        // The removal below clears only CallHandler, not hungUpHandler, so that
                        // runnable still runs but sees isAnswer as true.
                        isAnswer = true
                        setupTime()
                        handler!!.removeCallbacksAndMessages(null)
                    }

                    // connection state changed
                    5 -> {
                        val state = objects[0] as Int
                    }

                    // peer hung up
                    6 -> {
                        // Exits on a hang-up reported by the media side, with no channel check.
                        Toast.makeText(this@PttActivity, R.string.userHangUp, Toast.LENGTH_SHORT).show()
                        exitActivity()
                    }
                }
            }
        })
    }

    /**
     * Can run several times, from back presses, events and onDestroy. While a token exists, each
     * run sets requestType to 2 before reporting a leave (type 2), so the server's reply does not
     * rejoin. It then clears the ringtone, both handlers (cancelling the timeout), the preview,
     * both channels, the listeners and the timers.
     */
    internal fun exitActivity() {
        if (viewModel.pttToken.value != null) {
            requestType = 2
            viewModel.pttJoinChannel(
                deviceInfo!!.deviceId, user!!.memberId, deviceInfo!!.holderId, viewModel.pttToken.value!!.channel,
                2, 3
            )
        }
        RingModelManager.getInstance().stopRingtone()
        handler?.removeCallbacksAndMessages(null)
        hungUpHandler?.removeCallbacksAndMessages(null)
        rtcEngine?.stopAudioRecording()
        rtcEngine?.stopPreview()
        if (viewModel.pttToken.value != null && agoraManager != null) {
            agoraManager?.leaveChannel(viewModel.pttToken.value!!.channel, deviceInfo?.deviceId)
        }
        agoraManager?.setAgoraCallBackListener(null)
        agoraManager?.logout()

        mediaManager?.leaveChannel()
        mediaManager?.setMediaListener(null)
        mTask?.cancel()
        mDownTimer?.cancel()
        // Finishing is delayed by one second and is skipped when the activity is already
        // finishing, for example when this runs from onDestroy after finish.
        if (!this.isFinishing) {
            Handler(Looper.getMainLooper()).postDelayed({
                run {
                    finish()
                }
            }, 1000)

        }
    }

    /**
     * Only writes the text to the debug log through log(). Nothing is shown on screen.
     */
    internal fun setLogText(logText: String) {
        log(logText)
    }
}
