/*
 * Binds each ChallengeSetting into one row built from amigo_item_challenge_layout, which
 * BaseQuickAdapter inflates before calling convert for each visible row. convert writes the item's
 * status into a switch, its duration, reminder time and reward into three text views, and its
 * sport type into an icon and a label. The isAdmin flag decides on every bind whether the switch
 * can be toggled.
 */
package sun.umeox.home.ui.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.main.entity.ChallengeSetting
import sun.brasavel.base.util.ContextHolder
import sun.umeox.home.R

/**
 * isAdmin is a var read inside convert, so changing it affects only rows bound afterwards; rows
 * already on screen keep their old enabled state until they are bound again.
 */
class AmigoChallengeAdapter(list: MutableList<ChallengeSetting>, var isAdmin: Boolean) :
    BaseQuickAdapter<ChallengeSetting, BaseViewHolder>(R.layout.amigo_item_challenge_layout, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ChallengeSetting) {
        // Entry n of this string array and entry n of the drawable array below describe the same
        // sport, and both need at least eight entries for the indexes used in the when.
        val type_array = ContextHolder.getContext().resources.getStringArray(sun.umeox.base.R.array.challenge_type)
        val type_drawable = arrayOf(
            R.drawable.ic_amigo_walk,
            R.drawable.ic_amigo_run,
            R.drawable.ic_amigo_swim,
            R.drawable.ic_amigo_bike,
            R.drawable.ic_amigo_football,
            R.drawable.ic_amigo_barbell,
            R.drawable.ic_amigo_jump,
            R.drawable.ic_amigo_yoga)
        val typeImageView = holder.getView<AppCompatImageView>(R.id.typeImageView)
        val typeTextView = holder.getView<AppCompatTextView>(R.id.typeTextView)
        val challengeSwitch = holder.getView<SwitchCompat>(R.id.challengeSwitch)
        val amigoTime = holder.getView<AppCompatTextView>(R.id.amigoTime)
        val amigoReminder = holder.getView<AppCompatTextView>(R.id.amigoReminder)
        val amigoReward = holder.getView<AppCompatTextView>(R.id.amigoReward)
        val everyday = ContextHolder.getContext().getString(R.string.everyday)

        // Only status 1 turns the switch on; every other value, including 0, turns it off.
        challengeSwitch.isChecked = item?.status == 1
        challengeSwitch.isEnabled = isAdmin

        // The duration is the only argument passed to the every_mins format string.
        amigoTime.text = String.format(ContextHolder.getContext().resources.getString(R.string.every_mins), item!!.duration)
        // The reminder time's string form, a space, then the everyday label; a null reminderTime
        // would print as the text null.
        amigoReminder.text = item?.reminderTime.toString() + " " + everyday

        // A reward of 5 shows as +5.
        amigoReward.text = "+" + item?.rewardValue

        // Codes 1, 11, 12, 13, 21, 22, 23 and 24 map to slots 0 through 7 in that order; for
        // example 12 picks slot 2, the third challenge_type entry and ic_amigo_swim. Any other
        // code matches no branch and leaves the icon and label as they were.
        when (item?.sportType) {
            1 -> {
                typeTextView.text = type_array[0]
                typeImageView.setImageResource(type_drawable[0])
            }

            11 -> {
                typeTextView.text = type_array[1]
                typeImageView.setImageResource(type_drawable[1])
            }

            12 -> {
                typeTextView.text = type_array[2]
                typeImageView.setImageResource(type_drawable[2])
            }

            13 -> {
                typeTextView.text = type_array[3]
                typeImageView.setImageResource(type_drawable[3])
            }

            21 -> {
                typeTextView.text = type_array[4]
                typeImageView.setImageResource(type_drawable[4])
            }

            22 -> {
                typeTextView.text = type_array[5]
                typeImageView.setImageResource(type_drawable[5])
            }

            23 -> {
                typeTextView.text = type_array[6]
                typeImageView.setImageResource(type_drawable[6])
            }

            24 -> {
                typeTextView.text = type_array[7]
                typeImageView.setImageResource(type_drawable[7])
            }
        }
    }
}
