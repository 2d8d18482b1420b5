// Stand-in for the Agora RTC 3.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtc;

/** Constant values of the RTC engine that the app passes or compares. */
public class Constants {
    public static final int ERR_OK = 0;
    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_NOT_INITIALIZED = 7;
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;

    /** States of onRemoteVideoStateChanged. */
    public static final int REMOTE_VIDEO_STATE_STOPPED = 0;
    public static final int REMOTE_VIDEO_STATE_DECODING = 2;

    /** Reasons of onRemoteVideoStateChanged. */
    public static final int REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED = 5;
    public static final int REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED = 6;

    /** Reasons of onUserOffline. */
    public static final int USER_OFFLINE_QUIT = 0;

    /** Audio routes of onAudioRouteChanged. */
    public static final int AUDIO_ROUTE_EARPIECE = 1;
    public static final int AUDIO_ROUTE_SPEAKERPHONE = 3;
}
