/*
 * Lists the geofences of one device and, for admins, lets the user add, edit or delete them. The
 * launch extras supply the device id and the admin flag. initView builds the list, and for admins
 * it also adds the toolbar add button, tap-to-edit and long-press-to-delete. initData wires the
 * view-model results and loads the fences. Add and edit first request location permissions, then
 * open a map editor whose returned fence reaches the view model through onActivityResult. Each
 * successful add, modify or delete reloads the fences, and the fields isAdd, getFence and
 * modifyFenceId carry the chosen action and row across these asynchronous steps.
 */
package sun.umeox.setting.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.DeleteDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetFence
import sun.umeox.setting.R
import sun.umeox.setting.adapter.SafeAdapter
import sun.umeox.setting.databinding.SafeActivityBinding
import sun.brasavel.setting.viewmodel.SafeViewModel
import language.LanguageContextHelper

class SafeActivity : BaseActivity<SafeActivityBinding, SafeViewModel>(), View.OnClickListener {

    /**
     * Backing list for the rows. Each non-empty load replaces it, so click positions index the
     * same list the adapter shows.
     */
    private var fenceList: MutableList<GetFence> = ArrayList()
    private var deviceId: String? = null
    private var safeAdapter: SafeAdapter? = null
    private var isAdmin: Boolean = false

    /**
     * Row chosen by the last tap or long press. It is passed to the editor when modifying.
     */
    private var getFence: GetFence? = null
    /**
     * True for the toolbar add path and false after a row tap. It is read only when the permission
     * callback fires, so it must be set before requestAppPermissions is called.
     */
    private var isAdd = true
    /**
     * Id of the last tapped or long-pressed row. It is used to target a modify or a delete.
     */
    private var modifyFenceId = 0L

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.applyLanguage(this)
    }

    /**
     * Fine and coarse location are requested together, and nothing opens unless all are granted.
     */
    private fun requestAppPermissions() {
        val p = XXPermissions.with(this)
        p.permission(Manifest.permission.ACCESS_FINE_LOCATION)
        p.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
        p.request(object : OnPermissionCallback {
            override fun onGranted(
                permissions: MutableList<String>,
                all: Boolean
            ) {
                if (all) {
                    if (isAdd)
                        // The editor is resolved by name at run time, so Class.forName throws
                        // ClassNotFoundException if that class is absent. Add sends only the
                        // device id under code 127, while modify also sends the chosen fence under
                        // code 126.
                        startActivityForResult(
                            Intent(
                                this@SafeActivity,
                                Class.forName("sun.brasavel.map.AddSafeActivity")
                            )
                                .putExtra("deviceId", deviceId),
                            ADD_REQUEST_CODE
                        )
                    else startActivityForResult(
                        Intent(
                            this@SafeActivity,
                            Class.forName("sun.brasavel.map.AddSafeActivity")
                        )
                            .putExtra("deviceFence", getFence)
                            .putExtra("deviceId", deviceId),
                        MODIFY_REQUEST_CODE
                    )
                }
            }

            override fun onDenied(
                permissions: MutableList<String>,
                never: Boolean
            ) {

            }
        })
    }

    /**
     * Loading is shown before each request and hidden when requestCompleted emits.
     */
    override fun initData() {
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })
        viewModel.getSafeResult.observe(this, Observer {
            // A null or empty result shows the empty view and clears the rows.
            if (it == null || it.isEmpty()) {
                binding.noData.visibility = View.VISIBLE
                fenceList.clear()
                safeAdapter!!.setList(fenceList)
            } else {
                binding.noData.visibility = View.GONE
                // Clearing first empties the list the adapter held until now, and then the loaded
                // list becomes the backing list.
                fenceList.clear()
                fenceList = it as MutableList<GetFence>
                safeAdapter!!.setList(fenceList)
            }
        })
        // Add, modify and delete each reload the fences only when their result equals "success".
        viewModel.addSafeResult.observe(this, Observer {
            if (it == "success") {
                showLoading(R.string.loading, true)
                viewModel.getFence(deviceId!!)
            }
        })
        viewModel.modifyResult.observe(this, Observer {
            if (it == "success") {
                showLoading(R.string.loading, true)
                viewModel.getFence(deviceId!!)
            }
        })
        viewModel.deleteResult.observe(this, Observer {
            if (it == "success") {
                showLoading(R.string.loading, true)
                viewModel.getFence(deviceId!!)
            }
        })
        // 获取围栏
        showLoading(R.string.loading, true)
        // Initial fence load for the device.
        viewModel.getFence(deviceId!!)
    }

    override fun initParmas(parms: Bundle?) {
        deviceId = parms?.getString("deviceId").toString()
        if (deviceId.isNullOrEmpty()) this.finish()
        // isAdmin defaults to false when the extras are missing or lack the key.
        isAdmin = parms?.getBoolean("isAdmin", false) ?: false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Confirming the dialog deletes the fence whose id was saved by the last long press.
        val deleteDialog = DeleteDialog(this)
        deleteDialog.setDelete(object : DeleteDialog.Delete {
            override fun setDelete() {
                showLoading(R.string.loading, true)
                viewModel.deleteFence(deviceId!!, modifyFenceId)
            }
        })
        fenceList.clear()
        binding.safeToolbar.also {
            it.toolbarTitle.text = getString(R.string.setting_safe)
            it.back.setOnClickListener { this@SafeActivity.finish() }
        }

        safeAdapter = SafeAdapter(fenceList)
        binding.safeRecyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = safeAdapter
        }
        // Non-admins get a read-only list, with no add button and no item handlers.
        if (isAdmin) {
            binding.safeToolbar.toolbarRight.visibility = View.VISIBLE
            binding.safeToolbar.toolbarRight.setOnClickListener(this)
            safeAdapter!!.setOnItemClickListener { _, _, position ->
                getFence = fenceList[position]
                modifyFenceId = fenceList[position].id
                isAdd = false
                requestAppPermissions()
            }
            safeAdapter!!.setOnItemLongClickListener { _, _, position ->
                getFence = fenceList[position]
                modifyFenceId = fenceList[position].id
                deleteDialog.show()
                true
            }
        } else binding.safeToolbar.toolbarRight.visibility = View.GONE

    }

    override fun getPresenter(): BasePresenter? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor returns the fence as a Serializable extra under "result". A cancelled result
        // or a missing fence does nothing.
        val fence = data?.getSerializableExtra("result") as GetFence?
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ADD_REQUEST_CODE -> {
                    if (fence != null) {
                        showLoading(R.string.loading, true)
                        viewModel.addFence(fence, deviceId!!)
                    }
                }
                MODIFY_REQUEST_CODE -> {
                    if (fence != null) {
                        // The returned fence takes the id of the tapped row so that modify targets
                        // that fence. For example, tapping the row with id 5 and saving sends the
                        // edited fence with id 5.
                        fence.id = modifyFenceId
                        showLoading(R.string.loading, true)
                        viewModel.modifyFence(fence, deviceId!!)
                    }
                }
            }
        }
    }

    /**
     * The toolbar right button starts the add path.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_right -> {
                isAdd = true
                requestAppPermissions()
            }
        }
    }

    /**
     * Request codes that let onActivityResult tell which editor launch returned: 127 for add and
     * 126 for modify.
     */
    companion object {
        const val ADD_REQUEST_CODE = 127
        const val MODIFY_REQUEST_CODE = 126
        const val ARRAY_PERMISSION = 128
    }
}
