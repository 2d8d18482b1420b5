package sun.brasavel.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import java.io.File
import java.net.URL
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
import brasavel.mimo.activity.AmigoWelcomeActivity
import sun.brasavel.base.config.App
import sun.brasavel.base.photo.SelectPictureActivity
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.umeox.home.ui.activity.AmigoMainActivity

/** The Amigo account hub, its detail, password and feedback screens, against the cloud server's stand-in. */
@RunWith(SunPackagesTestRunner::class)
class AmigoAccountTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val mainScreen = "sun.umeox.home.ui.activity.AmigoMainActivity"

    @Before
    fun seed() {
        Cloud.reset()
        Cloud.seed("""{"accounts":[{"account":"ann@example.com","password":"secret1","nickname":"Ann"}],
            "feedbackTypes":[{"id":1,"title":"Bug"},{"id":2,"title":"Idea"}]}""")
    }

    private fun logIn(intent: Intent? = null, password: String = "secret1"): AmigoWelcomeActivity {
        val welcome = Robolectric.buildActivity(AmigoWelcomeActivity::class.java, intent).setup().get()
        welcome.binding.loginEmailEdit.setText("ann@example.com")
        welcome.binding.loginPasswordEdit.setText(password)
        welcome.binding.privacyCheckBox.isChecked = true
        welcome.binding.loginButton.performClick()
        return welcome
    }

    /** The next screen [from] started with the given class, skipping other intents (the main screen's permission requests). */
    private fun nextScreen(from: Activity, name: String): Intent {
        var found: Intent? = null
        waitUntil {
            while (found == null) {
                val intent = shadowOf(from).nextStartedActivity ?: break
                if (intent.component?.className == name) found = intent
            }
            found != null
        }
        return found!!
    }

    /** Logs in through the form, then opens the account hub from the main screen's picture. */
    private fun openAccount(): AmigoAccountActivity {
        val welcome = logIn()
        waitUntil { shadowOf(welcome).peekNextStartedActivity()?.component?.className == mainScreen }
        val main = Robolectric.buildActivity(AmigoMainActivity::class.java).create().start().resume().get()
        main.findViewById<View>(sun.umeox.home.R.id.head_picture).performClick()
        val intent = nextScreen(main, AmigoAccountActivity::class.java.name)
        val account = Robolectric.buildActivity(AmigoAccountActivity::class.java, intent).setup().get()
        waitUntil { account.binding.accountName.text.toString() == "Ann" }
        return account
    }

    @Test
    fun logOutClearsTheLogInAndOpensTheFormWithTheEmail() {
        val account = openAccount()
        account.binding.confirm.performClick()
        val intent = nextScreen(account, AmigoWelcomeActivity::class.java.name)
        assertEquals(false, MiMoPreferencesUtils.getParam(app, "is login", true))
        assertEquals("", MiMoPreferencesUtils.getParam(app, "access_token", ""))
        assertEquals(0, Cloud.state()["tokens"].asJsonObject.size())

        val form = Robolectric.buildActivity(AmigoWelcomeActivity::class.java, intent).setup().get()
        assertEquals("ann@example.com", form.binding.loginEmailEdit.text.toString())
    }

    @Test
    fun theDetailUploadsTheNewAvatarAndSavesNameAndPhone() {
        val account = openAccount()
        account.binding.accountCardView.performClick()
        val detailIntent = shadowOf(account).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(AmigoAccountDetailActivity::class.java, detailIntent.intent).setup().get()
        assertEquals("ann@example.com", detail.binding.emailAddress.text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        detail.binding.amigoAccountAvatar.performClick()
        val picker = shadowOf(detail).nextStartedActivityForResult
        assertEquals("sun.brasavel.base.photo.SelectPictureActivity", picker.intent.component!!.className)
        val pictures = Robolectric.buildActivity(SelectPictureActivity::class.java, picker.intent).setup().get()
        pictures.findViewById<View>(sun.brasavel.base.R.id.btn_select).performClick() // the folder list opens and draws its previews
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val picture = File.createTempFile("picked", ".png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("selected_picture_path", picture.path))

        detail.binding.userName.setText("Annie")
        detail.binding.userPhone.setText("5550111")
        detail.binding.saveInfo.performClick()
        waitUntil { detail.isFinishing }

        val saved = Cloud.state()["accounts"].asJsonObject["ann@example.com"].asJsonObject
        assertEquals("Annie", saved["nickname"].asString)
        assertEquals("5550111", saved["contactPhone"].asString)
        val avatar = saved["avatar"].asString
        assertTrue(avatar, avatar.contains("/files/"))
        assertTrue(URL(avatar).readBytes().isNotEmpty())

        shadowOf(account).receiveResult(detailIntent.intent, Activity.RESULT_OK, null)
        waitUntil { account.binding.accountName.text.toString() == "Annie" }
    }

    private fun changePassword(screen: ModifyPasswordActivity, old: String, new: String, again: String) {
        screen.binding.oldPassword.setText(old)
        screen.binding.newPassword.setText(new)
        screen.binding.newPasswordAgain.setText(again)
        screen.binding.confirmButton.performClick()
    }

    private fun openModifyPassword(): ModifyPasswordActivity {
        val account = openAccount()
        account.binding.passwordLay.performClick()
        val intent = nextScreen(account, ModifyPasswordActivity::class.java.name)
        return Robolectric.buildActivity(ModifyPasswordActivity::class.java, intent).setup().get()
    }

    @Test
    fun aChangedPasswordForcesANewLogInAndIsTheOneThatWorks() {
        val screen = openModifyPassword()
        changePassword(screen, "secret1", "newpass1", "newpass1")
        val intent = nextScreen(screen, AmigoWelcomeActivity::class.java.name)
        assertEquals("ann@example.com", intent.getStringExtra("userEmail"))
        assertEquals(false, MiMoPreferencesUtils.getParam(app, "is login", true))

        logIn(intent, "secret1")
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Incorrect account or password", ShadowToast.getTextOfLatestToast())
        nextScreen(logIn(intent, intent.getStringExtra("userPassword")!!), mainScreen)
    }

    @Test
    fun emptyMismatchedShortOrWrongOldPasswordsAreRefused() {
        val screen = openModifyPassword()
        for ((input, message) in listOf(
            listOf("", "newpass1", "newpass1") to R.string.commond_tf_password,
            listOf("secret1", "newpass1", "newpass2") to R.string.twice_do_not_match,
            listOf("secret1", "new1", "new1") to R.string.resetPW_pwDesc)) {
            changePassword(screen, input[0], input[1], input[2])
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
        }
        ShadowToast.reset()
        changePassword(screen, "wrong11", "newpass1", "newpass1")
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("The old password is incorrect", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertEquals("secret1", Cloud.state()["accounts"].asJsonObject["ann@example.com"].asJsonObject["password"].asString)
    }

    @Test
    fun feedbackOfAChosenTypeReachesTheServer() {
        val account = openAccount()
        account.binding.feedbackLay.performClick()
        val intent = nextScreen(account, FeedBackActivity::class.java.name)
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java, intent).setup().get()
        val grid = feedback.binding.feedBackRecyclerView
        waitUntil { grid.adapter!!.itemCount == 2 }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        val idea = grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.CheckBox>(2)
        assertEquals("Idea", idea.text.toString())
        idea.performClick()

        assertFalse(feedback.binding.btnSubmit.isEnabled)
        feedback.binding.etContent.setText("The map is slow")
        feedback.binding.btnSubmit.performClick()
        waitUntil { feedback.isFinishing }
        val sent = Cloud.state()["feedback"].asJsonArray[0].asJsonObject
        assertEquals("The map is slow", sent["content"].asString)
        assertEquals("2", sent["feedbackTypeId"].asString)
        // sent with the type shown ticked, the first listed, it is stored under that type
        val again = Robolectric.buildActivity(FeedBackActivity::class.java, intent).setup().get()
        waitUntil { again.binding.feedBackRecyclerView.adapter!!.itemCount == 2 }
        again.binding.etContent.setText("Thanks")
        again.binding.btnSubmit.performClick()
        waitUntil { again.isFinishing }
        assertEquals("1", Cloud.state()["feedback"].asJsonArray[1].asJsonObject["feedbackTypeId"].asString)
    }
}
