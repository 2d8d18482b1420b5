/*
 * Renders a list of settings cards, each with one icon and one name. convert turns the card's type
 * into an ItemCardType by name, then picks a fixed drawable and string pair for each of the
 * fourteen constants handled here. This pairing exists only in the when below, so a new card type
 * needs a branch here before its row shows anything of its own.
 */
package sun.umeox.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.main.entity.ItemCard
import sun.brasavel.base.main.entity.ItemCardType
import sun.umeox.home.R

/**
 * dataSize is the backing list itself, handed to BaseQuickAdapter; it holds the cards, not a
 * count.
 */
class AmigoSettingsAdapter(dataSize: MutableList<ItemCard>) :
    BaseQuickAdapter<ItemCard, BaseViewHolder>(R.layout.amigo_item_setting, dataSize) {

    override fun convert(helper: BaseViewHolder, item: ItemCard) {
        // valueOf matches the type's toString output exactly and case-sensitively against the
        // constant names; a string with no matching constant throws IllegalArgumentException.
        when (ItemCardType.valueOf(item.type.toString())) {
            ItemCardType.WIFI -> {
                helper.setImageResource(R.id.image,R.drawable.ic_brasavel_wifi)
                helper.setText(R.id.name, R.string.setting_wifi)
            }
            ItemCardType.FAMILY ->{
                helper.setImageResource(R.id.image,R.drawable.ic_family)
                helper.setText(R.id.name, R.string.setting_family)
            }
            ItemCardType.HISTORY -> {
                helper.setImageResource(R.id.image,R.drawable.ic_brasavel_history)
                helper.setText(R.id.name, R.string.setting_history)
            }
            ItemCardType.FRIENDS -> {
                helper.setImageResource(R.id.image,R.drawable.ic_friends)
                helper.setText(R.id.name, R.string.setting_friends)
            }
            ItemCardType.ALARM -> {
                helper.setImageResource(R.id.image,R.drawable.ic_alarm)
                helper.setText(R.id.name, R.string.setting_alarm)
            }
            ItemCardType.CLASS_MODE -> {
                helper.setImageResource(R.id.image,R.drawable.ic_class_mode)
                helper.setText(R.id.name, R.string.setting_class)
            }

            ItemCardType.CARE_TIME -> {
                helper.setImageResource(R.id.image,R.drawable.ic_care_time)
                helper.setText(R.id.name, R.string.setting_care)
            }

            ItemCardType.SAFE_ZONES -> {
                helper.setImageResource(R.id.image,R.drawable.ic_safe_zone)
                helper.setText(R.id.name, R.string.setting_safe)
            }

            ItemCardType.TRANSFER_MANAGER -> {
                helper.setImageResource(R.id.image, R.drawable.ic_transfer_manager)
                helper.setText(R.id.name, R.string.setting_transfer)
            }

            ItemCardType.VIDEO_CALL_LIMIT -> {
                helper.setImageResource(R.id.image, R.drawable.ic_setting_video_call)
                helper.setText(R.id.name, R.string.video_call_forbidden)
            }

            ItemCardType.RESTART -> {
                helper.setImageResource(R.id.image, R.drawable.ic_setting_restart)
                helper.setText(R.id.name, R.string.restart_watch)
            }

            ItemCardType.SHUTDOWN -> {
                helper.setImageResource(R.id.image, R.drawable.ic_shutdown)
                helper.setText(R.id.name, R.string.setting_shutdown)
            }

            ItemCardType.CALL_LIMIT -> {
                helper.setImageResource(R.id.image, R.drawable.ic_call_limit)
                helper.setText(R.id.name, R.string.setting_limit)
            }

            // Any ItemCardType constant not listed here reaches the empty else branch, so its row
            // keeps whatever image and name the view already held.
            ItemCardType.OFF_ALARM -> {
                helper.setImageResource(R.id.image, R.drawable.ic_off_alarm)
                helper.setText(R.id.name, R.string.setting_off_alarm)
            }

            else -> {

            }
        }
    }
}
