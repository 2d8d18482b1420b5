/*
 * Writes a drawable resource id into the private mCursorDrawableRes field that TextView declares,
 * on the given EditText, using reflection; failures are printed and not thrown.
 */
package sun.brasavel.base.widget.text.helper

import android.annotation.TargetApi
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes

object EditTextHelper {

  // Sets the private cursor drawable resource of the TextView via reflection
  @TargetApi(Build.VERSION_CODES.O)
  fun setCursorDrawable(editText: EditText, @DrawableRes resId: Int) {
    try {
      val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
      // The field is private, so access checks are switched off first; otherwise set would throw
      // IllegalAccessException.
      mCursorDrawableRes.isAccessible = true
      mCursorDrawableRes.set(editText, resId)
    } catch (e: Exception) {
      // Any failure, such as the field not being found, is only printed, and the cursor stays as
      // it was.
      e.printStackTrace()
    }
  }
}
