/*
 * Starts adding a device by scanning a QR code and then routes the user based on the server's
 * reply. Tapping confirm asks for camera permission. If it is fully granted, the scanner activity
 * is opened by class name and this screen finishes. A scan result delivered to onActivityResult is
 * reduced to a bind code, stored in viewModel.qRString and sent with bindByCode. Observers on
 * addDevice, bindDevice and addFollowerResult hide the loader and then open the next screen, show
 * a toast or close.
 */
package sun.umeox.setting.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StartActivityUtil
import sun.umeox.setting.R
import sun.umeox.setting.databinding.AddDeviceActivityBinding
import sun.brasavel.setting.viewmodel.AddDeviceViewModel

class AddDeviceActivity : BaseActivity<AddDeviceActivityBinding, AddDeviceViewModel>(),
    View.OnClickListener {

    private val TAG = "AddDeviceActivity"

    private fun requestAppPermissions() {
        val requester = XXPermissions.with(this)
        requester.permission(Manifest.permission.CAMERA)
        requester.request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // Proceeds only when every requested permission is granted; a partial grant or a
                // denial does nothing.
                if (all) {
                    //跳转到扫描界面
                    StartActivityUtil.runActivity(
                        this@AddDeviceActivity,
                        "com.google.zxing.activity.ScanQRActivity"
                    )
                    finish()
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {

            }
        })
    }

    override fun initData() {

        // Registers the ViewModel as a lifecycle observer so it receives this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)
        viewModel.addDevice.observe(this, Observer {
            showLoading(0, false)
            it?.let {
                // Statuses other than 0 and 1 only hide the loader.
                when (it.deviceStatus) {
                    0 -> {
                        showLoading(0, false)
                        //设备未激活 跳转到绑定页面
                        val intent = Intent(this, AccountTypeActivity::class.java)
                        // Passes the code that onActivityResult stored in qRString.
                        intent.putExtra("bindCode", viewModel.qRString)
                        LogUtils.d("DEVICE_BIND_CODE", viewModel.qRString)
                        startActivity(intent)
                        finish()
                    }
                    1 -> {
                        // The loading dialog stays hidden here.
                        showLoading(0,false)
                        //设备已激活
                        toast(R.string.device_activated)
                    }
                }
            }
        })

        // The target class is resolved by name at run time, so Class.forName throws if that class
        // is absent.
        viewModel.bindDevice.observe(this, Observer {
            showLoading(0, false)
            it?.let {
                startActivity(
                    Intent(
                        this@AddDeviceActivity,
                        Class.forName("sun.umeox.setting.ui.BindInfoActivity")
                    ).putExtra("holderId", it.holderId)
                )
                finish()
            }
        })

        // Only "success" closes the screen; other values leave it open.
        viewModel.addFollowerResult.observe(this, Observer {
            showLoading(0, false)
            if (it == "success"){
                finish()
            }
        })
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.addToolbar.toolbarRight.visibility = View.GONE
        binding.addToolbar.back.setOnClickListener{ finish()}
        binding.addToolbar.toolbarTitle.text = getResourcesString(R.string.setting_add)
        binding.confirm.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Requires an OK result and a non-null intent; a missing "qr" extra does nothing.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getStringExtra("qr")?.let {
                LogUtils.d("code=", it)
                // Takes the 31 characters after "code="; e.g. "...code=" followed by 40 characters
                // keeps the first 31. A shorter remainder is kept whole.
                if (it.contains("code=")) {
                    // The +5 skips the length of "code=" at its first occurrence. For example,
                    // "a?code=XYZ" has it at index 2, giving start 7 and end min(38, 10) = 10, so
                    // the result is "XYZ".
                    viewModel.qRString = it.substring(
                        it.indexOf("code=") + 5, minOf(it.indexOf("code=") + 5 + 31, it.length))
                } else {
                    viewModel.qRString = it
                }
                // The dialog stays up while the scanned code is bound; the bindDevice observer
                // hides it.
                showLoading(0, true)
                viewModel.bindByCode()
            }
        }
    }

    /**
     * Only the confirm button is registered with this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm -> {
                requestAppPermissions()
            }
        }
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }


}
