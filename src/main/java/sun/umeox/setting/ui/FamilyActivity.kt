/*
 * Lists the family members linked to one device and lets an admin add, edit or delete them. Every
 * change ends in a new getFamilyList call on the view model, and the getFamilyResult observer then
 * replaces the shared list and hands it to the adapter. The requestCompleted observer hides the
 * loading indicator. The click handlers store the chosen member and row in currentFamily and
 * currentPosition, and the delete dialog and the deleteResult observer read them later, so a long
 * press has to come before any delete.
 */
package sun.umeox.setting.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.DeleteDialog
import sun.brasavel.base.event.AddFollowerEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetFamily
import sun.umeox.base.util.LogUtils
import sun.umeox.setting.R
import sun.umeox.setting.adapter.FamilyAdapter
import sun.umeox.setting.databinding.FamilyActivityBinding
import sun.brasavel.setting.viewmodel.FamilyViewModel

import language.LanguageContextHelper

class FamilyActivity : BaseActivity<FamilyActivityBinding, FamilyViewModel>() {
    private val TAG = "FamilyActivity"
    /**
     * Device key taken from the extras. The activity finishes when it is null or empty, and later
     * calls dereference it with !!.
     */
    private var deviceId: String? = null
    /**
     * Backing list for the adapter. Each getFamilyResult replaces it wholesale, and a successful
     * delete removes one entry at currentPosition.
     */
    private var familyMemberList: MutableList<GetFamily> = mutableListOf()
    private var adapter: FamilyAdapter? = null
    private var currentFamily: GetFamily? = null
    /**
     * Stays -1 until an item is tapped or long-pressed in admin mode.
     */
    private var currentPosition: Int = -1
    /**
     * Controls the add button and every item listener. It is false when the extra is missing.
     */
    private var isAdmin: Boolean = false

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        if (deviceId.isNullOrEmpty()){
            finish()
        }
        isAdmin = bundle?.getBoolean("isAdmin", false) == true
    }

    override fun initView(bundle: Bundle?) {
        binding.familyToolbar.toolbarTitle.text = getString(R.string.family)
        if (isAdmin) {
            binding.familyToolbar.toolbarRight.visibility = View.VISIBLE
            // Adding goes through FamilyTypeActivity, which returns RESULT_OK whenever its child
            // screen closes, so the list reloads under REQUEST_ADD_CODE.
            binding.familyToolbar.toolbarRight.setOnClickListener {
                startActivityForResult(
                    Intent(this, FamilyTypeActivity::class.java)
                        .putExtra("deviceId", deviceId), REQUEST_ADD_CODE
                )
            }
        } else {
            binding.familyToolbar.toolbarRight.visibility = View.GONE
        }
        binding.familyToolbar.back.setOnClickListener {
            finish()
        }
        binding.familyRecyclerView.layoutManager = LinearLayoutManager(this)
        // Registering here delivers any sticky AddFollowerEvent to addFollowerEvent straight away;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. The add and modify paths both reload the whole list
        // rather than patching it.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ADD_CODE -> {
                    viewModel.getFamilyList(deviceId!!)
                }
                REQUEST_MODIFY_CODE -> {
                    viewModel.getFamilyList(deviceId!!)
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        val deleteFollower = DeleteDialog(this)
        deleteFollower.setDelete(object : DeleteDialog.Delete {
            override fun setDelete() {
                showLoading(R.string.loading, true)
                // 类型4为设备联系人，其余为关注者
                when (currentFamily!!.type) {
                    // Device contacts are deleted by their numeric id as text, and every other
                    // type by memberId. Both use the currentFamily chosen by the last long press.
                    4 -> {
                        // 这里执行删除当前联系人
                        viewModel.brasavelDeleteContact(deviceId!!,currentFamily!!.id.toString())
                    }
                    else -> {
                        viewModel.brasavelDeleteFollowers(deviceId!!, currentFamily!!.memberId)
                    }
                }

            }
        })
        adapter = FamilyAdapter(familyMemberList)
        binding.familyRecyclerView.adapter = adapter
        if (isAdmin) {
            // A tap does something only for type 4 members; rows of other types open nothing.
            adapter?.setOnItemClickListener { ad, view, position ->
                currentFamily = familyMemberList[position]
                currentPosition = position
                if (currentFamily!!.type == 4) {
                    // 这里执行编辑设备当前指定号码
                    startActivityForResult(
                        Intent(this, ModifyFamilyActivity::class.java)
                            .putExtra("deviceId", deviceId)
                            .putExtra("familyInfo", currentFamily),
                        REQUEST_MODIFY_CODE
                    )
                }
            }

            // Returning true consumes the long press even when the dialog is not shown for an
            // admin.
            adapter?.setOnItemLongClickListener { _, _, p ->
                currentFamily = familyMemberList[p]
                currentPosition = p
                // 类型0为管理员，不可删除
                if (currentFamily!!.type != 0) {
                    deleteFollower.show()
                }
                true
            }
        }
        // This is the one place that hides the indicator shown before the initial load, deletes
        // and modify reloads.
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })
        viewModel.deleteResult.observe(this, Observer {
            // Removal goes by the stored row index, so the list must not be reloaded between the
            // long press and this result. The dialog only exists in admin mode, so currentPosition
            // is set by the time this runs.
            familyMemberList.removeAt(currentPosition)
            adapter?.setList(familyMemberList)

        })
        viewModel.getFamilyResult.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            familyMemberList.clear()
            // clear() empties the old list object first. The new list from the result then becomes
            // the list handed to the adapter below.
            familyMemberList = it as MutableList<GetFamily>
            if (familyMemberList.size > 1) {
                // sortBy is stable, so members of the same type keep their server order. For
                // example, types 4, 0, 2 become 0, 2, 4.
                familyMemberList.sortBy { member ->                     // 按类型排序，管理员排在第一个
                    member.type
                }
            }
            adapter?.setList(familyMemberList)

        })
        // A non-null modify result shows the loader and reloads the list; a null one is ignored.
        viewModel.modifyFamilyResult.observe(this, Observer {
            if (it == null){
                return@Observer
            }
            showLoading(R.string.loading, true)
            viewModel.getFamilyList(deviceId!!)
        })
        showLoading(R.string.loading, true)
        viewModel.getFamilyList(deviceId!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Because the subscription is sticky, an event posted before registration is still received,
     * and it reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun addFollowerEvent(event: AddFollowerEvent) {
        LogUtils.d("addFollowerEvent", "addFollowerEvent")
        if (deviceId != null) {
            viewModel.getFamilyList(deviceId!!)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }

    companion object {
        /**
         * Both codes are checked only in onActivityResult, where they lead to the same reload.
         */
        const val REQUEST_ADD_CODE = 129
        const val REQUEST_MODIFY_CODE = 128
    }
}
