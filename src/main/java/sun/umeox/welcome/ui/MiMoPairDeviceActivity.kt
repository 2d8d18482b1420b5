/*
 * Second step of the add-device flow. It reads the addType extra and, when that equals "addPhone",
 * swaps the image and explanation to the phone variant. The pair button opens the scan screen and
 * forwards addType unchanged. The hardware back key is swallowed, so the toolbar back arrow is the
 * way out.
 */
package sun.umeox.welcome.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.umeox.welcome.R
import sun.umeox.welcome.databinding.MimoPairDeviceActivityBinding

class MiMoPairDeviceActivity : BaseActivity<MimoPairDeviceActivityBinding, PlaceHolderViewModel>() {

    /**
     * Null when there is no bundle or no addType extra; any value other than "addPhone", null
     * included, keeps the layout's default image and text.
     */
    var type: String? = null

    /**
     * Back returns false without reaching super, so it is not handled here; every other key goes
     * through the normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                return false
            }

            else -> return super.dispatchKeyEvent(event)
        }
    }

    override fun initData() {

    }

    override fun initParmas(bundle: Bundle?) {
        type = bundle?.getString("addType")
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.back.visibility = View.VISIBLE
        // Relies on initParmas having set type before this runs; otherwise the default artwork
        // stays.
        if (type == "addPhone") {
            binding.watchImage.setImageResource(R.mipmap.phone_pairing)
            binding.explainTextView.text = getString(R.string.pair_explain_phone)
        }
        binding.toolbar.back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }

        })
        binding.toolbar.toolbarTitle.text = getString(R.string.pair_your_device)
        binding.pairtButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Scan screen is looked up by class name at runtime
                startActivity(
                    Intent(
                        this@MiMoPairDeviceActivity, Class.forName("com.google.zxing.activity.MiMoScanActivity")
                    ).putExtra("addType", type)
                )
            }

        })
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

}
