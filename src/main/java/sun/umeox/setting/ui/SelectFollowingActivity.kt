/*
 * Lists the user's devices for picking one to add a family member to, and offers a footer that
 * opens a QR scanner once camera permission is granted. onCreate registers the view-model
 * observers, wires the toolbar, builds the list with its footer, then asks the view model for the
 * device list. The loading dialog shown for that request is hidden when requestCompleted emits.
 * The deviceList result refills dataList, which the adapter shares, with only the qualifying
 * devices. Tapping a device opens FamilyTypeActivity with its deviceId and closes this screen.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.umeox.base.databinding.PlaceholderBinding
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.util.StartActivityUtil
import sun.umeox.setting.R
import sun.umeox.setting.adapter.SelectFollowingAdapter
import sun.brasavel.setting.viewmodel.AddFamilyMemberViewModel

import language.LanguageContextHelper

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class SelectFollowingActivity :
    BaseActivity<PlaceholderBinding, AddFamilyMemberViewModel>() {


    private lateinit var adapter: SelectFollowingAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var subtitle: AppCompatTextView

    /**
     * Backing list handed to the adapter at construction; the deviceList observer clears and
     * refills it, and item clicks index into it by adapter position.
     */
    private var dataList: ArrayList<DeviceBean> = ArrayList()

    /**
     * The loading dialog stays up until the requestCompleted observer hides it; the devices
     * themselves arrive through the deviceList observer.
     */
    private fun familyHttpTask() {
        showLoading(R.string.loading, true)
        this.viewModel.fetchDeviceList()
    }

    private fun familyInitData() {
        this.recyclerView = this.findViewById<View>(R.id.addRecyclerView) as RecyclerView
        this.subtitle = this.findViewById<View>(R.id.subtitle) as AppCompatTextView
        this.recyclerView.setLayoutManager(LinearLayoutManager(this as Context))
        val selectAdapter = SelectFollowingAdapter(this.dataList)
        this.adapter = selectAdapter
        // Must run after recyclerView is assigned, because getFooterView inflates the footer
        // against it as parent.
        this.adapter.addFooterView(getFooterView())
        this.recyclerView.setAdapter(this.adapter)
        this.adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position is looked up in dataList, so dataList must stay in step with what
                // the adapter shows; Class.forName throws ClassNotFoundException if that class is
                // absent.
                startActivity(
                    Intent(
                        this@SelectFollowingActivity,
                        Class.forName("sun.umeox.setting.ui.FamilyTypeActivity")
                    ).putExtra(
                        "deviceId",
                        this@SelectFollowingActivity.dataList.get(position).deviceId
                    )
                )
                // Closing here means going back from FamilyTypeActivity does not return to this
                // picker.
                this@SelectFollowingActivity.finish()
            }
        })
    }

    private fun familyInitView() {
        (this.findViewById<View>(R.id.back) as AppCompatImageView).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                this@SelectFollowingActivity.finish()
            }
        })
        (this.findViewById<View>(R.id.toolbar_title) as AppCompatTextView)
            .setText(this.getString(R.string.family_add))
        (this.findViewById<View>(R.id.toolbar_right) as AppCompatImageView)
            .setVisibility(View.GONE)
    }

    private fun familyObserver() {

        (this.viewModel as AddFamilyMemberViewModel)
            .requestCompleted
            .observe(this, object : Observer<String?> {
                // Any emission, whatever its string, hides the loading dialog started by
                // familyHttpTask.
                override fun onChanged(t: String?) {
                    this@SelectFollowingActivity.showLoading(0, false)
                }
            })
        (this.viewModel as AddFamilyMemberViewModel)
            .deviceList
            .observe(
                this as androidx.lifecycle.LifecycleOwner, object : Observer<List<DeviceBean>?> {
                    override fun onChanged(t: List<DeviceBean>?) {
                        val list: List<DeviceBean>? = t
                        // A null or empty result leaves dataList and the adapter untouched and
                        // only hides the subtitle.
                        if (list != null && !list.isEmpty()) {
                            this@SelectFollowingActivity.dataList.clear()
                            // Only devices with permission 1 are offered
                            for (bean in list!!) {
                                if (bean.permission == 1) {
                                    this@SelectFollowingActivity.dataList.add(bean)
                                }
                            }
                            this@SelectFollowingActivity.adapter.setList(this@SelectFollowingActivity.dataList)
                            // 0 is View.VISIBLE; the subtitle shows whenever the fetched list is
                            // non-empty.
                            this@SelectFollowingActivity.subtitle.setVisibility(0)
                            return
                        }
                        // 8 is View.GONE.
                        this@SelectFollowingActivity.subtitle.setVisibility(8)
                    }
                })
    }

    /**
     * Builds the list footer; tapping it requests CAMERA and opens the scanner activity by class
     * name only when every requested permission was granted.
     */
    private fun getFooterView(): View {
        val view: View = this.getLayoutInflater()
            .inflate(R.layout.item_select_device_as_following_foot, this.recyclerView, false)
        (view.findViewById<View>(R.id.footLayout) as ConstraintLayout).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                val requester = XXPermissions.with(this@SelectFollowingActivity)
                requester.permission("android.permission.CAMERA")
                requester.request(object : OnPermissionCallback {
                    override fun onGranted(grantedPermissions: List<String>, all: Boolean) {
                        if (all) {
                            StartActivityUtil.runActivity(
                                this@SelectFollowingActivity,
                                "com.google.zxing.activity.ScanQRActivity"
                            )
                        }
                    }

                    // A denial, permanent or not, does nothing.
                    override fun onDenied(deniedPermissions: List<String>, never: Boolean) {}
                })
            }
        })
        return view
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.wrap(this)
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initData() {
    }

    override fun initParmas(parmars: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * The observers are registered before familyInitData sets adapter and subtitle, which they
     * use; LiveData only delivers to an owner that has reached STARTED, which happens after
     * onCreate returns. The fetch comes last so the loading dialog and list are ready for its
     * result.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_family_member)
        familyObserver()
        familyInitView()
        familyInitData()
        familyHttpTask()
    }
}
