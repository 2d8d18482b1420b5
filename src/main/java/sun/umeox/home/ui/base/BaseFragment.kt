/*
 * Abstract base for fragments that fixes the order of setup calls. onCreate calls initParam, and
 * onCreateView inflates getContentViewResId. onViewCreated then fetches the presenter and calls
 * initView(view). onActivityCreated calls initView(savedInstanceState), printing and swallowing
 * any exception it throws, and then calls initData. onDestroyView detaches the presenter and
 * closes and drops the loading dialog, so a later showLoading builds a fresh one.
 */
package sun.umeox.home.ui.base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import sun.brasavel.base.dialog.LoadingDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.util.ToastUtil

abstract class BaseFragment : Fragment() {
    private var presenter: BasePresenter? = null
    /**
     * Time of the last accepted click in milliseconds; it stays 0 until a click is accepted.
     */
    private var lastClickTime: Long = 0

    private var loadingDialog: LoadingDialog? = null


    /**
     * Sets the alpha of the whole host window: 1f is opaque and smaller values dim it. The value
     * lasts until it is set again.
     */
    fun bgAlpha(alpha:Float){
        val lp=requireActivity().window.attributes
        lp.alpha =alpha
        requireActivity().window.attributes = lp
    }
    /**
     * 判断是否是快速点击
     * 当点击间隔小于500毫秒即认为是重复点击
     */
    @Synchronized
    fun isFastClick(): Boolean {
        // Example: after a click is accepted at 1000 ms, a click at 1300 gives 300, which is under
        // 500, so it is rejected and lastClickTime is left unchanged. A click at 1600 then gives
        // 600 and is accepted, so rejected clicks never extend the window. @Synchronized makes the
        // read and update one step for callers on this fragment.
        val nowTime = System.currentTimeMillis()
        val clickTime = nowTime - lastClickTime
        if (clickTime < 500) {
            return true
        }
        lastClickTime = nowTime
        return false
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        preInit()
        return inflater.inflate(getContentViewResId(), container, false)
    }


    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        initView(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            initView(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
    }


    @JvmOverloads
    fun startActivity(c: Class<*>?, bundle: Bundle? = null) {
        val intent = Intent()
        intent.setClass(requireActivity(), c!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun startActivityForResult(c: Class<*>?, bundle: Bundle?, requestCode: Int) {
        val intent = Intent()
        intent.setClass(requireActivity(), c!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    private fun init(view: View) {
        // Kept so that onDestroyView can call dettach on the same presenter.
        presenter = getPresenter()
    }

    private fun preInit() {

    }

    abstract fun getPresenter(): BasePresenter?

    abstract fun getContentViewResId(): Int

    abstract fun initView(view: View?)

    abstract fun initData()

    abstract fun initParam()

    fun showToast(msg: String?) {
        ToastUtil.showShortToast(msg)
    }

    /**
     * Does nothing by default, so overriding it is optional, unlike initView(view).
     */
    open fun initView(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (presenter != null) {
            presenter!!.dettach()
        }
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing)
                loadingDialog!!.closeLoading()
            loadingDialog=null
        }
    }

     fun showLoading(messageId:Int, show:Boolean){
        if(show){
            if(loadingDialog==null){
                // With no attached activity the dialog stays null, and the calls below then do
                // nothing.
                loadingDialog=activity?.let { LoadingDialog(it) }
            }
            // This calls showLoading again even when the dialog is already showing, because here
            // there is no isShowing check before showing.
            if(messageId!=0){
                loadingDialog?.showLoading(messageId)
            }else{
                loadingDialog?.showLoading()
            }
        }else{
            loadingDialog?.closeLoading()
        }
    }

    fun checkPermission(permission: String?): Boolean {
        // Returns false without checking when no activity is attached. When an activity is
        // attached, a null permission makes the !! throw.
        val permissionResult = if(activity!=null)
            ContextCompat.checkSelfPermission(requireActivity(), permission!!)
           else return false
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
        return ContextCompat.getColor(requireActivity(), colorId)
    }
}
