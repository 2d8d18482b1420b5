/*
 * Shows a waiting screen, then after a fixed delay opens a settings screen that it finds by class
 * name at runtime, passing the bind code along. initParmas reads the start arguments and closes
 * the screen if there is no bind code. initView sets up the toolbar, picks the image and schedules
 * the launch on a main-thread handler, which onDestroy clears.
 */
package com.google.zxing.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.google.zxing.R
import com.google.zxing.databinding.WaitActivityBinding

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel

class WaitActivity : BaseActivity<WaitActivityBinding, PlaceHolderViewModel>() {

    /**
     * Read from the "bindCode" argument and forwarded under the same key.
     */
    private var bingCode: String? = null
    private var type: String? = null
    /**
     * Tied to the main looper so the launch runs on the UI thread, and kept as a field so
     * onDestroy can cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener {
            finish()
        }
        binding.toolbar.toolbarTitle.text = getString(R.string.wait_progress_title)
        // Needs initParmas to have set type before initView runs, or the default image stays.
        if (type == "addPhone") {
            binding.waitImageView.setImageResource(R.mipmap.phone_waiting)
        }
        // Opens the pairing result screen after five seconds
        // The delayed task is removed when this screen is destroyed, so it does not fire after
        // back is pressed.
        handler.postDelayed({
            // Class.forName throws if the class is not on the classpath; the catch only prints the
            // trace and the screen stays open.
            try {
                val intent = Intent(this, 
                        Class.forName("sun.umeox.setting.ui.PairSuccessActivity"))
                        .putExtra("bindCode", bingCode)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 5000)
    }

    override fun initData() {
        
    }

    override fun initParmas(parmas: Bundle?) {
        bingCode = parmas?.getString("bindCode")
        type = parmas?.getString("addType")
        if(bingCode == null){
            finish()
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed launch.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }
    
}
