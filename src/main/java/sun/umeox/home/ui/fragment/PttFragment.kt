/*
 * Lists the stored devices for push-to-talk, rebuilt whenever a sticky DeviceListChangEvent
 * arrives on the main thread. Tapping a row's message or video child view opens the PTT activity
 * for that device. The EventBus and back-key handling follow the same pattern as MessageFragment:
 * guarded register in onStart, unregister in onDestroyView, and the back key posting
 * SelectHomeEvent while resumed.
 */
package sun.umeox.home.ui.fragment

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.event.SelectHomeEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.viewmodel.PttViewModel
import sun.umeox.base.util.DeviceUtils
import sun.umeox.home.R
import sun.umeox.home.databinding.FragmentPttBinding
import sun.umeox.home.ui.adapter.UnifiedAdapter
import sun.umeox.home.ui.event.DeviceListChangEvent

class PttFragment : BaseFragment<FragmentPttBinding>() {
    private val TAG = "PttFragment"
    private var currentDevice: DeviceBean? = null
    private var pttViewModel: PttViewModel? = null

    override fun getPresenter(): BasePresenter? =
        null

    override fun initView() {
        pttViewModel = ViewModelProvider(this).get(PttViewModel::class.java)

        // The layout manager is set here and reset on each non-empty list event.
        binding.pttRecyclerView.layoutManager = LinearLayoutManager(requireContext())

    }

    override fun initData() {

    }

    private var deviceList: MutableList<DeviceBean> = ArrayList()
    var adapter: UnifiedAdapter? = null

    //刷新页面标记
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun currentDeviceList(event: DeviceListChangEvent) {
        val deviceList1 = DeviceUtils.instance.queryAllNode()
        if (deviceList1 == null || deviceList1.isEmpty()) {
            binding.apply {
                defaultImage.visibility = View.VISIBLE
            }
        } else {
            // Clearing and refilling in place keeps the list instance the adapter was created with
            // in step with the child-click handler, which indexes this field.
            deviceList!!.clear()
            deviceList!!.addAll(DeviceUtils.instance.queryAllNode()!!)
            binding.apply {
                defaultImage.visibility = View.GONE
                pttRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
            }
            if (adapter == null) {
                adapter = UnifiedAdapter(deviceList, 2)
                binding.pttRecyclerView.adapter = adapter
                // Only these child views trigger the child-click listener below.
                adapter!!.addChildClickViewIds(R.id.message, R.id.goVideo)
                // The clicked view is not checked, so both child views open the same activity with
                // the row's deviceId.
                adapter!!.setOnItemChildClickListener { _, view, position ->
                    startActivity(
                        Intent(
                            requireActivity(),
                            Class.forName("sun.umeox.call.ui.PttActivity")
                        ).putExtra("deviceId", deviceList!![position]!!.deviceId)
                    )
                }
            } else {
                adapter!!.setList(deviceList)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the guarded register in onStart, so a later onStart can register the
        // fragment again.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Consumes back on ACTION_DOWN and posts a SelectHomeEvent with the event
        // "select_kid_connect"; every other key event is returned as unhandled.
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
