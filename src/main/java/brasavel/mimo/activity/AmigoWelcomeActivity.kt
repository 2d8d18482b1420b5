/*
 * Runs the sign-in screen, which takes an email and password, requires the privacy box to be
 * ticked and asks WelcomeViewModel to log in. Results arrive through LiveData observers in a
 * chain: loginResult stores a token and starts the watch lookup, then childResult stores the watch
 * serial number and opens the main screen. The register screen hands credentials back through
 * onActivityResult, which puts them into the fields. When onResume finds the saved "is login" flag
 * set, it skips sign-in and either forwards a push payload or opens the call or main screen. The
 * hasEmail and hasPassword flags only change how the login button looks, and loginRequest checks
 * the input again on each tap.
 */
package brasavel.mimo.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton


import androidx.lifecycle.Observer

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import databinding.ActivityWelcomeBinding

import language.LanguageContextHelper

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.config.App
import sun.brasavel.base.fcm.BrasavelFCMUtils
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.brasavel.base.util.StartActivityUtil
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.map.R
import sun.brasavel.ui.AmigoRegisterActivity

import brasavel.mimo.viewmodel.WelcomeViewModel

import app.welcome.EmailTextWatcher
import app.welcome.ForgotPasswordClickListener
import app.welcome.LoginObserver
import app.welcome.PasswordTextWatcher
import app.welcome.PasswordVisibilityToggle
import app.welcome.PrivacyLinkClickListener
import app.welcome.PrivacyPolicyObserver
import app.welcome.UserInfoObserver
import app.welcome.UserInfoRequestObserver

class AmigoWelcomeActivity : BaseActivity<ActivityWelcomeBinding, WelcomeViewModel>() {
    private var emailAccount: String? = null
    var password: String? = null
    /**
     * Set only by the privacy checkbox listener, and false at start, so loginRequest refuses to
     * log in until the box is ticked.
     */
    var privacyAgreed = false
    var userEmail: String? = null
    /**
     * Together with hasPassword, this is read only by setSubmitEnable to pick the button
     * background; neither flag stops loginRequest from running.
     */
    var hasEmail = false
    var hasPassword = false
    /**
     * onActivityResult treats both request codes alike and fills the fields whenever either one
     * returns RESULT_OK.
     */
    val registerRequestCode = 100
    val loginRequestCode = 105
    /**
     * Filled asynchronously by the Firebase Messaging token task in initData; if that task fails,
     * it keeps its initial value.
     */
    var fcmToken: String = ""
    var privacyUrl = "https://www.appvendor.example/PrivacyGuidelines.html"


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Runs after super, so LanguageContextHelper receives this activity once the base context
        // is attached.
        LanguageContextHelper.attach(this)
    }


    override fun initData() {
        FirebaseAnalytics.getInstance(this)
        FirebaseCrashlytics.getInstance()
        viewModel.loginInfo.observe(this, LoginObserver(this))
        viewModel.uploadPushInfoResult.observe(this, UserInfoRequestObserver(this))
        viewModel.userInfo.observe(this, UserInfoObserver(this))
        viewModel.privacyPolicy.observe(this, PrivacyPolicyObserver(this))
        // Sent only after the privacyPolicy observer is registered, so the answer reaches
        // PrivacyPolicyObserver.
        viewModel.doQueryPrivacyPolicy()
        // Hides the loading shown by loginRequest; a null user stops here and shows no message.
        viewModel.loginResult.observe(this, Observer { user ->
            showLoading(0, false)
            if (user != null) {
                // The sign-in token is saved under the "token" key before the Firestore lookup;
                // the main screen opens once the lookup answers (childResult).
                val token = FirestoreManager.singIn(getString(R.string.google_default_web_client_id))
                saveToken(this, token, "token")
                getFirestoreByUid()
                LogUtils.d("--------------3.登录成功后6", user.toString())
                getRouteServiceIpc()?.notifyLoginStatus(true)
            }
        })
        viewModel.childResult.observe(this@AmigoWelcomeActivity, Observer {
            LogUtils.d("dfdfdfdf", "ddddddd" + it.style)
            // Only a successful lookup with a non-empty birthday binds the watch; an empty birthday
            // binds nothing, and any other status shows the error for its code. The main screen
            // opens after each answer.
            if (it.style == OperationStatus.SUCCESS) {
                LogUtils.d("FCM  LoginChildTask0 child", it.member?.toString())
                val child = it.member
                if (child?.birthday.isNullOrEmpty()) {
                } else {
                    child?.serialNumber?.let { serialNumber ->
                        DataManager.instance.setDeviceAddress(serialNumber)
                        bindAndSetShareToken(
                            serialNumber
                        )
                    }
                }
            } else {
                showErrorNoConnectionCode(it.code)
            }
            StartActivityUtil.runActivity(
                this,
                "sun.umeox.home.ui.activity.AmigoMainActivity"
            )
            finish()
        })
        // A null token, or one with no device serial number, only hides the loading; otherwise the
        // serial number becomes the current device and is stored as "deviceId".
        viewModel.tokenResult.observe(this@AmigoWelcomeActivity, Observer {
            showLoading(0, false)
            LogUtils.d("FCM  LoginGuardianTask0 token", it?.toString())
            it?.let { token ->
                token.device?.serialNumber?.let { serialNumber ->
                    DataManager.instance.setDeviceAddress(serialNumber)
                    bindAndSetShareToken(
                        serialNumber
                    )
                }
            }
        })
        // Unlike childResult, a successful lookup here with a birthday requests an access token
        // for the serial number, whose answer comes back through tokenResult, and it opens no
        // screen. A failed lookup shows the error code.
        viewModel.childTaskResult.observe(this@AmigoWelcomeActivity, Observer {
            LogUtils.d("dfdfdfdf", "ddddddd" + it.style)
            if (it.style == OperationStatus.SUCCESS) {
                LogUtils.d("FCM  LoginChildTask child", it.member?.toString())
                val child = it.member
                if (child?.birthday.isNullOrEmpty()) {
                } else {
                    child?.serialNumber?.let { serialNumber ->
                        viewModel.doQueryAccessToken(
                            serialNumber
                        )
                    }
                    showLoading(0, false)
                }
            } else {
                showErrorNoConnectionCode(it.code)
            }
        })
        setSubmitEnable()
        // Completes on a later callback, so fcmToken and the "new token" preference may still be
        // unset when the user logs in.
        val task = FirebaseMessaging.getInstance().token
        task.addOnCompleteListener { t: Task<String> ->
            if (!t.isSuccessful) {
                LogUtils.d("FCM_NEW_TOKEN", "Fetching FCM registration token failed" + t.exception?.toString())
                return@addOnCompleteListener
            }
            fcmToken = t.result
            MiMoPreferencesUtils.setParam(this@AmigoWelcomeActivity, "new token", fcmToken)

        }

        binding.autoLoginButton.setOnClickListener {
            handler.postDelayed({
            }, 2000)
        }
        binding.loginEmailEdit.addTextChangedListener(EmailTextWatcher(this))
        binding.loginPasswordEdit.addTextChangedListener(PasswordTextWatcher(this))
        // The font is loaded once here and handed to the toggle that shows or hides the password.
        val typeface = Typeface.createFromAsset(assets, "fonts/gotham_rounded_bold.ttf")
        binding.loginPasswordEdit.rightButton.setOnClickListener(PasswordVisibilityToggle(this, typeface))
        binding.forgotPassword.setOnClickListener(ForgotPasswordClickListener(this))
        binding.privacyLink.setOnClickListener(PrivacyLinkClickListener(this))
        binding.guestLoginButton.setOnClickListener { requestGuestLogin() }
    }

    /**
     * A missing bundle or missing key leaves the value null and its flag false; any non-null
     * string, even an empty one, sets the flag to true.
     */
    override fun initParmas(bundle: Bundle?) {
        userEmail = bundle?.getString("userEmail")
        if (userEmail != null) {
            hasEmail = true
        }
        password = bundle?.getString("userPassword")
        if (password != null) {
            hasPassword = true
        }

        // The password is masked in the log; only the email appears in it.
        LogUtils.d("FCM  AmigoWelcomeActivity initParmas", "initParmas userAccount = $userEmail" + "registerPassword =  ***")

    }

    /**
     * Prefills the fields from the values initParmas stored; when those are null, the fields stay
     * as the layout left them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.registerButton.setOnClickListener {
            val intent: Intent = Intent().setClass(this@AmigoWelcomeActivity, AmigoRegisterActivity::class.java)
            startActivityForResult(intent, registerRequestCode)
        }
        binding.privacyCheckBox.setOnCheckedChangeListener { button: CompoundButton?, b: Boolean ->
            privacyAgreed = b
            LogUtils.d("privacyCheckBox",b)
        }
        binding.loginButton.setOnClickListener {
            loginRequest()
        }
        userEmail.takeUnless { it.isNullOrEmpty() }?.let {
            binding.loginEmailEdit.setText(userEmail)
        }
        password?.let {
            binding.loginPasswordEdit.setText(it)
        }
    }

    /**
     * Both fields are overwritten on every result, so a cancelled screen that returns no data
     * leaves emailAccount and password null. Only resultCode -1, which is RESULT_OK, copies them
     * into the inputs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        emailAccount = data?.getStringExtra("userEmail")
        password = data?.getStringExtra("userPassword")
        LogUtils.d("onActivityResult","emailAccount == $emailAccount"+" registerPassword == ***")
        LogUtils.d("生命周期","onActivityResult")
        if (resultCode == -1 && (requestCode == registerRequestCode || requestCode == loginRequestCode)) {
            binding.loginEmailEdit.setText(emailAccount)
            binding.loginPasswordEdit.setText(password)
            hasEmail = true
            hasPassword = true
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("生命周期","onResume")
        // When the flag is missing, it defaults to false and the sign-in screen stays open.
        val isLogin = MiMoPreferencesUtils.getParam(this, "is login", java.lang.Boolean.FALSE) as Boolean
        LogUtils.d("FCM  AmigoWelcomeActivity onResume", "onResume")
        if (isLogin) {
            // Extras beyond the launcher's few carry a push message payload
            if (intent.extras != null  && intent.extras!!.size() > 5) {
                val maps = hashMapOf<String, String>()
                for (key in intent.extras!!.keySet()) {
                    val value = intent.extras?.get(key)
                    LogUtils.d("FCM  AmigoWelcomeActivity onResume", "Key: $key Value: $value")
                    maps[key] = "${value}"
                }
                BrasavelFCMUtils.brasavelFcmMessage(this, maps, null)
                finish()
            } else {
                LogUtils.d("FCM ", "APP启动正常走的逻辑")
                // When App.InActivityIsRunning is set, the call screen opens instead of the main
                // screen, and this screen closes either way.
                if (App.InActivityIsRunning) {
                    StartActivityUtil.runActivity(this, "sun.umeox.call.ui.InActivity")
                } else {
                    StartActivityUtil.runActivity(this, "sun.umeox.home.ui.activity.AmigoMainActivity")
                }
                finish()
            }
        }
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Checks run in order and stop at the first failure, so empty email and empty password
     * together show only the no_email message. The local password shadows the field of the same
     * name.
     */
    private fun loginRequest() {
        val account = binding.loginEmailEdit.text.toString()
        val password = binding.loginPasswordEdit.text.toString()
        when {
            account.isEmpty() -> {
                ToastUtil.showShortToast(R.string.no_email)
            }
            password.isEmpty() -> {
                ToastUtil.showShortToast(R.string.commond_tf_password)
            }
            !privacyAgreed -> {
                ToastUtil.showShortToast(sun.brasavel.ui.R.string.agree_to_the_privacy)
            }
            else -> {
                showLoading(sun.brasavel.call.R.string.loading, true)
                viewModel.doLogin(account,password)
            }
        }
    }

    /**
     * The screen closes even when launchActivity finds no route and starts nothing.
     */
    private fun requestGuestLogin(){
        LogUtils.d("FCM  AmigoWelcomeActivity maybe lauchActivity","")
        launchActivity("/map/AmigoMapActivity")
        finish()
    }

    /**
     * Called once in initData with whatever flags initParmas set; it changes only the background
     * drawable, not whether the button can be clicked.
     */
    fun setSubmitEnable() {
        LogUtils.d("setSubmitEnable hasEmail",hasEmail)
        LogUtils.d("setSubmitEnable hasPassword",hasPassword)
        if (hasEmail && hasPassword) {
            binding.loginButton.setBackgroundResource(R.drawable.amigo_button_enable_background)
        } else {
            binding.loginButton.setBackgroundResource(R.drawable.amigo_button_unable_background)
        }
    }

    /**
     * Bound to the main looper, so anything it posts runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /** Connection to a route service in another process; this app runs none, so there is none. */
    interface RouteServiceIpc {
        fun notifyLoginStatus(loggedIn: Boolean)
    }

    private fun getRouteServiceIpc(): RouteServiceIpc? = null

    /**
     * The token is stored under the given key through MiMoPreferencesUtils; loginResult passes
     * "token".
     */
    private fun saveToken(context: Context, token: String, key: String) {
        MiMoPreferencesUtils.setParam(context, key, token)
    }

    /** Looks up the watch of the account that just logged in; the answer arrives as childResult. */
    private fun getFirestoreByUid() {
        viewModel.doQueryChild(false)
    }

    /** Makes the found watch the current one. */
    private fun bindAndSetShareToken(serialNumber: String) {
        MiMoPreferencesUtils.setParam(this, "deviceId", serialNumber)
    }

    /**
     * The numeric code is formatted into the network_error_code string resource.
     */
    private fun showErrorNoConnectionCode(code: Int) {
        ToastUtil.showShortToast(getString(R.string.network_error_code, code))
    }

    /** Opens the screen of a route path; the guest map is the map screen. */
    private fun launchActivity(path: String) {
        // Paths not in this map start nothing.
        val routes = mapOf("/map/AmigoMapActivity" to "sun.umeox.map.MapsActivity")
        routes[path]?.let { StartActivityUtil.runActivity(this, it) }
    }
}
