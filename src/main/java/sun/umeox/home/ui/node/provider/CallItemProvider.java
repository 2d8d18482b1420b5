/*
 * Renders a call-list item node as view type 2 with the item_node_content layout, showing the
 * node's name and logging taps on the voiceCall and videoCall views.
 */
package sun.umeox.home.ui.node.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.AdapterHost;
import sun.umeox.base.util.LogUtils;
import sun.umeox.home.R;
import sun.umeox.home.ui.node.tree.CallItemNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class CallItemProvider extends AdapterHost {

    /**
     * Registers the two ids that onChildClick below compares against.
     */
    public CallItemProvider() {
        addChildClickViewIds(R.id.voiceCall);
        addChildClickViewIds(R.id.videoCall);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast throws ClassCastException if a node of another type is routed here.
        CallItemNode entity = (CallItemNode) item;
        helper.setText(R.id.name, entity.getName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);
        // Compares by reference with the holder's cached view to tell which of the two views was
        // tapped; a click on any other view logs nothing.
        if (helper.getView(R.id.voiceCall) == view){
            LogUtils.INSTANCE.d("CallItemProvider onChildClick voiceCall == "+position);
        } else if (helper.getView(R.id.videoCall) == view){
            LogUtils.INSTANCE.d("CallItemProvider onChildClick videoCall == "+position);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> list) {

    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_content;
    }
}
