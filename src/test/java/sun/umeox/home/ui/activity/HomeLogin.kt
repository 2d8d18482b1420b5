package sun.umeox.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import brasavel.mimo.activity.AmigoWelcomeActivity
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.waitUntil
import java.time.Duration
import java.time.LocalDate

/** Seeds a parent with a bound watch and logs in through the Amigo log-in form, as the app does. */
object HomeLogin {
    val today: LocalDate = LocalDate.now()

    /** ann's watch W0001 (holder Leo, goal 8000) with today's and yesterday's steps and two heart rates today. */
    fun seed(admin: Boolean = true): JsonObject {
        Cloud.reset()
        val owner = if (admin) "ann@example.com" else "bob@example.com"
        val y = today.minusDays(1)
        return Cloud.seed("""{"accounts":[{"account":"ann@example.com","password":"secret1","nickname":"Ann"},
            {"account":"bob@example.com","password":"secret1","nickname":"Bob"}],
          "holders":[{"nickname":"Leo","owner":"$owner","stepPlan":8000}],
          "watches":[{"deviceId":"W0001","deviceName":"Kids Watch","productKey":"M38juteLccO","battery":80,"onlineStatus":1,
            "admin":"$owner", ${if (admin) "" else "\"followers\":[\"ann@example.com\"],"} "holder":"Leo",
            "data":{"steps":[{"date":"$today","stepValue":1234,"calorie":50,"distance":900},
                             {"date":"$y","stepValue":4321,"calorie":150,"distance":3000}],
                    "heartRates":[{"time":"$today 08:00:00","value":80},{"time":"$today 09:00:00","value":96}],
                    "challengeSettings":[{"sportType":1,"status":1,"duration":30,"reminderTime":"17:00"}]}}]}""")
    }

    /** Logs in as ann and answers the intent of the screen the log-in opens. */
    fun logIn(): Intent {
        val activity = Robolectric.buildActivity(AmigoWelcomeActivity::class.java).setup().get()
        activity.binding.loginEmailEdit.setText("ann@example.com")
        activity.binding.loginPasswordEdit.setText("secret1")
        activity.binding.privacyCheckBox.isChecked = true
        activity.binding.loginButton.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Lets delayed work (the screens wait 2 s before some requests) run, then waits for [condition]. */
    fun settle(condition: () -> Boolean) {
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            condition()
        }
    }

    /** Every text shown on the screen (visible views only). */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** Starts the activity [from] asked for next. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity!!
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Logs in, opens MiMo main's dashboard and its heart card: the heart-rate screen once it shows today's rates. */
    fun heartScreen(): HeartRateActivity {
        logIn()
        val main = Robolectric.buildActivity(MiMoMainActivity::class.java).setup().get()
        settle { "1234/8000 steps today" in texts(main) }
        main.findViewById<View>(sun.umeox.home.R.id.heart_layout).performClick()
        val heart = next(main) as HeartRateActivity
        settle { "88" in texts(heart) && "96" in texts(heart) }
        return heart
    }
}
