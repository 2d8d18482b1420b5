package sun.umeox.call.ui.rtm;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode;

import sun.brasavel.base.util.ContextHolder;
import sun.brasavel.call.ui.rtm.AgoraManager;
import sun.brasavel.call.ui.rtm.MediaCode;
import sun.umeox.base.util.LogUtils;

/**
 * Process-wide Agora RTM signalling for the call screens: log in, join the call's signalling channel, invite
 * the watch or answer its invitation, and report every result through callback.onSignalEvent with a
 * MediaCode.SignalManager code and the arguments the screens read by position:
 * LOGIN (ok, channel, userId), JOIN_CHANNEL (ok, channel, errorCode), PEER_ACCEPT (channel),
 * PEER_REJECT (channel, response), PEER_JOIN (channel, userId), PEER_LEAVE (channel, userId),
 * INVITE_END (channel), PEER_RECEIVED (channel, calleeId), INVITE_FAIL (channel, errorCode),
 * CHANNEL_LEAVE (channel), RECEIVED_INVITATION (channel, callerId), ACCEPT_INVITATION_SUCCESSFULLY (),
 * MESSAGE_RECEIVED (text, peerId).
 */
public class RtmManager extends AgoraManager {

    private static final String TAG = "RtmManager";

    /** Refuse code meaning "busy": the caller is told through a non-empty refusal response. */
    public static final int REFUSE_BUSY = 1000;

    private static RtmManager instance = null;

    private RtmClient rtmClient;
    private RtmChannel rtmChannel;
    private String channelId;
    private String userId;
    private LocalInvitation localInvitation;
    /** Invitations received and not yet answered, by channel. */
    private final Map<String, RemoteInvitation> remoteInvitations = new HashMap<>();

    private RtmManager() {
    }

    public static RtmManager getInstance() {
        if (instance == null) {
            synchronized (RtmManager.class) {
                if (instance == null) {
                    instance = new RtmManager();
                }
            }
        }
        return instance;
    }

    private void signal(int event, Object... args) {
        AgoraCallBack cb = callback;
        if (cb != null) {
            cb.onSignalEvent(event, args);
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Made on first use with the app's context, as MediaManager makes its engine; null if the client
     * cannot be made.
     */
    private synchronized RtmClient client() {
        if (rtmClient == null) {
            try {
                Context context = ContextHolder.getContext();
                rtmClient = RtmClient.createInstance(context, "YOUR_AGORA_APP_ID", clientListener);
                rtmClient.getRtmCallManager().setEventListener(callListener);
            } catch (Exception e) {
                e.printStackTrace();
                rtmClient = null;
            }
        }
        return rtmClient;
    }

    @Override
    public Object getSDKVersion() {
        return RtmClient.getSdkVersion();
    }

    @Override
    public RtmClient getRtmSignal() {
        return client();
    }

    @Override
    public void release() {
        if (rtmChannel != null) {
            rtmChannel.release();
            rtmChannel = null;
        }
        if (rtmClient != null) {
            rtmClient.release();
            rtmClient = null;
        }
        localInvitation = null;
        remoteInvitations.clear();
    }

    /**
     * Logs in with the RTM token as rtmUserId; channel is only kept for the reply. isCallee is true on the
     * answering screens, which then wait for the invitation. Being logged in already counts as success.
     */
    @Override
    public void login(String token, String rtmUserId, String channel, boolean isCallee) {
        final String loginChannel = orEmpty(channel);
        final String loginUser = orEmpty(rtmUserId);
        channelId = channel;
        RtmClient client = client();
        if (client == null) {
            signal(MediaCode.SignalManager.LOGIN, false, loginChannel, loginUser);
            return;
        }
        LogUtils.INSTANCE.d(TAG, "login " + loginUser + " channel " + loginChannel + " callee " + isCallee);
        if (userId != null && !userId.equals(loginUser)) {
            // Still logged in as someone else from an earlier call: that session ends first.
            client.logout(null);
            userId = null;
        }
        client.login(token, rtmUserId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                userId = loginUser;
                signal(MediaCode.SignalManager.LOGIN, true, loginChannel, loginUser);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.INSTANCE.d(TAG, "login failed " + errorInfo);
                boolean already = errorInfo.getErrorCode() == RtmStatusCode.LoginError.LOGIN_ERR_ALREADY_LOGIN
                        && loginUser.equals(userId);
                signal(MediaCode.SignalManager.LOGIN, already, loginChannel, loginUser);
            }
        });
    }

    /** Leaves the channel, drops the open invitations and logs out. */
    @Override
    public boolean logout() {
        if (rtmClient == null) {
            return false;
        }
        if (localInvitation != null) {
            rtmClient.getRtmCallManager().cancelLocalInvitation(localInvitation, null);
            localInvitation = null;
        }
        remoteInvitations.clear();
        if (rtmChannel != null) {
            rtmChannel.release();
            rtmChannel = null;
        }
        userId = null;
        rtmClient.logout(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                signal(MediaCode.SignalManager.LOGOUT);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.INSTANCE.d(TAG, "logout failed " + errorInfo);
            }
        });
        return true;
    }

    /** Invites calleeId into channel; the outcome comes back as PEER_RECEIVED, PEER_ACCEPT, PEER_REJECT ... */
    @Override
    public void inviteUser(final String channel, String calleeId) {
        RtmClient client = client();
        if (client == null) {
            signal(MediaCode.SignalManager.INVITE_FAIL, orEmpty(channel), -1);
            return;
        }
        RtmCallManager calls = client.getRtmCallManager();
        final LocalInvitation invitation = calls.createLocalInvitation(calleeId);
        invitation.setChannelId(channel);
        invitation.setContent(channel);
        localInvitation = invitation;
        calls.sendLocalInvitation(invitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                LogUtils.INSTANCE.d(TAG, "invitation sent to " + invitation.getCalleeId());
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                signal(MediaCode.SignalManager.INVITE_FAIL, orEmpty(channel), errorInfo.getErrorCode());
            }
        });
    }

    @Override
    public void joinChannelAsInvitee(String channel) {
        joinChannel(channel);
    }

    @Override
    public void joinChannelAsCreator(String channel) {
        joinChannel(channel);
    }

    private void joinChannel(String channel) {
        final String id = orEmpty(channel);
        RtmClient client = client();
        RtmChannel rtm = client == null ? null : client.createChannel(channel, new ChannelListener(id));
        if (rtm == null) {
            signal(MediaCode.SignalManager.JOIN_CHANNEL, false, id, -1);
            return;
        }
        if (rtmChannel != null) {
            rtmChannel.release();
        }
        rtmChannel = rtm;
        channelId = channel;
        rtm.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                signal(MediaCode.SignalManager.JOIN_CHANNEL, true, id, 0);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                signal(MediaCode.SignalManager.JOIN_CHANNEL, false, id, errorInfo.getErrorCode());
            }
        });
    }

    @Override
    public void getUserAttributes(final String account) {
        RtmClient client = client();
        if (client == null) {
            return;
        }
        client.getUserAttributes(account, new ResultCallback<List<RtmAttribute>>() {
            @Override
            public void onSuccess(List<RtmAttribute> attributes) {
                LogUtils.INSTANCE.d(TAG, "attributes of " + account + ": " + attributes);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.INSTANCE.d(TAG, "attributes of " + account + " failed " + errorInfo);
            }
        });
    }

    /**
     * Refuses the invitation received for channel. A non-zero code (1000 = busy) or a content makes the
     * response the caller reads; an empty response reads as a plain hang-up.
     */
    @Override
    public void channelInviteRefuse(String channel, String userId, int code, String content) {
        RemoteInvitation invitation = channel == null ? null : remoteInvitations.remove(channel);
        if (rtmClient == null || invitation == null) {
            LogUtils.INSTANCE.d(TAG, "no invitation to refuse on " + channel);
            return;
        }
        if (content != null && !content.isEmpty()) {
            invitation.setResponse(content);
        } else {
            invitation.setResponse(code != 0 ? String.valueOf(code) : "");
        }
        rtmClient.getRtmCallManager().refuseRemoteInvitation(invitation, null);
    }

    /** Accepts the invitation received for channel; success comes back as ACCEPT_INVITATION_SUCCESSFULLY. */
    @Override
    public void channelInviteAccept(String channel, String userId, int code, String content) {
        RemoteInvitation invitation = channel == null ? null : remoteInvitations.remove(channel);
        if (rtmClient == null || invitation == null) {
            LogUtils.INSTANCE.d(TAG, "no invitation to accept on " + channel);
            return;
        }
        if (content != null && !content.isEmpty()) {
            invitation.setResponse(content);
        }
        rtmClient.getRtmCallManager().acceptRemoteInvitation(invitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                LogUtils.INSTANCE.d(TAG, "invitation accepted");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                signal(MediaCode.SignalManager.INVITE_FAIL, orEmpty(channel), errorInfo.getErrorCode());
            }
        });
    }

    /**
     * Hangs up on channel: an invitation to userId that is still open is cancelled, so the watch stops
     * ringing, and the signalling channel is left (CHANNEL_LEAVE).
     */
    @Override
    public void leaveChannel(final String channel, String userId) {
        if (rtmClient == null) {
            return;
        }
        LocalInvitation invitation = localInvitation;
        if (invitation != null && sameChannel(invitation.getChannelId(), channel)
                && (userId == null || userId.equals(invitation.getCalleeId()))) {
            rtmClient.getRtmCallManager().cancelLocalInvitation(invitation, null);
            localInvitation = null;
        }
        RtmChannel rtm = rtmChannel;
        if (rtm != null && sameChannel(rtm.getId(), channel)) {
            rtmChannel = null;
            rtm.leave(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    signal(MediaCode.SignalManager.CHANNEL_LEAVE, orEmpty(channel));
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    LogUtils.INSTANCE.d(TAG, "leave failed " + errorInfo);
                }
            });
            rtm.release();
        }
    }

    private static boolean sameChannel(String a, String b) {
        return a != null && a.equals(b);
    }

    private final RtmClientListener clientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            LogUtils.INSTANCE.d(TAG, "connection state " + state + " reason " + reason);
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
            signal(MediaCode.SignalManager.MESSAGE_RECEIVED, orEmpty(message.getText()), orEmpty(peerId));
        }

        @Override
        public void onTokenExpired() {
            LogUtils.INSTANCE.d(TAG, "token expired");
        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
        }
    };

    private final class ChannelListener implements RtmChannelListener {
        private final String id;

        ChannelListener(String id) {
            this.id = id;
        }

        @Override
        public void onMemberCountUpdated(int memberCount) {
            signal(MediaCode.SignalManager.USER_NUM, id, memberCount);
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            LogUtils.INSTANCE.d(TAG, "channel message from " + fromMember.getUserId() + ": " + message.getText());
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            signal(MediaCode.SignalManager.PEER_JOIN, id, member.getUserId());
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            signal(MediaCode.SignalManager.PEER_LEAVE, id, member.getUserId());
        }
    }

    private final RtmCallEventListener callListener = new RtmCallEventListener() {
        @Override
        public void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {
            signal(MediaCode.SignalManager.PEER_RECEIVED, orEmpty(invitation.getChannelId()),
                    orEmpty(invitation.getCalleeId()));
        }

        @Override
        public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
            if (invitation == localInvitation) {
                localInvitation = null;
            }
            signal(MediaCode.SignalManager.PEER_ACCEPT, orEmpty(invitation.getChannelId()));
        }

        @Override
        public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
            if (invitation == localInvitation) {
                localInvitation = null;
            }
            signal(MediaCode.SignalManager.PEER_REJECT, orEmpty(invitation.getChannelId()), orEmpty(response));
        }

        @Override
        public void onLocalInvitationCanceled(LocalInvitation invitation) {
            signal(MediaCode.SignalManager.INVITE_END, orEmpty(invitation.getChannelId()));
        }

        @Override
        public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
            if (invitation == localInvitation) {
                localInvitation = null;
            }
            signal(MediaCode.SignalManager.INVITE_FAIL, orEmpty(invitation.getChannelId()), errorCode);
        }

        /**
         * Kept by channel for answering; the screen answers the one of its call and refuses the others as
         * busy. The screen is woken for the call it waits for.
         */
        @Override
        public void onRemoteInvitationReceived(RemoteInvitation invitation) {
            String channel = orEmpty(invitation.getChannelId());
            remoteInvitations.put(channel, invitation);
            if (channelId == null || channelId.equals(channel)) {
                ScreenManager.wakeScreen(ContextHolder.getContext());
            }
            signal(MediaCode.SignalManager.RECEIVED_INVITATION, channel, orEmpty(invitation.getCallerId()));
        }

        @Override
        public void onRemoteInvitationAccepted(RemoteInvitation invitation) {
            signal(MediaCode.SignalManager.ACCEPT_INVITATION_SUCCESSFULLY);
        }

        @Override
        public void onRemoteInvitationRefused(RemoteInvitation invitation) {
            LogUtils.INSTANCE.d(TAG, "refused invitation on " + invitation.getChannelId());
        }

        @Override
        public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
            remoteInvitations.remove(orEmpty(invitation.getChannelId()));
            signal(MediaCode.SignalManager.INVITE_END, orEmpty(invitation.getChannelId()));
        }

        @Override
        public void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
            remoteInvitations.remove(orEmpty(invitation.getChannelId()));
            signal(MediaCode.SignalManager.INVITE_FAIL, orEmpty(invitation.getChannelId()), errorCode);
        }
    };
}
