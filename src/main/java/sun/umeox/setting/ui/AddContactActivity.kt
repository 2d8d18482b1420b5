/*
 * Adds a contact (name and phone, with an optional avatar) to the device whose deviceId arrives in
 * the launch bundle, and submits it through ContactViewModel. Tapping the avatar asks for camera
 * permission and opens a cropping picture picker. The cropped image comes back in
 * onActivityResult, where it is saved under a dated folder and previewed. On save, the activity
 * calls addContact at once if no picture was picked. Otherwise it chains getFileSign, then
 * uploadImage, then addContact through three LiveData observers. That chain reads the name, phone
 * and deviceId fields captured when save was tapped.
 */
package sun.umeox.setting.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.lifecycle.Observer

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import java.io.File
import java.util.UUID

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.constant.Extras
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.photo.SelectPictureActivity
import sun.brasavel.base.util.DateUtils
import sun.umeox.base.util.FileUtil
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.base.widget.CommonEditText
import sun.umeox.setting.R
import sun.umeox.setting.databinding.AddContactActivityBinding
import sun.brasavel.setting.viewmodel.ContactViewModel

class AddContactActivity : BaseActivity<AddContactActivityBinding, ContactViewModel>() {

    /**
     * Read from the launch bundle and later passed to addContact with !!; initParmas finishes the
     * screen when it is null or empty.
     */
    private var deviceId: String? = null
    /**
     * Sent as the avatar when no picture was chosen; nothing in this class reassigns it.
     */
    private var avatar = ""
    private var avatarUrl: String? = null
    /**
     * name and phone are captured on each save tap and read again by the addContactAvatarUrl
     * observer once the upload finishes.
     */
    private var name: String? = null
    private var phone: String? = null
    /**
     * Ends with "/", so a file name is appended directly to form the full path.
     */
    private var savePath = ""
    private var fileName = ""
    /**
     * Stays null until a picture is picked; save checks it to choose between a direct submit and
     * the upload chain.
     */
    private var file: File? = null
    private var head: String? = null
    /**
     * hasUserName and hasPhone mirror whether each field is non-empty; setSaveBackground enables
     * saving only when both are true.
     */
    private var hasUserName = false
    private var hasPhone = false


    /**
     * Builds sdPath + "/avatar/" + today's formatted date + "/" and creates that folder if needed,
     * so saveCroppedImage has a directory to write into.
     */
    private fun initAvatarFile() {
        val sdPath = FileUtil.getSDPath(this)
        savePath = sdPath + "/avatar/" + DateUtils.getFormatedDate(
            System.currentTimeMillis(),
            DateUtils.formaterYMD2,
            ""
        ) + "/"
        FileUtil.checkExistAndCreate(savePath)
    }

    private fun initDataObserver() {
        // Final step of both save paths: "success" returns RESULT_OK to the caller and closes. Any
        // other value only hides the loader and leaves the form open for a retry.
        viewModel.addContactResult.observe(this, Observer {
            showLoading(0, false)
            if (it == "success") {
                LogUtils.d("添加联系人成功")
                setResult(RESULT_OK)
                finish()
            }
        })

        // Upload step: a non-null sign shows the loader again and uploads the picked file. A null
        // sign leaves the loader hidden and submits nothing.
        viewModel.fileSignResult.observe(this, Observer {
            showLoading(0, false)
            it?.let {
                showLoading(R.string.loading, true)
                viewModel.uploadImage(it, file, this)
            }
        })

        // Receives the uploaded image URL and submits the contact with it.
        viewModel.addContactAvatarUrl.observe(this, Observer {
            avatarUrl = it
            viewModel.addContact(deviceId!!, name!!, phone!!, it)
        })
    }

    private fun initEditText() {
        binding.contactAvatar.setOnClickListener { requestAppPermissions() }
        binding.contactName.addTextChangedListener(object : CommonEditText.CommonTextWatcher {
            // Each watcher updates its own flag and then recomputes the save button state.
            override fun afterTextChanged(s: Editable?) {
                hasUserName = s!!.isNotEmpty()
                setSaveBackground()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.contactPhone.addTextChangedListener(object : CommonEditText.CommonTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                hasPhone = s!!.isNotEmpty()
                setSaveBackground()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // The button is already disabled while a field is empty, but the fields are read and
        // checked again here before anything is sent.
        binding.saveButton.setOnClickListener {
            name = binding.contactName.text.toString()
            phone = binding.contactPhone.text.toString()
            if(name!!.isEmpty()){
                ToastUtil.showShortToast(getString(R.string.no_username))
                return@setOnClickListener
            }
            if(phone!!.isEmpty()){
                ToastUtil.showShortToast(getString(R.string.no_phone))
                return@setOnClickListener
            }
            showLoading(R.string.loading, true)
            // With no picked file the contact is sent at once; otherwise the sign, upload and add
            // steps run through the observers above.
            if (file == null){
                viewModel.addContact(deviceId!!, name!!, phone!!, avatar)
            } else {
                viewModel.getFileSign()
            }
        }
    }


    private fun initToolbar() {
        binding.contactToolbar.toolbarRight.visibility = View.GONE
        binding.contactToolbar.toolbarTitle.text = getString(R.string.add_contact)
        binding.contactToolbar.back.setOnClickListener { finish() }
    }

    /**
     * Only CAMERA is requested, and denial does nothing. The picker result returns to
     * onActivityResult.
     */
    private fun requestAppPermissions() {
        val requester = XXPermissions.with(this)
        requester.permission(Manifest.permission.CAMERA)
        requester.request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                val intent = Intent(this@AddContactActivity, SelectPictureActivity::class.java)
                intent.putExtra(
                    Extras.FORM_CHAT_FRAGMENT,
                    true
                )
                intent.putExtra(
                    Extras.FORM_CHAT_SELECT_PICTURE,
                    true
                )
                // need_crop and the two Extras flags configure SelectPictureActivity to return a
                // cropped image path.
                intent.putExtra("need_crop", true)
                startActivityForResult(
                    intent,
                    Extras.REQUEST_CHAT_SELECT_PICTURE
                )
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {

            }
        })
    }


    override fun initData() {
        initToolbar()
        initAvatarFile()
    }

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        if (deviceId.isNullOrEmpty()) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initEditText()
        initDataObserver()
        initRequest()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK && resultCode == RESULT_OK) {
            try {
                // A random UUID name gives each pick its own file in the dated folder.
                fileName = UUID.randomUUID().toString() + ".png"
                file = File(savePath + fileName)
                FileUtil.saveCroppedImage(
                    intent!!.getStringExtra("selected_picture_path"),
                    savePath,
                    fileName
                )

                // Shows the saved file as a circular avatar, with add_head as both the placeholder
                // and the error image.
                GlideUtils.loadCircleFileImage(

                    this, file!!, binding.contactAvatar,
                    R.mipmap.add_head,
                    R.mipmap.add_head
                )


            } catch (e: Exception) {
                // Failures are only printed; the form stays usable.
                e.printStackTrace()
            }
        }
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    private fun initRequest()  {

    }

    /**
     * Toggles both the enabled state and the matching background drawable, so the button's look
     * follows whether it can be tapped.
     */
    fun setSaveBackground(){
        if (hasUserName && hasPhone){
            binding.saveButton.isEnabled = true
            binding.saveButton.setBackgroundResource(R.drawable.amigo_button_enable_background)
        } else {
            binding.saveButton.isEnabled = false
            binding.saveButton.setBackgroundResource(R.drawable.amigo_button_unable_background)
        }
    }
}
