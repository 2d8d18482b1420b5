/*
 * Binds each GetFriends entry to an item_friends row showing its name and a circular avatar loaded
 * through GlideUtils.
 */
package sun.umeox.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import sun.brasavel.base.setting.entity.GetFriends
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.GlideUtils
import sun.umeox.setting.R

class FriendsAdapter(list: MutableList<GetFriends>) : BaseQuickAdapter<GetFriends, BaseViewHolder>(R.layout.item_friends, list) {
    override fun convert(holder: BaseViewHolder, item: GetFriends) {
        val head = holder.getView<ShapeableImageView>(R.id.head)
        holder.setText(R.id.name, item.name)
        // The same ptt_default_pic is passed in both drawable slots, so the fallback picture is
        // the same whichever slot applies.
        GlideUtils.loadCircleImage(
                ContextHolder.getContext(), item.avatar, head,
                R.mipmap.ptt_default_pic, R.mipmap.ptt_default_pic
        )
    }
}
