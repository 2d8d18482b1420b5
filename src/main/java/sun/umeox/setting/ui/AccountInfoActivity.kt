/*
 * Lets the user edit the nickname and avatar of the family member with type 0 for the device
 * passed in as "deviceId". On start it requests the family list, and the observer fills the avatar
 * and name views from the first type-0 member. Tapping the avatar checks storage permissions, then
 * opens SelectPictureActivity, and the returned picture is saved into a dated folder and kept in
 * `file`. Saving with no new picture calls modifyFamily right away with the current avatar.
 * Otherwise the save chains getFileSign, fileSignResult, uploadImage, modifyAvatar and then
 * modifyFamily, with the loading dialog shown along the way and cleared by the observers.
 */
package sun.umeox.setting.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

import java.io.File
import java.util.ArrayList
import java.util.UUID

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.constant.Extras
import sun.brasavel.base.databinding.ActivityAccountInfoBinding
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.photo.SelectPictureActivity
import sun.brasavel.base.setting.entity.GetFamily
import sun.brasavel.base.setting.viewmodel.AccountInfoViewModel
import sun.brasavel.base.util.DateUtils
import sun.umeox.base.util.FileUtil
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.setting.R

import language.LanguageContextHelper

/**
 * 账号信息页面
 */
class AccountInfoActivity : BaseActivity<ActivityAccountInfoBinding, AccountInfoViewModel>() {

    /**
     * Random UUID plus ".png", so each pick gets a new name and earlier saved pictures are not
     * overwritten.
     */
    private var fileName = ""
    /**
     * Null until a picture is picked; whether it is null decides if saving uploads an image first.
     */
    private var file: File? = null
    /**
     * Set in initData and ends with "/", so fileName is appended directly to build the full path.
     */
    private var savePath = ""
    /**
     * Avatar URL sent when no new picture is picked; it falls back to "" so the head!! below never
     * sees null.
     */
    private var head: String? = null
    private var deviceId: String? = null
    /**
     * Set by the getFamilyResult observer; the save handler returns early while it is null.
     */
    private var family: GetFamily? = null
    /**
     * URL delivered by modifyAvatar after an upload, passed on to modifyFamily.
     */
    private var avatarUrl: String? = null
    var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Rebuilt on each askPermission call to hold only the permissions not yet granted.
     */
    var mPermissionList: MutableList<String> = ArrayList()
    /**
     * Request code used by askPermission and matched in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST = 9

    override fun initParmas(bundle: Bundle?) {
        // Must be present, because initView and both save paths pass it on with !!, which throws
        // when it is null.
        deviceId = bundle?.getString("deviceId")
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initData() {
        val path = FileUtil.getSDPath(this@AccountInfoActivity)
        // Gives "<sd path>/avatar/<date in formaterYMD2>/", so each day's pictures go in their own
        // folder.
        savePath = "$path/avatar/" + DateUtils.getFormatedDate(
            System.currentTimeMillis(),
            DateUtils.formaterYMD2, ""
        ) + "/"
        // The folder must exist before onActivityResult writes a picture into it.
        FileUtil.checkExistAndCreate(savePath)
        binding.userHead.setOnClickListener {
            askPermission()
        }
        // A sign result hides the first dialog, shows it again and uploads `file` with that sign;
        // a null result leaves the dialog hidden.
        viewModel.fileSignResult.observe(this, {
            showLoading(0, false)
            it?.apply {
                showLoading(R.string.loading, true)
                viewModel.uploadImage(this, this@AccountInfoActivity.file, this@AccountInfoActivity)
            }
        })
        binding.apply {
            toolbar.toolbarRight.setOnClickListener {
                // An empty nickname stops the save with a hint, before any loading dialog is
                // shown.
                if (userName.text.toString().isEmpty()) {
                    ToastUtil.showShortToast(getString(R.string.account_nickname_hint))
                    return@setOnClickListener
                }
                if (family == null) return@setOnClickListener
                showLoading(R.string.loading, true)
                // No new picture means no upload, so the current avatar is reused as is.
                if (file == null) {
                    val bindUrl = family!!.avatar
                    head = if (!bindUrl.isNullOrEmpty()) {
                        family!!.avatar
                    } else ""
                    viewModel.modifyFamily(
                        deviceId!!,
                        family!!.memberId,
                        userName.text.toString(),
                        head!!,
                        ""
                    )
                } else {
                    // modifyFamily runs later, from the modifyAvatar observer, once the upload
                    // returns a URL.
                    viewModel.getFileSign()
                }
            }
            toolbar.back.setOnClickListener {
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Cleared by the getFamilyResult observer when the list arrives.
        showLoading(R.string.loading, true)
        viewModel.getFamilyList(deviceId!!)
        dataResultObserver()
    }

    //判断是否授权 未授权就去授权
    private fun askPermission() {
        //需要请求的集合先清空
        mPermissionList.clear()
        //判断是否已经授予权限
        for (i in permissions.indices) {
            // Each storage permission that is not yet granted is collected for the request.
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i])
            }
        }
        // With nothing missing the picker opens directly; otherwise only the missing permissions
        // are requested.
        if (mPermissionList.isEmpty()) {
            //已经授权
            LogUtils.d("onCreate: 已经授权！！！！", "get all permissions")
            val intent = Intent(this, SelectPictureActivity::class.java)
            intent.putExtra(Extras.FORM_CHAT_FRAGMENT, true)
            intent.putExtra(Extras.FORM_CHAT_SELECT_PICTURE, true)
            startActivityForResult(intent, Extras.REQUEST_CHAT_SELECT_PICTURE)
        } else {
            // This local array hides the field of the same name and holds only the missing
            // permissions.
            val permissions = mPermissionList.toTypedArray<String>()
            //未授权请求授权
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST)
        }
    }


    /**
     * The picker launch below does not depend on requestCode or grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST) {
            val permissionGrant = grantResults.getOrNull(0)
        }
        // 无论是否授权都打开图片选择页
        val intent = Intent(this, SelectPictureActivity::class.java)
        intent.putExtra(Extras.FORM_CHAT_FRAGMENT, true)
        intent.putExtra(Extras.FORM_CHAT_SELECT_PICTURE, true)
        startActivityForResult(intent, Extras.REQUEST_CHAT_SELECT_PICTURE)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 动态申请权限
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestAppPermissions() {
        // Asks for CAMERA through XXPermissions; the picker opens only when all are granted,
        // and a denial does nothing.
        XXPermissions.with(this).apply {
            permission(Manifest.permission.CAMERA)
            request(object : OnPermissionCallback {
                override fun onGranted(grantedPermissions: MutableList<String>?, allGranted: Boolean) {
                    if (allGranted) {
                        val intent = Intent(this@AccountInfoActivity, SelectPictureActivity::class.java)
                        intent.putExtra(Extras.FORM_CHAT_FRAGMENT, true)
                        intent.putExtra(Extras.FORM_CHAT_SELECT_PICTURE, true)
                        startActivityForResult(intent, Extras.REQUEST_CHAT_SELECT_PICTURE)
                    }
                }

                override fun onDenied(deniedPermissions: MutableList<String>?, allDenied: Boolean) {
                }
            })
        }
    }

    private fun dataResultObserver() {
        // Last step of the upload path; a null URL is ignored, and family was set before the save
        // could start.
        viewModel.modifyAvatar.observe(this) {
            it?.let {
                avatarUrl = it
                LogUtils.d("AccountInfoActivity=====avatarUrl$avatarUrl")
                viewModel.modifyFamily(
                    deviceId!!,
                    family!!.memberId,
                    binding.userName.text.toString(),
                    avatarUrl!!,
                    ""
                )
            }
        }
        viewModel.getFamilyResult.observe(this, {
            showLoading(0, false)
            // An empty or null list still clears the loading dialog, and family stays null, so
            // saving does nothing.
            if (it.isNullOrEmpty()) return@observe
            for (i in it.indices) {
                // The first member with type 0 wins and the loop stops there; if there is none,
                // family stays null.
                if (it[i].type == 0) {
                    family = it[i]
                    val bindUrl = family!!.avatar
                    // An avatar that is null or empty becomes "" before it is passed to
                    // GlideUtils.
                    val url = if (!bindUrl.isNullOrEmpty()) {
                        family!!.avatar
                    } else ""
                    GlideUtils.loadImage(
                        this, url,
                        binding.userHead,
                        R.drawable.ic_amigo_default_avatar,
                        R.drawable.ic_amigo_default_avatar
                    )
                    binding.userName.setText(it[i].name)
                    return@observe
                }
            }
        })
        // A null or empty result only logs and leaves the loading dialog up; a non-empty one hides
        // it.
        viewModel.modifyFamilyResult.observe(this, {
            if (it.isNullOrEmpty()) {
                LogUtils.d("modifyFamilyResult=====修改失败")
                return@observe
            }
            showLoading(0, false)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, and requestCode is not examined.
        if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
            try {
                // Each pick replaces `file`, so the latest picture is the one uploaded on save.
                fileName = UUID.randomUUID().toString() + ".png"
                file = File(savePath + fileName)
                // Copies the picture at the "selected_picture_path" extra into savePath under
                // fileName; any exception here, including a null data, is caught and printed.
                FileUtil.saveCroppedImage(
                    data!!.getStringExtra("selected_picture_path"),
                    savePath,
                    fileName
                )
                // Shows the saved file as a circular preview before anything is uploaded.
                GlideUtils.loadCircleFileImage(
                    this,
                    file!!,
                    binding.userHead,
                    R.mipmap.add_head,
                    R.mipmap.add_head
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Runs after super, so the chosen language applies to this activity's context.
        LanguageContextHelper.applyLanguage(this)
    }
}
