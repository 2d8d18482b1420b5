package sun.umeox.setting.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.google.zxing.activity.ScanQRActivity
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
import sun.umeox.setting.R
import sun.umeox.setting.ui.PairingSteps.device
import sun.umeox.setting.ui.PairingSteps.fillProfileAndSave
import sun.umeox.setting.ui.PairingSteps.holderOf
import sun.umeox.setting.ui.PairingSteps.memberId
import sun.umeox.setting.ui.PairingSteps.next
import sun.umeox.setting.ui.PairingSteps.nextIntent
import java.io.File
import java.io.FileOutputStream

/** Amigo binding by typed code or QR, and the child's profile in edit mode, against the cloud stand-in. */
@RunWith(SunPackagesTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AmigoBindTest {
    private val app = RuntimeEnvironment.getApplication()
    private val unbound = """[{"deviceId":"W0002","bindCode":"654321","deviceName":"Kids Watch"}]"""

    private fun typeCode(code: String): NextActivity {
        PairingSteps.logInAmigo()
        val next = Robolectric.buildActivity(NextActivity::class.java).setup().get()
        next.binding.input.setText(code)
        next.binding.confirm.performClick()
        return next
    }

    private fun finishBinding(from: Activity, firstBind: Boolean) {
        val finish = next(from, BindFinishActivity::class.java)
        if (firstBind) assertEquals(app.getString(R.string.isFirstBind_title), finish.binding.bingTitle.text.toString())
        finish.binding.enter.performClick()
        assertEquals("sun.umeox.home.ui.activity.AmigoMainActivity", nextIntent(finish).component!!.className)
    }

    @Test
    fun aTypedCodeWithNoProfileYetCreatesOneAndBindsTheWatch() {
        PairingSteps.seed(unbound)
        val info = next(typeCode("654321"), BindInfoActivity::class.java)
        fillProfileAndSave(info, info.binding.recyclerView, info.binding.toolbar.toolbarRight, "Mia", "5550101")
        finishBinding(info, true)
        assertEquals(memberId("ann@example.com"), device("W0002")["adminId"].asString)
        val holder = holderOf("W0002")
        assertEquals("Mia", holder["nickname"].asString)
        assertEquals("5550101", holder["contactPhone"].asString)
        assertEquals(80, holder["height"].asInt)
    }

    @Test
    fun withProfilesTheUserPicksOneThroughTheAccountTypePage() {
        PairingSteps.seed(unbound, """[{"nickname":"Leo","owner":"ann@example.com","birthday":"2016-05-01","height":120,"weight":25}]""")
        val type = next(typeCode("654321"), AccountTypeActivity::class.java)
        type.binding.yes.performClick()
        val select = next(type, SelectFollowerActivity::class.java)
        PairingSteps.row(select.binding.recyclerView, 0).performClick()
        val existing = next(select, BindExistingInfoActivity::class.java)
        val list = existing.binding.recyclerView
        waitUntil { PairingSteps.row(list, 1).findViewById<EditText>(R.id.ediText).text.toString() == "Leo" }
        PairingSteps.row(list, 6).findViewById<EditText>(R.id.ediText).setText("5550102")
        existing.binding.toolbar.toolbarRight.performClick()
        finishBinding(existing, false)
        val holder = holderOf("W0002")
        assertEquals("Leo", holder["nickname"].asString)
        assertEquals("5550102", holder["contactPhone"].asString)
    }

    @Test
    fun aCodeOfAWatchThatHasAnAdminIsFollowed() {
        PairingSteps.seed("""[{"deviceId":"W0001","bindCode":"123456","admin":"bob@example.com"}]""")
        val next = typeCode("123456")
        waitUntil { device("W0001").getAsJsonObject("members").has(memberId("ann@example.com")) }
        waitUntil { next.isFinishing }
        assertEquals(memberId("bob@example.com"), device("W0001")["adminId"].asString)
    }

    @Test
    fun anUnknownCodeShowsTheServersAnswer() {
        PairingSteps.seed(unbound)
        val next = typeCode("999999")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid bind code" }
        assertFalse(next.isFinishing)
        assertTrue(device("W0002")["adminId"].asString.isEmpty())
    }

    @Test
    fun aProfileWithoutANameIsNotSaved() {
        PairingSteps.seed(unbound)
        PairingSteps.logInAmigo()
        val info = Robolectric.buildActivity(BindInfoActivity::class.java,
            Intent(app, BindInfoActivity::class.java).putExtra("bindCode", "654321")).setup().get()
        fillProfileAndSave(info, info.binding.recyclerView, info.binding.toolbar.toolbarRight, null, "5550101")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.add_capsule_nickname_hint) }
        assertEquals(0, Cloud.state().getAsJsonObject("holders").size())
        assertTrue(device("W0002")["adminId"].asString.isEmpty())
    }

    @Test
    fun aQrPictureFromTheCameraOrTheAlbumBindsLikeATypedCode() {
        PairingSteps.seed(unbound)
        PairingSteps.logInAmigo()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // a QR without "code=": the whole text is the code
        val scan = Robolectric.buildActivity(ScanQRActivity::class.java).setup().get()
        scan.surfaceCreated(scan.binding.scannerView.holder)
        CameraManager.get().feedFrame(PairingSteps.qr("654321"))
        assertEquals(BindInfoActivity::class.java.name, nextIntent(scan).component!!.className)
        assertEquals("654321", shadowOf(scan).resultIntent.getStringExtra("qr"))

        // a picked picture with "code=" in a link; the code is unknown
        val again = Robolectric.buildActivity(ScanQRActivity::class.java).setup().get()
        again.findViewById<View>(com.google.zxing.R.id.btn_album).performClick()
        val pick = shadowOf(again).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = File(app.cacheDir, "qr.png")
        FileOutputStream(file).use { PairingSteps.qr("https://bind.example/watch?code=777777").compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid bind code" }
        assertFalse(again.isFinishing)
    }

    @Test
    fun theEditModeSavesTheChildsProfile() {
        val ids = PairingSteps.seed("""[{"deviceId":"W0001","bindCode":"123456","admin":"ann@example.com","holder":"Leo"}]""",
            """[{"nickname":"Leo","owner":"ann@example.com","birthday":"2016-05-01","height":120,"weight":25,"contactPhone":"5550100"}]""")
        PairingSteps.logInAmigo()
        PairingSteps.loadDevices()
        val holderId = ids.getAsJsonObject("holders")["Leo"].asString
        val info = Robolectric.buildActivity(BindInfoActivity::class.java, Intent(app, BindInfoActivity::class.java)
            .putExtra("holderId", holderId).putExtra("deviceId", "W0001").putExtra("isAdmin", true)).setup().get()
        val list = info.binding.recyclerView
        val name = PairingSteps.row(list, 1).findViewById<EditText>(R.id.ediText)
        waitUntil { name.text.toString() == "Leo" }
        name.setText("Leonard")
        PairingSteps.row(list, 5).performClick(); PairingSteps.confirmDialog(R.id.setting_ok)   // weight: the wheel's 20 kg
        info.binding.toolbar.toolbarRight.performClick()
        waitUntil { info.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(info).resultCode)
        val holder = holderOf("W0001")
        assertEquals("Leonard", holder["nickname"].asString)
        assertEquals(20, holder["weight"].asInt)
        assertEquals(120, holder["height"].asInt)
        assertEquals("2016-05-01", holder["birthday"].asString)
    }
}
