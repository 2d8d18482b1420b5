package brasavel.mimo.activity

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.config.App
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.ui.LoginActivity
import sun.brasavel.ui.R

/** The MiMo entry and its log-in screen against the cloud server's stand-in. */
@RunWith(SunPackagesTestRunner::class)
class MiMoLoginTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun seed() {
        Cloud.reset()
        Cloud.seed("""{"accounts":[{"account":"max@example.com","password":"secret2","nickname":"Max"}]}""")
    }

    @Test
    fun logInOpensTheMainScreenAndTheEntryForwardsALoggedInUser() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.emailEt.setText("max@example.com")
        login.binding.passwordEt.setText("secret2")
        login.binding.loginBtn.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity()?.component?.className == "sun.umeox.home.ui.activity.MiMoMainActivity" }
        assertEquals(true, MiMoPreferencesUtils.getParam(app, "is login", false))

        val entry = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals("sun.umeox.home.ui.activity.MiMoMainActivity", shadowOf(entry).nextStartedActivity.component!!.className)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun aMalformedEmailIsRefusedAndThePrivacyLinkOpensTheWebPage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.emailEt.setText("max.example.com")
        login.binding.passwordEt.setText("secret2")
        login.binding.loginBtn.performClick()
        assertEquals(app.getString(R.string.toast_error_eamil), ShadowToast.getTextOfLatestToast())

        login.binding.privacyPolicy.performClick()
        val web = shadowOf(login).nextStartedActivity
        assertEquals("sun.brasavel.ui.WebViewActivity", web.component!!.className)
        assertTrue(web.getStringExtra("web_url")!!.isNotEmpty())
        val page = Robolectric.buildActivity(sun.brasavel.ui.WebViewActivity::class.java, web).setup().get() // the page opens
        assertEquals(web.getStringExtra("web_url"), shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }
}
