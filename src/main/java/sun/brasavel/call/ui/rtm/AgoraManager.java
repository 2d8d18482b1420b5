/*
 * Declares the contract for a signalling layer built on the Agora RTM client: login and logout,
 * inviting a user, joining a channel as creator or invitee, accepting or refusing an invitation,
 * leaving, reading user attributes and releasing resources. Subclasses supply every operation and
 * report outcomes through the shared callback field as an event code with free-form arguments.
 */
package sun.brasavel.call.ui.rtm;

import io.agora.rtm.RtmClient;

public abstract class AgoraManager {

    /**
     * Holds whatever listener was last passed to setAgoraCallBackListener; it stays null until
     * then.
     */
    public AgoraCallBack callback;

    public interface AgoraCallBack {
        /**
         * The event code and the shape of args are chosen by the implementing subclass.
         */
        void onSignalEvent(int event, Object... args);
    }

    abstract public Object getSDKVersion();

    abstract public RtmClient getRtmSignal();

    abstract public void release();

    abstract public void login(String uid, String account, String token, boolean isSuccess);

    abstract public boolean logout();

    abstract public void inviteUser(String userId, String account);

    abstract public void joinChannelAsInvitee(String account);

    abstract public void joinChannelAsCreator(String account);

    abstract public void getUserAttributes(String account);

    abstract public void channelInviteRefuse(String account, String userId, int state, String content);

    abstract public void channelInviteAccept(String account, String userId, int state, String content);

    abstract public void leaveChannel(String account, String userId);


    public void setAgoraCallBackListener(AgoraCallBack callBackListener) {
        this.callback = callBackListener;
    }


}
