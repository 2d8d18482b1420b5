/*
 * Shows the signed-in user's account screen: it loads user info on open, displays the nickname and
 * avatar, and links to the account detail, feedback and password screens. User info and logout
 * outcomes come back as LiveData on the view model, fed by the callback objects passed to
 * LoginApi. initData attaches the observers before sending the first request, so the loading
 * indicator opened there is dismissed when userInfo changes. A successful logout wipes the stored
 * login state and restarts at a welcome screen in a fresh task.
 */
package sun.brasavel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import app.callback.AmigoAccountCallback
import app.callback.UserInfoCallback
import language.LanguageContextHelper
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.net.LoginApi
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.ui.databinding.AmigoActivityAccountBinding
import viewmodel.AmigoAccountModel

class AmigoAccountActivity : BaseActivity<AmigoActivityAccountBinding, AmigoAccountModel>() {

    private val TAG = "AmigoAccountActivity"

    private var deviceId: String? = null
    /**
     * Request code for the account detail screen; onActivityResult never compares against it, so
     * any RESULT_OK result triggers a reload.
     */
    private var modifyUserInfoRequest = 0x08

    /**
     * Filled from the loaded user info and forwarded to the welcome screen on logout; it stays
     * null if user info never arrived.
     */
    private var accountEmail: String? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Runs after super.attachBaseContext, so the base context already exists when the language
        // is applied.
        LanguageContextHelper.applyLanguage(this)
    }

    override fun getPresenter(): BasePresenter? = null


    override fun initView(savedInstanceState: Bundle?) {

        binding.confirm.setOnClickListener {
            // Disabled to block repeated logout calls; it is re-enabled only when logoutResult
            // emits, whatever that value is.
            it.isClickable = false
            LoginApi.instance.logout(viewModel.getApplication(),
                AmigoAccountCallback(viewModel)
            )

        }

        binding.accountCardView.setOnClickListener {
            startActivityForResult(Intent(this, AmigoAccountDetailActivity::class.java), modifyUserInfoRequest)
        }

        binding.feedbackLay.setOnClickListener {
            Intent(this, FeedBackActivity::class.java).run {
                // The extra is added only when a deviceId was passed in, so FeedBackActivity may
                // start without one.
                deviceId?.run {
                    putExtra("deviceId", this)
                }
                startActivity(this)
            }
        }

        binding.passwordLay.setOnClickListener {
            startActivity(Intent(this, ModifyPasswordActivity::class.java))
        }
    }


    override fun initParmas(bundle: Bundle?) {
        // Null when the bundle is absent or has no deviceId key.
        deviceId = bundle?.getString("deviceId")
        LogUtils.i(TAG, "deviceId${deviceId}")
    }

    override fun initData() {
        initToolbar()
        initDataObserver()
        initDataRequest()
    }

    /**
     *初始化数据观察
     */
    private fun initDataObserver() {
        viewModel.userInfo.observe(this, object : Observer<UserInfo?> {
            override fun onChanged(t: UserInfo?) {
                // Called with false on every emission, including a null one, closing the loading
                // state opened by the request.
                showLoading(0, false)
                t?.run {
                    accountEmail = email
                    // The record is saved through LoginUtils on every change, not only on the
                    // first load.
                    LoginUtils.instance.saveUserInfo(this)
                    binding.accountName.text = nickname
                    GlideUtils.loadImage(
                        this@AmigoAccountActivity,
                        avatar,
                        binding.amigoAccountAvatar,
                        R.drawable.ic_amigo_default_avatar,
                        R.drawable.ic_amigo_default_avatar
                    )
                }
            }
        })
        viewModel.logoutResult.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                binding.confirm.isClickable = true

                if (t == "success") {
                    ToastUtil.showShortToast(R.string.toast_success_logout)
                    // Clears the login flag and both stored identifiers before leaving, so stored
                    // preferences no longer mark the user as signed in.
                    MiMoPreferencesUtils.apply {
                        setParam(this@AmigoAccountActivity, "is login", false)
                        clear("access_token")
                        clear("memberId")
                    }

                    if (t == "success") {
                        // The welcome screen is resolved by class name at runtime; Class.forName
                        // throws ClassNotFoundException if no class has that name.
                        var intent = Intent(this@AmigoAccountActivity, Class.forName("brasavel.mimo.activity.AmigoWelcomeActivity"))
                            .putExtra("userEmail", accountEmail)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }


                }
            }
        })
    }

    /**
     * 网络请求
     */
    private fun initDataRequest() {
        // Paired with the showLoading(0, false) call in the userInfo observer, which closes this
        // loading state.
        showLoading(R.string.loading, true)
        LoginApi.instance.getUserInfo(viewModel.getApplication(),
            UserInfoCallback(
                viewModel
            )
        )
    }

    /**
     * 初始化ToolBar
     */
    private fun initToolbar() {
        binding.toolBar.run {
            toolbarBack.setOnClickListener {
               finish()
            }
            toolbarTitle.text = getString(R.string.commond_account)
            toolbarRight.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads user info after a returning screen reports RESULT_OK, going through the same
        // loading and userInfo observer path as the first load.
        if(resultCode == RESULT_OK){
            showLoading(R.string.loading, true)
            LoginApi.instance.getUserInfo(viewModel.getApplication(),
                UserInfoCallback(
                    viewModel
                )
            )
        }
    }



}
