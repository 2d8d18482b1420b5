/*
 * Collects parameters through chained put calls and returns the same backing HashMap, or its Gson
 * JSON string.
 */
package sun.brasavel.base.util

import com.google.gson.Gson

class ParamsBuilder {
    private val map: HashMap<String, Any> = hashMapOf()

    fun put(key: String, value: Any): ParamsBuilder = apply {
        map.put(key, value)
    }

    fun build(): HashMap<String, Any> {
        return map
    }

    fun toJson(): String {
        val json = Gson().toJson(map)
        return json
    }
}
