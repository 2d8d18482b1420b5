/*
 * Binds each GetLocation schedule to an item_care_time row: a frequency label, the time window
 * with its repeat days, and an on/off switch that only admins can change.
 */
package sun.umeox.setting.adapter

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.brasavel.base.setting.entity.GetLocation
import sun.brasavel.base.util.AppUtil
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.widget.text.SuperTextView
import sun.umeox.setting.R

class CareAdapter(list: MutableList<GetLocation>, var isAdmin: Boolean)
    : BaseQuickAdapter<GetLocation, BaseViewHolder>(R.layout.item_care_time, list) {

    override fun convert(holder: BaseViewHolder, item: GetLocation) {
        val superText = holder.getView<SuperTextView>(R.id.itemSuper)
        val itemSuper = holder.getView<SwitchCompat>(R.id.itemSwitch)
        val freq = item.freq
        // freq divided by 60 fills the string placeholder; for example, 300 gives 5.
        superText.setLeftTopString(ContextHolder.getContext().getString(R.string.tracking_placeholder,freq/60))
        superText.setLeftBottomString("${item.startTime} - ${item.endTime} ${AppUtil.getWeekDay(item.repeatExpression)}")
        // Only status 1 shows the switch as on.
        itemSuper.isChecked = item.status == 1
        itemSuper.isEnabled = isAdmin


    }
}
