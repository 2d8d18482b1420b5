/*
 * Lets the user choose the weekdays a repeat applies to and returns the choice as a string of '1'
 * and '0' characters, one per entry of the weekday_sunday_long array, in array order. The same
 * format can arrive in the "modifyRepeat" extra to preselect days; without it every day starts
 * selected. Row and checkbox taps replace the matching adapter entry. Saving reads the adapter's
 * entries and is refused with a toast when none is selected.
 */
package sun.brasavel.map

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.map.entity.SafeWeek
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.map.adapter.SafeWeekAdapter
import sun.umeox.map.databinding.SafeWeekActivityBinding

class SafeWeekActivity : BaseActivity<SafeWeekActivityBinding, PlaceHolderViewModel>() {
    private var modifyRepeat: String? = null
    private var weekAdapter: SafeWeekAdapter? = null
    private var weekList: MutableList<SafeWeek> = mutableListOf()

    override fun initData() {
        // Clearing first keeps a repeated initData from doubling the rows.
        weekList.clear()
        val arrayWeek = resources.getStringArray(R.array.weekday_sunday_long)
        weekAdapter = SafeWeekAdapter(weekList)
        weekAdapter!!.addChildClickViewIds(R.id.checkbox)
        //单击Item整个view
        weekAdapter!!.setOnItemClickListener { adapter, view, position ->
            val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
            // A tap on the row does not toggle the checkbox, so the new state is the opposite of
            // what the box shows.
            weekAdapter!!.setData(
                position,
                SafeWeek(arrayWeek[position],  !checkBox.isChecked)
            )
            LogUtils.d("setOnItemClickListener", weekAdapter!!.data)
        }
        //单击指定CheckBox
        weekAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
            // On a checkbox tap the box has already toggled itself, so its current state is the
            // new one.
            weekAdapter!!.setData(
                position,
                SafeWeek(arrayWeek[position],  checkBox.isChecked)
            )
            LogUtils.d("setOnItemClickListener Child ", weekAdapter!!.data)
        }
         binding.weekToolbar.toolbarTitle.visibility =View.GONE

        binding.weekToolbar.back.setOnClickListener {
            finish()
        }

        binding.weekToolbar.toolbarRight.setOnClickListener {
            var isChecked = false
            var strings = StringBuilder()
            // Builds one character per entry. With seven days and only the first two selected, the
            // string is "1100000".
            for (week in weekAdapter!!.data) {
                LogUtils.d("setOnItemClickListener save",week)
                if (week.selected){
                    strings.append("1")
                    isChecked = true
                }else{
                    strings.append("0")
                }

            }
            if (isChecked==false){
                ToastUtil.showLongToast(getString(R.string.at_least_one_day))
            }else{
                val intent = Intent()
                intent.putExtra("weekday", strings.toString() )
                this.setResult(RESULT_OK,intent)
                finish()
            }

        }



        //创建列表,如果有参数传过来就使用参数
        if (modifyRepeat.isNullOrEmpty() == false) {
            for ((index, week) in arrayWeek.withIndex()) {
                // The character at each index of modifyRepeat sets the day at the same index, and
                // anything other than '1' means unselected. The string needs at least as many
                // characters as the array has entries.
                weekList.add(SafeWeek(week, modifyRepeat!!.toCharArray()[index] == '1'))
            }

        } else {
            for (week in arrayWeek) {
                weekList.add(SafeWeek(week, true ))
            }
        }

        weekAdapter!!.setList(weekList)
        binding.weekRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.weekRecyclerview.adapter = weekAdapter
    }


    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(intent: Bundle?) {
        modifyRepeat = intent?.getString("modifyRepeat")
    }


}
