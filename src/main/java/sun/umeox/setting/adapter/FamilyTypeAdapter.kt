/*
 * Fills each item_family_type row from a FamilyType, picking icon, title, description and action
 * label by the item's type code; BaseQuickAdapter calls convert once per bound row.
 */
package sun.umeox.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.umeox.setting.R
import sun.brasavel.setting.entity.FamilyType

class FamilyTypeAdapter(list: MutableList<FamilyType>) :
    BaseQuickAdapter<FamilyType, BaseViewHolder>(R.layout.item_family_type, list) {
    val TAG ="FamilyTypeAdapter"
    override fun convert(holder: BaseViewHolder, item: FamilyType) {
        // Only codes 100 and 200 are handled; any other code sets nothing, leaving what the layout
        // or an earlier binding put there.
        when (item.type) {
            100 ->{
                holder.setImageResource(R.id.type,R.mipmap.amigo_add_has_account)
                holder.setText(R.id.title,R.string.type_follower)
                holder.setText(R.id.text,R.string.type_follower_text)
                holder.setText(R.id.addType,R.string.invite_follower)
            }

            200 -> {
                holder.setImageResource(R.id.type,R.mipmap.amigo_add_no_account)
                holder.setText(R.id.title,R.string.type_contact)
                holder.setText(R.id.text,R.string.type_contact_text)
                holder.setText(R.id.addType,R.string.add_contact)
            }

        }
    }
}
