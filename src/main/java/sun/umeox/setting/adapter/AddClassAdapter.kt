/*
 * Binds each ItemAddClass to an item_add_class row. The checkbox follows isChecked, and the start
 * and end values fill their text views. The title always shows the class_time_format string from
 * the app context, with no item data formatted into it.
 */
package sun.umeox.setting.adapter

import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.brasavel.base.util.ContextHolder
import sun.umeox.setting.R
import sun.brasavel.setting.entity.ItemAddClass

class AddClassAdapter(list: MutableList<ItemAddClass>?) :
        BaseQuickAdapter<ItemAddClass, BaseViewHolder>(R.layout.item_add_class, list ) {
    override fun convert(holder: BaseViewHolder, item: ItemAddClass) {
        val checkBox = holder.getView<CheckBox>(R.id.classCheckbox)
        checkBox.isChecked = item.isChecked
        val title = holder.getView<AppCompatTextView>(R.id.title)
        holder.setText(R.id.startValue, item.start)
        holder.setText(R.id.endValue, item.end)
        title.text = ContextHolder.getContext().getString(R.string.class_time_format)
    }
}
