package brasavel.mimo.activity

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.config.App
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.brasavel.base.util.MiMoPreferencesUtils

/** The Amigo log-in form against the cloud server's stand-in. */
@RunWith(SunPackagesTestRunner::class)
class AmigoLoginTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun seed() {
        Cloud.reset()
        Cloud.seed("""{"accounts":[{"account":"ann@example.com","password":"secret1","nickname":"Ann"}]}""")
    }

    private fun logIn(email: String, password: String, agree: Boolean): AmigoWelcomeActivity {
        val activity = Robolectric.buildActivity(AmigoWelcomeActivity::class.java).setup().get()
        activity.binding.loginEmailEdit.setText(email)
        activity.binding.loginPasswordEdit.setText(password)
        activity.binding.privacyCheckBox.isChecked = agree
        activity.binding.loginButton.performClick()
        return activity
    }

    @Test
    fun logInReachesTheMainScreenAndASecondStartGoesStraightOn() {
        val email = "ann.with.a.long.name@example.com" // longer than an edit field's default 20 characters
        Cloud.seed("""{"accounts":[{"account":"$email","password":"secret1"}]}""")
        val activity = logIn(email, "secret1", true)
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == "sun.umeox.home.ui.activity.AmigoMainActivity" }
        shadowOf(activity).nextStartedActivity
        assertNull(shadowOf(activity).nextStartedActivity) // the main screen opens once
        assertEquals(email, MiMoPreferencesUtils.getParam(app, "login_email", ""))
        assertEquals(true, MiMoPreferencesUtils.getParam(app, "is login", false))
        // the push registration went to the server with the token the log-in returned
        val account = Cloud.state().toString()
        assertTrue(account, account.contains("pushRegId"))

        val second = Robolectric.buildActivity(AmigoWelcomeActivity::class.java).setup().get()
        assertEquals("sun.umeox.home.ui.activity.AmigoMainActivity", shadowOf(second).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val activity = logIn("ann@example.com", "wrong1", true)
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Incorrect account or password", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun emptyFieldsAndAnUntickedBoxAreRefusedBeforeAnyRequest() {
        for ((input, message) in listOf(
            Triple("", "secret1", true) to sun.brasavel.map.R.string.no_email,
            Triple("ann@example.com", "", true) to sun.brasavel.map.R.string.commond_tf_password,
            Triple("ann@example.com", "secret1", false) to sun.brasavel.ui.R.string.agree_to_the_privacy)) {
            logIn(input.first, input.second, input.third)
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
        }
        assertTrue(!Cloud.state().toString().contains("accessToken\":\""))
    }

    @Test
    fun anExpiredTokenGoesBackToTheLogInFormWithTheEmail() {
        val activity = logIn("ann@example.com", "secret1", true)
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == "sun.umeox.home.ui.activity.AmigoMainActivity" }
        Cloud.call("POST", "/__admin/expire?account=ann@example.com", "")
        LoginApi.instance.getUserInfo(app, object : IApiSubscriberCallBack<BaseApiResultData<UserInfo>> {
            override fun onError(response: ErrorResponse?) {}
            override fun onCompleted() {}
            override fun onNext(t: BaseApiResultData<UserInfo>?) {}
        })
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == AmigoWelcomeActivity::class.java.name }
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals("ann@example.com", intent.getStringExtra("userEmail"))
    }
}
