package sun.brasavel.base.testing

import cloudserver.WatchCloudServer
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL

/** Talks to the cloud server's stand-in (stubs/cloudserver) over its admin endpoints, as a separate machine. */
object Cloud {
    fun start(): Int = WatchCloudServer.ensureStarted()

    fun reset() = call("POST", "/__admin/reset", "")

    fun seed(json: String): JsonObject = JsonParser.parseString(call("POST", "/__admin/seed", json)).asJsonObject

    fun state(): JsonObject = JsonParser.parseString(call("GET", "/__admin/state", null)).asJsonObject

    fun code(account: String): String =
        JsonParser.parseString(call("GET", "/__admin/code?account=$account", null)).asJsonObject["code"].asString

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
