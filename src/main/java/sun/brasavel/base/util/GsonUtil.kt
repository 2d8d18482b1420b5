package sun.brasavel.base.util

import com.google.gson.Gson

/**
 * One shared Gson for the requests' bodies and the entities stored as JSON.
 */
object GsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String {
        return gson.toJson(any)
    }

    @JvmStatic
    fun <T> toClass(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, clazz)
    }
}
