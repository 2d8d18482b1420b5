/*
 * Collects a new profile's nickname, birthday, gender, height, weight and an optional cropped head
 * photo, then creates the device info and binds it with the bind code passed in the launch bundle.
 * initData builds the dialogs, registers the LiveData observers and sets the click handlers, and
 * confirming the privacy dialog starts the submit. Submission is a chain of observers: file
 * signature, image upload, info upload and bind by code, where each step is started from the
 * observer before it. The chain ends by opening WelcomeSettingPageActivity with the returned
 * deviceId. The fields filled in by the dialogs and by the photo callback are shared state, read
 * when uploadWatchInfo builds the request.
 */
package sun.umeox.setting.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.UUID

import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.DateDialog
import sun.umeox.base.dialog.InfoDialog
import sun.umeox.base.dialog.PrivacyPolicyDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.FileSignature
import sun.brasavel.base.setting.entity.GetBindByCode
import sun.brasavel.base.setting.entity.NewDeviceInfo
import sun.brasavel.base.setting.request.ModifyInfoRequest
import sun.brasavel.base.util.AppUtil
import sun.brasavel.base.util.DateUtils
import sun.umeox.base.util.FileUtil
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.setting.R
import sun.umeox.setting.databinding.AddNewProfileActivityBinding
import sun.brasavel.setting.viewmodel.AddNewProfileModel

/**
 * Implements DateDialog.DataListener so that the birthday dialog hands the picked date string to
 * setData.
 */
class AddNewProfileActivity :
    BaseActivity<AddNewProfileActivityBinding, AddNewProfileModel>(),DateDialog.DataListener {

    private val TAG = "AddNewProfileActivity"

    /**
     * Read from the "bindCode" extra in initParmas, and sent together with the new info's id in
     * the final bind request.
     */
    private var bingCode: String? = null

    /**
     * The cropped avatar file inside savePath; handleTakePicture sets it and uploadImage receives
     * it once a file signature arrives.
     */
    private var file: File? = null
    /**
     * A dated avatar folder that ends in "/". fileName is appended to it directly, so the trailing
     * slash is needed.
     */
    private var savePath = ""
    private var fileName = ""
    //用户信息
    private var birthdayValue : String? = null
    /**
     * Stays zero until the height dialog sets it, and submit rejects values at or below zero;
     * weightValue follows the same rule.
     */
    private var heightValue = 0
    private var weightValue = 0
    /**
     * The genderGroup listener sets 1 for boyButton and 2 for girlButton. It starts at 2, so 2 is
     * sent if the group never changes.
     */
    private var gender = 2

    private var birthdayDialog: DateDialog? = null
    private var heightDialog: InfoDialog? = null
    private var weightDialog: InfoDialog? = null

    /**
     * Set only when handleTakePicture receives a path; it decides whether submit goes through
     * getFileSign or straight to uploadWatchInfo.
     */
    private var isNeedUploadHeadPhoto = false

    // 申请权限
    var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * Holds the entries of permissions that are not yet granted, rebuilt on each askPermission
     * call.
     */
    var mPermissionList: MutableList<String> = ArrayList()
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST = 9

    private var dialog : PrivacyPolicyDialog? = null

    /**
     * check permissions
     */
    private fun askPermission() {
        // Without clearing, permissions found on an earlier tap would be requested again even if
        // granted since then.
        mPermissionList.clear() //清空之前的数据

        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissions[i]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionList.add(permissions[i])
            }
        }
        if (mPermissionList.isEmpty()) { //未授予的权限为空，表示都授予了
            LogUtils.d("onCreate: 已经授权！！！！", "get all permissions")
            // With everything granted the popup opens here; otherwise it opens from
            // onRequestPermissionsResult once the user answers.
            showPopupMenu()
        } else {
            //将list转成数组再传进去授予权限
            ActivityCompat.requestPermissions(
                this,
                mPermissionList.toTypedArray(),
                PERMISSION_REQUEST
            )
            LogUtils.d("onCreate: 没有授予权限！！！！", "申请权限")
        }
    }

    private fun hideKeyboard() {
        //失去焦点隐藏软键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
    
    private fun initDialog() {
        birthdayDialog = DateDialog(this, DateDialog.BIRTHDAY_YEAR_VALUE)
        birthdayDialog!!.setDataListener(this)

        heightDialog = InfoDialog(this, 1)
        weightDialog = InfoDialog(this, 2)

        heightDialog!!.setDialogListener(object : InfoDialog.DialogValue {
            override fun setValue(value: String, type: Int) {
                // The dialog returns text, which is trimmed and parsed to an int, stored for the
                // request and shown through the hint_height format.
                heightValue = value.trim().toInt()
                binding.endHeight.text =
                    String.format(getString(R.string.hint_height), value.trim().toInt())
            }
        })

        weightDialog!!.setDialogListener(object : InfoDialog.DialogValue {
            override fun setValue(value: String, type: Int) {
                weightValue = value.trim().toInt()
                binding.endWeight.text =
                    String.format(getString(R.string.hint_weight), value.trim().toInt())
            }
        })
    }

    private fun resultDataObserver() {
        // First link of the submit chain, fired after getFileSign. A null signature ends the chain
        // with the indicator hidden.
        viewModel.fileSignResult.observe(this, object : Observer<FileSignature?> {

            override fun onChanged(fileSignature: FileSignature?) {
                // The loading indicator is hidden, and shown again when the upload goes on, so each
                // step of the chain starts with a fresh indicator.
                showLoading(0,false)
                if (fileSignature != null) {
                    showLoading(R.string.loading,true)
                    //上传图片
                    viewModel.uploadImage(fileSignature,file,this@AddNewProfileActivity)
                    LogUtils.d(TAG,"包含头像")
                }
            }
        })

        // The url passed in is not read here, because uploadWatchInfo takes the avatar from
        // viewModel.headerUrl. The next step runs for any value that arrives, null included.
        viewModel.uploadImageResult.observe(this, object : Observer<String?> {
            override fun onChanged(url: String?) {
                showLoading(0,false)
                showLoading(R.string.loading,true)
                uploadWatchInfo()
            }
        })

        // A non-null info starts the bind of its id to bingCode; a null one stops the chain with
        // the indicator hidden.
        viewModel.addResult.observe(this, object : Observer<NewDeviceInfo?> {
            override fun onChanged(info: NewDeviceInfo?) {
                showLoading(0,false)
                if (info != null) {
                    showLoading(R.string.loading,true)
                    viewModel.brasavelBindDeviceByCode(bingCode!!,info.id)
                }
            }
        })

        // Last link. finish() removes this form, so going back from the welcome page does not
        // return to it.
        viewModel.byCodeResult.observe(this, object : Observer<GetBindByCode?> {
            override fun onChanged(code: GetBindByCode?) {
                showLoading(0,false)
                if (code != null) {
                    val intent = Intent(this@AddNewProfileActivity,WelcomeSettingPageActivity::class.java)
                    intent.putExtra("deviceId",code.deviceId)
                    startActivity(intent)
                    finish()

                }
            }
        })
    }

    /**
     * Builds the ModifyInfoRequest from the name field and the stored fields. It is called
     * directly when no photo was picked, or from the image-upload observer.
     */
    private fun uploadWatchInfo(){
        //上传修改信息
        var request :ModifyInfoRequest = ModifyInfoRequest()
        request.nickname = (binding.createNameEdit.text).toString() //昵称
        // setData stores this as yyyy-MM-dd in every language and sets it together with
        // endBirthday, which submit requires to be non-empty.
        request.birthday = "$birthdayValue"
        LogUtils.d("birthday",request.birthday)
        request.gender = "$gender".toInt()
        request.height = "$heightValue".toInt()
        // Weight is picked as a whole number but sent as a Double, so 35 becomes 35.0.
        request.weight = "$weightValue".toDouble()

        // 头像用上传图片返回的
        if(!viewModel.headerUrl.value.isNullOrEmpty()) {
            request.avatar = "${viewModel.headerUrl.value}"
        }
        viewModel.brasavelAddNewDeviceInfo(request)
    }

    override fun handleTakePicture(filePaht: String?) {
        super.handleTakePicture(filePaht)
        // Cleared first, so a call with a null path leaves no photo upload pending.
        isNeedUploadHeadPhoto = false
        try {
            if(filePaht!=null) {
                isNeedUploadHeadPhoto = true
                // A random UUID name gives each crop its own file in the dated folder, so no
                // earlier file is overwritten.
                fileName = UUID.randomUUID().toString() + ".png"
                file = File(savePath + fileName)
                FileUtil.saveCroppedImage(filePaht, savePath, fileName)

                // 显示刚才保存好的裁剪过的头像图片
                GlideUtils.loadCircleFileImage(
                    this,
                    file!!,
                    binding.babyPhoto,
                    R.mipmap.add_head,
                    R.mipmap.add_head
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        // One folder per day under the SD path's avatar directory, created up front so that
        // saveCroppedImage has a directory to write into.
        savePath = FileUtil.getSDPath(this) + "/avatar/" + DateUtils.getFormatedDate(
            System.currentTimeMillis(),
            DateUtils.formaterYMD2,
            ""
        ) + "/"
        FileUtil.checkExistAndCreate(savePath)
        // The dialogs and observers are set up before the click handlers that use them.
        initDialog()
        resultDataObserver()

        dialog = PrivacyPolicyDialog(this)

        dialog!!.setOnclickTextListener(object : PrivacyPolicyDialog.OnclickPrivacyTestListener {
            override fun OnclickPrivacyTestListener() {
            }
        })

        // Checks run in order: nickname, birthday text, height, then weight. The first one that
        // fails shows its hint and stops before any request is made.
        dialog!!.setConfirmOnclickListener(object : PrivacyPolicyDialog.ConfirmOnclickListener {
            override fun ConfirmOnclickListener(isConfirm: Boolean) {
                if (isConfirm) {
                    dialog!!.dismiss()
                    if(binding.createNameEdit.text.toString().isEmpty()){
                        ToastUtil.showLongToast(getString(R.string.add_capsule_nickname_hint))
                        showLoading(0,false)
                        return
                    }
                    if(binding.endBirthday.text.toString().isEmpty()){
                        ToastUtil.showLongToast(getString(R.string.add_capsule_birthday_hint))
                        showLoading(0,false)
                        return
                    }
                    if(heightValue <= 0){
                        ToastUtil.showLongToast(getString(R.string.add_capsule_height_hint))
                        showLoading(0,false)
                        return
                    }
                    if(weightValue <= 0){
                        ToastUtil.showLongToast(getString(R.string.add_capsule_weight_hint))
                        showLoading(0,false)
                        return
                    }
                    showLoading(R.string.loading,true)
                    // With a photo the chain starts at getFileSign. Without one it goes straight
                    // to the info upload, and avatar is set only if headerUrl already holds a
                    // value.
                    if(isNeedUploadHeadPhoto) {
                        viewModel.getFileSign()
                    } else {
                        uploadWatchInfo()
                    }
                } else {
                    ToastUtil.showShortToast(getString(R.string.please_agree_privacy))
                }
            }
        })

        binding.babyPhoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                askPermission()
            }
        })

        binding.birthdayLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When reopening, zh passes birthdayValue, which matches the displayed yyyy-MM-dd
                // text. Other languages pass the displayed MM-dd-yyyy text, because the stored
                // value was reordered. With no birthday yet, today's date in the language's format
                // is used.
                if(!birthdayValue.isNullOrEmpty()) {
                    when (AppUtil.getLanguage().contains("zh")) {
                        true -> birthdayDialog?.show(birthdayValue)
                        false -> {
                            if(birthdayDialog != null){
                                birthdayDialog!!.show(binding.endBirthday.text.toString())
                            }
                        }
                    }
                } else {
                    // First opening starts the picker at today's date.
                    birthdayDialog?.show(StringUtils.getTodayByLanguage())
                }
            }
        })

        binding.genderGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when(checkedId) {
                    R.id.boyButton->gender = 1
                    R.id.girlButton->gender = 2
                }
            }
        })

        binding.heightLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                heightDialog?.show()
            }
        })

        binding.weightLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                weightDialog?.show()
            }
        })

        binding.continueBind.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog?.show()
            }
        })
    }

    override fun initParmas(bundle: Bundle?) {
        // A missing bindCode extra finishes the screen, since the bind step needs the code.
        bingCode = bundle?.getString("bindCode")
        if(bingCode == null){
            finish()
        }
        LogUtils.i(TAG,"bingCode = ${bingCode}")
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideKeyboard()
                finish()
            }
        })
        binding.toolbar.toolbarTitle.setText(getString(R.string.new_profile_title))
    }

    /**
     * No presenter is used; this screen sends its requests through viewModel.
     */
    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST) {
            // Only the first grant result decides which line is logged, and showPopupMenu below is
            // called in either case.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "onRequestPermissionsResult: get all permissions")
            } else {
                Log.e(TAG, "onRequestPermissionsResult: be rejected")
            }
        }
        LogUtils.d("onCreate: 权限结果回调！！！！", "onRequestPermissionsResult")
        showPopupMenu()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun setData(data: String?) {
        // The exact string "-100" from the dialog is treated as an invalid date: a toast is shown
        // and both the display and birthdayValue are left unchanged.
        if(data == "-100"){
            ToastUtil.showShortToast(getString(R.string.invalid_date))
            return
        }

        if (!TextUtils.isEmpty(data)) {
            try {
                // The same language test as the birthday click handler picks the pattern, so the
                // parse matches the format the dialog was given.
                val sdf: SimpleDateFormat = when (AppUtil.getLanguage().contains("zh")) {
                    true -> SimpleDateFormat("yyyy-MM-dd")
                    false -> SimpleDateFormat("MM-dd-yyyy")
                }
                val date: Date = sdf.parse(data)

                // 判断生日是否大于今天
                val now = System.currentTimeMillis()
                // A date after the current moment is rejected with a toast, leaving the display
                // and birthdayValue unchanged.
                if (date.time > now) {
                    toast(getString(R.string.birthday_after_today))
                    return
                }
                binding.endBirthday.text = data

                val brithday: StringBuilder = StringBuilder()
                when (AppUtil.getLanguage().contains("zh")) {
                    true -> brithday.append(data)
                    // The date is reordered to year-month-day: "03-15-2010" splits into
                    // ["03","15","2010"] and becomes "2010-03-15".
                    false -> brithday.append(data!!.split("-")[2]).append("-").append(data.split("-")[0]).append("-").append(data.split("-")[1])
                }

                birthdayValue = brithday.toString()

                LogUtils.d("birthdayValue"," setData date =${birthdayValue}")

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }
}
