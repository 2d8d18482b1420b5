// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

/** A call invitation this client received from a caller. */
public class RemoteInvitation {
    final LocalInvitation local;
    final RtmClient callee;
    private final String callerId;
    private String response = "";

    RemoteInvitation(LocalInvitation local, RtmClient callee) {
        this.local = local;
        this.callee = callee;
        this.callerId = local.caller.userId;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return local.getChannelId();
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
