package sun.umeox.home.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sun.brasavel.base.event.NewNotifyEvent
import sun.brasavel.base.fragment.FragmentAdapter
import sun.brasavel.base.fragment.FragmentCreator
import sun.brasavel.base.util.LoginUtils
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.GlideUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.home.R
import sun.umeox.home.databinding.FragmentAmigoMainBinding

/**
 * Amigo shell: a bottom navigation over the home, location and settings tabs, with a toolbar that
 * shows the user's picture, the notification entry and, on the location tab, the safe-zone menu.
 * The current device is the one selected in the home tab's banner.
 */
class AmigoMainFragment : Fragment(), View.OnClickListener {
    private var _binding: FragmentAmigoMainBinding? = null

    private val binding get() = _binding!!

    private lateinit var bottomNavi: BottomNavigationView

    private val homeFragment = AmigoHomeFragment()

    private val locationFragment = AmigoLocationFragment()

    private val settingsFragment = AmigoSettingsFragment()

    var currentTabPage = HOME_PAGE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAmigoMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    fun initView() {
        bottomNavi = binding.bottomNavigation
        bottomNavi.labelVisibilityMode = LABEL_VISIBILITY_LABELED
        bottomNavi.menu.clear()
        bottomNavi.menu.add(Menu.NONE, R.id.navigation_home, HOME_PAGE, R.string.home)
            .setIcon(R.drawable.ic_amigo_home)
        bottomNavi.menu.add(Menu.NONE, R.id.navigation_location, LOCATION_PAGE, R.string.main_bottom_location)
            .setIcon(R.drawable.ic_amigo_location)
        bottomNavi.menu.add(Menu.NONE, R.id.navigation_settings, SETTINGS_PAGE, R.string.settings)
            .setIcon(R.drawable.ic_amigo_set)
        val fragmentCreators = listOf(
            object : FragmentCreator {
                override fun createFragment(): Fragment = homeFragment
            },
            object : FragmentCreator {
                override fun createFragment(): Fragment = locationFragment
            },
            object : FragmentCreator {
                override fun createFragment(): Fragment = settingsFragment
            }
        )
        // Swiping is disabled, so pages change only through the bottom navigation. All three tabs
        // stay alive, because the home tab posts the device to the other two by EventBus.
        binding.viewPager.apply {
            isUserInputEnabled = false
            offscreenPageLimit = fragmentCreators.size
            adapter = FragmentAdapter(childFragmentManager, lifecycle, fragmentCreators)
        }
        bottomNavi.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> selectTab(HOME_PAGE)
                R.id.navigation_location -> selectTab(LOCATION_PAGE)
                R.id.navigation_settings -> selectTab(SETTINGS_PAGE)
            }
            true
        }
        binding.mainToolBar.toolbarRight.setOnClickListener(this)
        binding.mainToolBar.toolbarNotification.setOnClickListener(this)
        binding.mainToolBar.headPicture.setOnClickListener(this)
        selectTab(HOME_PAGE)
    }

    fun initData() {
        val userInfo = LoginUtils.instance.getUserInfo()
        if (userInfo != null && userInfo.avatar.isNotEmpty()) {
            GlideUtils.loadImage(
                requireActivity(),
                userInfo.avatar,
                binding.mainToolBar.headPicture,
                R.drawable.ic_amigo_default_avatar,
                R.drawable.ic_amigo_default_avatar
            )
        } else {
            binding.mainToolBar.headPicture.setImageResource(R.drawable.ic_amigo_default_avatar)
        }
        updateNotifyIcon()
    }

    /**
     * The location and settings tabs get the current device from the home tab before they show.
     */
    private fun selectTab(page: Int) {
        currentTabPage = page
        binding.mainToolBar.toolbarRight.visibility = View.GONE
        when (page) {
            HOME_PAGE -> {
                binding.mainToolBar.toolbarTitle.text = getString(R.string.home)
                binding.viewPager.setCurrentItem(HOME_FRAGMENT, false)
            }
            LOCATION_PAGE -> {
                homeFragment.sendLocationEventBus()
                binding.mainToolBar.toolbarTitle.text = getString(R.string.main_bottom_location)
                // The location tab shows the safe-zone icon only when the device has fences.
                locationFragment.setRightSettingIco(binding.mainToolBar.toolbarRight)
                binding.viewPager.setCurrentItem(LOCATION_FRAGMENT, false)
            }
            SETTINGS_PAGE -> {
                homeFragment.sendSettingsEventBus()
                binding.mainToolBar.toolbarTitle.text = getString(R.string.settings)
                binding.viewPager.setCurrentItem(SETTINGS_FRAGMENT, false)
            }
        }
        updateNotifyIcon()
    }

    private fun updateNotifyIcon() {
        val deviceId = homeFragment.getCurrentDeviceId()
        val hasUnread = !deviceId.isNullOrEmpty() &&
            DeviceUtils.instance.queryNode(deviceId)?.isHaveUnreadNotify == true
        binding.mainToolBar.toolbarNotification.setImageResource(
            if (hasUnread) R.drawable.ic_amigo_notification_red else R.drawable.ic_amigo_notification
        )
    }

    override fun onClick(v: View?) {
        val deviceId = homeFragment.getCurrentDeviceId()
        when (v?.id) {
            R.id.toolbar_right -> {
                if (currentTabPage == LOCATION_PAGE) {
                    locationFragment.showRightPopWindow(binding.mainToolBar.toolbarRight)
                }
            }
            R.id.toolbarNotification -> {
                if (!deviceId.isNullOrEmpty()) {
                    startActivity(
                        Intent(requireActivity(), Class.forName("sun.umeox.chat.MainTabActivity"))
                            .putExtra("deviceId", deviceId)
                            .putExtra("currentFragment", "1")
                    )
                }
            }
            R.id.head_picture -> {
                // The user's own picture opens the account hub (profile, feedback, password, sign out).
                val intent = Intent(requireActivity(), Class.forName("sun.brasavel.ui.AmigoAccountActivity"))
                if (!deviceId.isNullOrEmpty()) intent.putExtra("deviceId", deviceId)
                startActivity(intent)
            }
        }
    }

    /**
     * A notification for the device on show, or the notification list closing, changes the
     * toolbar's notification icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newNotify(event: NewNotifyEvent) {
        LogUtils.d(TAG, "NewNotifyEvent ${event.eventDeviceId}")
        if (_binding != null) {
            updateNotifyIcon()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (_binding != null) {
            updateNotifyIcon()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    /**
     * FRAGMENT constants are ViewPager page indexes; PAGE constants are bottom menu positions.
     */
    companion object {
        const val HOME_FRAGMENT = 0
        const val LOCATION_FRAGMENT = 1
        const val SETTINGS_FRAGMENT = 2

        const val HOME_PAGE = 0
        const val LOCATION_PAGE = 1
        const val SETTINGS_PAGE = 2
        const val TAG = "AmigoMainFragment"

        fun getInstance() = AmigoMainFragment()
    }
}
