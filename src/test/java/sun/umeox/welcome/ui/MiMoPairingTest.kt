package sun.umeox.welcome.ui

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.google.zxing.activity.MiMoManualInputActivity
import com.google.zxing.activity.MiMoScanActivity
import com.google.zxing.activity.WaitActivity
import com.google.zxing.camera.CameraManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.setting.ui.AddExistingProfileActivity
import sun.umeox.setting.ui.AddNewProfileActivity
import sun.umeox.setting.ui.PairSuccessActivity
import sun.umeox.setting.ui.PairingSteps
import sun.umeox.setting.ui.PairingSteps.LONG_CODE
import sun.umeox.setting.ui.PairingSteps.device
import sun.umeox.setting.ui.PairingSteps.holderOf
import sun.umeox.setting.ui.PairingSteps.memberId
import sun.umeox.setting.ui.PairingSteps.next
import sun.umeox.setting.ui.PairingSteps.nextIntent
import sun.umeox.setting.ui.WelcomeAllFinishActivity
import sun.umeox.setting.ui.WelcomeSettingPageActivity
import sun.umeox.setting.R
import java.time.Duration

/** J23: pairing a MiMo watch by its QR code (camera frames) or by a typed code, against the cloud stand-in. */
@RunWith(SunPackagesTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MiMoPairingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun seed(holders: String = "[]") = PairingSteps.seed(
        """[{"deviceId":"W0002","bindCode":"$LONG_CODE","deviceName":"Kids Watch","onlineStatus":1},
            {"deviceId":"W0001","bindCode":"123456","admin":"bob@example.com"}]""", holders)

    /** The scan screen as the pairing intro opens it, with the camera on. */
    private fun scanner(): MiMoScanActivity {
        PairingSteps.logInMiMo()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val welcome = Robolectric.buildActivity(MiMoWelcomeActivity::class.java).setup().get()
        welcome.binding.watchCardView.performClick()
        val start = next(welcome, MiMoStartActivity::class.java)
        start.binding.appCompatButton.performClick()
        val pair = next(start, MiMoPairDeviceActivity::class.java)
        pair.binding.pairtButton.performClick()
        val scan = next(pair, MiMoScanActivity::class.java)
        scan.surfaceCreated(scan.binding.scannerView.holder)
        return scan
    }

    /** WaitActivity opens the pairing result after 5 s. */
    private fun waitScreen(from: android.app.Activity): PairSuccessActivity {
        val wait = next(from, WaitActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return next(wait, PairSuccessActivity::class.java)
    }

    /** The wizard's pages are all set up later; the last screen waits for the watch to be online. */
    private fun skipWizard(from: android.app.Activity) {
        val wizard = next(from, WelcomeSettingPageActivity::class.java)
        wizard.binding.nextPageButton.performClick()
        repeat(4) { wizard.binding.setupLaterButton.performClick() }
        val done = next(wizard, WelcomeAllFinishActivity::class.java)
        assertEquals("sun.umeox.home.ui.activity.MiMoMainActivity", nextIntent(done).component!!.className)
    }

    @Test
    fun aScannedQrPairsTheWatchWithANewProfileAndEndsInTheMainScreen() {
        seed()
        val scan = scanner()
        CameraManager.get().feedFrame(PairingSteps.qr("https://pair.example/mimo?code=$LONG_CODE&v=2"))
        val success = waitScreen(scan)
        waitUntil { success.binding.nextButton.hasOnClickListeners() }
        success.binding.nextButton.performClick()
        val profile = next(success, AddNewProfileActivity::class.java)
        profile.binding.createNameEdit.setText("Mia")
        profile.binding.birthdayLayout.performClick(); PairingSteps.confirmDialog(R.id.okbtn)
        profile.binding.heightLayout.performClick(); PairingSteps.confirmDialog(R.id.setting_ok)
        profile.binding.weightLayout.performClick(); PairingSteps.confirmDialog(R.id.setting_ok)
        profile.binding.continueBind.performClick()
        val privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        privacy.findViewById<android.widget.CheckBox>(R.id.acceptCheckbox).isChecked = true
        privacy.findViewById<android.view.View>(R.id.confirm).performClick()
        skipWizard(profile)
        assertEquals(memberId("ann@example.com"), device("W0002")["adminId"].asString)
        assertEquals("Mia", holderOf("W0002")["nickname"].asString)
    }

    @Test
    fun aTypedCodePairsTheWatchWithAnExistingProfile() {
        seed("""[{"nickname":"Leo","owner":"ann@example.com","birthday":"2016-05-01","height":120,"weight":25}]""")
        val scan = scanner()
        scan.binding.manualInput.performClick()
        val manual = next(scan, MiMoManualInputActivity::class.java)
        manual.binding.enterEditText.setText(LONG_CODE)
        manual.binding.inputCodeBind.performClick()
        val success = waitScreen(manual)
        waitUntil { success.binding.nextButton.hasOnClickListeners() }
        success.binding.nextButton.performClick()
        val existing = next(success, AddExistingProfileActivity::class.java)
        waitUntil { existing.binding.deviceInfoRecycler.adapter != null }
        existing.binding.existingContinue.performClick()
        skipWizard(existing)
        assertEquals("Leo", holderOf("W0002")["nickname"].asString)
        assertEquals(memberId("ann@example.com"), device("W0002")["adminId"].asString)
    }

    @Test
    fun aQrWithoutCodeIsSentWhole() {
        seed()
        val scan = scanner()
        CameraManager.get().feedFrame(PairingSteps.qr(LONG_CODE))
        assertEquals(LONG_CODE, nextIntent(scan).getStringExtra("bindCode"))
    }

    @Test
    fun anUnknownCodeIsRefusedAndABoundOneIsFollowed() {
        seed()
        val scan = scanner()
        CameraManager.get().feedFrame(PairingSteps.qr("https://pair.example/mimo?code=X" + LONG_CODE.drop(1)))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid bind code" }
        assertFalse(scan.isFinishing)

        val manual = Robolectric.buildActivity(MiMoManualInputActivity::class.java,
            Intent(app, MiMoManualInputActivity::class.java).putExtra("addType", "addWatch")).setup().get()
        manual.binding.enterEditText.setText("123456")
        manual.binding.inputCodeBind.performClick()
        waitUntil { manual.isFinishing }
        assertTrue(device("W0001").getAsJsonObject("members").has(memberId("ann@example.com")))
        assertEquals(memberId("bob@example.com"), device("W0001")["adminId"].asString)
        assertTrue(Cloud.state().getAsJsonObject("devices").getAsJsonObject("W0002")["adminId"].asString.isEmpty())
    }
}
