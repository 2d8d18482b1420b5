/*
 * Holds the settings for a third-party sign-in screen whose init hooks do nothing and which has no
 * presenter. Its companion object holds an authorization URL asking for a code
 * (response_type=code), a message constant, and shared view slots.
 */
package sun.brasavel.ui

import android.os.Bundle
import android.webkit.WebView
import android.widget.ProgressBar
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.ui.databinding.ActivityThirdPartyLoginBinding
import viewmodel.ThirdPartyLoginViewModel

class ThirdPartyLoginActivity: BaseActivity<ActivityThirdPartyLoginBinding,ThirdPartyLoginViewModel>() {

    override fun getPresenter(): BasePresenter? = null

    override fun initData() {
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initView(bundle: Bundle?) {
    }

    companion object {
        const val TAG = "ThirdPartyLoginActivity"
        const val EMPTY_MESSAGE = 100
        /**
         * These live on the companion object, so every instance shares one reference. Both start
         * null.
         */
        var progressBar: ProgressBar? = null

        var webView: WebView? = null

        const val WEB_URL = "https://auth-server.example/v1/oauth2/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=http://example.com"
    }

}
