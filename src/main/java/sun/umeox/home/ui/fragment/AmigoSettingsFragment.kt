/*
 * Shows a settings screen for the selected device: a header with its avatar and name, a list of
 * setting items, and a footer with About and Add actions. The selected device arrives as a sticky
 * NavigationSettingsEvent. Its handler stores the id, looks up the DeviceBean through DeviceUtils,
 * and redraws the header and the item list. Tapping an item goes through toA, which builds one
 * intent carrying deviceId and isAdmin and opens the matching screen by class name, some only
 * after location permission is granted. A device whose permission is 1 gets three extra admin
 * items.
 */
package sun.umeox.home.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import org.greenrobot.eventbus.ThreadMode
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.databinding.FragmentAmigoSettingsBinding
import sun.umeox.base.dialog.EmptyDeviceDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.ItemCard
import sun.brasavel.base.main.entity.ItemCardType
import sun.brasavel.base.main.viewmodel.FragmentBrasavelMainModel
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.widget.text.CommonTextView
import sun.umeox.home.R
import sun.umeox.home.ui.adapter.AmigoSettingsAdapter
import sun.umeox.home.ui.event.NavigationSettingsEvent

class AmigoSettingsFragment : BaseFragment<FragmentAmigoSettingsBinding>(), View.OnClickListener {


    private var viewModel: FragmentBrasavelMainModel? = null
    /**
     * Set only by getSettingsEvent. While it is null or empty, item and About taps show
     * emptyDialog, and header taps do nothing.
     */
    private var currentDeviceId: String? = null
    /**
     * Record looked up for currentDeviceId. A permission of 1 adds the admin items and sets
     * isAdmin to true.
     */
    private var deviceBean: DeviceBean? = null
    /**
     * The adapter's backing list, which getItemData clears and refills on each refresh.
     */
    val list: MutableList<ItemCard> = ArrayList()
    private var settingAdapter: AmigoSettingsAdapter? = null
    /**
     * Created in settingInitView. The click handlers that show it expect initView to have run
     * first.
     */
    private lateinit var emptyDialog: EmptyDeviceDialog
    /**
     * Captured by getHeaderView and written by refreshSettingsData. Stays null until
     * settingInitData builds the header.
     */
    private var imageAvatar: ShapeableImageView? = null
    private var deviceName: AppCompatTextView? = null

    /**
     * Inflates the footer without attaching it, so the adapter decides where it goes. About needs
     * a selected device and opens the info screen for result 100, the value of
     * GO_DELETE_DEVICE_REQUEST. Add opens the QR scanner.
     */
    private fun getFooterView(): View {
        var footView = layoutInflater.inflate(
            R.layout.settings_activity_foot, binding.settingsRecyclerView, false
        )
        footView.findViewById<CommonTextView>(R.id.about)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (currentDeviceId.isNullOrEmpty()) {
                    emptyDialog.show()
                } else {
                    Class.forName("com.google.zxing.activity.AboutDeviceActivity").apply {
                        this@AmigoSettingsFragment.startActivityForResult(Intent(
                            requireActivity(), this
                        ).putExtra("deviceId", currentDeviceId!!), 100)
                    }
                }
            }
        })
        footView.findViewById<CommonTextView>(R.id.add)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Adding a device does not need a current device, so this runs even when none is
                // chosen. A failed class lookup is only printed.
                try {
                    Class.forName("com.google.zxing.activity.ScanQRActivity").apply {
                        this@AmigoSettingsFragment.startActivity(
                            Intent(
                                requireActivity(), this
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        return footView
    }

    /**
     * Keeps references to the avatar and name views for refreshSettingsData, and makes the whole
     * header clickable with the given listener.
     */
    private fun getHeaderView(onClickListener: View.OnClickListener): View {
        var headerView = layoutInflater.inflate(
            R.layout.amigo_settings_activity_head, binding.settingsRecyclerView, false
        )
        imageAvatar = headerView.findViewById(R.id.amigoSettingHead)
        deviceName = headerView.findViewById(R.id.deviceName)
        headerView.setOnClickListener(onClickListener)
        return headerView
    }

    /**
     * Eight items are always added. When deviceBean.permission is 1, transfer, video call limit
     * and shutdown are added too, for eleven. For example, a device with permission 0 shows eight
     * rows. OFF_ALARM and CALL_LIMIT, though toA handles them, are never added here.
     */
    private fun getItemData() {
        list.clear()
        list.add(ItemCard(ItemCardType.WIFI))
        list.add(ItemCard(ItemCardType.FAMILY))
        list.add(ItemCard(ItemCardType.HISTORY))
        list.add(ItemCard(ItemCardType.FRIENDS))
        list.add(ItemCard(ItemCardType.ALARM))
        list.add(ItemCard(ItemCardType.CLASS_MODE))
        list.add(ItemCard(ItemCardType.CARE_TIME))
        list.add(ItemCard(ItemCardType.SAFE_ZONES))
        if (deviceBean != null && deviceBean!!.permission == 1) {
            list.add(ItemCard(ItemCardType.TRANSFER_MANAGER))
            list.add(ItemCard(ItemCardType.VIDEO_CALL_LIMIT))
            list.add(ItemCard(ItemCardType.SHUTDOWN))
        }
        // Requires settingAdapter, so this must not run before settingInitData assigns it.
        settingAdapter!!.setList(list)
    }

    /**
     * Fills the header from deviceBean, using the default avatar as both placeholder and error
     * image. If the lookup found nothing, the name falls back to the baby label. The items are
     * then rebuilt so the admin rows match the new device.
     */
    private fun refreshSettingsData() {
        if (deviceBean != null) {
            GlideUtils.loadImage(
                requireActivity(),
                deviceBean!!.holderAvatar,
                imageAvatar!!,
                R.drawable.ic_amigo_default_avatar,
                R.drawable.ic_amigo_default_avatar
            )
            deviceName!!.text = deviceBean!!.deviceNickname
        } else {
            deviceName!!.text = getString(R.string.baby)
        }
        getItemData()
    }

    /**
     * Asks for camera and microphone. Only when both are granted does it open the call screen with
     * type "1" for the current device; a denial does nothing.
     */
    private fun requestAppPermissions() {
        val requester = XXPermissions.with(activity)
        requester.permission(Manifest.permission.CAMERA)
        requester.permission(Manifest.permission.RECORD_AUDIO)
        requester.request(object : OnPermissionCallback {
            override fun onGranted(list: List<String>?, all: Boolean) {
                if (all) {
                    startActivity(
                        Intent(
                            requireActivity(), Class.forName("sun.umeox.call.ui.OutActivity")
                        ).putExtra("deviceId", currentDeviceId).putExtra("type", "1")
                    )
                }
            }

            override fun onDenied(deniedList: List<String>?, never: Boolean) {

            }
        })
    }

    /**
     * Asks for fine and coarse location. Only when all are granted does it point the prepared
     * intent at the WiFi screen, which keeps the intent's deviceId and isAdmin extras.
     */
    private fun requestWifiPermissions(wifiIntent: Intent) {
        val requester = XXPermissions.with(activity)
        requester.permission(Manifest.permission.ACCESS_FINE_LOCATION)
        requester.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
        requester.request(object : OnPermissionCallback {
            override fun onGranted(list: List<String>?, all: Boolean) {
                if (all) {
                    wifiIntent.setClass(
                        requireActivity(), Class.forName("sun.umeox.setting.ui.WiFiActivity")
                    )
                    startActivity(wifiIntent)
                }
            }

            override fun onDenied(deniedList: List<String>?, never: Boolean) {

            }
        })
    }


    /**
     * Builds the adapter over the shared list, adds footer and header, fills the items, then
     * installs the adapter on the RecyclerView. The header views must exist before
     * refreshSettingsData writes to them.
     */
    private fun settingInitData() {
        val adapter = AmigoSettingsAdapter(list)
        settingAdapter = adapter
        adapter.addFooterView(getFooterView())
        settingAdapter!!.addHeaderView(getHeaderView(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The device record is looked up again on each tap. The bind info screen then
                // opens for result 200 (GO_MODIFY_INFO_REQUEST) with the holder id and an admin
                // flag taken from permission 1.
                if (currentDeviceId.isNullOrEmpty()) {
                    return
                } else {
                    var queryNode = DeviceUtils.instance.queryNode(currentDeviceId!!)
                    queryNode?.let {
                        startActivityForResult(
                            Intent(
                                requireActivity(),
                                Class.forName("sun.umeox.setting.ui.BindInfoActivity")
                            ).putExtra("holderId", it.holderId)
                                .putExtra("isAdmin", it.permission == 1), 200
                        )
                    }

                }
            }
        }))
        getItemData()
        binding.settingsRecyclerView.adapter = settingAdapter
        // Every item tap is routed through toA with the tapped ItemCard.
        settingAdapter!!.setOnItemClickListener { adapter, _, position ->
            val itemEntity = adapter.getItem(position) as ItemCard
            toA(itemEntity)
        }
    }

    private fun settingInitView() {
        // The isRegistered check avoids registering twice. Because getSettingsEvent is sticky,
        // registering delivers any NavigationSettingsEvent posted earlier.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        emptyDialog = EmptyDeviceDialog(requireActivity())
        binding.settingsRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
    }

    /**
     * Opens the screen for a tapped item, or shows emptyDialog when no device is chosen. Most
     * branches share one intent that carries deviceId in a bundle plus isAdmin, and each target
     * activity is resolved from its class name.
     */
    private fun toA(itemCard: ItemCard) {
        if (currentDeviceId.isNullOrEmpty()) {
            emptyDialog.show()
            return
        }
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("deviceId", currentDeviceId)
        // A failed lookup for a set id leaves deviceBean null, which counts as not admin.
        intent.putExtra("isAdmin", deviceBean?.permission == 1)
        intent.putExtras(bundle)
        when (itemCard.type) {
            ItemCardType.WIFI -> {
                // Launching is left to the permission callback, which sets the target class on
                // this same intent.
                requestWifiPermissions(intent)
            }
            ItemCardType.FAMILY -> {
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.FamilyActivity")
                )
                startActivity(intent)
            }
            // History builds its own intent with only deviceId, so this screen receives no
            // isAdmin.
            ItemCardType.HISTORY -> {
                val requester = XXPermissions.with(this.activity)
                requester.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                requester.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                requester.request(object : OnPermissionCallback {
                    override fun onGranted(list: List<String>?, all: Boolean) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                Class.forName("sun.umeox.map.HistoryLocActivity")
                            ).putExtra("deviceId", currentDeviceId)
                        )
                    }

                    override fun onDenied(deniedList: List<String>?, never: Boolean) {

                    }
                })

            }
            ItemCardType.FRIENDS -> {
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.FriendActivity")
                )
                startActivity(intent)
            }
            ItemCardType.ALARM -> {
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.AlarmActivity")
                )
                startActivity(intent)
            }
            ItemCardType.CLASS_MODE -> {
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.ClassActivity")
                )
                startActivity(intent)
            }
            ItemCardType.CARE_TIME -> {
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.CareActivity")
                )
                startActivity(intent)
            }
            ItemCardType.SAFE_ZONES -> {
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.SafeActivity")
                )
                startActivity(intent)
            }
            ItemCardType.TRANSFER_MANAGER -> {
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.TransferActivity")
                )
                // Transfer is the only item opened for a result, with code 300.
                startActivityForResult(intent, GO_TRANSFERADMIN_REQUEST)
            }
            ItemCardType.VIDEO_CALL_LIMIT -> {
                // The bundle changes after the first putExtras, which copied it, so putExtras runs
                // again to carry the new type into the intent.
                bundle.putString("type", "videoLimit")
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.CommonActivity")
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }
            ItemCardType.SHUTDOWN -> {
                bundle.putString("type", "shutdown")
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.CommonActivity")
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }
            ItemCardType.OFF_ALARM -> {
                bundle.putString("type", "offAlarm")
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.CommonActivity")
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }
            ItemCardType.CALL_LIMIT -> {
                bundle.putString("type", "callLimit")
                intent.setClass(
                    requireActivity(), Class.forName("sun.umeox.setting.ui.CommonActivity")
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    override fun onClick(view: View?) {
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initData() {
    }

    /**
     * Sticky and delivered on the main thread, so a selection posted before registration still
     * arrives and the views are updated on the UI thread. Replaces the device id, looks up its
     * record, and redraws the header and items.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getSettingsEvent(event: NavigationSettingsEvent) {
        currentDeviceId = event.deviceId
        deviceBean = DeviceUtils.instance.queryNode(currentDeviceId!!)
        refreshSettingsData()
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[FragmentBrasavelMainModel::class.java]
        settingInitView()
        settingInitData()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters together with the view, so the handler stops writing to views that are gone.
        // initView registers again when the view is recreated.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Request codes for startActivityForResult: 100 for About and 200 for the header, where the
     * literal values are used, and 300 for transfer, the only one used by name.
     */
    companion object {
        const val GO_DELETE_DEVICE_REQUEST = 100
        const val GO_MODIFY_INFO_REQUEST = 200
        const val GO_TRANSFERADMIN_REQUEST = 300
    }
}
