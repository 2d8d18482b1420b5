package sun.brasavel.base.testing

import cloudserver.WatchCloudServer
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.database.bean.LoginBean
import sun.brasavel.base.database.bean.UserBean
import sun.brasavel.base.database.box.BrasavelObjectBoxProvider
import sun.brasavel.base.database.model.DeviceInfoModel
import sun.brasavel.base.database.model.LoginInfoModel
import sun.brasavel.base.database.model.UserInfoModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.HttpURLConnection
import java.net.URL

/** Talks to the cloud server's stand-in (stubs/cloudserver) over its admin endpoints, as a separate machine. */
object Cloud {
    fun start(): Int = WatchCloudServer.ensureStarted()

    /**
     * Empties the server. Each test is a fresh start of the app, so the screens earlier tests left open (never
     * destroyed under Robolectric) must not stay subscribed to the process-wide EventBus, nor its sticky events stay;
     * and the app's DB models, built once, must use the store this test's Application opened, not an earlier one's.
     */
    fun reset(): String {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        for ((model, entity) in listOf(DeviceInfoModel.instance to DeviceBean::class.java,
                UserInfoModel.instance to UserBean::class.java, LoginInfoModel.instance to LoginBean::class.java)) {
            model.javaClass.getDeclaredField("nodeBox").apply { isAccessible = true }
                .set(model, BrasavelObjectBoxProvider.boxStore.boxFor(entity))
        }
        return call("POST", "/__admin/reset", "")
    }

    fun seed(json: String): JsonObject = JsonParser.parseString(call("POST", "/__admin/seed", json)).asJsonObject

    fun state(): JsonObject = JsonParser.parseString(call("GET", "/__admin/state", null)).asJsonObject

    fun code(account: String): String =
        JsonParser.parseString(call("GET", "/__admin/code?account=$account", null)).asJsonObject["code"].asString

    /** Another member ([account], password secret1) on their own phone: a call to the server with their log-in. */
    fun asMember(account: String, method: String, path: String, body: String): JsonObject {
        val http = okhttp3.OkHttpClient()
        fun call(method: String, path: String, body: String, token: String?) = http.newCall(okhttp3.Request.Builder()
            .url("http://127.0.0.1:${start()}/$path").apply { if (token != null) header("Authorization", "Bearer $token") }
            .method(method, body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val token = call("POST", "auth/member/login", """{"account":"$account","password":"secret1"}""", null)["data"].asJsonObject["accessToken"].asString
        return call(method, path, body, token)
    }

    fun call(method: String, path: String, body: String?): String {
        val connection = URL("http://127.0.0.1:${start()}$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
