/*
 * Base activity for screens that pair a view binding with an AndroidX view model, both found by
 * reflection from the two type arguments a subclass passes to this class. onCreate registers the
 * activity with AppActivityManager and hands intent extras to initParmas. It then inflates and
 * shows the binding, creates the view model, and lays content out full screen under a transparent
 * status bar. Last it calls initView and initData, which may use binding and viewModel. Taps
 * outside a focused EditText hide the soft keyboard.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import sun.brasavel.base.dialog.LoadingDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.manager.AppActivityManager
import sun.umeox.base.util.LogUtils
import sun.umeox.base.util.T
import sun.umeox.base.widget.lib.main.SlidingFragmentActivity

abstract class BaseMainActivity<VB : ViewBinding, VM : BaseViewModel> :
    SlidingFragmentActivity() {
    private val TAG = javaClass.simpleName

    /**
     * Set by attach, which onCreate calls with this activity; getView returns null once the
     * referent has been collected.
     */
    private var weak: WeakReference<Activity>? = null

    lateinit var viewModel: VM

    lateinit var binding: VB

    private var loadingDialog: LoadingDialog? = null

    /**
     * Does nothing when the focused view has no window token.
     */
    private fun hideKeyboard(binder: IBinder?) {
        binder?.let {
            val service = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            service.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun initStatusBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .transparentStatusBar()
            .init()
    }

    // Inflates the binding class given as the first type argument
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun initViewBinding() {
        // Only the direct superclass is read, so a class extending a concrete subclass of this one
        // gets no ParameterizedType; then nothing is inflated and binding stays uninitialized.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val aClass = type.actualTypeArguments[0] as Class<*>
            // Generated bindings expose a static inflate(LayoutInflater), hence the null receiver
            // in invoke.
            val inflate = aClass.getMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            binding = inflate.invoke(null, layoutInflater) as VB
            setContentView(binding.root)
        }
    }

    // Creates the view model class given as the second type argument
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        // Any failure, such as a non-parameterized superclass, is only logged and leaves viewModel
        // uninitialized.
        try {
            val type = javaClass.genericSuperclass as ParameterizedType
            viewModel =
                ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>) as VM
        } catch (e: Exception) {
            LogUtils.e(TAG, e.message.toString())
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
            // Strict comparisons count edge pixels as outside; e.g. for an EditText at (100, 200)
            // sized 300 by 50, a tap at (150, 220) keeps the keyboard and one at (50, 220) hides
            // it.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and every event still goes to super so the touched view
        // receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                // isShouldHideKeyboard returns true only for a non-null view, so the assertion
                // holds.
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attach(this)
        AppActivityManager.instance().addActivity(this)

        // Skipped when the intent has no extras, and it runs before the binding exists.
        if (intent.extras != null) {
            initParmas(intent.extras)
        }

        initViewBinding()
        initViewModel()
        initStatusBar()
        initView()
        initData()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Balances the addActivity call in onCreate.
        AppActivityManager.instance().removeActivity(this)
    }

    /**
     * Shows or hides one lazily created dialog; a msgId of 0 uses the dialog's default message.
     */
    fun showLoading(msgId: Int, show: Boolean) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            // Skipped while already showing or while the activity is finishing.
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
