package sun.umeox.base.util

import android.content.Context
import android.content.res.Resources

/**
 * dp/px conversions; a null context uses the system's display metrics.
 */
object DensityUtils {

    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        val scale = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun px2dip(context: Context?, pxValue: Float): Int {
        val scale = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
}
