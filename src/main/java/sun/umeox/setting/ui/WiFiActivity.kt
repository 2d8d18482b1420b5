/*
 * Shows the Wi-Fi networks saved for one device and lets an admin add, edit or delete them, or
 * scan for nearby networks from the phone. initParmas reads deviceId and isAdmin, and initView and
 * initData rely on that flag to decide which controls get wired. Each add, edit or delete goes
 * through the view model, and a success reloads the list from the server; wifiResult then replaces
 * list and savedCount. A scan started from the toolbar reports back through the receiver to
 * getWIFIResult. The footer, the item click and getDialogText share dialog, wifiInfo and
 * modifyFlag.
 */
package sun.umeox.setting.ui

import android.Manifest
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.DeleteDialog
import sun.brasavel.base.dialog.WiFiSettingDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.WiFiInfo
import sun.umeox.base.util.LogUtils
import sun.umeox.setting.R
import sun.umeox.setting.adapter.WiFiAdapter
import sun.brasavel.setting.broadcast.WIFiReceiver
import sun.umeox.setting.controller.WifiController
import sun.umeox.setting.databinding.WifiActivityBinding
import sun.umeox.setting.listener.WIFiResult
import sun.brasavel.setting.viewmodel.WifiViewModel

@Suppress("UNUSED_PARAMETER")
class WiFiActivity :BaseActivity<WifiActivityBinding, WifiViewModel>(), View.OnClickListener,WIFiResult,
    WiFiSettingDialog.RightButtonListener {
    private val TAG = "WiFiActivity"
    private var deviceId = ""
    private var isAdmin = false
    private var wifiReceiver: WIFiReceiver? = null
    private var wifiController: WifiController? = null
    /**
     * Entry picked by a long press, read when the delete dialog is confirmed.
     */
    private var deleteWifiInfo :WiFiInfo? = null
    /**
     * Entry last tapped; getDialogText takes its wifiId when editing.
     */
    private var wifiInfo: WiFiInfo? = null
    /**
     * True when the dialog edits an existing entry, false when it adds a new one.
     */
    private var modifyFlag = false
    /**
     * Size of the last list from the server, used to cap adding at four entries.
     */
    private var savedCount = 0
    var adapter: WiFiAdapter? = null
    /**
     * Backing data for the adapter; click positions index into it.
     */
    var list: MutableList<WiFiInfo> = mutableListOf()
    /**
     * Only created for admins, so non-admin code paths never touch it.
     */
    private var dialog: WiFiSettingDialog?= null

    /**
     * Always returns the inflated footer, but only admins get a click handler on it.
     */
    private fun getFooterView(): View? {
        val footerView: View = layoutInflater
            .inflate(
                R.layout.wifi_list_footer,
                binding.wifiRecyclerView,
                false
            )
        if (isAdmin){
            footerView.findViewById<View>(R.id.footView).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // only allow adding while fewer than four networks are saved
                    if (savedCount<4){
                        dialog!!.setNameText("")
                        dialog!!.setPasswordText("")
                        dialog!!.show()
                        // Cleared so the submitted text is added as a new entry rather than sent
                        // as an edit of the last tapped one.
                        modifyFlag = false
                    }

                }

            })
        }
        return footerView
    }

    private fun registerWIFiReceiver() {
        // A new controller is made on each call, but an existing receiver keeps the controller it
        // was built with.
        wifiController = WifiController(this)
        if (wifiReceiver == null) wifiReceiver = WIFiReceiver(wifiController!!)
        // Dropping any earlier registration first keeps a repeat call from registering the
        // receiver twice.
        unregisterWIFiReceiver()
        registerReceiver(wifiReceiver,
             IntentFilter().apply {
                 addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                 addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                 addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                 addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)
                 addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
             })
        // Scan results from the receiver arrive in getWIFIResult.
        wifiReceiver!!.setWIFiResultListener(this)
    }

    private fun requestAppPermissions() {
        val requester = XXPermissions.with(this)
        requester.permission(Manifest.permission.ACCESS_FINE_LOCATION)
        requester.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Location permission is needed for scan results; both callbacks leave the outcome
        // unhandled here.
        requester.request(
               object : OnPermissionCallback {
                   override fun onGranted(permissions: List<String?>, forever: Boolean) {
                   }
                   override fun onDenied(permissions: List<String?>, forever: Boolean) {
                   }

               }
        )
    }

    private fun unregisterWIFiReceiver() {
        if (wifiReceiver != null)  {
            try {
                // unregisterReceiver throws if the receiver is not registered. That is caught, so
                // the first call from registerWIFiReceiver passes quietly.
                unregisterReceiver(wifiReceiver)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Called from the dialog's right button. If either field is null or empty, nothing is sent and
     * no spinner shows.
     */
    override fun getDialogText(name: String?, password: String?) {
        LogUtils.d(TAG,"name  + $name" + "password  + *** " )
        if (!name.isNullOrEmpty() && !password.isNullOrEmpty()){
            if (modifyFlag){
                // The spinner is hidden again by the requestCompleted observer.
                showLoading(R.string.loading,true)
                viewModel.modifyWifiList(deviceId,wifiInfo!!.wifiId,name,password)
            }else{
                showLoading(R.string.loading,true)
                viewModel.addWifiList(deviceId,name,password)
            }

        }

    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Replaces the shown list with phone scan results. savedCount is left as is, so the add limit
     * still follows the server list.
     */
    override fun getWIFIResult(resultList: MutableList<WiFiInfo>) {
        LogUtils.d(TAG,resultList.toString())
       list.clear()
        list = resultList
        adapter!!.setList(list)
        LogUtils.d(TAG,resultList.size)
    }

    override fun initData() {
        // Confirming deletion sends the entry chosen by the last long press.
        val  deleteWifi = DeleteDialog(this)
        deleteWifi.setDelete(object : DeleteDialog.Delete{
            override fun setDelete() {
                showLoading(R.string.loading, true)
                viewModel.deleteWifiList(deviceId,deleteWifiInfo!!.wifiId)
            }

        })
        adapter = WiFiAdapter(list)
        val  rv = binding.wifiRecyclerView
        rv.adapter = adapter
        val footerView = getFooterView()
        if (footerView != null) {
            // The footer is added below all rows, so item positions still line up with list.
            adapter!!.addFooterView(footerView)
        }

        if (isAdmin){
            adapter!!.setOnItemLongClickListener(object : OnItemLongClickListener{
                override fun onItemLongClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ): Boolean {
                   // Returning true consumes the long press, so the click listener doesn't also
                   // fire.
                   deleteWifiInfo = list[position]
                    deleteWifi.show()
                    return true
                }
            })
            adapter!!.setOnItemClickListener(object : OnItemClickListener{
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    wifiInfo = list[position]
                    dialog!!.setNameText(list[position].ssid)
                    dialog!!.setPasswordText(list[position].password)
                    dialog!!.show()
                    // Editing sends wifiInfo's wifiId with the new values, so wifiInfo must be set
                    // before the dialog can submit. A network from the phone's scan has no wifiId
                    // yet, so it is added.
                    modifyFlag = wifiInfo!!.wifiId > 0
                }

            })
            dialog = WiFiSettingDialog(this)
            dialog!!.setRightButtonListener(this)
        }
        requestAppPermissions()
        registerWIFiReceiver()
        // Every request ends here, so the spinner is hidden whether the request succeeded or not.
        viewModel.requestCompleted.observe(this,object : Observer<String?>{
            override fun onChanged(value: String?) {
                showLoading(0, false)
            }

        })
        viewModel.wifiResult.observe(this,object : Observer<List<WiFiInfo>?>{
            override fun onChanged(value: List<WiFiInfo>?) {
                // A null result counts as 0, which re-enables the footer's add.
                savedCount = value?.size ?: 0
                // An empty or null result still clears the rows, so deleting the last entry
                // empties the screen.
                if (value != null && value.isNotEmpty()){
                    list.clear()
                    list = value as MutableList<WiFiInfo>
                    adapter!!.setList(list)
                }else{
                    list.clear()
                    adapter!!.setList(list)
                }

            }

        })
        // After a successful add, the list is fetched again rather than patched locally.
        viewModel.addResult.observe(this,object : Observer<String?>{
            override fun onChanged(value: String?) {
                if (value != null){
                    showLoading(R.string.loading,true)
                    viewModel.getWifiList(deviceId)
                }
            }
        })
        viewModel.modifyResult.observe(this,object : Observer<String?>{
            override fun onChanged(value: String?) {
                if (value != null){
                    Log.d(TAG,"修改成功")
                    showLoading(R.string.loading,true)
                    viewModel.getWifiList(deviceId)
                }
            }

        })
        viewModel.deleteResult.observe(this,object : Observer<String?>{
            override fun onChanged(value: String?) {
                if (value != null){
                    Log.d(TAG,"删除成功")
                    showLoading(R.string.loading,true)
                    viewModel.getWifiList(deviceId)
                }
            }

        })
        // Initial load; the observers must be attached first so the first result is caught.
        showLoading(R.string.loading, true)
        viewModel.getWifiList(deviceId)
    }

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId").toString()
        // Falls back to false when the bundle or key is missing, which hides all edit controls.
        isAdmin = bundle?.getBoolean("isAdmin",false)?:false
    }

    override fun initView(bundle: Bundle?) {
        binding.wifiToolbar.toolbarTitle.text = getString(R.string.setting_wifi)
        binding.wifiToolbar.back.setImageResource(R.drawable.ic_back)

        binding.wifiToolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                this@WiFiActivity.finish()
            }
        })

        // Only admins can start a scan from the toolbar.
        if (isAdmin){
            binding.wifiToolbar.toolbarRight.visibility = View.VISIBLE
            binding.wifiToolbar.toolbarRight.setOnClickListener(this)
        }else{
            binding.wifiToolbar.toolbarRight.visibility = View.GONE
        }
        binding.wifiRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_right -> {
                // Turns Wi-Fi on before scanning; the results come back via the receiver to
                // getWIFIResult.
                wifiController?.open()
                wifiController?.startScan()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering after super is fine because unregisterWIFiReceiver ignores a receiver that
        // is already gone.
        unregisterWIFiReceiver()
        wifiController?.close()
    }
}
