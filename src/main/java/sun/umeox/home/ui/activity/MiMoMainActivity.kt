/*
 * Hosts a single BrasavelMainFragment in R.id.fragment_container and reuses the fragment the
 * manager already holds instead of adding a second one. It also passes the activity to
 * LanguageContextHelper when the base context is attached.
 */
package sun.umeox.home.ui.activity

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import sun.umeox.base.util.LogUtils
import sun.umeox.home.R
import sun.umeox.home.databinding.ActivityBrasavelMainBinding
import sun.umeox.home.ui.fragment.BrasavelMainFragment
import language.LanguageContextHelper

class MiMoMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBrasavelMainBinding

    private var brasavelFragment: BrasavelMainFragment? = null

    val TAG ="MiMoMainActivity"

    /**
     * Requests MANAGE_EXTERNAL_STORAGE through XXPermissions; the grant is logged only when all
     * requested permissions are granted, and a denial is ignored.
     */
    private fun initRequestTask() {
        val premission = XXPermissions.with(this)
        premission.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        premission.request(object : OnPermissionCallback{
            override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                if (allGranted) {
                    LogUtils.d("获取存储权限成功")
                }
            }

            override fun onDenied(permissions: List<String>?, hasForeverDenied: Boolean) {

            }

        })
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Runs after super, so the activity already has its base context when the helper receives
        // it.
        LanguageContextHelper.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrasavelMainBinding.inflate(layoutInflater)
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up first, and a new instance is created only when none is found.
        brasavelFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as? BrasavelMainFragment
                ?: BrasavelMainFragment.getInstance()
        if (!brasavelFragment!!.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, brasavelFragment!!)
                .commitAllowingStateLoss()
        }
        setContentView(binding.root)
    }

}
