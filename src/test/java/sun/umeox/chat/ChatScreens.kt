package sun.umeox.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.database.Cursor
import android.media.MediaRecorder
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.util.LoginUtils
import sun.umeox.base.chat.database.ChatDbFactory
import sun.brasavel.base.chat.manager.AmrManager
import sun.umeox.base.util.DownloadManager
import sun.umeox.home.ui.activity.HomeLogin
import sun.umeox.home.ui.activity.MiMoMainActivity
import java.io.File
import java.net.URL

/** The microphone: the recorder writes an AMR-NB file (12.2 kbit/s frames of 20 ms) as long as it ran. */
@Implements(MediaRecorder::class)
class AmrMicShadow : ShadowMediaRecorder() {
    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = System.currentTimeMillis()
    }

    @Implementation
    override fun stop() {
        super.stop()
        val frames = ((System.currentTimeMillis() - startedAt) / 20).toInt()
        File(outputPath).outputStream().use { out ->
            out.write("#!AMR\n".toByteArray())
            repeat(frames) { out.write(ByteArray(32).also { it[0] = 0x3C }) }
        }
    }
}

object ChatScreens {
    /** The decoder: a file or URL holding AMR-NB frames lasts 20 ms a frame. */
    fun amrDecoder() = ShadowMediaPlayer.setMediaInfoProvider { source: DataSource ->
        val name = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
        val size = if (name.startsWith("http")) URL(name).openStream().use { it.readBytes().size } else File(name).length().toInt()
        ShadowMediaPlayer.MediaInfo((size - 6) / 32 * 20, 0)
    }

    /**
     * The app's singletons outlive a test in the shared sandbox, holding the last test's main looper and
     * databases: they start afresh, as in a new process.
     */
    fun freshApp() {
        ChatDbFactory.closeAllDatabases()
        com.orhanobut.hawk.Hawk.init(RuntimeEnvironment.getApplication()).build()
        val manager = AmrManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        AmrManager.InstanceHolder::class.java.getDeclaredField("sManager").apply { isAccessible = true }.set(null, manager)
        DownloadManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The phone: storage mounted, and the permissions the chat asks for granted. */
    fun grantAll() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Logs in (ann, watch W0001), opens the MiMo main screen, its messages page and the watch there. */
    fun openChatFromMessages(): MainTabActivity {
        grantAll()
        HomeLogin.logIn()
        val screen = Robolectric.buildActivity(MiMoMainActivity::class.java).setup()
        val main = screen.get()
        HomeLogin.settle { "Leo" in HomeLogin.texts(main) }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_message
        HomeLogin.settle { item(main.findViewById(R.id.messageRecyclerView), 0) != null }
        item(main.findViewById(R.id.messageRecyclerView), 0)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        screen.pause().stop().destroy()
        return Robolectric.buildActivity(MainTabActivity::class.java, intent).setup().get()
    }

    fun item(list: RecyclerView, position: Int): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    fun touch(view: View, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
    }

    /** The chat messages the server holds for W0001. */
    fun serverChat(): JsonArray =
        Cloud.state()["devices"].asJsonObject["W0001"].asJsonObject["data"].asJsonObject["chat"]?.asJsonArray ?: JsonArray()

    /** Rows of the chat table of W0001 as "direction/type/state/url", oldest first. */
    fun dbRows(): List<String> {
        val me = LoginUtils.instance.getUserInfo()!!.memberId
        val db = ChatDbFactory.createDbWrapper(RuntimeEnvironment.getApplication(), me, "W0001")
        val c: Cursor = db.query(arrayOf("direction", "type", "state", "url"), null, null, "_id ASC", null)
        return c.use { generateSequence { if (it.moveToNext()) "${it.getInt(0)}/${it.getInt(1)}/${it.getInt(2)}/${it.getString(3)}" else null }.toList() }
    }

    /** The watch's recording: uploaded through the signed upload with the parent's token, as the watch's files lie there. */
    fun watchRecording(seconds: Int): String {
        val token = Cloud.state()["tokens"].asJsonObject.keySet().first()
        val http = OkHttpClient()
        val sign = http.newCall(Request.Builder().url("http://127.0.0.1:${Cloud.start()}/ucenter/common/getFileSignature?fileType=11")
            .header("Authorization", "Bearer $token").build()).execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()) }
            .asJsonObject["data"].asJsonObject
        val bytes = "#!AMR\n".toByteArray() + ByteArray(seconds * 50 * 32) { if (it % 32 == 0) 0x3C else 0 }
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("key", sign["folder"].asString + "/watch.amr")
            .addFormDataPart("X-Amz-Signature", sign["signature"].asString)
            .addFormDataPart("success_action_status", "200")
            .addFormDataPart("file", "watch.amr", bytes.toRequestBody("audio/amr".toMediaType())).build()
        return http.newCall(Request.Builder().url("http://127.0.0.1:${Cloud.start()}/files").post(form).build()).execute()
            .use { it.header("Location")!! }
    }

    fun watchSays(vararg messages: JsonObject) {
        val array = JsonArray().apply { messages.forEach { add(it) } }
        Cloud.call("POST", "/__admin/devices/W0001/chat", array.toString())
    }

    fun fromWatch(type: Int, body: String, time: Long) = JsonObject().apply {
        addProperty("imType", 0); addProperty("msgType", type); addProperty("msgBody", body)
        addProperty("fromMemberId", "W0001"); addProperty("msgTime", time)
    }

    fun views(root: View, type: Class<*>): List<View> =
        if (type.isInstance(root)) listOf(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList()

    fun activity(view: View): Activity = view.context as Activity
}
