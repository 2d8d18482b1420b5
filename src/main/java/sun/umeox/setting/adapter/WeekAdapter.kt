/*
 * Shows each Week as a row with a checkbox that mirrors item.selected and the day text as stored.
 */
package sun.umeox.setting.adapter

import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.umeox.setting.R
import sun.brasavel.setting.entity.Week

class WeekAdapter(weekList: MutableList<Week>) : BaseQuickAdapter<Week, BaseViewHolder>(R.layout.item_weekday, weekList) {
    override fun convert(holder: BaseViewHolder, item: Week) {
        holder.getView<CheckBox>(R.id.checkbox).isChecked = item.selected
        // Unlike in FreqAdapter, the day is shown unformatted and the checkbox keeps its default
        // clickability.
        holder.getView<AppCompatTextView>(R.id.week).text = item.day
    }
}
