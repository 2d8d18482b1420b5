/*
 * Lists DeviceBean entries in item_select_device_as_following rows, pairing each device's nickname
 * with its holder's avatar.
 */
package sun.umeox.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.GlideUtils
import sun.umeox.setting.R

class SelectFollowingAdapter(list: MutableList<DeviceBean>) : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_select_device_as_following, list) {
    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        val head = holder.getView<ShapeableImageView>(R.id.head)
        // The name comes from deviceNickname, while the picture comes from holderAvatar.
        holder.setText(R.id.name, item.deviceNickname)
        // Uses loadImage rather than the loadCircleImage used by the follower and friend lists,
        // with ic_amigo_default_avatar in both drawable slots.
        GlideUtils.loadImage(
                ContextHolder.getContext(), item.holderAvatar, head,
                R.drawable.ic_amigo_default_avatar,
                R.drawable.ic_amigo_default_avatar
        )
    }
}
