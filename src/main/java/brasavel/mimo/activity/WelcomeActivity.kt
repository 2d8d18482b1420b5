/*
 * Entry screen, routed at /path/WelcomeActivity, that sends a launched user either to the main
 * screen or to LoginActivity, and logs any extras it was started with. initParmas, initView and
 * initData override BaseActivity hooks. initView registers with EventBus so the sticky map
 * subscriber can run, and onDestroy unregisters it. initData stores the Firebase messaging token,
 * wires the register and login buttons, then routes by the stored "is login" flag.
 */
package brasavel.mimo.activity

import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.messaging.FirebaseMessaging

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.google.android.gms.tasks.OnCompleteListener

import org.greenrobot.eventbus.ThreadMode

import databinding.ActivityWelcomeBinding

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.StartActivityUtil
import sun.brasavel.ui.LoginActivity
import sun.brasavel.ui.R
import sun.brasavel.ui.RegisterActivity

import brasavel.mimo.viewmodel.WelcomeViewModel

@Route(path = "/path/WelcomeActivity")
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding, WelcomeViewModel>() {


    override fun initParmas(bundle: Bundle?) {
        LogUtils.d("WELCOME FCM ", "oncreat");
        // Dumps every extra of the launching intent, and null extras skip the loop entirely.
        intent.extras?.let {
            for (key in it.keySet()) {
                val value = intent.extras?.get(key)
                LogUtils.d("WELCOM FCM ", "Key: $key Value: $value")
            }
        }
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initView(bundle: Bundle?) {
        EventBus.getDefault().register(this)
        val viewPager = binding.welcomeViewpager
    }

    override fun initData() {
        val tm = FirebaseMessaging.getInstance()
        // The token arrives asynchronously after initData returns. A failure is only logged and
        // leaves any earlier stored value in place.
        tm.token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogUtils.d(
                    "FCM_NEW_TOKEN",
                    "Fetching FCM registration token failed"
                )
            } else {
                val token = task.result
                // Stored under the same "new token" key that BrasavelFcmService writes when the token
                // rotates, so whichever runs last wins.
                MiMoPreferencesUtils.setParam(this, "new token", token)
            }
        })

        binding.welcomeRegister.setOnClickListener {
            startActivity(Intent(this@WelcomeActivity, RegisterActivity::class.java))
        }
        binding.welcomeLogin.setOnClickListener {
            startActivity(Intent(this@WelcomeActivity, LoginActivity::class.java))
        }
        // The view model then receives this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        val images: MutableList<Int> = ArrayList()
        images.add(R.mipmap.welcome1)
        images.add(R.mipmap.welcome2)
        images.add(R.mipmap.welcome3)

        val token = MiMoPreferencesUtils.getParam(ContextHolder.getContext(), "access_token", "") as String
        val isLogin = MiMoPreferencesUtils.getParam(this, "is login", false) as Boolean
        // Routing depends only on this flag, not on the access token read above. A missing flag
        // defaults to false, which leads to LoginActivity.
        if (isLogin) {
            StartActivityUtil.runActivity(
                this,
                "sun.umeox.home.ui.activity.MiMoMainActivity"
            )
            // finish removes the welcome screen so Back does not return here, while the login
            // branch leaves it on the back stack.
            finish()
        } else {
            startActivity(Intent().setClass(this@WelcomeActivity, LoginActivity::class.java))
        }

    }

    /**
     * With sticky delivery, the most recent sticky HashMap posted before registration is handed
     * over on the main thread as soon as initView registers. The handler only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(map: HashMap<Int, Boolean>) {

        LogUtils.d("BrasavelTokenExpiredEvent")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The new intent arrives as a parameter; the activity's own intent is not replaced here, so
     * onResume below still logs the original extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.let {
            for (key in it.keySet()) {
                val value = intent.extras?.get(key)
                LogUtils.d("WELCOM onNewIntent FCM ", "Key: $key Value: $value")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("WELCOME FCM onResume", "onResume");
        // Runs on every resume, so the same launch extras are logged again each time the screen
        // returns to the front.
        intent.extras?.let {
            for (key in it.keySet()) {
                val value = intent.extras?.get(key)
                LogUtils.d("WELCOME FCM ", "Key: $key Value: $value")
            }
        }
    }
}
