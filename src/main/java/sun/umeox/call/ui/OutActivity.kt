/*
 * Runs the calling side of an app-to-device call, voice or video, from dialing until hang-up.
 * After it loads the user and the device, it fetches a token and logs in to the signalling
 * service. It then asks the view model to open the call, joins the signalling channel as creator,
 * joins the media channel and invites the device holder. Each step starts from the previous step's
 * callback, delivered through the view model's LiveData, onSignalEvent or onMediaEvent. Most
 * callbacks compare their channel with the token's channel and only log events from other
 * channels. exitActivity is the teardown path for each way a call ends here; it releases both
 * Agora managers and finishes the screen a second later.
 */
package sun.umeox.call.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.SendMessageOptions

import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import language.LanguageContextHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.call.viewmodel.OutViewModel
import sun.brasavel.base.config.App
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.event.CancelCallEvent
import sun.brasavel.base.event.NewFcmEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.user.entity.UserInfo
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.call.R
import sun.umeox.call.databinding.CallOutActivityBinding
import sun.brasavel.call.ui.rtm.AgoraManager
import sun.brasavel.call.ui.rtm.MediaManager
import sun.umeox.call.ui.rtm.RingModelManager
import sun.umeox.call.ui.rtm.RtmManager

/**
 * Takes signalling callbacks through AgoraManager.AgoraCallBack and media callbacks through
 * MediaManager.MediaCallback. Both handlers move their work to the UI thread before touching views
 * or call state.
 */
class OutActivity : BaseActivity<CallOutActivityBinding, OutViewModel>(),
    AgoraManager.AgoraCallBack,
    MediaManager.MediaCallback {

    private val TAG = "OutActivity"
    /**
     * Remote user id taken from the first decoded remote video frame; it stays -1 until that event
     * arrives.
     */
    internal var peerUid = -1
    private var account: String? = null
    internal var remoteView: SurfaceView? = null
    internal var localView: SurfaceView? = null
    /**
     * Set to 1 before the opening joinChannel request and to 2 before the closing one. The
     * channelResult observer joins the signalling channel only while it is 1, so a success reply
     * to the closing request starts nothing.
     */
    internal var requestType: Int = 1 //请求中：1  ； 关闭中：2
    var user: UserInfo? = null
    var deviceId: String? = null
    /**
     * Filled by signal event 9 and empty until then. The camera-off button sends nothing while it
     * is empty.
     */
    internal var inviteeID = ""  //邀请人: 表是ID  （设备ID）
    var deviceBean: DeviceBean? = null
    private var hungUpHandler: Handler? = null
    internal var rtcEngine: RtcEngine? = null
    var callType: String? = null
    /**
     * Becomes true when a remote user joins the media channel. From then on the 60-second
     * no-answer exit does nothing, and showSelf places the local preview in the draggable view.
     */
    internal var isAnswer = false
    private var isLogOn: Boolean = false
    internal var callTime: String? = null
    internal var handler: CallHandler? = null
    private var mTask:TimerTask? = null
    private var mDownTimer:Timer? = null
    private var headReceiver: HeadReceiver? = null
    /**
     * Seconds left in the call. The timer counts down from 180, so an answered call is cut off
     * after about three minutes.
     */
    internal var timeCount = 180
    /**
     * Set once this screen refuses an invite for another channel; a later reject event then reads
     * no reason, so the plain hang-up toast is shown.
     */
    internal var appIsBusyFlag = false
    /**
     * Set when a reject event carries a non-empty reason; exitActivity then skips the closing
     * joinChannel request.
     */
    internal var deviceIsBusyFlag = false
    internal var agoraManager: AgoraManager? = null
    internal var mediaManager: MediaManager? = null

    private var index = 0

    private var joinMediaCount = 1
    private var loginCount = 1
    private var joinSignalCount = 1
    private var sendCount = 1

    companion object {
        const val ANIM_DELAY: Long = 500
        const val CALLING: Int = 100
    }

    override fun initParmas(bundle: Bundle?) {
        // Keeps the screen on for the whole call. The bundle's "type" becomes callType; "1"
        // selects the video path in initData, and any other value takes the voice path.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        deviceId = bundle?.getString("deviceId")
        callType = bundle?.getString("type")
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The centre button hangs up through the same teardown as the other exits.
        binding.outCenter.setOnClickListener { v -> exitActivity() }
    }

    override fun initData() {

        user = LoginUtils.instance.getUserInfo()
        // Without a device id or a logged-in user the screen closes here, before the calling flag,
        // the ringtone or any listener is set up.
        if (deviceId == null || user == null) {
            finish()
            return
        }

        // Marks a call as in progress; exitActivity resets it to false.
        App.appIsCalling = true

        // The ringtone plays until a remote user joins (setupTime stops it) or the call ends
        // (exitActivity stops it).
        RingModelManager.getInstance().starPlayMusic(this)

        agoraManager = RtmManager.getInstance()

        mediaManager = MediaManager.getInstance()

        // The listener is registered before the token arrives, so the login result started by the
        // observer below reaches onSignalEvent.
        agoraManager!!.setAgoraCallBackListener(this)

        // First link of the call chain: once getToken fills the token, log in to the signalling
        // service with its RTM token and member id. The outcome comes back as signal event 1.
        viewModel.token.observe(this,
            Observer { voipToken ->
                if (voipToken != null) {
                    agoraManager!!.login(
                        voipToken.rtmToken,
                        voipToken.rtmFromMemberId,
                        voipToken.channel,
                        false
                    )
                }
            })

        // Handles replies to joinChannel requests. On "success" while still requesting
        // (requestType 1), it waits 500 ms and then joins the token's channel as creator, which
        // reports back as signal event 2. On "fail" it exits.
        viewModel.channelResult.observe(this,
            Observer { s ->
                if (s != null) {
                    when (s) {
                        "success" -> if (requestType == 1) {
                            setLogText("服务器已响应，3秒后加入信令频道")
                            Handler(Looper.getMainLooper()).postDelayed({
                                setLogText("APP开始加入信令频道...")
                                agoraManager!!.joinChannelAsCreator(viewModel.token.value!!.channel)
                            }, 500)
                        }
                        "fail" -> exitActivity()
                    }
                }
            })

        // The device record supplies holderId, used as the callee in the token request, the invite
        // and the channel leave. It also supplies the avatar and nickname shown on screen.
        deviceBean = DeviceUtils.instance.queryNode(deviceId!!)
        viewModel.getToken(user!!.memberId, deviceBean!!.holderId)

        GlideUtils.loadImage(this, deviceBean!!.holderAvatar, binding.outDeviceHead as AppCompatImageView)

        binding.outDeviceName.text = deviceBean?.deviceNickname

        // The on-screen log view starts hidden; setLogText still writes to the log.
        setLog(false)

        // The handler holds this screen only weakly; exitActivity clears its queue.
        handler = CallHandler(WeakReference(this))

        initVideoData()

        registerReceiver()

        // No-answer timeout: 60 s after start the call ends unless isAnswer has been set.
        // exitActivity removes this pending runnable, so it does not run after teardown.
        hungUpHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }

        hungUpHandler!!.postDelayed({
            if (!isAnswer) {
                exitActivity()
            }
        }, 60000)


        // Uses the engine held by MediaManager; this screen configures it but never creates or
        // releases it.
        rtcEngine = mediaManager!!.rtcEngine
        LogUtils.d("当前版本 ------>" + agoraManager?.sdkVersion)
        // Uses a low-cost 240x240 profile at 7 fps. A return value of 0 counts as success; any
        // other value is only logged, and the call goes on.
        if (rtcEngine!!.setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_240x240,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7,
                    VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                )
            ) == 0
        ) {
            log("设置VideoProfile成功")
        } else {
            log("设置VideoProfile失败")
        }

        mediaManager?.enableVideo(callType)

        mediaManager?.setMediaListener(this)

        // A video call clears the unread-video flag and starts the local preview. A voice call
        // clears the unread-call flag and shows the avatar layout in place of video views. Both
        // changes are saved through DeviceUtils.
        if (callType == "1") {
            deviceBean!!.isHaveUnreadVideo = false
            DeviceUtils.instance.updateDeviceVideoInfo(deviceBean!!)
            binding.leftTopView.visibility = View.VISIBLE
            showSelf()
        } else {
            deviceBean!!.isHaveUnreadCall = false
            DeviceUtils.instance.updateDeviceCallInfo(deviceBean!!)
            binding.leftTopView.visibility = View.GONE
            binding.voiceCallLayout.visibility = View.VISIBLE
            binding.deviceName.text = deviceBean?.deviceNickname
            if (deviceBean != null && deviceBean!!.holderAvatar != null) {
                GlideUtils.loadImage(this, deviceBean!!.holderAvatar, binding.voiceCallImage)
            }
        }

    }

    private fun getAudioManager(): AudioManager? {
        val applicationContext = applicationContext
        if (applicationContext != null) {
            return applicationContext
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        return null
    }

    private fun initVideoData() {
        if (user != null) {
            account = user!!.memberId
        }
    }

    /**
     * Puts the local camera preview on screen. The renderer view is created once and reused by
     * later calls from onResume and from the first-frame event. The preview is stopped before
     * rebinding the canvas and started again afterwards.
     */
    internal fun showSelf() {
        rtcEngine!!.stopPreview()
        if (localView == null) {
            rtcEngine!!.setChannelProfile(0)
            localView = RtcEngine.CreateRendererView(applicationContext)
        }
        // After answer the preview fills the draggable view; before answer it fills the main
        // remote container. It is removed from the target container first so that repeated calls
        // do not add it twice.
        if (isAnswer) {
            binding.dragview.removeView(localView)
            binding.dragview.addView(
                localView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        } else {
            binding.remoteView.removeView(localView)
            binding.remoteView.addView(
                localView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        rtcEngine!!.setupLocalVideo(VideoCanvas(localView))
        rtcEngine!!.startPreview()
    }

    /**
     * Headset plug broadcasts switch the speakerphone through HeadReceiver; onDestroy unregisters
     * the receiver.
     */
    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        headReceiver = HeadReceiver()
        registerReceiver(headReceiver, intentFilter)
    }

    /**
     * Sends a text to one peer over the signalling service with offline messaging turned off. On
     * success the call becomes a voice call on this side: local video is muted, callType becomes
     * "2" and the voice layout is shown. On failure only the error code is logged and the call
     * stays as it was.
     */
    internal fun sendPeerMessage(peerId: String, text: String) {
        val inst = RtmManager.getInstance()
        val message = inst.rtmSignal.createMessage()
        message.text = text

        val options = SendMessageOptions()
        options.enableOfflineMessaging = false
        RtmManager.getInstance().rtmSignal.sendMessageToPeer(
            peerId,
            message,
            options,
            object : ResultCallback<Void> {
                // The preview stop and the video mute run on the callback's thread; disableVideo
                // and all view changes are posted to the UI thread.
                override fun onSuccess(responseInfo: Void?) {
                    log("视频转语音成功")
                    rtcEngine?.stopPreview()
                    rtcEngine!!.muteLocalVideoStream(true)
                    // With "2", onResume no longer restarts the preview, and setOutBottomUI builds
                    // the voice controls.
                    callType = "2"
                    runOnUiThread {
                        rtcEngine?.disableVideo()
                        binding.dragview.removeView(localView)
                        binding.remoteView.removeView(remoteView)
                        binding.voiceCallLayout.visibility = View.VISIBLE
                        setOutBottomUI()
                        if (deviceBean!=null && deviceBean!!.holderAvatar != null) {
                            GlideUtils.loadImage(
                                this@OutActivity,
                                deviceBean!!.holderAvatar,
                                binding.voiceCallImage
                            )
                        }
                    }
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    LogUtils.d("TAG ----->视频转语音失败 errorInfo： " + errorInfo.errorCode)
                }

            })
    }

    /**
     * Back never reaches the default handling: it runs the full hang-up path, and the screen
     * finishes later through SignalExitRunnable. Other keys pass through unchanged.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        var dispatchKeyEvent = true
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity()
            dispatchKeyEvent = false
        } else {
            dispatchKeyEvent = super.dispatchKeyEvent(event)
        }
        return dispatchKeyEvent
    }

    /**
     * The event is sticky, so a cancel posted before this screen registered is still delivered.
     * Only a cancel whose channel matches the call's channel (from the token) ends the call.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun cancelCall(event: CancelCallEvent) {
        if (event.callChannel == viewModel.token.value?.channel){
            exitActivity()
        }
    }

    /**
     * Teardown for each way the call ends here, and it may run more than once because onDestroy
     * calls it again. It stops the ringtone and sends a closing request. It clears pending handler
     * work, stops preview and recording, and leaves both channels. It drops the listeners, logs
     * out of signalling and stops the call timer, then finishes the screen after 1 s.
     */
    internal fun exitActivity() {
        RingModelManager.getInstance().stopRingtone()
        App.appIsCalling = false
        log("手表端提示繁忙，APP退出不用调用取消接口")
        // The closing request needs the token because it names the token's channel. It is skipped
        // when the device reported busy. requestType is set to 2 first, so the success reply does
        // not rejoin. callType is "1" or "2" here, so toInt parses it.
        if (viewModel.token.value != null && !deviceIsBusyFlag) {
            requestType = 2
            viewModel.joinChannel(
                deviceId!!,
                user!!.memberId,
                deviceBean!!.holderId,
                viewModel.token.value!!.channel,
                2,
                callType!!.toInt()
            )
        }
        // 停止所有handler消息队列
        if (handler != null)
            // Clearing both handlers drops the pending no-answer runnable, so it cannot start a
            // second teardown.
            handler!!.removeCallbacksAndMessages(null)
        if (hungUpHandler != null)
            hungUpHandler!!.removeCallbacksAndMessages(null)

        //rtc注销
        if (rtcEngine != null)
            rtcEngine!!.stopAudioRecording()
        if (rtcEngine != null)
            rtcEngine!!.stopPreview()
        if (viewModel.token.value != null)
            if (agoraManager != null)
                agoraManager!!.leaveChannel(viewModel.token.value!!.channel, deviceBean!!.holderId)
        //rtm注销
        if (agoraManager != null)
            // Listeners are cleared before logout, so callbacks produced while leaving no longer
            // reach this screen.
            agoraManager!!.setAgoraCallBackListener(null)
        mediaManager?.leaveChannel()
        mediaManager?.setMediaListener(null)
        agoraManager?.logout()
        // Stops the call countdown, so no later tick can call exitActivity.
        if (mTask != null)
            mTask!!.cancel()
        if (mDownTimer != null)
            mDownTimer!!.cancel()
        // Finishing waits 1 s after the leave and logout calls. SignalExitRunnable skips finish if
        // the screen is already finishing.
        val signalExitRun = SignalExitRunnable(this)
        Handler(Looper.getMainLooper()).postDelayed(signalExitRun, 1000)
    }

    override fun onResume() {
        super.onResume()
        // Only a video call shows its own camera again; a voice call (or one switched to voice)
        // keeps the camera off.
        if (callType == "1") {
            showSelf()
        }
    }

    override fun onSignalEvent(event: Int, vararg data: Any) {
        // Callbacks can arrive off the UI thread, so the whole switch runs through runOnUiThread.
        // The layout of data depends on the event: for 2 it is (success flag, channel id); for
        // most others the channel id comes first.
        log("onSignalEvent：event = $event, data = ${Arrays.toString(data)}")
        runOnUiThread {
            when (event) {
                // RTM login result
                1 -> {
                    val result = data[0] as Boolean
                    LogUtils.d("onSignalEvent -- > $result")
                    // Login worked, so ask the view model to open the call (type 1); its reply
                    // arrives through the channelResult observer.
                    if (result) {
                        setLogText("登录声网成功，向手表发送视频通知")
                        requestType = 1
                        viewModel.joinChannel(
                            deviceId!!,
                            user!!.memberId,
                            deviceBean!!.holderId,
                            viewModel.token.value!!.channel,
                            1,
                            callType!!.toInt()
                        )

                    } else {
                        log("登陆失败")
                        // A failed login exits after 500 ms.
                        val runnable = Runnable { exitActivity() }
                        Handler(Looper.getMainLooper()).postDelayed(runnable, 500)
                    }
                }
                // signal channel joined
                2 -> {
                    val tempChannelId = data[1] as String
                    // Only a successful join of this call's channel moves on to the media channel,
                    // using the token's channel token and RTC member id; the result comes back as
                    // media event 1. A failed join goes no further, and the no-answer timeout then
                    // ends the call.
                    if (isSameChannel(tempChannelId)) {
                        if (data[0] as Boolean) {

                            setLogText("加入信令频道成功，开始加入媒体频道...")
                            rtcEngine!!.setEnableSpeakerphone(true)
                            mediaManager!!.joinChannel(
                                viewModel.token.value!!.channelToken,
                                viewModel.token.value!!.channel,
                                viewModel.token.value!!.rtcMemberId
                            )
                        }
                    }
                }
                // peer accepted the invitation
                3 -> {
                    val tempChannelId = data[0] as String
                    if (isSameChannel(tempChannelId)) {
                        // When the peer accepts, speaker routing follows the call type; see
                        // setSpeakerphoneType.
                        setSpeakerphoneType()
                        setLogText("对方已接听！")
                    } else {
                        setLogText("PEER_ACCEPT：忽略状态，继续进行下一步")
                    }
                }
                // peer rejected the invitation
                4 -> {
                    val tempChannelId = data[0] as String
                    var reason = ""
                    // The reason is read only while this screen has not refused another invite.
                    // Example: data = (own channel, non-empty reason) shows the busy toast, sets
                    // deviceIsBusyFlag and skips the closing request. An empty reason shows the
                    // hang-up toast.
                    if (!appIsBusyFlag) {
                        reason = data[1] as String
                    }
                    if (isSameChannel(tempChannelId)) {
                        setLogText("对方拒绝接听，即将退出。")
                        if (!TextUtils.isEmpty(reason)) {
                            Toast.makeText(this, R.string.callBusy, Toast.LENGTH_SHORT).show()
                            deviceIsBusyFlag = true
                        } else {
                            Toast.makeText(this, R.string.userHangUp, Toast.LENGTH_SHORT).show()
                        }
                        exitActivity()
                    } else {
                        setLogText("PEER_REJECT：忽略状态，继续进行下一步")
                    }
                }
                // peer hung up
                6 -> {
                    // A peer hang-up ends the call without a channel check.
                    Toast.makeText(this, R.string.userHangUp, Toast.LENGTH_SHORT).show()
                    exitActivity()
                }
                // invitation ended
                7 -> {
                    val tempChannelId = data[0] as String
                    if (isSameChannel(tempChannelId)) {
                        exitActivity()
                    } else {
                        setLogText("INVITE_END：忽略状态，继续进行下一步")
                    }
                }
                // invitation received by peer
                9 -> {

                    val fromRTMID = data[0] as String
                    // data[0] is compared with the call's channel. data[1] is stored as inviteeID
                    // even when the channel does not match, and later messages go to that id.
                    inviteeID = data[1] as String

                    if (isSameChannel(fromRTMID)) {
                        setLogText("视频电话已拨通！等待对方接听...")
                    } else {
                        setLogText("PEER_RECEIVED：忽略状态，继续进行下一步")
                    }
                }
                // invitation failed
                10 -> {
                    val tempChannelId = data[0] as String
                    if (isSameChannel(tempChannelId)) {
                        setLogText("已尝试邀请，均失败。即将退出。")
                        // Exit is delayed 500 ms, as for a failed login.
                        val mainLooper = mainLooper
                        if (mainLooper != null) {
                            val runnable = Runnable { exitActivity() }
                            Handler(mainLooper).postDelayed(runnable, 500)
                        }
                    } else {
                        setLogText("INVITE_FAIL：忽略状态，继续进行下一步")
                    }
                }
                // local user left the channel
                11 -> {
                    val tempChannelId = data[0] as String
                    if (isSameChannel(tempChannelId)) {
                        exitActivity()
                    } else {
                        setLogText("CHANNEL_LEAVE：忽略状态，继续进行下一步")
                    }
                }
                // incoming invitation during a call
                13 -> {
                    log("APP在通话中收到一个邀请")

                    val tempChannelId = data[0] as String

                    log("APP在通话中收到一个邀请 tempChannelId == $tempChannelId")

                    // An invite for any other channel is refused and sets appIsBusyFlag; an invite
                    // for this call's own channel is left alone.
                    if (!isSameChannel(tempChannelId)) {
                        log("APP在通话中，拒绝来电 被拒绝的频道号为：$tempChannelId")
                        appIsBusyFlag = true
                        agoraManager!!.channelInviteRefuse(tempChannelId, "", 1000, "")
                    }
                }
                // Sends the same text as the camera-off button, so a successful send also switches
                // this call to voice through sendPeerMessage.
                15 -> sendPeerMessage(
                    inviteeID,
                    "5000"
                )
            }
        }
    }

    override fun onMediaEvent(event: Int, vararg data: Any) {
        log("onMediaEvent：event = $event, data = ${Arrays.toString(data)}")
        runOnUiThread {
            when (event) {
                // media channel joined
                1 -> {

                    // At media join the speakerphone is turned on for both call types;
                    // setSpeakerphoneType may change it once the peer accepts.
                    rtcEngine!!.setEnableSpeakerphone(true)

                    val tempChannelId = data[1] as String
                    if (isSameChannel(tempChannelId)) {
                        if (data[0] as Boolean) {
                            setLogText("加入媒体频道成功，开始邀请手表加入频道")
                            // Invites the device holder into the channel after a successful media
                            // join. A remote user joining later arrives as media event 4.
                            agoraManager!!.inviteUser(data[1] as String, deviceBean!!.holderId)
                        }
                    }
                }
                // first remote video frame decoded
                2 -> {
                    // The preview leaves the main container so the remote video can take it over.
                    // The two branches below differ only in which view is added last, and so drawn
                    // on top, when both views share the container.
                    binding.remoteView.removeView(localView)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (remoteView == null) {
                            remoteView = RtcEngine.CreateRendererView(
                                applicationContext
                            )
                            binding.remoteView.addView(
                                remoteView,
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                                )
                            )
                        }
                        showSelf()
                    } else {
                        showSelf()
                        if (remoteView == null) {
                            remoteView = RtcEngine.CreateRendererView(
                                applicationContext
                            )
                            binding.remoteView.addView(
                                remoteView,
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                                )
                            )
                        }
                    }

                    // The uid from this event binds the remote canvas. If binding returns a
                    // negative value, it is retried once on the next main-loop turn and the view
                    // is redrawn; the retry's result is not checked.
                    peerUid = data[0] as Int

                    if (rtcEngine!!.setupRemoteVideo(
                            VideoCanvas(
                                remoteView,
                                1,
                                peerUid
                            )
                        ) < 0
                    ) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            rtcEngine!!.setupRemoteVideo(
                                VideoCanvas(
                                    remoteView,
                                    1,
                                    peerUid
                                )
                            )
                            remoteView!!.invalidate()
                        }, 0)
                    }

                    log("onFirstRemoteVideoDecoded ${Arrays.toString(data)}")
                }
                // remote user joined
                4 -> {
                    setLogText("有用户加入，开始邀请手表加入频道")
                    // A remote user joining counts as the answer. It makes the no-answer runnable
                    // do nothing, starts the call timer (which stops the ringtone) and swaps in
                    // the in-call buttons.
                    isAnswer = true
                    setupTime()
                    handler?.removeCallbacksAndMessages(null)
                    setOutBottomUI()
                }
                5 -> {
                    val muteStatus = data[0] as Int
                }
                // remote user went offline
                6 -> {

                    Toast.makeText(this, R.string.userHangUp, Toast.LENGTH_SHORT).show()
                    exitActivity()
                }
                // network quality report
                9 -> {
                    val dx = data[0] as Int
                    val dy = data[1] as Int
                    // Either of the two reported values above 5 shows a network hint. For example,
                    // (2, 6) shows it and (5, 5) does not.
                    if (dx > 5 || dy > 5) {
                        ToastUtil.showShortToast(getString(R.string.network_status_hint))
                    }
                }
            }
        }
    }

    /**
     * True only for a non-null id equal to the token's channel. It requires the token to be set,
     * because both log lines and the comparison read it with !!.
     */
    internal fun isSameChannel(tempChannelId: String?): Boolean {
        log("应该的channel为：" + viewModel.token.value!!.channel)
        log("实际的channel为：$tempChannelId")
        return tempChannelId != null && tempChannelId == viewModel.token.value!!.channel
    }

    internal fun setSpeakerphoneType() {
        // Voice calls use the earpiece (speakerphone off); video calls use the loudspeaker.
        if (callType == "2") {
            rtcEngine!!.setEnableSpeakerphone(false)
        } else {
            rtcEngine!!.setEnableSpeakerphone(true)
        }
    }

    /**
     * Rebuilds both bottom buttons for the current callType and replaces earlier click listeners.
     * It runs when the call is answered and again after a switch to voice. Any other callType
     * leaves the buttons unchanged.
     */
    internal fun setOutBottomUI() {
        when (callType) {
            "1" -> {
                binding.outLeft.text = getString(R.string.turn_off_camera)
                binding.outRight.text = getString(R.string.switch_camera)
                binding.leftTopView.visibility = View.VISIBLE
                binding.outLeft.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.call_turn_off_camera,
                    0,
                    0
                )
                binding.outRight.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.call_switch,
                    0,
                    0
                )
                //关闭摄像头
                binding.outLeft.setOnClickListener {
                    // The camera is turned off by messaging the peer; the switch to voice happens
                    // only in sendPeerMessage's success callback.
                    log("视频转语音 inviteeID = $inviteeID")
                    if (inviteeID.isNotEmpty()) {
                        sendPeerMessage(inviteeID, "5000")
                    }
                }
                //转换摄像切换
                binding.outRight.setOnClickListener {
                    log("转换摄像头")
                    mediaManager?.rtcEngine?.switchCamera()
                }
                // Both buttons start selected; the video-mode listeners never read this flag.
                binding.outLeft.isSelected = true
                binding.outRight.isSelected = true
            }
            "2" -> {
                binding.leftTopView.visibility = View.GONE
                binding.outLeft.text = getString(R.string.mute)
                binding.outRight.text = getString(R.string.speaker)
                binding.deviceName.visibility = View.VISIBLE
                binding.deviceName.text = deviceBean?.deviceNickname
                if (deviceBean != null && deviceBean!!.holderAvatar != null) {
                    GlideUtils.loadImage(
                        this,
                        deviceBean!!.holderAvatar,
                        binding.voiceCallImage
                    )
                }
                binding.outLeft.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.call_mute_open,
                    0,
                    0
                )
                binding.outRight.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.call_speaker_open,
                    0,
                    0
                )
                // Mute toggle: selected means the microphone is live. A click while selected mutes
                // and clears the flag; the next click unmutes and sets the flag again.
                binding.outLeft.setOnClickListener { v ->
                    if (v.isSelected) {
                        binding.outLeft.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.mipmap.call_mute_close,
                            0,
                            0
                        )
                        log("muteLocalAudioStream 静音")
                        rtcEngine?.muteLocalAudioStream(true)
                        v.isSelected = false
                    } else {
                        binding.outLeft.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.mipmap.call_mute_open,
                            0,
                            0
                        )
                        rtcEngine?.muteLocalAudioStream(false)
                        log("muteLocalAudioStream 取消静音")
                        v.isSelected = true
                    }
                }
                // Speaker toggle: a click while selected turns the speakerphone on and clears the
                // flag; a click while cleared turns it off and sets the flag again.
                binding.outRight.setOnClickListener { v ->
                    if (v.isSelected) {
                        binding.outRight.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.mipmap.call_speaker_close,
                            0,
                            0
                        )
                        rtcEngine!!.setEnableSpeakerphone(true)
                        log("setEnableSpeakerphone 听筒模式")
                        v.isSelected = false
                    } else {
                        binding.outRight.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.mipmap.call_speaker_open,
                            0,
                            0
                        )
                        rtcEngine!!.setEnableSpeakerphone(false)
                        log("setEnableSpeakerphone 扬声模式")
                        v.isSelected = true
                    }
                }
                // Starting selected matches the open icons set above.
                binding.outLeft.isSelected = true
                binding.outRight.isSelected = true
            }
        }
    }

    /**
     * Call countdown: the first tick comes 1 s after start and then every second on the Timer
     * thread, so each tick hops to the UI thread. Any earlier timer is cancelled first, so a
     * repeated remote-join event does not run two countdowns.
     */
    internal fun setupTime() {
        RingModelManager.getInstance().stopRingtone()
        mTask = object : TimerTask() {
            override fun run() {
                this@OutActivity.runOnUiThread {
                    if (timeCount == 0) {
                        // Reaching 0 ends the call; exitActivity also cancels this timer.
                        exitActivity()
                    }
                    timeCount--
                    if (timeCount >= 3600) {
                        callTime = String.format(
                            Locale.CHINA,
                            "%d:%02d:%02d",
                            timeCount / 3600,
                            timeCount % 3600 / 60,
                            timeCount % 60
                        )
                    } else {
                        // Example: the first tick takes timeCount from 180 to 179 and shows
                        // "02:59"; a value of 30 shows "00:30".
                        callTime = String.format(
                            Locale.CHINA,
                            "%02d:%02d",
                            timeCount % 3600 / 60,
                            timeCount % 60
                        )
                    }
                    binding.videoTime.text = callTime
                    // Thirty seconds before the limit, a long toast warns the user.
                    if (timeCount == 30) {
                        ToastUtil.showLongToast(R.string.Arrive_Max_callTime)
                    }
                }
            }
        }
        mDownTimer?.cancel()
        mDownTimer = Timer()
        mDownTimer!!.schedule(mTask, 1000, 1000)
    }


    internal fun log(s: String) {
        LogUtils.d("TAG ----->$s")
    }

    /**
     * Always writes to the log; it updates the on-screen log text only while isLogOn is set.
     */
    internal fun setLogText(s: String) {
        log(s)
        if (isLogOn) {
            binding.logText.text = s
        }
    }

    private fun setLog(logBoolean: Boolean) {
        if (logBoolean) {
            binding.logText.visibility = View.VISIBLE
        } else {
            binding.logText.visibility = View.GONE
        }
    }


    /**
     * Holds the screen only through a weak reference, so queued messages do not keep a finished
     * activity alive. handleMessage returns early when the activity is gone and otherwise does
     * nothing.
     */
    class CallHandler(val wrActivity: WeakReference<OutActivity>) :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (wrActivity.get() == null) return
        }
    }

    /**
     * Static nested receiver, so it reaches the engine through MediaManager rather than through
     * the screen's field. The plug broadcast's state extra is 1 while a headset is connected; any
     * other value, including the default 0 when the extra is absent, turns the loudspeaker on.
     */
    class HeadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_HEADSET_PLUG) {
                val headSetState = intent!!.getIntExtra("state", 0)
                if (headSetState != 1) {
                    //没有耳机时开启外放
                    MediaManager.getInstance()!!.rtcEngine.setEnableSpeakerphone(true)
                } else {
                    //有耳机时设置为听筒模式
                    MediaManager.getInstance()!!.rtcEngine.setEnableSpeakerphone(false)
                }
            }
        }
    }

    /**
     * Unregisters the headset receiver and the event bus, posts NewFcmEvent, and runs exitActivity
     * again, so teardown also happens when the screen is destroyed without a hang-up.
     */
    override fun onDestroy() {
        super.onDestroy()
        headReceiver?.let { unregisterReceiver(it) }
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().post(NewFcmEvent())
        exitActivity()
    }
}
