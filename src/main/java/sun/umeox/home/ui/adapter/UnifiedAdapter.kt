/*
 * Binds each DeviceBean to one row of R.layout.item_ptt_layout, choosing the action icons from the
 * adapter-wide itemType and then loading the avatar and nickname for every row. Because itemType
 * is a public var shared by all rows, a change to it only reaches rows the next time they are
 * bound.
 */
package sun.umeox.home.ui.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.GlideUtils
import sun.umeox.home.R

class UnifiedAdapter(list: MutableList<DeviceBean>,var itemType:Int) : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_ptt_layout, list) {

    override fun convert(helper: BaseViewHolder, item: DeviceBean) {
        // itemType 0 shows a fixed message icon and hides the video button. A value of 1 picks the
        // message icon from isHaveUnreadChat. Any other value, such as 2, shows the video button
        // and sets both icons from the unread call and video flags.
        when (itemType) {
            0->{
                helper.setImageResource(R.id.message,R.drawable.ic_point_turn_right)
                helper.getView<AppCompatImageView>(R.id.goVideo).visibility=View.GONE
            }
            1->{
                if(item!=null&&item.isHaveUnreadChat){
                    helper.setImageResource(R.id.message,R.drawable.ic_amigo_chat_cricle)
                }else{
                    helper.setImageResource(R.id.message,R.drawable.ic_amigo_chat)
                }
                helper.getView<AppCompatImageView>(R.id.goVideo).visibility=View.GONE
            }
            else->{
                // Visibility is set in every branch because a recycled holder keeps whatever
                // visibility its previous binding left.
                helper.getView<AppCompatImageView>(R.id.goVideo).visibility=View.VISIBLE
                if(item!=null&&item.isHaveUnreadCall){
                    helper.setImageResource(R.id.message,R.drawable.ic_red_circel_call)
                }else{
                    helper.setImageResource(R.id.message,R.drawable.ic_amigo_call)
                }
                if(item!=null&&item.isHaveUnreadVideo){
                    helper.setImageResource(R.id.goVideo,R.drawable.ic_amigo_video_redcircle)
                }else{
                    helper.setImageResource(R.id.goVideo,R.drawable.ic_amigo_video)
                }
            }
        }
        // The avatar and nickname are bound for every itemType, after the icon branch.
        GlideUtils.loadImage(
            ContextHolder.getContext(),
            item!!.holderAvatar,
            helper.getView<AppCompatImageView>(R.id.httpImage)
        )
        helper.setText(R.id.name,item.deviceNickname)

    }


}
