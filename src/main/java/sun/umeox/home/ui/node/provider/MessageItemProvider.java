/*
 * Renders a message item node as view type 2 with item_node_message, setting its name text and
 * logging the clicked position on each click.
 */
package sun.umeox.home.ui.node.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.AdapterHost;
import sun.umeox.base.util.LogUtils;
import sun.umeox.home.R;
import sun.umeox.home.ui.node.tree.MessageItemNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class MessageItemProvider extends AdapterHost {

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Throws ClassCastException if the node is not a MessageItemNode.
        MessageItemNode entity = (MessageItemNode) item;
        helper.setText(R.id.name, entity.getName());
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
        // Type 2 pairs with the type 1 returned by MessageTitleProvider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_message;
    }

}
