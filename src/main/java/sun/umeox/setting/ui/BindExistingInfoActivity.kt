/*
 * Lets the user review and edit the profile of an existing device holder, then binds a device to
 * that holder with a code. initParmas takes the device info and bind code from the launch bundle.
 * initData builds a list with an avatar header and six field rows, sets up the pickers and
 * LiveData observers, and loads the current data into the rows. The toolbar's right button starts
 * a chain of LiveData results: file sign, optional avatar upload, validation and modify request,
 * bind by code, then BindFinishActivity. Row views are read back by adapter position, so
 * getItemData's order and the positions 1–6 used elsewhere must stay in step.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.UUID
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.DateDialog
import sun.umeox.base.dialog.InfoDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetDeviceInfo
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
 * Bind the existing user information
 */
class BindExistingInfoActivity : BaseActivity<BindInfoActivityBinding, BindInfoViewModel>(),
    View.OnClickListener, OnItemClickListener, DateDialog.DataListener {

    private val TAG = BindExistingInfoActivity::class.java.simpleName

    /**
     * Folder under the external storage path, ending in "/", where cropped avatars are written.
     * initData sets it, and it must be set before handleTakePicture builds a file path.
     */
    private var savePath = ""
    private var fileName = ""

    private var headerUrl = ""

    private var gender = 1
    private lateinit var birthdayDialog: DateDialog
    private lateinit var genderDialog: InfoDialog
    private lateinit var heightDialog: InfoDialog
    private lateinit var weightDialog: InfoDialog
    private lateinit var bingAdapter: BindInfoAdapter
    private lateinit var headView: View
    /**
     * Latest cropped avatar. It is null until a picture is taken, and it is what the file-sign
     * observer passes to uploadImage.
     */
    private var file: File? = null
    private lateinit var deviceInfo: GetDeviceInfo
    /**
     * Set in initParmas from deviceInfo.id. Both bind-by-code calls and updatePhoneNode use it as
     * the holder.
     */
    private lateinit var holderId: String
    private var nickname: String? = null
    private var birthday: String? = null
    private var height: Int = 0
    private var weight: Int = 0
    private var avatar: String? = null
    /**
     * Birthday text in the display format for the current language. It is both the starting value
     * for the date picker and the value last picked.
     */
    private var birthdayValue: String? = null
    /**
     * Height and weight in the values uploadWatchInfo sends. Zero or less fails validation, so
     * they must be filled from loaded data or from a dialog.
     */
    private var heightValue: Int = 0
    private var weightValue: Int = 0
    private var bingCode: String? = null
    /**
     * Assigned only in uploadWatchInfo. byCodeResult reads it, so that observer relies on
     * uploadWatchInfo having run earlier in the same save chain.
     */
    private lateinit var contactPhone :String

    var permissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE",
    )
    var mPermissionList: MutableList<String> = ArrayList()

    private val PERMISSION_REQUEST = 9

    /**
     * Collects only the storage permissions not yet granted. With none missing it opens the
     * picture menu at once; otherwise it asks for the missing ones, and onRequestPermissionsResult
     * opens the menu afterwards.
     */
    private fun askPermission() {
        mPermissionList.clear()
        //Verify permission status one by one
        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissions[i]
                ) != PackageManager.PERMISSION_GRANTED
            ) mPermissionList.add(permissions[i])
        }
        if (mPermissionList.isEmpty()) {
            //All permissions already granted
            LogUtils.d("onCreate: \u5df2\u7ecf\u6388\u6743\uff01\uff01\uff01\uff01", "get all permissions")
            showPopupMenu()
        } else {//Request permission method
            val permissions = mPermissionList.toTypedArray() //将List转为数组
            ActivityCompat.requestPermissions(
                this,
                permissions,
                PERMISSION_REQUEST
            )
        }
    }

    /**
     * Inflates the avatar header with the RecyclerView as parent but not attached, so the adapter
     * can add it. The view is kept in headView, because later steps load images into its
     * head_picture.
     */
    private fun getHeaderView(listener: View.OnClickListener): View {
        headView =
            layoutInflater.inflate(R.layout.item_bind_info_head, binding.recyclerView, false)
        headView.setOnClickListener(listener)
        return headView
    }

    /**
     * The order of rows here sets their adapter positions. The header takes position 0, so
     * nickname is 1, birthday 2, gender 3, height 4, weight 5 and phone 6, which is how every
     * getViewByPosition call finds them. The type strings are what onItemClick matches on.
     */
    private fun getItemData(): MutableList<BindInfo> {
        val data = mutableListOf<BindInfo>()
        data.add(
            BindInfo(
                getString(R.string.nickname),
                "name"
            )
        )
        data.add(
            BindInfo(
                getString(R.string.birthday),
                "birthday"
            )
        )
        data.add(
            BindInfo(
                getString(R.string.gender),
                "gender"
            )
        )
        data.add(
            BindInfo(
                getString(R.string.height),
                "height"
            )
        )
        data.add(
            BindInfo(
                getString(R.string.weight),
                "weight"
            )
        )

        data.add(
            BindInfo(
                getString(R.string.phone),
                "phone"
            )
        )
        return data
    }


    /**
     * Runs the language update after super so the activity's base context is already attached when
     * it is changed.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.updateLanguage(this)
    }

    /**
     * Saves the cropped picture under savePath with a random UUID name, such as "<uuid>.png", so
     * earlier files are not overwritten. It then shows the file as a circle in the header. Any
     * failure is only printed, and file may keep the new path even if saving failed.
     */
    override fun handleTakePicture(imagePath: String?) {
        super.handleTakePicture(imagePath)
        imagePath?.let {
            try {
                fileName = UUID.randomUUID().toString() + ".png"
                file = File(savePath + fileName)
                FileUtil.saveCroppedImage(imagePath, savePath, fileName)
                GlideUtils.loadCircleFileImage(
                    this,
                    file!!,
                    headView.findViewById<AppCompatImageView>(R.id.head_picture),
                    R.mipmap.add_head,
                    R.mipmap.add_head
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initData() {

        val SDPath = FileUtil.getSDPath(this)
        // The path is grouped by today's date, in the format given by DateUtils.formaterYMD2,
        // under an "avatar" folder.
        savePath = "$SDPath/avatar/" + DateUtils.getFormatedDate(
            System.currentTimeMillis(),
            DateUtils.formaterYMD2,
            ""
        ) + "/"
        FileUtil.checkExistAndCreate(savePath)
        bingAdapter = BindInfoAdapter(getItemData())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        bingAdapter.addHeaderView(getHeaderView(View.OnClickListener {
            askPermission()
        }))
        binding.recyclerView.adapter = bingAdapter
        bingAdapter.setOnItemClickListener(this)
        initDialog()

        // Fills the rows from the loaded device info. Birthday shows as stored for Chinese, and is
        // reordered otherwise: "1990-05-21" splits to ["1990","05","21"] and shows as
        // "05-21-1990". Gender 0 shows as male and anything else as female. The raw height, weight
        // and birthday are copied into the fields that validation reads.
        viewModel.getInfoResult.observe(this) {
            showLoading(0, false)
            if (it != null) {
                GlideUtils.loadImage(
                    this,
                    deviceInfo.avatar,
                    headView.findViewById<AppCompatImageView>(R.id.head_picture)
                )
                val nickTv =
                    (bingAdapter.getViewByPosition(1, R.id.ediText) as AppCompatEditText)
                val birthdayTv =
                    (bingAdapter.getViewByPosition(2, R.id.value) as AppCompatTextView)
                val genderTv = bingAdapter.getViewByPosition(3, R.id.value) as AppCompatTextView
                val heightTv = bingAdapter.getViewByPosition(4, R.id.value) as AppCompatTextView
                val weightTv = bingAdapter.getViewByPosition(5, R.id.value) as AppCompatTextView

                val phoneValue = bingAdapter.getViewByPosition(6, R.id.ediText) as AppCompatEditText

                phoneValue.setText(it.contactPhone)
                nickTv.setText(deviceInfo.nickname)
                genderTv.setText(if (deviceInfo.gender == 0) getString(R.string.male) else getString(R.string.female))
                weightValue = deviceInfo.weight
                heightValue = deviceInfo.height
                birthdayValue = deviceInfo.birthday
                birthdayTv.setText(
                    if (AppUtil.getLanguage().equals("zh", true)) {
                        deviceInfo.birthday
                    } else {
                        val data = deviceInfo.birthday.split("-".toRegex()).toTypedArray()
                        data[1] + "-" + data[2] + "-" + data[0]
                    }
                )
                heightTv.setText(String.format(getString(R.string.hint_height), deviceInfo.height))
                weightTv.setText(String.format(getString(R.string.hint_weight), deviceInfo.weight))
            }
        }

        // Each observer first hides the loading view and may show it again for the next step. With
        // a sign result the avatar file is uploaded first; without one the profile is sent
        // straight away.
        viewModel.fileSignResult.observe(this) {
            showLoading(0, false)
            showLoading(R.string.loading, true)
            if (it != null) {
                viewModel.uploadImage(it, file, this)
            } else {
                uploadWatchInfo()
            }
        }

        // Runs once the avatar upload finishes. At that point viewModel.headerUrl is expected to
        // hold the new address, which uploadWatchInfo prefers.
        viewModel.uploadImageResult.observe(this) {
            showLoading(0, false)
            showLoading(R.string.loading, true)
            uploadWatchInfo()
        }



        // Saves the returned device list locally and closes the screen.
        viewModel.deviceList.observe(this) {
            showLoading(0, false)
            if (it != null) {
                DeviceUtils.instance.saveDeviceInfo(it)
                finish()
            }
        }

        // Once the profile update succeeds, the device is bound with the saved bind code to the
        // existing holder. The code comes from the launch bundle.
        viewModel.modifyResult.observe(this) {
            showLoading(0, false)
            if (it != null) {
                showLoading(R.string.loading, true)
                viewModel.brasavelBindDeviceByCode(bingCode!!, holderId)
            }

        }

        // A second modify result leads to the same bind step through bindDeviceByCode instead.
        viewModel.hubbleModifyResult.observe(this) {
            showLoading(0, false)
            if (it != null) {
                showLoading(R.string.loading, true)
                viewModel.bindDeviceByCode(bingCode!!, holderId)
            }

        }

        // Last step of the save chain. It stores the contact phone for the holder locally, opens
        // the finish screen with isFirstBind false and the bound deviceId, and closes this screen.
        viewModel.byCodeResult.observe(this) {
            showLoading(0, false)
            if (it != null) {
                DeviceUtils.instance.updatePhoneNode(holderId, contactPhone)
                val intent = Intent(this, BindFinishActivity::class.java)
                intent.putExtra("isFirstBind", false)
                intent.putExtra("deviceId", it.deviceId)
                startActivity(intent)
                finish()
            }
        }

        // Here the bind uses the id returned with the result, not holderId.
        viewModel.addResult.observe(this) {
            showLoading(0, false)
            if (it != null) {
                showLoading(R.string.loading, true)
                viewModel.brasavelBindDeviceByCode(bingCode!!, it.id)
            }

        }


        // Starts loading the current profile once all observers are registered, so the result is
        // not missed.
        showLoading(R.string.loading, true)
        viewModel.getDeviceInfo(holderId)
    }


    /**
     * The dialogs are built once here and reused by onItemClick. The integer passed to each
     * InfoDialog picks its mode. Only the gender listener changes the row text alone; the height
     * and weight listeners also store the number that validation reads.
     */
    private fun initDialog() {
        birthdayDialog = DateDialog(this, DateDialog.BIRTHDAY_YEAR_VALUE)
        birthdayDialog.setDataListener(this)

        genderDialog = InfoDialog(this, 5)
        heightDialog = InfoDialog(this, 1)
        weightDialog = InfoDialog(this, 2)


        genderDialog.setDialogListener(object : InfoDialog.DialogValue {
            override fun setValue(value: String, index: Int) {
                // Index 0 shows male, and any other index shows female. uploadWatchInfo later
                // turns this text back into a number.
                val genderTv = bingAdapter.getViewByPosition(3, R.id.value) as AppCompatTextView
                genderTv.setText(if (index == 0) getString(R.string.male) else getString(R.string.female))
            }
        })

        heightDialog.setDialogListener(object : InfoDialog.DialogValue {
            override fun setValue(value: String, index: Int) {
                val hTv = bingAdapter.getViewByPosition(4, R.id.value) as AppCompatTextView
                hTv.setText(
                    String.format(
                        getString(
                            R.string.hint_height,
                            value.trim().toInt()
                        )
                    )
                )
                // The picked string is trimmed and parsed as an Int, so a picker value of " 170 "
                // stores 170.
                heightValue = value.trim().toInt()
            }
        })

        weightDialog.setDialogListener(object : InfoDialog.DialogValue {
            override fun setValue(value: String, index: Int) {
                weight = value.trim().toInt()
                val wTv = bingAdapter.getViewByPosition(5, R.id.value) as AppCompatTextView
                wTv.setText(
                    String.format(
                        getString(
                            R.string.hint_weight,
                            value.trim().toInt()
                        )
                    )
                )
                weightValue = value.trim().toInt()
            }
        })
    }


    /**
     * Reads every row back from its view and checks the fields in order: nickname, birthday,
     * height, weight, phone. The first empty or non-positive value shows its hint, hides the
     * loading view and stops without sending anything.
     */
    private fun uploadWatchInfo() {
        val bean = ModifyInfoRequest()

        val nickTv = bingAdapter.getViewByPosition(1, R.id.ediText) as AppCompatEditText
        val birthdayTv = bingAdapter.getViewByPosition(2, R.id.value) as AppCompatTextView
        val genderTv = bingAdapter.getViewByPosition(3, R.id.value) as AppCompatTextView
        val heightTv = bingAdapter.getViewByPosition(4, R.id.value) as AppCompatTextView
        val weightTv = bingAdapter.getViewByPosition(5, R.id.value) as AppCompatTextView
        val phoneValue = bingAdapter.getViewByPosition(6, R.id.ediText) as AppCompatEditText

        if ("${nickTv.text}".isEmpty()) {
            showLoading(0, false)
            ToastUtil.showLongToast(getString(R.string.add_capsule_nickname_hint))
            return
        } else
            bean.nickname = "${nickTv.text}"

        if (birthdayTv.text.toString().isEmpty()) {
            ToastUtil.showLongToast(getString(R.string.add_capsule_birthday_hint))
            showLoading(0, false)
            return
        } else {
            if (AppUtil.getLanguage().equals("zh", true)) {
                bean.birthday = birthdayTv.text.toString()
            } else {
                // Non-Chinese display "05-21-1990" splits to ["05","21","1990"] and is sent as
                // "1990-05-21", which undoes the reordering made when the data was loaded.
                val data = birthdayTv.text.toString().split("-".toRegex()).toTypedArray()
                bean.birthday = data[2] + "-" + data[0] + "-" + data[1]
            }
        }
        // Sends 1 only when the row text matches the female string, ignoring case. Any other text,
        // including an empty row, sends 0.
        bean.gender =
            if (genderTv.text.toString().equals(getString(R.string.female), true)) 1
            else 0

        if (heightValue <= 0) {
            ToastUtil.showLongToast(getString(R.string.add_capsule_height_hint))
            showLoading(0, false)
            return
        } else
            bean.height = heightValue


        if (weightValue <= 0) {
            ToastUtil.showLongToast(getString(R.string.add_capsule_weight_hint))
            showLoading(0, false)
            return
        } else
            bean.weight = weightValue.toDouble()

        if ("${phoneValue.text}".isEmpty()) {
            ToastUtil.showLongToast(getString(R.string.enter_phone))
            showLoading(0, false)
            return
        } else
            contactPhone = "${phoneValue.text}"
        bean.contactPhone = "${phoneValue.text}"

        LogUtils.d("phone", phoneValue)


        // Uses the newly uploaded avatar address if there is one. Otherwise it keeps the avatar
        // from the loaded device info, and if neither exists no avatar is set.
        if (viewModel.headerUrl.value?.isNotEmpty() == true) {
            bean.avatar = "${viewModel.headerUrl.value}"
        } else if (viewModel.getInfoResult.value?.avatar.isNullOrEmpty().not()) {
                bean.avatar = viewModel.getInfoResult.value!!.avatar
            }

        if (viewModel.headerUrl.value?.isNotEmpty() == true) {
            bean.avatar = "${viewModel.headerUrl.value}"
        } else if (viewModel.getInfoResult.value?.avatar.isNullOrEmpty().not()) {
            bean.avatar = viewModel.getInfoResult.value!!.avatar
        }

        viewModel.brasavelModifyDeviceInfo(holderId, bean)
    }


    override fun getPresenter(): BasePresenter? = null

    /**
     * Expects a serializable "bindExistingInfo" and an optional "bindCode" in the bundle. holderId
     * is taken from the device info.
     */
    override fun initParmas(bundle: Bundle?) {
        deviceInfo = bundle?.getSerializable("bindExistingInfo") as GetDeviceInfo
        bingCode = bundle?.getString("bindCode")
        holderId = deviceInfo.id
        if (deviceInfo == null) finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.toolbarTitle.text = getString(R.string.setting_add)
        binding.toolbar.toolbarRight.setOnClickListener(this)
        binding.toolbar.back.setOnClickListener { finish() }

    }


    /**
     * Only birthday, gender, height and weight open a picker. Name and phone rows match no branch
     * here.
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
                if (birthdayValue.isNullOrEmpty()) {
                    // With no birthday known yet, the picker opens on today's date, formatted for
                    // the current language.
                    birthdayDialog?.show(StringUtils.getTodayByLanguage())
                } else {
                    birthdayDialog?.show(birthdayValue)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Save starts by asking for a file sign. The whole upload-and-bind chain runs from
            // that observer.
            R.id.toolbar_right -> {
                showLoading(R.string.loading, true)
                viewModel.getFileSign()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    /**
     * Hides any soft keyboard still open for this window, using the decor view's token.
     */
    private fun hideKeyboard() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST -> {
                val hasAllGranted = grantResults.firstOrNull()
            }
        }
        // The picture menu opens after any permission request, whatever the grant results were.
        showPopupMenu()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Receives the picked date from DateDialog. "-100" gets the invalid-date toast. Otherwise the
     * text is parsed in the display format for the current language, "yyyy-MM-dd" for Chinese and
     * "MM-dd-yyyy" otherwise. A date later than now is rejected with a toast. A date that cannot
     * be parsed is still written to the row and to birthdayValue.
     */
    override fun setData(data: String) {
        if (data == "-100") {
            ToastUtil.showShortToast(getString(R.string.invalid_date))
        } else {
            if (!TextUtils.isEmpty(data)) {
                //Birthday after today
                try {
                    var dataDay: SimpleDateFormat? = null
                    dataDay =
                        if (AppUtil.getLanguage().equals("zh", true)) SimpleDateFormat("yyyy-MM-dd") else
                            SimpleDateFormat("MM-dd-yyyy")
                    val date = dataDay.parse(data)
                    if (date.time > System.currentTimeMillis()) {
                        toast(getString(R.string.birthday_after_today))
                        return
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val birthdayTv =
                    bingAdapter?.getViewByPosition(2, R.id.value) as AppCompatTextView
                birthdayTv.text = data
                birthdayValue = data
            }
        }
    }
}
