package com.google.zxing.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BinaryBitmap
import com.google.zxing.R
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.decoding.RGBLuminanceSource
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sun.brasavel.base.testing.SunPackagesTestRunner
import sun.brasavel.base.testing.waitUntil
import sun.umeox.base.util.DeviceUtils
import sun.umeox.setting.ui.PairingSteps
import sun.umeox.setting.ui.PairingSteps.device
import sun.umeox.setting.ui.PairingSteps.memberId

/** The device's bind-code QR, unbinding (admin) and unfollowing, against the cloud stand-in. */
@RunWith(SunPackagesTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutDeviceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(admin: String): AboutDeviceActivity {
        val followers = if (admin == "ann@example.com") "[]" else """["ann@example.com"]"""
        PairingSteps.seed("""[{"deviceId":"W0001","bindCode":"123456","deviceName":"Kids Watch","admin":"$admin","followers":$followers}]""")
        PairingSteps.logInAmigo()
        PairingSteps.loadDevices()
        return Robolectric.buildActivity(AboutDeviceActivity::class.java,
            Intent(app, AboutDeviceActivity::class.java).putExtra("deviceId", "W0001")).setup().get()
    }

    private fun unbindWith(about: AboutDeviceActivity, label: Int) {
        assertEquals(app.getString(label), about.binding.confirm.text.toString())
        about.binding.confirm.performClick()
        waitUntil { shadowOf(about).peekNextStartedActivity() != null }
        assertEquals("sun.umeox.home.ui.activity.AmigoMainActivity", shadowOf(about).nextStartedActivity.component!!.className)
        assertNull(DeviceUtils.instance.queryNode("W0001"))
    }

    @Test
    fun theAdminSeesTheBindCodeQrAndUnbindsTheWatch() {
        val about = open("ann@example.com")
        waitUntil { about.binding.bindCode.text.toString() == "123456" }
        val qr = (about.binding.bindCodeImage.drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
        assertEquals("123456", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr)))).text)
        unbindWith(about, R.string.Unbind)
        assertEquals("", device("W0001")["adminId"].asString)
        assertEquals(0, device("W0001").getAsJsonObject("members").size())
    }

    @Test
    fun aFollowerUnfollowsAndTheAdminKeepsTheWatch() {
        val about = open("bob@example.com")
        unbindWith(about, R.string.unfollow)
        assertFalse(device("W0001").getAsJsonObject("members").has(memberId("ann@example.com")))
        assertEquals(memberId("bob@example.com"), device("W0001")["adminId"].asString)
    }
}
