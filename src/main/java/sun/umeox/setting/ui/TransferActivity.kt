/*
 * Shows the followers of one device and lets the user pass the admin role to one of them.
 * initParmas must set the lateinit deviceId before initData runs, because initData wires the list,
 * the confirm dialog and three view model observers and then requests the follower list with it.
 * Tapping a row whose type is not 0 stores it as currentFollower and opens the dialog. The
 * dialog's confirm callback sends the transfer. A "success" result notifies other screens, returns
 * RESULT_OK and closes the screen.
 */
package sun.umeox.setting.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.dialog.TransferDialog
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetFollower
import sun.umeox.setting.R
import sun.umeox.setting.adapter.TransferAdapter
import sun.umeox.setting.databinding.TransferActivityBinding
import sun.brasavel.setting.viewmodel.TransferViewModel
import language.LanguageContextHelper

class TransferActivity : BaseActivity<TransferActivityBinding, TransferViewModel>(),
    TransferDialog.ConfirmOnclickListener {

    private lateinit var deviceId: String
    /**
     * Shared by the click handler and the list observer; the observer replaces it, so taps always
     * index into the list most recently given to the adapter.
     */
    private var followerList: MutableList<GetFollower> = mutableListOf()
    /**
     * Set by a row tap just before the dialog opens, and read by ConfirmOnclickListener to pick
     * the new admin.
     */
    private var currentFollower: GetFollower? = null
    private var dialog: TransferDialog? = null

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.onAttach(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.transferToolbar.toolbarTitle.text = getString(R.string.setting_transfer)
        binding.transferToolbar.toolbarRight.visibility = View.GONE
        binding.transferToolbar.back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Any finished request hides the spinner, whether it loaded followers or ran the transfer.
        viewModel.requestCompleted.observe(this) {
            showLoading(0, false)
        }

        followerList.clear()
        val adapter = TransferAdapter(followerList)
        binding.transfer.layoutManager = LinearLayoutManager(this)
        binding.transfer.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            currentFollower = followerList[position]
            // Rows of type 0 cannot be chosen, so tapping them does nothing.
            if (currentFollower!!.type == 0) {
                return@setOnItemClickListener
            }
            dialog!!.setSubtitle(followerList[position].name)
            dialog!!.show()
        }
        // Created before initData returns, so it exists before any row can be tapped and the !!
        // calls on it hold.
        dialog = TransferDialog(this)
        dialog!!.setConfirmOnclickListener(this)
        viewModel.getFollowerResult.observe(this) {
            if (it != null && it.isNotEmpty()) {
                followerList.clear()
                followerList = it as MutableList<GetFollower>
                if (followerList.size > 1) {
                    // Ascending by type, so type 0 rows come first: types 2, 0, 1 become 0, 1, 2.
                    followerList.sortWith { follower1, follower2 -> follower1.type.compareTo(follower2.type) }
                }
                adapter.setList(followerList)
            }
        }
        viewModel.transferResult.observe(this) {
            // The dialog closes for every result; only "success" goes on to notify and finish.
            dialog!!.dismiss()
            if (it == "success") {
                val event = UpdateDeviceListEvent()
                event.event = "changePer"
                EventBus.getDefault().post(event)

                //刷新列表
                val intent = Intent().apply {
                    action = "action_mimo_modify_device_event"
                    putExtra("mimo_broadcast_key", 0x00010008)
                }
                sendBroadcast(intent)

                // Hands the launching intent back as the result data.
                setResult(Activity.RESULT_OK, this.intent)
                finish()
            }
        }
        showLoading(R.string.loading, true)
        viewModel.getFollowerList(deviceId, true)
    }

    override fun initParmas(parmas: Bundle?) {
        // Every request on this screen is keyed by this id.
        deviceId = parmas?.getString("deviceId").toString()
        if (deviceId.isEmpty()) {
            finish()
        }
    }

    override fun ConfirmOnclickListener() {
        showLoading(R.string.loading, true)
        // currentFollower was set by the tap that opened the dialog.
        viewModel.transferAdmin(deviceId, currentFollower!!.memberId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is closed here so it is not left showing after the activity is destroyed.
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

}
