/*
 * Shows a device's daily challenge settings and lets users with permission 1 on that device switch
 * them on or off, edit them or delete them. initParmas reads deviceId and the star count from the
 * extras, closes the screen when deviceId is missing and loads the device record. initData then
 * builds the list, asks the view model for the settings and observes its results. Toggles and
 * edits reload the whole list from the view model. A delete removes the item locally at the
 * position that was long-pressed.
 */
package sun.umeox.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.umeox.base.dialog.DeleteDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.ChallengeSetting
import sun.brasavel.base.main.viewmodel.DailyChallengeViewModel
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.home.R
import sun.umeox.home.databinding.ActivityDailyChallengeBinding
import sun.umeox.home.ui.adapter.ChallengeAdapter
import sun.brasavel.home.ui.activity.AddChallengeActivity

class DailyChallengeActivity : BaseActivity<ActivityDailyChallengeBinding, DailyChallengeViewModel>() {

    companion object {
        const val TAG = "DailyChallengeActivity"
        /**
         * Both request codes start AddChallengeActivity; onActivityResult handles them the same
         * way.
         */
        const val ADD_REQUEST_CODE = 114
        const val MODIFY_REQUEST_CODE = 116
    }

    private var deviceId: String? = null
    private var challengeList: MutableList<ChallengeSetting> = mutableListOf()
    private lateinit var challengeAdapter: ChallengeAdapter
    /**
     * The long-pressed item and its position, set before the delete dialog's confirm callback
     * reads them; they hold the last long-pressed row.
     */
    private var _currentItem: ChallengeSetting? = null
    private var _currentItemPosition = 0
    private var starNumber: Int = 0
    /**
     * Device record from DeviceUtils; its permission field controls whether any click or
     * long-click does anything.
     */
    private lateinit var deviceInfo: DeviceBean

    private fun dataObserver() {
        viewModel.requestCompleted.observe(this) {
            // Any finished request hides the loading indicator shown by requestTask or by a switch
            // toggle.
            showLoading(0, false)
        }

        viewModel.challengeSettingResult.observe(this) {
            // The shared challengeList is replaced in place because the adapter and the click
            // handlers both index into it by position.
            challengeList.clear()
            challengeList.addAll(it)
            challengeAdapter.setList(challengeList)
        }
        viewModel.modifyStatusResult.observe(this) {
            // Only the exact string "success" counts; after it, the full list is fetched again
            // instead of patching the toggled item.
            if (it == "success") {
                viewModel.getChallengeSetting(deviceId!!)
                LogUtils.d(TAG, "modifyStatus  SUCCESS ")
            }
        }
        viewModel.deleteResult.observe(this) {
            if (it == "success") {
                // The deleted row is removed by the saved position, with no reload. Example:
                // long-press row 2, confirm, and on "success" challengeList.removeAt(2).
                challengeList.removeAt(_currentItemPosition)
                challengeAdapter.setList(challengeList)
                LogUtils.d(TAG, "deleteResult  SUCCESS ")
            }
        }

    }

    private fun initRecyclerView() {

        val deleteDialog = DeleteDialog(this)
        deleteDialog.setDelete(object : DeleteDialog.Delete {
            override fun setDelete() {
                // Uses the _currentItem captured by the long-click handler, so the dialog only
                // sends a delete after a long press.
                viewModel.deleteChallenge(deviceId!!, _currentItem!!.id)
            }
        })

        challengeAdapter = ChallengeAdapter(challengeList)
        binding.dailyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.dailyRecyclerView.adapter = challengeAdapter
        challengeAdapter.addChildClickViewIds(
            R.id.challengeSwitch,
            R.id.itemCardView
        )
        challengeAdapter.addChildLongClickViewIds(R.id.itemCardView)
        challengeAdapter.setOnItemChildClickListener { _, view, position ->
            val item = challengeList[position]
            // Users without permission 1 get no response to clicks.
            if (deviceInfo.permission == 1) {
                if (view is SwitchCompat) { //修改状态
                    showLoading(R.string.loading, true)
                    // The switch's checked state has already flipped when the click arrives, so
                    // the new state is sent: 1 when checked, 0 when not.
                    viewModel.modifyChallengeStatus(deviceId!!, item.id, if (view.isChecked) 1 else 0)
                } else {  //跳转修改页面
                    // Tapping the card opens the editor with this setting and the device id; a
                    // RESULT_OK return reloads the list.
                    startActivityForResult(
                        Intent()
                            .setClass(this@DailyChallengeActivity, AddChallengeActivity::class.java)
                            .putExtra("challengeSetting", item)
                            .putExtra("deviceId", deviceId), MODIFY_REQUEST_CODE
                    )
                }
            }
        }
        challengeAdapter.setOnItemChildLongClickListener { _, _, position ->
            if (deviceInfo.permission == 1) {
                // The dialog opens before _currentItem is set; both happen in the same call, so
                // the values are in place before any confirm tap.
                deleteDialog.show()
                _currentItem = challengeList[position]
                _currentItemPosition = position
            }
            // Returning true consumes the long press, so no normal click fires after it.
            true
        }
    }

    private fun requestTask() {
        showLoading(R.string.loading, true)
        viewModel.getChallengeSetting(deviceId = deviceId!!)
    }


    override fun initData() {
        // Stops setup when initParmas found no deviceId; that method has already called finish in
        // this case.
        if (deviceId == null) return
        initRecyclerView()
        requestTask()
        dataObserver()
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        // Star count shown in the header; it is 0 when the extra is absent.
        starNumber = bundle?.getInt("star_number", 0) ?: 0
        if (deviceId == null) {
            finish()
            return
        }
        deviceInfo= DeviceUtils.instance.queryNode(deviceId!!)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            finish()
        }
        binding.add.setOnClickListener {
            startActivityForResult(
                Intent()
                    .setClass(this@DailyChallengeActivity, AddChallengeActivity::class.java)
                    .putExtra("deviceId", deviceId), ADD_REQUEST_CODE
            )
        }
        binding.starNumber.text = starNumber.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Any RESULT_OK from the add or edit screen, whatever the request code, triggers a
            // full reload.
            viewModel.getChallengeSetting(deviceId = deviceId!!)
        }
    }
}
