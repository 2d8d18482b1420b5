/*
 * Lets the user choose which weekdays repeat and returns the choice as a string of '1' and '0'
 * characters, one per entry of the weekday_sunday_long array in array order. An incoming
 * modifyRepeat string seeds the checkboxes; without it every day starts selected. Row taps and
 * checkbox taps each replace the adapter item at that position with a new Week. The toolbar's
 * right button turns the adapter data into the result string, refuses a choice with no day
 * selected, and returns the string under "weekday".
 */
package sun.umeox.setting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.setting.R
import sun.umeox.setting.adapter.WeekAdapter
import sun.umeox.setting.databinding.WeekActivityBinding
import sun.brasavel.setting.entity.Week
import sun.brasavel.setting.viewmodel.WeekViewModel

class WeekActivity : BaseActivity<WeekActivityBinding, WeekViewModel>() {

    /**
     * Same '1'/'0' format as the result, or null when the caller sent none.
     */
    private var modifyRepeat: String? = null
    private var weekList = mutableListOf<Week>()
    private lateinit var weekAdapter: WeekAdapter

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(parmas: Bundle?) {
        modifyRepeat = parmas?.getString("modifyRepeat")
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        weekList.clear()
        val arrayWeek = resources.getStringArray(sun.umeox.setting.R.array.weekday_sunday_long)
        weekAdapter = WeekAdapter(weekList)
        weekAdapter.addChildClickViewIds(R.id.checkbox)
        // A tap on the row flips the day: the new value is the opposite of what the checkbox shows
        // now.
        weekAdapter.setOnItemClickListener { adapter, view, position ->
            val checkbox = view.findViewById<CheckBox>(R.id.checkbox)
            weekAdapter.setData(
                position,
                Week(arrayWeek[position], !checkbox.isChecked)
            )
            LogUtils.d("setOnItemClickListener", weekAdapter.data)
        }
        // A tap on the checkbox itself copies the checkbox's current state instead of inverting
        // it, unlike the row handler.
        weekAdapter.setOnItemChildClickListener { adapter, view, position ->
            val checkbox = view.findViewById<CheckBox>(R.id.checkbox)
            weekAdapter.setData(
                position, Week(arrayWeek[position], checkbox.isChecked)
            )
            LogUtils.d("setOnItemClickListener Child ", weekAdapter.data)

        }
        binding.weekToolbar.toolbarTitle.visibility = View.GONE
        binding.weekToolbar.back.setOnClickListener {
            finish()
        }
        binding.weekToolbar.toolbarRight.setOnClickListener {
            // Builds one character per day: days selected, cleared, selected give a string
            // starting "101".
            val builder = StringBuilder()
            var isSelected = false
            for (data in weekAdapter.data) {
                LogUtils.d("setOnItemClickListener save", data)
                if (data.selected) {
                    builder.append("1")
                    isSelected = true
                } else {
                    builder.append("0")
                }
            }
            // An all-zero string is never returned; the user stays on the screen with a toast.
            if (!isSelected) {
                ToastUtil.showLongToast(
                    getString(sun.umeox.setting.R.string.at_least_one_day)
                )
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("weekday", builder.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
        if (!modifyRepeat.isNullOrEmpty()) {
            // Position i of the string belongs to day i, so the string needs at least as many
            // characters as the array. Only '1' counts as selected.
            val isChecks = modifyRepeat!!.toCharArray()
            for (index in arrayWeek.indices) {
                weekList.add(
                    Week(
                        arrayWeek[index],
                        isChecks[index] == '1'
                    )
                )

            }
        } else {
            for (index in arrayWeek.indices) {
                weekList.add(
                    Week(
                        arrayWeek[index], true
                    )
                )
            }
        }
        // The list is filled only after both click handlers are attached, and is then handed to
        // the adapter.
        weekAdapter.setList(weekList)
        binding.weekRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.weekRecyclerview.adapter = weekAdapter
    }
}
