package brasavel.mimo.activity.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import brasavel.mimo.activity.AmigoWelcomeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.call.ui.Calls
import sun.umeox.home.ui.activity.HomeLogin.settle

/** The app's messaging service: new tokens go to the server; push codes open their screens. */
@RunWith(SunPackagesTestRunner::class)
class FcmTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun newToken(token: String) {
        val intent = Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token)
        Robolectric.buildService(BrasavelFcmService::class.java, intent).create().startCommand(0, 1)
    }

    private fun pushRegId(): String? = Cloud.state().getAsJsonObject("accounts").getAsJsonObject("ann@example.com")
        .getAsJsonObject("loginContext")?.get("pushRegId")?.asString

    @Test
    fun newTokenIsUploadedWhileLoggedIn() {
        Calls.mainScreen()
        Calls.closeMain()
        newToken("fcm-token-2")
        settle { pushRegId() == "fcm-token-2" }
    }

    @Test
    fun pushCodesOpenTheirScreens() {
        Calls.mainScreen()
        Calls.closeMain()
        val leo = Calls.holderId
        // a watch notification (SOS record) without a notification part opens the watch's notification list
        Calls.push("cmd" to "13", "fromMemberId" to leo)
        val list = generateSequence { Calls.nextStarted() }.first { it.component?.className == "sun.umeox.chat.MainTabActivity" }
        assertEquals("W0001" to "1", list.getStringExtra("deviceId") to list.getStringExtra("currentFragment"))
        // a chat message with a notification part posts a notification that opens the chat
        Calls.push("cmd" to "2", "fromMemberId" to leo, "gcm.notification.title" to "Leo", "gcm.notification.body" to "hi")
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        settle { nm.allNotifications.isNotEmpty() }
        val chat = shadowOf(nm.allNotifications.last().contentIntent).savedIntent
        assertEquals("W0001" to "2", chat.getStringExtra("deviceId") to chat.getStringExtra("currentFragment"))
        // the next notification, an SOS record, opens its own screen, not the chat of the one before
        Calls.push("cmd" to "13", "fromMemberId" to leo, "gcm.notification.title" to "SOS", "gcm.notification.body" to "SOS")
        settle { shadowOf(nm.allNotifications.last().contentIntent).savedIntent.getStringExtra("currentFragment") == "1" }
        // a MiMo-format call push, its payload under "mimo", rings the call screen
        Calls.push("mimo" to """{"param":{"cmd":50,"holderId":"$leo","callType":"1","callChannel":"chM1"}}""")
        val call = generateSequence { Calls.nextStarted() }.first { it.component?.className == "sun.umeox.call.ui.InActivity" }
        assertEquals("chM1" to "W0001", call.getStringExtra("channelId") to call.getStringExtra("deviceId"))
        assertTrue(System.currentTimeMillis() - call.getLongExtra("sendTime", 0) < 50000) // a fresh invitation, not expired
        // pushes from a watch this account does not hold open nothing, not the watch of the push before
        Calls.push("mimo" to """{"param":{"cmd":50,"holderId":"ghost","callType":"1","callChannel":"chM2"}}""")
        Calls.push("cmd" to "2", "fromMemberId" to "ghost", "gcm.notification.title" to "Ghost", "gcm.notification.body" to "hi")
        assertTrue(generateSequence { Calls.nextStarted() }.none { it.component?.className == "sun.umeox.call.ui.InActivity" })
    }

    @Test
    fun tappedNotificationReachesTheCallThroughTheLoginForm() {
        Calls.mainScreen()
        Calls.closeMain()
        val tapped = Intent(app, AmigoWelcomeActivity::class.java).putExtra("cmd", "50").putExtra("callType", "1")
            .putExtra("callChannel", "chT1").putExtra("fromMemberId", Calls.holderId)
            .putExtra("google.sent_time", System.currentTimeMillis()).putExtra("from", "sender")
        Robolectric.buildActivity(AmigoWelcomeActivity::class.java, tapped).setup()
        val call = generateSequence { Calls.nextStarted() }.first { it.component?.className == "sun.umeox.call.ui.InActivity" }
        assertEquals("chT1" to "W0001", call.getStringExtra("channelId") to call.getStringExtra("deviceId"))
    }
}
