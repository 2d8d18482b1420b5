package sun.umeox.base.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts for the base activities.
 */
object T {

    @JvmStatic
    fun showShort(context: Context, message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showShort(context: Context, @StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showShortRes(context: Context, @StringRes message: Int) {
        showShort(context, message)
    }
}
