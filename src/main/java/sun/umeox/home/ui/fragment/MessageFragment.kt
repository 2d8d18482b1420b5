/*
 * Lists the stored devices for messaging, refreshed whenever a sticky DeviceListChangEvent or
 * NewFcmEvent arrives on the main thread. Tapping a device first asks for RECORD_AUDIO and then
 * opens a chat activity, loaded by class name, for that device. Event delivery depends on
 * registering in onStart and unregistering in onDestroyView. While resumed, the back key posts a
 * SelectHomeEvent instead of going back.
 */
package sun.umeox.home.ui.fragment

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.event.NewFcmEvent
import sun.brasavel.base.event.SelectHomeEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.viewmodel.MessageViewModel
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.home.databinding.FragmentMessageBinding
import sun.umeox.home.ui.adapter.UnifiedAdapter
import sun.umeox.home.ui.event.DeviceListChangEvent

class MessageFragment : BaseFragment<FragmentMessageBinding>() {
    private val TAG = "MessageFragment"
    private var messageViewModel: MessageViewModel? = null

    override fun getPresenter(): BasePresenter? =
        null
    override fun initView() {
        messageViewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
    }

    override fun initData() {
        initDataObserver()
    }

    private fun initDataObserver() {

    }

    /**
     * Because the subscription is sticky, the last NewFcmEvent posted before registration is
     * delivered on register. The list is refreshed only when the node query is non-empty and an
     * adapter already exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun newChat(event: NewFcmEvent) {
        // This logs the list as it was before the refresh.
        LogUtils.d(TAG, "newChat$deviceList")

        val deviceList1 = DeviceUtils.instance.queryAllNode()
        if (deviceList1 == null || deviceList1.isEmpty()) {
        } else {
            // The field is replaced with a new list. The click handler reads the field, so it
            // indexes the same list just given to the adapter.
            deviceList = DeviceUtils.instance.queryAllNode()!!.toMutableList()
            if (adapter != null) adapter!!.setList(deviceList)
        }
    }

    private var deviceList: MutableList<DeviceBean> = ArrayList()
    var adapter: UnifiedAdapter? = null

    /**
     * Sticky, so a list change posted while the fragment was stopped is applied at the next
     * register. An empty or null query only shows the placeholder image and leaves the list and
     * adapter as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun currentDeviceList(event: DeviceListChangEvent) {
        val deviceList1 = DeviceUtils.instance.queryAllNode()
        if (deviceList1 == null || deviceList1.isEmpty()) {
            binding.apply {
                defaultImage.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                defaultImage.visibility = View.GONE
                messageRecyclerView.setLayoutManager( LinearLayoutManager(requireActivity()))
            }

            // The list is refilled in place, so the instance given to the adapter at creation
            // still holds the current rows.
            deviceList!!.clear()
            deviceList!!.addAll(DeviceUtils.instance.queryAllNode()!!)
            LogUtils.d("currentDeviceList MESSAGE", deviceList)
            // The adapter is built once, on the first non-empty list. Later events only push the
            // refreshed list through setList.
            if (adapter == null) {
                adapter = UnifiedAdapter(deviceList, 1)
                binding.messageRecyclerView.adapter = adapter
                // Position indexes deviceList, so a row maps to the right device only while the
                // adapter shows that same list. The new bean carries just the four copied fields.
                adapter!!.setOnItemClickListener { _, _, position ->
                    val bean = DeviceBean()
                    bean.deviceId = deviceList!![position]!!.deviceId
                    bean.deviceNickname = deviceList!![position]!!.deviceNickname
                    bean.holderAvatar = deviceList!![position]!!.holderAvatar
                    bean.holderId = deviceList!![position]!!.holderId
                    requestAppPermissions(bean)
                }
            } else {
                adapter!!.setList(deviceList)
                LogUtils.d("currentDeviceList MESSAGE", deviceList)
            }
        }
    }

    /**
     * The activity opens only when every requested permission is granted and the bean is non-null.
     * A denial does nothing.
     */
    private fun requestAppPermissions(deviceBean: DeviceBean?) {
        val helper = XXPermissions.with(activity)
        helper.permission(Manifest.permission.RECORD_AUDIO)
        helper.request(object : OnPermissionCallback {
            override fun onGranted(list: MutableList<String?>?, isAllGranted: Boolean) {
                if (isAllGranted) {
                    if (deviceBean != null) {
                        // Class.forName throws ClassNotFoundException if this class is not on the
                        // classpath.
                        val jump = Class.forName("sun.umeox.chat.MainTabActivity")
                        startActivity(
                            Intent(
                                requireActivity(),
                                jump
                            ).putExtra("deviceId", deviceBean.deviceId)
                                .putExtra("currentFragment", "2")
                        )
                    }
                }
            }

            override fun onDenied(list: MutableList<String?>?, isAllGranted: Boolean) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the guarded register in onStart. EventBus throws when an already
        // registered subscriber is registered again, which is why onStart checks isRegistered
        // first.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The root view must be focusable and focused to receive key events. Only ACTION_DOWN of
        // the back key is consumed; its ACTION_UP and all other keys pass on.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                val selectHomeEvent = SelectHomeEvent()
                selectHomeEvent.event = "select_kid_connect"
                EventBus.getDefault().post(selectHomeEvent)
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
