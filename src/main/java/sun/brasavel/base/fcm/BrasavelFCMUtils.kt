/*
 * Turns an incoming Firebase push, made of a data map and an optional visible notification, into
 * reactions inside the app. brasavelFcmMessage is the public entry point. It reads fields from the
 * data map and matches the sender against stored devices by holderId. It then dispatches on the
 * numeric cmd code to post EventBus events, update stored device flags, start activities, or show
 * a system notification. Whether the push carries a notification part usually decides between
 * showing an alert and acting silently or launching a screen directly. The private helpers share
 * no state; each one builds its own system services, intents or sound pool for each call.
 */
package sun.brasavel.base.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import org.greenrobot.eventbus.EventBus

import sun.brasavel.base.R
import sun.brasavel.base.chat.manager.AmrManager
import sun.brasavel.base.config.App
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.event.CancelCallEvent
import sun.brasavel.base.event.HeartAndStepUpdateEvent
import sun.brasavel.base.event.LocationUpdateEvent
import sun.brasavel.base.event.MimoDeviceChangEvent
import sun.brasavel.base.event.NewFcmEvent
import sun.brasavel.base.event.NewNotifyEvent
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.event.UploadNewPhotoEvent
import sun.brasavel.base.manager.AppActivityManager
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.LogUtils

import com.orhanobut.hawk.Hawk

/**
 * Holds no state; every member is in the companion object, so callers use it without creating an
 * instance.
 */
class BrasavelFCMUtils {
    companion object {
        /**
         * Sets up a high-importance SOS channel that vibrates, plays the packaged sos_alarm sound,
         * and is hidden on the lock screen. It is guarded to API 26+, since NotificationChannel
         * does not exist before then.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        private fun createChanelSOS(context: Context) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelSOS = context.getString(R.string.notification_channel_sos)
            val channelNameSOS = context.getString(R.string.notification_channel_sos_name)
            Log.d("createChanelSOS", "onCreate: 删除之前的通知通道-------------")
            // Removes any existing channel with this id before the channel is created again below
            // with the settings that follow.
            nm.deleteNotificationChannel(channelSOS)
            val att = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            val channelsos = NotificationChannel(channelSOS, channelNameSOS, NotificationManager.IMPORTANCE_HIGH)
            channelsos.enableVibration(true)
            channelsos.lockscreenVisibility = Notification.VISIBILITY_SECRET
            val uri = Uri.parse("android.resource://" + context.packageName + "/raw/" + R.raw.sos_alarm)
            channelsos.setSound(uri, att)
            nm.createNotificationChannel(channelsos)
        }

        /**
         * Opens MainTabActivity on fragment "1" for the given device. It returns at once when no
         * device matched. A push with a notification part shows a system alert, unless the
         * notification fragment is already visible. A data-only push (notification null) starts
         * the activity directly. ClassNotFoundException escapes if the named activity class cannot
         * be loaded.
         */
        @Throws(ClassNotFoundException::class)
        private fun notificationTask(
            context: Context,
            deviceBean: DeviceBean?,
            body: String,
            title: String,
            notification: RemoteMessage.Notification?
        ) {

            if (deviceBean == null) {
                return
            }
            LogUtils.d("FCM FcmType", AppActivityManager.notificationFragmentIsVisible)

            // The target activity is resolved by class name at run time. FLAG_ACTIVITY_NEW_TASK is
            // required because this may start from a non-activity context.
            val intent = Intent(context, Class.forName("sun.umeox.chat.MainTabActivity"))
                .putExtra(
                    "deviceId",
                    deviceBean.deviceId
                )
                .putExtra("currentFragment", "1")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (notification != null) {
                if (!AppActivityManager.notificationFragmentIsVisible) {
                    showNotification(context, title, body, intent)
                }
            } else
                context.startActivity(intent)
        }

        /**
         * Plays the SOS alarm off the calling thread so that loading the sample does not block it.
         */
        private fun playSOS(context: Context) {
            Thread {
                // A new pool is built on every call and is never released here. Play starts once
                // the sample has finished loading.
                val soundPool = SoundPool(10, AudioManager.STREAM_MUSIC, 5);
                soundPool.setOnLoadCompleteListener { pool, sampleId, status ->
                    if (status == 0) {
                        // Status 0 means the sample loaded; any other status plays nothing. A loop
                        // value of 5 repeats the sample five times after the first play, so it
                        // sounds six times at full left and right volume.
                        pool.play(sampleId, 1f, 1f, 1, 5, 1f)
                    }
                }
                soundPool.load(context, R.raw.sos_alarm, 1);
            }.start()
        }

        /**
         * Makes sure the SOS alarm can be heard by unmuting the music stream to its maximum. It is
         * called just before playSOS for cmd 14.
         */
        private fun setVoice(context: Context) {
            val mAM = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            var maxVolume = mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            val currentVolume = mAM.getStreamVolume(AudioManager.STREAM_MUSIC);
            com.lidroid.xutils.util.LogUtils.d("当前声音：" + currentVolume + "最大声音：" + maxVolume)
            // This reads and raises the music stream, which is the stream the SoundPool plays on.
            // It acts only when the music volume is exactly 0.
            if (currentVolume == 0) {
                // Flags 0 shows no volume UI and plays no feedback sound for the change.
                mAM.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
            }
        }

        /**
         * Posts one high-priority, auto-cancelling notification whose tap fires the given intent.
         * The intent also gets FLAG_ACTIVITY_CLEAR_TOP, so a running instance of the target
         * activity is brought forward, clearing the activities above it.
         */
        private fun showNotification(
            context: Context,
            title: String,
            msg: String,
            intent: Intent
        ) {
            // Request code 0 and notification id 0 are fixed, so each new notification replaces
            // the previous one. FLAG_ONE_SHOT lets the pending intent fire once; FLAG_UPDATE_CURRENT
            // gives it the new intent's extras.
            val pendingIntent =
                PendingIntent.getActivity(
                    context, 0, intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    ),
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                )
            val channelId = context.getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder =
                NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.amigo_logo)
                    .setContentTitle(title)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentText(msg)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setLights(
                        Color.RED,
                        1,
                        1
                    )
                    .setOnlyAlertOnce(true)
                    .setSound(defaultSoundUri)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentIntent(pendingIntent)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // From API 26 on, the channel's importance and sound override the builder's priority
            // and sound. The channel is registered on every call with the current title as its
            // visible name. Registering an existing id again only updates that name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    title,
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.notify(
                0,
                notificationBuilder.build()
            )
        }

        /**
         * Takes a device id. A null or empty id only logs. Otherwise the device's notify flag is
         * set to true through DeviceUtils, and a NewNotifyEvent carrying the id is posted so that
         * subscribers can refresh.
         */
        private fun updateNotifyState(deviceId: String?) {
            if (deviceId == null || deviceId.isEmpty()) {
                LogUtils.d(
                    "updateNotifyState",
                    "更新notify时deviceId为空"
                )
            } else {
                DeviceUtils.instance.updateNotifyNode(deviceId!!, true)
                val event = NewNotifyEvent()
                event.eventDeviceId = deviceId
                EventBus.getDefault().post(event)
            }
        }

        /**
         * Handles one push. Example: a data map of {"cmd":"12","fromMemberId":"abc"} gives fcmType
         * 12 and deviceId "abc", while ServerTime stays at the receipt time. If a stored device
         * has holderId "abc", a LocationUpdateEvent is posted for its deviceId. A non-numeric cmd
         * or google.sent_time throws NumberFormatException out of this method.
         */
        fun brasavelFcmMessage(
            ctx: Context,
            fcmMap: Map<String, String>,
            notification: RemoteMessage.Notification?
        ) {
            // Starts as the local receipt time and is replaced by google.sent_time when that key
            // is present. The call screens receive it as the sendTime extra.
            var ServerTime = System.currentTimeMillis()
            var body: String = ""
            var title: String = ""
            // Without a notification part, body and title stay empty. A null body or title becomes
            // the text "null", because toString() on a nullable value returns that.
            if (notification != null) {
                body = notification.body.toString()
                title = notification.title.toString()
            }

            // Hawk is built here if nothing has built it yet, since this can run in a process
            // where the app has not initialised it.
            if (!Hawk.isBuilt()) {
                Hawk.init(ctx).build()
            }
            LogUtils.d("FCM", "-----------走自定义逻辑-----------");
            var deviceId = ""
            var msgType = ""
            var chanelId = ""
            var fcmType = 0

            // Only the five keys below are read; every other key is ignored. cmd defaults to 0
            // when it is absent.
            for (mutableEntry in fcmMap) {
                val key = mutableEntry.key
                val value = mutableEntry.value
                when (key) {
                    "callType" -> msgType = value.toString()
                    "callChannel" -> chanelId = value.toString()
                    "cmd" -> fcmType = value.toInt()
                    "fromMemberId" -> deviceId = value.toString()
                    "google.sent_time" -> ServerTime = value.toLong()
                }
            }

            // The safe call lets a null instance fall through to the check below, which turns off
            // the lookup just as an empty list does.
            val deviceList = DeviceUtils.instance?.queryAllNode()
            var findDevice = true

            // An empty fromMemberId skips the lookup entirely, so resultDevice stays null.
            // Branches that need it then skip their work.
            if (deviceList == null || deviceList.isEmpty() || deviceId.isEmpty()) {
                findDevice = false
            }
            var resultDevice: DeviceBean? = null
            if (findDevice) {
                // The loop does not stop at the first hit, so when several devices share the
                // holderId, the last one in the list wins. The match is made on holderId, but the
                // code below uses the match's deviceId.
                for (i in 0 until deviceList!!.size)
                    if (deviceList.get(i)!!.holderId == deviceId) {
                        resultDevice = deviceList.get(i);
                    }
            }

            if (resultDevice == null) {
                LogUtils.d("FCMUtils  没有查询到设备")
            } else {
                LogUtils.d("FCMUtils  查询到设备", resultDevice)
            }

            // dispatch on the "cmd" code of the push
            when (fcmType) {
                // Chat message. The chat list is fetched for the device, and the device is then
                // marked as having unread chat, saved, and announced with NewFcmEvent. A
                // notification is shown only when the push carries a notification part.
                2 -> {
                    LogUtils.d("FCM IM_CHAT", AppActivityManager.chatFragmentIsVisible)
                    AmrManager.getManager().getChatMsgList(ctx, resultDevice?.deviceId)
                    // Nothing below runs when no device matched the sender. The chat list request
                    // above has already been made with a null id by that point.
                    if (resultDevice != null) run {
                        var imTIntent = Intent(ctx, Class.forName("sun.umeox.chat.MainTabActivity"))
                            .putExtra(
                                "deviceId",
                                resultDevice!!.deviceId
                            )
                            .putExtra("currentFragment", "2")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        resultDevice!!.isHaveUnreadChat = true
                        DeviceUtils.instance?.updateDeviceChatReadInfo(resultDevice!!)
                        val event = NewFcmEvent()
                        EventBus.getDefault().post(event)
                        if (notification != null) {
                            showNotification(ctx, body, title, imTIntent)
                        }
                    }
                }
                // Alert codes that share one path: notificationTask shows the alert or opens the
                // main screen, then the device's notify state is marked. Both steps do nothing
                // when no device matched.
                13, 15, 17, 26, 65, 66 -> {
                    notificationTask(ctx, resultDevice, body, body, notification)
                    updateNotifyState(resultDevice?.deviceId)
                }
                // The SOS code takes the same path as the alert codes. For pushes with a
                // notification part, setVoice runs before playSOS so that the alarm plays on an
                // unmuted music stream.
                14 -> {
                    notificationTask(ctx, resultDevice, body, body, notification)
                    updateNotifyState(resultDevice?.deviceId)
                    if (notification != null) {
                        setVoice(ctx)
                        playSOS(ctx)
                    }
                }
                // Location update. It is posted only for a matched device and also marks that
                // device's notify state.
                12 -> if (resultDevice != null) {
                    val event = LocationUpdateEvent()
                    event.deviceId = resultDevice!!.deviceId
                    EventBus.getDefault().post(event)
                    updateNotifyState(resultDevice?.deviceId)
                }

                // Opens PttIncomingActivity for a matched device, passing the call type, channel,
                // device id and sendTime from the data map.
                63 -> if (resultDevice != null) {
                    run {
                        var cIntent =
                            Intent(ctx, Class.forName("sun.umeox.call.ui.PttIncomingActivity"))
                                .putExtra("type", msgType)
                                .putExtra("channelId", chanelId)


                        ctx.startActivity(
                            cIntent.putExtra(
                                "deviceId",
                                resultDevice!!.deviceId
                            )
                                .putExtra("sendTime", ServerTime)
                                .addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                        )
                    }

                }

                // Incoming video call. Everything in this branch is skipped while App.appIsCalling
                // is true or no device matched. Otherwise the device is flagged as having an
                // unread video, saved, and announced, and InActivity is started with the call
                // details.
                50 -> {
                    if (App.appIsCalling==false && resultDevice != null) {
                        if (resultDevice != null) {
                            resultDevice.isHaveUnreadVideo = true
                        }
                        // resultDevice is known to be non-null here.
                        DeviceUtils.instance?.updateDeviceVideoInfo(resultDevice!!)
                        val event = NewFcmEvent()
                        EventBus.getDefault().post(event)
                        LogUtils.d("fcm SEND_TIME", ServerTime)
                        var cIntent =
                            Intent(ctx, Class.forName("sun.umeox.call.ui.InActivity"))
                                .putExtra("type", msgType)
                                .putExtra("channelId", chanelId)


                        ctx.startActivity(
                            cIntent.putExtra(
                                "deviceId",
                                resultDevice!!.deviceId
                            )
                                .putExtra("sendTime", ServerTime)
                                .addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                        )
                    }
                }

                // Incoming call. Unlike code 50, the unread-call flag, the save and the
                // NewFcmEvent happen even during a call. Only the call screen is held back while
                // App.appIsCalling is true.
                55 -> if (resultDevice != null) {
                    resultDevice!!.isHaveUnreadCall = true
                    DeviceUtils.instance?.updateDeviceCallInfo(resultDevice)
                    EventBus.getDefault().post(NewFcmEvent())
                    if (App.appIsCalling==false) {
                        var cIntent =
                            Intent(ctx, Class.forName("sun.umeox.call.ui.InActivity"))
                                .putExtra("type", msgType)
                                .putExtra("channelId", chanelId)


                        ctx.startActivity(
                            cIntent.putExtra(
                                "deviceId",
                                resultDevice.deviceId
                            )
                                .putExtra("sendTime", ServerTime)
                                .addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                        )
                    }
                }

                // The event is posted sticky, so a subscriber that registers later still receives
                // the request to refresh photos.
                69 -> {
                    val event = UploadNewPhotoEvent()
                    event.needFresh = true
                    EventBus.getDefault().postSticky(event)
                }

                // Cancel codes. CancelCallEvent carries the channel from callChannel and an empty
                // cancelType. It needs no matched device, so it is posted even when the sender is
                // unknown.
                51, 56, 64 -> {
                    val event = CancelCallEvent()
                    event.cancelType = ""
                    event.callChannel = chanelId
                    EventBus.getDefault().post(event)
                }
                // Device removal. It posts a list-change event marked "delete" and a
                // deletion-success event, then sends an app broadcast with the fixed action and
                // extra shown.
                31 -> {
                    val updateDeviceChange = UpdateDeviceListEvent()
                    val minoDeviceChange = MimoDeviceChangEvent()
                    updateDeviceChange.event = "delete"
                    minoDeviceChange.deleteMinoSuccess = true
                    EventBus.getDefault().post(updateDeviceChange)
                    EventBus.getDefault().post(minoDeviceChange)
                    val intent = Intent().apply {
                        action = "action_mimo_delete_device_event"
                        putExtra("mimo_broadcast_key", 65543)
                    }
                    ctx.sendBroadcast(intent)
                }

                // A changed permission is reported as a device-list event marked "changePer"; no
                // device lookup is used.
                28 -> {
                    val updateDeviceChange = UpdateDeviceListEvent()
                    updateDeviceChange.event = "changePer"
                    EventBus.getDefault().post(updateDeviceChange)
                }

                // Posts a heart-rate and step update with the event value "2" for subscribers to
                // refresh; it ignores the matched device.
                62 -> {
                    var heartAndStepUpdateEvent = HeartAndStepUpdateEvent()
                    heartAndStepUpdateEvent.event = "2"
                    EventBus.getDefault().post(heartAndStepUpdateEvent)
                }
            }
        }
    }
}
