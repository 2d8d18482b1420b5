/*
 * After each edit of the email field, sets the activity's hasEmail flag to whether the text is
 * non-empty and then calls setSubmitEnable; the other two callbacks do nothing.
 */
package app.welcome

import android.text.Editable
import sun.brasavel.base.widget.CommonEditText
import brasavel.mimo.activity.AmigoWelcomeActivity

class EmailTextWatcher(private val activity: AmigoWelcomeActivity) : CommonEditText.CommonTextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        activity.hasEmail = s!!.isNotEmpty()
        activity.setSubmitEnable()
    }

}
