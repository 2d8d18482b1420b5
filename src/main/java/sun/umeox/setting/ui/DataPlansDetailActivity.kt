/*
 * Shows a static data plans detail screen with only a titled toolbar and a back button that
 * finishes the activity; it reads no extras and loads no data, so PlaceHolderViewModel serves as
 * its view model.
 */
package sun.umeox.setting.ui

import android.os.Bundle
import android.view.View
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.umeox.setting.R
import sun.umeox.setting.databinding.DataPlansDetailActivityBinding

class DataPlansDetailActivity :
    BaseActivity<DataPlansDetailActivityBinding, PlaceHolderViewModel>() {
    override fun initView(bundle: Bundle?) {
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.toolbarTitle.text = getString(R.string.data_plans_detail)
        binding.toolbar.back.setOnClickListener {
            finish()
        }
    }

    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {}

    override fun initData() {}
}
