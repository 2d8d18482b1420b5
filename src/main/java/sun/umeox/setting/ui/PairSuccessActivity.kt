/*
 * Shown after pairing; it needs a bind code from the "bindCode" extra and finishes when that extra
 * is missing. On start it shows a loading dialog and asks LinkExistingModel for the child list.
 * When getListResult emits, the dialog is hidden and the next button is wired to
 * AddNewProfileActivity for a null or empty list, or to AddExistingProfileActivity otherwise. Both
 * targets receive the bind code. Until the first emission, this class sets no listener on the next
 * button.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.util.LogUtils
import sun.umeox.setting.R
import sun.umeox.setting.databinding.PairSuccessActivityBinding
import sun.brasavel.setting.viewmodel.LinkExistingModel
import language.LanguageContextHelper

/**
 * 配对成功
 */
class PairSuccessActivity : BaseActivity<PairSuccessActivityBinding, LinkExistingModel>() {
    private var bingCode: String? = null
    override fun getPresenter(): BasePresenter? = null


    override fun initParmas(bundle: Bundle?) {
        bingCode = bundle?.getString("bindCode")
        LogUtils.d("bingCode = $bingCode","PairSuccessActivity")
        if(bingCode==null)
            finish()
    }
    /**
     * 从服务器获取数据
     */
    private fun requestDataFromServer() {
        // The dialog opened here is closed in the getListResult observer.
        showLoading(R.string.loading,true)
        viewModel.brasavelGetChildList()
    }

    override fun initData() {
        requestDataFromServer()
        dataObserver()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener { finish() }
        binding.toolbar.toolbarTitle.text = getString(R.string.pairing_success)
    }

    /**
     * 数据监听
     */
    private fun dataObserver() {
        // Each emission replaces the button's listener, so the latest list decides which page
        // opens.
        viewModel.getListResult.observe(this, { list ->
            showLoading(0,false)
            // 当前没有已有配置文件，跳转于添加新配置文件页面
            if (list == null || list.isEmpty()) {
                binding.nextButton.setOnClickListener {
                    startActivity(Intent(this, AddNewProfileActivity::class.java)
                        .putExtra("bindCode",bingCode));
                }

            } else {
                binding.nextButton.setOnClickListener {
                    startActivity(Intent(this, AddExistingProfileActivity::class.java)
                        .putExtra("bindCode",bingCode));
                }
            }
        })
    }

    /**
     * Same language hook as the other pages: it is applied after super sets the base context.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }
}
