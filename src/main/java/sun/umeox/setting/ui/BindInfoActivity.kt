/*
 * Screen for viewing and editing a device holder's profile: avatar, nickname, birthday, gender,
 * height, weight and contact phone. It is shown as a RecyclerView with an avatar header and six
 * rows. initParmas supplies holderId, bindCode and isAdmin, and initData builds the list, wires
 * the dialogs, observes the view model and loads existing info when holderId is present. Saving
 * runs as a chain of LiveData callbacks: file signature, optional avatar upload, validation in
 * uploadWatchInfo, then either modify and refresh the device list, or add and bind by code. Row
 * views are reached by adapter position with the header at 0, and birthdayValue keeps the
 * year-first date while the display may be month-first.
 */
package sun.umeox.setting.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions


import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.UUID

import com.chad.library.adapter.base.BaseQuickAdapter

import com.chad.library.adapter.base.listener.OnItemClickListener

import org.greenrobot.eventbus.EventBus

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.umeox.base.dialog.DateDialog
import sun.umeox.base.dialog.InfoDialog
import sun.brasavel.base.event.BrasavelDeviceAvatarEvent
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.FileSignature
import sun.brasavel.base.setting.entity.GetBindByCode
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.setting.entity.NewDeviceInfo
import sun.brasavel.base.setting.request.ModifyInfoRequest
import sun.brasavel.base.util.AppUtil
import sun.brasavel.base.util.DateUtils
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.FileUtil
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.setting.R
import sun.umeox.setting.adapter.BindInfoAdapter
import sun.umeox.setting.databinding.BindInfoActivityBinding
import sun.brasavel.setting.entity.BindInfo
import sun.brasavel.setting.viewmodel.BindInfoViewModel

import language.LanguageContextHelper

/**
 * Implements the click, list item click and date dialog callbacks itself, so it is passed as the
 * listener for the toolbar save button, the rows and the birthday dialog.
 */
class BindInfoActivity : BaseActivity<BindInfoActivityBinding, BindInfoViewModel>(),
    View.OnClickListener, OnItemClickListener, DateDialog.DataListener {
    private val TAG = "BindInfoActivity"
    /**
     * Id of the holder being edited; when null or empty the screen creates a new device instead,
     * which also decides the event name posted after the device list reloads.
     */
    private var holderId: String? = null
    /**
     * Filled from the bindCode extra; used only after a new device is added, to bind it by code.
     */
    private var bingCode: String? = null

    /**
     * Phone from the last validated save, kept so the modify-success callback records the value
     * actually sent.
     */
    private var contactPhone: String? = null

    //頭像完整路徑
    private var file: File? = null
    /**
     * Defaults to true; when false the header, rows and save button get no listeners and the name
     * and phone fields are disabled once info loads.
     */
    private var isAdmin = true
    /**
     * Date-stamped avatar folder set in initData; handleTakePicture writes each new picture here
     * under a fresh random name.
     */
    private var savePath = ""
    private var fileName = ""

    /**
     * Avatar header inflated once; its head_picture view is loaded both from the server avatar and
     * from newly taken pictures.
     */
    private var headView: View? = null
    private var bingAdapter: BindInfoAdapter? = null

    /**
     * Birthday in year-month-day order as received from the server, whatever order is displayed;
     * this is the value uploadWatchInfo sends.
     */
    private var birthdayValue: String? = null
    /**
     * Zero means not set yet; uploadWatchInfo refuses to save while height or weight is zero or
     * less.
     */
    private var heightValue = 0
    private var weightValue = 0

    /**
     * Created once in initDialog and reused on each row click.
     */
    private var genderDialog: InfoDialog? = null
    private var heightDialog: InfoDialog? = null
    private var weightDialog: InfoDialog? = null
    private var birthdayDialog: DateDialog? = null

    var permissions =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ) // 设置头像需要申请的权限

    var mPermissionList: MutableList<String> =
        ArrayList() // 没有授予权限的权限列表
    private val PERMISSION_REQUEST = 9 // 申请权限的请求码，回调时判断是否匹配

    /**
     * Checks each avatar permission with ContextCompat and collects the missing ones; if none are
     * missing it calls showPopupMenu directly, otherwise it requests only the missing ones and the
     * flow continues in onRequestPermissionsResult.
     */
    private fun askPermission() {
        // Cleared first so permissions granted since an earlier tap are not requested again.
        mPermissionList.clear()
        // 判断哪些权限未授予
        val length = permissions.size
        for (i in 0 until length) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissions[i]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionList.add(permissions[i]) // 添加还未授予的权限
            }
        }
        // 如果传进来的权限全部都已经给予，就不用再去请示用户了，也不弹窗
        if (mPermissionList.isEmpty()) { // 未授予的权限为空，表示都授予了
            LogUtils.d("onCreate: 已经授权！！！！", "get all permissions")
            showPopupMenu()
        } else { //请求权限方法
            //有未授权的权限，再去请求权限中心弹窗
            val permissions = mPermissionList.toTypedArray() // 就算只有一项未授权，也是以数组的形式传入进去
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST)
            LogUtils.d("onCreate: 没有授予权限！！！！", "申请权限")
        }
    }

    /**
     * Inflated against the RecyclerView without attaching, because the adapter adds it as a header
     * itself.
     */
    private fun getHeaderView(listener: View.OnClickListener): View {
        headView = layoutInflater.inflate(
            R.layout.item_bind_info_head, binding.recyclerView, false
        )
        // Only admins can tap the avatar to change it.
        if (isAdmin)
            headView!!.setOnClickListener(listener)
        return headView!!
    }

    /**
     * Row order fixes the adapter positions used throughout: the header is position 0, so nickname
     * is 1, birthday 2, gender 3, height 4, weight 5 and phone 6.
     */
    private fun getItemData(): MutableList<BindInfo> {
        val list = mutableListOf<BindInfo>()
        list.add(BindInfo(getString(R.string.nickname), "name"))
        list.add(BindInfo(getString(R.string.birthday), "birthday"))
        list.add(BindInfo(getString(R.string.gender), "gender"))
        list.add(BindInfo(getString(R.string.height), "height"))
        list.add(BindInfo(getString(R.string.weight), "weight"))
        list.add(BindInfo(getString(R.string.phone), "phone"))
        return list
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Builds the birthday, gender, height and weight dialogs; each picker listener writes straight
     * into its row's value view at the positions fixed by getItemData, and height and weight also
     * store the parsed number.
     */
    private fun initDialog() {
        birthdayDialog = DateDialog(this, DateDialog.BIRTHDAY_YEAR_VALUE)
        birthdayDialog?.setDataListener(this)
        genderDialog = InfoDialog(this, 5)
        heightDialog = InfoDialog(this, 1)
        weightDialog = InfoDialog(this, 2)
        genderDialog?.setDialogListener(object : InfoDialog.DialogValue {
            override fun setValue(value: String, index: Int) {
                // Index 0 is shown as male and any other index as female; uploadWatchInfo later
                // maps the displayed text back to 0 or 1.
                val info = bingAdapter?.getViewByPosition(3, R.id.value) as AppCompatTextView
                info.text = if (index == 0) getString(R.string.male) else getString(R.string.female)
            }
        })
        heightDialog?.setDialogListener(object : InfoDialog.DialogValue {
            override fun setValue(value: String, index: Int) {
                val info = bingAdapter?.getViewByPosition(4, R.id.value) as AppCompatTextView
                // The picker value is trimmed and parsed, so " 170" stores 170 and shows it
                // through the hint_height format.
                heightValue = value.trim().toInt()
                info.text = String.format(getString(R.string.hint_height), value.trim().toInt())
            }
        })
        weightDialog?.setDialogListener(object : InfoDialog.DialogValue {
            override fun setValue(value: String, index: Int) {
                // Same handling as height, but for the weight row at position 5 and the
                // hint_weight format.
                weightValue = value.trim().toInt()
                val info = bingAdapter?.getViewByPosition(5, R.id.value) as AppCompatTextView
                info.text = String.format(getString(R.string.hint_weight), value.trim().toInt())
            }
        })
    }

    /**
     * Camera-only request through XXPermissions; showPopupMenu runs only when every requested
     * permission is granted, a partial grant shows a toast, and a denial does nothing.
     */
    private fun requestAppPermissions() {
        //申请相机权限
        val requester = XXPermissions.with(this)
        requester.permission(Manifest.permission.CAMERA)
        requester.request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String?>?, isAllGranted: Boolean) {
                if (isAllGranted) {
                    showPopupMenu()
                } else {
                    ToastUtil.showLongToast(getString(R.string.did_not_grant))
                }
            }

            override fun onDenied(permissions: List<String?>?, isNeverAsk: Boolean) {}
        })
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.applyLanguage(this)
    }


    /**
     * Receives the picture path after the base class handles it; a null path leaves the current
     * avatar and file untouched.
     */
    override fun handleTakePicture(path: String?) {
        super.handleTakePicture(path)
        if (path == null) return
        try {
            // A fresh UUID name per picture, savePath plus "<uuid>.png", so a retake never
            // overwrites the file from an earlier one; file is what the signed upload sends later.
            fileName = UUID.randomUUID().toString() + ".png"
            file = File(savePath + fileName)
            FileUtil.saveCroppedImage(path, savePath, fileName)
            GlideUtils.loadCircleFileImage(
                this,
                file!!,
                headView!!.findViewById<View>(R.id.head_picture) as AppCompatImageView,
                R.mipmap.add_head,
                R.mipmap.add_head
            )
        } catch (e: Exception) {
            // Save or display failures are printed and otherwise ignored.
            e.printStackTrace()
        }
    }

    /**
     * The adapter and header are set up before any observer is registered, since every observer
     * reaches row views through bingAdapter and headView.
     */
    override fun initData() {
        // Builds a folder of the form <sd path>/avatar/<today's date>/, created up front so the
        // cropped image can be written into it.
        savePath = "${FileUtil.getSDPath(this)}/avatar/${
            DateUtils.getFormatedDate(
                System.currentTimeMillis(),
                DateUtils.formaterYMD2,
                ""
            )
        }/"
        FileUtil.checkExistAndCreate(savePath)

        bingAdapter = BindInfoAdapter(getItemData())
        //加载RecycleView 子条目
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The header click starts the avatar permission check.
        bingAdapter?.addHeaderView(getHeaderView(object : View.OnClickListener {
            override fun onClick(v: View?) {
                askPermission()
            }
        }))
        binding.recyclerView.adapter = bingAdapter
        // Row clicks open the pickers only for admins.
        if (isAdmin) bingAdapter?.setOnItemClickListener(this)
        initDialog()

        // Fills the form from the loaded profile and stores the raw birthday, height and weight,
        // so a save without edits still sends them.
        viewModel.getInfoResult.observe(this, object : Observer<GetDeviceInfo?> {
            override fun onChanged(t: GetDeviceInfo?) {
                showLoading(0, false)
                t?.let {
                    GlideUtils.loadImage(
                        this@BindInfoActivity,
                        t.avatar,
                        headView!!.findViewById<View>(R.id.head_picture) as AppCompatImageView
                    )
                    (bingAdapter?.getViewByPosition(
                        1, R.id.ediText
                    ) as AppCompatEditText).setText(t.nickname)

                    val info = (bingAdapter?.getViewByPosition(
                        2, R.id.value
                    ) as AppCompatTextView)
                    // For languages other than Chinese the year-first birthday is shown
                    // month-first: "2015-03-08" splits into [2015, 03, 08] and shows as
                    // "03-08-2015".
                    if (AppUtil.getLanguage().equals("zh", true))
                        info.text = t.birthday
                    else {
                        val strs = t.birthday.split("-")
                        info.text = "${strs[1]}-${strs[2]}-${strs[0]}"
                    }
                    birthdayValue = t.birthday
                    (bingAdapter?.getViewByPosition(
                        3, R.id.value
                    ) as AppCompatTextView).text =
                        if (t.gender == 0) getString(R.string.male) else getString(R.string.female)
                    (bingAdapter?.getViewByPosition(
                        4, R.id.value
                    ) as AppCompatTextView).text =
                        String.format(getString(R.string.hint_height), t.height)
                    heightValue = t.height
                    (bingAdapter?.getViewByPosition(
                        5, R.id.value
                    ) as AppCompatTextView).text =
                        String.format(getString(R.string.hint_weight), t.weight)
                    weightValue = t.weight
                    val phoneTxt = (bingAdapter?.getViewByPosition(
                        6, R.id.ediText
                    ) as AppCompatEditText)
                    phoneTxt.setText(t.contactPhone)
                    // Records the loaded phone for this holder through DeviceUtils.
                    DeviceUtils.instance.updatePhoneNode(holderId!!, t.contactPhone)
                    // Non-admins can view but not edit the nickname and phone fields.
                    if (!isAdmin) {
                        phoneTxt.isEnabled = false
                        (bingAdapter?.getViewByPosition(
                            1, R.id.ediText
                        ) as AppCompatEditText).isEnabled = false
                    }
                }
            }
        })

        // Second step of a save, after the toolbar button asks for a file signature: with a
        // signature the taken picture is uploaded, without one the profile is sent straight away.
        viewModel.fileSignResult.observe(this, object : Observer<FileSignature?> {
            override fun onChanged(t: FileSignature?) {
                showLoading(0, false)
                // The loading indicator is hidden and shown again so it stays up across the next
                // request.
                showLoading(R.string.loading, true)
                if (t != null) {
                    viewModel.uploadImage(t, file, this@BindInfoActivity)
                    LogUtils.d(TAG, "包含头像")
                } else {
                    uploadWatchInfo()
                    LogUtils.d(TAG, "不包含头像")
                }
            }
        })

        // After the avatar upload returns, the profile is sent; uploadWatchInfo prefers
        // viewModel.headerUrl for the avatar when it is non-empty.
        viewModel.uploadImageResult.observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                showLoading(0, false)
                showLoading(R.string.loading, true)
                uploadWatchInfo()
            }

        })

        // Final step of a modify: the refreshed device list is saved, an UpdateDeviceListEvent is
        // posted and RESULT_OK is returned to the caller before closing.
        viewModel.deviceList.observe(this, object : Observer<List<DeviceBean?>?> {
            override fun onChanged(t: List<DeviceBean?>?) {
                showLoading(0, false)
                if (t != null) {
                    DeviceUtils.instance.saveDeviceInfo(t)
                    val event = UpdateDeviceListEvent()
                    // "modifyDevice" when an existing holder was edited, "add" otherwise.
                    if (!holderId.isNullOrEmpty()) event.event = "modifyDevice"
                    else event.event = "add"
                    EventBus.getDefault().post(event)
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }

        })

        // Only the exact string "success" counts as success; then the phone kept by
        // uploadWatchInfo is recorded, the device list is refetched and a modify broadcast is
        // sent.
        viewModel.modifyResult.observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                showLoading(0, false)
                // device id 不为空，属于直接编辑设备信息返回
                val event = BrasavelDeviceAvatarEvent()
                if (t == "success") {
                    DeviceUtils.instance.updatePhoneNode(holderId!!, contactPhone!!)
                    showLoading(R.string.loading, true)
                    event.isSuccess = true
                    event.babyProfileId = t
                    viewModel.fetchDeviceList()
                    val mIntent = Intent()
                    mIntent.action = "action_mimo_modify_device_event"
                    mIntent.putExtra("mimo_broadcast_key", 65544)
                    mIntent.putExtra("babyProfileId", 65544)
                    sendBroadcast(mIntent)
                } else {
                    event.isSuccess = false
                    event.babyProfileId = null
                }
            }

        })
        // Any non-null result is taken as success and also sent as babyProfileId in the broadcast,
        // followed by the same device list refetch.
        viewModel.hubbleModifyResult.observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                showLoading(0, false)
                t?.let {
                    val event = BrasavelDeviceAvatarEvent()
                    showLoading(R.string.loading, true)
                    event.isSuccess = true
                    event.babyProfileId = it
                    viewModel.fetchDeviceList()
                    val mIntent = Intent()
                    mIntent.action = "action_mimo_modify_device_event"
                    mIntent.putExtra("mimo_broadcast_key", 65544)
                    mIntent.putExtra("babyProfileId", it)
                    sendBroadcast(mIntent)
                }
            }

        })

        // Last step of adding a device: opens BindFinishActivity with isFirstBind and deviceId and
        // closes this screen.
        viewModel.byCodeResult.observe(this, object : Observer<GetBindByCode?> {
            override fun onChanged(t: GetBindByCode?) {
                showLoading(0, false)
                t?.let {
                    val intent = Intent(this@BindInfoActivity, BindFinishActivity::class.java)
                    intent.putExtra("isFirstBind", it.isFirstBind)
                    intent.putExtra("deviceId", it.deviceId)
                    startActivity(intent)
                    finish()
                }

            }
        })

        // After a new device is created, binds it using the bind code passed in and the new id.
        viewModel.addResult.observe(this, object : Observer<NewDeviceInfo?> {
            override fun onChanged(t: NewDeviceInfo?) {
                showLoading(0, false)
                t?.let {
                    showLoading(R.string.loading, true)
                    viewModel.brasavelBindDeviceByCode(bingCode!!, it.id)
                }
            }
        })

        // With a holder id the form is loaded from the server; without one it starts blank for a
        // new device.
        if (!holderId.isNullOrEmpty()) {
            showLoading(R.string.loading, true)
            viewModel.getDeviceInfo(holderId!!)
        }
    }

    /**
     * Reads the three extras; a missing isAdmin key defaults to true.
     */
    override fun initParmas(bundle: Bundle?) {
        holderId = bundle?.getString("holderId")
        bingCode = bundle?.getString("bindCode")
        isAdmin = bundle?.getBoolean("isAdmin", true)!!
        LogUtils.d("initParmas  get", holderId + bingCode + isAdmin)
    }

    /**
     * Non-admins get no save button at all; for admins the toolbar's right view starts a save
     * through onClick.
     */
    override fun initView(saveInstanceState: Bundle?) {
        binding.toolbar.toolbarTitle.text = getString(R.string.device_profile)
        if (isAdmin)
            binding.toolbar.toolbarRight.setOnClickListener(this)
        else binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Saving starts by asking the view model for a file signature; fileSignResult continues the
     * chain.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.toolbar_right) {
            showLoading(R.string.loading, true)
            viewModel.getFileSign()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard using the window's decor view token as the screen goes away.
        hideKeyboard()
    }

    /**
     * Opens the picker matching the row type; the name and phone rows are edit texts and have no
     * case here.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as BindInfo
        when (item.type) {
            "gender" -> {
                genderDialog?.show()
            }
            "height" -> {
                heightDialog?.show()
            }
            "weight" -> {
                weightDialog?.show()
            }
            "birthday" -> {
                // A known birthday preselects the dialog: Chinese uses the stored year-first
                // value, others pass the displayed month-first text so it matches that language's
                // format; with no birthday yet, today's date by language is used.
                if (!birthdayValue.isNullOrEmpty()) {
                    if (AppUtil.getLanguage().equals("zh", true))
                        birthdayDialog?.show(birthdayValue!!)
                    else {
                        val date =
                            (bingAdapter?.getViewByPosition(2, R.id.value) as AppCompatTextView).text.toString()
                        birthdayDialog?.show(date)
                    }
                } else
                    birthdayDialog?.show(
                        StringUtils.getTodayByLanguage()
                    )
            }
        }
    }

    /**
     * Runs after the system dialog started by askPermission; logs the outcome, then calls
     * showPopupMenu whatever the user chose.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 在用户选择了是否授权以后，返回的判断方法
        if (requestCode == PERMISSION_REQUEST) {
            // Every result is checked, so this log only says all were granted when none were
            // refused.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                Log.e(TAG, "onRequestPermissionsResult: get all permissions")
            } else {
                Log.e(TAG, "onRequestPermissionsResult: be rejected")
            }
        }
        LogUtils.d("onCreate: 权限结果回调！！！！", "onRequestPermissionsResult")
        showPopupMenu()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Reads the current row views, validates nickname, birthday, height, weight and phone in that
     * order, and stops at the first failure with a toast and the loading indicator hidden; only a
     * full pass sends a request.
     */
    private fun uploadWatchInfo() {
        val request = ModifyInfoRequest()
        val name =
            (bingAdapter?.getViewByPosition(1, R.id.ediText) as AppCompatEditText)
        val birthday =
            (bingAdapter?.getViewByPosition(2, R.id.value) as AppCompatTextView)
        val gender =
            (bingAdapter?.getViewByPosition(3, R.id.value) as AppCompatTextView)
        val phone =
            (bingAdapter?.getViewByPosition(6, R.id.ediText) as AppCompatEditText)

        if (name.text.toString().isEmpty()) {
            ToastUtil.showLongToast(getString(R.string.add_capsule_nickname_hint))
            showLoading(0, false)
            return
        } else request.nickname = name.text.toString()
        if (birthday.text.toString().isEmpty()) {
            ToastUtil.showLongToast(getString(R.string.add_capsule_birthday_hint))
            showLoading(0, false)
            return
        } else {
            LogUtils.d("birthdayValue", birthdayValue.toString())
            // Sends birthdayValue, the year-first form, rather than the displayed text.
            request.birthday = birthdayValue.toString()
        }
        // Gender is taken from the shown text: the localized female string, compared ignoring
        // case, gives 1, anything else 0.
        if (gender.text.toString().equals(getString(R.string.female), true)) request.gender = 1
        else request.gender = 0
        if (heightValue <= 0) {
            ToastUtil.showLongToast(getString(R.string.add_capsule_height_hint))
            showLoading(0, false)
            return
        } else request.height = heightValue
        if (weightValue <= 0) {
            ToastUtil.showLongToast(getString(R.string.add_capsule_weight_hint))
            showLoading(0, false)
            return
        } else request.weight = weightValue.toDouble()
        if (phone.text.toString().isEmpty()) {
            ToastUtil.showLongToast(getString(R.string.enter_phone))
            showLoading(0, false)
            return
        } else {
            request.contactPhone = phone.text.toString()
            // Kept for the modifyResult callback.
            contactPhone = phone.text.toString()
            LogUtils.d("phone", phone)
        }
        // Existing holder: the newly uploaded URL wins, otherwise the avatar from the loaded
        // profile is kept, and with neither the avatar is left unset.
        if (!holderId.isNullOrEmpty()) {
            if (!viewModel.headerUrl.value.isNullOrEmpty()) {
                request.avatar = viewModel.headerUrl.value.toString()
            } else if (viewModel.getInfoResult.value?.avatar.isNullOrEmpty())
            else request.avatar = viewModel.getInfoResult.value?.avatar ?: ""
            viewModel.brasavelModifyDeviceInfo(holderId!!, request)
        } else {
            // New device: an avatar is sent only if one was uploaded during this save.
            if (!viewModel.headerUrl.value.isNullOrEmpty())
                request.avatar = viewModel.headerUrl.value.toString()
            viewModel.brasavelAddNewDeviceInfo(request)
        }

    }

    /**
     * Birthday dialog callback. The date arrives in the display order for the language, is parsed
     * with that pattern, rejected with a toast if it is later than now, and otherwise shown and
     * stored year-first.
     */
    override fun setData(date: String?) {
        // "-100" is handled as an invalid date and only a toast is shown.
        if (date == "-100") {
            ToastUtil.showShortToast(getString(R.string.invalid_date))
        } else {
            val info = bingAdapter?.getViewByPosition(2, R.id.value) as AppCompatTextView
            if (!date.isNullOrEmpty()) {
                try {
                    val simpleDateFormat =
                        if (AppUtil.getLanguage().equals("zh", true)) SimpleDateFormat("yyyy-MM-dd")
                        else SimpleDateFormat("MM-dd-yyyy")
                    val d = date.let { simpleDateFormat.parse(it) }
                    if (d.time > System.currentTimeMillis())
                        toast(getString(R.string.birthday_after_today))
                    else {
                        info.text = date
                        if (AppUtil.getLanguage().equals("zh", true))
                            birthdayValue = date
                        else run {
                            val strs = date.split("-")
                            // Month-first "03-08-2015" splits into [03, 08, 2015] and is stored as
                            // "2015-03-08".
                            birthdayValue = "${strs[2]}-${strs[0]}-${strs[1]}"
                        }
                        LogUtils.d("birthdayValue", " setData date =$birthdayValue")
                    }
                } catch (e: ParseException) {
                    // An unparsable date leaves both the row text and birthdayValue unchanged.
                    e.printStackTrace()
                }
            }
        }
    }

}
