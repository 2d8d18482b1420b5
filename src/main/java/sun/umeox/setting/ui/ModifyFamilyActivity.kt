package sun.umeox.setting.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import java.io.File
import java.util.UUID

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.constant.Extras
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.photo.SelectPictureActivity
import sun.brasavel.base.setting.entity.GetFamily
import sun.brasavel.base.util.DateUtils
import sun.umeox.base.util.FileUtil
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.setting.R
import sun.umeox.setting.databinding.ModifyFamilyActivityBinding
import sun.brasavel.setting.viewmodel.FamilyTypeViewModel

/**
 * Edits one device contact (type 4) of FamilyActivity: its name and avatar. The phone is sent
 * back unchanged. A new avatar goes through the signed upload first (getFileSign, uploadImage,
 * then the URL from modifyAvatar), the same chain AddContactActivity uses.
 * Extras in: deviceId, familyInfo (GetFamily). Result RESULT_OK after a successful save.
 */
class ModifyFamilyActivity : BaseActivity<ModifyFamilyActivityBinding, FamilyTypeViewModel>() {

    private var deviceId: String? = null
    private var familyInfo: GetFamily? = null
    private var name = ""
    private var savePath = ""
    private var file: File? = null

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        familyInfo = bundle?.getSerializable("familyInfo") as? GetFamily
        if (deviceId.isNullOrEmpty() || familyInfo == null) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.toolbarTitle.text = getString(R.string.type_contact)
        binding.toolbar.toolbarRight.text = getString(R.string.save)
        binding.toolbar.back.setOnClickListener { finish() }
        binding.toolbar.toolbarRight.setOnClickListener { save() }
        binding.head.setOnClickListener { requestAppPermissions() }
        familyInfo?.let {
            binding.nameEditText.setText(it.name)
            binding.nameEditText.setSelection(it.name.length)
            GlideUtils.loadCircleImage(this, it.avatar, binding.head, R.mipmap.add_head, R.mipmap.add_head)
        }
    }

    override fun initData() {
        val sdPath = FileUtil.getSDPath(this)
        savePath = sdPath + "/avatar/" + DateUtils.getFormatedDate(
            System.currentTimeMillis(),
            DateUtils.formaterYMD2,
            ""
        ) + "/"
        FileUtil.checkExistAndCreate(savePath)

        viewModel.fileSignResult.observe(this, Observer {
            if (it == null) {
                showLoading(0, false)
                return@Observer
            }
            viewModel.uploadImage(it, file, this)
        })
        viewModel.uploadImageResult.observe(this, Observer {
            if (it == "fail") {
                showLoading(0, false)
            }
        })
        // The uploaded avatar's URL: only now is the contact saved with it.
        viewModel.modifyAvatar.observe(this, Observer {
            modifyContact(it)
        })
        viewModel.modifyFamilyResult.observe(this, Observer {
            showLoading(0, false)
            if (it == "success") {
                LogUtils.d("ModifyFamilyActivity", "modify contact success")
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    private fun save() {
        name = binding.nameEditText.text.toString().trim()
        if (name.isEmpty()) {
            toast(R.string.no_username)
            return
        }
        showLoading(R.string.loading, true)
        if (file == null) {
            modifyContact(familyInfo!!.avatar)
        } else {
            viewModel.getFileSign()
        }
    }

    private fun modifyContact(avatar: String) {
        val info = familyInfo ?: return
        viewModel.modifyFamilyContact(deviceId!!, info.id.toString(), name, avatar, info.phone)
    }

    /**
     * The picture picker (with crop) opens once the camera permission is granted.
     */
    private fun requestAppPermissions() {
        val requester = XXPermissions.with(this)
        requester.permission(Manifest.permission.CAMERA)
        requester.request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (!all) return
                val intent = Intent(this@ModifyFamilyActivity, SelectPictureActivity::class.java)
                intent.putExtra(Extras.FORM_CHAT_FRAGMENT, true)
                intent.putExtra(Extras.FORM_CHAT_SELECT_PICTURE, true)
                intent.putExtra("need_crop", true)
                startActivityForResult(intent, Extras.REQUEST_CHAT_SELECT_PICTURE)
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == Extras.REQUEST_CHAT_SELECT_PICTURE && resultCode == RESULT_OK) {
            val path = intent?.getStringExtra("selected_picture_path") ?: return
            try {
                val fileName = UUID.randomUUID().toString() + ".png"
                FileUtil.saveCroppedImage(path, savePath, fileName)
                file = File(savePath + fileName)
                GlideUtils.loadCircleFileImage(this, file!!, binding.head, R.mipmap.add_head, R.mipmap.add_head)
            } catch (e: Exception) {
                file = null
                e.printStackTrace()
            }
        }
    }
}
