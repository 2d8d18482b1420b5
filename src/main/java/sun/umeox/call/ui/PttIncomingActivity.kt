/*
 * Runs the receiving side of a push-to-talk call with a device. It reads the channel and device
 * from the launch bundle, fetches a token through the view model, then logs in to signaling, joins
 * the signaling channel and joins the media channel. Control moves through callbacks: the token
 * observer starts the login, onSignalEvent handles login and join results and accepts the
 * invitation, and onMediaEvent starts the call clock once the peer joins. The speak button unmutes
 * the microphone only while held, and only after signal event 14 enables it. Every ending path,
 * including back press, the 60-second no-answer timeout, peer hang-up, reject, leave and a
 * matching cancel event, goes through exitActivity, which tears down both channels and finishes a
 * second later.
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

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoEncoderConfiguration

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import sun.umeox.call.ui.rtm.RtmManager

import language.LanguageContextHelper

/**
 * Implements both manager callback interfaces, so AgoraManager signal events arrive in
 * onSignalEvent and MediaManager media events arrive in onMediaEvent. It registers with the
 * signaling manager in initView and with the media manager in initData, and exitActivity clears
 * both listeners.
 */
class PttIncomingActivity : BaseActivity<PttActivityBinding, PttActivityViewModel>(),
    AgoraManager.AgoraCallBack, MediaManager.MediaCallback {

    private val TAG = "PttIncomingActivity"
    override fun getPresenter(): BasePresenter? {
        return null;
    }

    private var account: String? = null
    /**
     * Channel id from the launch bundle. The first signaling join and the invitation accept in
     * signal event 13 use it, and isSameChannel compares every channel-bearing event against it.
     */
    var channel: String? = null

    private var callTime: String? = null
    private var user: UserInfo? = null
    var handler: CallHandler? = null
    private var deviceBean: DeviceBean? = null

    private var count = 0
    private var isLogOn = false
    private var hungUpHandler: Handler? = null
    private var callType = 0
    private var requestType = 1

    var rtcEngine: RtcEngine? = null
    private var localView: SurfaceView? = null
    private var remoteView: SurfaceView? = null
    private var peerUid = -1
    private var mTask: TimerTask? = null
    private var headReceiver: HeadReceiver? = null
    /**
     * Seconds since the peer joined the media channel. The task from setupTime raises it once per
     * second and formats it into callTime.
     */
    private var timeCount = 0
    private var mDownTimer: Timer? = null
    lateinit var chronometer: Chronometer
    private var chronometerPersist: ChronometerTime? = null

    var mediaManager: MediaManager? = null
    var agoraManager: AgoraManager? = null
    /**
     * Number of the current media join attempt, starting at 1. A failed join at count 5 or more
     * ends the call; otherwise the count is raised and the join is retried.
     */
    var joinMediaCount = 1
    private var loginCount = 1
    /**
     * Signaling join attempt number, following the same 1-to-5 rule as joinMediaCount.
     */
    var joinSignalCount = 1
    private var sendCount = 1
    /**
     * Set when the peer joins the media channel. The 60-second timeout posted in initData exits
     * only while this is still false.
     */
    var isAnswer = false
    var callIsAvailable = false
    companion object{
        const val ANIM_DELAY = 500L
        /** 当前正在通话中  */
        const val CALLING = 100
    }



    /**
     * 退出界面
     */
    fun exitActivity() {
        // When the token has loaded, the exit is first reported through pttJoinChannel with the
        // device, member, holder and channel. Without a token there is no channel to report or
        // leave, so both token-guarded steps are skipped.
        if ((viewModel.pttToken.value) != null) {
            requestType = 1
            viewModel.pttJoinChannel(
                deviceBean!!.deviceId,
                user!!.memberId,
                deviceBean!!.holderId,
                (viewModel.pttToken.value)!!.channel,
                2,
                3
            )
        }

        // Recording and preview on the engine are stopped before either channel is left.
        rtcEngine?.stopAudioRecording()
        rtcEngine?.stopPreview()
        if ((viewModel.pttToken.value) != null) {
            agoraManager?.leaveChannel((viewModel.pttToken.value)!!.channel, deviceBean?.deviceId)
        }
        // Clearing the listener before logout keeps later signaling callbacks from reaching this
        // activity while it closes. The media side is then left and its listener cleared the same
        // way.
        agoraManager?.setAgoraCallBackListener(null)
        agoraManager?.logout()
        mediaManager?.leaveChannel()
        mediaManager?.setMediaListener(null)
        // Cancelling mTask stops the once-per-second call clock started in setupTime.
        mTask?.cancel()
        mDownTimer?.cancel()
        // finish is posted one second later on the main looper. The isFinishing check only skips
        // the post once finish has already run.
        if (!isFinishing) {
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 1000)
        }
    }

    private fun initVideoData(){
        user?.let { account = it.memberId }
    }

    /**
     * Only a non-null channel equal to the launch bundle channel matches. When this returns false,
     * the callers just log the event and carry on.
     */
    fun isSameChannel(channel: String?) : Boolean{
        log("应该的channel为：$channel")
        log("实际的channel为：${this.channel}")
        return channel != null && channel == this.channel
    }

    @SuppressLint("ClickableViewAccessibility")
    fun pttSpeakTouchTask() {
        // Called from signal event 14. Making the button clickable here turns it on after initView
        // disabled it.
        binding.speak.isClickable = true
        // The microphone starts muted and is unmuted only while the speak button is held down,
        // from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
        rtcEngine?.muteLocalAudioStream(true)
        // The listener returns true for every event, so the button consumes its touches. Masking
        // drops the pointer index bits, so only the primary down, up and cancel actions change the
        // mute state; moves and secondary pointers fall to the empty branch.
        binding.speak.setOnTouchListener { view, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    binding.speak.setImageResource(R.drawable.ic_ptt_selected)
                    rtcEngine?.muteLocalAudioStream(false)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    rtcEngine?.muteLocalAudioStream(true)
                    binding.speak.setImageResource(R.drawable.ic_ptt_green)
                }
                else -> {}
            }
            true
        }
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter().apply {    //  实例化意图过滤器并设置动作
            addAction(Intent.ACTION_HEADSET_PLUG)
        }
        // The receiver is registered once per initData call and unregistered in onDestroy.
        headReceiver = HeadReceiver()
        registerReceiver(headReceiver, intentFilter)
    }

    private fun requestAppPermissions(){
        // Asks for RECORD_AUDIO, which the held-to-talk microphone needs. A toast appears only
        // when the grant callback reports granted as false.
        val request = XXPermissions.with(this)
        request.permission(Manifest.permission.RECORD_AUDIO)
        request.request(object : OnPermissionCallback {
            override fun onDenied(
                permission: MutableList<String>?,
                deniedForever: Boolean
            ) {
            }

            override fun onGranted(
                permission: MutableList<String>?,
                granted: Boolean
            ) {
                if (!granted) {
                    ToastUtil.showLongToast(getString(R.string.did_not_grant))
                }
            }

        })
    }

    /**
     * Reacts to headset plug broadcasts by switching audio routing on the MediaManager engine. As
     * a nested class it holds no reference to the activity.
     */
    class HeadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == Intent.ACTION_HEADSET_PLUG) {
                // The state extra is 1 when a headset is plugged in, and audio then leaves the
                // speakerphone. Any other value, including the default 0 when the extra is
                // missing, turns the speakerphone back on.
                if (intent.getIntExtra("state", 0) == 1) {
                    //耳机插入的时候要做的事情
                    MediaManager.getInstance()!!.rtcEngine.setEnableSpeakerphone(false)
                } else {
                    //耳机拨出的时候要做的事情
                    MediaManager.getInstance()!!.rtcEngine.setEnableSpeakerphone(true)
                }
            }
        }
    }


    /**
     * 设置定时器者
     * */
    @SuppressLint("SetTextI18n")
    fun setupTime() {
        // Called from media event 4 when the peer joins. It switches the screen from the
        // connecting layout to the talk layout, stops the waiting chronometer and fills the
        // progress bar to its maximum over 300 ms.
        binding.Image.alpha = 1f
        binding.Image.setBackgroundResource(R.color.info_dialog_back)
        binding.progressBar.setBackgroundProgressBarColor(this.resources.getColor(R.color.statue_bar))
        binding.progressBar.setProgressBarColor(this.resources.getColor(R.color.statue_bar))
        chronometerPersist!!.stopChronometer()
        binding.connectingLayout.visibility = View.GONE
        binding.pushTalk.visibility = View.VISIBLE
        binding.progressBar.setProgressWithAnimation(binding.progressBar.progressMax, 300)
        binding.callTime.visibility = View.VISIBLE
        // A repeated join event replaces the running count instead of adding a second one.
        mTask?.cancel()
        mTask = object : TimerTask() {
            @SuppressLint("SetTextI18n")
            override fun run() {
                runOnUiThread {
                    timeCount++
                    if (timeCount >= 3600) {
                        binding.callTime.text = String.format(
                            getString(R.string.connected_hh_mm), timeCount / 3600,
                            timeCount % 3600 / 60, timeCount % 60
                        )
                    } else {
                        binding.callTime.text = String.format(
                            getString(R.string.connected_mm_ss),
                            timeCount % 3600 / 60, timeCount % 60
                        )
                    }
                }
            }
        }
        // Each call creates a new Timer that first ticks after one second and then every second.
        // Timer runs the task on its own thread, which is why the text is set inside
        // runOnUiThread.
        Timer().schedule(mTask, 1000, 1000)
    }


    /**
     * Toggles the persisted chronometer, pausing it if it is running and starting it otherwise.
     * The progress bar is then driven from its ticks.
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
                // With format %s the text is the elapsed time, for example 00:07. Dropping the
                // first three characters leaves 07, the leading zero is then removed, and the bar
                // is set to 7; 01:15 gives 15. Only the seconds field is used, so the bar moves
                // between 0 and 59 within each minute.
                var time = chronometer.text.toString()
                time = time.substring(3)
                val num = if (time.startsWith("0")) {
                    time = time.substring(1)
                    time.toFloat()
                } else {
                    time.toFloat()
                }
                binding.progressBar.setProgressWithAnimation(num, 300)
            }
    }

    override fun initParmas(bundle: Bundle?) {
        // Reads the channel and device ids from the launch bundle. The device is looked up
        // locally, and the activity finishes if the lookup returns null.
        channel = bundle?.getString("channelId")
        val deviceId = bundle?.getString("deviceId")
        // With no deviceId, this returns before the screen-on flag is set and without finishing.
        // initData then finds deviceBean still null and finishes.
        if (deviceId.isNullOrEmpty()) {
            return
        }
        deviceBean = DeviceUtils.instance.queryNode(deviceId)
        // Keeps the screen on while the call is waiting or running.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        if (deviceBean == null) {
            LogUtils.d(TAG, "initParmas")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registering here lets cancelCall receive CancelCallEvent, including a sticky one that
        // was already posted. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        binding.pttToolbar.toolbarRight.visibility = View.GONE
        binding.pttToolbar.toolbarTitle.text = getText(R.string.push_talk)
        // The toolbar back button stops the chronometer and then takes the shared exit path.
        binding.pttToolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                chronometerPersist?.stopChronometer()
                exitActivity()
            }

        })
        // The speak button stays disabled until signal event 14 calls pttSpeakTouchTask.
        binding.speak.isClickable = false
        requestAppPermissions()
        deviceBean?.holderAvatar?.let {
            GlideUtils.loadImage(this, it, binding.headImageView)
        }

        // Both managers come from getInstance. The activity registers as the signaling listener
        // now, and the RTC engine it mutes, configures and tears down is the one held by
        // MediaManager.
        agoraManager = RtmManager.getInstance()
        mediaManager = MediaManager.getInstance()
        agoraManager?.setAgoraCallBackListener(this)
        rtcEngine = mediaManager?.rtcEngine
    }

    override fun initData() {

        (viewModel.pttToken).observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                agoraManager!!.login(
                    it.rtmToken,
                    it.rtmFromMemberId,
                    it.channel,
                    true
                )
            }
        })

        user = LoginUtils.instance.getUserInfo()
        // A missing device id or logged-in user ends the activity here, before the chronometer,
        // receiver, handlers and media listener are set up. onDestroy and onResume therefore reach
        // those fields only through null-safe calls.
        if (StringUtils.isEmpty(deviceBean?.deviceId) || user == null) {
            finish()
            return
        }
        // The token request needs user and deviceBean to be non-null here. The check just above
        // makes sure of that.
        viewModel.getPttToken(channel, user!!.memberId, deviceBean!!.holderId)

        binding.name.text = deviceBean?.deviceNickname
        chronometer = binding.chronometer
        val sharedPrefs = getSharedPreferences(
            "ChronometerSample",
            Context.MODE_PRIVATE
        )
        // The chronometer state is kept under a fixed key in the ChronometerSample preferences,
        // and onResume restores it through resumeState.
        chronometerPersist =
            ChronometerTime.getInstance(chronometer, "mainChronometer", sharedPrefs)
        chronometerPersist!!.hourFormat(false)
        startTimer()

        handler = CallHandler(WeakReference(this))

        initVideoData()
        registerReceiver()
        hungUpHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }

        }
        // If no peer has joined the media channel 60 seconds after setup, the call is ended.
        // onDestroy removes this pending callback.
        hungUpHandler!!.postDelayed({
            if (!isAnswer) exitActivity()
        }, 60000)
        LogUtils.d("当前版本 ------>"+ agoraManager?.sdkVersion)
        // Requests 240x240 video at 7 frames per second with adaptive orientation. Whether the
        // call returns ERR_OK only changes the log line.
        if (rtcEngine!!.setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_240x240,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                )
            ) == Constants.ERR_OK){
            log("设置VideoProfile成功")
        }else{
            log("设置VideoProfile失败")
        }
        // The media listener is set last, after the engine is configured. From then on, media
        // events reach onMediaEvent.
        mediaManager?.enableVideo("2")
        mediaManager?.setMediaListener(this)
    }


    /**
     * Undoes the setup done in initView and initData. It stops the chronometer, unregisters the
     * headset receiver if one was created, drops the EventBus subscription and removes pending
     * callbacks, including the 60-second timeout.
     */
    override fun onDestroy() {
        super.onDestroy()
        chronometerPersist?.stopChronometer()
        headReceiver?.let { unregisterReceiver(it) }
        EventBus.getDefault().unregister(this);
        handler?.removeCallbacksAndMessages(null)
        hungUpHandler?.removeCallbacksAndMessages(null)
    }


    class CallHandler(val wrActivity: WeakReference<PttIncomingActivity>) :
        Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = wrActivity.get()
        }
    }

    private fun log(msg: String) {
        LogUtils.d(TAG + " ----->" + msg)
    }


    /*----------------------------------AgoraManager----------------------------------*/

    override fun onSignalEvent(event: Int, vararg data: Any) {
        // Each event carries a code and a payload whose layout depends on the code. All handling
        // moves to the UI thread, and codes not listed below are only logged.
        log("onSignalEvent：event = $event, data = ${data.contentToString()}")
        runOnUiThread {
            when (event) {
                1 -> { // 登陆结果回调
                    // 收到登录成功回调，APP作为受邀请者加入频道
                    val bUser = data[0] as Boolean
                    LogUtils.d("onSignalEvent -- > $bUser")
                    if (bUser){
                        log("收到登录成功回调，APP作为受邀请者加入频道")
                        // On login success, the activity joins the signaling channel as invitee
                        // using the launch bundle channel. The result returns as event 2.
                        RtmManager.getInstance()!!.joinChannelAsInvitee(channel)
                    }else{
                        log("登陆失败")
                        Handler(Looper.getMainLooper()).postDelayed({
                            exitActivity()
                        }, 500)
                    }

                }

                2 -> { // 加入信令频道回调

                    // For event 2 the payload holds the success flag first, then the channel, then
                    // the error code on failure.
                    val channel = data[1] as String
                    if (isSameChannel(channel)){
                        val isJoinChannelSuccess = data[0] as Boolean
                        if (isJoinChannelSuccess) {
                            setLogText("加入信令频道成功，开始加入媒体频道...")
                            mediaManager!!.joinChannel(
                                viewModel.pttToken.value!!.channelToken,
                                viewModel.pttToken.value!!.channel,
                                viewModel.pttToken.value!!.rtcMemberId
                            )
                        } else {
                            val ecode = data[2] as Int
                            log("加入信令频道失败，ecode = $ecode")
                            // joinSignalCount starts at 1 and is raised before each retry.
                            // Failures at counts 1 to 4 retry after 500 ms and a failure at 5
                            // exits, giving five attempts in all. Retries use joinChannelAsCreator
                            // with the token's channel rather than joinChannelAsInvitee.
                            if (joinSignalCount >= 5) {
                                log("已尝试加入信令频道5次，均失败。")
                                setLogText("已尝试加入信令频道5次，均失败。即将退出。")
                                Handler(Looper.getMainLooper()).postDelayed({
                                    exitActivity()
                                }, 500)
                            } else {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    joinSignalCount++
                                    setLogText("加入信令频道失败，尝试第${joinSignalCount}次加入信令频道")
                                    agoraManager!!.joinChannelAsCreator((viewModel.pttToken.value)!!.channel)
                                }, 500)
                            }
                        }
                    }

                }

                3 -> { // 点对点：PEER_ACCEPT
                    val channel = data[0] as String
                    if (isSameChannel(channel)){
                        setLogText("对方已接听！")
                    }else{
                        setLogText("PEER_ACCEPT：忽略状态，继续进行下一步")
                    }

                }
                4 -> { // 点对点：PEER_REJECT
                    // For event 4 the payload holds the channel and then a reason text. A
                    // non-empty reason shows the busy toast; an empty one shows the hang-up toast.
                    val res = data as Array<*>
                    val channel0 = res[0] as String
                    val eContent = res[1] as String
                    if (isSameChannel(channel0)){
                        setLogText("对方拒绝接听，即将退出。")
                        if (!TextUtils.isEmpty(eContent)){
                            Toast.makeText(this,R.string.callBusy,Toast.LENGTH_SHORT).show()
                        }else{
                            Toast.makeText(this,R.string.userHangUp,Toast.LENGTH_SHORT).show()
                        }
                        exitActivity()
                    }else{
                        setLogText("PEER_REJECT：忽略状态，继续进行下一步")
                    }


                }
                // Unlike the other ending events, a hang-up is acted on without checking the
                // channel.
                6 -> { // 对方挂断
                    Toast.makeText(this,R.string.userHangUp,Toast.LENGTH_SHORT).show()
                    exitActivity()
                }
                10 -> { // 点对点：INVITE_FAIL
                    val channel = data[0] as String
                    if (isSameChannel(channel)){
                        setLogText("已尝试邀请，均失败。即将退出。")
                        mainLooper?.let {
                            Handler(it).postDelayed({
                                exitActivity()
                            }, 500)
                        }
                    }else{
                        setLogText("INVITE_FAIL：忽略状态，继续进行下一步")
                    }

                }
                7 -> { // 点对点：INVITE_END
                    val channel = data[0] as String
                    if (isSameChannel(channel)){
                        exitActivity()
                    }else{
                        setLogText("INVITE_END：忽略状态，继续进行下一步")
                    }
                }
                11 -> { // CHANNEL_LEAVE
                    val channel = data[0] as String
                    if (isSameChannel(channel)){
                        exitActivity()
                    }else{
                        setLogText("CHANNEL_LEAVE：忽略状态，继续进行下一步")
                    }
                }
                9->{
                    val channel = data[0] as String
                    if (isSameChannel(channel)){
                        setLogText("视频电话已拨通！等待对方接听...")
                    }else{
                        setLogText("PEER_RECEIVED：忽略状态，继续进行下一步")
                    }
                }
                // An incoming invitation is accepted at once on the launch bundle channel, with no
                // user input.
                13->{
                    log("被叫收到一个呼叫邀请等待接听")
                    agoraManager!!.channelInviteAccept(channel,"",0,"")

                }
                // Event 14 marks the call as usable and turns on push-to-talk.
                14->{
                    callIsAvailable=true
                    pttSpeakTouchTask()
                }

            }
        }

    }

    /*----------------------------------AgoraManager----------------------------------*/

    /*----------------------------------MediaManager----------------------------------*/

    override fun onMediaEvent(event: Int, vararg data: Any) {
        log("onMediaEvent：event = $event, data = ${data.contentToString()}")
        // Follows the same pattern as onSignalEvent: the payload layout depends on the code,
        // handling runs on the UI thread and unlisted codes are ignored.
        runOnUiThread {
            when (event) {
                1 -> { // 加入媒体频道回调
                    val channel = data[1] as String
                    if (isSameChannel(channel)){
                        val isJoinChannelSuccess = data[0] as Boolean
                        if (isJoinChannelSuccess) {
                            setLogText("加入媒体频道成功")

                        } else {
                            // Uses the same five-attempt limit as the signaling join. Counts 1 to
                            // 4 retry after 500 ms with the token's channel token, channel and RTC
                            // member id; count 5 exits.
                            if (joinMediaCount >= 5) {
                                log("已尝试加入媒体频道5次，均失败。")
                                setLogText("已尝试加入媒体频道5次，均失败。即将退出。")
                                Handler(Looper.getMainLooper()).postDelayed({
                                    exitActivity()
                                }, 500)
                            } else {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    joinMediaCount++
                                    setLogText("加入媒体频道失败，尝试第${joinMediaCount}次加入媒体频道")
                                    val cToken = viewModel.pttToken.value!!.channelToken
                                    val cId = viewModel.pttToken.value!!.channel
                                    val rtMemberId = viewModel.pttToken.value!!.rtcMemberId

                                    mediaManager!!.joinChannel(cToken, cId, rtMemberId)
                                }, 500)
                            }
                        }
                    }

                }

                4 -> {  // 对端加入回调
                    // A peer joining the media channel means the call is answered. Audio leaves
                    // the speakerphone, isAnswer stops the 60-second timeout from exiting, and
                    // setupTime starts the call clock.
                    rtcEngine!!.setEnableSpeakerphone(false)
                    isAnswer = true
                    setupTime()
                    handler!!.removeCallbacksAndMessages(null)
                }

                5 -> { // 对端离开回调
                    val uid = data[0] as Int
                    // Any peer leaving the media channel ends the call.
                    exitActivity()
                }

                6 -> { // 接收端下线，默认为掉线
                    Toast.makeText(this,R.string.userHangUp,Toast.LENGTH_SHORT).show()
                    exitActivity()
                }
            }
        }

    }

    /*----------------------------------MediaManager----------------------------------*/
    override fun onResume() {
        super.onResume()
        // chronometerPersist is null until initData creates it, and stays null when initData
        // finishes early, so the restore is skipped in those cases.
        if (chronometerPersist != null) {
            chronometerPersist!!.resumeState()
        }
    }


    /**
     * 自动挂断电话
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun cancelCall(event: CancelCallEvent) {
        // Only a cancel event for the current call's channel closes the screen. Because the
        // subscription is sticky, a matching event posted before registration also closes it
        // immediately.
        if (event.callChannel == viewModel.pttToken.value?.channel) {
            log("收到取消通话事件：将退出通话...")
            exitActivity()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // 拦截返回键
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity()
            return false
        }
        return super.dispatchKeyEvent(event)
    }


    /**
     * Status texts from the event handlers are only written to the log through log; nothing is
     * shown on screen.
     */
    fun setLogText(msg:String){
        log(msg)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }
}
