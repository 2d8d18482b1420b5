package brasavel.mimo.activity

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import sun.brasavel.ui.ForgotPasswordActivity
import sun.brasavel.ui.R

/** "Forgot password" from the Amigo log-in form, against the cloud server's stand-in. */
@RunWith(SunPackagesTestRunner::class)
class ForgotPasswordTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun seed() {
        Cloud.reset()
        Cloud.seed("""{"accounts":[{"account":"ann@example.com","password":"secret1","nickname":"Ann"}]}""")
    }

    private fun openForgot(): Pair<AmigoWelcomeActivity, ForgotPasswordActivity> {
        val welcome = Robolectric.buildActivity(AmigoWelcomeActivity::class.java).setup().get()
        welcome.binding.loginEmailEdit.setText("ann@example.com")
        welcome.binding.forgotPassword.performClick()
        val intent = shadowOf(welcome).peekNextStartedActivityForResult().intent
        assertEquals(ForgotPasswordActivity::class.java.name, intent.component!!.className)
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup().get()
        assertEquals("ann@example.com", forgot.binding.forgotEmail.text.toString())
        return welcome to forgot
    }

    private fun submit(screen: ForgotPasswordActivity, code: String, password: String, again: String) {
        with(screen.binding) {
            etForgotCode.setText(code)
            etForgotPassword.setText(password)
            etForgotPasswordAgain.setText(again)
            ActForgotForgotBtn.performClick()
        }
    }

    private fun logIn(welcome: AmigoWelcomeActivity, password: String) {
        welcome.binding.loginPasswordEdit.setText(password)
        welcome.binding.privacyCheckBox.isChecked = true
        welcome.binding.loginButton.performClick()
    }

    @Test
    fun theNewPasswordFillsTheLogInFormAndIsTheOneThatWorks() {
        val (welcome, forgot) = openForgot()
        forgot.binding.etForgotCode.rightButton.performClick()
        waitUntil { !forgot.binding.forgotEmail.editText.isEnabled }
        submit(forgot, Cloud.code("ann@example.com"), "newpass1", "newpass1")
        waitUntil { forgot.isFinishing }

        val request = shadowOf(welcome).nextStartedActivityForResult
        shadowOf(welcome).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(forgot).resultIntent)
        assertEquals("ann@example.com", welcome.binding.loginEmailEdit.text.toString())
        assertEquals("newpass1", welcome.binding.loginPasswordEdit.text.toString())

        logIn(welcome, "secret1")
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Incorrect account or password", ShadowToast.getTextOfLatestToast())
        logIn(welcome, "newpass1")
        waitUntil { shadowOf(welcome).peekNextStartedActivity()?.component?.className == "sun.umeox.home.ui.activity.AmigoMainActivity" }
    }

    @Test
    fun mismatchedOrShortPasswordsAndAWrongCodeAreRefused() {
        val (_, forgot) = openForgot()
        submit(forgot, "123456", "newpass1", "newpass2")
        assertEquals(app.getString(R.string.forgot_password_not_match), ShadowToast.getTextOfLatestToast())
        submit(forgot, "123456", "new1", "new1")
        assertFalse(forgot.binding.ActForgotForgotBtn.isEnabled)

        forgot.binding.etForgotCode.rightButton.performClick()
        waitUntil { !forgot.binding.forgotEmail.editText.isEnabled }
        ShadowToast.reset()
        submit(forgot, if (Cloud.code("ann@example.com") == "000000") "111111" else "000000", "newpass1", "newpass1")
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Incorrect verification code", ShadowToast.getTextOfLatestToast())
        assertTrue(!forgot.isFinishing)
        assertEquals("secret1", Cloud.state()["accounts"].asJsonObject["ann@example.com"].asJsonObject["password"].asString)
    }
}
