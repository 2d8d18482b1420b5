/*
 * Lets the user edit their profile (nickname, contact phone and avatar) and save it through
 * AccountInfoViewModel. Tapping the avatar checks storage and camera permissions and asks for any
 * that are missing, then opens SelectPictureActivity. onActivityResult copies the chosen picture
 * into a dated avatar folder and keeps it in file. On save with no new picture, the current avatar
 * URL goes straight to amigoModifyUserInfo. Otherwise a chain of observers runs: getFileSign, then
 * fileSignResult starts uploadImage, then modifyAvatar sends the new URL to amigoModifyUserInfo,
 * and a "success" result finishes the screen with RESULT_OK.
 */
package sun.brasavel.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

import java.io.File
import java.util.ArrayList
import java.util.UUID

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.constant.Extras
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.photo.SelectPictureActivity
import sun.brasavel.base.setting.viewmodel.AccountInfoViewModel
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.util.DateUtils
import sun.umeox.base.util.FileUtil
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.ui.databinding.AmigoAccountDetailActivityBinding

class AmigoAccountDetailActivity :
    BaseActivity<AmigoAccountDetailActivityBinding, AccountInfoViewModel>() {

    /**
     * Set in initData to SD path + "/avatar/" + date + "/"; onActivityResult appends fileName
     * directly, so the trailing slash is required.
     */
    private var savePath: String = ""
    private var fileName: String = ""
    /**
     * Non-null once a picture has been picked; the save handler uses it to choose between a direct
     * update and the upload chain.
     */
    private var file: File? = null
    private var userInfo: UserInfo? = null
    private var avatarUrl: String? = null
    /**
     * userName and contactPhone are captured from the fields on each save click, and the
     * modifyAvatar observer unwraps them with !!, so that observer expects a save click to have
     * run first.
     */
    private var userName: String? = null
    private var contactPhone: String? = null
    /**
     * Set to the current avatar only on the save path without a new picture.
     */
    private var head: String? = null

    //定义相机权限的标识
    private val PERMISSION_REQUEST = 9

    //定义所需要的权限
    var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * Rebuilt on every askPermission call so it holds only the permissions still missing at that
     * moment.
     */
    var mPermissionList: MutableList<String> = ArrayList()
    private fun askPermission() {
        mPermissionList.clear()

        //判读是否有权限
        val length = permissions.size
        // Each permission is checked on its own; for example, with storage granted but camera not,
        // the list holds only CAMERA and only that is requested.
        for (i in 0 until length) {
            if (ContextCompat.checkSelfPermission(this, permissions[i])
                != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionList.add(permissions[i])
            }
        }
        if (mPermissionList.isEmpty()) { //说明权限都已经通过，可以做你想做的事情去
            LogUtils.d("onCreate: 已经授权！！！！", "get all permissions")
            val intent = Intent(this, SelectPictureActivity::class.java)
            intent.putExtra(Extras.FORM_CHAT_FRAGMENT, true)
            intent.putExtra(Extras.FORM_CHAT_SELECT_PICTURE, true)
            // This launch and the one after the permission request both ask the picker to crop.
            intent.putExtra("need_crop", true)
            // The picked picture comes back through onActivityResult.
            startActivityForResult(intent, Extras.REQUEST_CHAT_SELECT_PICTURE)
        } else { //请求权限方法
            val requestPermissions = mPermissionList.toTypedArray() //将List转为数组
            // The answer arrives in onRequestPermissionsResult under request code
            // PERMISSION_REQUEST.
            ActivityCompat.requestPermissions(this, requestPermissions, PERMISSION_REQUEST)
        }
    }

    private fun dataResultObserver() {
        viewModel.amigoModifyUserInfoResult.observe(this, Observer {
            // Every observer first hides the loading dialog that was shown before its request
            // started.
            showLoading(0, false)
            // Any result other than "success" leaves the screen open, with the dialog already
            // hidden.
            if (it == "success") {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        viewModel.fileSignResult.observe(this, Observer {
            showLoading(0, false)
            if (it != null) {
                // The dialog is shown again because the upload is a second request; it sends the
                // file chosen in onActivityResult.
                showLoading(R.string.loading, true)
                viewModel.uploadImage(it, file, this)
            }
        })
        viewModel.modifyAvatar.observe(this, Observer {
            showLoading(0, false)
            if (it != null) {
                LogUtils.d("================修改头像============$it")
                avatarUrl = it
                // The !! unwraps depend on the save click having filled userName and contactPhone.
                viewModel.amigoModifyUserInfo(it!!, userName!!, contactPhone!!)
            }
        })
    }

    private fun initToolbar() {
        binding.toolbar.toolbarBack.setOnClickListener {
            finish()
        }
        binding.toolbar.toolbarTitle.text = getString(R.string.commond_account)
        binding.toolbar.toolbarRight.visibility = View.GONE
    }

    private fun initUserInfo() {
        // The save handler's no-new-picture path unwraps userInfo with !!, so it expects a cached
        // user to be found here.
        userInfo = LoginUtils.instance.getUserInfo()
        if (userInfo != null) {
            binding.emailAddress.setText(userInfo?.email)
            binding.userName.setText(userInfo?.nickname)
            binding.userPhone.setText(userInfo?.contactPhone)

            // A null avatar becomes an empty string, and the default drawable serves as both
            // placeholder and error image.
            GlideUtils.loadImage(
                this,
                userInfo?.avatar ?: "",
                binding.amigoAccountAvatar,
                R.drawable.ic_amigo_default_avatar,
                R.drawable.ic_amigo_default_avatar
            )
        }
    }

    /**
     * Asks only for CAMERA through XXPermissions and opens the picker, without the crop extra,
     * only when isAllPermissionNotRequest is true; a denial does nothing.
     */
    private fun requestAppPermissions() {
        val requester = XXPermissions.with(this)
        requester.permission(Manifest.permission.CAMERA)
        requester.request(object : OnPermissionCallback {
            override fun onGranted(allList: MutableList<String>, isAllPermissionNotRequest: Boolean) {
                if (isAllPermissionNotRequest) { //说明权限都已经通过，可以做你想做的事情去
                    val intent = Intent(this@AmigoAccountDetailActivity, SelectPictureActivity::class.java)
                    intent.putExtra(Extras.FORM_CHAT_FRAGMENT, true)
                    intent.putExtra(Extras.FORM_CHAT_SELECT_PICTURE, true)
                    startActivityForResult(intent, Extras.REQUEST_CHAT_SELECT_PICTURE)
                }
            }

            override fun onDenied(deniedList: MutableList<String>, alwaysDenied: Boolean) {}
        })
    }

    /**
     * No presenter is used; every request goes through the view model.
     */
    override fun getPresenter(): BasePresenter? = null

    override fun initData() {
        // The email is shown but cannot be edited.
        binding.emailAddress.editText.isEnabled = false
        // Gives one folder per day, named with DateUtils.formaterYMD2.
        savePath =
            FileUtil.getSDPath(this) + "/avatar/" + DateUtils.getFormatedDate(System.currentTimeMillis(),
                DateUtils.formaterYMD2,
                "") + "/"
        // The folder is created up front so that saveCroppedImage has somewhere to write.
        FileUtil.checkExistAndCreate(savePath)

        binding.amigoAccountAvatar.setOnClickListener {
            askPermission()
        }
        binding.saveInfo.setOnClickListener {
            userName = binding.userName.text.toString()
            contactPhone = binding.userPhone.text.toString()
            // The name is checked before the phone, so only the first empty field is reported.
            if (userName.isNullOrEmpty()) {
                ToastUtil.showShortToast(R.string.no_username)
                return@setOnClickListener
            }
            if (contactPhone.isNullOrEmpty()) {
                ToastUtil.showShortToast(R.string.hint_no_phone)
                return@setOnClickListener
            }
            showLoading(R.string.loading, true)
            // With no new picture, nothing is uploaded and the existing avatar URL is sent again.
            if (file == null) {
                head = userInfo!!.avatar
                viewModel.amigoModifyUserInfo(userInfo!!.avatar, userName!!, contactPhone!!)
            } else {
                // The rest of the flow continues in the fileSignResult observer.
                viewModel.getFileSign()
            }
        }

        binding.toolbar.back.setOnClickListener {
            finish()
        }
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initView(bundle: Bundle?) {
        initToolbar()
        initUserInfo()

        dataResultObserver()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted; only a RESULT_OK result is handled.
        if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
            try {
                // A fresh random name such as "<uuid>.png" is used on every pick, so earlier
                // copies in the folder are kept.
                fileName = UUID.randomUUID().toString() + ".png"
                file = File(savePath + fileName)
                // 保存图片到文件中
                FileUtil.saveCroppedImage(data!!.getStringExtra("selected_picture_path"),
                    savePath,
                    fileName)
                GlideUtils.loadCircleFileImage(this,
                    file!!,
                    binding.amigoAccountAvatar,
                    R.mipmap.add_head,
                    R.mipmap.add_head)
            } catch (e: Exception) {
                // A failure, including missing result data, is only printed, and the avatar view
                // is left as it was.
                e.printStackTrace()
            }

        }
    }

    /**
     * Opens the cropping picker after any permission response, whatever the request code or
     * grantResults hold, and calls super afterwards.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST) {
            val writeStatus = grantResults.getOrNull(0)
        }
        val intent = Intent(this, SelectPictureActivity::class.java)
        intent.putExtra(Extras.FORM_CHAT_FRAGMENT, true)
        intent.putExtra(Extras.FORM_CHAT_SELECT_PICTURE, true)
        intent.putExtra("need_crop", true)
        startActivityForResult(intent, Extras.REQUEST_CHAT_SELECT_PICTURE)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
