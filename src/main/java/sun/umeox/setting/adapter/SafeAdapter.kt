/*
 * Fills each item_safe row from a GetFence: a fixed home icon, the fence name and address, and a
 * start-end time span.
 */
package sun.umeox.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.setting.entity.GetFence
import sun.umeox.setting.R

class SafeAdapter(list: MutableList<GetFence>) : BaseQuickAdapter<GetFence, BaseViewHolder>(R.layout.item_safe, list) {
    override fun convert(holder: BaseViewHolder, item: GetFence) {
        holder.setImageResource(R.id.safeIco,R.mipmap.safe_home)
        holder.setText(R.id.type,item.fence?.name)
        // Start and end are joined with a hyphen, e.g. 08:00 and 17:00 give 08:00-17:00.
        holder.setText(R.id.time,"${item.startTime}-${item.endTime}")
        holder.setText(R.id.address,item.fence?.address)
    }
}
