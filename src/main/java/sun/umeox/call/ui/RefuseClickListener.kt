/*
 * Forwards a view click to InActivity.refuse, declining the incoming call.
 */
package sun.umeox.call.ui

import android.view.View

class RefuseClickListener(private val activity: InActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.refuse()
    }

}
