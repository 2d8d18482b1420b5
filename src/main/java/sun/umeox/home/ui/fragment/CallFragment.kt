/*
 * Lists the devices from the local DeviceUtils store and lets the user either dial a device's
 * contact phone or start a video call with it. EventBus is registered in onStart and unregistered
 * in onDestroyView, and the two sticky subscribers refresh the list from the store rather than
 * from the event payloads. When a device has no stored phone number, CallViewModel fetches it. The
 * observer then dials that number and saves it against callHolderId, which is the field linking
 * the tap to the later result. initView must set callViewModel before initData attaches the
 * observer.
 */
package sun.umeox.home.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.event.NewFcmEvent
import sun.brasavel.base.event.SelectHomeEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.viewmodel.CallViewModel
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.home.R
import sun.umeox.home.databinding.FragmentCallBinding
import sun.umeox.home.ui.adapter.UnifiedAdapter
import sun.umeox.home.ui.event.DeviceListChangEvent

class CallFragment : BaseFragment<FragmentCallBinding>() {

    private val TAG = "CallFragment"

    private var deviceList: MutableList<DeviceBean> = mutableListOf()

    private var adapter: UnifiedAdapter? = null

    private var callHolderId: String? = null

    private lateinit var callViewModel: CallViewModel

    /**
     * Asks for camera and microphone together, and opens the call screen only if both are granted.
     * The screen's class is resolved by name at runtime and gets the device id and call type as
     * extras. A denial does nothing.
     */
    private fun requestAppPermissions(deviceBean: DeviceBean, callType: String) {
        XXPermissions.with(activity).apply {
            permission(Manifest.permission.CAMERA)
            permission(Manifest.permission.RECORD_AUDIO)
            request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>?,
                    allGranted: Boolean,
                ) {
                    // A partial grant leaves allGranted false, so no screen opens.
                    if (allGranted){
                        startActivity(
                            Intent(requireActivity(), Class.forName("sun.umeox.call.ui.OutActivity"))
                                .putExtra("deviceId", deviceBean.deviceId)
                                .putExtra("type", callType)
                        )
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, neverAskAgain: Boolean) {
                }
            })
        }
    }

    /**
     * Because the subscription is sticky, the last posted event is delivered again whenever this
     * fragment registers. An empty store only shows the default image and leaves the current list
     * and adapter unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun currentDeviceList(deviceListChangEvent: DeviceListChangEvent) {
        if (DeviceUtils.instance.queryAllNode().isNullOrEmpty()) {
         binding.defaultImage.visibility  = View.VISIBLE
        } else {
            deviceList.clear()
            deviceList.addAll(DeviceUtils.instance.queryAllNode()!!)
            binding.defaultImage.visibility = View.GONE
            binding.callRecyclerView.layoutManager = LinearLayoutManager(requireActivity())

            // The adapter is created once over the same deviceList instance. Later events refill
            // that list and hand it over through setList.
            if (adapter == null) {
                adapter = UnifiedAdapter(deviceList, 2)
                binding.callRecyclerView.adapter = adapter
                adapter!!.addChildClickViewIds( R.id.message,R.id.goVideo)
                adapter!!.setOnItemChildClickListener { adapter, view1, position ->
                    when (view1.id) {
                        R.id.message -> {
                            // Saved so the getInfoResult observer knows which holder the fetched
                            // phone number belongs to.
                            callHolderId = deviceList[position].holderId
                            if(deviceList[position].contactPhone.isNullOrEmpty()){
                                showLoading(R.string.loading, true)
                                // The loading dialog stays up until the observer in
                                // initDataObserver receives the result.
                                callViewModel.getDeviceInfo(callHolderId)
                            }else{
                                val uri: Uri = Uri.parse("tel:" + deviceList[position].contactPhone)
                                val intent = Intent(Intent.ACTION_DIAL, uri)
                                startActivity(intent)
                            }

                        }

                        R.id.goVideo -> {
                            requestAppPermissions(deviceList[position],"1")
                        }
                    }
                }
            } else {
                adapter!!.setList(deviceList)
            }

        }
    }

    /**
     * Replaces the deviceList reference with the store's list. The click listener reads this field
     * by position, so it follows the new list. With no adapter yet, only the field changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun newAudioAndVideo(event: NewFcmEvent) {
        LogUtils.d("MessageFragment", "newChat$deviceList")
        if (!DeviceUtils.instance.queryAllNode()
                .isNullOrEmpty()
        ) {
            deviceList =
                (DeviceUtils.instance
                    .queryAllNode() as MutableList<DeviceBean>)
            when {
                adapter != null -> adapter!!.setList(
                    deviceList
                )
            }
        }
    }

    /**
     * Pairs with the register call in onStart. That call checks isRegistered first, so a recreated
     * view registers exactly once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and focused to receive key events.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Consumes Back on ACTION_DOWN and posts a SelectHomeEvent in its place. Every other key
        // or action returns false and passes through.
        requireView().setOnKeyListener { v, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        EventBus.getDefault().post(SelectHomeEvent().apply {
                            event = "select_kid_connect"
                        })
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    override fun initView() {
        callViewModel = ViewModelProvider(this)[CallViewModel::class.java]
    }

    override fun initData() {
        initDataObserver()
    }

    private fun initDataObserver() {
        // A null result only hides the loading dialog. A non-null result caches the number, so the
        // next tap on the same device dials directly without a fetch.
        callViewModel.getInfoResult.observe(this) { info ->
            showLoading(0, false)
            if (info != null) {
                DeviceUtils.instance.updatePhoneNode(callHolderId, info.contactPhone)
                val uri: Uri = Uri.parse("tel:" + info.contactPhone)
                val intent = Intent(Intent.ACTION_DIAL, uri)
                startActivity(intent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }
}
