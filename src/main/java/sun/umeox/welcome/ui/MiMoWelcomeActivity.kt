/*
 * Entry screen of the add-device flow, where a title and two cards let the user pick a watch or a
 * phone. Each card starts the start screen with addType set to "addWatch" or "addPhone". That
 * string then travels unchanged through the start and pairing screens, where only "addPhone"
 * switches to phone artwork and text. The hardware back key is swallowed here too.
 */
package sun.umeox.welcome.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import language.LanguageContextHelper
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.umeox.welcome.R
import sun.umeox.welcome.databinding.MimoWelcomeActvityBinding

class MiMoWelcomeActivity : BaseActivity<MimoWelcomeActvityBinding, PlaceHolderViewModel>() {
    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Returning false for back skips super, so the hardware key does not leave this screen; the
     * toolbar arrow calls finish instead.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                return false
            }

            else -> return super.dispatchKeyEvent(event)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.onAttachBaseContext(this)
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
        binding.toolbar.toolbarTitle.text = getString(R.string.mimo_kids_connect)
        binding.watchCardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goStartActivity("addWatch")
            }

        })
        binding.phoneCardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goStartActivity("addPhone")
            }

        })
    }

    override fun initData() {


    }

    override fun initParmas(bundle: Bundle?) {

    }

    /**
     * Single place that builds the intent, so both cards use the same addType key that the next
     * screens read.
     */
    private fun goStartActivity(type: String?) {
        startActivity(Intent(this@MiMoWelcomeActivity, MiMoStartActivity::class.java).putExtra("addType", type))
    }
}
