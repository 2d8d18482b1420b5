/*
 * Takes a bind code typed by the user, asks the server for that device's status, and picks the
 * next step from it. For the confirm button, a deviceStatus of 0 leads to a child-list request,
 * which opens BindInfoActivity when that list is null or empty and AccountTypeActivity otherwise.
 * Any other status shows a toast and adds a follower. A successful follow posts an
 * UpdateDeviceListEvent, sends a broadcast and closes the page. Each step starts the next from its
 * onNext callback, and request errors that carry a message are shown as toasts.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import org.greenrobot.eventbus.EventBus
import sun.umeox.base.BaseNoViewModelActivity
import sun.brasavel.base.event.UpdateDeviceListEvent
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.AddDevice
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.setting.net.AddDeviceApi
import sun.brasavel.base.setting.net.AddFollowerApi
import sun.brasavel.base.setting.net.GetChildListApi
import sun.brasavel.base.setting.request.AddDeviceRequest
import sun.brasavel.base.setting.request.BindDeviceRequest
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import com.youth.banner.util.LogUtils
import sun.umeox.setting.R
import sun.umeox.setting.databinding.NextActivityBinding
import language.LanguageContextHelper

/**
 * Next页面  输入绑定码
 * 根据绑定码查询设备状态，跳转到账号类型或绑定信息页面，或添加关注
 */
class NextActivity : BaseNoViewModelActivity<NextActivityBinding>() {
    /**
     * Variant of the status lookup. Status 0 opens AccountTypeActivity with the code directly,
     * without fetching the child list. Other statuses go through addHubbleFollower instead of
     * addFollower.
     */
    private fun getDeviceStatus(bindCode: String) {
        val request = AddDeviceRequest().apply { code = bindCode }
        AddDeviceApi.instance.getStatusByCode(
            this,
            request,
            object :
                sun.brasavel.base.http.IApiSubscriberCallBack<BaseApiResultData<AddDevice>> {
                override fun onCompleted() {
                }

                override fun onError(e: ErrorResponse?) {
                    if (e != null && StringUtils.isNoEmpty(e.message)) {
                        ToastUtil.showShortToast(e.message)
                        LogUtils.d("onError：" + e.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(data: BaseApiResultData<AddDevice>?) {
                    // A response without a payload is only logged, and the page stays open.
                    if (data!!.data != null) {
                        //设备未激活
                        if (data.data!!.deviceStatus == 0) {
                            // Only deviceStatus 0 takes this branch; any other value, for example
                            // 1, goes to the follower path below. The code is forwarded under
                            // "bindCode".
                            startActivity(
                                Intent(
                                    this@NextActivity,
                                    AccountTypeActivity::class.java
                                )
                                    .putExtra(
                                        "bindCode",
                                        bindCode
                                    )
                            )
                            finish()

                        } else {
                            //设备已激活
                            ToastUtil.showShortToast(R.string.device_activated)
                            addHubbleFollower(bindCode)
                        }
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }
            })
    }

    /**
     * On success, notifies listeners twice: an UpdateDeviceListEvent with event "addFollower" goes
     * to the default EventBus, and a broadcast goes out with action
     * "action_mimo_add_device_event". The page then finishes. On error it stays open.
     */
    private fun addHubbleFollower(code: String) {
        val request = BindDeviceRequest().apply { this.code = code }
        AddFollowerApi.instance
            .addHubbleFollower(this, request, object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onNext(t: BaseApiResultData<Any>?) {

                    val updateDeviceListEvent = UpdateDeviceListEvent()
                    updateDeviceListEvent.event = "addFollower"
                    EventBus.getDefault().post(updateDeviceListEvent)
                    val intent = Intent()
                    intent.action = "action_mimo_add_device_event"
                    intent.putExtra("mimo_broadcast_key", 65541)
                    this@NextActivity.sendBroadcast(intent)
                    finish()
                }

                override fun onCompleted() {
                }

                // An error without a message is only logged, with no toast.
                override fun onError(e: ErrorResponse?) {
                    if (e != null && StringUtils.isNoEmpty(e.message)) {
                        ToastUtil.showShortToast(e.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }
            })

    }

    override fun initView() {

    }

    override fun getPresenter(): BasePresenter? = null

    override fun initParmas(bundle: Bundle?) {
    }

    /**
     * The toolbar's right action is hidden here, so confirm is the only way forward from this
     * page.
     */
    override fun initData() {
        binding.nextToolbar.toolbarTitle.text = getResourcesString(R.string.setting_add)
        binding.nextToolbar.toolbarRight.visibility = View.GONE
        binding.nextToolbar.back.setOnClickListener { finish() }
        binding.confirm.setOnClickListener {
            // The input is taken as typed with no trimming; only a zero-length code is rejected.
            val bindCode = binding.input.text.toString()
            if (bindCode.isNotEmpty()) {
                // The confirm button uses the brasavel lookup path, not getDeviceStatus.
                umoxGetDeviceStatus(bindCode)

            } else {
                ToastUtil.showShortToast(getString(R.string.no_binding_code))

            }
        }
    }

    /**
     * 添加关注
     */
    private fun addFollower(code: String) {
        // Success and error handling match addHubbleFollower, but this calls the addFollower
        // endpoint. It is reached from umoxGetDeviceStatus when the device is already activated.
        val request = BindDeviceRequest().apply { this.code = code }
        AddFollowerApi.instance.addFollower(
            this,
            request,
            object : IApiSubscriberCallBack<BaseApiResultData<Any>> {
                override fun onCompleted() {
                }

                override fun onError(e: ErrorResponse?) {
                    if (e != null && StringUtils.isNoEmpty(e.message)) {
                        ToastUtil.showShortToast(e.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(t: BaseApiResultData<Any>?) {
                    val updateDeviceListEvent = UpdateDeviceListEvent()
                    updateDeviceListEvent.event = "addFollower"
                    EventBus.getDefault().post(updateDeviceListEvent)

                    val intent = Intent()
                    intent.action = "action_mimo_add_device_event"
                    intent.putExtra("mimo_broadcast_key", 65541)
                    this@NextActivity.sendBroadcast(intent)
                    finish()
                }
            })
    }

    /**
     * Status lookup used by confirm. Status 0 opens a loading dialog and continues in
     * brasavelGetChildList, and any other status shows a toast and calls addFollower.
     */
    private fun umoxGetDeviceStatus(bindCode: String) {
        val request = AddDeviceRequest().apply { code = bindCode }
        AddDeviceApi.instance.brasavelGetStatusByCode(
            this,
            request,
            object :
                sun.brasavel.base.http.IApiSubscriberCallBack<BaseApiResultData<AddDevice>> {
                override fun onCompleted() {
                }

                override fun onError(e: ErrorResponse?) {
                    if (e != null && StringUtils.isNoEmpty(e.message)) {
                        ToastUtil.showShortToast(e.message)
                        LogUtils.d("onError：" + e.message)
                    } else {
                        LogUtils.d("onError error is Null")
                    }
                }

                override fun onNext(data: BaseApiResultData<AddDevice>?) {
                    if (data!!.data != null) {
                        //设备未激活
                        if (data.data!!.deviceStatus == 0) {
                            // The loading dialog is dismissed in brasavelGetChildList's onCompleted.
                            showLoading(R.string.loading, true)
                            brasavelGetChildList(bindCode)

                        } else {
                            //设备已激活
                            ToastUtil.showShortToast(R.string.device_activated)
                            addFollower(bindCode)
                        }
                    } else {
                        LogUtils.d("BaseApiResultData is Null")
                    }
                }
            })
    }

    /**
     * Fetches the child list to choose the next page; the request itself takes no bind code. A
     * null response or an empty list opens BindInfoActivity, and any entries open
     * AccountTypeActivity. Both pages receive the code under "bindCode".
     */
    private fun brasavelGetChildList(bindCode: String) {
        val getChildListApi = GetChildListApi.instance
        getChildListApi.brasavelGetChildList(this,object:sun.brasavel.base.http.IApiSubscriberCallBack<BaseApiResultData<List<GetDeviceInfo>>> {
            override fun onError(e: ErrorResponse?) {
                ToastUtil.showShortToast(e?.message)
            }

            override fun onNext(t: BaseApiResultData<List<GetDeviceInfo>>?) {
                val intent=Intent()
                if(t == null || t.data!!.isEmpty()){
                    try {
                        // BindInfoActivity is looked up by name at runtime rather than by class
                        // literal.
                        intent.setClass(this@NextActivity,Class.forName("sun.umeox.setting.ui.BindInfoActivity"));
                        intent.putExtra("bindCode",bindCode)
                    } catch (e:ClassNotFoundException) {
                        e.printStackTrace()
                    }

                }else{
                    try {
                        intent.setClass(this@NextActivity,AccountTypeActivity::class.java)
                        intent.putExtra("bindCode",bindCode)
                    } catch (e:ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // Both branches reach this point, so the page starts the chosen activity and
                // closes after every onNext.
                startActivity(intent)
                finish()
            }

            override fun onCompleted() {
              showLoading(0,false)
            }
        })
    }
    /**
     * The language helper is attached only after super has set the base context, so it runs with
     * this activity already holding a context.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }
}
