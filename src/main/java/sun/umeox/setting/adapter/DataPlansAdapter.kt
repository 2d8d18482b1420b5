/*
 * Supplies ItemCard rows from the item_data_plans layout. convert binds no item data, so every row
 * shows the layout as inflated.
 */
package sun.umeox.setting.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.brasavel.base.main.entity.ItemCard
import sun.umeox.setting.R

class DataPlansAdapter(dataSize : MutableList<ItemCard>)
    :BaseQuickAdapter<ItemCard,BaseViewHolder>(R.layout.item_data_plans,dataSize) {
    override fun convert(helper: BaseViewHolder, item: ItemCard) {

    }
}
