/*
 * Shows heart-rate detail for one device as three swipeable pages (day, week and month) with a tab
 * row kept in step with the pager. The device id is read from the Bundle given to initParmas.
 * initView builds the three fragments with that id and links tabs and pages both ways: a tab click
 * in onClick moves the pager, and a swipe re-checks the tabs through the page-change callback. Tab
 * indices 0, 1 and 2 must match the order in which the fragments are added to list.
 */
package sun.umeox.home.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.util.LogUtils
import sun.umeox.home.R
import sun.umeox.home.ui.adapter.MyFragmentStateAdapter
import sun.umeox.home.ui.base.BaseActivity
import sun.umeox.home.ui.fragment.HeartRateDayFragment
import sun.umeox.home.ui.fragment.HeartRateMonthFragment
import sun.umeox.home.ui.fragment.HeartRateWeekFragment
import sun.umeox.home.ui.widget.TabView

class HeartDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Stays null until initParmas reads the "deviceId" key, and a null value there leads to
     * finish().
     */
    private var deviceID : String? = null
    private lateinit var titleTv : AppCompatTextView
    private lateinit var tabDay : TabView
    private lateinit var tabWeek : TabView
    private lateinit var tabMonth : TabView
    private lateinit var viewpager : ViewPager2
    private lateinit var myFragmentAdapter : MyFragmentStateAdapter
    /**
     * Page order is index 0 day, 1 week and 2 month, and both onPageSelected and onClick hard-code
     * these indices.
     */
    private val list : MutableList<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_heart_detail
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(inState: Bundle?) {
        deviceID = inState?.getString("deviceId")
        // finish() asks the framework to close the activity and does not return early, so deviceID
        // simply stays null.
        if (deviceID == null) {
            finish()
        }
    }

    override fun initView() {
        // The !! throws a NullPointerException at once if the layout lacks any of these ids,
        // rather than failing later at first use.
        titleTv = findViewById<AppCompatTextView>(R.id.title_tv)!!
        tabDay = findViewById<TabView>(R.id.tab_day)!!
        tabWeek = findViewById<TabView>(R.id.tab_week)!!
        tabMonth = findViewById<TabView>(R.id.tab_month)!!
        viewpager = findViewById<ViewPager2>(R.id.viewpager)!!
        val backBtn = findViewById<AppCompatImageView>(R.id.back_btn)!!
        backBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }

        })
        tabDay.setOnClickListener(this)
        tabWeek.setOnClickListener(this)
        tabMonth.setOnClickListener(this)
        titleTv.setText(resources.getString(R.string.cardTitle_hr))
        val fragment1: Fragment = HeartRateDayFragment.newInstance(deviceID)
        val fragment2: Fragment = HeartRateWeekFragment.newInstance(deviceID)
        val fragment3: Fragment = HeartRateMonthFragment.newInstance(deviceID)
        list.add(fragment1)
        list.add(fragment2)
        list.add(fragment3)
        // The adapter gets this same list, so adding or reordering fragments changes which index
        // each tab maps to.
        myFragmentAdapter = MyFragmentStateAdapter(this, list)
        viewpager.setAdapter(myFragmentAdapter)
        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs whenever the selected page changes, both on a swipe and after setCurrentItem in
            // onClick, so a click sets the same tab checks twice with the same result.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each handled position checks exactly one tab, and any position above 2 leaves
                // the tabs unchanged.
                when(position) {
                    0 -> {
                        tabDay.setCheck(true)
                        tabWeek.setCheck(false)
                        tabMonth.setCheck(false)
                    }
                    1 -> {
                        tabDay.setCheck(false)
                        tabWeek.setCheck(true)
                        tabMonth.setCheck(false)
                    }
                    2 -> {
                        tabDay.setCheck(false)
                        tabWeek.setCheck(false)
                        tabMonth.setCheck(true)
                    }
                }
            }
        })
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Handles only the three tabs registered in initView, and any other view id falls through with
     * no effect.
     */
    override fun onClick(view: View) {
        when(view.id) {
            R.id.tab_day -> {
                tabDay.setCheck(true)
                tabWeek.setCheck(false)
                tabMonth.setCheck(false)
                viewpager.setCurrentItem(0)
                LogUtils.d("onClick tab_day")
            }
            R.id.tab_week -> {
                tabDay.setCheck(false)
                tabWeek.setCheck(true)
                tabMonth.setCheck(false)
                viewpager.setCurrentItem(1)
            }
            R.id.tab_month -> {
                tabDay.setCheck(false)
                tabWeek.setCheck(false)
                tabMonth.setCheck(true)
                viewpager.setCurrentItem(2)
            }
        }
    }
}
