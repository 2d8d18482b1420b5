package sun.brasavel.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.config.App
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.brasavel.base.util.MiMoPreferencesUtils

/** MiMo sign-up, RegisterActivity then VerifyActivity, against the cloud server's stand-in. */
@RunWith(SunPackagesTestRunner::class)
class MiMoRegisterTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun seed() {
        Cloud.reset()
        Cloud.seed("""{"accounts":[{"account":"max@example.com","password":"secret22","nickname":"Max"}]}""")
    }

    private fun openVerify(): VerifyActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.registerBtn.performClick()
        val register = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        register.binding.emailEt.setText("kim@example.com")
        register.binding.nextBtn.performClick()
        assertEquals(app.getString(R.string.register_title2), ShadowToast.getTextOfLatestToast())
        register.binding.userProtocolCheck.isChecked = true
        register.binding.nextBtn.performClick()
        val intent = shadowOf(register).nextStartedActivity
        assertEquals(VerifyActivity::class.java.name, intent.component!!.className)
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, intent).setup().get()
        assertEquals("kim@example.com", verify.binding.verificationEmailTv.text.toString())
        return verify
    }

    private fun submit(screen: VerifyActivity, code: String, password: String, again: String) {
        screen.binding.verificationCodeEt.setText(code)
        screen.binding.passwordEt.setText(password)
        screen.binding.confirmPasswordEt.setText(again)
        screen.binding.registerBtn.performClick()
    }

    @Test
    fun aRegisteredAccountIsLoggedIn() {
        val verify = openVerify()
        verify.binding.sendBtn.performClick()
        waitUntil { !verify.binding.sendBtn.isEnabled }
        submit(verify, Cloud.code("kim@example.com"), "password1", "password1")
        waitUntil { MiMoPreferencesUtils.getParam(app, "access_token", "") != "" }
        assertEquals("kim@example.com", MiMoPreferencesUtils.getParam(app, "login_email", ""))
        val token = MiMoPreferencesUtils.getParam(app, "access_token", "") as String
        assertEquals("kim@example.com", Cloud.state()["tokens"].asJsonObject[token].asJsonObject["account"].asString)
    }

    @Test
    fun shortOrMismatchedPasswordsAndAWrongCodeAreRefused() {
        val verify = openVerify()
        submit(verify, "123456", "pass1", "pass1")
        assertEquals(app.getString(R.string.toast_error_password), ShadowToast.getTextOfLatestToast())
        submit(verify, "123456", "password1", "password2")
        assertEquals(app.getString(R.string.toast_error_confirmPw), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        submit(verify, "000000", "password1", "password1")
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Incorrect verification code", ShadowToast.getTextOfLatestToast())
        assertNull(Cloud.state()["accounts"].asJsonObject["kim@example.com"])
    }
}
