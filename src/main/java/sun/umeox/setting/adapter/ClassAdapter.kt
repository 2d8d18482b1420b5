/*
 * Binds each GetClassDisable entry to an item_class row: its name, its repeat days, up to three
 * time ranges from its subList, and a status switch that only admins can toggle. Each subList
 * element is cast to ClassDetail and shown as "start - end" in the first, second and third time
 * slots in order, and any unused slots are cleared.
 */
package sun.umeox.setting.adapter

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.brasavel.base.setting.entity.ClassDetail
import sun.brasavel.base.setting.entity.GetClassDisable
import sun.brasavel.base.util.AppUtil
import sun.umeox.base.util.LogUtils
import sun.umeox.setting.R

class ClassAdapter(list: MutableList<GetClassDisable>, var isAdmin: Boolean) :
        BaseQuickAdapter<GetClassDisable,BaseViewHolder>(R.layout.item_class,list) {
    override fun convert(holder: BaseViewHolder, item: GetClassDisable) {
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.repeatDay, AppUtil.getWeekDay(item.repeatExpression))
        // A size other than 1 to 3 matches no branch, so the three time views keep the text of
        // whatever item the recycled row last showed.
        when(item.subList.size) {
            1-> {
                LogUtils.d("convert","convert = 0")
                holder.setText(R.id.timeOne, "${(item.subList[0] as ClassDetail).startTime} - ${(item.subList[0] as ClassDetail).endTime}")
                // Later slots are blanked so that a recycled row does not show an earlier item's
                // times.
                holder.setText(R.id.timeTwo, "")
                holder.setText(R.id.timeThree, "")
            }
            2-> {
                holder.setText(R.id.timeOne, "${(item.subList[0] as ClassDetail).startTime} - ${(item.subList[0] as ClassDetail).endTime}")
                LogUtils.d("convert","convert = 1")
                holder.setText(R.id.timeTwo, "${(item.subList[1] as ClassDetail).startTime} - ${(item.subList[1] as ClassDetail).endTime}")
                holder.setText(R.id.timeThree, "")
            }
            3-> {
                LogUtils.d("convert","convert = 2")
                holder.setText(R.id.timeOne, "${(item.subList[0] as ClassDetail).startTime} - ${(item.subList[0] as ClassDetail).endTime}")
                LogUtils.d("convert","convert = 1")
                holder.setText(R.id.timeTwo, "${(item.subList[1] as ClassDetail).startTime} - ${(item.subList[1] as ClassDetail).endTime}")
                holder.setText(R.id.timeThree,"${(item.subList[2] as ClassDetail).startTime} - ${(item.subList[2] as ClassDetail).endTime}")
            }
        }

        val switch = holder.getView<SwitchCompat>(R.id.classSwitch)
        // Only status 1 shows the switch on, and isEnabled follows isAdmin.
        switch.isChecked = item.status == 1
        switch.isEnabled = isAdmin
    }
}
