// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The process-wide signalling service the clients of one run talk through: who is logged in, who is in which
 * channel, invitations not yet delivered and offline messages. Events are posted to the main looper, as the
 * real SDK calls back from its own thread.
 */
final class RtmHub {
    /** An invitation not received within this time fails (the real service uses 30 s). */
    static final long INVITATION_TIMEOUT_MS = 30000;

    static final Map<String, RtmClient> online = new HashMap<>();
    static final Map<String, List<RtmChannel>> channels = new HashMap<>();
    static final List<LocalInvitation> invitations = new ArrayList<>();
    static final Map<String, List<RtmMessage>> offlineMessages = new HashMap<>();
    static final Map<String, List<String>> offlineSenders = new HashMap<>();

    private static Handler handler;

    private RtmHub() {
    }

    static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    static void post(Runnable event) {
        handler().post(event);
    }

    static void postDelayed(Runnable event, long delayMs) {
        handler().postDelayed(event, delayMs);
    }

    static <T> void success(final ResultCallback<T> callback, final T result) {
        if (callback != null) {
            post(() -> callback.onSuccess(result));
        }
    }

    static <T> void failure(final ResultCallback<T> callback, final int code, final String description) {
        if (callback != null) {
            post(() -> callback.onFailure(new ErrorInfo(code, description)));
        }
    }

    /** Hands the invitations waiting for this callee to it, now that it is logged in. */
    static void deliverWaiting(RtmClient callee) {
        for (LocalInvitation invitation : new ArrayList<>(invitations)) {
            if (invitation.remote == null && callee.userId.equals(invitation.getCalleeId())) {
                deliver(invitation, callee);
            }
        }
        List<RtmMessage> messages = offlineMessages.remove(callee.userId);
        List<String> senders = offlineSenders.remove(callee.userId);
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                final RtmMessage message = messages.get(i);
                final String sender = senders.get(i);
                post(() -> callee.listener.onMessageReceived(message, sender));
            }
        }
    }

    static void deliver(final LocalInvitation invitation, RtmClient callee) {
        final RemoteInvitation remote = new RemoteInvitation(invitation, callee);
        invitation.remote = remote;
        invitation.state = RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE;
        final RtmCallManager callerCalls = invitation.caller.getRtmCallManager();
        final RtmCallManager calleeCalls = callee.getRtmCallManager();
        post(() -> callerCalls.fire(l -> l.onLocalInvitationReceivedByPeer(invitation)));
        post(() -> calleeCalls.fire(l -> l.onRemoteInvitationReceived(remote)));
    }

    /** Ends the invitation if it is still open when its time is up. */
    static void expire(final LocalInvitation invitation) {
        synchronized (RtmHub.class) {
            if (!invitations.contains(invitation)) {
                return;
            }
            invitations.remove(invitation);
            invitation.state = RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_FAILURE;
            final RemoteInvitation remote = invitation.remote;
            final int code = remote == null ? RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_PEER_OFFLINE
                    : RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_PEER_NO_RESPONSE;
            final RtmCallManager callerCalls = invitation.caller.getRtmCallManager();
            post(() -> callerCalls.fire(l -> l.onLocalInvitationFailure(invitation, code)));
            if (remote != null) {
                final RtmCallManager calleeCalls = remote.callee.getRtmCallManager();
                post(() -> calleeCalls.fire(l -> l.onRemoteInvitationFailure(remote,
                        RtmStatusCode.RemoteInvitationError.REMOTE_INVITATION_ERR_INVITATION_EXPIRE)));
            }
        }
    }
}
