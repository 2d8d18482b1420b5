/*
 * Lists a device's daily challenge settings and lets users whose device permission is 1 toggle,
 * edit, add and delete them. initParmas reads deviceId from the launch bundle and loads the device
 * record. initData then sets up the toolbar and list, starts the first fetch and registers
 * observers. The view model's LiveData results fill the shared challengeList that the adapter
 * displays. Toggles and OK results from the add/edit screen trigger a refetch, while a confirmed
 * delete removes the long-pressed row locally.
 */
package sun.umeox.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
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
import sun.umeox.home.databinding.AmigoActivityDailyChallengeBinding
import sun.umeox.home.ui.adapter.AmigoChallengeAdapter
import sun.brasavel.home.ui.activity.AmigoAddChallengeActivity

class AmigoDailyChallengeActivity : BaseActivity<AmigoActivityDailyChallengeBinding, DailyChallengeViewModel>() {

    private lateinit var deviceInfo: DeviceBean
    private var deviceId: String? = null
    private var challengeList = mutableListOf<ChallengeSetting>()
    private lateinit var challengeAdapter: AmigoChallengeAdapter
    /**
     * Set on each long press and read later by the delete dialog and the deleteResult observer, so
     * only the most recent long press is remembered.
     */
    private var _currentItem: ChallengeSetting? = null
    private var _currentItemPosition: Int = 0

    private fun dataObserver() {
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })
        viewModel.challengeSettingResult.observe(this, Observer {
            // The list is refilled in place, so the instance given to the adapter's constructor
            // and the one the click handlers index stay the same object.
            challengeList.clear()
            challengeList.addAll(it)
            challengeAdapter.setList(challengeList)
        })
        viewModel.modifyStatusResult.observe(this, Observer {
            if (it == "success") {
                // A successful toggle refetches the whole list instead of patching the one item.
                viewModel.getChallengeSetting(deviceId!!)
                LogUtils.d(TAG, "modifyStatus  SUCCESS ")
            }
        })

        viewModel.deleteResult.observe(this, Observer {
            if (it == "success") {
                // Removes the row at the position saved by the last long press, without a refetch.
                challengeList.removeAt(_currentItemPosition)
                challengeAdapter.setList(challengeList)
                LogUtils.d(TAG, "deleteResult  SUCCESS ")
            }
        })
    }

    private fun initRecyclerView() {
        // One dialog is created and reused; its callback reads _currentItem only on confirm, so it
        // deletes whichever item was long-pressed last.
        val delete = DeleteDialog(this)
        delete.setDelete(object : DeleteDialog.Delete {
            override fun setDelete() {
                viewModel.deleteChallenge(deviceId!!, _currentItem!!.id)
            }
        })

        // The second argument is true only when the device permission equals 1.
        challengeAdapter = AmigoChallengeAdapter(challengeList, deviceInfo.permission == 1)
        binding.dailyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.dailyRecyclerView.adapter = challengeAdapter
        // Click and long-click editing is only offered when the device permission is 1
        if (deviceInfo.permission == 1) {
            challengeAdapter.addChildClickViewIds(R.id.challengeSwitch, R.id.itemCardView)
            challengeAdapter.addChildLongClickViewIds(R.id.itemCardView)

            challengeAdapter.setOnItemChildClickListener { _, view, position ->
                val item = challengeList[position]
                if (view is SwitchCompat) {
                    showLoading(R.string.loading, true)
                    // CompoundButton toggles before its click listener runs, so isChecked is
                    // already the new state: checked sends 1, unchecked sends 0.
                    val status = if (view.isChecked) 1 else 0
                    viewModel.modifyChallengeStatus(deviceId!!, item.id, status)
                } else {
                    // Any other registered child is the item card, which opens the editor with the
                    // item and deviceId under MODIFY_REQUEST_CODE.
                    startActivityForResult(
                        Intent().setClass(this, AmigoAddChallengeActivity::class.java)
                            .putExtra("challengeSetting", item)
                            .putExtra("deviceId", deviceId),
                        MODIFY_REQUEST_CODE
                    )
                }
            }

            challengeAdapter.setOnItemChildLongClickListener { _, _, position ->
                delete.show()
                _currentItem = challengeList[position]
                _currentItemPosition = position
                true
            }
        }
    }

    private fun initToolbar() {
        // The add button appears only for permission 1 and otherwise takes no space.
        binding.toolbar.toolbarRight.visibility =
            if (deviceInfo.permission == 1) View.VISIBLE else View.GONE
        binding.toolbar.toolbarRight.setOnClickListener {
            startActivityForResult(
                Intent().setClass(this, AmigoAddChallengeActivity::class.java)
                    .putExtra("deviceId", deviceId),
                ADD_REQUEST_CODE
            )
        }

        binding.toolbar.back.setOnClickListener { finish() }
        binding.toolbar.toolbarTitle.text = getString(R.string.challenge_daily_title)
    }

    private fun requestTask() {
        showLoading(R.string.loading, true)
        viewModel.getChallengeSetting(deviceId!!)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * No presenter is used; requests go through the view model.
     */
    override fun getPresenter(): BasePresenter? =
        null


    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        // finish() does not return early, so with no deviceId the method returns right after it.
        if (deviceId == null) {
            finish()
            return
        }
        // Throws if queryNode finds no record for this deviceId.
        deviceInfo = DeviceUtils.instance.queryNode(deviceId!!)!!
    }


    override fun initData() {
        // Skips setup when initParmas has already finished the activity, because deviceInfo would
        // then be uninitialised.
        if (deviceId == null) return
        initToolbar()
        initRecyclerView()
        requestTask()
        // Observers are registered after the first request. LiveData still delivers the latest
        // value once the observer is active, so the first result is not lost.
        dataObserver()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The request code is not checked, so an OK result from either add or edit triggers
            // the same refetch, without a loading indicator.
            viewModel.getChallengeSetting(deviceId!!)
        }
    }

    companion object {

        const val TAG = "DailyChallengeActivity"
        /**
         * These codes mark edit and add launches.
         */
        const val MODIFY_REQUEST_CODE = 116
        const val ADD_REQUEST_CODE = 114
    }
}
