/*
 * Lets the user edit a single label and returns it to the caller as the "label" extra with
 * RESULT_OK. An existing label from the "modifyLabel" extra is shown first. Saving is refused with
 * a toast while the recorded length is zero.
 */
package sun.brasavel.map

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.brasavel.base.util.ToastUtil
import sun.umeox.map.databinding.SafeLabelActivityBinding

class SafeLabelActivity : BaseActivity<SafeLabelActivityBinding, PlaceHolderViewModel>(){

    private var modifyLabel: String? =null
    /**
     * Only the text watcher updates this, so it counts a prefilled label only if that text is set
     * after the watcher is attached. Typing "Home" sets it to 4.
     */
    private var inputLength = 0

    override fun initData() {
        if (modifyLabel.isNullOrEmpty()==false){
            binding.setLabel.setText(modifyLabel)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.labelToolbar.toolbarTitle.text =getString(R.string.babel)

        binding.labelToolbar.back.setOnClickListener {
            finish()
        }
        binding.labelToolbar.toolbarRight.setOnClickListener {
            if (inputLength==0){
                ToastUtil.showLongToast(getString(R.string.at_least_one_label))
            }else{
                val intent = Intent()
                // The text is returned as typed, without trimming.
                intent.putExtra("label", binding.setLabel.getEditText().text.toString() )
                this.setResult(RESULT_OK,intent)
                finish()
            }
        }

        binding.setLabel.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                inputLength = s!!.length
            }
        })

    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(intent: Bundle?) {
        modifyLabel = intent?.getString("modifyLabel")
    }


}
