/*
 * Reads and writes typed values in one private SharedPreferences file, choosing the typed getter
 * or setter from the runtime type of the passed value. For getParam that value is also the
 * default, so callers cast the Any? result back to the type they passed. clear removes one key but
 * also wipes device nodes and all Hawk user data first. clearAll empties only this preferences
 * file.
 */
package sun.brasavel.base.util

import android.content.Context
import sun.umeox.base.util.DeviceUtils

class MiMoPreferencesUtils {


    companion object {
        private const val FILE_NAME = "com.brasavel.mino"
        private const val FILE_DEVICE_NAME = "com.brasavel.minoDevice"

        fun setParam(context: Context, key: String, any: Any) {
            val preferences = context.getSharedPreferences(
                FILE_NAME,
                Context.MODE_PRIVATE,
            )
            val editor = preferences.edit()
            // A value of any other type matches no branch, so nothing is stored, though apply
            // still runs.
            when (any) {
                is String -> {
                    editor.putString(key, any)
                }
                is Int -> {
                    editor.putInt(key, any)
                }
                is Boolean -> {
                    editor.putBoolean(key, any)
                }
                is Float -> {
                    editor.putFloat(key, any)
                }
                is Long -> {
                    editor.putLong(key, any)
                }
                is Set<*> -> {
                    // The stored set holds the string elements of the passed set.
                    var set = mutableSetOf<String>()
                    // Non-String elements are dropped, so a set of numbers is stored as an empty
                    // set.
                    set.addAll(any.filterIsInstance<String>())
                    editor.putStringSet(key, set)
                }
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
        }

        fun getParam(context: Context, key: String, any: Any): Any? {
            val preferences = context.getSharedPreferences(
                FILE_NAME,
                Context.MODE_PRIVATE,
            )
            // An unsupported default type returns null, so a caller's non-null cast would throw.
            return when (any) {
                is String -> {
                    preferences.getString(key, any)
                }
                is Int -> {
                    preferences.getInt(key, any)
                }
                is Boolean -> {
                    preferences.getBoolean(key, any)
                }
                is Float -> {
                    preferences.getFloat(key, any)
                }
                is Long -> {
                    preferences.getLong(key, any)
                }
                is Set<*> -> {
                    // For sets the passed default is ignored; a missing key returns this new
                    // one-element set instead.
                    var set = mutableSetOf<String>()
                    set.add("")
                    return preferences.getStringSet(key, set)
                }
                else -> null
            }
        }

        /**
         * Beyond removing the single key, this also deletes all device nodes and, through
         * clearUserInfo, the whole Hawk store.
         */
        fun clear(key: String?) {
            DeviceUtils.instance.deleteAllNode()
            LoginUtils.instance.clearUserInfo()
            val sp = ContextHolder.getContext().getSharedPreferences(
                FILE_NAME,
                Context.MODE_PRIVATE,
            )
            val editor = sp.edit()
            editor.remove(key)
            editor.apply()
        }

        fun clearAll() {
            val sp = ContextHolder.getContext().getSharedPreferences(
                FILE_NAME,
                Context.MODE_PRIVATE,
            )
            // Only this file is cleared; Hawk data and device nodes are left as they are.
            sp.edit().clear().apply()
        }
    }
}
