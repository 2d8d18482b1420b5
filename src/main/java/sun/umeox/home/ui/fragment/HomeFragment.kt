/*
 * Builds a home screen of three tabs, Dashboard, Activity and Photos, over a ViewPager2 that the
 * user cannot swipe. TabLayoutMediator labels each tab and stores its position as the tab tag.
 * This fragment's onTabSelected then moves the pager to that page without animation. The
 * SettingContract callbacks store fetched user info in LoginUtils and toast logout errors.
 */
package sun.umeox.home.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.fragment.FragmentAdapter
import sun.brasavel.base.fragment.FragmentCreator
import sun.brasavel.base.main.viewmodel.HomeViewModel
import sun.brasavel.base.user.contract.SettingContract
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.presenter.SettingPresenter
import sun.brasavel.base.util.LoginUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.home.R
import sun.umeox.home.databinding.FragmentHomeBinding

class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener, SettingContract.View,
    OnTabSelectedListener {
    private val TAG = "HomeFragment"
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Each call builds a new SettingPresenter and attaches this fragment as its view before
     * returning it.
     */
    override fun getPresenter(): SettingPresenter {
            val presenter = SettingPresenter(requireActivity())
            presenter.attach(this)
            return presenter
        }

    override fun initView() {
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onClick(v: View?) {}


    /**
     * The title list and the creator list are matched by index: tab i is labelled tabs[i] and
     * shows the fragment from homeFragments[i]. Reordering one list without the other mislabels
     * the pages.
     */
    override fun initData() {
        //初始化tab
        val tabs: List<String?> = listOf(
            getResourcesString(R.string.home_dashboard),
            getResourcesString(R.string.home_activity),
            getResourcesString(R.string.home_photos),
        )

        //viewPager 数据
        val homeFragments: MutableList<FragmentCreator> = mutableListOf(
            object : FragmentCreator {
                // Each creator returns a new fragment instance on every call.
                override fun createFragment(): Fragment {
                    return TabDashFragment()
                }

            },
            object : FragmentCreator {
                override fun createFragment(): TabActivityFragment {
                    return TabActivityFragment()
                }
            },
            object : FragmentCreator {
                override fun createFragment(): TabPhotoFragment {
                    return TabPhotoFragment()
                }
            }
        )

        //tab与fragment建立关联

        binding.apply {
            // With swiping off, the page changes only when a tab is selected.
            viewpager.isUserInputEnabled = false
            // With three pages, a limit of 3 keeps every other page within range of the current
            // one. From position 0 it covers positions 1 to 3, so both other tabs stay attached.
            viewpager.offscreenPageLimit = 3
            viewpager.adapter = FragmentAdapter(childFragmentManager, lifecycle, homeFragments)
            TabLayoutMediator(tabLayout, viewpager){
                    tab, position ->
                    tab.text = tabs[position]
                    // onTabSelected reads this tag, so it must stay the position index.
                    tab.tag = position
            }.attach()
            binding.tabLayout.addOnTabSelectedListener(this@HomeFragment)
        }
    }

    override fun showLoading(isLoading: Boolean, loadingId: Int) {
    }

    /**
     * A null result is ignored and the stored user info is left unchanged.
     */
    override fun getUserInfoSuccessful(config: UserInfo?) {
        if (config != null) {
            LoginUtils.instance.updateUserInfo(config)
        }
    }

    override fun getUserInfoFailure(msg: String) {

    }


    override fun logoutSuccessful(data: Any) {
    }

    override fun logoutFailure(msg: String) {
        // No toast is shown when StringUtils.isNoEmpty rejects the message.
        if (StringUtils.isNoEmpty(msg)) {
            ToastUtil.showShortToast(msg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // No @Subscribe method here: EventBus.register would throw for this class.
    }


    /**
     * The tag is force-unwrapped, so a null tab throws. Tags 0 to 2 map to the same page number,
     * and any other tag, null included, falls back to page 0; for example, tag 2 opens page 2. The
     * false argument turns off smooth scrolling.
     */
    override fun onTabSelected(tab: Tab?) {
        binding.viewpager.setCurrentItem(
            when (tab!!.tag) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> 0
            }, false)
    }

    override fun onTabUnselected(tab: Tab?) {

    }

    override fun onTabReselected(tab: Tab?) {

    }
}
