/*
 * Runs the first sign-up step, where the user enters an email and ticks the agreement box, then
 * moves on to VerifyActivity with that email in the extras. initView builds the agreement sentence
 * with a bold, underlined, clickable policy span that opens WebViewActivity. It also prefills the
 * email field from the stored login email. The activity itself handles clicks for the back, clear
 * and next buttons, which are registered in initData.
 */
package sun.brasavel.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.util.ClearTextListener
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.ui.databinding.AppActivityRegisterBinding
import viewmodel.RegisterViewModel

/**
 * 注册界面
 *
 */
class RegisterActivity : BaseActivity<AppActivityRegisterBinding, RegisterViewModel>(),
    View.OnClickListener {

    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initView(bundle: Bundle?) {
        binding.header.titleTv.text = resources.getString(R.string.register_title1)

        val clearText: ClearTextListener = ClearTextListener(
            binding.emailEt,
            binding.emailEtClear
        )

        val runText =
            getResourcesString(R.string.commond_agreePolicy)
        //正文的内容
        val normalContent: String =
            getResourcesString(
                R.string.commond_privacy
            )
        // The span range comes from finding the policy name inside the full agreement sentence. If
        // the sentence does not contain it, indexOf returns -1, and setSpan throws
        // IndexOutOfBoundsException.
        val builder = SpannableStringBuilder(runText)
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            runText.indexOf(normalContent),
            runText.indexOf(normalContent) + normalContent.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Tapping the linked words opens WebViewActivity with the policy title and page address
        // under the "web_title" and "web_url" keys.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent: Intent = Intent(this@RegisterActivity, WebViewActivity::class.java)
                val bundle: Bundle = Bundle()
                bundle.putString(
                    "web_title",
                    getResourcesString(
                        R.string.commond_privacy
                    )
                )
                bundle.putString(
                    "web_url",
                    "https://www.vendor.example/home/privacy/"
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }

            // This paints the link gray and underlined in place of the default link color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getResourcesColor(R.color.gray_70)
                ds.isUnderlineText = true
            }
        }, runText.indexOf(normalContent), runText.indexOf(normalContent) + normalContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //去掉点击后的背景颜色
        binding.privacyPolicyTv.highlightColor = Color.TRANSPARENT
        binding.privacyPolicyTv.text = builder;
        //设置该方法，否者点击无响应
        binding.privacyPolicyTv.movementMethod = LinkMovementMethod.getInstance()

        // Because the default is empty, nothing is prefilled when no login email is stored.
        val email: String = MiMoPreferencesUtils.getParam(this, "login_email", "").toString()

        if (StringUtils.isNoEmpty(email)) {
            binding.emailEt.setText(email);
        }

    }

    override fun initData() {
        binding.nextBtn.setOnClickListener(this)
        binding.emailEtClear.setOnClickListener(this)
        binding.header.backBtn.setOnClickListener(this)

    }


    /**
     * This dispatches by view id, and any id not listed is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            //返回
            R.id.back_btn -> finish()
            //清除输入邮箱
            R.id.email_et_clear -> {
                binding.emailEt.setText("")
            }
            //下一步
            R.id.next_btn -> if (checkInput()) {
                // This runs only after checkInput passes, and the email is passed exactly as
                // typed, without trimming.
                val intent: Intent = Intent(this, VerifyActivity::class.java)
                val bundle: Bundle = Bundle()
                bundle.putString("email", binding.emailEt.getText().toString())
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * This checks in order and stops at the first failure, each with its own toast: empty email, a
     * format rejected by StringUtils.isEmail, then an unticked agreement box.
     */
    private fun checkInput(): Boolean {
        if (StringUtils.isEmpty(binding.emailEt.getText().toString())) {
            ToastUtil.showShortToast(R.string.commond_tf_eamil)
            return false
        }
        if (!StringUtils.isEmail(binding.emailEt.getText().toString())) {
            ToastUtil.showShortToast(R.string.toast_error_eamil)
            return false
        }
        if (!binding.userProtocolCheck.isChecked) {
            ToastUtil.showShortToast(R.string.register_title2)
            return false
        }
        return true
    }

    /**
     * This adds nothing beyond the base class's onResume.
     */
    override fun onResume() {
        super.onResume()
    }

}
