/*
 * Renders a journal title node as view type 1 with item_node_journal_title, showing the node's
 * time text in titleTime.
 */
package sun.umeox.home.ui.node.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.AdapterHost;
import sun.umeox.home.R;
import sun.umeox.home.ui.node.tree.JournalTitleNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class JournalTitleProvider extends AdapterHost {


    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Throws ClassCastException for any node that is not a JournalTitleNode.
        JournalTitleNode entity = (JournalTitleNode) item;
        helper.setText(R.id.titleTime, entity.getTime());
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> list) {

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_journal_title;
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Adds nothing to the inherited child-click handling; clicks are passed straight to super.
        super.onChildClick(helper, view, data, position);
    }
}
