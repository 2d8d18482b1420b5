/*
 * Binds each ChallengeSetting into a compact card from amigo_home_challenge_layout with a reward,
 * a sport icon, a label that joins the sport name to the duration, and a difficulty grade.
 * BaseQuickAdapter calls convert once per visible row. All shown values come from the item and app
 * resources, and no state is kept between binds. The grade is not read from the item; it is chosen
 * from the sport code alone.
 */
package sun.umeox.home.ui.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.main.entity.ChallengeSetting
import sun.brasavel.base.util.ContextHolder
import sun.umeox.home.R

class AmigoHomeChallengeAdapter(list: MutableList<ChallengeSetting>) :
    BaseQuickAdapter<ChallengeSetting, BaseViewHolder>(R.layout.amigo_home_challenge_layout, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ChallengeSetting) {
        // Label n pairs with drawable n, and both arrays need eight entries for the slots used
        // below.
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
        val gradeTextView = holder.getView<AppCompatTextView>(R.id.gradeTextView)
        val rewardValue = holder.getView<AppCompatTextView>(R.id.rewardValue)
        // The mins string is appended directly after the duration number, with no space between
        // them.
        val mins = ContextHolder.getContext().getString(R.string.mins)

        // A reward of 10 shows as +10.
        rewardValue.text = "+" + item!!.rewardValue
        // Sport codes choose a slot and a grade: 1 is slot 0 and easy, 11 to 13 are slots 1 to 3
        // and medium, 21 to 24 are slots 4 to 7 and hard. For code 21 with duration 30, the label
        // is the fifth challenge_type entry, a space, 30, and then the mins string. A code outside
        // these eight changes none of the three views.
        when (item?.sportType) {
            1 -> {
                typeTextView.text = type_array[0] +" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[0])
                // Code 1 is the only code that gets the easy grade.
                gradeTextView.text = ContextHolder.getContext().resources.getString(R.string.challenge_easy)
            }

            11 -> {
                typeTextView.text = type_array[1] +" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[1])
                gradeTextView.text = ContextHolder.getContext().resources.getString(R.string.challenge_medium)
            }

            12 -> {
                typeTextView.text = type_array[2] +" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[2])
                gradeTextView.text = ContextHolder.getContext().resources.getString(R.string.challenge_medium)
            }

            13 -> {
                typeTextView.text = type_array[3] +" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[3])
                gradeTextView.text = ContextHolder.getContext().resources.getString(R.string.challenge_medium)
            }

            21 -> {
                typeTextView.text = type_array[4] +" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[4])
                gradeTextView.text = ContextHolder.getContext().resources.getString(R.string.challenge_hard)
            }

            22 -> {
                typeTextView.text = type_array[5] +" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[5])
                gradeTextView.text = ContextHolder.getContext().resources.getString(R.string.challenge_hard)
            }

            23 -> {
                typeTextView.text = type_array[6] +" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[6])
                gradeTextView.text = ContextHolder.getContext().resources.getString(R.string.challenge_hard)
            }

            24 -> {
                typeTextView.text = type_array[7] +" "+ item.duration + mins
                typeImageView.setImageResource(type_drawable[7])
                gradeTextView.text = ContextHolder.getContext().resources.getString(R.string.challenge_hard)
            }
        }
    }
}
