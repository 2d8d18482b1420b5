package sun.umeox.home.ui.activity

import android.view.View
import android.view.ViewGroup
import org.robolectric.shadows.ShadowDialog
import sun.brasavel.base.dialog.TextEditDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.umeox.home.R
import sun.umeox.home.ui.activity.HomeLogin.settle
import sun.umeox.home.ui.activity.HomeLogin.texts

/** The steps of a day from the Amigo walk card; the previous day, and no step past today. */
@RunWith(SunPackagesTestRunner::class)
class SportTest {
    @Test
    fun showsTheStepsOfTheChosenDayButNoFutureDay() {
        HomeLogin.seed()
        val main = Robolectric.buildActivity(AmigoMainActivity::class.java, HomeLogin.logIn()).setup().get()
        settle { "1234/8000 steps" in texts(main) }
        main.findViewById<View>(R.id.walkLayout).performClick()
        val sport = HomeLogin.next(main) as SportActivity
        settle { sport.binding.tvTodaySteps.text.toString() == "1234" }
        val before = sport.binding.tvCalendar.text.toString()
        sport.binding.tvNextDay.performClick()
        settle { true }
        assertEquals("1234", sport.binding.tvTodaySteps.text.toString())
        assertEquals(before, sport.binding.tvCalendar.text.toString())

        sport.binding.tvLastDay.performClick()
        settle { sport.binding.tvTodaySteps.text.toString() == "4321" }
        assertEquals(HomeLogin.today.minusDays(1).toString().substring(5), sport.binding.tvCalendar.text.toString())
        sport.binding.tvNextDay.performClick()
        settle { sport.binding.tvTodaySteps.text.toString() == "1234" }
        assertEquals(sport.getString(R.string.today), sport.binding.tvCalendar.text.toString())

        // the menu's set-goal entry opens the goal dialog with today's goal; a new one is saved and shown
        sport.binding.toolbar.toolbarRight.performClick()
        (org.robolectric.Shadows.shadowOf(sport.application).latestPopupWindow.contentView as ViewGroup).getChildAt(1).performClick()
        val goal = ShadowDialog.getLatestDialog() as TextEditDialog
        assertEquals("8000", goal.currentText)
        goal.currentText = "9000"
        goal.findViewById<View>(sun.brasavel.base.R.id.positiveButton).performClick()
        settle { sport.binding.tvTargetSteps.text.toString() == String.format(sport.getString(R.string.stepsGoal), 9000) }
    }
}
