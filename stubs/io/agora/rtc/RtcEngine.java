// Stand-in for the Agora RTC 3.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A media engine without media: it joins and leaves channels held in this process and reports to each engine
 * the events the real SDK reports (joined, a user joined or left, remote video started or stopped, audio route).
 * Events are posted to the main looper, as the real SDK calls back from its own thread.
 * Each create() makes a new engine, so both ends of a call held in one run can have one; destroy() destroys
 * the first one made that is still alive (the app only ever makes one).
 */
public class RtcEngine {

    private static final List<RtcEngine> engines = new ArrayList<>();
    /** Channel name to the engines in it, in joining order. */
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final Random random = new Random();
    private static Handler mainHandler;

    private final IRtcEngineEventHandler handler;
    private final Context context;
    private final String appId;
    private boolean destroyed;

    private String channel;
    private int uid;
    private long joinedAt;

    private boolean videoEnabled;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private boolean audioEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean speakerphone;
    private boolean previewing;
    private boolean frontCamera = true;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(RtcEngineConfig config) {
        this.handler = config.mEventHandler;
        this.context = config.mContext;
        this.appId = config.mAppId;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mAppId == null || config.mAppId.isEmpty() || config.mEventHandler == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs an app id and an event handler");
        }
        RtcEngine engine = new RtcEngine(config);
        engines.add(engine);
        return engine;
    }

    public static synchronized void destroy() {
        if (!engines.isEmpty()) {
            RtcEngine engine = engines.remove(0);
            engine.leaveChannel();
            engine.destroyed = true;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setAudioProfile(int profile, int scenario) {
        return Constants.ERR_OK;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return Constants.ERR_OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        encoderConfiguration = config;
        return Constants.ERR_OK;
    }

    public int enableVideo() {
        videoEnabled = true;
        sendVideoState();
        return Constants.ERR_OK;
    }

    public int disableVideo() {
        videoEnabled = false;
        sendVideoState();
        return Constants.ERR_OK;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        sendVideoState();
        return Constants.ERR_OK;
    }

    public int enableAudio() {
        audioEnabled = true;
        sendAudioState();
        return Constants.ERR_OK;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        post(this, () -> handler.onLocalAudioStateChanged(enabled ? 1 : 0, 0));
        sendAudioState();
        return Constants.ERR_OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        sendAudioState();
        return Constants.ERR_OK;
    }

    public int stopAudioRecording() {
        return Constants.ERR_OK;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        if (channel == null) {
            speakerphone = defaultToSpeaker;
        }
        return Constants.ERR_OK;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        post(this, () -> handler.onAudioRouteChanged(enabled ? Constants.AUDIO_ROUTE_SPEAKERPHONE
                : Constants.AUDIO_ROUTE_EARPIECE));
        return Constants.ERR_OK;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return Constants.ERR_OK;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return Constants.ERR_OK;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return Constants.ERR_OK;
    }

    public int startPreview() {
        previewing = true;
        if (videoEnabled) {
            int w = encoderConfiguration != null ? encoderConfiguration.dimensions.width : 640;
            int h = encoderConfiguration != null ? encoderConfiguration.dimensions.height : 360;
            post(this, () -> {
                handler.onLocalVideoStateChanged(1, 0);
                handler.onFirstLocalVideoFrame(w, h, 0);
            });
        }
        return Constants.ERR_OK;
    }

    public int stopPreview() {
        previewing = false;
        return Constants.ERR_OK;
    }

    /**
     * Joins the channel: this engine is told onJoinChannelSuccess and who is already there; the others are told
     * onUserJoined. A uid of 0 gets a free one. Joining while in a channel is refused with error 17.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (channelName == null || channelName.isEmpty()) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        synchronized (RtcEngine.class) {
            if (channel != null) {
                post(this, () -> handler.onError(Constants.ERR_JOIN_CHANNEL_REJECTED));
                return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            }
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                channels.put(channelName, members);
            }
            int newUid = optionalUid;
            while (newUid == 0 || uidTaken(members, newUid)) {
                newUid = 1 + random.nextInt(Integer.MAX_VALUE - 1);
            }
            channel = channelName;
            uid = newUid;
            joinedAt = SystemClock.elapsedRealtime();
            final int myUid = newUid;
            post(this, () -> handler.onJoinChannelSuccess(channelName, myUid, 0));
            for (RtcEngine other : members) {
                final int otherUid = other.uid;
                post(other, () -> other.handler.onUserJoined(myUid, other.elapsed()));
                post(this, () -> handler.onUserJoined(otherUid, elapsed()));
                if (sendsVideo()) {
                    post(other, () -> other.handler.onRemoteVideoStateChanged(myUid,
                            Constants.REMOTE_VIDEO_STATE_DECODING, 0, other.elapsed()));
                }
                if (other.sendsVideo()) {
                    post(this, () -> handler.onRemoteVideoStateChanged(otherUid,
                            Constants.REMOTE_VIDEO_STATE_DECODING, 0, elapsed()));
                }
            }
            members.add(this);
        }
        return Constants.ERR_OK;
    }

    /** Leaves the channel, if in one: this engine is told onLeaveChannel, the others onUserOffline. */
    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return Constants.ERR_OK;
            }
            List<RtcEngine> members = channels.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) {
                    channels.remove(channel);
                }
                final int myUid = uid;
                for (RtcEngine other : members) {
                    post(other, () -> other.handler.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
                }
            }
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = elapsed() / 1000;
            stats.users = members == null ? 1 : members.size() + 1;
            post(this, () -> handler.onLeaveChannel(stats));
            channel = null;
            uid = 0;
            remoteCanvases.clear();
        }
        return Constants.ERR_OK;
    }

    private boolean sendsVideo() {
        return videoEnabled && !localVideoMuted;
    }

    private void sendVideoState() {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return;
            }
            final int myUid = uid;
            final boolean on = sendsVideo();
            for (RtcEngine other : channels.get(channel)) {
                if (other != this) {
                    post(other, () -> other.handler.onRemoteVideoStateChanged(myUid,
                            on ? Constants.REMOTE_VIDEO_STATE_DECODING : Constants.REMOTE_VIDEO_STATE_STOPPED,
                            on ? Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED
                                    : Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED,
                            other.elapsed()));
                }
            }
        }
    }

    private void sendAudioState() {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return;
            }
            final int myUid = uid;
            final boolean on = audioEnabled && localAudioEnabled && !localAudioMuted;
            for (RtcEngine other : channels.get(channel)) {
                if (other != this) {
                    post(other, () -> other.handler.onRemoteAudioStateChanged(myUid, on ? 2 : 0,
                            on ? 6 : 5, other.elapsed()));
                }
            }
        }
    }

    private static boolean uidTaken(List<RtcEngine> members, int uid) {
        for (RtcEngine member : members) {
            if (member.uid == uid) {
                return true;
            }
        }
        return false;
    }

    private int elapsed() {
        return channel == null ? 0 : (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private static void post(RtcEngine target, Runnable event) {
        synchronized (RtcEngine.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(() -> {
            if (!target.destroyed) {
                event.run();
            }
        });
    }
}
