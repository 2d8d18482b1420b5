// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One user's connection to the signalling service of this run (see RtmHub): log in and out, send messages to
 * peers, make channels and hold call invitations. Any number of clients may be made, one per end of a call.
 */
public class RtmClient {
    final RtmClientListener listener;
    private final String appId;
    String userId;
    private RtmCallManager callManager;
    final List<RtmChannel> myChannels = new ArrayList<>();

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        if (appId == null || appId.isEmpty() || listener == null) {
            throw new IllegalArgumentException("RtmClient needs an app id and a listener");
        }
        return new RtmClient(appId, listener);
    }

    public static String getSdkVersion() {
        return "1.4.10";
    }

    /** Logs in as userId; a client already logged in as that user elsewhere in the run is logged out. */
    public void login(String token, final String userId, ResultCallback<Void> callback) {
        synchronized (RtmHub.class) {
            if (userId == null || userId.trim().isEmpty()) {
                RtmHub.failure(callback, RtmStatusCode.LoginError.LOGIN_ERR_INVALID_ARGUMENT, "invalid user id");
                return;
            }
            if (this.userId != null) {
                RtmHub.failure(callback, RtmStatusCode.LoginError.LOGIN_ERR_ALREADY_LOGIN, "already logged in");
                return;
            }
            final RtmClient previous = RtmHub.online.get(userId);
            if (previous != null) {
                previous.dropOut();
                RtmHub.post(() -> previous.listener.onConnectionStateChanged(
                        RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED,
                        RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_REMOTE_LOGIN));
            }
            this.userId = userId;
            RtmHub.online.put(userId, this);
            RtmHub.post(() -> listener.onConnectionStateChanged(
                    RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS));
            RtmHub.success(callback, null);
            RtmHub.deliverWaiting(this);
        }
    }

    /** Logs out: the channels joined are left and the invitations sent and still open are cancelled. */
    public void logout(ResultCallback<Void> callback) {
        synchronized (RtmHub.class) {
            if (userId == null) {
                RtmHub.failure(callback, RtmStatusCode.LogoutError.LOGOUT_ERR_USER_NOT_LOGGED_IN, "not logged in");
                return;
            }
            dropOut();
            RtmHub.post(() -> listener.onConnectionStateChanged(
                    RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT));
            RtmHub.success(callback, null);
        }
    }

    private void dropOut() {
        for (RtmChannel channel : new ArrayList<>(myChannels)) {
            channel.leaveQuietly();
        }
        for (LocalInvitation invitation : new ArrayList<>(RtmHub.invitations)) {
            if (invitation.caller == this) {
                getRtmCallManager().cancel(invitation, false);
            }
        }
        RtmHub.online.remove(userId);
        userId = null;
    }

    public void release() {
        synchronized (RtmHub.class) {
            if (userId != null) {
                dropOut();
            }
        }
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    /**
     * Sends a text to a peer. A peer that is not logged in gets it on its next login when offline messaging is
     * on (the callback then fails with "cached by server"); otherwise the send fails as unreachable.
     */
    public void sendMessageToPeer(final String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        synchronized (RtmHub.class) {
            if (userId == null) {
                RtmHub.failure(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN,
                        "not logged in");
                return;
            }
            if (peerId == null || peerId.isEmpty()) {
                RtmHub.failure(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_INVALID_USERID,
                        "invalid peer id");
                return;
            }
            if (message == null) {
                RtmHub.failure(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_INVALID_MESSAGE,
                        "no message");
                return;
            }
            final String from = userId;
            final RtmClient peer = RtmHub.online.get(peerId);
            if (peer != null) {
                final RtmMessage received = message.copy(false);
                RtmHub.post(() -> peer.listener.onMessageReceived(received, from));
                RtmHub.success(callback, null);
            } else if (options != null && options.enableOfflineMessaging) {
                if (!RtmHub.offlineMessages.containsKey(peerId)) {
                    RtmHub.offlineMessages.put(peerId, new ArrayList<>());
                    RtmHub.offlineSenders.put(peerId, new ArrayList<>());
                }
                RtmHub.offlineMessages.get(peerId).add(message.copy(true));
                RtmHub.offlineSenders.get(peerId).add(from);
                RtmHub.failure(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_CACHED_BY_SERVER,
                        "cached by server");
            } else {
                RtmHub.failure(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_PEER_UNREACHABLE,
                        "peer offline");
            }
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty()) {
            return null;
        }
        return new RtmChannel(this, channelId, channelListener);
    }

    public synchronized RtmCallManager getRtmCallManager() {
        if (callManager == null) {
            callManager = new RtmCallManager(this);
        }
        return callManager;
    }

    /** No user attributes are ever set in this run, so a logged-in client gets an empty list. */
    public void getUserAttributes(String peerId, ResultCallback<List<RtmAttribute>> callback) {
        if (userId == null) {
            RtmHub.failure(callback, RtmStatusCode.AttributeOperationError.ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN,
                    "not logged in");
            return;
        }
        RtmHub.success(callback, Collections.<RtmAttribute>emptyList());
    }
}
