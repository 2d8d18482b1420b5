/*
 * Groups the integer event codes exchanged with listeners into two nested classes, one for
 * signalling events and one for media-engine events. The two sets restart at 1 and overlap, so a
 * code is meaningful only together with the callback that delivered it.
 */
package sun.brasavel.call.ui.rtm;

public class MediaCode {

    /**
     * Signalling event codes numbered 1 through 15 with no gaps, each described by the comment
     * above it.
     */
    public static class SignalManager {
        // RTM 首次登录成功
        public static final int LOGIN = 1;
        // 首次订阅频道成功
        public static final int JOIN_CHANNEL = 2;
        // 被邀请者接受邀请，并成功加入频道
        public static final int PEER_ACCEPT = 3;
        // 被邀请者拒绝频道邀请成功
        public static final int PEER_REJECT = 4;
        // 被邀请者加入对应的频道回调
        public static final int PEER_JOIN = 5;
        // 被邀请者离开对应的频道回调
        public static final int PEER_LEAVE = 6;
        // 呼叫结束成功,等同于取消和拒绝
        public static final int INVITE_END = 7;
        // RTM 退出对应的频道回调
        public static final int LOGOUT = 8;
        // 呼叫被接受，或被拒绝，或结束通话，对方掉线回调
        public static final int PEER_RECEIVED = 9;
        // 发起方邀请失败，呼叫异常回调
        public static final int INVITE_FAIL = 10;
        // 被邀请者离开对应的频道回调
        public static final int CHANNEL_LEAVE = 11;
        // 频道人数回调
        public static final int USER_NUM = 12;
        // 收到邀请
        public static final int RECEIVED_INVITATION = 13;
        // 被邀请者接受邀请成功
        public static final int ACCEPT_INVITATION_SUCCESSFULLY = 14;
        // 收到端对端消息
        public static final int MESSAGE_RECEIVED = 15;
    }

    /**
     * Media event codes numbered 1 through 9. MediaManager.MediaCallback receives them as the
     * first argument of onMediaEvent, followed by event-specific arguments.
     */
    public static class MediaManager {
        // 本地加入成功
        public static final int JOIN_CHANNEL = 1;
        // 收到正常的远端视频帧回调
        public static final int FIRST_REMOTE_VIDEO_DECODED = 2;
        // 视频显示回调
        public static final int FIRST_LOCAL_VIDEO = 3;
        // 无法加入频道
        public static final int ERROR = 5;
        // 用户离开通话回调
        public static final int OFF_LINE = 6;
        // 用户加入频道
        public static final int USER_JOINED = 4;

        /**
         * MUTE_VIDEO, SWITCH_CAMERA and ON_NETWORK_QUALITY have no description comment.
         * MediaManager sends ON_NETWORK_QUALITY with the uplink and downlink quality values.
         */
        public static final int MUTE_VIDEO = 7;

        public static final int SWITCH_CAMERA = 8;

        public static final int ON_NETWORK_QUALITY = 9;
    }
}
