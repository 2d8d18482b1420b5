/*
 * Binds each Alarm to an item_alarm row, showing its time above its name and repeat days, and
 * drives a switch from its status.
 */
package sun.umeox.setting.adapter

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.brasavel.base.setting.entity.Alarm
import sun.brasavel.base.util.AppUtil
import sun.umeox.base.widget.text.SuperTextView
import sun.umeox.setting.R

class AlarmAdapter(list: MutableList<Alarm>?, var isAdmin: Boolean) :BaseQuickAdapter<Alarm,BaseViewHolder>(R.layout.item_alarm,list) {
    override fun convert(holder: BaseViewHolder, item: Alarm) {
        val alarm = holder.getView<SuperTextView>(R.id.itemAlarm)
        val alarmSwitch = holder.getView<SwitchCompat>(R.id.alarmSwitch)
        val status = item.status
        // Only status 1 counts as on; any other value shows the switch off.
        alarmSwitch.isChecked = status == 1
        alarm.setLeftTopString(item.alarmTime)
        alarm.setLeftBottomString(item.alarmName+","+AppUtil.getWeekDay(item.repeatExpression))
        // Non-admins see the switch but cannot toggle it.
        alarmSwitch.isEnabled = isAdmin
    }
}
