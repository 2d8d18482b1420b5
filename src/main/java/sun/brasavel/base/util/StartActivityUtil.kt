/*
 * Starts the activity whose fully qualified class name is given; any class lookup or start failure
 * is caught and its stack trace printed.
 */
package sun.brasavel.base.util

import android.content.Context
import android.content.Intent

class StartActivityUtil {
    companion object {
        fun runActivity(activity: Context, targetActivity: String, vararg data: Any) {
            try {
                val intent = Intent(activity, Class.forName(targetActivity))
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
