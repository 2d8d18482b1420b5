package sun.umeox.call.ui

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.RtcEngineConfig
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import org.robolectric.RuntimeEnvironment

/** The watch's end of a call, held in the same run: its own RTM client (logged in as the holder) and RTC engine. */
class Watch(holderId: String) {
    var invitation: RemoteInvitation? = null
    var invitationEnded = false
    var delivered = false
    var accepted: String? = null
    var refused: String? = null
    var canceled = false
    val messages = mutableListOf<String>()
    /** Whether the app's end sends its voice (push-to-talk pressed). */
    var hearing = false
    private val rtm: RtmClient
    private var rtc: RtcEngine? = null

    init {
        rtm = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "watch", object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) {}
            override fun onMessageReceived(message: RtmMessage, peerId: String) { messages.add(message.text) }
            override fun onTokenExpired() {}
            override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>?) {}
        })
        rtm.rtmCallManager.setEventListener(object : RtmCallEventListener {
            override fun onLocalInvitationReceivedByPeer(i: LocalInvitation) { delivered = true }
            override fun onLocalInvitationAccepted(i: LocalInvitation, response: String) { accepted = response }
            override fun onLocalInvitationRefused(i: LocalInvitation, response: String) { refused = response }
            override fun onLocalInvitationCanceled(i: LocalInvitation) {}
            override fun onLocalInvitationFailure(i: LocalInvitation, errorCode: Int) {}
            override fun onRemoteInvitationReceived(i: RemoteInvitation) { invitation = i }
            override fun onRemoteInvitationAccepted(i: RemoteInvitation) {}
            override fun onRemoteInvitationRefused(i: RemoteInvitation) {}
            override fun onRemoteInvitationCanceled(i: RemoteInvitation) { canceled = true }
            override fun onRemoteInvitationFailure(i: RemoteInvitation, errorCode: Int) { invitationEnded = true }
        })
        rtm.login(null, holderId, null)
    }

    /** Accepts the app's invitation and joins its media channel, as the watch does. */
    fun accept() {
        rtm.rtmCallManager.acceptRemoteInvitation(invitation, null)
        join(invitation!!.channelId)
    }

    /** Refuses the app's invitation; a response (the code "1000") means busy. */
    fun refuse(response: String) {
        invitation!!.response = response
        rtm.rtmCallManager.refuseRemoteInvitation(invitation, null)
    }

    /** Calls the app's member on [channel]. */
    fun call(memberId: String, channel: String) {
        val calls = rtm.rtmCallManager
        val local = calls.createLocalInvitation(memberId)
        local.channelId = channel
        calls.sendLocalInvitation(local, null)
    }

    fun join(channel: String) {
        rtc = RtcEngine.create(RtcEngineConfig().apply {
            mAppId = "watch"; mContext = RuntimeEnvironment.getApplication(); mEventHandler = object : IRtcEngineEventHandler() {
                override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) { hearing = state == 2 }
            }
        })
        rtc!!.joinChannel(null, channel, null, 0)
    }

    /** Hangs up: leaves the media channel and signs out. */
    fun hangUp() {
        rtc?.leaveChannel()
        rtm.logout(null)
    }
}
