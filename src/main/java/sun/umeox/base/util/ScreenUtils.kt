package sun.umeox.base.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Screen size, dp/px and view-capture helpers.
 */
object ScreenUtils {

    fun dpToPxInt(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /** The width of the screen in pixels. */
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /** What view shows now, drawn into a bitmap; null when the view has no size yet. */
    fun takeScreenShot(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** A text size for the wheels, scaled from size (for a 720-px-wide screen) to this screen's width. */
    fun getFontSize(context: Context, size: Int): Int {
        val width = context.resources.displayMetrics.widthPixels
        val rate = width.toFloat() / 720f
        val result = (size * rate).toInt()
        return if (result < 15) 15 else result
    }
}
