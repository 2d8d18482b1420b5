/*
 * Runs an account registration screen. Text watchers on six input fields track which fields are
 * filled and recolour the register button. A verification-code button sends a code request for the
 * typed email and starts a 60-second countdown. The register button validates every field before
 * posting a RegisterRequest. Replies come back through the RegisterViewModel's LiveData, and
 * initDataResultObserver turns them into loading, button and finish behaviour. On a successful
 * registration the typed email and password are handed back to the caller as result extras.
 */
package sun.brasavel.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import app.callback.RegisterCallback
import callback.SendCodeCallback
import app.countdown.DelegatingCountDownTimer
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.RegisterRequest
import sun.brasavel.base.user.request.SendCodeRequest
import sun.umeox.base.util.CommonUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.base.widget.CommonEditText.CommonTextWatcher
import sun.brasavel.ui.databinding.AmigoRegistActivityBinding
import viewmodel.RegisterViewModel

class AmigoRegisterActivity : BaseActivity<AmigoRegistActivityBinding, RegisterViewModel>(), DelegatingCountDownTimer.TimerCallback {
    /**
     * Each has* flag mirrors one input's state as last seen by its text watcher. setSubmitEnable
     * reads all six flags, so one stale flag keeps the register button showing its disabled
     * background.
     */
    private var hasUserName = false
    private var hasEmail = false
    private var hasPassword = false
    private var hasVerifyCode = false
    private var hasPhone = false
    private var hasPasswordAgain = false
    /**
     * These are snapshots of the field texts, taken in checkRegister. The registerResult observer
     * reads email and password again to fill the result extras, so both must keep their
     * submit-time values until the reply arrives.
     */
    private var userName: String? = null
    private var email: String? = null
    private var password: String? = null
    private var verCode: String? = null
    private var contactPhone: String? = null

    /**
     * Created in initView with this activity as listener. It is null before that, which the safe
     * calls in the sendCodeResult observer, the code-button handler and onDestroy tolerate.
     */
    private var downTimer: DelegatingCountDownTimer? = null
    /**
     * The countdown lasts 60000 ms with a tick every 1000 ms, so the code button shows a seconds
     * count until onFinish restores it.
     */
    private val MILLIS_IN_FUTURE: Long = 60000
    private val COUNT_DOWN_INTERVAL: Long = 1000

    /**
     * Checks the fields in a fixed order and stops at the first failure with its own toast, so
     * only one message shows per tap. For example, a five-character password passes the empty
     * check but fails the 6 to 20 length check. It validates independently of the has* flags,
     * which only drive the button background.
     */
    private fun checkRegister() {
        userName = binding.registerUserName.text.toString()
        email = binding.registerEmail.text.toString()
        password = binding.registerPassword.text.toString()
        val password2 = binding.registerPasswordAgain.text.toString()
        verCode = binding.registerCode.text.toString()
        contactPhone = binding.registerPhone.text.toString()

        if (userName.isNullOrEmpty()) {
            ToastUtil.showShortToast(getString(R.string.no_username))
            return
        }

        if (email.isNullOrEmpty()) {
            ToastUtil.showShortToast(getString(R.string.no_email))
            return
        }

        if (verCode.isNullOrEmpty()) {
            ToastUtil.showShortToast(getString(R.string.commond_tf_code))
            return
        }

        if (password.isNullOrEmpty()) {
            ToastUtil.showShortToast(getString(R.string.commond_tf_password))
            return
        }

        if (password!!.length < 6 || password!!.length > 20) {
            ToastUtil.showShortToast(getString(R.string.password_limit))
            return
        }

        if (contactPhone.isNullOrEmpty()) {
            ToastUtil.showShortToast(getString(R.string.no_phone))
            return
        }

        // Compared last, so a mismatch is reported only once every other field is valid.
        if (password2 != password) {
            ToastUtil.showShortToast(getString(R.string.twice_do_not_match))
            return
        }

        // Disabling the button blocks repeat submits while the request is pending; the
        // registerResult observer enables it again whatever the outcome.
        binding.amigoRegisterNow.isEnabled = false
        showLoading(R.string.loading, true)
        showLoading(R.string.loading, true)
        val request = RegisterRequest()
        request.account = email!!
        request.password = password!!
        request.code = verCode!!
        request.nickname = userName!!
        request.contactPhone = contactPhone!!
        // The reply is delivered through RegisterCallback into the view model, whose LiveData the
        // observers in initDataResultObserver react to.
        LoginApi.instance.register(viewModel.getApplication<Application>(), request, RegisterCallback(viewModel))
    }

    private fun initDataResultObserver() {
        // Any loading emission hides the progress dialog, whatever value it carries.
        viewModel.loading.observe(this, Observer {
            showLoading(0, false)
        })

        // A reply other than "success" stops the countdown early and restores the resend label and
        // the enabled button, so the user can retry at once.
        viewModel.sendCodeResult.observe(this, Observer {
            if (it != "success")
            {
                downTimer?.cancel()
                binding.registerCode?.rightButton?.setText(R.string.resend_code)
                setVerificationBtnEnable(true)
            }
        })

        // On "success" the email and password captured at submit are handed back with RESULT_OK
        // and the screen closes. Any other value is shown to the user as the toast text.
        viewModel.registerResult.observe(this, Observer {
            binding.amigoRegisterNow.isEnabled = true
            if (it == "success") setResult(Activity.RESULT_OK,
                Intent().putExtra("userEmail",email)
                .putExtra("userPassword",password)
            ).also { finish() } else ToastUtil.showLongToast(it)
        })

        viewModel.accountExistResult.observe(this, Observer {
            if (it.isAccountExist){
            }
        })
    }

    /**
     * Each watcher recomputes its flag from the field's whole current text on every change rather
     * than from the change arguments.
     */
    private fun initTextWatcher() {
        binding.registerUserName.addTextChangedListener(object : CommonTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.registerUserName.text.isNotEmpty()) {
                    hasUserName = true
                    setSubmitEnable()
                } else {
                    hasUserName = false
                    setSubmitEnable()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })

        binding.registerEmail.addTextChangedListener(object : CommonTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only non-emptiness is tracked here; the email format is checked when the code
                // button is pressed.
                if (binding.registerEmail.text.isNotEmpty()) {
                    hasEmail = true
                    setSubmitEnable()
                } else hasEmail = false
            }

            override fun afterTextChanged(editable: Editable?) {
                // Runs after each email edit, so clearing the field disables the code button and
                // typing into it enables the button again.
                setVerificationBtnEnable(hasEmail)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })

        binding.registerCode.addTextChangedListener(object : CommonTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.registerCode.text.isNotEmpty()) {
                    hasVerifyCode = true
                    setSubmitEnable()
                } else {
                    hasVerifyCode = false
                    setSubmitEnable()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })

        binding.registerPassword.addTextChangedListener(object : CommonTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Uses the same 6 to 20 bounds as checkRegister, so the button looks enabled only
                // for a length that will pass that check. For example, 21 characters sets the flag
                // false.
                hasPassword = binding.registerPassword.text.length in 6..20
                setSubmitEnable()
            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })

        // 设置字体
        val mTf = Typeface.createFromAsset(assets, "fonts/gotham_rounded_bold.ttf")
        // Toggles on the button's own selected state, swapping the icon and the input type
        // together. The typeface loaded once from assets is shared with the confirm field's
        // toggle.
        binding.registerPassword.rightButton.setOnClickListener { view ->
            if (view.isSelected) {
                view.isSelected = false
                view.setBackgroundResource(R.drawable.ic_amigo_password_visible)
                binding.registerPassword.editText.inputType = 129
            } else {
                view.isSelected = true
                view.setBackgroundResource(R.drawable.ic_amigo_password_gone)
                binding.registerPassword.editText.inputType = 144
            }
            binding.registerPassword.editText.setSelection(binding.registerPassword.text.length) // 光标位置
            binding.registerPassword.editText.typeface = mTf // 设置字体
        }

        binding.registerPasswordAgain.addTextChangedListener(object : CommonTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only the length is tracked here; whether it equals the first password is checked
                // in checkRegister.
                hasPasswordAgain = binding.registerPasswordAgain.text.length in 6..20
                setSubmitEnable()
            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
        // Same toggle as the password field, with its own selected state, so each field's
        // visibility switches independently.
        binding.registerPasswordAgain.rightButton.setOnClickListener { view ->
            if (view.isSelected) {
                view.isSelected = false
                view.setBackgroundResource(R.drawable.ic_amigo_password_visible)
                binding.registerPasswordAgain.editText.inputType = 129
            } else {
                view.isSelected = true
                view.setBackgroundResource(R.drawable.ic_amigo_password_gone)
                binding.registerPasswordAgain.editText.inputType = 144
            }
            binding.registerPasswordAgain.editText.setSelection(binding.registerPasswordAgain.text.length) // 光标位置
            binding.registerPasswordAgain.editText.typeface = mTf // 设置字体
        }

        binding.registerPhone.addTextChangedListener(object : CommonTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.registerPhone.text.isNotEmpty()) {
                    hasPhone = true
                    setSubmitEnable()
                } else {
                    hasPhone = false
                    setSubmitEnable()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
    }

    /**
     * Changes only the background, so the button stays clickable in both states and checkRegister
     * still has to reject incomplete input.
     */
    private fun setSubmitEnable() {
        if (hasUserName && hasEmail && hasVerifyCode && hasPassword && hasPhone && hasPasswordAgain) binding.amigoRegisterNow.setBackgroundResource(R.drawable.amigo_button_enable_background) else binding.amigoRegisterNow.setBackgroundResource(
                R.drawable.amigo_button_unable_background
        )
    }

    /**
     * Sets the enabled state and the matching background together so the code button never looks
     * clickable while disabled.
     */
    private fun setVerificationBtnEnable(enable: Boolean) {
        if (enable) {
            binding.registerCode.rightButton.isEnabled = true
            binding.registerCode.rightButton.setBackgroundResource(R.drawable.amigo_button_enable_background)
        } else {
            binding.registerCode.rightButton.isEnabled = false
            binding.registerCode.rightButton.setBackgroundResource(R.drawable.amigo_button_unable_background)
        }
    }

    override fun initData() {
        initDataResultObserver()
        binding.amigoRegisterNow.setOnClickListener { checkRegister() }
        // Finishing here never calls setResult, so the caller gets the default cancelled result
        // with no extras.
        binding.toolbar.toolbarBack.setOnClickListener {
            finish()
        }
    }

    override fun initParmas(params: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.toolbarTitle.text = getText(R.string.register_title1)
        binding.toolbar.toolbarRight.visibility = View.GONE
        // The activity is the timer listener, so onTick and onFinish update the code button label
        // and state.
        downTimer = DelegatingCountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL).apply {
            listener = this@AmigoRegisterActivity
        }
        initTextWatcher()
        setCommonEditTextRightListener()
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Cancelling the timer stops further tick and finish callbacks from reaching the binding after
     * the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        downTimer?.cancel()
    }

    /**
     * Restores the resend label and the enabled code button once the full countdown runs out
     * without an error reply, then refreshes the register background.
     */
    override fun onFinish() {
        LogUtils.d("downTimer", "onFinish")
        binding.registerCode?.rightButton?.setText(R.string.resend_code)
        binding.registerCode?.rightButton?.isEnabled = true
        setVerificationBtnEnable(true)
        setSubmitEnable()
    }

    /**
     * Shows whole seconds left by integer division, so 42700 ms becomes 42, which is then inserted
     * into the register_count_down format string.
     */
    override fun onTick(millisUntilFinished: Long) {
        LogUtils.d("downTimer", "onTick")
        val conent = resources.getString(R.string.register_count_down)
        val showString = String.format(conent, millisUntilFinished / 1000)
        binding.registerCode.rightButton.text = showString
    }

    /**
     * Before sending, the email must be non-empty and pass CommonUtils.checkEmailFormat, with a
     * separate toast for each failure. On success the countdown starts and the code button is
     * disabled until onFinish or a failed sendCodeResult enables it again.
     */
    private fun setCommonEditTextRightListener() {
        binding.registerCode.setOnRightViewClickListener {
            // 验证邮箱
            var toAddress = binding.registerEmail.text.toString()
            if (toAddress.isNotEmpty()) {
                if (CommonUtils.checkEmailFormat(toAddress)) {
                    downTimer?.start()
                    val request = SendCodeRequest()
                    request.account = toAddress
                    request.type = 1
                    request.accountType = 1
                    LoginApi.instance.sendVerifyCode(viewModel.getApplication<Application>(), request, SendCodeCallback(viewModel))
                    binding.registerCode.rightButton.isEnabled = false
                    setVerificationBtnEnable(false)
                } else {
                    ToastUtil.showLongToast(R.string.unavailable_email)
                }
            } else {
                ToastUtil.showLongToast(R.string.no_email)
            }
        }
    }
}
