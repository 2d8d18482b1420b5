/*
 * Abstract base for activities. onCreate sets the layout from getLayoutId and makes the status bar
 * transparent through ImmersionBar. It then calls initParmas, but only when the launching intent
 * carries extras, followed by initView and initData in that order, so the content view already
 * exists when initView runs. The class also keeps a lazily created loading dialog and hides the
 * soft keyboard when a touch-down lands outside the focused EditText. It wraps permission, string
 * and color lookups as well.
 */
package sun.umeox.home.ui.base

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar

import java.lang.ref.WeakReference

import sun.brasavel.base.dialog.LoadingDialog
import sun.brasavel.base.http.base.BasePresenter

abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null

    var mImmersionBar: ImmersionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        mImmersionBar = ImmersionBar.with(this)
        // The configured instance stays in the public mImmersionBar field after init.
        mImmersionBar!!.transparentStatusBar().init()
        // Stores a weak reference to this activity, which is read back through view; view returns
        // null once the reference has been cleared.
        attach(this)
        // With no extras, initParmas is skipped entirely, so it never sees a null bundle from
        // here.
        if (intent.extras != null) {
            initParmas(intent.extras)
        }

        initView()
        initData()
    }
    /**
     * A messageId of 0 selects the dialog's default message; any other value is passed on as a
     * resource id. The dialog is built once and reused. A show request is ignored while the dialog
     * is already showing or the activity is finishing, and a hide request does nothing when no
     * dialog exists.
     */
    fun showLoading(messageId: Int, show: Boolean) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            if (!loadingDialog!!.isShowing && !isFinishing) {
                if (messageId != 0)
                    loadingDialog!!.showLoading(messageId)
                else
                    loadingDialog!!.showLoading()
            }
        } else {
            if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.closeLoading()
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private var weak: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        weak = WeakReference(activity)
    }


    val view: Activity?
        get() = if (weak != null) weak!!.get() else null

    /**
     * 布局
     */
    abstract fun getLayoutId(): Int

    /**
     * Presenter
     */
    abstract fun getPresenter(): BasePresenter?


    abstract fun initParmas(intent: Bundle?)

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Returns true only for an EditText touched outside its window-space bounds. The comparisons
     * are strict, so a touch exactly on an edge counts as outside. Example: an EditText at left
     * 40, top 100, 200 wide and 50 high spans x 40 to 240 and y 100 to 150. A touch at (100, 120)
     * returns false, while a touch at (100, 160) returns true.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event always continues to super, so hiding the
        // keyboard never consumes the touch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 检查权限
     * @param permission
     */
    fun checkPermission(permission: String): Boolean {
        val permissionResult = ContextCompat.checkSelfPermission(this,  permission)
        return permissionResult == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 获取字符串资源
     * @param resId
     */
    fun getResourcesString(resId: Int): String {
        return resources.getString(resId)
    }

    /**
     * 获取颜色
     * @param colorId
     */
    fun getResourcesColor(colorId: Int): Int {
        return ContextCompat.getColor(this@BaseActivity, colorId)

    }
}
