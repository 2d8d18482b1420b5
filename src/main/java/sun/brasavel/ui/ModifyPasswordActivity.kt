/*
 * Runs the change-password screen, where three password fields each have a show/hide toggle and
 * feed a confirm button that validates the input and sends the old and new passwords to the view
 * model. initData wires everything up in a fixed order: the result observer, the toolbar, the text
 * watchers together with the confirm handler, then the visibility toggles. The three has* flags
 * are shared between the text watchers and setSubmitEnable, which restyles the confirm button only
 * when all three fields hold text. When the view model reports "success", the stored login flag
 * and access token are cleared, and a welcome screen is launched in a fresh task with the email
 * and the new password.
 */
package sun.brasavel.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.lifecycle.Observer
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.user.entity.UserInfo
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.base.widget.CommonEditText
import sun.brasavel.ui.databinding.ActivityModifyPasswordBinding
import viewmodel.ModifyPasswordModel

class ModifyPasswordActivity : BaseActivity<ActivityModifyPasswordBinding, ModifyPasswordModel>() {
    /**
     * Each flag is true while its field is non-empty; the watchers in initTextWatcher keep the
     * flags in step, and setSubmitEnable reads all three.
     */
    private var hasOldPassword = false
    private var hasNewPassword = false
    private var hasNewPasswordAgain = false
    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initView(bundle: Bundle?) {

    }


    /**
     * All setup happens here rather than in initView. initTextWatcher also registers the confirm
     * button's click listener, so submitting only works after this method has run.
     */
    override fun initData() {
        initDataObserver();
        initToolbar();
        initTextWatcher();
        initCommonEditTextRightListener();
    }

    /**
     * 注册一个Observable来监听Result数据的改变
     */
    private fun initDataObserver() {
        // The observer is tied to this activity's lifecycle. Any value other than the exact string
        // "success" gets no reaction here, so a failed change leaves the screen as it is.
        viewModel.modifyPasswordResult.observe(this, Observer { result: String? ->
            if ("success" == result) {
                MiMoPreferencesUtils.setParam(
                        this@ModifyPasswordActivity,
                        "is login",
                        false
                )
                // The user info is read before the access token is cleared. If the info or its
                // email is null, a null "userEmail" extra is passed on.
                val userInfo: UserInfo? =
                LoginUtils.instance.getUserInfo()
                MiMoPreferencesUtils.clear(
                        "access_token"
                )

                // The target activity is looked up by class name at runtime, so a missing class
                // throws ClassNotFoundException. CLEAR_TASK together with NEW_TASK removes this
                // screen and the rest of its task. The new password is read from the field at this
                // moment and passed with auto_log_in set to true.
                this.startActivity(
                    Intent(this@ModifyPasswordActivity,
                        Class.forName("brasavel.mimo.activity.AmigoWelcomeActivity")
                    )
                        .putExtra("userEmail", userInfo?.email)
                        .putExtra(
                            "userPassword",
                            binding.newPassword.text.toString()
                        )
                        .putExtra("auto_log_in", true)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                finish()
                LogUtils.d("modifyPasswordResult = SUCCESS")
            }
        })
    }

    /**
     * The font is loaded once and shared by all three toggles. It is reapplied after every
     * inputType change because setInputType can switch a password field's typeface.
     */
    private fun initCommonEditTextRightListener() {
        val typeface: Typeface = Typeface.createFromAsset(
                assets,
                "fonts/" + "gotham_rounded_bold.ttf"
        )

        // 旧密码
        binding.oldPassword.rightButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The button's selected state records visibility, and selected means the text is
                // shown. Tapping a selected button masks the text again and shows the "visible"
                // icon; otherwise the text is revealed and the "gone" icon is shown.
                if (view.isSelected) {
                    view.isSelected = false
                    view.setBackgroundResource(R.drawable.ic_amigo_password_visible)
                    binding.oldPassword.editText.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else {
                    view.isSelected = true
                    view.setBackgroundResource(R.drawable.ic_amigo_password_gone)
                    binding.oldPassword.editText.inputType = (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                }
                // This puts the cursor back at the end of the current text after the input type
                // change.
                binding.oldPassword.editText.setSelection(binding.oldPassword.text.length)
                binding.oldPassword.editText.typeface = typeface
            }
        })

        // 新密码
        binding.newPassword.rightButton.setOnClickListener(object : View.OnClickListener {
            // This uses the same toggle logic as the old-password field, applied to the
            // new-password field.
            override fun onClick(view: View) {
                if (view.isSelected) {
                    view.isSelected = false
                    view.setBackgroundResource(R.drawable.ic_amigo_password_visible)
                    binding.newPassword.editText.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else {
                    view.isSelected = true
                    view.setBackgroundResource(R.drawable.ic_amigo_password_gone)
                    binding.newPassword.editText.inputType = (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                }
                binding.newPassword.editText.setSelection(binding.newPassword.text.length)
                binding.newPassword.editText.typeface = typeface
            }
        })

        // 新密码2
        binding.newPasswordAgain.rightButton.setOnClickListener(object : View.OnClickListener {
            // This uses the same toggle logic again, for the repeated new password.
            override fun onClick(view: View) {
                if (view.isSelected) {
                    view.isSelected = false
                    view.setBackgroundResource(R.drawable.ic_amigo_password_visible)
                    binding.newPasswordAgain.editText.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else {
                    view.isSelected = true
                    view.setBackgroundResource(R.drawable.ic_amigo_password_gone)
                    binding.newPasswordAgain.editText.inputType = (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                }
                binding.newPasswordAgain.editText.setSelection(binding.newPasswordAgain.text.length)
                binding.newPasswordAgain.editText.typeface = typeface
            }
        })
    }

    private fun initToolbar() {
        // The right toolbar action is hidden. The back arrow closes the screen without sending
        // anything.
        binding.toolbar.toolbarRight.visibility = View.GONE;
        binding.toolbar.toolbarTitle.text = getString(R.string.modify_password)

        binding.toolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    private fun initTextWatcher() {
        binding.oldPassword.addTextChangedListener(object : CommonEditText.CommonTextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // This checks the field's whole text rather than s, then recomputes the button style,
            // so deleting the last character switches the button back to the disabled background.
            override fun afterTextChanged(s: Editable) {
                if (binding.oldPassword.text.length > 0) {
                    hasOldPassword = true
                    setSubmitEnable()
                } else {
                    hasOldPassword = false
                    setSubmitEnable()
                }
            }
        })
        binding.newPassword.addTextChangedListener(object : CommonEditText.CommonTextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The same emptiness check is applied here for the new-password field.
            override fun afterTextChanged(s: Editable) {
                if (binding.newPassword.text.length > 0) {
                    hasNewPassword = true
                    setSubmitEnable()
                } else {
                    hasNewPassword = false
                    setSubmitEnable()
                }
            }
        })
        binding.newPasswordAgain.addTextChangedListener(object : CommonEditText.CommonTextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The same emptiness check is applied here for the repeated field.
            override fun afterTextChanged(s: Editable) {
                if (binding.newPasswordAgain.text.length > 0) {
                    hasNewPasswordAgain = true
                    setSubmitEnable()
                } else {
                    hasNewPasswordAgain = false
                    setSubmitEnable()
                }
            }
        })
        // The order of the checks decides which single message appears: empty old, empty new,
        // empty repeat, old equal to new, then mismatch, then length. For example, old "abc123"
        // with new and repeat both "abc12" passes the first four checks and matches, but it is 5
        // characters long, so the length message is shown and no request is sent.
        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var oldPassword = binding.oldPassword.text.toString()
                var newPassword = binding.newPassword.text.toString()
                var newPassword2 = binding.newPasswordAgain.text.toString()
                if (oldPassword.length == 0) {
                    ToastUtil.showShortToast(R.string.commond_tf_password)
                    return
                } else if (newPassword.length == 0) {
                    ToastUtil.showShortToast(R.string.no_new_password)
                    return
                } else if (newPassword2.length == 0) {
                    ToastUtil.showShortToast(R.string.no_confirm_password_again)
                    return
                } else if (oldPassword == newPassword) {
                    ToastUtil.showShortToast(R.string.old_new_is_same)
                    return
                }
                if (newPassword.equals(newPassword2)) {
                    // The minimum length is 6, so a password of exactly 6 characters is accepted.
                    if (newPassword.length < 6 || newPassword2.length < 6) {
                        ToastUtil.showShortToast(R.string.resetPW_pwDesc)
                    } else {
                        // Only the old and new passwords are sent. The outcome comes back through
                        // modifyPasswordResult, which initDataObserver watches.
                        viewModel.modifyPassword(oldPassword, newPassword)
                    }
                } else {
                    ToastUtil.showShortToast(R.string.twice_do_not_match)
                }
            }
        })
    }

    /**
     * Only the background drawable changes here. The button stays clickable either way, and its
     * click handler repeats the emptiness checks itself.
     */
    private fun setSubmitEnable() {
        if (hasOldPassword && hasNewPassword && hasNewPasswordAgain) {
            binding.confirmButton.setBackgroundResource(R.drawable.amigo_button_enable_background)
        } else {
            binding.confirmButton.setBackgroundResource(R.drawable.amigo_button_unable_background)
        }
    }
}
