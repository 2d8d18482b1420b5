// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

/** A call invitation this client sends to a callee. */
public class LocalInvitation {
    final RtmClient caller;
    private final String calleeId;
    private String content = "";
    private String channelId = "";
    String response = "";
    int state = RtmStatusCode.LocalInvitationState.LOCAL_INVITATION_STATE_IDLE;
    RemoteInvitation remote;

    LocalInvitation(RtmClient caller, String calleeId) {
        this.caller = caller;
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getResponse() {
        return response;
    }

    public int getState() {
        return state;
    }
}
