/*
 * Shows the settings screen for one device as a two-column grid of cards, with a device header
 * above the grid and about/add-device links below it. initParmas reads the deviceId extra and
 * loads the matching DeviceBean. onCreate then sets up the toolbar and layout manager in
 * settingInitView, and builds the adapter with its header and footer in settingInitData. Card taps
 * go through toA, which shows the empty-device dialog when there is no deviceId and otherwise
 * opens the matching screen; the Wi-Fi and history cards ask for location permissions first. Any
 * screen started for a result that returns RESULT_OK closes this one.
 */
package sun.umeox.setting.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import language.LanguageContextHelper
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.umeox.base.databinding.PlaceholderBinding
import sun.umeox.base.dialog.EmptyDeviceDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.ItemCard
import sun.brasavel.base.main.entity.ItemCardType
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.base.widget.text.CommonTextView
import sun.umeox.setting.R
import sun.umeox.setting.adapter.SettingAdapter
import sun.brasavel.setting.viewmodel.SettingViewModel

class SettingsActivity : BaseActivity<PlaceholderBinding, SettingViewModel>(), View.OnClickListener {

    /**
     * Created in settingInitView and shown by the about link and by card taps when deviceId is
     * null or empty, so those handlers rely on settingInitView having run.
     */
    private lateinit var emptyDialog: EmptyDeviceDialog
    /**
     * Null or empty means no device is selected, and the card, about and header handlers check
     * this before doing anything that needs a device.
     */
    private var deviceId: String? = null
    /**
     * Looked up once in initParmas. It stays null when deviceId is missing or the lookup finds
     * nothing; the header then shows the default name and only the eight base cards are listed.
     */
    private var deviceBean: DeviceBean? = null
    private lateinit var recyclerView: RecyclerView

    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * The device store is queried only when the extra is non-empty, so an absent or empty deviceId
     * leaves deviceBean null.
     */
    override fun initParmas(parmas: Bundle?) {
        deviceId = parmas?.getString("deviceId")
        if (!deviceId.isNullOrEmpty()) {
            deviceBean = DeviceUtils.instance.queryNode(deviceId!!)
        }
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Passes this activity to LanguageContextHelper right after the base context is attached,
     * which happens before onCreate loads any layout or strings.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        LanguageContextHelper.attach(this)
    }

    override fun onClick(view: View?) {

    }

    /**
     * requestCode is not checked, so a RESULT_OK from the about, edit-info or transfer screen
     * (codes 100, 200 and 300) finishes this activity in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("onActivityResult", "onActivityResult")
        if (resultCode == Activity.RESULT_OK) {
            LogUtils.d("onActivityResult", "onActivityResult")
            finish()
        }
    }

    /**
     * Uses its own layout rather than the binding. recyclerView must be assigned before
     * settingInitView and settingInitData, because both use it and the header and footer are
     * inflated with it as parent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bug_settings_activity)
        recyclerView = findViewById(R.id.bugRecyclerView)
        settingInitView()
        settingInitData()
    }

    /**
     * Inflated with recyclerView as parent but not attached (false), so the view gets layout
     * params for the list while the adapter decides where it is placed.
     */
    private fun getFooterView(): View {
        val footerView =
            layoutInflater.inflate(R.layout.settings_activity_foot, recyclerView, false)
        val aboutDevice: CommonTextView =
            footerView.findViewById(R.id.about)
        // The about link needs a device: with none it shows the empty dialog, otherwise it opens
        // the about screen by class name for a result under GO_DELETE_DEVICE_REQUEST, whose
        // RESULT_OK closes this screen.
        aboutDevice.setOnClickListener {
            if (deviceId.isNullOrEmpty()) {
                emptyDialog.show()
            } else {
                startActivityForResult(
                    Intent(
                        this@SettingsActivity,
                        Class.forName("com.google.zxing.activity.AboutDeviceActivity")
                    ).putExtra("deviceId", deviceId!!),
                    GO_DELETE_DEVICE_REQUEST
                )
            }
        }
        val addDevice: CommonTextView = footerView.findViewById(R.id.add)
        addDevice.setOnClickListener {
            // Adding a device needs no deviceId. The class is looked up by name, and any exception
            // from the lookup or the launch is only printed, so the tap then shows nothing.
            try {
                startActivity(
                    Intent(
                        this@SettingsActivity,
                        Class.forName("sun.umeox.welcome.ui.MiMoWelcomeActivity")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return footerView
    }

    /**
     * With a deviceBean, the holder avatar is loaded through GlideUtils.loadCircleImage and the
     * nickname is shown. Without one, no image is loaded and the name falls back to the baby
     * string. The whole header view gets the click listener.
     */
    private fun getHeaderView(clickListener: View.OnClickListener): View {
        val headerView = layoutInflater.inflate(R.layout.settings_activity_head, recyclerView, false)
        val header = headerView.findViewById<ShapeableImageView>(R.id.settingHead)
        val name = headerView.findViewById<TextView>(R.id.deviceName)
        deviceBean?.let { bean ->
            GlideUtils.loadCircleImage(this@SettingsActivity, bean.holderAvatar, header, R.mipmap.ptt_default_pic, R.mipmap.ptt_default_pic)
            name.text = bean.deviceNickname
        } ?: run {
            name.text = getString(R.string.baby)
        }
        headerView.setOnClickListener(clickListener)
        return headerView
    }

    /**
     * Eight cards are always listed, in the grid order shown here. The transfer, video-call-limit
     * and shutdown cards are added only when deviceBean exists and its permission is 1. Example:
     * permission 1 gives 11 cards, while permission 0 or a null deviceBean gives 8.
     */
    private fun getItemData(): MutableList<ItemCard> {
        val cardList = mutableListOf<ItemCard>()
        cardList.add(ItemCard(ItemCardType.WIFI))
        cardList.add(ItemCard(ItemCardType.FAMILY))
        cardList.add(ItemCard(ItemCardType.HISTORY))
        cardList.add(ItemCard(ItemCardType.FRIENDS))
        cardList.add(ItemCard(ItemCardType.ALARM))
        cardList.add(ItemCard(ItemCardType.CLASS_MODE))
        cardList.add(ItemCard(ItemCardType.CARE_TIME))
        cardList.add(ItemCard(ItemCardType.SAFE_ZONES))
        deviceBean?.let {
            if (it.permission == 1) {
                cardList.add(ItemCard(ItemCardType.TRANSFER_MANAGER))
                cardList.add(ItemCard(ItemCardType.VIDEO_CALL_LIMIT))
                cardList.add(ItemCard(ItemCardType.SHUTDOWN))
            }
        }
        return cardList
    }

    private fun settingInitData() {
        val entityList = getItemData()
        val adapter = SettingAdapter(entityList)
        val footerView = getFooterView()
        adapter.addFooterView(footerView)
        val headerView = getHeaderView(View.OnClickListener {
            // Looks the device up again by deviceId at click time instead of reusing deviceBean.
            // With no deviceId or no stored record, the tap does nothing. The isAdmin extra is
            // true only for permission 1.
            if (!deviceId.isNullOrEmpty()) {
                val bean = DeviceUtils.instance.queryNode(deviceId!!)
                if (bean != null) {
                    startActivityForResult(
                        Intent(this, BindInfoActivity::class.java)
                            .putExtra("holderId", bean.holderId)
                            .putExtra("isAdmin", bean.permission == 1),
                        GO_MODIFY_INFO_REQUEST
                    )
                }
            }
        })
        adapter.addHeaderView(headerView)
        recyclerView.adapter = adapter
        // The item at the tapped position is cast to ItemCard, so every item the adapter returns
        // here must be an ItemCard.
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position) as ItemCard
            toA(entity)
        }
    }

    /**
     * Creates emptyDialog, which the click handlers use. It also sets the two-column grid the
     * cards are laid out in and hides the toolbar's right view.
     */
    private fun settingInitView() {
        /*初始化界面*/
        emptyDialog = EmptyDeviceDialog(this)
        val titleTV: TextView = findViewById(R.id.toolbar_title)
        val backImage: AppCompatImageView = findViewById(R.id.back)
        val rightImage: View = findViewById(R.id.toolbar_right)
        //标题
        titleTV.text = getString(R.string.settings)
        backImage.setImageResource(R.drawable.ic_back)
        backImage.setOnClickListener {
            finish()
        }
        rightImage.visibility = View.GONE
        recyclerView.layoutManager = GridLayoutManager(this, 2)
    }

    /**
     * With no deviceId, only the empty dialog is shown. Otherwise the card branches share one
     * Intent carrying deviceId and isAdmin (true only when deviceBean has permission 1), and each
     * branch sets its target class on that Intent.
     */
    private fun toA(entity: ItemCard) {
        if (deviceId.isNullOrEmpty()) {
            emptyDialog.show()
            return
        }
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("deviceId", deviceId)
        intent.putExtra("isAdmin", deviceBean?.permission == 1)
        intent.putExtras(bundle)
        when (entity.type) {
            ItemCardType.WIFI -> {
                requestWifiPermissions(intent)
            }
            ItemCardType.FAMILY -> {
                intent.setClass(this, FamilyActivity::class.java)
                startActivity(intent)
            }
            // Asks for both location permissions and opens the history screen in onGranted without
            // checking isAll. It builds a new Intent carrying only deviceId, not isAdmin. A denial
            // does nothing.
            ItemCardType.HISTORY -> {
                val requester = XXPermissions.with(this)
                requester.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                requester.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                requester.request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissionsGranted: MutableList<String>?,
                        isAll: Boolean
                    ) {
                        startActivity(
                            Intent(
                                this@SettingsActivity,
                                Class.forName("sun.umeox.map.HistoryLocActivity")
                            ).putExtra("deviceId", deviceId)
                        )
                    }

                    override fun onDenied(
                        permissionsDenied: MutableList<String>?,
                        never: Boolean
                    ) {

                    }
                })

            }
            ItemCardType.FRIENDS -> {
                intent.setClass(this, FriendActivity::class.java)
                startActivity(intent)
            }
            ItemCardType.ALARM -> {
                intent.setClass(this, AlarmActivity::class.java)
                startActivity(intent)
            }
            ItemCardType.CLASS_MODE -> {
                intent.setClass(this, ClassActivity::class.java)
                startActivity(intent)
            }
            ItemCardType.CARE_TIME -> {
                intent.setClass(this, CareActivity::class.java)
                startActivity(intent)
            }
            ItemCardType.SAFE_ZONES -> {
                intent.setClass(this, SafeActivity::class.java)
                startActivity(intent)
            }
            ItemCardType.TRANSFER_MANAGER -> {
                intent.setClass(this, TransferActivity::class.java)
                startActivityForResult(intent, GO_TRANSFERADMIN_REQUEST)
            }
            ItemCardType.VIDEO_CALL_LIMIT -> {
                // putExtras copies the bundle's current contents into the intent, so this second
                // call is what adds the type key. The four CommonActivity cards differ only in
                // this type value.
                bundle.putString("type", "videoLimit")
                intent.setClass(this, CommonActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            ItemCardType.SHUTDOWN -> {
                bundle.putString("type", "shutdown")
                intent.setClass(this, CommonActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            ItemCardType.OFF_ALARM -> {
                bundle.putString("type", "offAlarm")
                intent.setClass(this, CommonActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            ItemCardType.CALL_LIMIT -> {
                bundle.putString("type", "callLimit")
                intent.setClass(this, CommonActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            else -> {

            }
        }
    }

    /**
     * WiFiActivity opens only when isAll is true, meaning both location permissions were granted;
     * a partial grant or a denial leaves the user here. It reuses the intent from toA, so deviceId
     * and isAdmin are carried along.
     */
    private fun requestWifiPermissions(intent: Intent) {
        val requester = XXPermissions.with(this)
        requester.permission(Manifest.permission.ACCESS_FINE_LOCATION)
        requester.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
        requester.request(object : OnPermissionCallback {
            override fun onGranted(permissionsGranted: MutableList<String>?, isAll: Boolean) {
                if (isAll) {
                    intent.setClass(
                        this@SettingsActivity,
                        WiFiActivity::class.java
                    )
                    startActivity(intent)
                }
            }

            override fun onDenied(
                permissionsDenied: MutableList<String>?,
                never: Boolean
            ) {

            }
        })

    }

    /**
     * Asks for camera and microphone access and, only when both are granted, opens the outgoing
     * call screen by class name with deviceId and type "1".
     */
    private fun requestAppPermissions() {
        val requester = XXPermissions.with(this)
        requester.permission(Manifest.permission.CAMERA)
        requester.permission(Manifest.permission.RECORD_AUDIO)
        requester.request(object : OnPermissionCallback {
            override fun onGranted(permissionsGranted: MutableList<String>?, isAll: Boolean) {
                if (isAll) {
                    startActivity(Intent(
                        this@SettingsActivity,
                        Class.forName("sun.umeox.call.ui.OutActivity")
                    ).putExtra("deviceId", deviceId).putExtra("type", "1"))
                }
            }

            override fun onDenied(
                permissionsDenied: MutableList<String>?,
                never: Boolean
            ) {

            }
        })
    }

    /**
     * Request codes for the screens started for a result; onActivityResult handles all three the
     * same way.
     */
    companion object {
        const val GO_MODIFY_INFO_REQUEST = 200
        const val GO_DELETE_DEVICE_REQUEST = 100
        const val GO_TRANSFERADMIN_REQUEST = 300
    }
}
