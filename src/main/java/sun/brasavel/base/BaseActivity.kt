/*
 * Base for activities that build their view binding and look up their view model by reflection,
 * using the two generic type arguments a subclass declares. onCreate runs a fixed sequence: keep a
 * weak reference to the activity, pass intent extras to initParmas when present, inflate and set
 * the content view, get the view model, style the status bar, then call initView and initData.
 * Touches outside the focused EditText hide the soft keyboard. A two-item dialog choice opens the
 * camera or the system image picker, and the resulting image path goes to handleTakePicture.
 * showLoading creates one loading dialog on demand and reuses it, and onDestroy closes it.
 */
package sun.brasavel.base

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import sun.brasavel.base.chat.utils.Utility
import sun.brasavel.base.constant.Extras
import sun.brasavel.base.dialog.LoadingDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.manager.AppActivityManager
import sun.brasavel.base.photo.SelectPictureActivity
import sun.umeox.base.BaseViewModel
import sun.umeox.base.util.LogUtils
import sun.umeox.base.util.T
import sun.brasavel.base.util.ToastUtil

/**
 * Subclasses must extend this class directly with concrete VB and VM types, because the reflection
 * reads genericSuperclass of the runtime class; VB needs a static inflate(LayoutInflater).
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), DialogInterface.OnClickListener {

    private val TAG = javaClass.simpleName

    lateinit var binding: VB
    lateinit var viewModel: VM

    /**
     * Set by attach in onCreate; getView returns null once the referenced activity has been
     * garbage collected.
     */
    private var weak: WeakReference<Activity>? = null

    /**
     * Created by the first showLoading(…, true) call and reused after that.
     */
    private var loadingDialog: LoadingDialog? = null

    fun getView(): Activity? {
        return weak?.get()
    }

    /**
     * Order matters: initParmas runs first so parameters are ready, and binding and viewModel must
     * both exist before initView and initData use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attach(this)
        if (intent.extras != null) {
            initParmas(intent.extras)
        }
        initViewBinding()
        initViewModel()
        initStatusBar()       //初始化状态栏
        initView(savedInstanceState)
        initData()
    }


    abstract fun getPresenter(): BasePresenter?

    /**
     * 初始化view自定义参数
     */
    abstract fun initParmas(bundle: Bundle?)

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    /**
     *  绑定viewBinding
     */
    private fun initViewBinding() {
        try {
            val type: Type? = javaClass.genericSuperclass
            // If the superclass is not parameterized, binding stays uninitialized and no content
            // view is set, so the first read of binding throws.
            if (type is ParameterizedType) {
                // Takes the first type argument, such as a generated binding class, and calls its
                // static inflate(LayoutInflater); a static method is invoked with null as the
                // receiver.
                val method: Method = (type.actualTypeArguments[0] as Class<*>).getMethod("inflate", LayoutInflater::class.java)
                binding = method.invoke(null, layoutInflater) as VB
                setContentView(binding.root)
            }
        } catch (e: Exception) {
            // Reflection failures are rethrown, so onCreate fails instead of continuing without a
            // layout.
            throw e
        }
    }

    /**
     *  绑定viewModel
     */
    private fun initViewModel() {
        try {
            // The cast throws if the superclass is not parameterized; that exception, like a
            // failing get, is caught below.
            val type: ParameterizedType? = javaClass.genericSuperclass as ParameterizedType

            // The second type argument is the view model class; ViewModelProvider returns the
            // instance it keeps for this activity across configuration changes.
            viewModel = ViewModelProvider(this).get(type!!.actualTypeArguments[1] as Class<VM>)
        } catch (e: Exception) {
            // Errors are only logged, so viewModel stays uninitialized and its first use throws.
            LogUtils.e(TAG, e.message.toString())
        }
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.amigo_theme_color).fitsSystemWindows(true).init()
    }

    /**
     * send toast for string
     *
     * @param str
     */
    fun toast(str: String) {
        T.showShort(this, str)
    }

    /**
     * send toast for resource
     *
     * @param strRes
     */
    fun toast(@StringRes strRes: Int) {
        T.showShort(this, strRes)
    }

    fun getResourcesString(id: Int): String {
        return resources.getString(id)
    }

    fun getResourcesColor(id: Int): Int {
        return ContextCompat.getColor(this, id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any loading dialog before the activity is removed from the activity manager.
        loadingDialog?.closeLoading()
        AppActivityManager.instance().removeActivity(this)
    }

    /**
     * Checks only on ACTION_DOWN and before normal dispatch, so the touch still reaches its target
     * after the keyboard is hidden.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle. For example, an EditText at (100, 200) sized 300×50 keeps the keyboard for a
     * touch at (150, 220) but hides it for (50, 220). Touches exactly on an edge count as outside,
     * because the comparisons are strict.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     * @param token
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Dialog item 0 opens the camera and item 1 the image picker; any other index is ignored.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        when (i) {
            0 -> startTakeCamera()
            1 -> selectPic()
        }
    }

    private var imageFileUri: Uri? = null
    /**
     * Request code 1002 is matched in onActivityResult; if no app handles the intent,
     * startActivityForResult throws and a toast is shown instead.
     */
    open fun selectPic() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*" // 设置类型--- 图片格式
            startActivityForResult(intent, 1002)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShortToast(this, R.string.cant_select_album);
        }

    }

    private fun startTakeCamera() {
        try {
            // Creates an empty media store entry for the camera to write into; the URI is kept in
            // imageFileUri so the 1001 result can find the photo.
            imageFileUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        } catch (e: Exception) {
            com.lidroid.xutils.util.LogUtils.e("TakeCamera Error !", e)
        }


        // A null URI means the insert failed or returned nothing, so no camera intent is sent.
        if (imageFileUri != null) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri)
            if (Utility.isIntentSafe(this, intent)) {
                startActivityForResult(intent, 1001)
            } else {
                ToastUtil.showShortToast(this, R.string.dont_have_camera_app)
            }
        } else {
            ToastUtil.showShortToast(this, R.string.cant_insert_album)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled; cancelled or failed results do nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Camera result: the photo is read back through the URI saved in
                    // startTakeCamera, since the capture intent was given EXTRA_OUTPUT.
                    1001 -> {
                        val path = Utility.getPicPathFromUri(imageFileUri, this)
                        if (File(path).exists()) {
                            handleTakePicture(path)
                        } else {
                            ToastUtil.showShortToast(this, R.string.cant_found_select_image)
                        }
                    }
                    // Picker result: the chosen image URI arrives in the returned intent's data.
                    1002 -> {
                        val path = Utility.getPicPathFromUri(data!!.data,
                                this)
                        if (File(path).exists()) {
                            handleTakePicture(path)

                        } else {
                            ToastUtil.showShortToast(this, R.string.cant_found_select_image)
                        }
                    }
                    // Result from the selector opened by showPopupMenu; the path is read from the
                    // selected_picture_path extra, passed on as is, and may be null.
                    1003 -> {
                        data?.let { it ->
                            val imagePath = it.getStringExtra("selected_picture_path")
                            handleTakePicture(imagePath)
                        }

                    }
                }
            }
        }
    }

    /**
     * A member extension visible only inside subclasses; it returns this activity's string for
     * stringId.
     */
    fun AppCompatTextView.setText(@StringRes stringId: Int): String {
        return getString(stringId)
    }


    /**
     * 打开图片选择页
     */
    open fun showPopupMenu() {
        // Opens the picture selector with both chat flags set and cropping requested; its result
        // comes back as request code 1003.
        val intent = Intent(this, SelectPictureActivity::class.java)
        intent.putExtra(Extras.FORM_CHAT_FRAGMENT, true)
        intent.putExtra(Extras.FORM_CHAT_SELECT_PICTURE, true)
        intent.putExtra("need_crop", true)
        startActivityForResult(intent, 1003)
    }

    /**
     * Receives the image path from all three request codes; does nothing unless overridden.
     */
    open fun handleTakePicture(path: String?) {}

    fun attach(activity: Activity) {
        weak = WeakReference<Activity>(activity)
    }

    /**
     * When isShow is true, the dialog is created on first use and shown only if it is not already
     * showing and the activity is not finishing; a stringRes of 0 selects the default message.
     * When isShow is false, the dialog is closed only if it is showing, and the instance is kept
     * for reuse.
     */
    fun showLoading(stringRes: Int, isShow: Boolean) {
        if (isShow) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            loadingDialog?.let {
                if (!it.isShowing && !this.isFinishing()) {
                    if (stringRes != 0) {
                        it.showLoading(stringRes)
                    } else {
                        it.showLoading()
                    }
                }
            }
        } else {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.let {
                    it.closeLoading()
                }
            }
        }
    }

}
