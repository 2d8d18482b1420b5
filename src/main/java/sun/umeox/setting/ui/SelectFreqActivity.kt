/*
 * Lets the user pick a frequency from a fixed string array and returns it to the caller in
 * seconds. initParmas takes the starting value from the passed GetLocation, initData marks the
 * matching row and updates currentFreq on each tap, and the toolbar's right button sends
 * currentFreq back with RESULT_OK. The selection is kept as one Week per array entry in weekList,
 * with exactly one row checked after any tap.
 */
package sun.umeox.setting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetLocation
import sun.umeox.setting.R
import sun.umeox.setting.adapter.FreqAdapter
import sun.umeox.setting.databinding.CommonSelectActivityBinding
import sun.brasavel.setting.entity.Week
import sun.brasavel.setting.viewmodel.ModeViewModel

class SelectFreqActivity : BaseActivity<CommonSelectActivityBinding, ModeViewModel>() {

    private var locationInfo: GetLocation? = null

    /**
     * Value in seconds; stays 1800 when no locationInfo is passed.
     */
    private var currentFreq = 1800

    /**
     * One Week per entry of the string array; cleared and rebuilt on each initData call.
     */
    private var weekList: ArrayList<Week> = ArrayList()

    private lateinit var freqAdapter: FreqAdapter

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initData() {
        val arrayWeek = this.getResources().getStringArray(R.array.welcome_page_track_mode)
        binding.commonToolbar.toolbarRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Returns whatever currentFreq holds: the last tapped value, or the starting one
                // if nothing was tapped.
                val intent = Intent()
                intent.putExtra("currentFreq", currentFreq)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        weekList.clear()
        // Row of the list that matches the current frequency in seconds
        var index = 3
        // Maps seconds to a row: 60→0, 300→1, 600→2, 3600→4; 1800 and any other value keep row 3,
        // so 900 would also preselect row 3.
        val i: Int = currentFreq

        if (i != 60) {
            if (i != 300) {
                if (i != 600) {
                    if (i != 1800) {
                        if (i == 3600) {
                            index = 4
                        }
                    }
                } else {
                    index = 2
                }
            } else {
                index = 1
            }
        } else {
            index = 0
        }

        // If the array has fewer than index+1 entries, no row starts checked.
        val length = arrayWeek.size;
        for (freq in 0 until length) {
            if (freq == index) {
                weekList.add(Week(arrayWeek[freq], true))
            } else {
                weekList.add(Week(arrayWeek[freq], false))
            }
        }
        freqAdapter = FreqAdapter(weekList)
        freqAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val checkboxG = view.findViewById<CheckBox>(R.id.checkbox)
                // List entries are minutes; the frequency is kept in seconds
                val index = arrayWeek[position].toInt() * 60
                // For example, an entry "5" gives 300; toInt throws NumberFormatException for an
                // entry that is not an integer.
                currentFreq = index
                val size = weekList.size;
                for (weekIndex in 0 until size) {
                    if (weekIndex == position) {
                        // Either branch stores true for the tapped row, so a tap always selects
                        // it, while every other row is cleared.
                        if (checkboxG.isChecked) {
                            weekList[weekIndex] = Week(arrayWeek[position], checkboxG.isChecked())
                        } else {
                            weekList[weekIndex] = Week(arrayWeek[position], !checkboxG.isChecked());
                        }
                    } else {
                        weekList[weekIndex] = Week(arrayWeek[weekIndex], false)
                    }
                }
                // The adapter is refreshed from the rebuilt weekList so only the tapped row shows
                // as checked.
                freqAdapter.setList(weekList);
            }
        })
        binding.freqRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.freqRecyclerView.setAdapter(freqAdapter)
    }

    override fun initParmas(bundle: Bundle?) {
        // A missing extra leaves locationInfo null and currentFreq at 1800; initData reads
        // currentFreq, so this value only sets the preselected row if this method runs first.
        locationInfo = bundle?.getSerializable("locationInfo") as GetLocation?
        locationInfo?.run {
            currentFreq = freq
        }
    }

    override fun initView(bundle: Bundle?) {
        val toolbarTitle: TextView = binding.commonToolbar.toolbarTitle
        toolbarTitle.text = getString(R.string.setting_care)
        binding.commonToolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }
}
