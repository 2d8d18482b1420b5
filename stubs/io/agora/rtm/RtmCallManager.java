// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

/**
 * Call invitations of one client. An invitation to a callee that is not logged in waits for its login; one
 * neither answered nor cancelled fails after RtmHub.INVITATION_TIMEOUT_MS.
 */
public class RtmCallManager {
    private final RtmClient client;
    private RtmCallEventListener listener;

    interface Event {
        void fire(RtmCallEventListener listener);
    }

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    void fire(Event event) {
        RtmCallEventListener l = listener;
        if (l != null) {
            event.fire(l);
        }
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(client, calleeId);
    }

    public void sendLocalInvitation(final LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmHub.class) {
            if (client.userId == null) {
                RtmHub.failure(callback, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_NOT_LOGGEDIN,
                        "not logged in");
                return;
            }
            if (invitation == null || invitation.caller != client || invitation.getCalleeId() == null
                    || invitation.getCalleeId().isEmpty()) {
                RtmHub.failure(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_INVALID_ARGUMENT,
                        "invalid invitation");
                return;
            }
            if (invitation.state != RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_IDLE) {
                RtmHub.failure(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_ALREADY_SENT,
                        "already sent");
                return;
            }
            invitation.state = RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_SENT_TO_REMOTE;
            RtmHub.invitations.add(invitation);
            RtmHub.success(callback, null);
            RtmClient callee = RtmHub.online.get(invitation.getCalleeId());
            if (callee != null) {
                RtmHub.deliver(invitation, callee);
            }
            RtmHub.postDelayed(() -> RtmHub.expire(invitation), RtmHub.INVITATION_TIMEOUT_MS);
        }
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmHub.class) {
            if (invitation == null || !RtmHub.invitations.contains(invitation)) {
                RtmHub.failure(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_ALREADY_END,
                        "invitation not open");
                return;
            }
            cancel(invitation, true);
            RtmHub.success(callback, null);
        }
    }

    void cancel(final LocalInvitation invitation, boolean tellCaller) {
        RtmHub.invitations.remove(invitation);
        invitation.state = RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_CANCELED;
        if (tellCaller) {
            RtmHub.post(() -> fire(l -> l.onLocalInvitationCanceled(invitation)));
        }
        final RemoteInvitation remote = invitation.remote;
        if (remote != null) {
            final RtmCallManager calleeCalls = remote.callee.getRtmCallManager();
            RtmHub.post(() -> calleeCalls.fire(l -> l.onRemoteInvitationCanceled(remote)));
        }
    }

    public void acceptRemoteInvitation(final RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, true, callback);
    }

    public void refuseRemoteInvitation(final RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, false, callback);
    }

    private void answer(final RemoteInvitation remote, final boolean accept, ResultCallback<Void> callback) {
        synchronized (RtmHub.class) {
            if (remote == null || remote.callee != client) {
                RtmHub.failure(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_INVALID_ARGUMENT,
                        "invalid invitation");
                return;
            }
            final LocalInvitation local = remote.local;
            if (!RtmHub.invitations.contains(local)) {
                RtmHub.failure(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_ALREADY_END,
                        "invitation not open");
                return;
            }
            RtmHub.invitations.remove(local);
            final String response = remote.getResponse() == null ? "" : remote.getResponse();
            final RtmCallManager callerCalls = local.caller.getRtmCallManager();
            if (accept) {
                local.state = RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE;
                RtmHub.post(() -> fire(l -> l.onRemoteInvitationAccepted(remote)));
                RtmHub.post(() -> callerCalls.fire(l -> l.onLocalInvitationAccepted(local, response)));
            } else {
                local.state = RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE;
                RtmHub.post(() -> fire(l -> l.onRemoteInvitationRefused(remote)));
                RtmHub.post(() -> callerCalls.fire(l -> l.onLocalInvitationRefused(local, response)));
            }
            RtmHub.success(callback, null);
        }
    }
}
