/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages are logged field by field and
 * routed by their data map, and refreshed tokens are stored, broadcast and uploaded.
 * onMessageReceived sends data carrying a "mimo" key to FCMUtils, and sends any other non-empty
 * data, together with the notification part, to BrasavelFCMUtils. onNewToken writes the token
 * under the "new token" preference key, posts a NewFcmTokenEvent on the default EventBus, and
 * calls LoginApi.uploadPushInfo only when a stored access token exists.
 */
package brasavel.mimo.activity.fcm

import android.net.Uri

import app.callback.UploadPushInfoCallback

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.greenrobot.eventbus.EventBus

import java.util.TimeZone

import sun.brasavel.base.event.NewFcmTokenEvent
import sun.brasavel.base.fcm.BrasavelFCMUtils
import sun.brasavel.base.fcm.FCMUtils
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.UploadPushInfoRequest
import sun.brasavel.base.util.AppUtil
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.MiMoPreferencesUtils

class BrasavelFcmService : FirebaseMessagingService() {

    val logTag: String = "BrasavelFcmService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        LogUtils.d(logTag, "onMessageReceived data ${remoteMessage.data}")
        // notification is null for data-only messages, so every log below uses safe calls and
        // prints null rather than failing.
        val rm: RemoteMessage.Notification? = remoteMessage.notification

        LogUtils.d(logTag, "onMessageReceived title ${rm?.title}")
        LogUtils.d(logTag, "onMessageReceived body ${rm?.body}")
        LogUtils.d(logTag, "onMessageReceived icon ${rm?.icon}")
        LogUtils.d(logTag, "onMessageReceived imageUrl ${rm?.imageUrl}")
        LogUtils.d(logTag, "onMessageReceived sound ${rm?.sound}")
        LogUtils.d(logTag, "onMessageReceived tag ${rm?.tag}")
        LogUtils.d(logTag, "onMessageReceived color ${rm?.color}")
        LogUtils.d(logTag, "onMessageReceived clickAction ${rm?.clickAction}")
        LogUtils.d(logTag, "onMessageReceived channelId ${rm?.channelId}")
        LogUtils.d(logTag, "onMessageReceived link ${rm?.link}")
        LogUtils.d(logTag, "onMessageReceived notificationPriority ${rm?.notificationPriority}")
        LogUtils.d(logTag, "onMessageReceived visibility ${rm?.visibility}")
        // This line repeats the visibility log; the getter the decompiler left as the field m is not known.
        LogUtils.d(logTag, "onMessageReceived visibility ${rm?.visibility}")
        LogUtils.d(logTag, "onMessageReceived notificationCount ${rm?.notificationCount}")
        LogUtils.d(logTag, "onMessageReceived lightSettings ${rm?.lightSettings}")
        LogUtils.d(logTag, "onMessageReceived eventTime ${rm?.eventTime}")
        LogUtils.d(logTag, "onMessageReceived sticky ${rm?.sticky}")
        LogUtils.d(logTag, "onMessageReceived localOnly ${rm?.localOnly}")
        LogUtils.d(logTag, "onMessageReceived defaultSound ${rm?.defaultSound}")
        LogUtils.d(
            logTag,
            "onMessageReceived defaultLightSettings ${rm?.defaultLightSettings}"
        )
        LogUtils.d(logTag, "onMessageReceived vibrateTimings ${rm?.vibrateTimings}")

        val data = remoteMessage.data
        // Messages with an empty data map are only logged; the notification part alone never
        // reaches BrasavelFCMUtils. MiMo messages carry their payload under "mimo" and go to FCMUtils.
        if (data.containsKey("mimo")) {
            // The "mimo" key wins even when other keys are present; for example, a map holding
            // both "mimo" and "type" goes only to FCMUtils.
            FCMUtils.fcmMessage(this@BrasavelFcmService, data)
        } else if (data.isNotEmpty()) {
            // Only this route receives the notification part, which may be null.
            BrasavelFCMUtils.brasavelFcmMessage(this@BrasavelFcmService, data, remoteMessage.notification)
        }
    }

    override fun onNewToken(token: String) {

        // Saved before the upload check, so the token is kept even when nobody is logged in.
        MiMoPreferencesUtils.setParam(this, "new token", token)
        val accessToken = MiMoPreferencesUtils.getParam(ContextHolder.getContext(), "access_token", "") as String
        LogUtils.d("BrasavelFcmService FCM_NEW_TOKEN", token)
        // Posted as a plain, non-sticky event, so only subscribers registered at this moment
        // receive it.
        val event = NewFcmTokenEvent()
        event.fcmToken = token
        EventBus.getDefault().post(event)

        // Upload needs both values. With no stored access token, the new token is only saved and
        // broadcast, and nothing here uploads it later.
        if (token.isNotEmpty() && accessToken.isNotEmpty()) {

            val request = UploadPushInfoRequest()
            request.clientId = "YOUR_CLIENT_ID"
            request.clientVersion = AppUtil.getVersionName(ContextHolder.getContext())
            LogUtils.d(
                "uploadPushInfo clientVersion",
                request.clientVersion
            )
            request.clientRegId = AppUtil.uniquePsuedoID
            request.pushType = 2
            request.pushRegId = token
            LogUtils.d("uploadPushInfo fcmToken", token)
            // The device's default time zone ID, such as "Europe/Berlin", is sent along with the
            // locale.
            val tz: TimeZone = TimeZone.getDefault()
            tz.id.let {
                request.timeZone = it
            }
            request.locale = AppUtil.getLanguage()
            request.accessToken = accessToken
            // The outcome goes to a new UploadPushInfoCallback; this method neither waits for nor
            // inspects it.
            LoginApi.instance
                .uploadPushInfo(
                    application,
                    request,
                    UploadPushInfoCallback()
                )
        }

    }

}
