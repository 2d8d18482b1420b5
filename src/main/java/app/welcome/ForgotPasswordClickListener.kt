/*
 * Opens ForgotPasswordActivity for a result under the activity's loginRequestCode, passing the
 * typed login email as the "userEmail" extra only when that field is non-empty.
 */
package app.welcome

import android.content.Intent
import android.view.View
import sun.brasavel.ui.ForgotPasswordActivity
import brasavel.mimo.activity.AmigoWelcomeActivity

class ForgotPasswordClickListener(private val activity: AmigoWelcomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, ForgotPasswordActivity::class.java)
        if (activity.binding.loginEmailEdit.text.toString().isNotEmpty()) {
            intent.putExtra("userEmail", activity.binding.loginEmailEdit.text.toString())
        }
        activity.startActivityForResult(intent, activity.loginRequestCode)
    }
}
