/*
 * Shows each Week as a row with a read-only checkbox and a day label built from a format string.
 */
package sun.umeox.setting.adapter

import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.util.ContextHolder
import sun.umeox.setting.R
import sun.brasavel.setting.entity.Week

class FreqAdapter(weekList: MutableList<Week>) : BaseQuickAdapter<Week, BaseViewHolder>(R.layout.item_weekday, weekList) {
    override fun convert(holder: BaseViewHolder, item: Week) {
        holder.getView<CheckBox>(R.id.checkbox).isChecked = item.selected
        // With clicks turned off, the checkbox reflects only item.selected and does not toggle
        // itself.
        holder.getView<CheckBox>(R.id.checkbox).isClickable = false
        // item.day must parse as an Int, such as "3", which is then put into tracking_placeholder;
        // any other text makes toInt throw NumberFormatException.
        val day = String.format(
                ContextHolder.getContext().getString(R.string.tracking_placeholder),item.day.toInt()
        )
        holder.getView<AppCompatTextView>(R.id.week).text =day
    }
}
