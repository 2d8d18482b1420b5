/*
 * Renders a call-list title node as view type 1 with item_node_title, filling node_title from the
 * node's title and logging the position when a title is clicked.
 */
package sun.umeox.home.ui.node.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.AdapterHost;
import sun.umeox.base.util.LogUtils;
import sun.umeox.home.R;
import sun.umeox.home.ui.node.tree.CallTitleNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class CallTitleProvider extends AdapterHost {


    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Throws ClassCastException if the node is not a CallTitleNode.
        CallTitleNode entity = (CallTitleNode) item;
        helper.setText(R.id.node_title, entity.getTitle());
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> list) {

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        LogUtils.INSTANCE.d("onClick position == " + position);
    }

    @Override
    public int getItemViewType() {
        // Type 1 sets titles apart from the type 2 used by CallItemProvider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_title;
    }
}
