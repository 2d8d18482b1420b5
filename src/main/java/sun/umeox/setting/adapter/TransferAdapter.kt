/*
 * Binds each GetFollower into an item_transfer row with a name, an avatar, and either an admin
 * badge or an arrow, chosen by the follower's type.
 */
package sun.umeox.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import sun.brasavel.base.setting.entity.GetFollower
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.GlideUtils
import sun.umeox.setting.R

class TransferAdapter(list: MutableList<GetFollower>) : BaseQuickAdapter<GetFollower, BaseViewHolder>(R.layout.item_transfer, list) {
    override fun convert(holder: BaseViewHolder, item: GetFollower) {

        val head = holder.getView<ShapeableImageView>(R.id.head)
        holder.setText(R.id.name, item.name)
        GlideUtils.loadImage(
                ContextHolder.getContext(), item.avatar, head,
                R.drawable.ic_amigo_default_avatar,
                R.drawable.ic_amigo_default_avatar
        )
        // type 0 marks the admin row; any other value, negative included, gets the arrow. Both
        // branches set the background and the text, so a reused row drops the other state; for
        // example, the empty string clears a leftover admin label.
        if (item.type == 0){
            holder.setBackgroundResource(R.id.admin,R.drawable.ic_coner_background)
            holder.setText(R.id.admin,R.string.admin)
        }else{
            holder.setBackgroundResource(R.id.admin,R.drawable.ic_arrow_right_circle)
            holder.setText(R.id.admin,"")
        }

    }
}
