/*
 * Base activity for screens that only need a view binding, found by reflection from the type
 * argument a subclass passes; it extends AppCompatActivity and creates no view model. onCreate
 * registers with AppActivityManager and passes intent extras to initParmas. It then inflates and
 * shows the binding, colors the status bar and calls initView and initData in that order. A tap
 * outside the focused EditText hides the keyboard, and the loading dialog, toast and resource
 * helpers serve subclasses.
 */
package sun.umeox.base

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import sun.brasavel.base.dialog.LoadingDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.manager.AppActivityManager
import sun.umeox.base.util.T

abstract class BaseNoViewModelActivity<VB : ViewBinding> : AppCompatActivity() {
    private val TAG = javaClass.simpleName

    /**
     * Points at this activity after onCreate; getView yields null once it has been collected.
     */
    private var weak: WeakReference<Activity>? = null

    lateinit var binding: VB

    private var loadingDialog: LoadingDialog? = null

    private fun hideKeyboard(binder: IBinder?) {
        binder?.let {
            val service = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            service.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * fitsSystemWindows keeps content below the status bar, which is painted amigo_theme_color.
     */
    private fun initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.amigo_theme_color)
                .fitsSystemWindows(true)
                .init()
    }

    // Inflates the binding class given as the first type argument
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun initViewBinding() {
        // Read from the direct superclass only; if it is not parameterized, no layout is set and
        // binding stays uninitialized.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val aClass = type.actualTypeArguments[0] as Class<*>
            // The generated inflate(LayoutInflater) is static, so invoke gets a null receiver.
            val inflate = aClass.getMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            binding = inflate.invoke(null, layoutInflater) as VB
            setContentView(binding.root)
        }
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // Edge pixels count as outside: an EditText at (0, 100) sized 200 by 40 hides the
            // keyboard for a tap at (0, 120).
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked on the first finger down only; the event always continues to super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attach(this)
        AppActivityManager.instance().addActivity(this)

        // Subclasses never receive null here, since a missing bundle skips the call.
        if (intent.extras != null) {
            initParmas(intent.extras)
        }

        // Binding is ready before initView and initData run.
        initViewBinding()
        initStatusBar()
        initView()
        initData()
    }

    public override fun onDestroy() {
        super.onDestroy()
        AppActivityManager.instance().removeActivity(this)
    }

    /**
     * Reuses one dialog made on first show; msgId 0 picks its default text, and hiding is a no-op
     * if it was never shown.
     */
    fun showLoading(msgId: Int, show: Boolean) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            // Avoids a second show and showing on a finishing activity.
            if (!loadingDialog!!.isShowing && !isFinishing) {
                if (msgId != 0) {
                    loadingDialog!!.showLoading(msgId)
                } else {
                    loadingDialog!!.showLoading()
                }
            }
        } else {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.closeLoading()
            }
        }
    }

    fun toast(s: String) {
        T.showShort(this, s)
    }

    fun toast(@StringRes id: Int) {
        T.showShortRes(this, id)
    }

    fun attach(activity: Activity) {
        this.weak = WeakReference(activity)
    }

    fun getView(): Activity? {
        return weak?.get()
    }

    abstract fun initParmas(intent: Bundle?)

    abstract fun initView()

    abstract fun initData()

    abstract fun getPresenter(): BasePresenter?

    fun AppCompatTextView.setText(@StringRes id: Int): String {
        return getString(id)
    }

    fun getResourcesColor(color: Int): Int {
        return ContextCompat.getColor(this, color)
    }

    fun getResourcesString(id: Int): String {
        return resources.getString(id)
    }
}
