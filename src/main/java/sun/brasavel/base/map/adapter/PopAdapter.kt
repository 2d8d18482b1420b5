/*
 * Binds each PopEntity to a row inflated from item_popup_layout, showing its itemString in
 * itemTextView and logging the item as it binds.
 */
package sun.brasavel.base.map.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.R
import sun.brasavel.base.map.entity.PopEntity
import sun.umeox.base.util.LogUtils

class PopAdapter(list: MutableList<PopEntity>?) :
    BaseQuickAdapter<PopEntity, BaseViewHolder>(R.layout.item_popup_layout, list) {

    override fun convert(holder: BaseViewHolder, item: PopEntity) {
        LogUtils.d("PopAdapter", item)
        holder.setText(R.id.itemTextView, item.itemString)
    }
}
