/*
 * Shows the user menu: a list of entries that open bind-info, data-plan and settings screens for
 * the current device, a back button, and a sign-out action. The current device comes from a sticky
 * ViewpageChangEvent received over EventBus between onStart and onDestroyView, and is looked up
 * through DeviceUtils to fill deviceBean. Sign-out goes through a confirmation dialog that clears
 * stored data and opens the login screen. A separate observer on the view model's signOutResult
 * clears the token and the login flag. onViewCreated must call initView before initData, since
 * initData reads the view model that initView creates.
 */
package sun.umeox.home.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sun.brasavel.base.database.bean.DeviceBean
import sun.umeox.base.databinding.BrasavelRightMenuBinding
import sun.brasavel.base.event.MapFinishEvent
import sun.brasavel.base.main.viewmodel.FragSignOutModel
import sun.umeox.base.util.DensityUtils
import sun.umeox.base.util.DeviceUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.umeox.base.util.ScreenUtils
import sun.brasavel.base.util.StartActivityUtil
import sun.brasavel.base.util.ToastUtil
import sun.brasavel.base.util.BrasavelDataClear
import sun.umeox.home.R
import sun.umeox.home.ui.adapter.MainMenuAdapter
import sun.umeox.home.ui.event.ViewpageChangEvent

/**
 * 用户设置界面
 */
class BrasavelSignOutFragment : androidx.fragment.app.Fragment(), View.OnClickListener,
    AdapterView.OnItemClickListener {
    private var _binding: BrasavelRightMenuBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var mRightMenuLv: ListView? = null
    private var signOut: AppCompatTextView? = null
    private lateinit var viewModel: FragSignOutModel
    private var destroy: OnDestroyActivity? = null

    private fun showLogoutDialog() {
        // The four ids looked up below must exist in common_dialog_layout, or the !! on each
        // lookup throws.
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.common_dialog_layout, null)
        val title = view.findViewById<AppCompatTextView>(R.id.title_tv)!!
        val content = view.findViewById<AppCompatTextView>(R.id.dialog_content_tv)!!
        val sure = view.findViewById<AppCompatTextView>(R.id.confirm_btn)!!
        val cancel = view.findViewById<AppCompatTextView>(R.id.cancel_btn)!!
        val builder = AlertDialog.Builder(requireActivity(), R.style.dialog)
        builder.setView(view)
        title.text = getString(R.string.user_logout)
        title.setTextColor(resources.getColor(R.color.blue_007))
        content.text = getString(R.string.alert_logout)
        sure.text = getString(R.string.commond_yes)
        sure.setBackgroundResource(R.drawable.btn_blue_shape)
        val dialog = builder.create()
        sure.setOnClickListener {
            BrasavelDataClear.clearAll()
            // Stored data is cleared first, then the login screen opens two seconds later.
            // The activity is captured before the delay, so the block still runs if the fragment
            // was detached in the meantime.
            val hostActivity = requireActivity()
            Handler(Looper.getMainLooper()).postDelayed({
                StartActivityUtil.runActivity(hostActivity,"sun.brasavel.ui.LoginActivity")
            },2000)
            // The dialog closes at once; the login screen still opens when the delayed block runs.
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        val window = dialog.window
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        // The dialog spans the screen width less a 30 dp margin: on a 1080 px screen where the
        // margin converts to 90 px, the width is 990 px.
        params.width =  ScreenUtils.getScreenWidth() - DensityUtils.dip2px(requireActivity(), 30f)

        dialog.window!!.attributes = params
    }
    private var deviceID : String? = null
    private var deviceBean: DeviceBean? = null
    /**
     * Sticky, so when the fragment registers in onStart, the last posted ViewpageChangEvent is
     * delivered at once on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun currentDevice(event : ViewpageChangEvent){
        deviceID = event.currentDeviceId
        // A null or empty id still overwrites deviceID but leaves deviceBean at the previously
        // found device.
        if(!deviceID.isNullOrEmpty()){
            deviceBean = DeviceUtils.instance.queryNode(deviceID!!)
        }
    }

    fun initView(view: View?) {
        // Scoped to this fragment; initData must run after this assignment, or reading the
        // lateinit field throws.
        viewModel = ViewModelProvider(this).get(FragSignOutModel::class.java)
        // The as casts throw if the view is null or the id is missing from the layout.
        mRightMenuLv = view?.findViewById<View>(R.id.frag_rightmenu_listview) as ListView
        signOut = view?.findViewById<View>(R.id.signOut) as AppCompatTextView
        signOut?.visibility = View.VISIBLE
        val back = view?.findViewById<AppCompatImageView>(R.id.back)
        back!!.setOnClickListener{
            val event = MapFinishEvent()
            // Back only posts MapFinishEvent with event "success"; this fragment takes no other
            // action.
            event.event = "success"
            EventBus.getDefault().post(event)
        }
        signOut!!.setOnClickListener(this) //注销用户
        val adapter = MainMenuAdapter(requireActivity())
        mRightMenuLv!!.adapter = adapter
        mRightMenuLv!!.onItemClickListener = this
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.signOut -> {
                showLogoutDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BrasavelRightMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Ends the EventBus registration begun in onStart, so no sticky events reach a fragment
        // without a view.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Positions match the companion constants: 0 opens BindInfoActivity, 1 DataPlansActivity, 2
     * SettingsActivity, and any other position does nothing. Targets are resolved by class name,
     * so Class.forName throws if a class is absent.
     */
    override fun onItemClick(parent: AdapterView<*>?, parent1: View?, position: Int, id1: Long) {
        when (position) {
            KID_ACCOUNT -> {
                // Nothing opens until an event has found a device; isAdmin is true only when
                // permission equals 1, so permission 2 passes false.
                if(deviceBean != null){
                    startActivity(
                        Intent(requireActivity(),
                            Class.forName("sun.umeox.setting.ui.BindInfoActivity"))
                            .putExtra("holderId",deviceBean!!.holderId)
                            .putExtra("isAdmin",
                                deviceBean!!.permission == 1))
                }
           }
            DATA_PLANS -> {
                // deviceID is still null here if no event has arrived yet, and it is passed on as
                // is.
                startActivity(Intent(requireActivity(), Class.forName("sun.umeox.setting.ui.DataPlansActivity")).putExtra("deviceId", deviceID))
            }
            SETTING -> startActivity(Intent(requireActivity(),
                Class.forName("sun.umeox.setting.ui.SettingsActivity"))
                .putExtra("deviceId",deviceID))
        }
    }

    companion object {
        fun newInstance(deviceId: String?) =
            BrasavelSignOutFragment().apply {
                arguments = Bundle().apply {
                    putString("deviceId", deviceId)
                }
            }

        /**
         * Compared with the clicked list position in onItemClick.
         */
        const val KID_ACCOUNT = 0
        const val DATA_PLANS = 1
        const val SETTING = 2
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check prevents a second register when onStart runs again while the
        // fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    fun initData() {
        // Bound to viewLifecycleOwner, so the observer is removed together with the view. The
        // token, memberId and is login flag are cleared for any result value, but only "success"
        // opens the login screen.
        viewModel.signOutResult.observe(viewLifecycleOwner, Observer<String> {
            ToastUtil.showShortToast(R.string.toast_success_logout)
            //保存app的登录状态
            MiMoPreferencesUtils.clear("access_token")
            MiMoPreferencesUtils.clear("memberId")
            MiMoPreferencesUtils.setParam(requireActivity(), "is login", false)
            if (it == "success") {
                StartActivityUtil.runActivity(requireActivity(),"sun.brasavel.ui.LoginActivity")
            }
        })
    }
    interface OnDestroyActivity{
        fun finishSigOutActivity()
    }
    fun setFinishSigOut(destroy: OnDestroyActivity){
        this.destroy = destroy
    }

}
