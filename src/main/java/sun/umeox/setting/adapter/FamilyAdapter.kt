/*
 * Binds each GetFamily member to an item_family row: name, phone, an avatar loaded through
 * GlideUtils with a default image, and an admin badge whose look depends on the member's type.
 */
package sun.umeox.setting.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.brasavel.base.setting.entity.GetFamily
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.GlideUtils
import sun.umeox.setting.R

class FamilyAdapter(list: MutableList<GetFamily>) :
        BaseQuickAdapter<GetFamily,BaseViewHolder>(R.layout.item_family,list) {
    override fun convert(holder: BaseViewHolder, item: GetFamily) {
        val head = holder.getView<ShapeableImageView>(R.id.head)
        holder.setText(R.id.name,item.name)
        holder.setText(R.id.phone,item.phone)

        val admin = holder.getView<AppCompatTextView>(R.id.admin)

        GlideUtils.loadImage(ContextHolder.getContext(),item.avatar,head,R.drawable.ic_amigo_default_avatar,R.drawable.ic_amigo_default_avatar)

        // Type 0 shows the badge with the admin text, type 4 shows it as an arrow icon with no
        // text, and type 1 hides it. Any other type leaves the badge as the recycled row last had
        // it.
        when (item.type) {
            0 -> {
                admin.visibility = View.VISIBLE
                holder.setBackgroundResource(R.id.admin, R.drawable.ic_coner_background)
                holder.setText(R.id.admin, R.string.admin)
            }
            4 -> {
                admin.visibility = View.VISIBLE
                holder.setBackgroundResource(R.id.admin, R.drawable.ic_arrow_right_circle)
                holder.setText(R.id.admin, "")
            }
            1 -> {
                // GONE also removes the badge's space from the layout, unlike INVISIBLE.
                admin.visibility = View.GONE
            }
            else -> {

            }
        }



    }
}
