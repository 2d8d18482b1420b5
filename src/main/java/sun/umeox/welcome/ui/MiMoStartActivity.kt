/*
 * First step after the device choice. It reads addType and shows the started title; for "addPhone"
 * it also shows the phone image and the power-on texts. The continue button opens the pairing
 * screen and passes addType on under the same key, so that screen can pick the same variant.
 */
package sun.umeox.welcome.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import language.LanguageContextHelper
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.umeox.base.util.LogUtils
import sun.umeox.welcome.R
import sun.umeox.welcome.databinding.MimoStartActivityBinding

class MiMoStartActivity : BaseActivity<MimoStartActivityBinding, PlaceHolderViewModel>() {
    /**
     * Null when the bundle or the addType extra is missing; only "addPhone" changes the view, and
     * anything else leaves the layout defaults.
     */
    var type: String? = null
    override fun initData() {

    }

    override fun initParmas(bundle: Bundle?) {
        type = bundle?.getString("addType")
    }

    override fun attachBaseContext(newBase: Context?) {
        // super runs first, so the base context is attached before the language helper is handed
        // this activity.
        super.attachBaseContext(newBase)
        LanguageContextHelper.onAttachBaseContext(this)
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
        binding.toolbar.toolbarTitle.text = getString(R.string.let_started)
        if (type == "addPhone") {
            binding.watchImage.setImageResource(R.mipmap.phone_start)
            binding.powerTextView.text = getString(R.string.power_on_the_phone)
            binding.explainTextView.text = getString(R.string.power_on_the_phone_explain)
        }
        binding.appCompatButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                LogUtils.d("continueCardView", "MiMoPairDeviceActivity")
                // Forwarding type unchanged keeps the watch or phone choice alive across the flow;
                // a null type is forwarded as a null extra and read back as null.
                startActivity(
                    Intent(
                        this@MiMoStartActivity, MiMoPairDeviceActivity::class.java
                    ).putExtra("addType", type)
                )
            }
        })
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

}
