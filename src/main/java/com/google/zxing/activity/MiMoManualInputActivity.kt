package com.google.zxing.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.zxing.R
import com.google.zxing.databinding.MimoManualInputActivityBinding

import org.greenrobot.eventbus.EventBus

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.AddDevice
import sun.brasavel.base.setting.net.AddDeviceApi
import sun.brasavel.base.setting.net.AddFollowerApi
import sun.brasavel.base.setting.request.AddDeviceRequest
import sun.brasavel.base.setting.request.BindDeviceRequest
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.umeox.base.util.LogUtils

/**
 * 手动输入绑定码 (MiMo pairing)
 * The bind code typed instead of scanned: a watch waiting for activation goes to WaitActivity
 * (with "bindCode" and "addType"), an active one is followed, as MiMoScanActivity does with a
 * scanned code. "Try the QR code" goes back to the scanner.
 */
class MiMoManualInputActivity : BaseActivity<MimoManualInputActivityBinding, PlaceHolderViewModel>() {

    private var type: String? = null

    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {
        type = bundle?.getString("addType")
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener { finish() }
        binding.toolbar.toolbarTitle.text = getString(R.string.pair_your_device)
        if (type == "addPhone") {
            binding.pairByTextview.text = getString(R.string.pair_by_phone)
        }
    }

    override fun initData() {
        binding.tryQrCode.setOnClickListener { finish() }
        binding.inputCodeBind.setOnClickListener {
            val bindCode = binding.enterEditText.text?.toString()?.trim() ?: ""
            if (bindCode.isEmpty()) {
                ToastUtil.showShortToast(R.string.no_binding_code)
            } else {
                showLoading(R.string.loading, true)
                getDeviceStatus(bindCode)
            }
        }
    }

    private fun showError(error: ErrorResponse?) {
        if (error != null && StringUtils.isNoEmpty(error.message)) {
            ToastUtil.showShortToast(error.message)
            LogUtils.d("onError：" + error.message)
        } else {
            LogUtils.d("onError error is Null")
        }
    }

    /**
     * 根据绑定码查询设备状态(0-待激活)
     */
    private fun getDeviceStatus(bindCode: String) {
        val request = AddDeviceRequest()
        request.code = bindCode
        AddDeviceApi.instance.brasavelGetStatusByCode(this, request,
            object : IApiSubscriberCallBack<BaseApiResultData<AddDevice>> {
                override fun onError(response: ErrorResponse?) {
                    showError(response)
                }

                override fun onNext(t: BaseApiResultData<AddDevice>?) {
                    val device = t?.data
                    if (device == null) {
                        LogUtils.d("BaseApiResultData is Null")
                        return
                    }
                    if (device.deviceStatus == 0) {
                        // 待激活，进入等待界面
                        startActivity(
                            Intent(this@MiMoManualInputActivity, WaitActivity::class.java)
                                .putExtra("bindCode", bindCode)
                                .putExtra("addType", type)
                        )
                        finish()
                    } else {
                        ToastUtil.showShortToast(R.string.device_activated)
                        addFollower(this@MiMoManualInputActivity, bindCode, ::showError)
                    }
                }

                override fun onCompleted() {
                    showLoading(0, false)
                }
            })
    }
}

/**
 * 添加关注: follows the watch of [bindCode]; on success the device lists are told, as
 * MiMoScanActivity tells them, and [activity] closes. Used by the typed and the scanned bind code.
 */
internal fun addFollower(activity: BaseActivity<*, *>, bindCode: String, showError: (ErrorResponse?) -> Unit) {
    val request = BindDeviceRequest()
    request.code = bindCode
    AddFollowerApi.instance.addFollower(activity, request,
        object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onError(response: ErrorResponse?) {
                showError(response)
            }

            override fun onNext(t: BaseApiResultData<Any>?) {
                val event = UpdateDeviceListEvent()
                event.event = "addFollower"
                EventBus.getDefault().post(event)
                val intent = Intent()
                intent.action = "action_mimo_add_device_event"
                intent.putExtra("mimo_broadcast_key", 65541)
                activity.sendBroadcast(intent)
                activity.finish()
            }

            override fun onCompleted() {
                activity.showLoading(0, false)
            }
        })
}
