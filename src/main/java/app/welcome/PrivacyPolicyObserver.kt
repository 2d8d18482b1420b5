/*
 * Casts the result to a list of PrivacyPolicy and stores the first entry's url as the activity's
 * privacyUrl, which PrivacyLinkClickListener opens; a null result changes nothing.
 */
package app.welcome

import androidx.lifecycle.Observer
import sun.brasavel.base.user.entity.PrivacyPolicy
import sun.umeox.base.util.LogUtils
import brasavel.mimo.activity.AmigoWelcomeActivity

class PrivacyPolicyObserver<T>(private val activity: AmigoWelcomeActivity): Observer<T> {
    override fun onChanged(result: T?) {
        val privacyPolicyResult = result as List<PrivacyPolicy>?
        if (privacyPolicyResult != null) {
            activity.privacyUrl = privacyPolicyResult[0].url
            LogUtils.d("privacyPolicyUrl", activity.privacyUrl!!)
        }
    }

}
