/*
 * Handles the email registration step. The user asks for a code sent to the email passed in, types
 * it with a password entered twice, and registers, after which the screen signs in by itself.
 * Clicks build request objects for the presenter, which answers through the VerifyContract.View
 * callbacks. A successful register calls login, and a successful login stores the email and token,
 * saves login info and uploads push registration data. The send-button timer is shared by
 * initView, onClick and the send-success callback.
 */
package sun.brasavel.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.countdown.VerifyCodeTimer
import java.util.TimeZone
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.user.contract.VerifyContract
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.presenter.VerifyPresenter
import sun.brasavel.base.user.request.LoginRequest
import sun.brasavel.base.user.request.RegisterRequest
import sun.brasavel.base.user.request.SendCodeRequest
import sun.brasavel.base.user.request.UploadPushInfoRequest
import sun.brasavel.base.util.AppUtil
import sun.brasavel.base.util.ClearTextListener
import sun.brasavel.base.util.ContextHolder
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.ui.databinding.AppActivityVerificationlBinding
import viewmodel.VerifyViwModel

class VerifyActivity : BaseActivity<AppActivityVerificationlBinding, VerifyViwModel>(), View.OnClickListener,
    VerifyContract.View {
    private var email: String? = null
    private lateinit var timeCountUtil: VerifyCodeTimer

    override fun initParmas(bundle: Bundle?) {
        // Needs a non-null bundle with an "email" string: bundle!! throws on a null bundle and the
        // cast throws if the key is missing.
        email = bundle!!.getString("email") as String
    }

    override fun initData() {
        binding.header.backBtn.setOnClickListener(this)
        binding.registerBtn.setOnClickListener(this)
        binding.sendBtn.setOnClickListener(this)
    }

    override fun initView(bundle: Bundle?) {
        binding.header.titleTv.text = resources.getString(R.string.register_title1)
        // This text view is the only source of the account used by send, register and login below.
        binding.verificationEmailTv.text = email!!
        ClearTextListener(binding.verificationCodeEt, binding.verificationCodeClear)
        ClearTextListener(binding.passwordEt, binding.passwordEtClear)
        ClearTextListener(binding.confirmPasswordEt, binding.confirmPasswordEtClear)
        // The constant is multiplied by 1000 to match the 60000 ms default. For example, 25 gives
        // a 25000 ms timer that starts at once with the button disabled, while 0 gives a 60000 ms
        // timer that waits for a send.
        if (Constant.VERIFY_COUNT_DOWN ==0L){
            timeCountUtil = VerifyCodeTimer(this, binding.sendBtn,  60000)
        }else{
            binding.sendBtn.isEnabled = false
            timeCountUtil = VerifyCodeTimer(this, binding.sendBtn,  Constant.VERIFY_COUNT_DOWN * 1000)
            timeCountUtil.start()
        }
        setListener()
    }

    /**
     * Each call builds a new VerifyPresenter bound to this view and attaches it, so every request
     * below goes through its own instance.
     */
    override fun getPresenter(): VerifyPresenter {
        var presenter = VerifyPresenter(this)
        presenter.attach(this)
        return presenter
    }

    override fun showLoading(show: Boolean, index: Int) {
        // Passes the arguments on in (index, show) order to the overload that takes the index
        // first.
        showLoading(index, show)
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_btn -> finish()
            R.id.send_btn -> {
                binding.sendBtn.let {
                    // A fresh 60000 ms timer replaces the one from initView, so a resend counts a
                    // full minute. It only starts in sendVeriﬁcationCodeSuccessful, so a failed
                    // send starts no countdown.
                    timeCountUtil = VerifyCodeTimer(this, it, 60000)
                }
                sendVeriﬁcationCode()
            }
            R.id.register_btn -> {
                if (checkSubmit()) {
                    register()
                }
            }
        }
    }


    private fun sendVeriﬁcationCode() {
        val request = SendCodeRequest()
        // The account is the displayed email, not an editable field. Both type fields are fixed at
        // 1.
        request.account = binding.verificationEmailTv.text.toString()
        request.type = 1
        request.accountType = 1
        getPresenter().sendVeriﬁcationCode(request)
    }

    private fun register() {
        val request = RegisterRequest()
        request.account = binding.verificationEmailTv.text.toString()
        request.code = binding.verificationCodeEt.text.toString()
        // Only the first password is sent; the confirmation is checked locally in checkSubmit.
        request.password = binding.passwordEt.text.toString()
        getPresenter().register(request)
    }

    /**
     -若验证码无效
     - 若密码过短
     - 若两次密码不同
     */
    private fun checkSubmit(): Boolean {
        // Checks run in order and stop at the first failure, each with its own toast. For example,
        // code "12345" fails the length-6 check, and password "abc12345" (8 chars) passes the
        // length check.
        if (StringUtils.isEmpty(binding.verificationCodeEt.text.toString())) {
            ToastUtil.showShortToast(R.string.commond_tf_code)
            return false
        }
        if (binding.verificationCodeEt.text.toString().length != 6) {
            ToastUtil.showShortToast(R.string.toast_error_verify)
            return false
        }
        if (StringUtils.isEmpty(binding.passwordEt.text.toString())) {
            ToastUtil.showShortToast(R.string.commond_tf_password)
            return false
        }
        if (binding.passwordEt.text.toString().length < 8) {
            ToastUtil.showShortToast(R.string.toast_error_password)
            return false
        }
        if (StringUtils.isEmpty(binding.confirmPasswordEt.text.toString())) {
            ToastUtil.showShortToast(R.string.register_confirmPW)
            return false
        }
        if (binding.confirmPasswordEt.text.toString().length < 8) {
            ToastUtil.showShortToast(R.string.toast_error_password)
            return false
        }
        // The comparison is case-sensitive, so "Abc12345" and "abc12345" fail here.
        if (!binding.passwordEt.text.toString().equals(binding.confirmPasswordEt.text.toString(),ignoreCase = false)) {
            ToastUtil.showShortToast(R.string.toast_error_confirmPw)
            return false
        }
        return true
    }

    override fun sendVeriﬁcationCodeSuccessful(result: Any?) {
        // The countdown begins only after the presenter confirms the code was sent.
        timeCountUtil.start()
    }

    override fun sendVeriﬁcationCodeFailure(msg: String) {
        ToastUtil.showShortToast(msg)
    }

    override fun registerSuccessful(info: UserInfo?) {
        ToastUtil.showShortToast(R.string.toast_success_register)
        // Signs in with the same email and password still in the fields, with no separate login
        // screen.
        login()
    }

    override fun registerFailure(msg: String) {
        ToastUtil.showShortToast(msg)
    }

    private fun login() {
        val request = LoginRequest()
        request.account = binding.verificationEmailTv.text.toString()
        request.password = binding.passwordEt.text.toString()
        getPresenter().login(request)
    }

    override fun loginSuccessful(info: LoginInfo?) {
        // The email is saved even when info is null. The token, login info and push upload need a
        // non-null info.
        MiMoPreferencesUtils.setParam(this@VerifyActivity, "login_email", binding.verificationEmailTv.text.toString())
        info?.let {
            MiMoPreferencesUtils.setParam(this@VerifyActivity, "access_token", it.accessToken)
            LoginUtils.instance.saveLoginInfo(info)
            uploadPushInfo(it.accessToken)
        }
    }

    override fun loginFailure(msg: String) {
        ToastUtil.showShortToast(msg)
    }

    override fun resetPasswordSuccessful(info: UserInfo?) {
    }

    override fun resetPasswordFailure(msg: String) {
    }


    private fun setListener() {
        // A line break typed or pasted into the code field is removed and focus moves to the
        // password field with the cursor at its end. The setText call runs this watcher again, but
        // the cleaned text has no line breaks, so it stops there.
        binding.verificationCodeEt.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(editable: Editable) {
                val st:String =editable.toString()
                if(st.indexOf("\r")>=0||st.indexOf("\n")>=0){
                    binding.verificationCodeEt.setText(st.replace("\r", "").replace("\n", ""))
                    binding.passwordEt.requestFocus()
                    binding.passwordEt.setSelection(binding.passwordEt.text!!.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Same handling for the password field, moving focus on to the confirmation field.
        binding.passwordEt.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(editable: Editable) {
                val st: String = editable.toString()
                if(st.indexOf("\r")>=0||st.indexOf("\n")>=0){
                    binding.passwordEt.setText(st.replace("\r", "").replace("\n", ""))
                    binding.confirmPasswordEt.requestFocus()
                    binding.confirmPasswordEt.setSelection(binding.confirmPasswordEt.text!!.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun uploadPushInfoSuccessful(msg: Any) {
    }

    override fun uploadPushInfoFailure(msg: String) {
    }

    private fun uploadPushInfo(accessToken :String){
        val request = UploadPushInfoRequest()
        request.clientId = "22085680"
        // The version is read through the application context from ContextHolder rather than this
        // activity.
        request.clientVersion =  AppUtil.getVersionName(ContextHolder.getContext())
        request.clientRegId = AppUtil.uniquePsuedoID
        request.pushType = 0
        request.pushRegId = ""
        // TimeZone.getDefault().id gives a region ID such as "Europe/Paris".
        request.timeZone = TimeZone.getDefault().id
        request.locale = AppUtil.getLanguage()
        request.accessToken = accessToken
        getPresenter().uploadPushInfo(request)
    }
}
