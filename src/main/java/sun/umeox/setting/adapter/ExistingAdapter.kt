/*
 * Binds each GetDeviceInfo profile to an item_existing_profile row: the nickname text, a checkbox
 * whose background marks whether this is the currently selected profile, and a circular avatar
 * loaded through GlideUtils with a default picture.
 */
package sun.umeox.setting.adapter

import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.GlideUtils
import sun.umeox.setting.R

class ExistingAdapter(list: MutableList<GetDeviceInfo>) :BaseQuickAdapter<GetDeviceInfo,BaseViewHolder>(R.layout.item_existing_profile,list) {

     var list: MutableList<GetDeviceInfo>? = list
    override fun convert(holder: BaseViewHolder, item: GetDeviceInfo) {
        holder.setText(R.id.leftText, item.nickname)

            // Both branches set the background, so a recycled row never keeps the previous item's
            // selection marker.
            if (item.selectedCurrentBabyInfo) {
                holder.getView<CheckBox>(R.id.existingCheckBox).background = ContextHolder.getContext().getDrawable(R.drawable.ic_selecte_bay_info)
            }else {
                holder.getView<CheckBox>(R.id.existingCheckBox).background = ContextHolder.getContext().getDrawable(R.drawable.ic_unselected_bay_info)
            }

        GlideUtils.loadCircleImage(ContextHolder.getContext(),item.avatar, holder.getView<AppCompatImageView>(R.id.imageView),R.mipmap.ptt_default_pic,R.mipmap.ptt_default_pic)

    }
}
