// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

/** A call invitation this client sends to a callee. */
public class LocalInvitation {
    final RtmClient caller;
    private final String calleeId;
    private String channelId = "";
    int state = RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_IDLE;
    RemoteInvitation remote;

    LocalInvitation(RtmClient caller, String calleeId) {
        this.caller = caller;
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    /** Nobody in this run reads the content, so it is not kept. */
    public void setContent(String content) {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
