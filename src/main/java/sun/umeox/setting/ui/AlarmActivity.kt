/*
 * Shows a device's alarms in a list and lets permitted users add, edit, switch on or off and
 * delete them through AlarmViewModel. initParmas reads the device id and admin flag. initData then
 * builds the adapter, wires the click handlers and observers, and asks for the first list. Each
 * change goes to the view model with a loading indicator shown, and its result LiveData triggers a
 * new getAlarmList whose result replaces alarmList and the adapter rows. Add and edit forms run in
 * AddAlarmActivity, and their answers return through onActivityResult, told apart by the two
 * request codes.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.umeox.base.dialog.DeleteDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.Alarm
import sun.umeox.base.util.DeviceUtils
import sun.umeox.setting.R
import sun.umeox.setting.adapter.AlarmAdapter
import sun.umeox.setting.databinding.AlarmActivityBinding
import sun.brasavel.setting.viewmodel.AlarmViewModel
import language.LanguageContextHelper

class AlarmActivity : BaseActivity<AlarmActivityBinding, AlarmViewModel>(), View.OnClickListener,
    OnItemClickListener {
    private var deviceId: String? = null
    private var deviceInfo: DeviceBean? = null
    private var isAdmin: Boolean = false
    private var currentModifyAlarm: Alarm? = null
    private var alarmName: String? = null
    private var repeatExpression: String? = null
    private var alarmTime: String? = null
    private var alarmId: Long = 0
    /**
     * Holds the on/off value sent with the next status or modify call. It is 1 when the switch is
     * checked and 0 when not; opening an edit copies the tapped alarm's own status here, so saving
     * the form keeps it.
     */
    private var status = 1   //闹钟开关状态
    /**
     * Request codes let onActivityResult tell an edit (200) from a new alarm (100); both launch
     * AddAlarmActivity.
     */
    private val requestModifyCode = 200
    private val requestAddCode = 100
    /**
     * Backing list for the adapter; getListResult swaps in the returned list, so the click
     * handlers index into whichever list the adapter last received.
     */
    private var alarmList: MutableList<Alarm> = ArrayList()

    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.alarmToolbar.run {
            toolbarTitle.text = getString(R.string.setting_alarm)
        }
    }

    /**
     * Relies on initParmas having set deviceId and isAdmin, since the adapter, the toolbar button
     * and the first list request all read them.
     */
    override fun initData() {
        viewModel.requestCompleted.observe(this, { showLoading(0, false) })

        // One dialog is reused for every delete; its confirm callback deletes whichever id the
        // most recent long-press stored in alarmId.
        val deleteAlarm = DeleteDialog(this)
        deleteAlarm.setDelete(object : DeleteDialog.Delete {
            override fun setDelete() {
                showLoading(R.string.loading, true)
                viewModel.deleteAlarm(deviceId!!, alarmId)
            }
        })

        //在数据没加载前，加载无闹钟信息
        alarmList.clear()
        val alarmAdapter = AlarmAdapter(alarmList, isAdmin)
        binding.alarmRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.alarmRecyclerView.adapter = alarmAdapter
        binding.alarmToolbar.back.setOnClickListener {
            finish()
        }
        //管理员添加和修改闹钟
        if (!isAdmin) {
            binding.alarmToolbar.toolbarRight.visibility = View.GONE
        } else {
            binding.alarmToolbar.toolbarRight.visibility = View.VISIBLE
            binding.alarmToolbar.toolbarRight.setOnClickListener(this)
            alarmAdapter.run {
                addChildClickViewIds(R.id.itemAlarm, R.id.alarmSwitch)//设置子视图
                addChildLongClickViewIds(R.id.itemAlarm)
                //管理员才能查看和修改闹钟或者添加闹钟
                setOnItemChildClickListener { _, view, position ->
                    if (deviceInfo!!.permission == 1) {
                        // A tap on the switch sends the new state at once; a tap elsewhere on the
                        // row opens the edit form with the alarm passed as the modifyAlarm extra.
                        if (view is SwitchCompat) {
                            //开关状态改变
                            status = if (view.isChecked) 1 else 0
                            showLoading(R.string.loading, true)
                            viewModel.modifyAlarmStatue(deviceId!!, alarmList[position].id, status)
                        } else {//修改闹钟
                            status = alarmList[position].status
                            currentModifyAlarm = alarmList[position]
                            startActivityForResult(
                                Intent(this@AlarmActivity, AddAlarmActivity::class.java)
                                    .putExtra("modifyAlarm", currentModifyAlarm),
                                requestModifyCode
                            )
                        }
                    }
                }
                setOnItemChildLongClickListener { _, _, position ->
                    if (deviceInfo!!.permission == 1) {
                        alarmId = alarmList[position].id  //获取当前点击闹钟id
                        deleteAlarm.show()  //弹出对话框是否要删除
                    }

                    // Returning true reports the long-press as handled, even when the permission
                    // check blocks the delete.
                    true
                }
            }
        }
        viewModel.requestCompleted.observe(this, { showLoading(0, false) })

        // A null or empty list clears the rows; otherwise the returned list itself becomes
        // alarmList.
        viewModel.getListResult.observe(this, {
            if (it.isNullOrEmpty()) {
                alarmList.clear()
                alarmAdapter.setList(alarmList)
            } else {
                alarmList.clear()
                alarmList = it as MutableList<Alarm>
                alarmAdapter.setList(alarmList)
            }
        })

        // Add, edit and status results each lead to a full list reload rather than a local update
        // of one row.
        viewModel.addAlarmResult.observe(this, {
            it?.run {
                showLoading(R.string.loading, true)
                viewModel.getAlarmList(deviceId!!)
            }
        })

        viewModel.modifyAlarmResult.observe(this, {

            it?.run {
                showLoading(R.string.loading, true)
                viewModel.getAlarmList(deviceId!!)
            }//刷新数据
        })

        viewModel.modifyAlarmStatueResult.observe(this, {
            it?.run {
                showLoading(R.string.loading, true)
                viewModel.getAlarmList(deviceId!!)
            }//刷新数据
        })
        // A null or empty delete result clears the list locally with no reload; any other result
        // reloads through getAlarmList.
        viewModel.deleteAlarmResult.observe(this, {
            if (it.isNullOrEmpty()) {
                alarmList.clear()
                alarmAdapter.setList(alarmList)
            } else {
                showLoading(R.string.loading, true)
                viewModel.getAlarmList(deviceId!!)
            }
        })

        showLoading(R.string.loading, true)

        viewModel.getAlarmList(deviceId!!)
    }

    override fun initParmas(parmasBundle: Bundle?) {
        // A missing id becomes an empty string, which closes the screen. deviceInfo comes from
        // DeviceUtils and is read later for every permission check.
        deviceId = parmasBundle?.getString("deviceId").orEmpty()
        if (deviceId!!.isEmpty()) {
            finish()
        }
        deviceInfo = DeviceUtils.instance.queryNode(deviceId!!)
        isAdmin = parmasBundle?.getBoolean("isAdmin", false) == true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with label, weekday and alarmTime all non-empty is sent on; anything
        // else is ignored.
        if (resultCode == RESULT_OK) {
            alarmName = data!!.getStringExtra("label")
            repeatExpression = data.getStringExtra("weekday")
            alarmTime = data.getStringExtra("alarmTime")
            if (!alarmName.isNullOrEmpty() && !alarmTime.isNullOrEmpty() && !repeatExpression.isNullOrEmpty()) {
                showLoading(R.string.loading, true)
                // An edit keeps the tapped alarm's id and status. A new alarm is sent with 1 where
                // an edit sends status, the same value a checked switch gives.
                if (requestCode == requestModifyCode) {
                    viewModel.modifyAlarm(
                        deviceId!!,
                        currentModifyAlarm!!.id,
                        alarmName!!,
                        status,
                        alarmTime!!,
                        1,
                        repeatExpression!!
                    )
                } else if (requestCode == requestAddCode) {
                    viewModel.addAlarm(
                        deviceId!!,
                        alarmName!!,
                        1,
                        alarmTime!!,
                        1,
                        repeatExpression!!
                    )
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The add button opens the form only when the stored device permission is 1.
        if ((v!!.id) == R.id.toolbar_right && deviceInfo!!.permission == 1) {
            startActivityForResult(
                Intent(this@AlarmActivity, AddAlarmActivity::class.java),
                requestAddCode
            )
        }
    }

    /**
     * Only logs; row taps are handled by the child click listener set in initData.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Log.d("alarmAdapter", "setOnItemClickListener")
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }
}
