/*
 * Lists GetDeviceInfo entries in item_existing_account_acticity rows, each showing the nickname
 * and a circular avatar loaded through GlideUtils.
 */
package sun.umeox.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.GlideUtils
import sun.umeox.setting.R

class SelectFollowerAdapter(list: MutableList<GetDeviceInfo>):BaseQuickAdapter<GetDeviceInfo, BaseViewHolder>(R.layout.item_existing_account_acticity,list) {

    override fun convert(holder: BaseViewHolder, item: GetDeviceInfo) {
        val avatar = holder.getView<ShapeableImageView>(R.id.avatar)
        holder.setText(R.id.name, item.nickname)
        // ptt_default_pic is passed for both drawable slots, so any fallback shows the same
        // picture; the context comes from ContextHolder rather than from the row's view.
        GlideUtils.loadCircleImage(
                ContextHolder.getContext(), item.avatar, avatar,
                R.mipmap.ptt_default_pic, R.mipmap.ptt_default_pic
        )
    }
}
