/*
 * Shows a page in an embedded WebView. A title and URL come from the launch bundle, initView puts
 * the title in the header only if it is non-empty and wires the back button to finish, and the
 * page loads with JavaScript on only when the URL is non-empty. An empty URL leaves the WebView
 * blank.
 */
package sun.brasavel.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.util.StringUtils
import sun.brasavel.ui.databinding.AppActivityWebviewBinding
import viewmodel.WebViewModel

class WebViewActivity : BaseActivity<AppActivityWebviewBinding, WebViewModel>(){
    private var  title :String = ""
    private var mUrl :String=""

    override fun initParmas(bundle: Bundle?) {
        // Both extras are read only when a bundle exists; if the bundle is present, a missing key
        // leaves that field empty.
        bundle?.let {
            title = bundle.getString("web_title") ?: ""
            mUrl = bundle.getString("web_url") ?: ""
        }
    }

    override fun initData() {
    }

    override fun initView(bundle: Bundle?) {
        if(StringUtils.isNoEmpty(title)){
            binding.webHeader.titleTv.text = title
        }
        binding.webHeader.backBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
              finish()
            }
        })

        // Nothing is loaded when the URL is empty.
        if(StringUtils.isNoEmpty(mUrl)){
            initWebView()
        }

    }

    override fun getPresenter(): BasePresenter? = null

    /**
     * Closes the screen for back_btn, the same as the listener set in initView. Other ids are
     * ignored.
     */
    fun onClick(view: View)  {
         when (view.id) {
            R.id.back_btn -> finish()
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(){
        // JavaScript is turned on before loadUrl so the first page runs its scripts.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(mUrl)
    }


}
