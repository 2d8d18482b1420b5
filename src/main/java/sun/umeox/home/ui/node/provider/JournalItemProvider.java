/*
 * Renders one journal entry as view type 2 using item_node_journal_item. convert reads the node's
 * challenge type, star count, start time and duration. It maps the challenge type onto an icon and
 * onto a localized sport name taken by position from the challenge_type_journal string array. The
 * string array and format strings are read from ContextHolder's context on every bind, not from
 * the holder's own context.
 */
package sun.umeox.home.ui.node.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.AdapterHost;
import sun.brasavel.base.util.ContextHolder;
import sun.umeox.base.util.LogUtils;
import sun.umeox.home.R;
import sun.umeox.home.ui.node.tree.JournalItemNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class JournalItemProvider extends AdapterHost {

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        JournalItemNode entity = (JournalItemNode) item;
        int challengeType = entity.getChallengeType();
        // Looked up on each bind; the array needs at least eight entries, since indices 0 to 7 are
        // used below.
        String[] sportName = ContextHolder.getContext().getResources().getStringArray(sun.umeox.base.R.array.challenge_type_journal);
        // Icons in the same order as sportName, so one index picks both the picture and the name.
        int[] identify = {
                R.drawable.ic_amigo_walk,
                R.drawable.ic_amigo_run,
                R.drawable.ic_amigo_swim,
                R.drawable.ic_amigo_bike,
                R.drawable.ic_amigo_football,
                R.drawable.ic_amigo_barbell,
                R.drawable.ic_amigo_jump,
                R.drawable.ic_amigo_yoga
        };
        // Fills the add_star format with the node's star count.
        String startTextViewText = String.format(ContextHolder.getContext().getString(R.string.add_star) , entity.getNumberStars() == 0 ? 0 : entity.getNumberStars());
        helper.setText(R.id.startTextView,startTextViewText);
        // Keeps the six characters at indices 10 to 15 of the start time; a value shorter than 16
        // characters throws StringIndexOutOfBoundsException.
        String time = entity.getStartTime().substring(10,16);
        helper.setText(R.id.startTimeTextView,time);
        // Maps challenge type to index: 1 to 0, 11 to 1, 12 to 2, 13 to 3, 21 to 4, 22 to 5, 23 to
        // 6, 24 to 7. For example, type 13 shows identify[3] and sportName[3] with the duration.
        // Any other type sets neither the icon nor the type-and-duration text, so those views keep
        // what they held before.
        if (challengeType == 1) {
            helper.setImageResource(R.id.typeImageView,identify[0]);
            // type_and_duration is filled with the sport name first and the duration second.
            String text = String.format(ContextHolder.getContext().getString(R.string.type_and_duration),sportName[0],entity.getDuration());
            helper.setText(R.id.typeAndDurationTextView,text);
        } else if (challengeType == 11) {
            helper.setImageResource(R.id.typeImageView,identify[1]);
            String text = String.format(ContextHolder.getContext().getString(R.string.type_and_duration),sportName[1],entity.getDuration());
            helper.setText(R.id.typeAndDurationTextView,text);
        } else if (challengeType == 12) {
            helper.setImageResource(R.id.typeImageView,identify[2]);
            String text = String.format(ContextHolder.getContext().getString(R.string.type_and_duration),sportName[2],entity.getDuration());
            helper.setText(R.id.typeAndDurationTextView,text);
        } else if (challengeType == 13) {
            helper.setImageResource(R.id.typeImageView,identify[3]);
            String text = String.format(ContextHolder.getContext().getString(R.string.type_and_duration),sportName[3],entity.getDuration());
            helper.setText(R.id.typeAndDurationTextView,text);
        } else if (challengeType == 21) {
            helper.setImageResource(R.id.typeImageView,identify[4]);
            String text = String.format(ContextHolder.getContext().getString(R.string.type_and_duration),sportName[4],entity.getDuration());
            helper.setText(R.id.typeAndDurationTextView,text);
        } else if (challengeType == 22) {
            helper.setImageResource(R.id.typeImageView,identify[5]);
            String text = String.format(ContextHolder.getContext().getString(R.string.type_and_duration),sportName[5],entity.getDuration());
            helper.setText(R.id.typeAndDurationTextView,text);
        } else if (challengeType == 23) {
            helper.setImageResource(R.id.typeImageView,identify[6]);
            String text = String.format(ContextHolder.getContext().getString(R.string.type_and_duration),sportName[6],entity.getDuration());
            helper.setText(R.id.typeAndDurationTextView,text);
        } else if (challengeType == 24) {
            helper.setImageResource(R.id.typeImageView,identify[7]);
            String text = String.format(ContextHolder.getContext().getString(R.string.type_and_duration),sportName[7],entity.getDuration());
            helper.setText(R.id.typeAndDurationTextView,text);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> list) {

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);
        if (helper.getView(R.id.voiceCall) == view){
            LogUtils.INSTANCE.d("CallItemProvider onChildClick voiceCall == "+position);
        } else if (helper.getView(R.id.videoCall) == view){
            LogUtils.INSTANCE.d("CallItemProvider onChildClick videoCall == "+position);
        }
    }

    @Override
    public int getItemViewType() {
        // Returns 2 as the Call and Message item providers do, while the title providers return 1.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_journal_item;
    }
}
