/*
 * Takes a "bindCode" extra and asks the user a yes or no question about the account type. Yes
 * passes the code to SelectFollowerActivity and no passes it to BindInfoActivity. Either way this
 * screen finishes, so going back does not return here.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import sun.umeox.base.BaseNoViewModelActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.setting.databinding.ActivityAccountTypeBinding

import language.LanguageContextHelper

/**
 * 关注人绑定账号page
 */
class AccountTypeActivity : BaseNoViewModelActivity<ActivityAccountTypeBinding>() {
    /**
     * Holds the "bindCode" extra, which is forwarded unchanged to the next screen.
     */
    private var bingCode: String? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initParmas(bundle: Bundle?) {
        bingCode = bundle?.getString("bindCode")
        // Without a bind code there is nothing to forward, so the activity finishes.
        if (bingCode == null) {
            finish()
        }
    }

    override fun initView() {
        val toolbarRight = binding.toolbar.toolbarRight
        // The right toolbar button is hidden; the screen offers only back, yes and no.
        toolbarRight.visibility = View.GONE
        binding.apply {
            toolbar.back.setOnClickListener {
                finish()
            }
            yes.setOnClickListener {
                val intent = Intent(this@AccountTypeActivity, SelectFollowerActivity::class.java)
                intent.putExtra("bindCode", bingCode)
                startActivity(intent)
                // Finishing after the start drops this screen from the back stack.
                finish()
            }
            no.setOnClickListener {
                val intent = Intent(this@AccountTypeActivity, BindInfoActivity::class.java)
                intent.putExtra("bindCode", bingCode)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun getPresenter(): BasePresenter? {
        // No presenter; the screen makes no requests of its own.
        return null
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.applyLanguage(this)
    }
}
