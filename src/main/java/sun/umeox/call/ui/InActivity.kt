/*
 * Shows the callee side of an incoming voice or video call and moves it through two event streams:
 * signalling events from the RTM manager in onSignalEvent and media events from the media manager
 * in onMediaEvent. The usual path runs like this: initView asks the view model for a token, and
 * the token triggers an RTM login. The login result joins the signalling channel as invitee, which
 * then joins the media channel. An invitation for the same channel enables the answer button, and
 * answering sends an accept. When a remote user joins, the countdown and in-call buttons start,
 * and the first remote frame sets up the video renderers. The ending paths (timeout, refusal,
 * cancel event, peer hang-up, countdown end, back key) go through exitActivity, which tears down
 * the engines and listeners and finishes one second later.
 */
package sun.umeox.call.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.lifecycle.Observer

import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.SendMessageOptions

import java.util.Arrays
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.ThreadMode

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.call.entity.VoipToken
import sun.brasavel.base.call.viewmodel.InViewModel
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
import sun.umeox.call.databinding.CallInActivityBinding
import sun.brasavel.call.ui.rtm.AgoraManager
import sun.brasavel.call.ui.rtm.MediaManager
import sun.umeox.call.ui.rtm.RingModelManager
import sun.umeox.call.ui.rtm.RtmManager
import sun.umeox.call.ui.rtm.ScreenManager

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import language.LanguageContextHelper

/**
 *     desc   : 来电接听页
 */
class InActivity : BaseActivity<CallInActivityBinding, InViewModel>(), AgoraManager.AgoraCallBack,
        MediaManager.MediaCallback {

    /**
     * 接收的 Intent 参数
     */
    var callType: String? = null
    /**
     * Call channel name from the Intent. isSameChannel and the invitation handler compare incoming
     * channel IDs against it, so while it is null every isSameChannel check is false.
     */
    var channel: String? = null
    /**
     * Compared with System.currentTimeMillis in initView. It defaults to 0 when the extra is
     * absent, which always counts as expired.
     */
    var sendTime: Long = 0 // 消息发送的时间戳

    /**
     * Device record looked up from the Intent's deviceId. Many handlers dereference it with !!, so
     * initView exits early when it is null.
     */
    var deviceBean: DeviceBean? = null
    /**
     * Logged-in user read in initView. Its memberId is used for the token request and for the
     * joinChannel report in exitActivity.
     */
    var user: UserInfo? = null
    private var loginCount = 1
    /**
     * 对端用户 UID
     */
    internal var peerUid = -1

    /**
     * 是否已收到本频道的呼叫邀请
     */
    internal var callIsAvailable = false

    /**
     * SurfaceView
     */
    internal var localView: SurfaceView? = null
    /**
     * Renderer for the peer's video. It is created once on the first remote frame and reused, and
     * it is removed from its container when the call switches to voice.
     */
    internal var remoteView: SurfaceView? = null

    /**
     * 通话剩余秒数
     */
    internal var videoTime = 180

    /**
     * 呼叫方 ID
     */
    internal var inviterId = ""
    /**
     * 是否已接听电话
     */
    private var isAnswer = false
    // 挂断的频道号
    var refuseChannelId: String? = null

    /**
     * Signalling manager taken from RtmManager. This activity registers itself as its callback in
     * initView and clears that registration in exitActivity.
     */
    internal var agoraManager: AgoraManager? = null

    private var requestType = 1
    /**
     * Countdown task and timer are created in setupTime and cancelled in exitActivity.
     */
    private var mTask: TimerTask? = null
    private var mTimer: Timer? = null

    /**
     * MediaManager
     */
    internal var mediaManager: MediaManager? = null
    /**
     * RtcEngine
     */
    internal var rtcEngine: RtcEngine? = null

    /**
     * 加入信令频道次数
     */
    internal var joinSignalCount = 1

    /**
     * Main-thread handler that holds the unanswered-call timeout. exitActivity clears every
     * pending callback on it.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Posted 60000 ms after initData runs. If the call has been answered by then it does nothing;
     * otherwise it ends the screen.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (!isAnswer) {
                handler.removeCallbacks(this)
                log("等待接听超时，即将退出")
                exitActivity()
            }
        }
    }


    companion object {
        const val TAG = "InActivity"
    }

    /**
     * 初始化界面、获取 Token 并设置点击事件
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy. Through this registration, cancelCall receives
        // CancelCallEvent on the main thread.
        EventBus.getDefault().register(this)
        user = LoginUtils.instance.getUserInfo()
        agoraManager = RtmManager.getInstance()
        // From here on, signalling events arrive in onSignalEvent until exitActivity clears the
        // listener.
        agoraManager!!.setAgoraCallBackListener(this)
        // media
        mediaManager = MediaManager.getInstance()
        // Media events arrive in onMediaEvent until exitActivity clears the listener.
        mediaManager?.setMediaListener(this)
        // Global flag that exitActivity sets back to false.
        App.InActivityIsRunning = true


        // The ringtone starts before the expiry check, and every exit path stops it through
        // exitActivity.
        RingModelManager.getInstance().starPlayMusic(this)

        // An invitation older than 50 seconds counts as expired. For example, one sent 60000 ms
        // ago gives 60000 > 50000, so a toast shows and exitActivity runs; initView itself keeps
        // running after that call.
        if (System.currentTimeMillis() - sendTime > 50000) {
            ToastUtil.showShortToast(getString(R.string.invitation_expired))
            LogUtils.d("SEND_TIME", "邀请已过期，退出通话界面")
            exitActivity()
        }

        // Engine taken from the media manager. initData and several handlers dereference it with
        // !!.
        rtcEngine = mediaManager?.rtcEngine
        // Type "1" fills the video-call header with the holder avatar and the device nickname,
        // using an empty string when the nickname is null or empty.
        if (callType == "1") {
            deviceBean?.holderAvatar?.let {
                GlideUtils.loadImage(this@InActivity, it, binding!!.watchImage)
            }
            deviceBean?.let {
                binding!!.incomingVideoUserName.text = if (it.deviceNickname.isNullOrEmpty()) "" else it.deviceNickname
            }
        }

        /**
         * 获取 Token 后登录 RTM
         */
        viewModel!!.tokenResult.observe(this, object : Observer<VoipToken?> {
            // Each non-null token triggers an RTM login with that token's values. The login result
            // comes back as signal event 1.
            override fun onChanged(token: VoipToken?) {
                if (token != null) {
                    agoraManager!!.login(token.rtmToken, token.rtmFromMemberId, token.channel, true)
                }
            }
        })
        // Throws if channel or the logged-in user is null. initParmas returns early
        // without setting deviceBean when "deviceId" is missing or empty, and it only calls finish
        // (which does not stop this method) when the lookup fails, so the screen exits here then.
        if (deviceBean == null) {
            exitActivity()
            return
        }
        // Starts the token request whose result feeds the observer registered above.
        viewModel!!.getToken(channel!!, user!!.memberId, deviceBean!!.holderId)


        // Hang-up leaves an answered call or refuses a pending invitation. Both paths first clear
        // and save the unread-video flag.
        binding!!.incomingVideoHangup.setOnClickListener {
            deviceBean!!.isHaveUnreadVideo = false
            DeviceUtils.instance.updateDeviceVideoInfo(deviceBean!!)
            if (isAnswer) {
                exitActivity()
            } else {
                refuse()
            }
        } // refuse
        // The answer button does nothing until signal event 13 has marked an invitation for this
        // channel as available.
        binding!!.incomingVideoAnswer.setOnClickListener {
            deviceBean!!.isHaveUnreadVideo = false
            DeviceUtils.instance.updateDeviceVideoInfo(deviceBean!!)
            if (callIsAvailable) {
                ScreenManager.releaseScreen()
                answer()
            }
        } // answer
        // Skipped once finish has already been called, for example by initParmas.
        if (!isFinishing) {
            requestAppPermissions()
        }
    }

    internal fun log(message: String) {
        LogUtils.d("$TAG ----->$message")
    }

    /**
     * 读取 Intent 参数
     */
    override fun initParmas(bundle: Bundle?) {
        // Missing keys leave callType and channel null. A null bundle throws at the sendTime read.
        callType = bundle?.getString("type")
        channel = bundle?.getString("channelId")
        sendTime = bundle!!.getLong("sendTime", 0)
        val deviceId = bundle.getString("deviceId")
        // Without a deviceId, deviceBean stays null; initView and initData both check for that.
        if (deviceId == null || deviceId.isEmpty()) {
            return
        }
        deviceBean = DeviceUtils.instance.queryNode(deviceId)
        LogUtils.d("InActivity", "initParmas")
        // finish only schedules the close, so initView and initData still run; they stop at a null
        // deviceBean, but channel is still dereferenced.
        if (deviceBean == null || channel == null) {
            LogUtils.d("InActivity", "deviceBean == null || channel == null")
            finish()
        }
    }


    /**
     * 初始化视频参数和界面文字
     */
    override fun initData() {
        // Matches the exit in initView when no device record was found.
        if (deviceBean == null) return
        // Keeps the screen on, turns it on, and shows the call above the lock screen.
        window!!.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        // Starts the 60-second unanswered timeout handled by runnable.
        handler.postDelayed(runnable, 60000)
        // Requests 240x240 at 7 fps with a third argument of 0 and adaptive orientation. A return
        // of 0 means success; any other value is only logged.
        if (rtcEngine!!.setVideoEncoderConfiguration(VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_240x240,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                )) == 0) {
            log("设置VideoProfile成功")
        } else {
            log("设置VideoProfile失败")
        }

        deviceBean?.holderAvatar?.let {
            GlideUtils.loadImage(this@InActivity, it, binding!!.voiceCenterImage)
        }
        // Passes callType to the media manager's enableVideo.
        mediaManager?.enableVideo(callType)
        binding!!.voiceDeviceName.text = if (deviceBean?.deviceNickname.isNullOrEmpty()) "" else deviceBean!!.deviceNickname
        // Sets the waiting caption: "1" gets the video invitation text, and any other value gets
        // the voice text.
        if (callType == "1") {
            binding!!.incomingVideoTime.text = getString(R.string.invites_video)
        } else {
            binding!!.incomingVideoTime.text = getString(R.string.invites_voice)
        }
    }

    /**
     * 接听
     */
    private fun answer() {
        log("被叫收到一个呼叫邀请准备接听")
        RingModelManager.getInstance().stopRingtone()
        // Once isAnswer is set, the timeout runnable does nothing, hang-up exits instead of
        // refusing, and showSelf puts the self view in the small local container.
        isAnswer = true
        binding!!.incomingRemoteView.visibility = View.VISIBLE
        binding!!.incomingVideoAnswer.visibility = View.GONE
        log("App接受邀请，channel == $channel")
        // The accept result arrives as signal event 14, which turns audio on.
        agoraManager?.channelInviteAccept(channel, "", 0, "")
    }

    /**
     * 拒绝呼叫
     */
    internal fun refuse() {
        // Declines this channel with code 0, then runs the common exit.
        agoraManager!!.channelInviteRefuse(channel, "", 0, "")
        log("拒绝通话refuse，即将退出")
        exitActivity()
    }

    /**
     * 直接离开
     */
    internal fun exitActivity() {
        // 停止播放来电铃声
        RingModelManager.getInstance().stopRingtone()
        App.InActivityIsRunning = false
        // When a token has been fetched, this reports the channel through the view model with
        // argument 2 and the numeric callType ("1" becomes 1). That requires callType to be
        // numeric and deviceBean and user to be non-null.
        if (viewModel!!.tokenResult.value != null) {
            requestType = 1
            viewModel!!.joinChannel(deviceBean!!.deviceId, user!!.memberId,
                    deviceBean!!.holderId, viewModel!!.tokenResult.value!!.channel, 2,
                    callType!!.toInt())
        }
        // Clears the unanswered timeout and any other delayed work posted on this handler.
        handler.removeCallbacksAndMessages(null)
        rtcEngine?.stopAudioRecording()
        rtcEngine?.stopPreview()
        agoraManager?.setAgoraCallBackListener(null)
        agoraManager?.logout()
        mediaManager?.leaveChannel()
        mediaManager?.setMediaListener(null)
        // Stops the countdown, so it can no longer reach 0 and call exitActivity again.
        mTask?.cancel()
        mTimer?.cancel()
        // finish runs 1 s later, and only if finish has not already been called.
        if (!isFinishing) {
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 1000)
        }
    }

    /**
     * 用户取消 CancelCallEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelCall(event: CancelCallEvent) {
        // Returns early only when the activity is both finishing and destroyed.
        if (isFinishing && isDestroyed) {
            return
        }
        LogUtils.d(TAG, "event.callChannel" + event.callChannel)
        LogUtils.d(TAG, "channel$channel")

        // Cancellations for other channels are only logged.
        if (event.callChannel == channel) {
            LogUtils.d(TAG, "收到取消通话事件，即将退出")
            exitActivity()
        }
    }

    /**
     * Agora Sdk 请求本地权限
     */
    private fun requestAppPermissions() {
        // Requests camera and microphone together. A partial grant shows a toast, and a full
        // denial does nothing.
        val requester = XXPermissions.with(this)
        requester.permission(Manifest.permission.CAMERA)
        requester.permission(Manifest.permission.RECORD_AUDIO)
        requester
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                            permissions: List<String>,
                            isAllGranted: Boolean
                    ) {
                        if (isAllGranted) {
                            LogUtils.d(TAG, "已经申请到相机和录音权限")
                        } else {
                            ToastUtil.showLongToast(getString(R.string.did_not_grant))
                        }
                    }

                    override fun onDenied(
                            permission_denied: List<String?>,
                            isAllDenied: Boolean
                    ) {
                    }
                })
    }

    /**
     * 向对方发送点对点消息
     */
    internal fun sendPeerMessage(peerId: String, text: String) {
        // Uses the RTM client held by RtmManager, which must be non-null here.
        val message = RtmManager.getInstance().rtmSignal!!.createMessage()
        message.text = text
        val options = SendMessageOptions()
        // With offline messaging off, the message is not stored for a peer who is offline.
        options.enableOfflineMessaging = false
        RtmManager.getInstance().rtmSignal!!.sendMessageToPeer(
                peerId,
                message,
                options,
                object : ResultCallback<Void> {
                    // On success the callee switches itself to voice: the preview stops, local
                    // video is muted and disabled, and callType becomes "2". The voice buttons are
                    // then built through runOnUiThread, and both renderers are removed.
                    override fun onSuccess(responseInfo: Void?) {
                        LogUtils.d("TAG ----->视频转语音成功")
                        rtcEngine?.stopPreview()
                        rtcEngine!!.muteLocalVideoStream(true)
                        callType = "2"
                        rtcEngine?.disableVideo()
                        runOnUiThread {
                            setCallTypeUI()
                            binding!!.incomingLocalView.removeView(localView)
                            binding!!.incomingRemoteView.removeView(remoteView)
                        }
                    }

                    override fun onFailure(errorInfo: ErrorInfo) {
                        LogUtils.d("TAG ----->视频转语音失败 errorInfo： " + errorInfo.errorCode)
                    }
                }
        )
    }

    /**
     * 根据通话类型设置 UI 界面
     */
    internal fun setCallTypeUI() {
        // Rebuilds the in-call buttons for the current callType: "1" makes them camera-off and
        // camera-switch, and "2" makes them mute and speaker toggles. Any other value leaves the
        // UI unchanged. It is called when a peer joins and after switching to voice.
        when (callType) {
            "1" -> {
                binding!!.watchImage.visibility = View.VISIBLE // 手表大头照
                binding!!.incomingVideoUserName.visibility = View.VISIBLE
                binding!!.voiceCenterImage.visibility = View.GONE
                binding!!.voiceDeviceName.visibility = View.GONE
                binding!!.incomingVideoMute.text = getString(R.string.turn_off_camera)
                binding!!.incomingVideoSpeaker.text = getString(R.string.switch_camera)
                //底部图标
                binding!!.incomingVideoMute.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.call_turn_off_camera, 0, 0
                ) // 关闭摄像
                binding!!.incomingVideoSpeaker.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.call_switch, 0, 0
                ) // 转换摄像头
                //发送转语音命令
                binding!!.incomingVideoMute.setOnClickListener {
                    log("视频转语音")
                    // No command is sent until signal event 13 has stored the inviter's ID.
                    if (inviterId.isNotEmpty()) {
                        sendPeerMessage(inviterId, "5000") // 发送转语音命令
                    }
                }
                //交换前后摄像头
                binding!!.incomingVideoSpeaker.setOnClickListener {
                    log("转换摄像头")
                    mediaManager?.rtcEngine?.switchCamera() // 交换前后摄像头
                }

                // Selected state is set in video mode too; the voice toggles below overwrite it
                // when the mode switches.
                binding!!.incomingVideoMute.isSelected = true
                binding!!.incomingVideoSpeaker.isSelected = true
            }
            "2" -> {
                // 语音模式界面
                binding!!.incomingVideoMute.text = getString(R.string.mute)
                binding!!.incomingVideoSpeaker.text = getString(R.string.speaker)

                binding!!.watchImage.visibility = View.GONE
                binding!!.incomingVideoUserName.visibility = View.GONE
                binding!!.voiceCenterImage.visibility = View.VISIBLE
                binding!!.voiceDeviceName.visibility = View.VISIBLE
                deviceBean?.holderAvatar?.let {
                    GlideUtils.loadImage(this@InActivity, it, binding!!.voiceCenterImage)
                }
                binding!!.voiceDeviceName.text = if (deviceBean!!.deviceNickname.isNullOrEmpty()) "" else deviceBean!!.deviceNickname
                binding!!.incomingVideoMute.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.call_mute_open, 0, 0
                ) // mute
                binding!!.incomingVideoSpeaker.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.call_speaker_open, 0, 0
                ) // 扬声器
                // Selected means the microphone is live. A click while selected mutes local audio
                // and clears the selection, and the next click unmutes and selects the button
                // again.
                binding!!.incomingVideoMute.setOnClickListener { v: View ->
                    if (v.isSelected) {
                        binding!!.incomingVideoMute.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.mipmap.call_mute_close, 0, 0
                        ) // mute
                        log("muteLocalAudioStream 静音")
                        rtcEngine?.muteLocalAudioStream(true)
                        v.isSelected = false
                    } else {
                        binding!!.incomingVideoMute.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.mipmap.call_mute_open, 0, 0
                        ) // mute
                        rtcEngine?.muteLocalAudioStream(false)
                        log("muteLocalAudioStream 取消静音")
                        v.isSelected = true
                    }
                } //设置静音
                // Each click flips isSelected and calls setEnableSpeakerphone: true when leaving
                // the selected state and false when returning to it.
                binding!!.incomingVideoSpeaker.setOnClickListener { v: View ->
                    if (v.isSelected) {
                        binding!!.incomingVideoSpeaker.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.mipmap.call_speaker_close,
                                0,
                                0
                        ) // 扬声器
                        rtcEngine!!.setEnableSpeakerphone(true)
                        log("setEnableSpeakerphone 听筒模式")
                        v.isSelected = false
                    } else {
                        binding!!.incomingVideoSpeaker.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.mipmap.call_speaker_open,
                                0,
                                0
                        ) // 扬声器
                        rtcEngine?.setEnableSpeakerphone(false)
                        log("setEnableSpeakerphone 扬声模式")
                        v.isSelected = true
                    }
                } //设置扬声器
                // Both voice buttons start selected, matching the open icons set above.
                binding!!.incomingVideoMute.isSelected = true
                binding!!.incomingVideoSpeaker.isSelected = true
            }
        }
    }

    /**
     * Shows the countdown label from videoTime (180 at first), hides the mute button and keeps the
     * speaker button visible. The task runs on a Timer thread and posts each tick to the UI
     * thread.
     */
    internal fun setupTime() {
        binding!!.incomingVideoTime.visibility = View.VISIBLE
        binding!!.incomingVideoMute.visibility = View.GONE
        binding!!.incomingVideoSpeaker.visibility = View.VISIBLE
        mTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // Decremented before the check, so the first tick shows 179 and the 180th tick
                    // reaches 0 and exits.
                    videoTime -= 1
                    when (videoTime) {
                        0 -> {
                            log("通话倒计时结束，即将退出")
                            exitActivity()
                        }
                        // At 30 a limit toast shows, and this single tick uses
                        // hours:minutes:seconds; 30 gives 0:00:30.
                        30 -> {
                            Toast.makeText(
                                    this@InActivity,
                                    R.string.Arrive_Max_callTime,
                                    Toast.LENGTH_SHORT
                            ).show()
                            binding!!.incomingVideoTime.text =
                                    String.format(
                                            Locale.CHINA,
                                            "%d:%02d:%02d",
                                            videoTime / 3600,
                                            videoTime % 3600 / 60,
                                            videoTime % 60
                                    )
                        }
                        else -> {
                            // Other ticks show minutes:seconds, for example 179 gives 02:59 and 75
                            // gives 01:15.
                            binding!!.incomingVideoTime.text =
                                    String.format(
                                            Locale.CHINA,
                                            "%02d:%02d",
                                            videoTime % 3600 / 60,
                                            videoTime % 60
                                    )
                        }
                    }
                }
            }
        }
        mTimer?.cancel()
        mTimer = Timer()
        // The first tick comes after 1 second. Any earlier timer is cancelled here before the new
        // one starts, and the current timer is cancelled in exitActivity.
        mTimer!!.schedule(mTask, 1000, 1000)
    }

    /**
     * 显示自己
     */
    internal fun showSelf() { // Surface 设置
        // Stops any running preview before the renderer is attached, and restarts it at the end.
        rtcEngine!!.stopPreview()
        // The renderer is created once and reused. The channel profile is set to communication
        // only on that first creation.
        if (localView == null) {
            rtcEngine!!.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
            localView = RtcEngine.CreateRendererView(applicationContext)
        }
        // After answering, the self view goes into the small local container. Before answering, it
        // fills the remote container.
        if (isAnswer) { // 视频预览小窗口
            // Removing the view from the target container first lets repeated calls add the same
            // view there again.
            binding!!.incomingLocalView.removeView(localView)
            binding!!.incomingLocalView.addView(
                    localView,
                    FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            )
        } else {
            binding!!.incomingRemoteView.removeView(localView)
            binding!!.incomingRemoteView.addView(
                    localView,
                    FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            )
        }
        rtcEngine!!.setupLocalVideo(VideoCanvas(localView))
        rtcEngine!!.startPreview()
    }

    /**
     * 媒体事件回调
     */
    override fun onMediaEvent(event: Int, vararg data: Any?) {
        // Logs the event and then handles it on the UI thread. The data layout depends on the
        // event number: event 1 carries (joined flag, channel ID), and event 9 carries (up, down).
        log("onMediaEvent：event = $event, data = ${Arrays.toString(data)}")
        runOnUiThread {
            when (event) {
                1 -> { // 加入媒体频道结果
                    val channel_id = data[1] as String
                    // Join results for other channels are only logged.
                    if (isSameChannel(channel_id)) {
                        val ifjoin = data[0] as Boolean
                        if (ifjoin) {
                            log("APP加入RTC媒体频道成功...")
                        }
                    } else {
                        log("忽略状态")
                    }
                }
                4 -> { // 有用户加入
                    log("有新用户加入，开始计时------>")
                    log("检测扬声器开启状态..." + mediaManager?.rtcEngine?.isSpeakerphoneEnabled)
                    // Video turns the speakerphone on and voice turns it off; the matching unread
                    // flag is then cleared and saved before the countdown and the in-call buttons
                    // start.
                    if (callType == "1") {
                        rtcEngine!!.setEnableSpeakerphone(true)
                        deviceBean!!.isHaveUnreadVideo = false
                        DeviceUtils.instance.updateDeviceVideoInfo(deviceBean!!)
                    } else {
                        rtcEngine!!.setEnableSpeakerphone(false)
                        deviceBean!!.isHaveUnreadCall = false
                        DeviceUtils.instance.updateDeviceCallInfo(deviceBean!!)
                    }
                    setupTime()
                    setCallTypeUI()
                }
                6 -> { // 对方挂断
                    Toast.makeText(this@InActivity, R.string.userHangUp, Toast.LENGTH_SHORT).show()
                    LogUtils.d("InActivity", "用户挂断，即将退出")
                    exitActivity()
                }
                2 -> { // 收到第一帧远端视频
                    log("APP收到 FIRST_REMOTE_VIDEO_DECODED...")
                    // The local preview leaves the full-screen container so the peer's video can
                    // take it.
                    binding!!.incomingRemoteView.removeView(localView)
                    // Both branches create the remote renderer only once and call showSelf. On
                    // Android O and later the remote view is added before showSelf; otherwise it
                    // is added after.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (remoteView == null) {
                            val parent = findViewById<FrameLayout>(R.id.incoming_remote_view)!!
                            remoteView = RtcEngine.CreateRendererView(applicationContext)
                            parent.addView(
                                    remoteView,
                                    FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                            )
                        }
                        showSelf()
                    } else {
                        showSelf()
                        if (remoteView == null) {
                            val parent = findViewById<FrameLayout>(R.id.incoming_remote_view)!!
                            remoteView = RtcEngine.CreateRendererView(applicationContext)
                            parent.addView(
                                    remoteView,
                                    FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                            )
                        }
                    }
                    // data[0] holds the peer's UID, which is bound to the remote renderer with 1
                    // as the second VideoCanvas argument.
                    peerUid = data[0] as Int
                    val result =
                            mediaManager?.rtcEngine?.setupRemoteVideo(
                                    VideoCanvas(remoteView, 1, peerUid)
                            )
                    // A negative result means the binding failed. It is retried once after 10 ms,
                    // and the retry's result is not checked.
                    if (result != null && result < 0) {
                        Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    mediaManager?.rtcEngine?.setupRemoteVideo(
                                            VideoCanvas(remoteView, 1, peerUid)
                                    )
                                    remoteView!!.invalidate()
                                },
                                10
                        )
                    }
                    log("onFirstRemoteVideoDecoded ${Arrays.toString(data)}")
                }
                5 -> { // 出错
                    // Errors are only logged; the screen stays open.
                    val code = data[0] as Int
                    LogUtils.d("InActivity", "发生错误，即将退出On Error：code = $code")
                }
                7 -> {
                    LogUtils.d("InActivity", "MUTE_VIDEO")
                }
                9 -> { // 网络质量
                    val up = data[0] as Int
                    val down = data[1] as Int
                    // Shows a network hint when either up or down exceeds 5.
                    if (up > 5 || down > 5) {
                        ToastUtil.showShortToast(getString(R.string.network_status_hint))
                    }
                }
            }
        }
    }

    /**
     * Agora Control Signals
     */
    override fun onSignalEvent(event: Int, vararg data: Any?) {
        // Logs the event and then handles it on the UI thread. The data layout depends on the
        // event number: event 13 carries (channel, inviter ID).
        log("onSignalEvent：event = $event, data = ${Arrays.toString(data)}")
        runOnUiThread {
            when (event) {
                1 -> { // 收到登录成功消息，马上加入频道
                    val login_status = data[0] as Boolean
                    val channel_id = data[1] as String
                    val channel_name = data[2] as String
                    // A failed login is not handled here. The screen then stays open until the
                    // timeout or another exit path ends it.
                    if (login_status) {
                        log("APP接收到登录成功回调,开始加入RTM频道...")
                        // Joins this call's channel as invitee; the join result is handled as
                        // event 2.
                        RtmManager.getInstance().joinChannelAsInvitee(channel) // 被叫加入通道
                    }
                }
                2 -> { // 加入信令频道结果
                    val channel_id = data[1] as String
                    if (isSameChannel(channel_id)) {
                        val join_channel_status = data[0] as Boolean
                        if (join_channel_status) {
                            val v = data[1] as String
                            log("APP作为受邀请者加入RTM频道成功，开始加入媒体频道...")
                            if (mediaManager != null) {
                                // Joins media with the channel token, channel and RTC member ID
                                // from the fetched token, which must be present because each is
                                // read with !!.
                                mediaManager!!.joinChannel(
                                        viewModel?.tokenResult?.value!!.channelToken,
                                        viewModel?.tokenResult?.value!!.channel,
                                        viewModel?.tokenResult?.value!!.rtcMemberId
                                )
                            }
                        } else {
                            log("加入频道失败")
                            // The exit after 500 ms happens only when joinSignalCount is 5 or
                            // more; otherwise the failure is just logged.
                            if (joinSignalCount >= 5) {
                                log("已尝试加入信令频道5次，均失败。即将退出。")
                                Handler(Looper.getMainLooper()).postDelayed({
                                    exitActivity()
                                },
                                        500)
                            }
                        }
                    } else {
                        log("忽略状态")
                    }
                }
                14 -> {
                    log("ACCEPT_INVITATION_SUCCESSFULLY")
                    // Audio is turned on only after the accept succeeds.
                    rtcEngine!!.enableAudio()
                    rtcEngine!!.enableLocalAudio(true)
                }
                // Events 11, 7 and 4 each exit only when the event's channel is this call's
                // channel.
                11 -> {
                    val channel = data[0] as String
                    if (isSameChannel(channel)) {
                        log("离开频道CHANNEL_LEAVE，即将退出")
                        exitActivity()
                    } else {
                        log("忽略状态")
                    }
                }
                // Event 6 exits without checking any channel.
                6 -> {
                    log("离开频道，即将退出")
                    exitActivity()
                }
                13 -> { // 收到呼叫邀请
                    log("被叫收到一个呼叫邀请等待接听")
                    // Stores the caller's ID, which later becomes the target of the
                    // switch-to-voice message.
                    inviterId = data[1] as String
                    val channel = data[0] as String
                    log("被叫收到一个呼叫邀请等待接听 callerId == $inviterId")
                    // Only an invitation for this channel enables answering. Any other channel is
                    // declined with code 1000.
                    if (channel == this.channel) {// 已经收到了本频道的邀请
                        callIsAvailable = true
                        binding!!.incomingVideoAnswer.visibility = View.VISIBLE
                    } else {
                        log("APP在通话中，拒绝来电 被拒绝的频道号为：$refuseChannelId")
                        agoraManager!!.channelInviteRefuse(channel, "", 1000, "")
                    }
                }
                15 -> { // 发送转语音命令
                    // Sends the same command as the video-mode camera-off button, to the stored
                    // inviterId.
                    sendPeerMessage(inviterId, "5000")
                }
                7 -> {
                    val channel = data[0] as String
                    if (isSameChannel(channel)) {
                        log("邀请过期INVITE_END，即将退出")
                        exitActivity()
                    } else {
                        log("忽略状态")
                    }
                }
                4 -> {
                    val channel = data[0] as String
                    if (isSameChannel(channel)) {
                        log("拒绝PEER_REJECT，即将退出")
                        exitActivity()
                    } else {
                        log("忽略状态")
                    }
                }
            }
        }
    }

    /**
     * Returns false for null or for any different channel. When channel itself is null, every ID
     * returns false.
     */
    internal fun isSameChannel(channel_id: String?): Boolean {
        return channel_id != null && channel_id == channel
    }

    /**
     * FCM 接收 Intent 消息
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that getIntent returns this newer one.
        setIntent(intent) //接收最新的intent
        LogUtils.d("FCM  onNewIntent")
        if (intent != null && intent.extras != null) {
            for (key in intent.extras!!.keySet()) {
                LogUtils.d(
                        "FCM  onNewIntent", "Key: " + key + " Value: " + intent.extras?.get(key)
                )
                // The channelId extra goes into refuseChannelId, which this class uses only in the
                // decline log of signal event 13.
                if (key == "channelId") {
                    refuseChannelId = intent.extras!![key].toString()
                }
            }
        }
    }

    /**
     * UI 清楚防止 EventBus 内存泄露
     */
    override fun onDestroy() {
        super.onDestroy()
        // Posts NewFcmEvent on destroy, then removes the registration made in initView.
        EventBus.getDefault().post(NewFcmEvent())
        EventBus.getDefault().unregister(this)
    }

    /**
     * 拦截Back按键
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back never reaches super, so the default back handling does not run. exitActivity runs
        // for both the key-down and the key-up event, and false is returned.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity()
            false
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }

    override fun getPresenter(): BasePresenter? = null
}
