/*
 * Binds each BindInfo to an item_bind_info row, labels it with its title, and uses the type string
 * to choose which of the text field, arrow and value views are shown. A type outside the six
 * handled leaves the row's visibility as the layout or a recycled row left it.
 */
package sun.umeox.setting.adapter

import android.text.InputType
import android.view.View
import android.widget.EditText

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.umeox.setting.R
import sun.brasavel.setting.entity.BindInfo

class BindInfoAdapter(list: MutableList<BindInfo>) :
        BaseQuickAdapter<BindInfo, BaseViewHolder>(R.layout.item_bind_info, list ) {

    override fun convert(holder: BaseViewHolder, item: BindInfo) {
        holder.getView<View>(R.id.layout)
        holder.setText(R.id.leftText, item.title)
        // Picker types hide the text field and show the arrow and value; name and phone show it
        // with a matching keyboard and hide the arrow and value.
        when (item.type) {
            "gender" -> {
                // In BaseViewHolder, setVisible switches between VISIBLE and INVISIBLE, so hidden
                // views still take up their space in the row.
                holder.setVisible(R.id.ediText,false)
                holder.setVisible(R.id.arrow,true)
                holder.setVisible(R.id.value,true)
                holder.setVisible(R.id.layout,true)
            }
            "height" -> {
                holder.setVisible(R.id.ediText,false)
                holder.setVisible(R.id.arrow,true)
                holder.setVisible(R.id.value,true)
                holder.setVisible(R.id.layout,true)
            }
            "weight" -> {
                holder.setVisible(R.id.ediText,false)
                holder.setVisible(R.id.arrow,true)
                holder.setVisible(R.id.value,true)
                holder.setVisible(R.id.layout,true)
            }
            "name" -> {
                val edittext = holder.getView<EditText>(R.id.ediText)
                // The keyboard type is set on every bind because a recycled row may still carry
                // the phone keyboard from an earlier item.
                edittext.inputType = InputType.TYPE_CLASS_TEXT
                holder.setVisible(R.id.ediText,true)
                holder.setVisible(R.id.arrow,false)
                holder.setVisible(R.id.value,false)
                holder.setVisible(R.id.layout,true)
            }
            "phone" -> {
                val edittext = holder.getView<EditText>(R.id.ediText)
                // Phone keyboard. Unlike the other branches, this one does not set the layout
                // visible, so the row keeps whatever visibility it already had.
                edittext.inputType = InputType.TYPE_CLASS_PHONE
                holder.setVisible(R.id.ediText,true)
                holder.setVisible(R.id.arrow,false)
                holder.setVisible(R.id.value,false)
            }
            "birthday" -> {
                holder.setVisible(R.id.ediText,false)
                holder.setVisible(R.id.arrow,true)
                holder.setVisible(R.id.value,true)
                holder.setVisible(R.id.layout,true)
            }
        }
    }

}
