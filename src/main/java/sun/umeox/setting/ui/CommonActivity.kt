/*
 * Shows one on/off device parameter on a single switch, with the parameter picked by the "type"
 * extra from four cases: shutdown, offAlarm, callLimit and videoLimit. setViewType first sets the
 * titles and the switch from a Hawk cache keyed by type plus device id. initData then fetches the
 * server values through getDeviceParams and writes each result back to both the switch and that
 * cache. A tap sends modifyDeviceParams with the server field name and 1 or 0, and each modify
 * result triggers another fetch, so the switch ends on the server's value. Every request shows the
 * loading indicator, and requestCompleted hides it.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import language.LanguageContextHelper
import com.orhanobut.hawk.Hawk
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.setting.R
import sun.umeox.setting.databinding.CommonActivityBinding
import sun.brasavel.setting.viewmodel.CommonViewModel

class CommonActivity : BaseActivity<CommonActivityBinding, CommonViewModel>() {
    /**
     * Picks the branch taken in each when block and is also the prefix of the Hawk cache key; a
     * value outside the four cases matches no branch.
     */
    private var commonType: String? = null
    private var deviceId: String? = null

    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {
        // The bundle must be present; a missing "type" leaves commonType null, so setViewType
        // changes nothing.
        commonType = bundle!!.getString("type")
        deviceId = bundle.getString("deviceId")
    }

    override fun initView(bundle: Bundle?) {
        binding.commonToolbar.toolbarRight.visibility = View.GONE
        binding.commonToolbar.back.setOnClickListener { finish() }
        // Hawk must be built before setViewType reads the cache below; the check keeps it from
        // being built a second time.
        if (!Hawk.isBuilt()) {
            Hawk.init(this).build()
        }
        setViewType()
        // Each tap sends a modify request and shows the loading indicator again; the isChecked set
        // when a fetch result arrives sends none.
        binding.paramsSwitch.setOnClickListener {
            // A switch click toggles the switch before this listener runs, so checked is already
            // the new state: turning it on sends 1.
            val checked = binding.paramsSwitch.isChecked
            showLoading(R.string.loading, true)
            when (commonType) {
                "shutdown" -> {
                    // The server field name differs from the type in two cases: shutdown maps to
                    // forbiddenShutdown and callLimit maps to whiteList.
                    viewModel.modifyDeviceParams(
                        deviceId!!,
                        "forbiddenShutdown",
                        if (checked) 1 else 0
                    )
                }
                "offAlarm" -> {
                    viewModel.modifyDeviceParams(deviceId!!, "offAlarm", if (checked) 1 else 0)
                }
                "callLimit" -> {
                    viewModel.modifyDeviceParams(deviceId!!, "whiteList", if (checked) 1 else 0)
                }
                "videoLimit" -> {
                    viewModel.modifyDeviceParams(
                        deviceId!!,
                        "forbiddenVideoCall",
                        if (checked) 1 else 0
                    )
                }
            }
        }
    }


    override fun initData() {
        viewModel.requestCompleted.observe(this) { showLoading(0, false) }
        // A null result is skipped, which leaves the switch and the cache as they were.
        viewModel.getPramsResult.observe(this) {
            if (null != it) {
                when (commonType) {
                    "shutdown" -> {
                        // The key must match the one read in setViewType; for device id 42 it is
                        // "shutdown42".
                        Hawk.put("shutdown$deviceId", it.forbiddenShutdown == 1)
                        binding.paramsSwitch.isChecked = it.forbiddenShutdown == 1
                    }
                    "offAlarm" -> {
                        Hawk.put("offAlarm$deviceId", it.offAlarm == 1)
                        binding.paramsSwitch.isChecked = it.offAlarm == 1
                    }
                    "callLimit" -> {
                        Hawk.put("callLimit$deviceId", it.whiteList == 1)
                        binding.paramsSwitch.isChecked = it.whiteList == 1
                    }
                    "videoLimit" -> {
                        Hawk.put("videoLimit$deviceId", it.forbiddenVideoCall == 1)
                        binding.paramsSwitch.isChecked = it.forbiddenVideoCall == 1
                    }
                }
            }
        }
        // When this fetch returns, the server value replaces the cached one that setViewType put
        // on the switch.
        showLoading(R.string.loading, true)
        viewModel.getDeviceParams(deviceId!!)
        // The modify result itself is not read; fetching again makes the switch show what the
        // server stored rather than what was tapped.
        viewModel.modifyPramsResult.observe(this) {
            showLoading(R.string.loading, true)
            viewModel.getDeviceParams(deviceId!!)
        }
    }

    /**
     * Needs commonType and deviceId from initParmas; when nothing is cached for this device, the
     * false default starts the switch off.
     */
    private fun setViewType() {
        if (null != commonType) {
            when (commonType) {
                "shutdown" -> {
                    binding.commonToolbar.toolbarTitle.text = getString(R.string.setting_shutdown)
                    binding.title.setLeftString(getString(R.string.shutdown_forbidden))
                    binding.subtitle.text = getString(R.string.shutdown_subtitle)
                    binding.paramsSwitch.isChecked =
                        Hawk.get("shutdown$deviceId", false)!!
                }
                "offAlarm" -> {
                    binding.commonToolbar.toolbarTitle.text = getString(R.string.setting_off_alarm)
                    binding.title.setLeftString(getString(R.string.setting_off_alarm))
                    binding.subtitle.text = getString(R.string.setting_shutdown)
                    binding.subtitle.visibility = View.GONE
                    binding.paramsSwitch.isChecked =
                        Hawk.get("offAlarm$deviceId", false)!!
                }
                "callLimit" -> {
                    binding.commonToolbar.toolbarTitle.text = getString(R.string.setting_limit)
                    binding.title.setLeftString(getString(R.string.setting_limit))
                    binding.subtitle.visibility = View.GONE
                    binding.paramsSwitch.isChecked =
                        Hawk.get("callLimit$deviceId", false)!!
                }
                "videoLimit" -> {
                    binding.commonToolbar.toolbarTitle.text = getString(R.string.video_call_forbidden)
                    binding.title.setLeftString(getString(R.string.video_call_forbidden))
                    binding.subtitle.visibility = View.GONE
                    binding.paramsSwitch.isChecked =
                        Hawk.get("videoLimit$deviceId", false)!!
                }
            }
        }
    }


    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        LanguageContextHelper.attach(this)
    }
}
