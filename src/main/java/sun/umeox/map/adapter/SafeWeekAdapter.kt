/*
 * Binds each SafeWeek to an item_weekday row: the checkbox mirrors the entry's selected flag and
 * the text view shows its day label.
 */
package sun.umeox.map.adapter

import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.brasavel.base.map.entity.SafeWeek
import sun.umeox.map.R

class SafeWeekAdapter(weekList: MutableList<SafeWeek>) :BaseQuickAdapter<SafeWeek, BaseViewHolder>(R.layout.item_weekday,weekList) {
    override fun convert(holder: BaseViewHolder,item:SafeWeek) {
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        // Set on every bind because a recycled row keeps the previous item's checked state.
        checkBox.isChecked = item.selected
        val week = holder.getView<AppCompatTextView>(R.id.week)
        week.text = item.day
    }
}
