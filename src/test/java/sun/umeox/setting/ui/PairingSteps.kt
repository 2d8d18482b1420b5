package sun.umeox.setting.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.setting.net.GetDeviceListApi
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.waitUntil
import sun.brasavel.ui.LoginActivity
import sun.umeox.base.util.DeviceUtils
import sun.umeox.setting.R

/** Shared steps of the pairing and binding tests: seed, log in as the app does, walk screens, draw QR codes. */
object PairingSteps {
    /** A 31-character bind code, the length the MiMo scanner cuts after "code=". */
    const val LONG_CODE = "MIMO0002ABCDEFGHIJKLMNOPQRSTUVW"

    fun seed(watches: String, holders: String = "[]"): JsonObject {
        Cloud.reset()
        return Cloud.seed("""{"accounts":[{"account":"ann@example.com","password":"secret1","nickname":"Ann"},
            {"account":"bob@example.com","password":"secret1","nickname":"Bob"}],
          "holders":$holders, "watches":$watches}""")
    }

    fun logInAmigo() {
        sun.umeox.home.ui.activity.HomeLogin.logIn()
        settle()
    }

    fun logInMiMo() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.emailEt.setText("ann@example.com")
        login.binding.passwordEt.setText("secret1")
        login.binding.loginBtn.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        settle()
    }

    /**
     * Forgets the screens the log-in opened, so the next screen a test waits for is its own; the phone is on silent,
     * so the scan screens do not beep (the host's media player cannot open a sound resource's file descriptor).
     */
    private fun settle() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) { /* drain */ }
        (RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode =
            AudioManager.RINGER_MODE_SILENT
    }

    /** The device list as the main screen loads and keeps it. */
    fun loadDevices() {
        var done = false
        GetDeviceListApi.instance.getDeviceList(RuntimeEnvironment.getApplication(),
            object : IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
                override fun onNext(t: BaseApiResultData<List<DeviceBean>>?) {
                    DeviceUtils.instance.saveDeviceInfo(t!!.data)
                }
                override fun onError(response: ErrorResponse?) {}
                override fun onCompleted() { done = true }
            })
        waitUntil { done }
    }

    /** The intent [from] started next (waiting for it). */
    fun nextIntent(from: Activity): Intent {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Starts the activity [from] asked for next. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = nextIntent(from)
        org.junit.Assert.assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
        return bitmap
    }

    /** Presses the OK button of the dialog showing now (wheel dialogs keep their shown value). */
    fun confirmDialog(id: Int) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(id).performClick()
    }

    fun row(list: RecyclerView, position: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Fills the child profile form of BindInfoActivity / BindExistingInfoActivity (header at 0, then name, birthday,
     * gender, height, weight, phone) through its rows and dialogs, and saves it.
     */
    fun fillProfileAndSave(activity: Activity, list: RecyclerView, save: View, name: String?, phone: String?) {
        if (name != null) row(list, 1).findViewById<EditText>(R.id.ediText).setText(name)
        row(list, 2).performClick(); confirmDialog(R.id.okbtn)          // today
        row(list, 3).performClick(); confirmDialog(R.id.setting_ok)     // male
        row(list, 4).performClick(); confirmDialog(R.id.setting_ok)     // 80 cm
        row(list, 5).performClick(); confirmDialog(R.id.setting_ok)     // 20 kg
        if (phone != null) row(list, 6).findViewById<EditText>(R.id.ediText).setText(phone)
        save.performClick()
    }

    fun device(deviceId: String): JsonObject = Cloud.state().getAsJsonObject("devices").getAsJsonObject(deviceId)

    fun holderOf(deviceId: String): JsonObject =
        Cloud.state().getAsJsonObject("holders").getAsJsonObject(device(deviceId)["holderId"].asString)

    fun memberId(account: String): String =
        Cloud.state().getAsJsonObject("accounts").getAsJsonObject(account)["memberId"].asString
}
