/*
 * Lets the user enter one label, prefilled from the "modifyLabel" extra when it is non-empty, and
 * hands it back to the caller as the "label" extra with RESULT_OK. A TextWatcher keeps inputLength
 * equal to the edit text's length. The toolbar's right button reads that count: zero or more than
 * 8 characters shows a toast and keeps the page open, anything else returns the text.
 */
package sun.umeox.setting.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.util.ToastUtil
import sun.umeox.setting.R
import sun.umeox.setting.databinding.LabelActivityBinding
import sun.brasavel.setting.viewmodel.LabelViewModel

/**
 * 设置标签设置页面
 */
class LabelActivity : BaseActivity<LabelActivityBinding, LabelViewModel>() {
    /**
     * Character count of the edit text, written only in afterTextChanged and read by the save
     * button instead of measuring the text itself.
     */
    private var inputLength = 0
    private var modifyLabel: String? = null//修改的标签
    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {
        bundle?.let {
            modifyLabel = it.getString("modifyLabel")
        }
    }

    override fun initData() {
        modifyLabel?.let {
            // It is already non-null inside let, so this only skips an empty string and leaves the
            // field blank.
            if (!it.isNullOrEmpty()) {
                binding.setLabel.setText(modifyLabel)
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.labelToolbar.toolbarTitle.text = getString(R.string.babel)
        binding.labelToolbar.back.setOnClickListener { finish() }
        binding.labelToolbar.toolbarRight.setOnClickListener {
            if (inputLength == 0) {
                ToastUtil.showLongToast(getString(R.string.at_least_one_label))
                return@setOnClickListener
            }
            //检测输入内容的长度
            if (inputLength > 8) {
                // The limit is inclusive: 8 characters are accepted, 9 show this toast.
                ToastUtil.showLongToast(getString(R.string.content_restrictions))
                return@setOnClickListener
            }
            // Only reached with 1 to 8 characters; the text is read from the edit text at click
            // time.
            val intent =
                Intent().putExtra("label", binding.setLabel.editText.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.setLabel.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                inputLength = s.length
            }
        })

    }
}
