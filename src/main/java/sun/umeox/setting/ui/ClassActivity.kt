/*
 * Shows one device's list of class-mode entries and lets admin users add, edit, switch on or off,
 * and delete them. initParmas reads deviceId and isAdmin from the bundle, and initData then builds
 * the adapter, observers and listeners, and starts the first load. Each change request goes to the
 * view model, and a successful result triggers getClassDisable again, so the screen re-reads the
 * list instead of patching it. Adding and editing run through AddClassActivity for a result, and
 * the request code tells the two apart. currentClassDisable is shared: an item click or long click
 * sets it, and the delete dialog and the edit result read it later.
 */
package sun.umeox.setting.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import language.LanguageContextHelper
import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.DeleteDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetClassDisable
import sun.brasavel.base.setting.request.AddClassDetailRequest
import sun.brasavel.base.setting.request.AddClassRequest
import sun.umeox.base.util.LogUtils
import sun.umeox.setting.R
import sun.umeox.setting.adapter.ClassAdapter
import sun.umeox.setting.databinding.ClassActivityBinding
import sun.brasavel.setting.viewmodel.ClassViewModel

class ClassActivity : BaseActivity<ClassActivityBinding, ClassViewModel>(),
    OnItemChildClickListener,
    View.OnClickListener {
    private val TAG = ClassActivity::class.java.simpleName
    /**
     * Backing list handed to ClassAdapter; each load empties and refills it rather than merging.
     */
    private var classModeList: MutableList<GetClassDisable> = mutableListOf()
    private var adapter: ClassAdapter? = null
    var deviceId: String? = null
    private var isAdmin: Boolean = false
    private var afterModifyClass: GetClassDisable? = null
    /**
     * Entry picked by the most recent switch, detail or long click; its id and status are used by
     * the later delete or edit request.
     */
    private var currentClassDisable: GetClassDisable? = null
    private var currentModifyPosition:Int = -1
    companion object {
        /**
         * Request codes that route AddClassActivity results in onActivityResult to either an add
         * or an edit.
         */
        const val ADD_REQUEST_CODE = 126
        const val MODIFY_REQUEST_CODE = 127
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initParmas(bundle: Bundle?) {
        // Calling toString on a nullable value turns a missing bundle or key into the text "null",
        // so deviceId holds a non-null string after this line.
        deviceId = bundle?.getString("deviceId").toString()
        if (deviceId?.isNotEmpty() == false) return
        // Defaults to false when the bundle or key is missing; initData reads it when building the
        // adapter and toolbar, so it has to be set before that runs.
        isAdmin = bundle?.getBoolean("isAdmin", false) == true
    }

    override fun initData() {
        classModeList.clear()
        val deleteClassDialog = DeleteDialog(this)
        binding.classToolbar.toolbarTitle.text = getString(R.string.setting_class)
        binding.classToolbar.back.setOnClickListener { finish() }
        adapter = ClassAdapter(classModeList, isAdmin)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Only admins get the add button and the click and long-click handlers; for other users
        // the list is read-only.
        if (isAdmin) {
            binding.classToolbar.toolbarRight.visibility = View.VISIBLE
            binding.classToolbar.toolbarRight.setOnClickListener(this)
            adapter!!.addChildClickViewIds(R.id.classSwitch)
            adapter!!.addChildClickViewIds(R.id.detail)
            adapter!!.addChildLongClickViewIds(R.id.itemCardView)
            adapter!!.setOnItemChildClickListener(this)
            // Stores the pressed entry before showing the dialog, because the dialog's delete
            // callback reads currentClassDisable; returning true consumes the long press.
            adapter!!.setOnItemLongClickListener { _, _, position ->
                currentClassDisable = classModeList[position]
                deleteClassDialog.show()
                true
            }
        } else {
            binding.classToolbar.toolbarRight.visibility = View.GONE
        }

        // Hides the loading indicator that each request call shows.
        viewModel.requestCompleted.observe(this) {
            showLoading(0, false)
        }
        // Only the exact text "success" reloads the list; any other result leaves it as it is.
        viewModel.modifyResult.observe(this) {
            if (it == "success") {
                viewModel.getClassDisable(deviceId!!)
            }
        }
        viewModel.modifyStatusResult.observe(this) {
            if (it == "success") {
                viewModel.getClassDisable(deviceId!!)
            }
        }
        // A null response is ignored, and a non-null one replaces the whole list.
        viewModel.getClassModeResult.observe(this) { response ->
            if (response != null) {
                classModeList.clear()
                // The cast expects the response to be a list of GetClassDisable.
                val classModeTmp = response as MutableList<GetClassDisable>
                classModeList.addAll(classModeTmp)
                LogUtils.d("getClassModeResult",classModeList.toString())
                adapter!!.setList(classModeList)
            }
        }
        viewModel.addClassResult.observe(this) {
            if (it != null && it == "success") {
                showLoading(R.string.loading, true)
                viewModel.getClassDisable(deviceId!!)
            }
        }
        // Any non-null delete result reloads the list, whatever its value.
        viewModel.deleteResult.observe(this) {
            if (it != null) {
                showLoading(R.string.loading, true)
                viewModel.getClassDisable(deviceId!!)
            }
        }
        // Deletes the entry chosen by the last long click.
        deleteClassDialog.setDelete {
            showLoading(R.string.loading, true)
            viewModel.deleteClass(deviceId!!, currentClassDisable!!.id)
        }
        // First load; the observers above are registered first so they receive its result.
        showLoading(R.string.loading, true)
        viewModel.getClassDisable(deviceId!!)

    }

    override fun getPresenter(): BasePresenter? = null
    /**
     * Results other than RESULT_OK, such as a cancelled add or edit, send no request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ADD_REQUEST_CODE -> {
                    val addClassInfo =
                        data?.getSerializableExtra("classInfo") as AddClassRequest?
                    showLoading(R.string.loading, true)
                    viewModel.addClassMode(deviceId!!, addClassInfo!!)
                }
                MODIFY_REQUEST_CODE -> {
                    //重新设定一下设备本身的标志位
                    afterModifyClass = data?.getSerializableExtra("modifyClassInfo") as GetClassDisable
                    val addClassRequestTmp = AddClassRequest()
                    addClassRequestTmp.id = afterModifyClass!!.id
                    addClassRequestTmp.repeatExpression = afterModifyClass!!.repeatExpression
                    addClassRequestTmp.status = currentClassDisable!!.status
                    addClassRequestTmp.name = afterModifyClass!!.name
                    LogUtils.d(TAG," modifyInfo.subList${afterModifyClass!!.subList.size}")
                    for (i in 0 until afterModifyClass!!.subList.size) {
                        val itemTmp = AddClassDetailRequest()
                        LogUtils.d(TAG,"startTime=${afterModifyClass!!.subList[i].startTime}endTime=${afterModifyClass!!.subList[i].endTime}")
                        itemTmp.name = afterModifyClass!!.subList[i].name
                        itemTmp.status = afterModifyClass!!.subList[i].status
                        itemTmp.startTime = afterModifyClass!!.subList[i].startTime
                        itemTmp.endTime = afterModifyClass!!.subList[i].endTime
                        addClassRequestTmp.subList.add(itemTmp)
                    }
                    showLoading(R.string.loading, true)
                    LogUtils.d(TAG,"addClassRequest=$addClassRequestTmp")
                    // The id in the path comes from the selected entry, not from the edited copy.
                    viewModel.modifyClassMode(deviceId!!, currentClassDisable!!.id, addClassRequestTmp)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_right -> {
                // Opens AddClassActivity with no extras, which makes it an add.
                startActivityForResult(
                    Intent(this, AddClassActivity::class.java), ADD_REQUEST_CODE
                )
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.classSwitch -> {
                currentClassDisable = classModeList[position]
                // Reads the switch after the click has changed it: checked sends status 1,
                // unchecked sends 0.
                val checkBox = adapter.getViewByPosition(position, R.id.classSwitch) as SwitchCompat
                showLoading(R.string.loading, true)
                viewModel.modifyClassStatue(
                    deviceId!!, currentClassDisable!!.id,
                    if (checkBox.isChecked) 1 else 0
                )
            }
            R.id.detail -> {
                currentModifyPosition = position
                currentClassDisable = classModeList[position]
                LogUtils.d("currentClassDisable",currentClassDisable.toString())
                // Passes the selected entry as "classInfo", so AddClassActivity opens for editing;
                // its result comes back under MODIFY_REQUEST_CODE.
                startActivityForResult(
                    Intent(this, AddClassActivity::class.java).putExtra(
                        "classInfo", currentClassDisable
                    ), MODIFY_REQUEST_CODE
                )
            }
        }
    }
}
