/*
 * Shows the data plans screen for one device as a list whose adapter starts empty, so its only row
 * is a header for that device. initParmas looks the device up by id through DeviceUtils. The
 * header built in initData then shows its avatar and nickname, or a fallback name when the lookup
 * gives null.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import sun.umeox.setting.adapter.DataPlansAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.imageview.ShapeableImageView
import language.LanguageContextHelper
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.setting.R
import sun.umeox.setting.databinding.ActivityDataPlansBinding
import sun.brasavel.setting.viewmodel.DataPlansViewModel

class DataPlansActivity : BaseActivity<ActivityDataPlansBinding, DataPlansViewModel>() {

    private var deviceId: String? = null
    private var deviceBean: DeviceBean? = null
    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        // deviceId must be in the extras; the !! throws when it is missing.
        deviceBean = DeviceUtils.instance.queryNode(deviceId!!)
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.toolbarTitle.text = getString(R.string.data_plans)
        binding.toolbar.back.setOnClickListener {
            finish()
        }
    }

    private fun getHeaderView(): View {
        // Inflated against the RecyclerView to get its layout params but not attached, because the
        // adapter adds it as a header.
        val headView = layoutInflater.inflate(
            R.layout.item_data_plans_head,
            binding.dataPlansRecyclerView, false
        )
        val setting_head: ShapeableImageView =
            headView.findViewById(R.id.settingHead)
        val deviceName: AppCompatTextView = headView.findViewById(R.id.deviceName)
        if (null != deviceBean) {
            // The same default picture serves as both the placeholder and the error image.
            GlideUtils.loadCircleImage(
                this,
                deviceBean!!.holderAvatar,
                setting_head,
                R.mipmap.ptt_default_pic,
                R.mipmap.ptt_default_pic
            )
            deviceName.text = deviceBean!!.deviceNickname
        } else {
            // Without a device record the avatar keeps its layout default and the name falls back
            // to a generic string.
            deviceName.text = getString(R.string.baby)
        }
        return headView
    }

    override fun initData() {
        binding.dataPlansRecyclerView.layoutManager = LinearLayoutManager(this)
        // getHeaderView reads deviceBean, so initParmas must have run before this.
        binding.dataPlansRecyclerView.adapter = DataPlansAdapter(mutableListOf()).apply { addHeaderView(getHeaderView()) }
    }


    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        LanguageContextHelper.attach(this)
    }
}
