/*
 * Opens the activity's privacyUrl in a Custom Tab; until PrivacyPolicyObserver sets that URL,
 * clicks do nothing.
 */
package app.welcome

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import brasavel.mimo.activity.AmigoWelcomeActivity

class PrivacyLinkClickListener(private val activity: AmigoWelcomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = activity.privacyUrl
        if (url != null) {
            val intent = CustomTabsIntent.Builder().build()
            intent.launchUrl(activity, Uri.parse(url))
        }
    }

}
