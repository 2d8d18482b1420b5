/*
 * Shows the child devices loaded by the view model so one can be picked for binding. The bind code
 * received in the extras is kept in bingCode. When a device is picked, the code and that device's
 * info are forwarded to BindExistingInfoActivity, and this screen then finishes.
 */
package sun.umeox.setting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.umeox.setting.R
import sun.umeox.setting.adapter.SelectFollowerAdapter
import sun.umeox.setting.databinding.ActivitySelectFollowBinding
import sun.brasavel.setting.viewmodel.SelectFollowerViewModel

class SelectFollowerActivity :
    BaseActivity<ActivitySelectFollowBinding, SelectFollowerViewModel>() {

    var bingCode: String? = null
    override fun initData() {
        showLoading(R.string.loading, true)
        viewModel.brasavelGetChildList()
        // LiveData delivers its latest value to a newly active observer, so a result posted before
        // observe runs is still shown. A null result leaves the list empty with loading hidden.
        viewModel.getListResult.observe(this, Observer {
            showLoading(0, false)
            if (null != it) {
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                val selectAdapter = SelectFollowerAdapter(it as MutableList<GetDeviceInfo>)
                binding.recyclerView.adapter = selectAdapter
                // Inside this listener, "it" is the loaded list from the observer, so position
                // indexes the same list the adapter shows. Calling finish removes this picker from
                // the back stack.
                selectAdapter.setOnItemClickListener { _, _, position ->
                    val intent = Intent(this, BindExistingInfoActivity::class.java)
                    intent.putExtra("bindCode", bingCode)
                    intent.putExtra("bindExistingInfo", it[position])
                    startActivity(intent)
                    finish()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.also {
            it.toolbarRight.visibility = View.GONE
            it.toolbarTitle.text = getString(R.string.baby)
            it.back.setOnClickListener { this.finish() }
        }

    }

    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(parms: Bundle?) {
        // Null when absent, and forwarded unchanged to the next screen.
        bingCode = parms?.getString("bindCode")
    }
}
