/*
 * Shows feedback types as a list of checkbox rows, one per entry of the given list.
 */
package sun.brasavel.base.user.adapter

import androidx.appcompat.widget.AppCompatCheckBox

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import sun.brasavel.base.R
import sun.brasavel.base.user.entity.UserFeedBackType

class FeedBackAdapter(dataSize: MutableList<UserFeedBackType>) :
    BaseQuickAdapter<UserFeedBackType, BaseViewHolder>(
        R.layout.item_feed_back,
        dataSize
    ) {

    override fun convert(helper: BaseViewHolder, item: UserFeedBackType) {
        helper.getView<AppCompatCheckBox>(R.id.feedBackCheckBox).let {
            // The checkbox's view id becomes the entry's id, and all three fields are rewritten on
            // every bind, so recycled rows keep no stale state.
            it.id = item.id
            it.text = item.title
            it.isChecked = item.isSelected
        }
    }

}
