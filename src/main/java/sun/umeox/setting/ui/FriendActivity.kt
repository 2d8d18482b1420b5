/*
 * Lists a device's friends and, for an admin, lets a long press delete one after confirmation.
 * initData sets up the delete dialog, the adapter and the view-model observers, then fetches the
 * list. The getFriendsResult observer refills friendsList, deleteResult removes currentFriends
 * from it, and requestCompleted hides the loader. The long-press handler, the dialog callback and
 * the delete observer all share currentFriends.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.DeleteDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetFriends
import sun.umeox.setting.R
import sun.umeox.setting.adapter.FriendsAdapter
import sun.umeox.setting.databinding.FriendActivityBinding
import sun.brasavel.setting.viewmodel.FriendViewModel

import language.LanguageContextHelper

class FriendActivity : BaseActivity<FriendActivityBinding, FriendViewModel>() {
    private var deviceId: String? = null
    private var currentFriends: GetFriends? = null
    private var friendsList: MutableList<GetFriends> = mutableListOf()
    /**
     * When false, no long-press listener is attached and the list is read-only.
     */
    private var isAdmin: Boolean = false

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId").toString()
        if (deviceId!!.isEmpty()) {
            finish()
        }
        isAdmin = bundle?.getBoolean("isAdmin",false) == true
    }

    override fun initView(bundle: Bundle?) {
        binding.friendToolbar.toolbarTitle.text = getString(R.string.setting_friends)
        binding.friendToolbar.toolbarRight.visibility = View.GONE
        binding.friendToolbar.back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        val deleteFriends = DeleteDialog(this)
        deleteFriends.setDelete(object : DeleteDialog.Delete {
            override fun setDelete() {
                showLoading(R.string.loading, true)
                // Deletes the friend chosen by the last long press, using its memberId.
                viewModel.deleteFriends(deviceId!!, currentFriends!!.memberId)
            }

        })
        val friendsAdapter = FriendsAdapter(friendsList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = friendsAdapter
        if (isAdmin) {
            friendsAdapter.setOnItemLongClickListener { _, _, position ->
                deleteFriends.show()
                currentFriends = friendsList[position]
                true // 返回true,自己处理数据 |长按事件
            }
        }
        viewModel.getFriendsResult.observe(this, Observer {
            // A null or empty result leaves the list cleared, so the screen shows no friends.
            friendsList.clear()
            if (it != null && it.isNotEmpty()) {
                // The result list becomes the new backing list and reaches the adapter through
                // setList below.
                friendsList = it as MutableList<GetFriends>
            }
            friendsAdapter.setList(friendsList)

        })
        viewModel.deleteResult.observe(this, Observer {
            if (it != null) {
                // remove matches by equals and drops only the first match. If currentFriends is
                // null, nothing is removed, but the adapter still gets the list again.
                currentFriends?.let { it1 -> friendsList.remove(it1) } // 长按时已指定currentFriends,正常情况下不为空
                friendsAdapter.setList(friendsList)
            }
        })
        showLoading(R.string.loading, true)
        viewModel.getFriendsList(deviceId!!)
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }

}
