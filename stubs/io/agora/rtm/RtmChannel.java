// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

/** A channel of the signalling service: its members are told when others join or leave. */
public class RtmChannel {
    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    public void join(ResultCallback<Void> callback) {
        synchronized (RtmHub.class) {
            if (client.userId == null) {
                RtmHub.failure(callback, RtmStatusCode.JoinChannelError.JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN,
                        "not logged in");
                return;
            }
            if (memberId != null) {
                RtmHub.failure(callback, RtmStatusCode.JoinChannelError.JOIN_CHANNEL_ERR_ALREADY_JOINED,
                        "already joined");
                return;
            }
            List<RtmChannel> members = RtmHub.channels.get(channelId);
            if (members == null) {
                members = new ArrayList<>();
                RtmHub.channels.put(channelId, members);
            }
            memberId = client.userId;
            final RtmChannelMember me = new RtmChannelMember(memberId);
            members.add(this);
            client.myChannels.add(this);
            final int count = members.size();
            for (final RtmChannel other : members) {
                if (other != this && other.listener != null) {
                    RtmHub.post(() -> other.listener.onMemberJoined(me));
                }
                if (other.listener != null) {
                    RtmHub.post(() -> other.listener.onMemberCountUpdated(count));
                }
            }
            RtmHub.success(callback, null);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (RtmHub.class) {
            if (memberId == null) {
                RtmHub.failure(callback, RtmStatusCode.LeaveChannelError.LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL,
                        "not in channel");
                return;
            }
            leaveQuietly();
            RtmHub.success(callback, null);
        }
    }

    void leaveQuietly() {
        List<RtmChannel> members = RtmHub.channels.get(channelId);
        client.myChannels.remove(this);
        if (members == null || memberId == null) {
            memberId = null;
            return;
        }
        members.remove(this);
        final RtmChannelMember me = new RtmChannelMember(memberId);
        memberId = null;
        final int count = members.size();
        for (final RtmChannel other : members) {
            if (other.listener != null) {
                RtmHub.post(() -> other.listener.onMemberLeft(me));
                RtmHub.post(() -> other.listener.onMemberCountUpdated(count));
            }
        }
        if (members.isEmpty()) {
            RtmHub.channels.remove(channelId);
        }
    }

    public void release() {
        synchronized (RtmHub.class) {
            if (memberId != null) {
                leaveQuietly();
            }
        }
    }
}
