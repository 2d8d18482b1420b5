package brasavel.mimo.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sun.brasavel.base.config.App
import sun.brasavel.base.testing.SunPackagesTestRunner

/** Starts each launcher entry of the manifest, as the system does, and checks its first screen. */
@RunWith(SunPackagesTestRunner::class)
class LauncherTest {

    private fun launcher(name: String): Intent {
        val app = RuntimeEnvironment.getApplication() as App
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val entry = app.packageManager.queryIntentActivities(main, 0).map { it.activityInfo.name }.single { it.endsWith(name) }
        return Intent(main).setClassName(app, entry)
    }

    @Test
    fun amigoLauncherShowsTheLoginForm() {
        val activity = Robolectric.buildActivity(AmigoWelcomeActivity::class.java, launcher(".AmigoWelcomeActivity")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding
        for (view in listOf(binding.loginEmailEdit, binding.loginPasswordEdit, binding.loginPasswordEdit.rightButton,
                binding.privacyCheckBox, binding.loginButton, binding.registerButton, binding.guestLoginButton)) {
            assertEquals(View.VISIBLE, view.visibility)
        }
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun mimoLauncherGoesOnToLogInWhenNotLoggedIn() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, launcher(".WelcomeActivity")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("sun.brasavel.ui.LoginActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
