/*
 * Runs a one-second countdown on a verification-code button, keeping it disabled with a gray
 * background and a seconds label while running, then re-enabling it with the send text and blue
 * background.
 */
package app.countdown

import android.content.Context
import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import sun.brasavel.base.R
import sun.brasavel.base.constant.Constant

class VerifyCodeTimer(var context: Context, var textView: AppCompatTextView, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        textView.setBackgroundResource(R.drawable.verify_btn_gray_shape)
        textView.text = (millisUntilFinished / 1000).toString() + "s"
        // Copies the remaining whole seconds into a shared constant, which onFinish resets to 0;
        // for example, 59999 ms is shown and stored as 59.
        Constant.VERIFY_COUNT_DOWN = millisUntilFinished / 1000
    }

    override fun onFinish() {
        textView.isEnabled = true
        textView.text = context.resources.getString(R.string.commond_send)
        Constant.VERIFY_COUNT_DOWN = 0
        textView.setBackgroundResource(R.drawable.btn_blue_shape)
    }

}
