/*
 * Binds each ChallengeSetting into a row of item_challenge_layout with a switch showing whether
 * the challenge is on, the reminder time followed by an everyday suffix, and a sport icon and
 * label that includes the duration. It maps sport codes to slots in the same way as the other
 * challenge adapters but uses the _selected icon set. It never changes whether the switch is
 * enabled.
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

class ChallengeAdapter(list: MutableList<ChallengeSetting>) :
    BaseQuickAdapter<ChallengeSetting, BaseViewHolder>(R.layout.item_challenge_layout, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ChallengeSetting) {
        // Entry n here and drawable n below describe the same sport, and both arrays must hold at
        // least eight entries.
        val type_array = ContextHolder.getContext().resources.getStringArray(sun.umeox.base.R.array.challenge_type)
        val type_drawable = arrayOf(
            R.drawable.ic_challenge_step_selected,
            R.drawable.ic_challenge_run_selected,
            R.drawable.ic_challenge_swim_selected,
            R.drawable.ic_challenge_cycle_selected,
            R.drawable.ic_challenge_football_selected,
            R.drawable.ic_challenge_dumbbel_selected,
            R.drawable.ic_challenge_jump_selected,
            R.drawable.ic_challenge_yoga_selected)
        val challengeSwitch = holder.getView<SwitchCompat>(R.id.challengeSwitch)
        val typeImageView = holder.getView<AppCompatImageView>(R.id.typeImageView)
        val typeTextView = holder.getView<AppCompatTextView>(R.id.typeTextView)
        val repeatTextView = holder.getView<AppCompatTextView>(R.id.repeatTextView)
        val everyday = ContextHolder.getContext().getString(R.string.everyday)
        val mins = ContextHolder.getContext().getString(R.string.mins)

        // Status 1 checks the switch; every other value unchecks it, which also clears a check
        // left over from a reused row.
        challengeSwitch.isChecked = item?.status == 1

        // A null reminderTime would show as the text null before the everyday label.
        repeatTextView.text = item?.reminderTime.toString()+" "+everyday

        // Codes 1, 11, 12, 13, 21, 22, 23 and 24 map to slots 0 through 7 in that order. Code 13
        // with duration 45 gives the fourth challenge_type label, a space, 45 and then the mins
        // string, along with ic_challenge_cycle_selected. Any other code leaves the label and icon
        // unchanged.
        when (item?.sportType) {
            1 -> {
                typeTextView.text = type_array[0]+" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[0])
            }

            11 -> {
                typeTextView.text = type_array[1]+" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[1])
            }

            12 -> {
                typeTextView.text = type_array[2]+" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[2])
            }

            13 -> {
                typeTextView.text = type_array[3]+" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[3])
            }

            21 -> {
                typeTextView.text = type_array[4]+" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[4])
            }

            22 -> {
                typeTextView.text = type_array[5]+" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[5])
            }

            23 -> {
                typeTextView.text = type_array[6]+" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[6])
            }

            24 -> {
                typeTextView.text = type_array[7]+" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[7])
            }
        }
    }
}
