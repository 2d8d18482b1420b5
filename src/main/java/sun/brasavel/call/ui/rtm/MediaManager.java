/*
 * Wraps one process-wide RtcEngine for a voice or video call and turns its callbacks into numbered
 * events for a single listener. getInstance builds the singleton, and its constructor creates the
 * engine with the instance itself registered as the event handler, so the overrides below run on
 * engine events. enableVideo, joinChannel and leaveChannel call rtcEngine directly and need the
 * engine to exist. leaveChannel exits and drops the listener, and destoryRtcEngine frees the
 * engine. Twelve of the twenty handlers only log; the rest also forward MediaCode.MediaManager
 * codes to the MediaCallback.
 */
package sun.brasavel.call.ui.rtm;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;

import sun.brasavel.base.util.ContextHolder;
import sun.umeox.base.util.LogUtils;

/**
 * Extending IRtcEngineEventHandler lets the config at engine creation point at this object, so no
 * separate handler class is needed.
 */
public class MediaManager extends IRtcEngineEventHandler {

    private static String TAG = "MediaManager";

    /**
     * Created lazily by getInstance and never cleared, so destroying the engine keeps this object.
     * A later getRtcEngine can rebuild the engine on it.
     */
    private static MediaManager instance = null;
    private RtcEngine rtcEngine;
    /**
     * Starts at 0 and is only read by getFacing; nothing in this class changes it.
     */
    private int facing = 0;
    /**
     * Every forwarding handler checks it for null, so events arriving with no listener set are
     * dropped. leaveChannel resets it.
     */
    private MediaCallback callback;

    private MediaManager() {
        initRtcEngine();
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer test from building two instances.
     */
    public static MediaManager getInstance() {
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs from the constructor and again from getRtcEngine while rtcEngine is null. A failed
     * creation therefore leaves the field null and is retried on the next getRtcEngine call.
     */
    private synchronized void initRtcEngine() {
        if (rtcEngine == null) {
            synchronized (MediaManager.class) {
                if (rtcEngine == null) {
                    try {
                        RtcEngineConfig config = new RtcEngineConfig();
                        config.mAppId = "YOUR_AGORA_APP_ID";
                        config.mEventHandler = this;
                        // The engine is bound to the context held by ContextHolder, so that holder
                        // must be filled before the first getInstance call.
                        config.mContext = ContextHolder.getContext();
                        rtcEngine = RtcEngine.create(config);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Keeps the field null after a failure, so the null check in getRtcEngine
                        // can trigger a retry.
                        rtcEngine = null;
                    }

                }
            }
        }
    }

    /**
     * RtcEngine.destroy is static and frees the SDK's engine. Nulling the field then lets
     * getRtcEngine create a fresh one. The listener is left in place.
     */
    public void destoryRtcEngine() {
        if (rtcEngine != null) {
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    /**
     * Sets the audio profile, then picks the call type: exactly "1" enables video, and any other
     * value, such as "0", keeps the call audio-only with output on the speakerphone. A null mType
     * throws at equals, and so does a null engine at setAudioProfile.
     */
    public void enableVideo(String mType) {
        LogUtils.INSTANCE.d(TAG, "mType" + mType);
        rtcEngine.setAudioProfile(2, 3);
        if (mType.equals("1")) {
            rtcEngine.enableVideo();
            LogUtils.INSTANCE.d(TAG, "enableVideo");
        } else {
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            LogUtils.INSTANCE.d(TAG, "disableVideo");

        }
    }


    public RtcEngine getRtcEngine() {
        if (rtcEngine == null) {
            initRtcEngine();
        }
        return rtcEngine;
    }

    /**
     * 加入视频频道
     */
    public void joinChannel(String channelName, String rtcUniqueToken, int rtcMemberId) {
        sun.brasavel.base.chat.utils.FileLogger.d("加入媒体频道 rtcMemberId == " + rtcMemberId);
        // The null argument is the optional info string, and rtcMemberId becomes this user's uid.
        // Success arrives later in onJoinChannelSuccess, which forwards JOIN_CHANNEL.
        rtcEngine.joinChannel(channelName, rtcUniqueToken, null, rtcMemberId);
    }

    /**
     * After leaving and stopping the preview, the listener is cleared, so later callbacks such as
     * onUserOffline are only logged. Callers must set a listener again before the next call.
     */
    public void leaveChannel() {

        rtcEngine.leaveChannel();
        rtcEngine.stopPreview();
        callback = null;
    }

    /**
     * The switch sits inside the listener check, so no error is logged at all while no listener is
     * set.
     */
    @Override
    public void onError(int err) {
        if (callback != null) {
            switch (err) {
                case 17:
                    // Error 17 is the only error passed to the listener, sent as event code 4 with
                    // err as the single argument.
                    callback.onMediaEvent(4, err);
                    sun.brasavel.base.chat.utils.FileLogger.d("发生错误onError：err = " + err + "已经在频道中");
                    break;
                case 18:
                    sun.brasavel.base.chat.utils.FileLogger.d("离开频道失败。一般有以下原因：\n"
                            + "用户已离开频道，再次调用退出频道的 API，例如 leaveChannel，会返回此错误。停止调用该方法即可。\n"
                            + "用户尚未加入频道，就调用退出频道的 API。这种情况下无需额外操作");
                    break;
                case 1027:
                    sun.brasavel.base.chat.utils.FileLogger.d("没有使用麦克风的权限。请提示用户开启使用麦克风的权限再重新加入频道。");
                    break;
                default:
                    sun.brasavel.base.chat.utils.FileLogger.d("发生错误onError：err = " + err);
                    break;
            }

        }
    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (callback != null) {
            sun.brasavel.base.chat.utils.FileLogger.d("加入媒体频道回调：channel = " + channel
                    + ", uid = " + uid
                    + ", elapsed = " + elapsed);
            // Arguments follow the code in this order: true, channel name, uid, elapsed
            // milliseconds. For example, channel "c1", uid 42, 300 ms gives (1, true, "c1", 42,
            // 300).
            callback.onMediaEvent(MediaCode.MediaManager.JOIN_CHANNEL, true, channel, uid, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        sun.brasavel.base.chat.utils.FileLogger.d("远端视频显示回调：uid = " + uid
                + ", width = " + width
                + ", height = " + height
                + ", elapsed = " + elapsed);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        sun.brasavel.base.chat.utils.FileLogger.d("本地视频显示回调：width = " + width
                + ", height = " + height
                + ", elapsed = " + elapsed);
        if (callback != null) {
            // Sends FIRST_LOCAL_VIDEO with the frame width, height and elapsed time. The log line
            // above is written even with no listener.
            callback.onMediaEvent(MediaCode.MediaManager.FIRST_LOCAL_VIDEO, width, height, elapsed);
        }
    }

    @Override
    public void onWarning(int warn) {
        // Only warnings 104 and 106 reach the listener, both as ERROR with the warning number. The
        // other listed codes are only logged, and unlisted codes are logged only while a listener
        // is set.
        switch (warn) {
            case 8:
                sun.brasavel.base.chat.utils.FileLogger.d("发生警告回调：warn = 指定的 View 无效，使用视频功能时需要指定 view，如果 view 尚未指定，则返回该警告");
                break;
            case 104:
                sun.brasavel.base.chat.utils.FileLogger.d("发生警告回调：warn = 查找频道超时。在加入频道时 SDK 先要查找指定的频道，出现该警告一般是因为网络太差，连接不到服务器。");
                if (callback != null) {
                    callback.onMediaEvent(MediaCode.MediaManager.ERROR, warn);
                }
                break;
            case 106:
                sun.brasavel.base.chat.utils.FileLogger.d("发生警告回调：warn = 打开频道超时。查找到指定频道后，SDK 接着打开该频道，超时一般是因为网络太差，连接不到服务器。");
                if (callback != null) {
                    callback.onMediaEvent(MediaCode.MediaManager.ERROR, warn);
                }
                break;
            case 1025:
                sun.brasavel.base.chat.utils.FileLogger.d("发生警告回调：warn = 音频播放或采集被系统事件（如来电）打扰");
                break;
            case 1031:
                sun.brasavel.base.chat.utils.FileLogger.d("发生警告回调：warn = 录到的声音太低");
                break;
            case 1051:
                sun.brasavel.base.chat.utils.FileLogger.d("采集音频时监测到啸叫");
                break;
            case 16:
                sun.brasavel.base.chat.utils.FileLogger.d("初始化视频功能失败。有可能是因视频资源被占用导致的。用户无法看到视频画面，但不影响语音通信");
                break;
            default:
                if (callback != null) {
                    sun.brasavel.base.chat.utils.FileLogger.d("发生警告回调：warn = " + warn);
                }
                break;
        }
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        super.onLocalAudioStateChanged(state, error);
        LogUtils.INSTANCE.d("InActivity onLocalAudioStateChanged", "state" + state + " -- error:" + error);

    }

    @Override
    public void onLocalAudioStats(LocalAudioStats stats) {
        super.onLocalAudioStats(stats);
        // Of the stats fields, only txPacketLossRate is written to the log.
        sun.brasavel.base.chat.utils.FileLogger.d("onLocalAudioStats 通话中本地音频流统计信息回调 包含声道数，发送的采样率，发送码率的平均值，丢包率 (%)" + stats.txPacketLossRate);
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        sun.brasavel.base.chat.utils.FileLogger.d("远端音频状态发生改变回调" + "uid: " + uid + " state：" + state + "elapsed: " + elapsed);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        super.onRemoteAudioStats(stats);
        // Quality values 0 through 6 each map to a log line; any other value falls to default and
        // logs nothing.
        switch (stats.quality) {
            case 0:
                sun.brasavel.base.chat.utils.FileLogger.d("远端用户发送的音频流质量未知");
                break;
            case 1:
                sun.brasavel.base.chat.utils.FileLogger.d("远端用户发送的音频流质量极好");
                break;
            case 2:
                sun.brasavel.base.chat.utils.FileLogger.d("用户主观感觉和极好差不多 ，但码率可能略低于极好");
                break;
            case 3:
                sun.brasavel.base.chat.utils.FileLogger.d("用户主观感受有瑕疵，但不影响沟通");
                break;
            case 4:
                sun.brasavel.base.chat.utils.FileLogger.d("勉强能沟通但不顺畅");
                break;
            case 5:
                sun.brasavel.base.chat.utils.FileLogger.d("远端用户网络质量非常差，基本不能沟通");
                break;
            case 6:
                sun.brasavel.base.chat.utils.FileLogger.d(" 远端用户网络连接已断开，完全无法沟通");
                break;
            default:
                break;
        }
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        sun.brasavel.base.chat.utils.FileLogger.d("说话声音音量提示回调：speakers = " + speakers
                + ", totalVolume = " + totalVolume);
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        String stateContent;
        // Maps routing codes 0 through 5 to a description and every other value to the default
        // text. For example, 3 logs the phone speaker and 5 logs a Bluetooth headset.
        switch (routing) {
            case 0:
                stateContent = "语音路由已变更回调：使用耳机为语音路由";
                break;
            case 1:
                stateContent = "语音路由已变更回调：使用听筒为语音路由";
                break;
            case 2:
                stateContent = "语音路由已变更回调：使用不带麦的耳机为语音路由";
                break;
            case 3:
                stateContent = "语音路由已变更回调：使用手机的扬声器为语音路由";
                break;
            case 4:
                stateContent = "语音路由已变更回调：使用外接的扬声器为语音路由";
                break;
            case 5:
                stateContent = "语音路由已变更回调：使用蓝牙耳机为语音路由";
                break;
            default:
                stateContent = "语音路由已变更回调：使用默认的语音路由";
                break;
        }
        sun.brasavel.base.chat.utils.FileLogger.d(stateContent);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        // onLeaveChannel, onRejoinChannelSuccess, onRtcStats and onLocalVideoStats below only log
        // and never reach the listener.
        sun.brasavel.base.chat.utils.FileLogger.d("离开媒体频道回调：stats = " + stats);
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        sun.brasavel.base.chat.utils.FileLogger.d("重新加入媒体频道回调：channel = " + channel
                + ", uid = " + uid
                + ", elapsed = " + elapsed);
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        sun.brasavel.base.chat.utils.FileLogger.d("Rtc Engine统计数据回调：stats = " + stats);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        sun.brasavel.base.chat.utils.FileLogger.d("本地视频相关的统计信息 实际发送码率为 " + stats.sentBitrate + " Kbps 实际发送帧率为 " + stats.sentFrameRate + " fps");
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        sun.brasavel.base.chat.utils.FileLogger.d("远端用户停止/恢复发送视频流回调"
                + "state: " + state + " reason: " + reason + " elapsed: " + elapsed);
        if (callback != null) {
            // 1: 正在启动, 2: 正在解码
            if (state == 1 ||
                    state == 2) {
                sun.brasavel.base.chat.utils.FileLogger.d("远端正常发送视频流回调");
                callback.onMediaEvent(MediaCode.MediaManager.FIRST_REMOTE_VIDEO_DECODED, uid);
            } else {
                sun.brasavel.base.chat.utils.FileLogger.d("远端发送视频流出现异常");
            }
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        sun.brasavel.base.chat.utils.FileLogger.d("频道内网络质量报告回调：quality = " + uid
                + ", 上行网路质量txQuality=" + txQuality + ", 下行网路质量rxQuality=" + rxQuality);
        if (callback != null) {
            // Only the uplink and downlink quality values are forwarded; the uid is not included.
            callback.onMediaEvent(MediaCode.MediaManager.ON_NETWORK_QUALITY,txQuality,rxQuality);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        sun.brasavel.base.chat.utils.FileLogger.d("远端用户加入当前频道回调：uid = " + uid + ", elapsed = " + elapsed);
        if (callback != null) {
            // Sends USER_JOINED with the remote uid and elapsed time.
            callback.onMediaEvent(MediaCode.MediaManager.USER_JOINED, uid, elapsed);
        }
    }

    @Override
    public void onLocalVideoStateChanged(int state, int error) {
        super.onLocalVideoStateChanged(state, error);
        // A default label placed first still matches only when no case does. Here state 3 logs a
        // failure with the error, state 0 logs a stop, and every other state logs the camera as
        // enabled.
        switch (state) {
            default:
                sun.brasavel.base.chat.utils.FileLogger.d("摄像头启用");
                break;
            case 3:
                sun.brasavel.base.chat.utils.FileLogger.d("摄像头启用失败 error：" + error);
                break;
            case 0:
                sun.brasavel.base.chat.utils.FileLogger.d("视频已停止，恢复默认状态" + error);
                break;
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        sun.brasavel.base.chat.utils.FileLogger.d("远端用户离开当前频道回调：uid = " + uid + ", reason = " + reason);
        if (callback != null) {
            // Sends OFF_LINE with the remote uid and the engine's reason code.
            callback.onMediaEvent(MediaCode.MediaManager.OFF_LINE, uid, reason);
        }
    }

    private int getFacing() {
        return facing;
    }

    /**
     * Replaces any earlier listener. Only one listener is held at a time.
     */
    public void setMediaListener(MediaCallback callback) {
        this.callback = callback;
    }

    public interface MediaCallback {
        /**
         * The first argument is a MediaCode.MediaManager code, or 4 from onError. The number and
         * types of args depend on the event, so receivers must unpack them per code.
         */
        void onMediaEvent(int event, Object... args);
    }
}
