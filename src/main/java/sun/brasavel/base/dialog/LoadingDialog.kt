/*
 * Modal loading dialog that inflates progress_loading_layout, a spinner and a text view, under the
 * loading_dialog style. showLoading and closeLoading wrap show and dismiss.
 */
package sun.brasavel.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.github.ybq.android.spinkit.SpinKitView
import sun.brasavel.base.R

class LoadingDialog(context: Context) : Dialog(context, R.style.loading_dialog) {
    private lateinit var sk: SpinKitView
    private lateinit var loadTv: AppCompatTextView

    init {
        initDialog()
    }
    private fun initDialog() {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.progress_loading_layout, null)
        setContentView(view)
        sk = view.findViewById(R.id.spin_kit)
        loadTv = view.findViewById(R.id.loading_text)
        // Taps outside the dialog don't dismiss it.
        setCanceledOnTouchOutside(false)
    }

    fun showLoading() {
        show()
    }

    /**
     * This text stays on the dialog for later argument-free showLoading calls, because nothing
     * resets it.
     */
    fun showLoading(resId: Int) {
        loadTv.text = context.resources.getString(resId)
        show()
    }

    fun closeLoading() {
        dismiss()
    }
}
