/*
 * Parses the "mimo" JSON in a push message's data map, finds the locally stored device it
 * concerns, and acts on the numeric cmd using the FcmType values. Depending on cmd, it refreshes
 * chat state, opens an incoming call or PTT screen, or posts EventBus events and a broadcast for
 * other screens to handle. fcmMessage stores the Context and the matched device in companion
 * fields. chatNotification and messageNotification read those fields later, so they do anything
 * only after an fcmMessage call has filled both.
 */
package sun.brasavel.base.fcm

import android.content.Context
import android.content.Intent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import sun.brasavel.base.chat.manager.AmrManager
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.event.CancelCallEvent
import sun.brasavel.base.event.HeartAndStepUpdateEvent
import sun.brasavel.base.event.LocationUpdateEvent
import sun.brasavel.base.event.MimoDeviceChangEvent
import sun.brasavel.base.event.NewFcmEvent
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.event.UploadNewPhotoEvent
import sun.brasavel.base.manager.AppActivityManager
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.LogUtils

class FCMUtils {
    companion object {
        /**
         * Context from the latest fcmMessage call, kept so the notification helpers can start
         * activities without being passed one.
         */
        private var _context: Context? = null
        /**
         * Device chosen by the latest fcmMessage call and shared with the two notification
         * helpers; it is null when nothing matched.
         */
        private var currentDevice: DeviceBean? = null

        /**
         * Each optional param key is read only when present, so a missing key keeps its default: 0
         * for cmd and an empty string for the text fields.
         */
        fun fcmMessage(ctx: Context, fcmMap: Map<String, String>) {
            LogUtils.d("HubbleMessagingService(IN UMOX)", fcmMap.toString())
            _context = ctx
            // The payload must contain a "param" object, or getJSONObject throws JSONException and
            // the whole dispatch stops here.
            val mimo = JSONObject(fcmMap["mimo"])
            val param = mimo.getJSONObject("param")
            // Stays 0 when param has no cmd, and no FcmType constant equals 0, so such a message
            // reaches no branch of the when below.
            var cmd = 0
            var holderId: String? = ""
            var memberId = ""
            if (mimo.has("title")){
                mimo.getString("title")
            }
            if (mimo.has("content")){
                mimo.getString("content")
            }
            if (param.has("cmd")){
                cmd = param.getInt("cmd") // for FCM msg cmd
            }
            if (param.has("fromMemberId")){
                memberId = param.getString("fromMemberId")
            }
            if (param.has("holderId")){
                holderId = param.getString("holderId")
            }
            if (param.has("msgType")){
                param.getInt("msgType")
            }
            var callChannel = ""
            if (param.has("callChannel")){
                callChannel = param.getString("callChannel")
            }
            var callType = ""
            if (param.has("callType")){
                callType = param.getString("callType")
            }
            var cancelType = ""
            if (param.has("callStatus")){
                cancelType = param.getString("callStatus")
            }
            currentDevice = null
            // Each loop keeps the last device whose holderId equals its key, and the holderId loop
            // runs second, so its match wins. For example, if fromMemberId "A" matches device X
            // and holderId "B" matches device Y, Y is chosen; with an empty holderId, X stays.
            var list = DeviceUtils.instance.queryAllNode()
            if (list != null && list.isNotEmpty()) {
                if (memberId != null) {
                    for (j in list.indices) {
                        if (list[j].holderId == memberId) {
                            currentDevice = list[j]
                        }
                    }
                }
                if (holderId != null && holderId.isNotEmpty()) {
                    for (k in list.indices) {
                        if (list[k].holderId == holderId) {
                            currentDevice = list[k]
                        }
                    }
                }
            }
            // currentDevice is reset per message, so when nothing matches, no device is selected.
            if (currentDevice == null){
                LogUtils.d("FCMUtils  没有查询到设备")
            }else{
                LogUtils.d("FCMUtils  查询到设备",currentDevice!!)
            }
            // This when has no else branch, so FcmType values not listed here, such as SOS (14) or
            // LOW_POWER (17), cause nothing beyond the logging above.
            when (cmd) {
                FcmType.IM_CHAT -> {
                    LogUtils.d("FCM IM_CHAT",AppActivityManager.chatFragmentIsVisible)
                    // The branches that read currentDevice!! return first when no device matched.
                    if (currentDevice == null) return
                    // The unread flag is set and saved through DeviceUtils before NewFcmEvent is
                    // posted, so the stored device already carries the flag when the event goes
                    // out.
                    AmrManager.getManager().getChatMsgList(ctx,currentDevice!!.deviceId)
                    currentDevice!!.isHaveUnreadChat = true
                    DeviceUtils.instance.updateDeviceChatReadInfo(currentDevice!!)
                    EventBus.getDefault().post(NewFcmEvent())
                }

                //Call incoming
                FcmType.VOICE_NOTIFY_JOIN_CHANNEL, FcmType.VIDEO_NOTIFY_JOIN_CHANNEL -> {
                    if (currentDevice == null) return
                    // The activity class is looked up by name at runtime, so Class.forName throws
                    // ClassNotFoundException if it is not in the app. FLAG_ACTIVITY_NEW_TASK lets
                    // a non-Activity Context start it.
                    val callIntent = Intent(ctx, Class.forName("sun.umeox.call.ui.InActivity"))
                        .putExtra("type", callType)
                        .putExtra("channelId", callChannel)
                        .putExtra("deviceId", currentDevice!!.deviceId)
                        .putExtra("sendTime", fcmMap["google.sent_time"]?.toLong() ?: System.currentTimeMillis())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(callIntent)
                }
                //ptt start
                FcmType.PTT_NOTIFY_JOIN_CHANNEL -> {
                    if (currentDevice == null) return
                    // Built the same way as the call intent but without a sendTime extra.
                    val pttIntent = Intent(ctx, Class.forName("sun.umeox.call.ui.PttIncomingActivity"))
                        .putExtra("type", callType)
                        .putExtra("channelId", callChannel)
                        .putExtra("deviceId", currentDevice!!.deviceId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(pttIntent)
                }
                //ptt end
                FcmType.VOICE_NOTIFY_CANCEL_CHANNEL,
                FcmType.VIDEO_NOTIFY_CANCEL_CHANNEL,
                FcmType.PTT_NOTIFY_CANCEL_CHANNEL->{
                    // These cancel branches do not need a matched device; the event carries only
                    // callStatus and callChannel. postSticky keeps the event, so a subscriber that
                    // registers after the post still receives it.
                    val cancelEvent = CancelCallEvent()
                    cancelEvent.cancelType = cancelType
                    cancelEvent.callChannel = callChannel
                    EventBus.getDefault().postSticky(cancelEvent)
                }

                FcmType.LOCATION -> {
                    if (currentDevice == null) return
                    val event = LocationUpdateEvent()
                    event.deviceId = currentDevice!!.deviceId
                    EventBus.getDefault().post(event)
                }

                FcmType.DELETE_FOLLOWER -> {
                    // A follower deletion is announced three ways: two EventBus events and a
                    // system broadcast, which also reaches receivers that do not use EventBus.
                    val deleteFollowerEvent = UpdateDeviceListEvent()
                    val mimoDeviceChangEvent = MimoDeviceChangEvent()

                    deleteFollowerEvent.event = "delete"
                    mimoDeviceChangEvent.deleteMinoSuccess = true
                    EventBus.getDefault().post(deleteFollowerEvent)
                    EventBus.getDefault().post(mimoDeviceChangEvent)
                    // send broadcast
                    val intent = Intent()
                    intent.action = "action_mimo_delete_device_event"
                    intent.putExtra("mimo_broadcast_key", 65543)
                    ctx.sendBroadcast(intent)
                }

                FcmType.LAST_HEART_RATE -> {
                    // The posted event holds only the string "2" and no device id.
                    val event = HeartAndStepUpdateEvent()
                    event.event = "2"
                    EventBus.getDefault().post(event)
                }

                FcmType.PHOTO_UPLOAD -> {
                    val event = UploadNewPhotoEvent()
                    event.needFresh = true
                    EventBus.getDefault().post(event)
                }
            }
        }


        /**
         * Logs the notification fragment visibility flag and does nothing else.
         */
        private fun notificationTask(context: Context, bean: DeviceBean, fcmType: String, extra: String?) {
            LogUtils.d("FCM FcmType",AppActivityManager.notificationFragmentIsVisible)
        }

        /**
         * Opens MainTabActivity for the stored device with currentFragment "2";
         * messageNotification is identical except that it passes "1".
         */
        fun chatNotification() {
            // Both helpers do nothing unless the latest fcmMessage matched a device.
            if(_context!=null && currentDevice!=null) _context!!.startActivity(
                Intent(_context,Class.forName("sun.umeox.chat.MainTabActivity"))
                    .putExtra("deviceId",currentDevice!!.deviceId)
                    .putExtra("currentFragment", "2")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun messageNotification() {
            if(_context!=null && currentDevice!=null) _context!!.startActivity(
                Intent(_context,Class.forName("sun.umeox.chat.MainTabActivity"))
                    .putExtra("deviceId",currentDevice!!.deviceId)
                    .putExtra("currentFragment", "1")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
