package sun.umeox.setting.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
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

/** Seeds the stand-in with Ann (admin of W0001) and Bob (its follower), logs one of them in through the app's
 *  log-in screen and stores the device list as the main screen does. */
object SettingsLogin {
    const val DEVICE = "W0001"

    fun logIn(admin: Boolean = true, data: String = "{}") {
        Cloud.reset()
        Cloud.seed("""{"accounts":[{"account":"ann@example.com","password":"secret1","nickname":"Ann"},
            {"account":"bob@example.com","password":"secret2","nickname":"Bob","contactPhone":"555"}],
            "watches":[{"deviceId":"$DEVICE","bindCode":"123456","deviceName":"Kids Watch","admin":"ann@example.com",
            "followers":["bob@example.com"],"holder":"Leo","data":$data}]}""")
        DeviceUtils.instance.deleteAllNode()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.emailEt.setText(if (admin) "ann@example.com" else "bob@example.com")
        login.binding.passwordEt.setText(if (admin) "secret1" else "secret2")
        login.binding.loginBtn.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        shadowOf(login).nextStartedActivity
        var devices: List<DeviceBean>? = null
        GetDeviceListApi.instance.getDeviceList(login.application, object : IApiSubscriberCallBack<BaseApiResultData<List<DeviceBean>>> {
            override fun onNext(t: BaseApiResultData<List<DeviceBean>>?) { devices = t?.data }
            override fun onCompleted() {}
            override fun onError(response: ErrorResponse?) {}
        })
        waitUntil { devices != null }
        DeviceUtils.instance.saveDeviceInfo(devices)
    }

    fun device(): JsonObject = Cloud.state().getAsJsonObject("devices").getAsJsonObject(DEVICE)

    fun list(name: String): JsonArray = device().getAsJsonObject("data")?.getAsJsonArray(name) ?: JsonArray()

    fun doc(name: String): JsonObject = device().getAsJsonObject("data")?.getAsJsonObject(name) ?: JsonObject()

    /** Lays the list out and taps (or long-presses) the row of the given data position. */
    fun clickItem(rv: RecyclerView, position: Int, long: Boolean = false) {
        val row = row(rv, position)
        if (long) row.performLongClick() else row.performClick()
    }

    /** The laid-out row view of a data position. */
    fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        val adapter = rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        return rv.findViewHolderForAdapterPosition(position + adapter.headerLayoutCount)!!.itemView
    }

    /** Runs the screen [intent] starts, lets [drive] work it, and hands its result back to [caller]. */
    fun <T : Activity> runForResult(caller: Activity, cls: Class<T>, drive: (T) -> Unit) {
        val intent = shadowOf(caller).nextStartedActivityForResult
        assertEquals(cls.name, intent.intent.component!!.className)
        val child = Robolectric.buildActivity(cls, intent.intent).setup().get()
        drive(child)
        assertTrue(child.isFinishing)
        shadowOf(caller).receiveResult(intent.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** The footer view of a list's adapter. */
    fun footer(rv: RecyclerView, id: Int): View =
        (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).footerLayout!!.findViewById(id)

    /** waitUntil, naming the last toast when the condition is not met. */
    fun await(condition: () -> Boolean) = try {
        waitUntil(condition = condition)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
    }

    /** No dialog but the loading spinner was shown since ShadowDialog.reset(). */
    fun noFormDialog() = assertTrue(ShadowDialog.getShownDialogs().all { it is sun.brasavel.base.dialog.LoadingDialog })

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Confirms the latest DeleteDialog (or any dialog with the shared alert buttons). */
    fun confirm() {
        dialog().findViewById<View>(sun.umeox.base.R.id.btn_alert_right).performClick()
    }

    fun started(activity: Activity): String? = shadowOf(activity).peekNextStartedActivity()?.component?.className
}
