package sun.umeox.home.ui.activity

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.home.ui.activity.AddChallengeActivity
import sun.brasavel.home.ui.activity.AmigoAddChallengeActivity
import sun.umeox.base.widget.wheel.WheelView
import sun.umeox.home.R
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts

/** Daily challenges in both styles: list, switch, add, edit and delete; the server holds the result. */
@RunWith(SunPackagesTestRunner::class)
class DailyChallengeTest {
    private fun held(): List<JsonObject> = Cloud.state().getAsJsonObject("devices").getAsJsonObject("W0001")
        .getAsJsonObject("data").getAsJsonArray("challengeSettings").map { it.asJsonObject }

    private fun JsonObject.brief() = listOf("sportType", "duration", "status", "reminderTime").joinToString("/") { this[it].asString }

    /** Opens the add/edit screen [from] asked for, lets [edit] work on it, saves and hands the result back. */
    private fun <T : Activity> addOrEdit(from: Activity, type: Class<T>, edit: (T) -> Unit) {
        val request = shadowOf(from).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(type, request.intent).setup().get()
        edit(screen)
        screen.findViewById<View>(R.id.toolbar_right).performClick()
        settle { screen.isFinishing }
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).resultCode, null)
    }

    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun mimoListSwitchAddEditAndDelete() {
        HomeLogin.seed()
        HomeLogin.logIn()
        val main = Robolectric.buildActivity(MiMoMainActivity::class.java).setup().get()
        settle { "1234/8000 steps today" in texts(main) }
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        settle { main.findViewById<View>(R.id.dailyCardView)?.isShown == true }
        main.findViewById<View>(R.id.dailyCardView).performClick()
        val daily = HomeLogin.next(main) as DailyChallengeActivity
        val rows = daily.binding.dailyRecyclerView
        settle { "Walk 30 min" in texts(daily) }

        rows.getChildAt(0).findViewById<SwitchCompat>(R.id.challengeSwitch).performClick()
        settle { held()[0].brief() == "1/30/0/17:00" }

        // Add: run, the fourth duration (60 min), default reminder.
        daily.binding.add.performClick()
        addOrEdit(daily, AddChallengeActivity::class.java) { add ->
            add.binding.newChallengeTextView.performClick()
            dialogClick(R.id.typeRun)
            dialogClick(R.id.save)
            add.binding.timeTextView.performClick()
            ShadowDialog.getLatestDialog().findViewById<WheelView>(R.id.timeWheelView).setCurrentItem(3, false)
            dialogClick(R.id.save)
        }
        settle { "Run 60 min" in texts(daily) }
        assertEquals(listOf("1/30/0/17:00", "11/60/1/17:00"), held().map { it.brief() })

        // Edit the first: the shortest duration, 15 min.
        rows.getChildAt(0).findViewById<View>(R.id.itemCardView).performClick()
        addOrEdit(daily, AddChallengeActivity::class.java) { edit ->
            edit.binding.timeTextView.performClick()
            ShadowDialog.getLatestDialog().findViewById<WheelView>(R.id.timeWheelView).setCurrentItem(0, false)
            dialogClick(R.id.save)
        }
        settle { "Walk 15 min" in texts(daily) }

        rows.getChildAt(1).findViewById<View>(R.id.itemCardView).performLongClick()
        dialogClick(R.id.btn_alert_right)
        settle { "Run 60 min" !in texts(daily) }
        assertEquals(listOf("1/15/0/17:00"), held().map { it.brief() })
    }

    @Test
    fun amigoAddRefusesZeroMinutesAndKeepsTheChosenTypeAndDuration() {
        HomeLogin.seed()
        val main = Robolectric.buildActivity(AmigoMainActivity::class.java, HomeLogin.logIn()).setup().get()
        val home = main.findViewById<RecyclerView>(R.id.challengeRecyclerView)
        settle { "1234/8000 steps" in texts(main) && home.childCount == 1 }
        home.getChildAt(0).performClick()
        val daily = HomeLogin.next(main) as AmigoDailyChallengeActivity
        settle { "Every 30 min" in texts(daily) }

        daily.binding.toolbar.toolbarRight.performClick()
        addOrEdit(daily, AmigoAddChallengeActivity::class.java) { add ->
            add.binding.newChallengeTextView.performClick()
            dialogClick(R.id.typeCycle)
            dialogClick(R.id.save)
            add.binding.timeTextView.performClick()
            dialogClick(R.id.checkBox1)
            dialogClick(R.id.save)
            add.binding.toolbar.toolbarRight.performClick()
            assertFalse("0 min is refused", add.isFinishing)
            add.binding.timeTextView.performClick()
            dialogClick(R.id.checkBox4)
            dialogClick(R.id.save)
        }
        settle { "Every 45 min" in texts(daily) }
        assertEquals(listOf("1/30/1/17:00", "13/45/1/17:00"), held().map { it.brief() })
    }
}
