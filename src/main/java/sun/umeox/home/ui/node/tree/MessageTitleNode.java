/*
 * Group header of the message tree: it carries a title and the child node list passed in by the
 * caller, which getChildNode hands back as the same reference. It starts collapsed.
 */
package sun.umeox.home.ui.node.tree;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class MessageTitleNode extends BaseExpandNode {
    private List<BaseNode> childNode;
    private String title;

    public MessageTitleNode(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        // The caller keeps ownership of this list, so changes made to it later show up here.
        return childNode;
    }

    public String getTitle() {
        return title;
    }
}
