/*
 * Base for fragments that inflate their view binding by reflection from the single generic type
 * argument, holding it only between onCreateView and onDestroyView. Setup is spread across
 * lifecycle callbacks: initParam in onCreate, inflation in onCreateView, the presenter lookup and
 * then initView() in onViewCreated, and initView(savedInstanceState) with initData in
 * onActivityCreated. onDestroyView clears the binding, detaches the presenter, and closes and
 * drops the loading dialog.
 */
package sun.brasavel.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import sun.brasavel.base.dialog.LoadingDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.util.ToastUtil

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Nullable backing field; binding throws NullPointerException if read before onCreateView or
     * after onDestroyView.
     */
    private var _binding: VB? = null

    val binding : VB get() = _binding!!

    private var loadingDialog: LoadingDialog? = null

    private var presenter: BasePresenter? = null


    /**
     * init view
     */
    abstract fun initView()

    /**
     * init params
     */
    open fun initParam() {}

    /**
     * 数据加载
     */
    abstract fun initData()

    abstract fun getPresenter(): BasePresenter?


    open fun initView(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.closeLoading()
            }
        }
        initParam()
    }

    /**
     *  创建布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            val getType: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
            val getMethod = getType.actualTypeArguments[0] as Class<*>
            // Finds the generated static inflate(LayoutInflater, ViewGroup, boolean) and calls it
            // with attachToParent false, because the fragment manager adds the returned root to
            // the container itself.
            val result = getMethod.getMethod("inflate", LayoutInflater::class.java,
                    ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null,
                    layoutInflater, container, false);
            _binding = result as VB
            this.preInit()
            return binding.root
        } catch (e: Exception) {
            throw e
        }
    }

    private fun preInit() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // Exceptions from these two calls are printed and swallowed, so a failing initData
            // does not crash the host.
            initView(savedInstanceState)
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view; keeping the binding would hold on to
        // the old view hierarchy.
        _binding = null
        presenter?.dettach()
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.closeLoading()
            }
            loadingDialog = null
        }
    }

    /**
     * init presenter
     *
     * @param view
     */
    private fun init(view: View) {
        presenter = getPresenter()
    }

    fun getResourcesString(id: Int): String {
        return resources.getString(id)
    }

    fun getResourcesColor(id: Int): Int {
        return ContextCompat.getColor(requireActivity(), id)
    }

    /**
     * 设置背景透明度
     * @param alpha
     */
    fun bgAlpha(alpha: Float) {
        // Changes alpha for the whole host window; for example, 0.5f makes it half transparent and
        // 1f restores it.
        val lp = requireActivity().window.attributes
        lp.alpha = alpha
        requireActivity().window.attributes = lp
    }

    /**
     * Unlike the activity version, this shows the dialog even if it is already showing and closes
     * it without checking isShowing; the dialog is built against the host activity.
     */
    fun showLoading(stringRes: Int, isShow: Boolean) {
        if (isShow) {
            if (loadingDialog == null) {
                // With no host activity the dialog stays null and the calls below do nothing.
                loadingDialog = activity?.let { LoadingDialog(it) }
            }
            if (stringRes != 0) {
                loadingDialog?.showLoading(stringRes)
            } else {
                loadingDialog?.showLoading()
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog!!.closeLoading()
            }
        }
    }

    fun startActivity(c: Class<*>?) {
        startActivity(c, null)
    }

    fun startActivity(c: Class<*>?, bundle: Bundle?) {
        val intent = Intent()
        // c must be non-null and the fragment attached, otherwise !! or requireActivity throws.
        intent.setClass(requireActivity(), c!!)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun startActivityForResult(c: Class<*>?, bundle: Bundle?, requestCode: Int) {
        val intent = Intent()
        intent.setClass(requireActivity(), c!!)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        // Uses the fragment's own startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode)
    }

    fun showToast(msg: String?) {
        ToastUtil.showShortToast(msg)
    }
}
