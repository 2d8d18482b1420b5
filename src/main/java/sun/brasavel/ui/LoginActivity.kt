/*
 * Provides the email and password login screen, which works with LoginPresenter through the
 * LoginContract.View callbacks. A login click validates the fields in checkEnter and then sends a
 * LoginRequest. loginSuccessful saves the email and token, uploads push registration data and
 * requests user info. getUserInfoSuccessful saves the user, marks the app as logged in, starts the
 * main activity and finishes this screen. Failures are shown as toasts, and the last used email is
 * filled in again on the next visit.
 */
package sun.brasavel.ui

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import java.util.TimeZone

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.user.contract.LoginContract
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.presenter.LoginPresenter
import sun.brasavel.base.user.request.LoginRequest
import sun.brasavel.base.user.request.UploadPushInfoRequest
import sun.brasavel.base.util.AppUtil
import sun.brasavel.base.util.ClearTextListener
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.StartActivityUtil
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.ui.databinding.AppActivityLoginBinding

import language.LanguageContextHelper

import viewmodel.LoginViewModel

class LoginActivity : BaseActivity<AppActivityLoginBinding, LoginViewModel>(), LoginContract.View,
    View.OnClickListener {

    private val TAG = "LoginActivity"

    /**
     * Each call builds and attaches a new LoginPresenter, so login, getUserInfo and uploadPushInfo
     * each go through their own instance.
     */
    override fun getPresenter(): LoginPresenter = LoginPresenter(this).also {
        it.attach(this)
    }

    override fun initData() {
        binding.loginBtn.setOnClickListener(this)
        binding.registerBtn.setOnClickListener(this)
        binding.forgetPasswordTv.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)
    }

    override fun initParmas(bundle: Bundle?) {
    }


    override fun initView(bundle: Bundle?) {
        ClearTextListener(binding.emailEt, binding.emailEtClear)
        ClearTextListener(binding.passwordEt, binding.passwordEtClear)
        // Assigning rather than OR-ing replaces the text's other paint flags with the underline
        // alone.
        binding.privacyPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Reads the email saved by loginSuccessful so it is filled in again.
        val loginEmail =
            MiMoPreferencesUtils.getParam(this, "login_email", "").toString()
        if (StringUtils.isNoEmpty(loginEmail)) {
            binding.emailEt.setText(loginEmail)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_btn -> {
                if (checkEnter()) {
                    login()
                }
            }
            R.id.register_btn -> {
                startActivity(Intent(this, RegisterActivity::class.java))
            }
            // Tapping this does nothing.
            R.id.forget_password_tv -> {
            }
            R.id.privacy_policy -> {
                startActivity(Intent(this, WebViewActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("web_title", getResourcesString(R.string.commond_privacy))
                        putString("web_url", "https://www.vendor.example/home/privacy/")
                    })
                })
            }
        }
    }

    override fun showLoading(loading: Boolean, resourceId: Int) {
        // Adapts the contract's argument order to BaseActivity's (resourceId, loading) order.
        showLoading(resourceId, loading)
    }

    /**
     * 1.检查所填内容是否有误
     */
    private fun checkEnter(): Boolean {
        // The checks run in order: empty email, then badly formed email, then empty password, and
        // only the first failure is shown; the password's length is not checked.
        if (StringUtils.isEmpty(binding.emailEt.text.toString())) {
            ToastUtil.showShortToast(R.string.commond_tf_eamil)
            return false
        } else if (!StringUtils.isEmail(binding.emailEt.text.toString())) {
            ToastUtil.showShortToast(R.string.toast_error_eamil)
            return false
        } else if (StringUtils.isEmpty(binding.passwordEt.text.toString())) {
            ToastUtil.showShortToast(R.string.toast_error_pwNull)
            return false
        }
        return true
    }

    /**
     * 2.开始登录，获取access_token
     */
    private fun login() {
        val request = LoginRequest()
        request.account = binding.emailEt.text.toString()
        request.password = binding.passwordEt.text.toString()
        getPresenter().login(request)
    }

    override fun loginSuccessful(info: LoginInfo?) {
        LogUtils.d(TAG, "loginSuccessful")
        // The email is saved even when info is null, while the token, login info and push upload
        // need a non-null info; getUserInfo is called in both cases.
        MiMoPreferencesUtils.setParam(this,
            "login_email",
            binding.emailEt.text.toString())
        info?.let {
            MiMoPreferencesUtils.setParam(this, "access_token", it.accessToken)
            LoginUtils.instance.saveLoginInfo(it)
            uploadPushInfo(it.accessToken)
        }
        // 3.获取用户信息
        getUserInfo()
    }

    private fun getUserInfo() {
        getPresenter().getUserInfo()
    }

    override fun loginFailure(msg: String) {
        ToastUtil.showShortToast(msg)
    }

    override fun getUserInfoSuccessful(userInfo: UserInfo?) {
        LogUtils.d(TAG, "getUserInfoSuccessful")
        userInfo?.let {
            LoginUtils.instance.saveUserInfo(it)
        }
        // The key contains a space and has to match it exactly wherever it is read.
        MiMoPreferencesUtils.setParam(this, "is login", true)
        // Starts the main activity from its class name string, then finishes so that Back does not
        // return to login.
        StartActivityUtil.runActivity(this, "sun.umeox.home.ui.activity.MiMoMainActivity")
        finish()
    }

    override fun getUserInfoFailure(msg: String) {
        ToastUtil.showShortToast(msg)
    }


    override fun uploadPushInfoSuccessful(data: Any) {
        LogUtils.d(TAG, "uploadPushInfoSuccessful")
    }

    override fun uploadPushInfoFailure(msg: String) {
    }

    /**
     * 2.2 上传推送消息消息
     */

    private fun uploadPushInfo(accessToken: String) {
        val request = UploadPushInfoRequest()
        request.clientId = "YOUR_CLIENT_ID"
        request.clientVersion = ContextHolder.getContext().let { AppUtil.getVersionName(it) }
        request.clientRegId = AppUtil.uniquePsuedoID
        request.pushType = 2 //2：fcm推送
        // Reads the FCM token saved under the "new token" key, defaulting to an empty string; the
        // cast throws if a non-String value was stored there.
        val fcmToken =
            MiMoPreferencesUtils.getParam(this, "new token", "") as String
        LogUtils.d(TAG, "fcmToken == $fcmToken")
        request.pushRegId = fcmToken
        val tz = TimeZone.getDefault()
        // The zone ID is in the form "Asia/Shanghai".
        val timezone = tz.id //获取时区
        request.timeZone = timezone
        val language = AppUtil.getLanguage()
        request.locale = language
        request.accessToken = accessToken
        getPresenter().uploadPushInfo(request)
    }


    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Runs after super so that the base context is already attached when
        // LanguageContextHelper.update receives this activity.
        LanguageContextHelper.update(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
