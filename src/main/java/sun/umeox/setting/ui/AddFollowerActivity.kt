/*
 * Invites a follower to a device by email address. The device id comes from the extras, and the
 * screen closes if it is absent. Save checks that the address is non-empty and well formed before
 * it calls addFollowerByAccount. A "success" result broadcasts an event, returns RESULT_OK and
 * closes the screen.
 */
package sun.umeox.setting.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.event.AddFollowerEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.util.CommonUtils
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.base.widget.CommonEditText
import sun.umeox.setting.R
import sun.umeox.setting.databinding.AddFollowerActivityBinding
import sun.brasavel.setting.viewmodel.FollowerViewModel

class AddFollowerActivity: BaseActivity<AddFollowerActivityBinding, FollowerViewModel>() {

    /**
     * Required by the save call, which unwraps it with !!.
     */
    private var deviceId:String? = null
    override fun initData() {
        viewModel.addResult.observe(this, object : Observer<String?> {
            override fun onChanged(result:String?) {
                showLoading(0,false)
                // Only the exact string "success" counts; any other result just closes the loading
                // and keeps the screen open.
                if (result == "success"){
                    // Posts on the default EventBus for any registered subscriber, in addition to
                    // the result code set for the caller.
                    EventBus.getDefault().post(AddFollowerEvent())
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
        binding.email.addTextChangedListener(object : CommonEditText.CommonTextWatcher {
            override fun afterTextChanged(editable:Editable?) {
                // The enabled background is applied only here and nothing resets it, so the click
                // handler checks for emptiness on its own.
                if (editable!!.isNotEmpty()){
                    binding.saveButton.setBackgroundResource(R.drawable.amigo_button_enable_background)
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(extras: Bundle?) {
        deviceId = extras?.getString("deviceId")
        // finish does not stop this method; the early close is what keeps the later deviceId!!
        // from running.
        if (deviceId==null){
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.followerToolbar.toolbarTitle.text = getString(R.string.invite_follower)
        binding.followerToolbar.toolbarRight.visibility = View.GONE
        binding.followerToolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v:View?) {
                finish()
            }
        })

        binding.saveButton.setOnClickListener {
            val email = binding.email
            val value = email.text.toString()
            // Example: "" shows the no-email toast, "abc" fails the format check and shows the
            // email-error toast, and a valid address shows loading and sends the request.
            if (value.isNotEmpty()){
                if (CommonUtils.checkEmailFormat(value)){
                    showLoading(R.string.loading,true)
                    viewModel.addFollowerByAccount(value,deviceId!!)
                }else{
                    ToastUtil.showShortToast(getString(R.string.toast_error_eamil))
                }
            }else{
                ToastUtil.showShortToast(getString(R.string.no_email))
            }
        }
    }
}
