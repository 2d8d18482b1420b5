/*
 * Lists the timed schedule entries (start time, end time, weekday pattern, status) stored for one
 * device and lets admins add, edit, toggle and delete them. Data flows from the view model's
 * LiveData observers into locationList and the CareAdapter, and every successful change triggers a
 * fresh getLocation reload. Add and edit go through AddCareActivity. Its result returns in
 * onActivityResult and must pass the overlap check in timeIsRepeats before the view model is
 * called. locationInfo, status and currentModifyId are set on item clicks and read later by the
 * dialog, the result handler and the overlap check.
 */
package sun.umeox.setting.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.DeleteDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetLocation
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.setting.R
import sun.umeox.setting.adapter.CareAdapter
import sun.umeox.setting.databinding.CareActivityBinding
import sun.brasavel.setting.viewmodel.CareViewModel
import language.LanguageContextHelper

class CareActivity : BaseActivity<CareActivityBinding, CareViewModel>(), View.OnClickListener {

    companion object {
        /**
         * Request codes that onActivityResult switches on: addLocationCode for a new entry and
         * modifyLocationCode for editing the tapped entry.
         */
        const val addLocationCode = 100
        const val modifyLocationCode = 105
    }

    var deviceId: String? = null

    //true管理员,false非管理员
    private var isAdmin = false
    private var locationList: MutableList<GetLocation> = ArrayList()
    private var careAdapter: CareAdapter? = null
    private var locationInfo: GetLocation? = null
    private var status = 1
    /**
     * A value of -100 means no entry is being edited. timeIsRepeats skips the entry whose id
     * equals this, so an edited entry is not compared against its own old times.
     */
    private var currentModifyId: Long = -100


    // 当前修改闹钟,新增闹钟,其余闹钟星期是否重复
    private fun timeIsRepeats(
        startTime: String,
        endTime: String,
        currentRepeat: String,
    ): Boolean {
        //time是否重复的标志
        var repeatFlag = true
        val chars = currentRepeat.toCharArray()
        // With no existing entries, nothing can clash, so the new times are accepted.
        if (locationList.size == 0) {
            return repeatFlag
        }
        // 过滤已存在的闹钟id
        for (location in locationList) {
            if (currentModifyId == location.id) {
                continue
            }
            //结束时间是否早于已存在开始时间,开始时间是否晚于已存在结束时间
            val repeatExpression = location.repeatExpression.toCharArray()
            for (index in repeatExpression.indices) {
                //遍历时间是否重复成功
                if (chars[index] == '1' && chars[index] == repeatExpression[index]) {
                    val startTimeLong = StringUtils.string2Date(startTime)
                    val endTimeLong = StringUtils.string2Date(endTime)
                    val existStartTime = StringUtils.string2Date(location.startTime)
                    val existEndTime = StringUtils.string2Date(location.endTime)
                    //只要一个冲突,就立即返回
                    if (!StringUtils.newStartTimeIsAfterExist(startTimeLong,
                            existEndTime) &&
                        !StringUtils.newEndTimeIsBeforeExist(endTimeLong, existStartTime)) {
                        return false
                    }
                    // Each entry has one time range for all its days, so comparing the first
                    // shared weekday is enough; further days would repeat the same test.
                    break
                }
            }
        }
        // 已存在的闹钟为空或星期均不重复
        return repeatFlag
    }

    /**
     * No presenter is used; all requests go through viewModel.
     */
    override fun getPresenter(): BasePresenter? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attachBaseContext(this)
    }

    override fun initData() {
        locationList.clear()
        // Any completed request hides the loading indicator started before each call.
        viewModel.requestCompleted.observe(this, Observer { s: String? -> showLoading(0, false) })
        viewModel.getLocationResult.observe(this, Observer { list ->
            if (list == null || list.isEmpty()) {
                locationList.clear()
                careAdapter!!.setList(locationList)
                return@Observer
            }
            // The click handlers at the item positions index this list, so it must hold the same
            // order as the adapter.
            locationList = list as MutableList<GetLocation>
            careAdapter!!.setList(locationList)
        })
        viewModel.addLocationResult.observe(this, Observer { s: String? ->
            if ("success" == s) {
                showLoading(R.string.loading, true)
                viewModel.getLocation(deviceId!!)
            }
        })
        viewModel.modifyStatusResult.observe(this, Observer { s: String? ->
            s?.let {
                showLoading(R.string.loading, true)
                viewModel.getLocation(deviceId!!)
            }
        })
        viewModel.modifyResult.observe(this, Observer { s: String? ->
            s?.let {
                showLoading(R.string.loading, true)
                viewModel.getLocation(deviceId!!)
            }
        })
        viewModel.deleteResult.observe(this, Observer { s: String? ->
            s?.let {
                showLoading(R.string.loading, true)
                viewModel.getLocation(deviceId!!)
            }
        })

        showLoading(R.string.loading, true)
        // Initial load; deviceId must already be set by initParmas, or the !! throws.
        viewModel.getLocation(deviceId!!)
    }

    override fun initParmas(params: Bundle?) {
        // toString on a missing extra yields the text "null", so deviceId is not null after this.
        // The early return fires only on an empty id and leaves isAdmin false.
        deviceId = params?.getString("deviceId").toString()
        if (deviceId.isNullOrEmpty()) return
        isAdmin = params?.getBoolean("isAdmin", false) == true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // One dialog serves every row. On confirm it deletes whichever entry locationInfo holds at
        // that moment, which the long-press handler sets.
        val deleteAlarm = DeleteDialog(this)
        deleteAlarm.setDelete(object : DeleteDialog.Delete {
            override fun setDelete() {
                showLoading(R.string.loading, true)
                viewModel.deleteLocation(deviceId!!, locationInfo!!.id)
            }
        })
        binding.careToolbar.toolbarTitle.text = getString(R.string.setting_care)
        binding.careToolbar.back.setOnClickListener { finish() }
        // The adapter receives isAdmin as set at this point.
        careAdapter = CareAdapter(locationList, isAdmin)
        binding.careRecycler.layoutManager = LinearLayoutManager(this)
        binding.careRecycler.adapter = careAdapter
        // Non-admins get no add button and no click or long-click listeners, so the list is
        // read-only for them.
        if (!isAdmin) {
            binding.careToolbar.toolbarRight.visibility = View.GONE
        } else {
            binding.careToolbar.toolbarRight.visibility = View.VISIBLE
            binding.careToolbar.toolbarRight.setOnClickListener(this)
            careAdapter!!.addChildClickViewIds(R.id.itemSuper, R.id.itemSwitch)
            careAdapter!!.addChildLongClickViewIds(R.id.itemSuper)
            careAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View, position: Int,
                ) {
                    locationInfo = locationList[position]
                    when (view.id) {
                        R.id.itemSuper -> {
                            //跳转修改
                            status = locationInfo!!.status
                            currentModifyId = locationInfo!!.id
                            startActivityForResult(
                                Intent(this@CareActivity, AddCareActivity::class.java)
                                    .putExtra("locationInfo", locationInfo),
                                modifyLocationCode
                            )
                        }
                        R.id.itemSwitch -> {
                            //状态更改
                            val switch = view as SwitchCompat
                            // isChecked already reflects the toggle: switching on sends 1,
                            // switching off sends 0.
                            status = if (switch.isChecked) {
                                1
                            } else {
                                0
                            }
                            showLoading(R.string.loading, true)
                            viewModel.modifyStatue(deviceId!!, locationInfo!!.id, status)
                        }
                    }
                }
            })
            careAdapter!!.setOnItemChildLongClickListener(object : OnItemChildLongClickListener {
                override fun onItemChildLongClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ): Boolean {
                    //删除位置
                    deleteAlarm.show()
                    // Set right after show but before the user can confirm, so the dialog acts on
                    // this row.
                    locationInfo = locationList[position]
                    return true
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored and nothing is sent.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //添加
                addLocationCode -> {
                    val weekday = data?.getStringExtra("weekday")
                    // When the extra is missing, frequency defaults to 1800 for a new entry. The
                    // edit branch below defaults to 60.
                    val currentFreq = data?.getIntExtra("currentFreq", 1800)
                    val startTime = data?.getStringExtra("startTime")
                    val endTime = data?.getStringExtra("endTime")
                    // All four extras are required; a missing one makes the !! throw.
                    if (timeIsRepeats(startTime!!, endTime!!, weekday!!)) {
                        showLoading(R.string.loading, true)
                        viewModel.addLocation(deviceId!!,
                            "TODO",
                            1,
                            startTime,
                            endTime,
                            weekday,
                            currentFreq!!,
                            1)
                    } else {
                        ToastUtil.showShortToast(getString(R.string.mimo_time_repeqted))
                    }
                }
                //修改
                modifyLocationCode -> {
                    val ueekday = data?.getStringExtra("weekday")
                    val currentFreq = data?.getIntExtra("currentFreq", 60)
                    val startTime = data?.getStringExtra("startTime")
                    val endTime = data?.getStringExtra("endTime")
                    // currentModifyId still holds the edited entry's id here, so that entry is
                    // left out of the overlap check.
                    if (timeIsRepeats(startTime!!, endTime!!, ueekday!!)) {
                        showLoading(R.string.loading, true)
                        // Sends the status saved when the row was tapped, not a switch value.
                        viewModel.modifyLocation(deviceId!!,
                            locationInfo!!.id,
                            "TODO",
                            status,
                            startTime,
                            endTime,
                            ueekday,
                            currentFreq!!,
                            1)
                    } else {
                        ToastUtil.showShortToast(getString(R.string.mimo_time_repeqted))
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_right -> {
                // Reset so a new entry is checked against every existing one.
                currentModifyId = -100
                val addAlarmIntent = Intent(this@CareActivity, AddCareActivity::class.java)
                startActivityForResult(addAlarmIntent, addLocationCode)
            }
        }
    }
}
