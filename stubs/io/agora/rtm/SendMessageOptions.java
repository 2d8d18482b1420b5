// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

/** Options of sendMessageToPeer: with offline messaging a message to an offline peer waits for its login. */
public class SendMessageOptions {
    public boolean enableOfflineMessaging;
}
