package sun.umeox.call.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import brasavel.mimo.activity.fcm.BrasavelFcmService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sun.brasavel.base.testing.Cloud
import sun.umeox.home.ui.activity.HomeLogin
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts
import sun.umeox.home.ui.activity.MiMoMainActivity

/** The shared steps of the call tests: ann logged in with Leo's watch W0001 on the MiMo main screen. */
object Calls {
    lateinit var ids: JsonObject
    val holderId get() = ids.getAsJsonObject("holders").get("Leo").asString
    val memberId get() = ids.getAsJsonObject("accounts").get("ann@example.com").asString

    private var main: ActivityController<MiMoMainActivity>? = null

    /** Logs in and opens the main screen, which loads the watch list; a main screen of an earlier test is closed. */
    fun mainScreen(): MiMoMainActivity {
        closeMain()
        ids = HomeLogin.seed()
        HomeLogin.logIn()
        while (nextStarted() != null) { }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        main = Robolectric.buildActivity(MiMoMainActivity::class.java).setup()
        settle { "Leo" in texts(main!!.get()) }
        return main!!.get()
    }

    /** Closes the main screen (its pages keep refreshing while open). */
    fun closeMain() {
        main?.pause()?.stop()?.destroy()
        main = null
    }

    /** Delivers a push message with [data] to the app's messaging service, as Firebase does. */
    fun push(vararg data: Pair<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        data.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildService(BrasavelFcmService::class.java, intent).create().startCommand(0, 1)
    }

    /** The next screen the app (any context of it) started, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The call records the server holds for the watch, as their status (1 start, 2 end); none before the first lands. */
    fun callStatuses(): List<Int> = Cloud.state().getAsJsonObject("devices").getAsJsonObject("W0001")
        .getAsJsonObject("data").getAsJsonArray("calls")?.map { it.asJsonObject.get("status").asInt }.orEmpty()
}
