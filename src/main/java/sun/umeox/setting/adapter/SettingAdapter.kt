/*
 * Draws each settings card as an item_setting row whose icon and label depend on the card's
 * ItemCardType. convert first turns item.type into an enum constant by name. A when then sets the
 * image and name views for the fourteen constants it lists. The else branch sets nothing, so a row
 * for any other constant keeps what its layout or an earlier binding left.
 */
package sun.umeox.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.main.entity.ItemCard
import sun.brasavel.base.main.entity.ItemCardType
import sun.umeox.setting.R

/**
 * The constructor parameter is the card list itself, passed on to BaseQuickAdapter as its data.
 */
class SettingAdapter(dataSize: MutableList<ItemCard>): BaseQuickAdapter<ItemCard, BaseViewHolder>(R.layout.item_setting,dataSize) {


    /**
     * helper is the holder for one row and is reused across cards; convert runs on every bind, so
     * each view it touches has to be set each time.
     */
    override fun convert(helper: BaseViewHolder, item: ItemCard) {

        // The lookup goes through the string form: item.type.toString() must equal a constant's
        // name exactly, case included, or valueOf throws IllegalArgumentException and the bind
        // fails.
        val type =ItemCardType.valueOf(item.type.toString())
        // Each handled branch sets both the image and the name, so a reused row does not mix one
        // card's icon with another card's label.
        when(type){

            ItemCardType.WIFI->{
                helper.setImageResource(R.id.image,R.drawable.ic_brasavel_wifi)
                helper.setText(R.id.name,R.string.setting_wifi)

            }
            ItemCardType.FAMILY ->{
                helper.setImageResource(R.id.image,R.drawable.ic_family)
                helper.setText(R.id.name,R.string.setting_family)
            }
            ItemCardType.HISTORY ->{
                helper.setImageResource(R.id.image,R.drawable.ic_brasavel_history)
                helper.setText(R.id.name,R.string.setting_history)
            }
            ItemCardType.FRIENDS ->{
                helper.setImageResource(R.id.image,R.drawable.ic_friends)
                helper.setText(R.id.name,R.string.setting_friends)
            }
            ItemCardType.ALARM ->{
                helper.setImageResource(R.id.image,R.drawable.ic_alarm)
                helper.setText(R.id.name,R.string.setting_alarm)
            }
            ItemCardType.CLASS_MODE->{
                helper.setImageResource(R.id.image,R.drawable.ic_class_mode)
                helper.setText(R.id.name,R.string.setting_class)
            }
            ItemCardType.CARE_TIME->{
                helper.setImageResource(R.id.image,R.drawable.ic_care_time)
                helper.setText(R.id.name,R.string.setting_care)
            }
            ItemCardType.SAFE_ZONES ->{
                helper.setImageResource(R.id.image,R.drawable.ic_safe_zone)
                helper.setText(R.id.name,R.string.setting_safe)
            }
            ItemCardType.TRANSFER_MANAGER->{
                helper.setImageResource(R.id.image,R.drawable.ic_transfer_manager)
                helper.setText(R.id.name,R.string.setting_transfer)
            }
            ItemCardType.VIDEO_CALL_LIMIT->{
                helper.setImageResource(R.id.image,R.drawable.ic_setting_video_call)
                helper.setText(R.id.name,R.string.video_call_forbidden)
            }
            ItemCardType.RESTART -> {
                helper.setImageResource(R.id.image,R.drawable.ic_setting_restart)
                helper.setText(R.id.name,R.string.restart_watch)
            }
            ItemCardType.SHUTDOWN ->{
                helper.setImageResource(R.id.image,R.drawable.ic_shutdown)
                helper.setText(R.id.name,R.string.setting_shutdown)
            }
            ItemCardType.CALL_LIMIT ->{
                helper.setImageResource(R.id.image,R.drawable.ic_call_limit)
                helper.setText(R.id.name,R.string.setting_limit)
            }
            ItemCardType.OFF_ALARM->{
                helper.setImageResource(R.id.image,R.drawable.ic_off_alarm)
                helper.setText(R.id.name,R.string.setting_off_alarm)
            }
            else -> {
            }
        }
    }
}
