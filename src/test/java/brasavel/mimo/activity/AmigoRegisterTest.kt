package brasavel.mimo.activity

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import sun.brasavel.ui.AmigoRegisterActivity
import sun.brasavel.ui.R

/** Amigo sign-up from the log-in form, against the cloud server's stand-in. */
@RunWith(SunPackagesTestRunner::class)
class AmigoRegisterTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun seed() {
        Cloud.reset()
        Cloud.seed("""{"accounts":[{"account":"ann@example.com","password":"secret1","nickname":"Ann"}]}""")
    }

    private fun openRegister(): Pair<AmigoWelcomeActivity, AmigoRegisterActivity> {
        val welcome = Robolectric.buildActivity(AmigoWelcomeActivity::class.java).setup().get()
        welcome.binding.registerButton.performClick()
        val intent = shadowOf(welcome).peekNextStartedActivityForResult().intent
        assertEquals(AmigoRegisterActivity::class.java.name, intent.component!!.className)
        return welcome to Robolectric.buildActivity(AmigoRegisterActivity::class.java, intent).setup().get()
    }

    private fun fill(screen: AmigoRegisterActivity, email: String, code: String, password: String, again: String) {
        with(screen.binding) {
            registerUserName.setText("Bob")
            registerEmail.setText(email)
            registerCode.setText(code)
            registerPassword.setText(password)
            registerPasswordAgain.setText(again)
            registerPhone.setText("5550100")
            amigoRegisterNow.performClick()
        }
    }

    @Test
    fun aRegisteredAccountFillsTheLogInFormAndLogsIn() {
        val (welcome, register) = openRegister()
        register.binding.registerEmail.setText("bob@example.com")
        register.binding.registerCode.rightButton.performClick()
        assertTrue(!register.binding.registerCode.rightButton.isEnabled)
        waitUntil { Cloud.state()["codes"]?.asJsonObject?.has("bob@example.com") == true }
        fill(register, "bob@example.com", Cloud.code("bob@example.com"), "secret22", "secret22")
        waitUntil { register.isFinishing }

        val account = Cloud.state()["accounts"].asJsonObject["bob@example.com"].asJsonObject
        assertEquals("Bob", account["nickname"].asString)
        assertEquals("5550100", account["contactPhone"].asString)

        val request = shadowOf(welcome).nextStartedActivityForResult
        shadowOf(welcome).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(register).resultIntent)
        assertEquals("bob@example.com", welcome.binding.loginEmailEdit.text.toString())
        welcome.binding.privacyCheckBox.isChecked = true
        welcome.binding.loginButton.performClick()
        waitUntil { shadowOf(welcome).peekNextStartedActivity()?.component?.className == "sun.umeox.home.ui.activity.AmigoMainActivity" }
    }

    @Test
    fun theFormIsCheckedAndAWrongCodeShowsTheServersMessage() {
        val (_, register) = openRegister()
        for ((input, message) in listOf(
            listOf("", "123456", "secret22", "secret22") to R.string.no_email,
            listOf("bob@example.com", "123456", "short", "short") to R.string.password_limit,
            listOf("bob@example.com", "123456", "secret22", "secret23") to R.string.twice_do_not_match)) {
            fill(register, input[0], input[1], input[2], input[3])
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
        }
        ShadowToast.reset()
        fill(register, "bob@example.com", "000000", "secret22", "secret22")
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Incorrect verification code", ShadowToast.getTextOfLatestToast())
        assertTrue(register.binding.amigoRegisterNow.isEnabled)
        assertTrue(!register.isFinishing)
        assertNull(Cloud.state()["accounts"].asJsonObject["bob@example.com"])
    }
}
