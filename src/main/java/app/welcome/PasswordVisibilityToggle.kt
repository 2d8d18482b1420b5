/*
 * Toggles password visibility on each click, where the view's selected state means the password is
 * shown. Each click swaps the icon and the input type, then restores the cursor and the typeface.
 */
package app.welcome

import android.graphics.Typeface
import android.text.InputType
import android.view.View
import sun.umeox.map.R
import brasavel.mimo.activity.AmigoWelcomeActivity

class PasswordVisibilityToggle(private val activity: AmigoWelcomeActivity,
                                    private val typeface: Typeface?) : View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isSelected) {
            v.isSelected = false
            v.setBackgroundResource(R.drawable.ic_amigo_password_visible)
            activity.binding.loginPasswordEdit.editText
                .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            v.isSelected = true
            v.setBackgroundResource(R.drawable.ic_amigo_password_gone)
            activity.binding.loginPasswordEdit.editText.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        // Changing the input type can move the cursor, so it is put back after the last character.
        activity.binding.loginPasswordEdit.editText.setSelection(
            activity.binding.loginPasswordEdit.text.length
        )
        // Applied again because setting the input type can change the field's typeface.
        activity.binding.loginPasswordEdit.editText.typeface = typeface
    }

}
