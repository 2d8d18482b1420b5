/*
 * Hosts one BrasavelSignOutFragment in fragment_container and closes itself when that fragment
 * calls back through OnDestroyActivity. The fragment is built from the deviceId that initParmas
 * reads, so initParmas has to run before initView. A missing extra, a null value or an empty value
 * all leave deviceId as an empty string.
 */
package sun.umeox.home.ui.activity

import android.os.Bundle
import sun.umeox.base.BaseNoViewModelActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.home.R
import sun.umeox.home.databinding.ActivityBrasavelMainBinding
import sun.umeox.home.ui.fragment.BrasavelSignOutFragment

class BrasavelSignOutActivity : BaseNoViewModelActivity<ActivityBrasavelMainBinding>(),
    BrasavelSignOutFragment.OnDestroyActivity {

    val TAG = "BrasavelSignOutActivity"

    private var deviceId: String? = null
    private var signOutFragment: BrasavelSignOutFragment? = null

    override fun initView() {
        // A new fragment is created on every call, so isAdded is false right after newInstance and
        // the add transaction always runs.
        signOutFragment = BrasavelSignOutFragment.newInstance(deviceId)
        if (!signOutFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container, signOutFragment!!
            ).commitAllowingStateLoss()
        }

        // Registers this activity as the fragment's callback, so finishSigOutActivity can close
        // it.
        signOutFragment!!.setFinishSigOut(this)
    }

    override fun initParmas(extra: Bundle?) {
        deviceId = ""
        if (extra != null) {
            deviceId = extra!!.getString("deviceId")
        }

        if (deviceId == null || deviceId!!.isEmpty()) {
            deviceId = ""
        }
    }

    override fun initData() {
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun finishSigOutActivity() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
